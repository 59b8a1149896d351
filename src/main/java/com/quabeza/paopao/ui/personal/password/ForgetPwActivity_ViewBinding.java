/*
 * Binds the forgot-password screen: two text inputs and an error icon become fields on
 * ForgetPwActivity, and four views (back, next, captcha, voice code) become fields that also send
 * their clicks to onViewClicked with the clicked view. Every lookup is required, so each id must
 * exist under the source view. unbind nulls all seven fields, removes the four listeners and
 * leaves target null so a repeat call throws.
 */
package com.quabeza.paopao.ui.personal.password;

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
public class ForgetPwActivity_ViewBinding implements Unbinder {
  private ForgetPwActivity target;

  /**
   * Each clickable view is held here as well as on the activity, so unbind can still clear its
   * listener after the activity field is nulled.
   */
  private View view_iv_back;
  private View view_btn_captcha;
  private View view_btn_forget_next;
  private View view_tv_voice_code;

  @UiThread
  public ForgetPwActivity_ViewBinding(final ForgetPwActivity target, View source) {
    this.target = target;

    View view;
    // The back view is cast to AppCompatImageView; a different widget class under this id makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view_iv_back = view;
    // All four handlers call the same onViewClicked, so telling the buttons apart is left to the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", CustomEditText.class);
    target.etForgetCaptcha = Utils.findRequiredViewAsType(source, R.id.et_forget_captcha, "field 'etForgetCaptcha'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_next, "field 'btnForgetNext' and method 'onViewClicked'");
    target.btnForgetNext = Utils.castView(view, R.id.btn_forget_next, "field 'btnForgetNext'", AppCompatButton.class);
    view_btn_forget_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconErrorPhone = Utils.findRequiredViewAsType(source, R.id.icon_error_phone, "field 'iconErrorPhone'", AppCompatImageView.class);
    // The field is btnForgetCaptcha while the id is btn_captcha; the description string carries
    // the field name, so a failed lookup reports the Java field.
    view = Utils.findRequiredView(source, R.id.btn_captcha, "field 'btnForgetCaptcha' and method 'onViewClicked'");
    target.btnForgetCaptcha = Utils.castView(view, R.id.btn_captcha, "field 'btnForgetCaptcha'", AppCompatButton.class);
    view_btn_captcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onViewClicked'");
    target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", AppCompatTextView.class);
    view_tv_voice_code = view;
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
    ForgetPwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.etForgetPhone = null;
    target.etForgetCaptcha = null;
    target.btnForgetNext = null;
    target.iconErrorPhone = null;
    target.btnForgetCaptcha = null;
    target.tvVoiceCode = null;

    // Each view is handled once, so the order of listener removal does not change the result.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;

    view_btn_captcha.setOnClickListener(null);
    view_btn_captcha = null;

    view_btn_forget_next.setOnClickListener(null);
    view_btn_forget_next = null;

    view_tv_voice_code.setOnClickListener(null);
    view_tv_voice_code = null;
  }
}
