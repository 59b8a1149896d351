/*
 * Connects the three view fields of RunningCompleteFragment to views found by resource id inside
 * source, and clears those fields again on unbind.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class RunningCompleteFragment_ViewBinding implements Unbinder {
  private RunningCompleteFragment target;

  @UiThread
  public RunningCompleteFragment_ViewBinding(RunningCompleteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, naming the
    // field in its message.
    target.orderlist = Utils.findRequiredViewAsType(source, R.id.orderlist, "field 'orderlist'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningCompleteFragment target = this.target;
    // A second unbind fails at once. target is cleared before the fields are nulled, so the
    // binding drops its fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlist = null;
    target.layoutLoading = null;
    target.swiperefresh = null;
  }
}
