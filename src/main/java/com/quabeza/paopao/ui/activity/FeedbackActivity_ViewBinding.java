/*
 * Binds FeedbackActivity's annotated fields and click handlers to views in its layout, and later
 * undoes the binding. The constructor looks up every view by id and casts it to the field's type.
 * For the back, confirm and add-picture views it installs a debouncing listener that forwards to
 * goBack, onClick or addPic. Those three views are kept in fields so unbind can clear their
 * listeners after nulling the activity's fields. unbind may run once, and a second call throws.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FeedbackActivity target;

  private View backView;

  private View confirmView;

  private View addPicView;

  /**
   * A missing id or a view of the wrong type makes findRequiredView or castView throw, with the
   * quoted field and method names in the message.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedbook = Utils.findRequiredViewAsType(source, R.id.et_feedbook, "field 'etFeedbook'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_feedback_back, "field 'ivFeedbackBack' and method 'goBack'");
    target.ivFeedbackBack = Utils.castView(view, R.id.iv_feedback_back, "field 'ivFeedbackBack'", AppCompatImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that follow a handled one in quick succession, so a
    // fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", CheckBox.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", CheckBox.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", CheckBox.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", CheckBox.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", CheckBox.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.activityFeedback = Utils.findRequiredViewAsType(source, R.id.activity_feedback, "field 'activityFeedback'", LinearLayout.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_addPic, "field 'ivAddPic' and method 'addPic'");
    target.ivAddPic = Utils.castView(view, R.id.iv_addPic, "field 'ivAddPic'", ImageView.class);
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addPic(clicked);
      }
    });
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbook = null;
    target.ivFeedbackBack = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.btnConfirm = null;
    target.activityFeedback = null;
    target.recyleview = null;
    target.ivAddPic = null;
    target.tvMax = null;

    // Listeners are removed so these views no longer reach the activity through them.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
  }
}
