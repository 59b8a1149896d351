/*
 * Binds OrderStatusFragment's recycler view and refresh layout from the inflated view, throwing if
 * either id is missing or holds another view type, and clears both fields again in unbind.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class OrderStatusFragment_ViewBinding implements Unbinder {
  private OrderStatusFragment target;

  public OrderStatusFragment_ViewBinding(OrderStatusFragment target, View source) {
    this.target = target;

    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmoothRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderStatusFragment target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyleview = null;
    target.refresh = null;
  }
}
