/*
 * Binds orderlist, layoutLoading and swiperefresh of a RunningUnderwayFragment from the given root
 * view and nulls them on unbind. findRequiredViewAsType throws when a view is missing or of the
 * wrong type, so the layout must provide all three ids.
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

public class RunningUnderwayFragment_ViewBinding implements Unbinder {
  private RunningUnderwayFragment target;

  @UiThread
  public RunningUnderwayFragment_ViewBinding(RunningUnderwayFragment target, View source) {
    this.target = target;

    target.orderlist = Utils.findRequiredViewAsType(source, R.id.orderlist, "field 'orderlist'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningUnderwayFragment target = this.target;
    // Since target is cleared before the views, only the first unbind can succeed and a repeat
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlist = null;
    target.layoutLoading = null;
    target.swiperefresh = null;
  }
}
