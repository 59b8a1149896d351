/*
 * Binds the feedback text box to FeedbackActivity and wires two clicks: the back view calls goBack
 * with the clicked view, and the commit view calls onClick with none. unbind nulls the field,
 * removes both listeners and fails if called again.
 */
package com.quabeza.paopao.ui.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import com.quabeza.paopao.view.ContainsEmojiEditText;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the back view found by iv_feedback_back so unbind can clear its listener.
   */
  private View view2131296612;
  private View view_tv_feedback_commit;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The view must be a ContainsEmojiEditText or a subclass, otherwise the cast throws at bind
    // time.
    target.etFeedbook = Utils.findRequiredViewAsType(source, R.id.et_feedbook, "field 'etFeedbook'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_feedback_back, "method 'goBack'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // The commit listener drops the clicked view, so onClick takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_feedback_commit, "method 'onClick'");
    view_tv_feedback_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbook = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;

    view_tv_feedback_commit.setOnClickListener(null);
    view_tv_feedback_commit = null;
  }
}
