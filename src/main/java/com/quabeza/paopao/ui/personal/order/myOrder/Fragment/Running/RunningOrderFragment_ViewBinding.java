/*
 * Binds orderTab and orderVp of a RunningOrderFragment to the views order_tab and order_vp under
 * the given root, and clears them on unbind. The fields are assigned directly, so they cannot be
 * private.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;

public class RunningOrderFragment_ViewBinding implements Unbinder {
  private RunningOrderFragment target;

  @UiThread
  public RunningOrderFragment_ViewBinding(RunningOrderFragment target, View source) {
    this.target = target;

    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", SlidingTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningOrderFragment target = this.target;
    // Because target is nulled first, only the first unbind succeeds and any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.orderVp = null;
  }
}
