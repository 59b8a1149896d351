/*
 * Binds the five views of one product row to its holder's fields and clears them again. The
 * constructor looks up each id in the inflated row and casts it to the field's type. `unbind`
 * nulls every field and may run only once per binding.
 */
package com.quabeza.paopao.ui.personal.order.repay;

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
public class RepayOrderInfoAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private RepayOrderInfoAdapter.InfoViewHolder target;


  @UiThread
  public RepayOrderInfoAdapter$InfoViewHolder_ViewBinding(final RepayOrderInfoAdapter.InfoViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field when the id is missing from the row
    // or has a different view type, so a layout change surfaces here at bind time.
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", AppCompatImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'tvProName'", AppCompatTextView.class);
    target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_proNum, "field 'tvProNum'", AppCompatTextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_proPrice, "field 'tvProPrice'", AppCompatTextView.class);
    target.tvSinglePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_payPrice, "field 'tvSinglePayPrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayOrderInfoAdapter.InfoViewHolder target = this.target;
    // A second `unbind` lands here because the first one already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is captured in a local before `target` is cleared, so the fields below can still
    // be nulled while any later call is rejected.
    this.target = null;

    target.imgTag = null;
    target.tvProName = null;
    target.tvProNum = null;
    target.tvProPrice = null;
    target.tvSinglePayPrice = null;
  }
}
