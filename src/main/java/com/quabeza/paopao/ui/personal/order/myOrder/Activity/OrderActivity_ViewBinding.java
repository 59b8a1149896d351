/*
 * Binds OrderActivity's pager and tab strip fields and sends back-button clicks to its no-argument
 * onClick; unbind nulls those fields and removes the listener. The only constructor takes an
 * explicit source view, so the caller chooses which root is searched.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.view.CanBanScrollViewPager;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept only so unbind can clear the back button's listener; the activity has no field for this
   * view.
   */
  private View view_btn_back;

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", CanBanScrollViewPager.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view_btn_back = view;
    // The listener ignores the clicked view and calls onClick with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderVp = null;
    target.orderTab = null;

    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
  }
}
