/*
 * Binds orderlist, layoutLoading and swiperefresh of a RunningUncertainFragment from the given
 * root view. findRequiredViewAsType throws if an id is absent or its view has another type, so the
 * layout must contain all three.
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

public class RunningUncertainFragment_ViewBinding implements Unbinder {
  private RunningUncertainFragment target;

  @UiThread
  public RunningUncertainFragment_ViewBinding(RunningUncertainFragment target, View source) {
    this.target = target;

    target.orderlist = Utils.findRequiredViewAsType(source, R.id.orderlist, "field 'orderlist'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningUncertainFragment target = this.target;
    // target is nulled before the view fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlist = null;
    target.layoutLoading = null;
    target.swiperefresh = null;
  }
}
