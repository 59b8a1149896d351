/*
 * Connects the three views of a CateActivitysAdapter item to its ViewHolder fields by resource id,
 * and detaches them again on unbind.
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
public class CateActivitysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateActivitysAdapter.ViewHolder target;


  @UiThread
  public CateActivitysAdapter$ViewHolder_ViewBinding(final CateActivitysAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the item layout or the view has another class,
    // and the quoted field name goes into the message.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", AppCompatImageView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", AppCompatTextView.class);
    target.tvActivityMsg = Utils.findRequiredViewAsType(source, R.id.tv_activity_msg, "field 'tvActivityMsg'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateActivitysAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.tvActivityName = null;
    target.tvActivityMsg = null;
  }
}
