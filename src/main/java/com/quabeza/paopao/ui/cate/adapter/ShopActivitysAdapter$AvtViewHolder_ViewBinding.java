/*
 * Binds the item view's tag image and content text into an AvtViewHolder's fields, and clears them
 * again when unbind is called. The constructor fills the fields; one later unbind nulls them, and
 * a second unbind throws.
 */
package com.quabeza.paopao.ui.cate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class ShopActivitysAdapter$AvtViewHolder_ViewBinding implements Unbinder {
  private ShopActivitysAdapter.AvtViewHolder target;


  @UiThread
  public ShopActivitysAdapter$AvtViewHolder_ViewBinding(final ShopActivitysAdapter.AvtViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if source has no view with this id, or if that
    // view is not the given class, so item_activitys must contain both views.
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivitysAdapter.AvtViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTag = null;
    target.tvContent = null;
  }
}
