/*
 * Wires ForgetPwActivity's annotated fields to views found in the source layout, and routes clicks
 * on the back, captcha, next and voice-code views to onViewClicked. unbind reverses this: it
 * clears the target reference first, then nulls each field and detaches each stored click
 * listener, so a second call throws.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.CustomEditText;

public class ForgetPwActivity_ViewBinding implements Unbinder {
    private ForgetPwActivity target;

    /**
     * Kept only so unbind can remove the click listeners; views with no click binding are not
     * stored here.
     */
    private View viewIvBack;
    private View viewBtnCaptcha;
    private View viewBtnForgetNext;
    private View viewTvVoiceCode;

    public ForgetPwActivity_ViewBinding(final ForgetPwActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once with the description string if the id is missing, and
        // castView checks the type, so a layout mismatch shows up at bind time rather than later
        // as a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        viewIvBack = view;
        // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick
        // succession, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two edit fields have no click binding, so finding and casting happen in one call and
        // no view reference is kept.
        target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", CustomEditText.class);
        target.etForgetCaptcha = Utils.findRequiredViewAsType(source, R.id.et_forget_captcha, "field 'etForgetCaptcha'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_captcha, "field 'btnForgetCaptcha' and method 'onViewClicked'");
        target.btnForgetCaptcha = Utils.castView(view, R.id.btn_captcha, "field 'btnForgetCaptcha'", AppCompatButton.class);
        viewBtnCaptcha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget_next, "field 'btnForgetNext' and method 'onViewClicked'");
        target.btnForgetNext = Utils.castView(view, R.id.btn_forget_next, "field 'btnForgetNext'", AppCompatButton.class);
        viewBtnForgetNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onViewClicked'");
        target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", AppCompatTextView.class);
        viewTvVoiceCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ForgetPwActivity target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etForgetPhone = null;
        target.etForgetCaptcha = null;
        target.btnForgetCaptcha = null;
        target.btnForgetNext = null;
        target.tvVoiceCode = null;
        target.tvTitle = null;

        // The anonymous listeners capture target, so clearing them stops the views from keeping
        // the activity reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnCaptcha.setOnClickListener(null);
        viewBtnCaptcha = null;
        viewBtnForgetNext.setOnClickListener(null);
        viewBtnForgetNext = null;
        viewTvVoiceCode.setOnClickListener(null);
        viewTvVoiceCode = null;
    }
}
