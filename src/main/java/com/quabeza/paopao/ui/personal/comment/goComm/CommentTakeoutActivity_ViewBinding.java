/*
 * Wires a CommentTakeoutActivity to its layout. The constructor looks up twelve required views by
 * resource id and stores each in a field of the activity. It also attaches a debounced click
 * listener to three more views, and all three forward to the activity's onClidk method. unbind
 * reverses this: it clears the activity's view fields and detaches the three listeners. unbind
 * must be called at most once, because a second call finds the target already null and throws.
 */
package com.quabeza.paopao.ui.personal.comment.goComm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quabeza.paopao.R;
import com.quabeza.paopao.view.ContainsEmojiEditText;

public class CommentTakeoutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind sets it to null and uses that
   * null to detect a repeated call.
   */
  private CommentTakeoutActivity target;

  /**
   * These three View fields keep the clickable views so that unbind can later detach their
   * listeners; without them the listeners could not be reached again.
   */
  private View view2131296604;

  private View view2131296369;

  private View view2131297073;

  @UiThread
  public CommentTakeoutActivity_ViewBinding(CommentTakeoutActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentTakeoutActivity_ViewBinding(final CommentTakeoutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted string names
    // the field in that error.
    target.ivGuardIco = Utils.findRequiredViewAsType(source, R.id.iv_guard_ico, "field 'ivGuardIco'", AppCompatImageView.class);
    target.tvPostName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", AppCompatTextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", AppCompatTextView.class);
    target.rbarPoster = Utils.findRequiredViewAsType(source, R.id.rbar_poster, "field 'rbarPoster'", SimpleRatingBar.class);
    target.llGuardMsg = Utils.findRequiredViewAsType(source, R.id.ll_guard_msg, "field 'llGuardMsg'", LinearLayout.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", AppCompatImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    target.rbarShop = Utils.findRequiredViewAsType(source, R.id.rbar_shop, "field 'rbarShop'", SimpleRatingBar.class);
    target.rbarPack = Utils.findRequiredViewAsType(source, R.id.rbar_pack, "field 'rbarPack'", SimpleRatingBar.class);
    target.rbarTaste = Utils.findRequiredViewAsType(source, R.id.rbar_taste, "field 'rbarTaste'", SimpleRatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ContainsEmojiEditText.class);
    target.imgCommentPhoto = Utils.findRequiredViewAsType(source, R.id.img_comment_photo, "field 'imgCommentPhoto'", AppCompatImageView.class);
    // The back button, the commit button and the change-time text share one handler, and the
    // activity tells them apart by the clicked view passed to it.
    view = Utils.findRequiredView(source, R.id.iv_comment_back, "method 'onClidk'");
    view2131296604 = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still pending,
    // so a quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClidk(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClidk'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClidk(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_time, "method 'onClidk'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClidk(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTakeoutActivity target = this.target;
    // A second unbind fails loudly here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuardIco = null;
    target.tvPostName = null;
    target.tvSendTime = null;
    target.rbarPoster = null;
    target.llGuardMsg = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.rbarShop = null;
    target.rbarPack = null;
    target.rbarTaste = null;
    target.etComment = null;
    target.imgCommentPhoto = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
