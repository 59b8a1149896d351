/*
 * Runs a phone-number and SMS-code login screen that can also sign in through WeChat
 * authorization. Text watchers on the phone and code fields enable the send and next buttons. The
 * send button starts a 60-second countdown and asks the presenter for an SMS. The next button
 * builds a signed login request from the phone, the code, stored location and the message id
 * received through setMsgId. The WeChat path runs from startWeChatLogin to a local broadcast, then
 * requestWeChatBind, then handleWeChatPhone, which either logs in directly or opens
 * WeChatBindPhoneActivity; a successful login stores the token, posts a login event, binds push
 * and closes the screen.
 */
package com.quabeza.paopao.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.regex.Matcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.constant.AppConstants;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.entity.PersonInfo;
import com.quabeza.paopao.entity.WeChatBindPhoneResq;
import com.quabeza.paopao.entity.WeChatPhoneBean;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.mvp.contract.LoginContract;
import com.quabeza.paopao.mvp.presenter.RegisterPresenter;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.GetSmsReqs;
import com.quabeza.paopao.request.JPushReqs;
import com.quabeza.paopao.request.LoginReqs;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.view.BaseDialog;
import com.quabeza.paopao.view.CountDownTime;
import com.quabeza.paopao.view.CustomEditText;
import com.quabeza.paopao.view.CustomTextWatcher;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements LoginContract.View2, CountDownTime.CountDownListener {

    @BindView(R.id.et_forget_phone)
    CustomEditText etRegisterPhone;
    @BindView(R.id.et_forget_captcha)
    CustomEditText etRegisterCaptcha;
    @BindView(R.id.btn_forget_next)
    AppCompatButton btnRegisterNext;
    @BindView(R.id.btn_captcha)
    AppCompatButton btnRegisterCaptcha;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_text)
    AppCompatTextView tvText;
    @BindView(R.id.tv_voice_code)
    AppCompatTextView tvVoiceCode;
    @BindView(R.id.tv_pass_login)
    TextView tvPassLogin;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;


    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy only when it
     * still points at this instance, so an older screen finishing does not wipe a newer one's
     * reference.
     */
    public static RegisterActivity instance;

    private int stage = 1;

    private CountDownTime countDownTimer;
    /**
     * Whether the phone field last fully matched Contacts.pattern; the code watcher reads it so
     * next is enabled only when both fields are valid.
     */
    private boolean phoneValid = false;
    private String phoneNumber;
    private BaseDialog agreementDialog;
    private Gson gson = new Gson();
    /**
     * Filled by setMsgId after an SMS request and sent back in loginWithCaptcha; it stays null
     * until then.
     */
    private String msgId;
    /**
     * Starts true and mirrors cbCheck; when false, tapping next only shows a toast.
     */
    private boolean agreementChecked = true;
    private String wechatCode;

    /**
     * 微信授权之后的广播接收器
     */
    private BroadcastReceiver wechatResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default -1 means a broadcast without a result extra matches no case and is
            // ignored; 0 carries a code to exchange, and -2 shows the cancelled toast.
            int result = intent.getIntExtra("result", -1);
            switch (result) {
                case 0:
                    wechatCode = intent.getStringExtra("code");
                    requestWeChatBind(wechatCode);
                    break;
                case -2:
                    ToastUtils.show(ImApplication.getContext(), "用户取消登录");
                    break;
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        //注册微信结果的广播接收器
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("WECHAT_RESULT_LOGIN");
        // Unregistered in onDestroy, so results are received only while this screen exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(wechatResultReceiver, intentFilter1);

        // 60 000 ms in total with a 1 000 ms step; each step arrives in onTick and the end arrives
        // in onFinish.
        countDownTimer = new CountDownTime(60 * 1000, 1000);
        instance = this;

        // Built once and reused each time the agreement link is tapped.
        agreementDialog = new BaseDialog(RegisterActivity.this, R.style.DialogTheme) {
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

    }

    @Override
    protected void initListener() {
        etRegisterPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Uses matches, not find, so the whole text must fit the pattern and a partly
                // typed number keeps the buttons disabled.
                Matcher matcher = Contacts.pattern.matcher(s);
                if (matcher.matches()) {
                    // 手机号码正确
                    phoneValid = true;
                    // Checks the code field again because a user may type the code before fixing
                    // the phone; without this, next would stay disabled.
                    if (etRegisterCaptcha.getText().length() == 6) {
                        btnRegisterNext.setEnabled(true);
                        btnRegisterNext.setAlpha(1.0f);
                    }
                    // Re-enables send and voice only when the label is one of the two idle texts,
                    // so editing the phone while onTick shows a countdown cannot unlock a second
                    // SMS.
                    if ("获取验证码".equals(btnRegisterCaptcha.getText().toString().trim())
                            || "重新获取".equals(btnRegisterCaptcha.getText().toString().trim())) {
                        btnRegisterCaptcha.setEnabled(true);
                        btnRegisterCaptcha.setAlpha(1.0f);
                        tvVoiceCode.setEnabled(true);
                        tvVoiceCode.setAlpha(1.0f);
                    }
                } else {
                    // A non-matching phone disables send, voice and next together.
                    phoneValid = false;
                    btnRegisterCaptcha.setEnabled(false);
                    btnRegisterCaptcha.setAlpha(0.4f);
                    btnRegisterNext.setEnabled(false);
                    btnRegisterNext.setAlpha(0.4f);
                    tvVoiceCode.setEnabled(false);
                    tvVoiceCode.setAlpha(0.4f);
                }
            }
        });
        etRegisterCaptcha.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Needs exactly 6 characters and a valid phone; for example, 5 digits or a seventh
                // digit disables next again.
                if (etRegisterCaptcha.getText().length() == 6 && phoneValid) {
                    btnRegisterNext.setEnabled(true);
                    btnRegisterNext.setAlpha(1.0f);
                } else {
                    btnRegisterNext.setEnabled(false);
                    btnRegisterNext.setAlpha(0.4f);
                }
            }
        });
        // countDownTimer is created in initView, so this relies on initView having run first.
        countDownTimer.setCountDownListener(this);
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreementChecked = isChecked;
            }
        });

    }

    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }


    /**
     * 发送验证码
     */
    public void sendCaptcha() {
        // Captures the number at send time; loginWithCaptcha uses this value, not the field, so
        // editing the phone after sending does not change the login number.
        phoneNumber = etRegisterPhone.getText().toString().trim();
        // The countdown starts before the request returns, so the send button locks even if the
        // SMS call fails.
        countDownTimer.start();

        GetSmsReqs getSmsReqs = new GetSmsReqs();
        // The same "22" argument goes both to RequestSigner.sign and to sendSms.
        getSmsReqs.setMobile(phoneNumber);
        ((RegisterPresenter) mPresenter).sendSms(RequestSigner.sign(gson.toJson(getSmsReqs), "22"), "22");
    }

    @Override
    public void showToast(String msg, int code) {
        ToastUtils.show(ImApplication.getContext(), msg);
    }

    @OnClick({R.id.btn_captcha, R.id.btn_forget_next, R.id.iv_back, R.id.tv_agreement, R.id.tv_pass_login,
            R.id.img_wechat_login,R.id.tv_voice_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_captcha:
                sendCaptcha();
                break;
            case R.id.btn_forget_next:
                // The agreement is checked only here, because next is enabled purely on phone and
                // code validity.
                if (!agreementChecked) {
                    ToastUtils.show(ImApplication.getContext(), "请同意示例平台用户协议");
                    return;
                }
                loginWithCaptcha();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_agreement:
                agreementDialog.show();
                break;
            case R.id.tv_pass_login:
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                // Finishing after starting LoginActivity takes this screen off the back stack.
                finish();
                break;
            case R.id.img_wechat_login:
                startWeChatLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 微信授权登录
     */
    private void startWeChatLogin() {
        // Only sends the request; the outcome is handled by wechatResultReceiver on the
        // WECHAT_RESULT_LOGIN action.
        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        request.state = "app_shili_test";
        ImApplication.iwxapi.sendReq(request);
    }

    /**
     * 微信登录请求（微信绑定手机）
     */
    private void requestWeChatBind(String code) {
        // Sends the authorization code taken from the broadcast; the reply is handled in
        // handleWeChatPhone.
        WeChatBindPhoneResq weChatBindPhoneResq = new WeChatBindPhoneResq();
        weChatBindPhoneResq.setCode(code);
        ((RegisterPresenter) mPresenter).weChatBind(RequestSigner.sign(gson.toJson(weChatBindPhoneResq), "22"), "22");
    }


    /**
     * 微信登录请求之后返回的绑定信息
     */
    @Override
    public void handleWeChatPhone(WeChatPhoneBean weChatPhoneBean) {
        // An empty or null bind flag ends handling silently, with no toast or navigation.
        if (TextUtils.isEmpty(weChatPhoneBean.getBindedWeChat())) {
            return;
        }
        String bindedWeChat = weChatPhoneBean.getBindedWeChat();
        String nickName = weChatPhoneBean.getNickName();
        String userImg = weChatPhoneBean.getUserImg();
        String weChatId = weChatPhoneBean.getWeChatId();
        String unionid = weChatPhoneBean.getUnionid();
        // Only the exact string "1" counts as bound; any other non-empty value opens the binding
        // screen with every field plus openId, and this screen finishes.
        if ("1".equals(bindedWeChat)) {
            //已绑定手机,直接登录
            loginWithWeChat(unionid, bindedWeChat, nickName, userImg, weChatId);
        } else {
            Intent intent = new Intent(this, WeChatBindPhoneActivity.class);
            intent.putExtra("unionid", unionid);
            intent.putExtra("isBinding", bindedWeChat);
            intent.putExtra("nickName", nickName);
            intent.putExtra("userIcon", userImg);
            intent.putExtra("weChatId", weChatId);
            intent.putExtra("openId", weChatPhoneBean.getOpenId());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }


    /**
     * 登录（验证码）
     */
    public void loginWithCaptcha() {
        // Location values come from whatever SPUtil last stored, and authenType "2" differs from
        // the "1" set by loginWithWeChat.
        LoginReqs loginReqs = new LoginReqs();
        loginReqs.setCityCode(SPUtil.getInstance().getString("cityCode"));
        loginReqs.setLongitude(SPUtil.getInstance().getString("longitude"));
        loginReqs.setLatitude(SPUtil.getInstance().getString("latitude"));
        loginReqs.setSourceType("1");
        loginReqs.setAuthenType("2");
        // msgId and phoneNumber are set only after sendCaptcha and its response; before that they
        // are null, and Gson leaves null fields out of the JSON by default.
        loginReqs.setMsgId(msgId);
        loginReqs.setDynamicCode(etRegisterCaptcha.getText().toString().trim());
        loginReqs.setMobile(phoneNumber);
        String json = gson.toJson(loginReqs);
        LogUtils.log("vvvvv", RequestSigner.sign(json, "1"));
        ((RegisterPresenter) mPresenter).login("1", RequestSigner.sign(json, "1"));
    }


    /**
     * 登录（微信，注册）
     */
    public void loginWithWeChat(String code, String bindedWeChat, String nickName, String userIcon, String weChatId) {
        // Builds the same request shape as loginWithCaptcha but with authenType "1" and the WeChat
        // profile fields instead of mobile, msgId and code.
        LoginReqs loginReqs = new LoginReqs();
        loginReqs.setCityCode(SPUtil.getInstance().getString("cityCode"));
        loginReqs.setLongitude(SPUtil.getInstance().getString("longitude"));
        loginReqs.setLatitude(SPUtil.getInstance().getString("latitude"));
        loginReqs.setSourceType("1");
        loginReqs.setAuthenType("1");
        loginReqs.setWxCode(code);
        loginReqs.setBindedWeChat(bindedWeChat);
        loginReqs.setNickName(nickName);
        loginReqs.setUserImg(userIcon);
        loginReqs.setWeChatId(weChatId);
        String json = gson.toJson(loginReqs);
        ((RegisterPresenter) mPresenter).login("1", RequestSigner.sign(json, "1"));
    }


    @Override
    public void onLoginSuccess(PersonInfo personInfo) {
        // The token is stored in SPUtil and ImApplication before bindJPush, which reads it back
        // through ImApplication.getToken().
        SPUtil.getInstance().put("token", personInfo.getToken());
        ImApplication.setToken(personInfo.getToken());
        EventBus.getDefault().post(new LoginStateEvent(true));
        ToastUtils.show(ImApplication.getContext(), "登录成功");
        bindJPush();
        finish();
    }

    /**
     * 极光绑定
     */
    private void bindJPush() {
        // Push binding is skipped when either the token or AppConstants.registrationId is empty.
        if (!TextUtils.isEmpty(ImApplication.getToken()) && !TextUtils.isEmpty(AppConstants.registrationId)) {
            // Resumes push delivery, then sends the registration id and token to the server
            // through the presenter.
            JPushInterface.resumePush(ImApplication.getContext());
            JPushReqs jPushReqs = new JPushReqs();
            jPushReqs.setRegistrationId(AppConstants.registrationId);
            jPushReqs.setToken(ImApplication.getToken());
            jPushReqs.setIntegrateCrm("1");
            jPushReqs.setStatus("1");
            jPushReqs.setType("2");
            String json = RequestSigner.sign(new Gson().toJson(jPushReqs), "22");
            ((RegisterPresenter) mPresenter).registerJPush(json, "22");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disables send and voice on every tick, so nothing can leave them enabled mid-countdown.
        btnRegisterCaptcha.setEnabled(false);
        btnRegisterCaptcha.setAlpha(0.4f);
        // Integer division drops the remainder; for example, 45 300 ms left shows as 45秒后重发.
        btnRegisterCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
        tvVoiceCode.setEnabled(false);
        tvVoiceCode.setAlpha(0.4f);
    }

    @Override
    public void onFinish() {
        // Restores both controls and sets the label to 重新获取, one of the two texts the phone
        // watcher treats as idle.
        btnRegisterCaptcha.setEnabled(true);
        btnRegisterCaptcha.setAlpha(1.0f);
        btnRegisterCaptcha.setText("重新获取");
        tvVoiceCode.setEnabled(true);
        tvVoiceCode.setAlpha(1.0f);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views of a destroyed screen.
        countDownTimer.cancel();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatResultReceiver);
        if (instance == this) {
            instance = null;
        }
    }
}
