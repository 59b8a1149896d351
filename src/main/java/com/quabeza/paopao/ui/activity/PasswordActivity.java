/*
 * Lets a user type a password twice and submits it for the phone number passed in the launching
 * intent. Text watchers on both fields keep the submit button enabled only while both hold at
 * least six characters, and each eye icon toggles masking for its own field. On submit, the two
 * trimmed values must match; the request is serialized with Gson, passed through RequestSigner and
 * handed to PasswordPresenter. The presenter answers through onModifySuccess, which clears the
 * token and posts a logged-out event, or onModifyError, which shows the message.
 */
package com.quabeza.paopao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.mvp.contract.PasswordContract;
import com.quabeza.paopao.mvp.presenter.PasswordPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.SetPassWordResq;
import com.quabeza.paopao.view.CustomEditText;
import com.quabeza.paopao.view.CustomTextWatcher;

public class PasswordActivity extends BaseActivity implements PasswordContract.PasswordView {

    @BindView(R.id.et_password)
    CustomEditText etPassword;
    private KProgressHUD progressHud;
    @BindView(R.id.icon_show_password)
    AppCompatImageView iconShowPassword;
    @BindView(R.id.et_new_password)
    CustomEditText etNewPassword;
    @BindView(R.id.icon_show_new_password)
    AppCompatImageView iconShowNewPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Each flag says whether its field currently shows plain text; both start false, matching
     * masked input.
     */
    private boolean passwordVisible = false, newPasswordVisible = false;
    /**
     * Written only by the first field's watcher: true while that field holds six or more
     * characters. The second watcher reads it to decide the button state.
     */
    private boolean passwordValid = false;

    private int retryLimit = 2;

    private int defaultMode = 1;

    private String phoneNumber;
    private Gson gson = new Gson();

    /**
     * Each call builds a new PasswordPresenter bound to this view.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        progressHud = new KProgressHUD(this);
        progressHud.setCancellable(false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Null if the intent carries no phoneNumber extra; the value goes into the request
        // unchanged.
        phoneNumber = intent.getStringExtra("phoneNumber");
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.iv_back, R.id.btn_register})
    public void onViewClicked(View view) {
        // Both ids arrive through the debounced click listeners set up by the binding class.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_register:
                submitPassword();
                break;

        }
    }

    private void submitPassword() {
        // Both checks use trimmed text, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(etPassword.getText().toString().trim()) || TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
            ToastUtils.show(PasswordActivity.this, "请输入密码");
            return;
        } else if (!etPassword.getText().toString().trim().equals(etNewPassword.getText().toString().trim())) {
            ToastUtils.show(PasswordActivity.this, "请保证两次输入密码相同");
            return;
        }else {
            SetPassWordResq setPassWordResq = new SetPassWordResq();
            setPassWordResq.setMobile(phoneNumber);
            setPassWordResq.setPassword(etNewPassword.getText().toString().trim());
            // The same "22" goes to the signer and to the presenter; the presenter receives the
            // signed string, not the raw JSON.
            String josn = RequestSigner.sign(new Gson().toJson(setPassWordResq), "22");
            ((PasswordPresenter) mPresenter).setPassword(josn, "22");
        }
    }


    @Override
    public void onModifySuccess() {
        ToastUtils.show(this, "密码修改成功");
        // Empties the token both in SPUtil storage and in the copy held by ImApplication, then
        // posts LoginStateEvent(false) on the default EventBus before closing the screen.
        SPUtil.getInstance().put("token", "");
        ImApplication.setToken("");
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginStateEvent(false));
        finish();
    }

    @Override
    public void onModifyError(String msg, int retry) {
        // Shows the presenter's message; the screen stays open, so the user can edit and submit
        // again.
        ToastUtils.show(this, msg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initListener() {
        etPassword.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                iconShowPassword.setVisibility(View.VISIBLE);
                // Lengths here count untrimmed characters, unlike submitPassword: six spaces
                // enable the button, but submit then rejects them as empty.
                if (s.length() < 6) {
                    passwordValid = false;
                    btnRegister.setEnabled(false);
                    btnRegister.setAlpha(0.4f);
                } else {
                    passwordValid = true;
                    // The button is enabled only when the other field also qualifies. Example:
                    // this field reaches 6 while the second holds 5, so the button stays disabled
                    // until the second field's watcher sees 6.
                    if (etNewPassword.getText().length() >= 6) {
                        btnRegister.setEnabled(true);
                        btnRegister.setAlpha(1.0f);
                    }
                }
                // The eye icon is hidden only while the field is empty; any text makes it visible
                // again at the top of this method.
                if (s.length() == 0) {
                    iconShowPassword.setVisibility(View.INVISIBLE);
                }
            }
        });
        etNewPassword.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                iconShowNewPassword.setVisibility(View.VISIBLE);
                // The non-short-circuit | evaluates both sides, with the same result as ||; the
                // button is disabled if either field falls short.
                if ((s.length() < 6) | !passwordValid) {
                    btnRegister.setEnabled(false);
                    btnRegister.setAlpha(0.4f);
                } else {
                    btnRegister.setEnabled(true);
                    btnRegister.setAlpha(1.0f);
                }
                if (s.length() == 0) {
                    iconShowNewPassword.setVisibility(View.INVISIBLE);
                }

            }
        });
        iconShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // HideReturnsTransformationMethod shows the characters as typed, while
                    // PasswordTransformationMethod masks them.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iconShowPassword.setImageResource(R.drawable.icon_password_show);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iconShowPassword.setImageResource(R.drawable.icon_password_dismiss);
                }
                // Swapping the transformation can move the cursor, so this puts it back at the end
                // of the text.
                Selection.setSelection(etPassword.getText(), etPassword.getText().length());
            }
        });
        iconShowNewPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newPasswordVisible = !newPasswordVisible;
                if (newPasswordVisible) {
                    etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iconShowNewPassword.setImageResource(R.drawable.icon_password_show);
                } else {
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iconShowNewPassword.setImageResource(R.drawable.icon_password_dismiss);
                }
                Selection.setSelection(etNewPassword.getText(), etNewPassword.getText().length());
            }
        });
    }

    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_password;
    }
}
