/*
 * Connects UnderwayFragment to its layout: the constructor finds the order list, loading layout
 * and refresh layout by id and assigns them to the fragment. unbind clears those assignments a
 * single time.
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

public class UnderwayFragment_ViewBinding implements Unbinder {
  private UnderwayFragment target;

  @UiThread
  public UnderwayFragment_ViewBinding(UnderwayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if a view is absent or has a
    // different type.
    target.orderlist = Utils.findRequiredViewAsType(source, R.id.orderlist, "field 'orderlist'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderwayFragment target = this.target;
    // Because target is nulled before the fields, any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the destroyed views be released instead of staying reachable
    // through the fragment.
    target.orderlist = null;
    target.layoutLoading = null;
    target.swiperefresh = null;
  }
}
