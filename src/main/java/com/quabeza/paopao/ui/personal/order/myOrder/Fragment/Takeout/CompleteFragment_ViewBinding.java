/*
 * Connects CompleteFragment's list, loading layout and refresh layout fields to the views with
 * matching ids in the given root view, and unbind sets them back to null. It implements
 * Butterknife's Unbinder.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CompleteFragment_ViewBinding implements Unbinder {
  private CompleteFragment target;

  @UiThread
  public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes binding fail
    // rather than leave a field null.
    target.orderlist = Utils.findRequiredViewAsType(source, R.id.orderlist, "field 'orderlist'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteFragment target = this.target;
    // Clearing target before nulling the fields means a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlist = null;
    target.layoutLoading = null;
    target.swiperefresh = null;
  }
}
