/*
 * Lets a user coming from WeChat sign-in enter a phone number and SMS code. It then either binds
 * the WeChat identity through LoginPresenter's phone login or, when the launching intent's flags
 * equal 2, passes the number on to the password screen. Text watchers on the two inputs enable or
 * disable the captcha, voice-code and login controls. The CountDownTime callbacks lock the captcha
 * controls for 60 seconds after each request. The msgId delivered to onSmsSent is sent with the
 * bind request, so a code should be requested before submitting. On success the token is stored, a
 * login event is posted, push registration is reported and the screen closes.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.constant.AppConstants;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.entity.PersonInfo;
import com.quabeza.paopao.mvp.contract.LoginContract;
import com.quabeza.paopao.mvp.presenter.LoginPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.GetSmsReqs;
import com.quabeza.paopao.request.JPushReqs;
import com.quabeza.paopao.request.LoginReqs;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.register.PasswordActivity;
import com.quabeza.paopao.view.BaseDialog;
import com.quabeza.paopao.view.CountDownTime;
import com.quabeza.paopao.view.CustomEditText;
import com.quabeza.paopao.view.CustomTextWatcher;

/**
 * As LoginContract.LoginView this receives onSmsSent, onLoginSuccess and showToast from
 * LoginPresenter; as CountDownListener it receives onTick and onFinish from countDownTimer.
 */
public class WeChatBindPhoneActivity extends BaseActivity implements LoginContract.LoginView, CountDownTime.CountDownListener {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et_forget_phone)
    CustomEditText etForgetPhone;
    @BindView(R.id.icon_error_phone)
    AppCompatImageView iconErrorPhone;
    @BindView(R.id.et_forget_captcha)
    CustomEditText etForgetCaptcha;
    @BindView(R.id.btn_captcha)
    AppCompatButton btnCaptcha;
    @BindView(R.id.tv_voice_code)
    AppCompatTextView tvVoiceCode;
    @BindView(R.id.login)
    AppCompatButton login;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_text)
    AppCompatTextView tvText;
    @BindView(R.id.tv_agreement)
    AppCompatTextView tvAgreement;

    /**
     * Set to 1 by the SMS button and to 2 by the voice-code button in onViewClicked, just before
     * requestCaptcha runs.
     */
    private int captchaType;
    private int loginType = 1;
    /**
     * True only while the phone field matches Contacts.pattern; the captcha watcher reads it so
     * login enables only when both inputs are valid.
     */
    private boolean phoneValid = false;

    private String phone;
    private String captcha;

    private CountDownTime countDownTimer;
    private BaseDialog agreementDialog;

    private String nickName;
    private String userIcon;
    private String weChatId;
    private String openId;
    /**
     * Read from the launching intent's flags, not from an extra; the value 2 switches title and
     * submit path to password setting.
     */
    private int mode;

    private Gson gson = new Gson();
    private String unionId;
    private String isBinding;
    /**
     * Stays null until onSmsSent delivers the server's id; bindAccount sends it with the entered
     * code.
     */
    private String msgId;

    /**
     * Mirrors cbCheck and starts true; while false, a login click shows a toast instead of
     * submitting.
     */
    private boolean agreed = true;

    @Override
    protected BasePresenter getPresenter() {
        // mPresenter is cast to LoginPresenter in sendSmsCode, bindAccount and registerJPush, so
        // this must keep returning a LoginPresenter.
        return createPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // 60 000 ms in total with 1 000 ms ticks, so the onTick label counts down in whole seconds
        // from about 60.
        countDownTimer = new CountDownTime(60 * 1000, 1000);

        // Shown when tv_agreement is clicked.
        agreementDialog = new BaseDialog(WeChatBindPhoneActivity.this, R.style.DialogTheme) {
            @Override
            protected int getContentView() {
                return R.layout.layout_dialog_agreement;
            }

            @Override
            protected int getInt1() {
                return 4;
            }

            @Override
            protected int getInt2() {
                return 5;
            }
        };
    }

    @Override
    protected void initData() {
        // Extras absent from the launching intent stay null and are copied into LoginReqs
        // unchanged by bindAccount.
        unionId = getIntent().getStringExtra("unionid");
        isBinding = getIntent().getStringExtra("isBinding");
        nickName = getIntent().getStringExtra("nickName");
        userIcon = getIntent().getStringExtra("userIcon");
        weChatId = getIntent().getStringExtra("weChatId");
        openId = getIntent().getStringExtra("openId");
        mode = getIntent().getFlags();

        // mode 2: the screen is used to set a password
        if (mode == 2) {
            tvTitle.setText("设置密码");
        }
    }

    @Override
    protected void initListener() {
        etForgetPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // A matching number enables login only if the code field already holds 6
                // characters. The captcha and voice buttons come back only when the label reads
                // the idle text "获取验证码" or "重新获取", so typing during a countdown, while the label
                // shows seconds, leaves them disabled.
                if (Contacts.pattern.matcher(s).matches()) {
                    phoneValid = true;
                    if (etForgetCaptcha.getText().length() == 6) {
                        login.setEnabled(true);
                        login.setAlpha(1.f);
                    }
                    if ("获取验证码".equals(btnCaptcha.getText().toString().trim())
                            || "重新获取".equals(btnCaptcha.getText().toString().trim())) {
                        btnCaptcha.setEnabled(true);
                        btnCaptcha.setAlpha(1.0f);
                        tvVoiceCode.setEnabled(true);
                        tvVoiceCode.setAlpha(1.0f);
                    }

                } else {
                    // Any non-matching number disables all three controls, whatever the code field
                    // holds.
                    phoneValid = false;
                    btnCaptcha.setEnabled(false);
                    btnCaptcha.setAlpha(0.4f);
                    login.setEnabled(false);
                    login.setAlpha(0.4f);

                    tvVoiceCode.setEnabled(false);
                    tvVoiceCode.setAlpha(0.4f);
                }
            }
        });

        etForgetCaptcha.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Exactly 6 characters plus a valid phone are required; for example 5 or 7
                // characters keep login disabled at alpha 0.4.
                if (etForgetCaptcha.getText().length() == 6 && phoneValid) {
                    login.setEnabled(true);
                    login.setAlpha(1.f);
                } else {
                    login.setEnabled(false);
                    login.setAlpha(0.4f);
                }
            }
        });

        // countDownTimer is created in initView, so that must already have run or this call fails
        // on null.
        countDownTimer.setCountDownListener(this);

        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.chat_phone;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and wires the click handlers through
        // WeChatBindPhoneActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * 获取验证码
     */
    public void requestCaptcha() {
        // The number is read at click time; the buttons that call this are enabled only while it
        // matches the pattern. The timer starts right after the request is sent, without waiting
        // for a reply, and its ticks lock both code buttons.
        phone = etForgetPhone.getText().toString().trim();

        //请求服务器短信验证码
        sendSmsCode();

        //启动计时器
        countDownTimer.start();
    }

    private void sendSmsCode() {
        GetSmsReqs smsReqs = new GetSmsReqs();
        smsReqs.setMobile(phone);

        // The request is serialized to JSON and signed by RequestSigner under key "22"; requestSms
        // receives the same "22".
        String sign = RequestSigner.sign(gson.toJson(smsReqs), "22");

        ((LoginPresenter) mPresenter).requestSms(sign, "22");
    }

    @Override
    public void onSmsSent(String msgId) {
        // Kept for bindAccount, which sends it as the msgId of the login request.
        this.msgId = msgId;
    }

    @Override
    public void onLoginSuccess(PersonInfo personInfo) {
        // The token is saved in SPUtil and in ImApplication before registerJPush runs, because
        // that method reads ImApplication.getToken and skips on empty.
        SPUtil.getInstance().put("token", personInfo.getToken());
        ImApplication.setToken(personInfo.getToken());
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginStateEvent(true));

        ToastUtils.show(ImApplication.getContext(), "登录成功");

        registerJPush();

        // A RegisterActivity that is still alive, neither destroyed nor finishing, is closed
        // together with this screen.
        if (RegisterActivity.instance != null && !RegisterActivity.instance.isDestroyed() && !RegisterActivity.instance.isFinishing()) {
            RegisterActivity.instance.finish();
        }
        finish();
    }

    @OnClick({R.id.btn_captcha, R.id.iv_back, R.id.tv_voice_code, R.id.login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // Both code buttons go through requestCaptcha and differ only in the captchaType they set.
        switch (view.getId()) {
            case R.id.btn_captcha:
                captchaType = 1;
                requestCaptcha();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_voice_code:
                captchaType = 2;
                requestCaptcha();
                break;
            case R.id.login:
                if (!agreed) {
                    ToastUtils.show(ImApplication.getContext(), "请同意示例用户协议");
                } else {
                    submitBind();
                }
                break;
            case R.id.tv_agreement:
                agreementDialog.show();
                break;
            case R.id.tv_pass_login:
                Intent intent = new Intent(WeChatBindPhoneActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void submitBind() {
        phone = etForgetPhone.getText().toString().trim();
        captcha = etForgetCaptcha.getText().toString().trim();

        // In mode 2 the typed number goes to PasswordActivity as "phoneNumber" and this screen
        // closes; no server call is made on this path.
        if (mode == 2) {
            Intent intent = new Intent(WeChatBindPhoneActivity.this, PasswordActivity.class);
            intent.putExtra("phoneNumber", etForgetPhone.getText().toString().trim());
            startActivity(intent);
            finish();

        } else {
            bindAccount();
        }
    }


    public void bindAccount() {

        // Combines the phone, the city and coordinates stored in SPUtil, the WeChat identity from
        // the intent, and captcha and msgId; captcha is assigned in submitBind, so this relies on
        // being reached through it.
        LoginReqs loginReqs = new LoginReqs();
        loginReqs.setMobile(etForgetPhone.getText().toString().trim());
        loginReqs.setCityCode(SPUtil.getInstance().getString("cityCode"));
        loginReqs.setLongitude(SPUtil.getInstance().getString("longitude"));
        loginReqs.setLatitude(SPUtil.getInstance().getString("latitude"));
        loginReqs.setSourceType("1");
        loginReqs.setAuthenType("1");
        loginReqs.setBindedWeChat(isBinding);
        loginReqs.setWxCode(unionId);
        loginReqs.setNickName(nickName);
        loginReqs.setUserImg(userIcon);
        loginReqs.setWeChatId(weChatId);
        loginReqs.setWxOpenId(openId);
        loginReqs.setDynamicCode(captcha);
        loginReqs.setMsgId(msgId);

        // The JSON is signed under key "1", and the same "1" goes to loginByPhone as its first
        // argument.
        String loginSign = gson.toJson(loginReqs);
        ((LoginPresenter) mPresenter).loginByPhone("1", RequestSigner.sign(loginSign, "1"));
    }

    @Override
    public void showToast(String err_msg, int err_code) {
        // Only the message is shown; err_code is not used.
        ToastUtils.show(ImApplication.getContext(), err_msg);
    }

    private void registerJPush() {
        // Nothing is reported unless both the session token and the stored push registrationId are
        // non-empty.
        if (!TextUtils.isEmpty(ImApplication.getToken()) && !TextUtils.isEmpty(AppConstants.registrationId)) {
            JPushInterface.resumePush(ImApplication.getContext());
            JPushReqs jPushReqs = new JPushReqs();
            jPushReqs.setRegistrationId(AppConstants.registrationId);
            jPushReqs.setToken(ImApplication.getToken());
            jPushReqs.setIntegrateCrm("1");
            jPushReqs.setStatus("1");
            jPushReqs.setType("2");
            String json = new Gson().toJson(jPushReqs);
            // Signed under key "22" like the SMS request, and passed to reportJPush with the same
            // key.
            String encrypted = RequestSigner.sign(json, "22");
            ((LoginPresenter) mPresenter).reportJPush(encrypted, "22");
        }
    }

    @Override
    public void onTick(long millis) {
        btnCaptcha.setEnabled(false);
        btnCaptcha.setAlpha(.4f);
        // Integer division truncates; for example 59 400 ms left shows "59秒后重发".
        btnCaptcha.setText((millis / 1000) + "秒后重发");

        tvVoiceCode.setEnabled(false);
        tvVoiceCode.setAlpha(.4f);
    }

    @Override
    public void onFinish() {
        // Restores both buttons and sets "重新获取", one of the two labels the phone watcher treats as
        // idle.
        btnCaptcha.setEnabled(true);
        btnCaptcha.setAlpha(1.f);
        btnCaptcha.setText("重新获取");

        tvVoiceCode.setEnabled(true);
        tvVoiceCode.setAlpha(1.f);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching the views after the
        // screen is gone.
        countDownTimer.cancel();
    }
}
