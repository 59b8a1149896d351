package com.quabeza.paopao.ui.personal.order.details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * All five views must exist in list_product with these types; a missing or wrong one throws when
 * the holder is created.
 */
public class DetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsAdapter.ViewHolder target;

  /**
   * No click handlers are attached, so unbind only has fields to clear.
   */
  @UiThread
  public DetailsAdapter$ViewHolder_ViewBinding(DetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'tvProName'", AppCompatTextView.class);
    target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_proNum, "field 'tvProNum'", AppCompatTextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_proPrice, "field 'tvProPrice'", AppCompatTextView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", AppCompatImageView.class);
    target.tvSinglePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_payPrice, "field 'tvSinglePayPrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProName = null;
    target.tvProNum = null;
    target.tvProPrice = null;
    target.imgTag = null;
    target.tvSinglePayPrice = null;
  }
}
