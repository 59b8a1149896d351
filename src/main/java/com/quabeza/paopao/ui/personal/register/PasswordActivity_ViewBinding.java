/*
 * Binds PasswordActivity's two password inputs, their two show-password icons and the register
 * button, and sends clicks on the register button and the back view to onViewClicked with the
 * clicked view. The show-password icons are bound as fields only, with no click listeners set
 * here. unbind nulls the five fields and removes both listeners.
 */
package com.quabeza.paopao.ui.personal.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatImageView;
import android.widget.Button;
import com.quabeza.paopao.view.CustomEditText;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * view_btn_register duplicates btnRegister for unbind; view_iv_back exists only here.
   */
  private View view_btn_register;
  private View view_iv_back;

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    target.iconShowPassword = Utils.findRequiredViewAsType(source, R.id.icon_show_password, "field 'iconShowPassword'", AppCompatImageView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", CustomEditText.class);
    target.iconShowNewPassword = Utils.findRequiredViewAsType(source, R.id.icon_show_new_password, "field 'iconShowNewPassword'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    // btnRegister is cast to the framework Button class, so an AppCompatButton in the layout also
    // passes, since it extends Button.
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view_btn_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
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
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws rather than repeating the work.
    this.target = null;

    target.etPassword = null;
    target.iconShowPassword = null;
    target.etNewPassword = null;
    target.iconShowNewPassword = null;
    target.btnRegister = null;

    view_btn_register.setOnClickListener(null);
    view_btn_register = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
