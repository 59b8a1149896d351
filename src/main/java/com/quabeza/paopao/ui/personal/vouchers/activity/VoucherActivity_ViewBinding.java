/*
 * Offers two constructors: one searches the activity's decor view, the other any given root.
 * unbind then reverses the work once and throws on a second call.
 */
package com.quabeza.paopao.ui.personal.vouchers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;

/**
 * Binds VoucherActivity's tab strip, pager and back button; unbind reverses each binding.
 */
public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  /**
   * Held only so unbind can clear the back view's listener.
   */
  private View view2131296597;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    // The decor view is the window's top view, so this form can find any view the activity has set
    // as content; it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    target.tabVoucher = Utils.findRequiredViewAsType(source, R.id.tab_voucher, "field 'tabVoucher'", SlidingTabLayout.class);
    target.vpVoucher = Utils.findRequiredViewAsType(source, R.id.vp_voucher, "field 'vpVoucher'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296597 = view;
    // onBack takes no argument, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabVoucher = null;
    target.vpVoucher = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
