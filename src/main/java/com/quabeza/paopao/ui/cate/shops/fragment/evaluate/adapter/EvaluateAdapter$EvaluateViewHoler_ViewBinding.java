/*
 * Connects an EvaluateAdapter.EvaluateViewHoler to its row layout. The constructor looks up each
 * view by id in the given row and stores it in the matching holder field, and unbind clears those
 * fields again. ButterKnife.bind in the holder's constructor finds this class by its name, so the
 * name must follow the holder's class name.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.evaluate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class EvaluateAdapter$EvaluateViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private EvaluateAdapter.EvaluateViewHoler target;


  @UiThread
  public EvaluateAdapter$EvaluateViewHoler_ViewBinding(final EvaluateAdapter.EvaluateViewHoler target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, so the item layout must hold every id below with the listed class; the quoted string
    // names the field in that error.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", AppCompatImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
    // The rating bar field is filled from the rb_pack_score id.
    target.SimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_pack_score, "field 'SimpleRatingBar'", SimpleRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", AppCompatTextView.class);
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", AppCompatImageView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'", AppCompatTextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", AppCompatTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", AppCompatTextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.EvaluateViewHoler target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference releases the row's views from the holder.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.SimpleRatingBar = null;
    target.tvScore = null;
    target.tvTime = null;
    target.tvEvaluate = null;
    target.ivEvaluate = null;
    target.tvEvaluateTime = null;
    target.tvReplyTime = null;
    target.tvReply = null;
    target.layoutReply = null;
  }
}
