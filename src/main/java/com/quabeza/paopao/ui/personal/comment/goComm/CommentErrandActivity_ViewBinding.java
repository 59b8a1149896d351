/*
 * Connects CommentErrandActivity's annotated fields and click handlers to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. It also wires click listeners for iv_back, btn_commit and
 * tv_correct_time, and keeps those three views here so unbind can detach their listeners. unbind
 * clears every bound field on the activity and can run only once.
 */
package com.quabeza.paopao.ui.personal.comment.goComm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quabeza.paopao.R;
import com.quabeza.paopao.view.ContainsEmojiEditText;

public class CommentErrandActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private CommentErrandActivity target;

  private View ivBackView;

  private View btnCommitView;

  private View tvCorrectTimeView;

  /**
   * Binds against the activity's decor view, so the content view must already be set, or the
   * required lookups fail with an exception.
   */
  @UiThread
  public CommentErrandActivity_ViewBinding(CommentErrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentErrandActivity_ViewBinding(final CommentErrandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks repeated before the main thread has handled the
    // previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivGuardIcon = Utils.findRequiredViewAsType(source, R.id.iv_guard_icon, "field 'ivGuardIcon'", AppCompatImageView.class);
    target.tvGuardName = Utils.findRequiredViewAsType(source, R.id.tv_guard_name, "field 'tvGuardName'", AppCompatTextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", AppCompatTextView.class);
    target.tvTitleGuardCom = Utils.findRequiredViewAsType(source, R.id.tv_title_guard_com, "field 'tvTitleGuardCom'", AppCompatTextView.class);
    target.rbarZongpin = Utils.findRequiredViewAsType(source, R.id.rbar_zongpin, "field 'rbarZongpin'", SimpleRatingBar.class);
    target.tvTitlePackCom = Utils.findRequiredViewAsType(source, R.id.tv_title_pack_com, "field 'tvTitlePackCom'", AppCompatTextView.class);
    target.rbarFuwu = Utils.findRequiredViewAsType(source, R.id.rbar_fuwu, "field 'rbarFuwu'", SimpleRatingBar.class);
    target.tvTitleTasteCom = Utils.findRequiredViewAsType(source, R.id.tv_title_taste_com, "field 'tvTitleTasteCom'", AppCompatTextView.class);
    target.rbarWuping = Utils.findRequiredViewAsType(source, R.id.rbar_wuping, "field 'rbarWuping'", SimpleRatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit', method 'commintClick', and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", AppCompatButton.class);
    btnCommitView = view;
    // One listener serves both annotated methods in this order: commintClick submits first, then
    // onViewClicked runs and takes its default branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commintClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'myLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_correct_time, "field 'tvCorrectTime' and method 'onViewClicked'");
    target.tvCorrectTime = Utils.castView(view, R.id.tv_correct_time, "field 'tvCorrectTime'", AppCompatTextView.class);
    tvCorrectTimeView = view;
    // Opens the time picker through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentErrandActivity target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are dropped so the bound views can no longer be reached from the
    // activity after unbinding.
    target.ivBack = null;
    target.toolbar = null;
    target.ivGuardIcon = null;
    target.tvGuardName = null;
    target.tvSendTime = null;
    target.tvTitleGuardCom = null;
    target.rbarZongpin = null;
    target.tvTitlePackCom = null;
    target.rbarFuwu = null;
    target.tvTitleTasteCom = null;
    target.rbarWuping = null;
    target.etComment = null;
    target.btnCommit = null;
    target.myLayout = null;
    target.tvCorrectTime = null;

    // Listeners are detached from the saved views so those views no longer call back into the
    // cleared activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvCorrectTimeView.setOnClickListener(null);
    tvCorrectTimeView = null;
  }
}
