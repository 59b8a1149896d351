/*
 * Looks up the login screen's views under the source view, stores them in LoginActivity's fields
 * and routes six clicks to the activity; unbind undoes both. Every lookup is required, so the
 * constructor must run after the layout with all these ids is in place. The view_ fields keep each
 * clickable view so unbind can clear its listener, including views that have no field on the
 * activity. After unbind, target is null and a second unbind throws.
 */
package com.quabeza.paopao.ui.personal.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import com.quabeza.paopao.view.CustomEditText;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Clickable views kept for unbind; the show-password, login and forgot-password views are also
   * stored on the activity, while register, wechat and back live only here.
   */
  private View view_btn_login_login;
  private View view_tv_login_forget_password;
  private View view_tv_login_registe;
  private View view_img_wechat_login;
  private View view_icon_login_show_password;
  private View view2131296597;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", CustomEditText.class);
    target.iconErrorPhone = Utils.findRequiredViewAsType(source, R.id.icon_error_phone, "field 'iconErrorPhone'", AppCompatImageView.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", CustomEditText.class);
    // Views that carry both a field and a click handler are found once and then cast, so the same
    // View object feeds the activity field, the unbind slot and the listener.
    view = Utils.findRequiredView(source, R.id.icon_login_show_password, "field 'iconLoginShowPassword' and method 'onViewClicked'");
    target.iconLoginShowPassword = Utils.castView(view, R.id.icon_login_show_password, "field 'iconLoginShowPassword'", AppCompatImageView.class);
    view_icon_login_show_password = view;
    // target is final so the anonymous listener can capture it, and that capture is why unbind
    // must remove the listener. DebouncingOnClickListener drops a click that arrives before the
    // main thread has run since the previous accepted click, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'btnLoginLogin' and method 'onViewClicked'");
    target.btnLoginLogin = Utils.castView(view, R.id.btn_login_login, "field 'btnLoginLogin'", AppCompatButton.class);
    view_btn_login_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword' and method 'onViewClicked'");
    target.tvLoginForgetPassword = Utils.castView(view, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'", AppCompatTextView.class);
    view_tv_login_forget_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_registe, "method 'onViewClicked'");
    view_tv_login_registe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat_login, "method 'onViewClicked'");
    view_img_wechat_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view calls the no-argument onViewClicked overload, unlike the other five, which
    // pass the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clean-up makes a repeated unbind stop at the check above instead
    // of touching the cleared view slots.
    this.target = null;

    target.etLoginPhone = null;
    target.iconErrorPhone = null;
    target.etLoginPassword = null;
    target.iconLoginShowPassword = null;
    target.btnLoginLogin = null;
    target.tvLoginForgetPassword = null;

    // Clearing each listener drops its closure's reference to the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    view_btn_login_login.setOnClickListener(null);
    view_btn_login_login = null;

    view_tv_login_forget_password.setOnClickListener(null);
    view_tv_login_forget_password = null;

    view_tv_login_registe.setOnClickListener(null);
    view_tv_login_registe = null;

    view_img_wechat_login.setOnClickListener(null);
    view_img_wechat_login = null;

    view_icon_login_show_password.setOnClickListener(null);
    view_icon_login_show_password = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
