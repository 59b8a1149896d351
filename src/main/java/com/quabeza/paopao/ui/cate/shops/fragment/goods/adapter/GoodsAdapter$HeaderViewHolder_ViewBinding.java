package com.quabeza.paopao.ui.cate.shops.fragment.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Binds tvTypeName from the header layout. It throws if the view is missing or is not a TextView.
 */
public class GoodsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.HeaderViewHolder target;

  @UiThread
  public GoodsAdapter$HeaderViewHolder_ViewBinding(GoodsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws. The target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
  }
}
