/*
 * Runs the phone-and-password login screen. Two text watchers keep one validity flag each and
 * enable the login button only when both flags hold. submitLogin builds a LoginReqs from the
 * trimmed fields and the stored city and location, signs it and hands it to LoginPresenter2. The
 * presenter reports back through onLoginSuccess or onLoginError. Success stores the token in
 * memory and preferences, uploads the push registration id if one exists, posts a LoginStateEvent
 * and closes both this screen and the one held in RegisterActivity.instance. Error code 1005
 * offers a dialog that opens WeChatBindPhoneActivity.
 */
package com.quabeza.paopao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.constant.AppConstants;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.callback.SortDialogListener;
import com.quabeza.paopao.entity.PersonInfo;
import com.quabeza.paopao.mvp.contract.LoginContract2;
import com.quabeza.paopao.mvp.presenter.LoginPresenter2;
import com.quabeza.paopao.utils.DialogUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.JPushReqs;
import com.quabeza.paopao.request.LoginReqs;
import com.quabeza.paopao.view.CustomEditText;
import com.quabeza.paopao.view.CustomTextWatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
@SuppressLint("NewApi")
public class LoginActivity extends BaseActivity implements LoginContract2.LoginView{


    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et_login_phone)
    CustomEditText etLoginPhone;
    @BindView(R.id.icon_error_phone)
    AppCompatImageView iconErrorPhone;
    @BindView(R.id.et_login_password)
    CustomEditText etLoginPassword;
    @BindView(R.id.icon_login_show_password)
    AppCompatImageView iconLoginShowPassword;
    @BindView(R.id.tv_login_forget_password)
    AppCompatTextView tvLoginForgetPassword;
    @BindView(R.id.btn_login_login)
    AppCompatButton btnLoginLogin;

        /**
         * Shared by the two watchers: each one sets its own flag and reads the other's, so the
         * button is enabled only when both are true. For example, with a valid phone and the
         * password "12345", the button stays disabled; typing a sixth character enables it.
         */
        boolean phoneValid = false;
        boolean passwordValid = false;

        /**
         * Passed through Intent.setFlags when opening ForgetPwActivity (openForgetPassword) and
         * WeChatBindPhoneActivity (the 1005 dialog).
         */
        private int forgetPasswordFlag = 0x01;         // 忘记密码
        private int weChatBindFlag = 0x02;             // 微信绑定电话
        /**
         * False means masked; togglePasswordVisibility flips it and sets the matching
         * transformation and icon.
         */
        private boolean passwordVisible = false;

        private Gson gson = new Gson();



    @Override
    public void initListener() {
        etLoginPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The error icon is shown for any non-empty text, valid or not, and hidden again
                // below only when the field is emptied.
                iconErrorPhone.setVisibility(View.VISIBLE);
                // matches() requires the whole text to fit PHONE_PATTERN, so a valid number with
                // extra characters after it still counts as invalid.
                if (AppConstants.PHONE_PATTERN.matcher(s).matches()) {
                    phoneValid = true;
                    if (passwordValid) {
                        btnLoginLogin.setEnabled(true);
                        btnLoginLogin.setAlpha(1F);
                    } else {
                        btnLoginLogin.setEnabled(false);
                        btnLoginLogin.setAlpha(0.4F);
                    }
                } else {
                    phoneValid = false;
                    btnLoginLogin.setEnabled(false);
                    btnLoginLogin.setAlpha(0.4F);
                }


                if (s.length() == 0) {
                    iconErrorPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        etLoginPassword.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                iconLoginShowPassword.setVisibility(View.VISIBLE);
                // Only length is checked: any six or more characters count as valid, and five or
                // fewer disable the button whatever the phone state.
                if(s.length()>=6){
                    passwordValid = true;
                    if (phoneValid) {
                        btnLoginLogin.setEnabled(true);
                        btnLoginLogin.setAlpha(1F);
                    } else {
                        btnLoginLogin.setEnabled(false);
                        btnLoginLogin.setAlpha(0.4F);
                    }
                }else {
                    passwordValid = false;
                    btnLoginLogin.setEnabled(false);
                    btnLoginLogin.setAlpha(0.4F);
                }

                // The show-password icon appears only while the field has text.
                if (s.length() == 0) {
                    iconLoginShowPassword.setVisibility(View.INVISIBLE);
                }
            }
        });
        iconLoginShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.iv_back, R.id.icon_login_show_password, R.id.tv_login_forget_password, R.id.btn_login_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login_login:
                submitLogin();
                break;
            case R.id.icon_login_show_password:
                togglePasswordVisibility();
                break;
            case R.id.tv_login_forget_password:
                openForgetPassword();
                break;
        }
    }


    /**
     * Runs only from the login button, which the watchers enable just when both fields are valid;
     * the values are trimmed again here before sending.
     */
    public void submitLogin() {

        LoginReqs req = new LoginReqs();
        req.setMobile(etLoginPhone.getText().toString().trim());
        req.setPassword(etLoginPassword.getText().toString().trim());
        // City code and coordinates are read from SPUtil preferences as stored strings; they are
        // not recomputed here.
        req.setCityCode(SPUtil.getInstance().getString("cityCode")); // 城市码
        req.setLongitude(SPUtil.getInstance().getString("longitude")); // 经度
        req.setLatitude(SPUtil.getInstance().getString("latitude")); // 纬度
        // Fixed values sent with every login request.
        req.setSourceType("1");     // 登录来源
        req.setAuthenType("3");     // 认证类型
        // The body is signed with code "1", and the same code is passed as login's first argument;
        // login takes the code first, the reverse of getMallData's argument order.
        String body = gson.toJson(req);

        ((LoginPresenter2) mPresenter).login("1", RequestSigner.sign(body, "1"));

    }

    private void openForgetPassword() {
        Intent intent = new Intent(this, ForgetPwActivity.class);
        intent.setFlags(forgetPasswordFlag);
        startActivity(intent);
    }

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iconLoginShowPassword.setImageResource(R.drawable.icon_password_show);
        } else {
            etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iconLoginShowPassword.setImageResource(R.drawable.icon_password_dismiss);
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        Selection.setSelection(etLoginPassword.getText(), etLoginPassword.getText().length());
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void onLoginSuccess(PersonInfo personInfo) {
        // The token is kept both in ImApplication for the current process and in SPUtil
        // preferences so it persists.
        ImApplication.setToken(personInfo.getToken());
        SPUtil.getInstance().putString("token", personInfo.getToken());
        // The push registration upload runs only when both the new token and
        // AppConstants.registrationId are non-empty. Otherwise login still completes without it.
        if (!TextUtils.isEmpty(ImApplication.getToken())&&!TextUtils.isEmpty(AppConstants.registrationId)) {
            JPushInterface.resumePush(ImApplication.getContext());
            JPushReqs req = new JPushReqs();
            req.setRegistrationId(AppConstants.registrationId);
            req.setToken(ImApplication.getToken());
            req.setIntegrateCrm("1");
            req.setStatus("1");
            req.setType("2");
            String body = new Gson().toJson(req);
            // Signed with code "22", the same code passed to uploadRegistrationId.
            String info = RequestSigner.sign(body, "22");
            ((LoginPresenter2) mPresenter).uploadRegistrationId(info, "22");
        }
        // Subscribers to LoginStateEvent learn that the user is now logged in.
        EventBus.getDefault().post(new LoginStateEvent(true));
        ToastUtils.showToast(ImApplication.getContext(),"登录成功");
        RegisterActivity.instance.finish();
        finish();
    }

    @Override
    public void onLoginError(int code, String error) {
        ToastUtils.showToast(ImApplication.getContext(),error);
        // The error toast above is shown for every code; 1005 additionally opens a confirm dialog.
        if (code==1005) {
           DialogUtils.showConfirmDialog(this, "该账号暂未设置密码,是否前去设置", "取消", "确定", new SortDialogListener() {
               @Override
               public void onCancel(Dialog dialog) {
                   dialog.dismiss();
               }

               @Override
               public void onConfirm(Dialog dialog) {
                   // On confirm, the user is sent to WeChatBindPhoneActivity with weChatBindFlag
                   // set, and the dialog is dismissed after the activity starts.
                   Intent intent = new Intent(LoginActivity.this, WeChatBindPhoneActivity.class);
                   intent.setFlags(weChatBindFlag);
                   startActivity(intent);
                   dialog.dismiss();
               }

               @Override
               public void onNeutral(Dialog dialog) {

               }

               @Override
               public void onClose(Dialog dialog) {

               }
           });

        }
    }

}
