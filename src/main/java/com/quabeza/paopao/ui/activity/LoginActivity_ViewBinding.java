/*
 * Binds the login screen's views into a LoginActivity through ButterKnife. The constructor looks
 * up seven views by id in source, casts each to its field type and stores it on the target. It
 * sends clicks on four of them (the show-password icon, the forget-password text, the login button
 * and the back icon) to the single target.onViewClicked. unbind undoes this once: it clears the
 * target fields and detaches the four click listeners it kept references to.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private LoginActivity target;
    /**
     * The four clickable views are kept only so unbind can remove their listeners later.
     */
    private View viewIconLoginShowPassword;
    private View viewTvLoginForgetPassword;
    private View viewBtnLoginLogin;
    private View viewIvBack;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the id is absent or the view has another type, so a layout missing any of these ids
        // fails here rather than at first use.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", CustomEditText.class);
        target.iconErrorPhone = Utils.findRequiredViewAsType(source, R.id.icon_error_phone, "field 'iconErrorPhone'", AppCompatImageView.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", CustomEditText.class);
        // Clickable views are found and cast in two steps so the untyped View can be kept for
        // unbind. Every listener forwards to the same onViewClicked, which must tell the views
        // apart by the clicked view it receives.
        view = Utils.findRequiredView(source, R.id.icon_login_show_password, "field 'iconLoginShowPassword' and method 'onViewClicked'");
        target.iconLoginShowPassword = Utils.castView(view, R.id.icon_login_show_password, "field 'iconLoginShowPassword'", AppCompatImageView.class);
        viewIconLoginShowPassword = view;
        // DebouncingOnClickListener drops a further click that arrives before the pending one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword' and method 'onViewClicked'");
        target.tvLoginForgetPassword = Utils.castView(view, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'", AppCompatTextView.class);
        viewTvLoginForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'btnLoginLogin' and method 'onViewClicked'");
        target.btnLoginLogin = Utils.castView(view, R.id.btn_login_login, "field 'btnLoginLogin'", AppCompatButton.class);
        viewBtnLoginLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    public void unbind() {
        LoginActivity target = this.target;
        // The target is cleared before any field, so a repeated unbind fails here instead of
        // touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginPhone = null;
        target.iconErrorPhone = null;
        target.etLoginPassword = null;
        target.iconLoginShowPassword = null;
        target.tvLoginForgetPassword = null;
        target.btnLoginLogin = null;
        target.ivBack = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity,
        // so these views no longer keep it reachable.
        this.viewIconLoginShowPassword.setOnClickListener(null);
        this.viewIconLoginShowPassword = null;
        this.viewTvLoginForgetPassword.setOnClickListener(null);
        this.viewTvLoginForgetPassword = null;
        this.viewBtnLoginLogin.setOnClickListener(null);
        this.viewBtnLoginLogin = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}
