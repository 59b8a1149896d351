/*
 * Assigns ShopQuaActivity's back button, image counter and pager from the inflated view by id,
 * throwing if any of them is missing or of another type, and clears them again on unbind.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class ShopQuaActivity_ViewBinding implements Unbinder {
  private ShopQuaActivity target;

  public ShopQuaActivity_ViewBinding(ShopQuaActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind throw. No listeners were set here, so only the
    // three fields need clearing.
    ShopQuaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvImgNum = null;
    target.viewPager = null;
  }
}
