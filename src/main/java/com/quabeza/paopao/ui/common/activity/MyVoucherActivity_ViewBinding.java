/*
 * Binds MyVoucherActivity's list, refresh container, empty-state and network-state views, and
 * wires the back icon to ivBack through a debouncing listener. Each lookup is by id in the source
 * view and fails when the view is missing or has another type. Only the back icon's view is kept
 * in a field, because it is the one listener unbind must remove. unbind nulls every bound field on
 * the activity and throws if the bindings were already cleared.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.powyin.scroll.widget.SwipeRefresh;

public class MyVoucherActivity_ViewBinding implements Unbinder {
  private MyVoucherActivity target;

  private View view2131296597;

  @UiThread
  public MyVoucherActivity_ViewBinding(MyVoucherActivity target) {
    // The decor view is the search root, so setContentView must run first, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoucherActivity_ViewBinding(final MyVoucherActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the view is absent or has the
    // wrong type.
    target.vouchers = Utils.findRequiredViewAsType(source, R.id.waimai_vouchers, "field 'vouchers'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefresh.class);
    target.imgNovoucher = Utils.findRequiredViewAsType(source, R.id.img_novoucher, "field 'imgNovoucher'", AppCompatImageView.class);
    target.tvNovoucher = Utils.findRequiredViewAsType(source, R.id.tv_novoucher, "field 'tvNovoucher'", AppCompatTextView.class);
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order, "field 'rlNoOrder'", RelativeLayout.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    target.layoutNetEnable = Utils.findRequiredViewAsType(source, R.id.layout_net_enable, "field 'layoutNetEnable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ivBack takes no View, so the clicked view p0 is not passed on.
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of clearing
    // twice.
    this.target = null;

    target.vouchers = null;
    target.swiperefresh = null;
    target.imgNovoucher = null;
    target.tvNovoucher = null;
    target.rlNoOrder = null;
    target.btnRefresh = null;
    target.layoutNetEnable = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
