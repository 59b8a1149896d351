/*
 * Connects RegisterActivity's annotated fields to views under a given root and sends clicks on
 * seven views to its onViewClicked. The constructor looks up each id as required, casts it where
 * an activity field exists, and keeps every clickable view in a field of its own. unbind nulls the
 * activity's fields and removes those listeners. unbind may run only once per binding because it
 * clears target first and throws on a second call.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.CustomEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * Each view field here holds a clickable view only so unbind can detach its listener; iv_back,
   * tv_agreement and img_wechat_login have no activity field at all.
   */
  private View viewBtnForgetNext;

  private View viewBtnCaptcha;

  private View viewTvVoiceCode;

  private View viewTvPassLogin;

  private View viewIvBack;

  private View viewTvAgreement;

  private View viewImgWechatLogin;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is of another type, so the layout must
    // contain every bound id; the quoted text names the field in that error.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etRegisterPhone'", CustomEditText.class);
    target.etRegisterCaptcha = Utils.findRequiredViewAsType(source, R.id.et_forget_captcha, "field 'etRegisterCaptcha'", CustomEditText.class);
    // A view that is both a field and a click target is looked up once, then cast, and the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_forget_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(view, R.id.btn_forget_next, "field 'btnRegisterNext'", AppCompatButton.class);
    viewBtnForgetNext = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on next sends one
    // login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_captcha, "field 'btnRegisterCaptcha' and method 'onViewClicked'");
    target.btnRegisterCaptcha = Utils.castView(view, R.id.btn_captcha, "field 'btnRegisterCaptcha'", AppCompatButton.class);
    viewBtnCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onViewClicked'");
    target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", AppCompatTextView.class);
    viewTvVoiceCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass_login, "field 'tvPassLogin' and method 'onViewClicked'");
    target.tvPassLogin = Utils.castView(view, R.id.tv_pass_login, "field 'tvPassLogin'", TextView.class);
    viewTvPassLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // These three views are looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat_login, "method 'onViewClicked'");
    viewImgWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Because target is cleared first, a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.etRegisterPhone = null;
    target.etRegisterCaptcha = null;
    target.btnRegisterNext = null;
    target.btnRegisterCaptcha = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvVoiceCode = null;
    target.tvPassLogin = null;
    target.cbCheck = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call into the activity.
    viewBtnForgetNext.setOnClickListener(null);
    viewBtnForgetNext = null;
    viewBtnCaptcha.setOnClickListener(null);
    viewBtnCaptcha = null;
    viewTvVoiceCode.setOnClickListener(null);
    viewTvVoiceCode = null;
    viewTvPassLogin.setOnClickListener(null);
    viewTvPassLogin = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewImgWechatLogin.setOnClickListener(null);
    viewImgWechatLogin = null;
  }
}
