/*
 * Attaches TakeoutOrderFragment's SlidingTabLayout and ViewPager fields to the views with ids
 * order_tab and order_vp in the given root, and unbind sets both back to null.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;

/**
*@function  外卖订单
*/
public class TakeoutOrderFragment_ViewBinding implements Unbinder {
  private TakeoutOrderFragment target;

  @UiThread
  public TakeoutOrderFragment_ViewBinding(TakeoutOrderFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a view of another type makes the lookup fail.
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", SlidingTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutOrderFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.orderVp = null;
  }
}
