package com.quabeza.paopao.ui.cate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Fills AvtViewHolder's fields from the row view.
 */
public class ShopActivitysAdapter$AvtViewHolder_ViewBinding implements Unbinder {
  private ShopActivitysAdapter.AvtViewHolder target;

  @UiThread
  public ShopActivitysAdapter$AvtViewHolder_ViewBinding(ShopActivitysAdapter.AvtViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout lacks the id or the view has another type.
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivitysAdapter.AvtViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTag = null;
    target.tvContent = null;
  }
}
