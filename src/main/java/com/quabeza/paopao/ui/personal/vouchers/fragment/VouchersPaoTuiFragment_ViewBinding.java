/*
 * Fills the three @BindView fields of VouchersPaoTuiFragment from the view passed as source and
 * later clears them. Each lookup throws IllegalStateException if its id is missing under source or
 * has another type, so source must contain all three ids. unbind() clears target before the
 * fields, so a second call throws.
 */
package com.quabeza.paopao.ui.personal.vouchers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class VouchersPaoTuiFragment_ViewBinding implements Unbinder {
  private VouchersPaoTuiFragment target;

  @UiThread
  public VouchersPaoTuiFragment_ViewBinding(VouchersPaoTuiFragment target, View source) {
    this.target = target;

    target.paotuiVouchers = Utils.findRequiredViewAsType(source, R.id.paotui_vouchers, "field 'paotuiVouchers'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersPaoTuiFragment target = this.target;
    // A repeated unbind() reaches this check with target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paotuiVouchers = null;
    target.layoutLoading = null;
    target.swipeRefresh = null;
  }
}
