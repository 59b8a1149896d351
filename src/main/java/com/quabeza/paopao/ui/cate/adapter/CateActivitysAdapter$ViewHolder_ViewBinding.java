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
 * Binds the three annotated views of CateActivitysAdapter.ViewHolder from its item layout.
 */
public class CateActivitysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateActivitysAdapter.ViewHolder target;

  @UiThread
  public CateActivitysAdapter$ViewHolder_ViewBinding(CateActivitysAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The message names the field, so
    // the layout must contain all three ids.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", AppCompatImageView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", AppCompatTextView.class);
    target.tvActivityMsg = Utils.findRequiredViewAsType(source, R.id.tv_activity_msg, "field 'tvActivityMsg'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateActivitysAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.tvActivityName = null;
    target.tvActivityMsg = null;
  }
}
