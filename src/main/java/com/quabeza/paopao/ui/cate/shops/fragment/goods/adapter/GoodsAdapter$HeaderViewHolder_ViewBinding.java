/*
 * Binds the sticky header's type-name text view from the inflated header layout and clears it on
 * unbind. The constructor has to run first, and unbind works only once: a second call throws
 * because the target is already null.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.widget.TextView;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class GoodsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value here means the bindings are
   * already cleared.
   */
  private GoodsAdapter.HeaderViewHolder target;


  @UiThread
  public GoodsAdapter$HeaderViewHolder_ViewBinding(final GoodsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this field name in the message if tv_type_name is missing
    // from source or is not a TextView.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
  }
}
