/*
 * Binds the eight text views of a TransDetailsAdapter.ViewHolder and later releases them.
 * ButterKnife.bind(holder, view) in the ViewHolder constructor looks for a class named after the
 * holder's binary name plus _ViewBinding. For this nested class that name is
 * TransDetailsAdapter$ViewHolder_ViewBinding, so ButterKnife runs this constructor, and unbind()
 * undoes the work once.
 */
package com.quabeza.paopao.ui.personal.transaction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatTextView;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class TransDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets it to null, which is how a second unbind() is detected.
   */
  private TransDetailsAdapter.ViewHolder target;


  @UiThread
  public TransDetailsAdapter$ViewHolder_ViewBinding(final TransDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to AppCompatTextView. A missing view, or
    // one of another type, throws IllegalStateException naming the quoted field, so a row layout
    // lacking any of these ids fails when the holder is built.
    target.tvDetailsDay = Utils.findRequiredViewAsType(source, R.id.tv_details_day, "field 'tvDetailsDay'", AppCompatTextView.class);
    target.tvDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tvDetailsTime'", AppCompatTextView.class);
    target.tvDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_details_type, "field 'tvDetailsType'", AppCompatTextView.class);
    target.tvDetailsFangshi = Utils.findRequiredViewAsType(source, R.id.tv_details_fangshi, "field 'tvDetailsFangshi'", AppCompatTextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", AppCompatTextView.class);
    target.tvDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_details_money, "field 'tvDetailsMoney'", AppCompatTextView.class);
    target.tvDetailsStuats = Utils.findRequiredViewAsType(source, R.id.tv_details_stuats, "field 'tvDetailsStuats'", AppCompatTextView.class);
    target.tvDetailsXiangqing = Utils.findRequiredViewAsType(source, R.id.tv_details_xiangqing, "field 'tvDetailsXiangqing'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransDetailsAdapter.ViewHolder target = this.target;
    // Only the first unbind() gets past this check; the next call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views; the holder cannot be
    // bound again through this object.
    target.tvDetailsDay = null;
    target.tvDetailsTime = null;
    target.tvDetailsType = null;
    target.tvDetailsFangshi = null;
    target.tvOrderNumber = null;
    target.tvDetailsMoney = null;
    target.tvDetailsStuats = null;
    target.tvDetailsXiangqing = null;
  }
}
