/*
 * Binds GoodsInventoryActivity's five annotated fields to views found under the source view, and
 * nulls them again on unbind. No click listeners are set, so unbinding only clears fields. A
 * second unbind throws IllegalStateException.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class GoodsInventoryActivity_ViewBinding implements Unbinder {
  private GoodsInventoryActivity target;

  /**
   * Any missing id or wrong view type makes Utils throw, and the message names the field.
   */
  public GoodsInventoryActivity_ViewBinding(GoodsInventoryActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.tvAllGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_all_goodsNum, "field 'tvAllGoodsNum'", TextView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields, so the null check rejects a repeated unbind.
    GoodsInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAllGoodsNum = null;
    target.recyleview = null;
    target.layoutRefresh = null;
    target.loadLayout = null;
  }
}
