/*
 * Binds ConVoucherActivity's five view fields to views found by id under source; an id that is
 * missing or a view of the wrong type throws at construction. unbind nulls those fields, and it
 * can run only once.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ConVoucherActivity_ViewBinding implements Unbinder {
  private ConVoucherActivity target;

  public ConVoucherActivity_ViewBinding(ConVoucherActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.waimaiVouchers = Utils.findRequiredViewAsType(source, R.id.waimai_vouchers, "field 'waimaiVouchers'", RecyclerView.class);
    target.tvNoVoucher = Utils.findRequiredViewAsType(source, R.id.tv_no_voucher, "field 'tvNoVoucher'", TextView.class);
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order, "field 'rlNoOrder'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmoothRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConVoucherActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.waimaiVouchers = null;
    target.tvNoVoucher = null;
    target.rlNoOrder = null;
    target.refresh = null;
  }
}
