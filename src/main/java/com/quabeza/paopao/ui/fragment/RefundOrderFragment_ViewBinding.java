/*
 * Looks up the three view fields of RefundOrderFragment by id in the given root view and assigns
 * them, then nulls them again on unbind; calling unbind a second time throws
 * IllegalStateException.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class RefundOrderFragment_ViewBinding implements Unbinder {
  private RefundOrderFragment target;

  public RefundOrderFragment_ViewBinding(RefundOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.rvRefundOrder = Utils.findRequiredViewAsType(source, R.id.rv_refund_order, "field 'rvRefundOrder'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    RefundOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.rvRefundOrder = null;
    target.layoutRefresh = null;
    target.layoutLoading = null;
  }
}
