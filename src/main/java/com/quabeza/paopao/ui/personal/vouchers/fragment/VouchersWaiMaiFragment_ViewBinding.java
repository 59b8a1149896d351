/*
 * Assigns the three @BindView fields of VouchersWaiMaiFragment from the view passed as source and
 * later nulls them. Any id missing under source, or found with another type, makes the constructor
 * throw IllegalStateException. unbind() works once, because it clears target before dropping the
 * fragment's view references.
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

public class VouchersWaiMaiFragment_ViewBinding implements Unbinder {
  private VouchersWaiMaiFragment target;

  @UiThread
  public VouchersWaiMaiFragment_ViewBinding(VouchersWaiMaiFragment target, View source) {
    this.target = target;

    target.waimaiVouchers = Utils.findRequiredViewAsType(source, R.id.waimai_vouchers, "field 'waimaiVouchers'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersWaiMaiFragment target = this.target;
    // The second and any later unbind() calls find target already null and throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waimaiVouchers = null;
    target.layoutLoading = null;
    target.swipeRefresh = null;
  }
}
