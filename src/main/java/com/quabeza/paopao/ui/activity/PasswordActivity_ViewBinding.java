/*
 * Binds PasswordActivity's two password fields, their eye icons and the submit button, and routes
 * clicks on the submit button and the back icon to onViewClicked. It keeps both clicked views so
 * that unbind can detach their listeners after clearing the fields.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.CustomEditText;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * registerView and backView keep the views that received listeners; only unbind uses them.
   */
  private View registerView;

  private View backView;

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    target.iconShowPassword = Utils.findRequiredViewAsType(source, R.id.icon_show_password, "field 'iconShowPassword'", AppCompatImageView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", CustomEditText.class);
    target.iconShowNewPassword = Utils.findRequiredViewAsType(source, R.id.icon_show_new_password, "field 'iconShowNewPassword'", AppCompatImageView.class);
    // findRequiredView and castView are split so the same view gets both the field and a click
    // listener; castView throws if btn_register is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.iconShowPassword = null;
    target.etNewPassword = null;
    target.iconShowNewPassword = null;
    target.btnRegister = null;

    // Removing the listeners means the views no longer reach the activity through the captured
    // target.
    registerView.setOnClickListener(null);
    registerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
