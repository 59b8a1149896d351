/*
 * Binds the registration screen: a title, an info text, an error icon and two inputs become
 * fields, and five clickable views route to onViewClicked with the clicked view. It looks up
 * et_forget_phone, et_forget_captcha and btn_forget_next under register field names, so the bound
 * layout must carry those ids. unbind nulls the eight fields, clears the five listeners and leaves
 * target null.
 */
package com.quabeza.paopao.ui.personal.register;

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
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * One slot per clickable view; back and agreement have no activity field, so these slots are the
   * only way unbind can reach them.
   */
  private View view_btn_captcha;
  private View view_btn_forget_next;
  private View view_iv_back;
  private View view_tv_agreement;
  private View view_tv_voice_code;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    // The phone input is looked up by et_forget_phone; the string names etRegisterPhone, so a
    // missing id reports that field.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etRegisterPhone'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_captcha, "field 'btnRegisterCaptcha' and method 'onViewClicked'");
    target.btnRegisterCaptcha = Utils.castView(view, R.id.btn_captcha, "field 'btnRegisterCaptcha'", AppCompatButton.class);
    view_btn_captcha = view;
    // Each listener closes over the final target, so the activity stays reachable from the view
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterCaptcha = Utils.findRequiredViewAsType(source, R.id.et_forget_captcha, "field 'etRegisterCaptcha'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(view, R.id.btn_forget_next, "field 'btnRegisterNext'", AppCompatButton.class);
    view_btn_forget_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconErrorPhone = Utils.findRequiredViewAsType(source, R.id.icon_error_phone, "field 'iconErrorPhone'", AppCompatImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", AppCompatTextView.class);
    // The voice-code view is both a field and a click source, so the same View backs tvVoiceCode
    // and view_tv_voice_code.
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onViewClicked'");
    target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", AppCompatTextView.class);
    view_tv_voice_code = view;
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
    // The agreement view has no field; only onViewClicked, through the view it receives, acts on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view_tv_agreement = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRegisterPhone = null;
    target.btnRegisterCaptcha = null;
    target.etRegisterCaptcha = null;
    target.btnRegisterNext = null;
    target.iconErrorPhone = null;
    target.tvText = null;
    target.tvVoiceCode = null;

    // Listeners are cleared after the fields; both steps touch only this binding's own references,
    // so their order does not change the result.
    view_btn_captcha.setOnClickListener(null);
    view_btn_captcha = null;

    view_btn_forget_next.setOnClickListener(null);
    view_btn_forget_next = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;

    view_tv_agreement.setOnClickListener(null);
    view_tv_agreement = null;

    view_tv_voice_code.setOnClickListener(null);
    view_tv_voice_code = null;
  }
}
