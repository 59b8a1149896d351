/*
 * Fills the four widget fields of the order fragment from its inflated layout and clears them on
 * unbind; no listeners are attached, so unbind only nulls fields.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so binding stops at
    // the first mismatch.
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.tvRunOrder = Utils.findRequiredViewAsType(source, R.id.tv_run_order, "field 'tvRunOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrder = null;
    target.vpOrder = null;
    target.layoutLoading = null;
    target.tvRunOrder = null;
  }
}
