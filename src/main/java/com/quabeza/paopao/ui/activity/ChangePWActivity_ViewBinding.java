/*
 * Binds the password-change screen's three password fields and wires three clickable views to its
 * goBack, forgetPWClick and onClick methods. The constructor finds each view by id and stores the
 * clickable ones. unbind undoes this exactly once, clearing the fields and listeners.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class ChangePWActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can tell a second call from the first; set to null once the bindings are
   * cleared.
   */
  private ChangePWActivity target;

  private View viewBack;

  private View viewForgetPw;

  private View viewFinish;

  public ChangePWActivity_ViewBinding(final ChangePWActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an AppCompatEditText; the quoted text names
    // the field in that error message.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'etOldPassword'", AppCompatEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'etNewPassword'", AppCompatEditText.class);
    target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_newPassword2, "field 'etNewPassword2'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_person_change_pw_back, "method 'goBack'");
    viewBack = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before delegating to doClick,
    // and the same wrapper is used for all three click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pw, "method 'forgetPWClick'");
    viewForgetPw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPWClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePWActivity target = this.target;
    // A second unbind fails here, before it could touch view references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewPassword2 = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewForgetPw.setOnClickListener(null);
    viewForgetPw = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
