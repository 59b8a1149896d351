/*
 * Finds the fragment's three view fields by their ids in the inflated layout and assigns them,
 * then sets them back to null on unbind. Every lookup requires the view to exist with the given
 * type. After the first unbind target is null, so a second call throws.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the null check and throws
    // instead of clearing the fields again.
    this.target = null;

    target.rvAllOrder = null;
    target.layoutRefresh = null;
    target.layoutLoading = null;
  }
}
