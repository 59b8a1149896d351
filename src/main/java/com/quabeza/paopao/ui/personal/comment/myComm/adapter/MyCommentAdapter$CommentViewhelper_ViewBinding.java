/*
 * Fills each view field of MyCommentAdapter.CommentViewhelper from a row view and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by name, the
 * holder's binary name plus _ViewBinding, and calls the two-argument constructor. Renaming either
 * class or changing that constructor's parameters therefore breaks binding. Each lookup throws if
 * the row layout lacks the id or the view has another type, so a layout change shows up when the
 * first row is built rather than as a later null.
 */
package com.quabeza.paopao.ui.personal.comment.myComm.adapter;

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
public class MyCommentAdapter$CommentViewhelper_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which also marks this binding as used up.
   */
  private MyCommentAdapter.CommentViewhelper target;


  /**
   * Lookups are scoped to source, the row view passed to the holder, so ids resolve within one
   * item only.
   */
  @UiThread
  public MyCommentAdapter$CommentViewhelper_ViewBinding(final MyCommentAdapter.CommentViewhelper target, View source) {
    this.target = target;

    View view;
    // Store section views, which convert fills only when the shop id is not -1.
    target.orderStoreIcon = Utils.findRequiredViewAsType(source, R.id.order_storeIcon, "field 'orderStoreIcon'", AppCompatImageView.class);
    target.orderStoreName = Utils.findRequiredViewAsType(source, R.id.order_storeName, "field 'orderStoreName'", AppCompatTextView.class);
    target.tvTalkedDate = Utils.findRequiredViewAsType(source, R.id.tv_talkedDate, "field 'tvTalkedDate'", AppCompatTextView.class);
    target.rbShopScore = Utils.findRequiredViewAsType(source, R.id.rb_shop_score, "field 'rbShopScore'", SimpleRatingBar.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", AppCompatTextView.class);
    target.tvExpreScore = Utils.findRequiredViewAsType(source, R.id.tv_expre_score, "field 'tvExpreScore'", AppCompatTextView.class);
    target.tvTasteScore = Utils.findRequiredViewAsType(source, R.id.tv_taste_score, "field 'tvTasteScore'", AppCompatTextView.class);
    target.tvPackScore = Utils.findRequiredViewAsType(source, R.id.tv_pack_score, "field 'tvPackScore'", AppCompatTextView.class);
    target.tvTalkContent = Utils.findRequiredViewAsType(source, R.id.tv_talkContent, "field 'tvTalkContent'", AppCompatTextView.class);
    target.imgCommentPhoto = Utils.findRequiredViewAsType(source, R.id.img_comment_photo, "field 'imgCommentPhoto'", AppCompatImageView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", AppCompatTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", AppCompatTextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
    // Container whose visibility convert toggles together with view, to hide the whole store
    // section for shop id -1.
    target.llMyComment = Utils.findRequiredViewAsType(source, R.id.ll_my_comment, "field 'llMyComment'", LinearLayout.class);
    // Guard section views, filled by convert when a guard id is present and blanked otherwise.
    target.orderGuardIcon = Utils.findRequiredViewAsType(source, R.id.order_guard_icon, "field 'orderGuardIcon'", AppCompatImageView.class);
    target.orderGuardName = Utils.findRequiredViewAsType(source, R.id.order_guard_name, "field 'orderGuardName'", AppCompatTextView.class);
    target.tvGuardTalkedDate = Utils.findRequiredViewAsType(source, R.id.tv_guard_talkedDate, "field 'tvGuardTalkedDate'", AppCompatTextView.class);
    target.rbGuardScore = Utils.findRequiredViewAsType(source, R.id.rb_guard_score, "field 'rbGuardScore'", SimpleRatingBar.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", AppCompatTextView.class);
    target.tvServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_service_score, "field 'tvServiceScore'", AppCompatTextView.class);
    target.tvZhiliangScore = Utils.findRequiredViewAsType(source, R.id.tv_zhiliang_score, "field 'tvZhiliangScore'", AppCompatTextView.class);
    target.tvGuardTalk = Utils.findRequiredViewAsType(source, R.id.tv_guard_talk, "field 'tvGuardTalk'", AppCompatTextView.class);
    target.tvGuardReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_guard_reply_time, "field 'tvGuardReplyTime'", AppCompatTextView.class);
    target.tvGuardReply = Utils.findRequiredViewAsType(source, R.id.tv_guard_reply, "field 'tvGuardReply'", AppCompatTextView.class);
    target.layoutGuardReply = Utils.findRequiredViewAsType(source, R.id.layout_guard_reply, "field 'layoutGuardReply'", LinearLayout.class);
    // Looked up as a plain View because convert only toggles its visibility.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
  }

  /**
   * Clears the target first and then each field, so the holder keeps no references to the row's
   * views. Unlike the activity binding, no click listener needs detaching, because store-name
   * clicks are registered through the adapter.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdapter.CommentViewhelper target = this.target;
    // Calling unbind twice throws rather than silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStoreIcon = null;
    target.orderStoreName = null;
    target.tvTalkedDate = null;
    target.rbShopScore = null;
    target.tvSendType = null;
    target.tvExpreScore = null;
    target.tvTasteScore = null;
    target.tvPackScore = null;
    target.tvTalkContent = null;
    target.imgCommentPhoto = null;
    target.tvReplyTime = null;
    target.tvReply = null;
    target.layoutReply = null;
    target.llMyComment = null;
    target.orderGuardIcon = null;
    target.orderGuardName = null;
    target.tvGuardTalkedDate = null;
    target.rbGuardScore = null;
    target.tvSendTime = null;
    target.tvServiceScore = null;
    target.tvZhiliangScore = null;
    target.tvGuardTalk = null;
    target.tvGuardReplyTime = null;
    target.tvGuardReply = null;
    target.layoutGuardReply = null;
    target.view = null;
  }
}
