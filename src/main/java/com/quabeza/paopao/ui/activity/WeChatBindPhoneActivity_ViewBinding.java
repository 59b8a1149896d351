/*
 * Connects WeChatBindPhoneActivity's annotated fields to views found in the source layout. Clicks
 * on five of those views are routed to onViewClicked. Those five views are kept in fields so
 * unbind can detach their listeners later. unbind clears the target's fields and the listeners and
 * may run only once, because the target reference doubles as the bound marker.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.CustomEditText;

public class WeChatBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind uses this to reject a second call.
     */
    private WeChatBindPhoneActivity target;

    /**
     * Kept only so unbind can remove the click listeners they hold.
     */
    private View loginView;
    private View btnCaptchaView;
    private View tvVoiceCodeView;
    private View tvAgreementView;
    private View ivBackView;

    public WeChatBindPhoneActivity_ViewBinding(final WeChatBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source, and castView throws if the view has
        // another type, so a layout change surfaces here.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners, so a quick
        // second click on any bound view is dropped until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling are looked up and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", CustomEditText.class);
        target.iconErrorPhone = Utils.findRequiredViewAsType(source, R.id.icon_error_phone, "field 'iconErrorPhone'", AppCompatImageView.class);
        target.etForgetCaptcha = Utils.findRequiredViewAsType(source, R.id.et_forget_captcha, "field 'etForgetCaptcha'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_captcha, "field 'btnCaptcha' and method 'onViewClicked'");
        target.btnCaptcha = Utils.castView(view, R.id.btn_captcha, "field 'btnCaptcha'", AppCompatButton.class);
        btnCaptchaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onViewClicked'");
        target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", AppCompatTextView.class);
        tvVoiceCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", AppCompatButton.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Only the field is bound here; its checked-change listener is added in initListener.
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", AppCompatTextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WeChatBindPhoneActivity target = this.target;
        // A second call throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etForgetPhone = null;
        target.iconErrorPhone = null;
        target.etForgetCaptcha = null;
        target.btnCaptcha = null;
        target.tvVoiceCode = null;
        target.login = null;
        target.cbCheck = null;
        target.tvText = null;
        target.tvAgreement = null;

        // Removing the listeners drops the anonymous classes that still hold the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnCaptchaView.setOnClickListener(null);
        btnCaptchaView = null;
        tvVoiceCodeView.setOnClickListener(null);
        tvVoiceCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
