/*
 * Drives the phone-verification step that comes before setting a password. The phone field's
 * watcher checks the number against Contacts.pattern and enables the captcha button; a click signs
 * and sends a phone check, and the presenter's success callback then requests the SMS and starts a
 * 60-second countdown that keeps resend disabled. The presenter hands back a message id, kept in
 * msgId, which verifySmsCode sends with the typed code. A result of "1" opens PasswordActivity
 * with the phone number. The phoneValid flag is shared by the two text watchers, so the next
 * button unlocks only when both fields pass.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.entity.VerifySmsBean;
import com.quabeza.paopao.mvp.contract.SmsContract;
import com.quabeza.paopao.mvp.presenter.SmsPresenter;
import com.quabeza.paopao.utils.CaptchaCountDown;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.bean.request.CheckPhoneReqs;
import com.quabeza.paopao.request.GetSmsReqs;
import com.quabeza.paopao.request.VerifySmsReqs;
import com.quabeza.paopao.view.CustomEditText;
import com.quabeza.paopao.view.CustomTextWatcher;

public class ForgetPwActivity extends BaseActivity implements SmsContract.SmsView, CaptchaCountDown.CountDownListener {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et_forget_phone)
    CustomEditText etForgetPhone;
    @BindView(R.id.et_forget_captcha)
    CustomEditText etForgetCaptcha;
    @BindView(R.id.btn_captcha)
    AppCompatButton btnForgetCaptcha;
    @BindView(R.id.btn_forget_next)
    AppCompatButton btnForgetNext;
    @BindView(R.id.tv_voice_code)
    AppCompatTextView tvVoiceCode;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    /**
     * Set by the phone watcher and read by the captcha watcher, so the captcha field alone can
     * never enable the next button.
     */
    private boolean phoneValid = false;
    private Gson gson = new Gson();
    /**
     * Created in initView and given its listener in initListener; initView must have run first, or
     * setListener hits a null field.
     */
    private CaptchaCountDown countDownTimer;

    /**
     * Filled only by onSmsIdReceived, so it is null until the presenter reports an id, and
     * verifySmsCode sends whatever value it holds.
     */
    private String msgId;
    private String captcha;
    private String phoneNumber;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // 60000 ms in total with 1000 ms ticks gives a 60-second resend lock, which
        // onCountdownTick shows as a seconds label.
        countDownTimer = new CaptchaCountDown(60000L, 1000L);
    }

    @Override
    protected void initData() {
        // The intent flags act as a mode: 1 gives the title "找回密码" (recover password) and 0 gives
        // "设置密码" (set password); any other value leaves the layout's own title.
        int intent = getIntent().getFlags();
        if (intent == 1) {
            tvTitle.setText("找回密码");
        } else if (intent == 0) {
            tvTitle.setText("设置密码");
        }

    }

    @Override
    protected void initListener() {
        etForgetPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (Contacts.pattern.matcher(s).matches()) {
                    phoneValid = true;
                    // Re-enable only while the button shows its initial or resend label. During the
                    // countdown the label is "N秒后重发", so typing cannot unlock resend early.
                    String label = btnForgetCaptcha.getText().toString().trim();
                    if ("获取验证码".equals(label) || "重新获取".equals(label)) {
                        btnForgetCaptcha.setEnabled(true);
                        btnForgetCaptcha.setAlpha(1);

                        tvVoiceCode.setEnabled(true);
                        tvVoiceCode.setAlpha(1);
                    }
                } else {
                    // An invalid number disables all three controls, next included, even if the
                    // captcha already holds six characters; the captcha watcher re-checks only
                    // when the captcha text changes.
                    phoneValid = false;
                    btnForgetCaptcha.setEnabled(false);
                    btnForgetCaptcha.setAlpha(0.4f);

                    btnForgetNext.setEnabled(false);
                    btnForgetNext.setAlpha(0.4f);

                    tvVoiceCode.setEnabled(false);
                    tvVoiceCode.setAlpha(0.4f);
                }
            }
        });

        etForgetCaptcha.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Only the length is checked here, so with phoneValid true any six characters
                // enable next.
                if (etForgetCaptcha.getText().length() == 6 && phoneValid) {
                    btnForgetNext.setEnabled(true);
                    btnForgetNext.setAlpha(1);
                } else {
                    btnForgetNext.setEnabled(false);
                    btnForgetNext.setAlpha(0.4f);
                }
            }
        });
        countDownTimer.setListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    protected SmsPresenter createPresenter() {
        return new SmsPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_captcha, R.id.btn_forget_next, R.id.tv_voice_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_captcha:
                checkPhone();
                break;
            case R.id.btn_forget_next:
                verifySmsCode();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the countdown callbacks no longer update this screen's views after it
        // is destroyed.
        countDownTimer.cancel();
    }

    // 校验手机号
    public void checkPhone() {
        // Kept in the field for the later steps; the request JSON is signed with "1", and the same
        // "1" goes to the presenter beside the signature.
        phoneNumber = etForgetPhone.getText().toString().trim();
        CheckPhoneReqs checkPhoneReqs = new CheckPhoneReqs();
        checkPhoneReqs.setMobile(phoneNumber);
        String sign = RequestSigner.sign(gson.toJson(checkPhoneReqs), "1");
        ((SmsPresenter) mPresenter).checkPhone("1", sign);
    }

    @Override
    public void onCheckPhoneSuccess() {
        // The SMS is requested only after the phone check succeeds, so this is the only path that
        // starts the countdown.
        sendSmsCode();
    }

    // 发送短信验证码
    public void sendSmsCode() {
        // Read again from the field rather than reused from checkPhone, so the SMS goes to the
        // field's current text.
        phoneNumber = etForgetPhone.getText().toString().trim();
        requestSmsCode();
        // Started as soon as the request is handed to the presenter, not when a reply arrives, so
        // a send that fails still locks resend for 60 seconds.
        countDownTimer.start();
    }

    private void requestSmsCode() {
        GetSmsReqs getSmsReqs = new GetSmsReqs();
        getSmsReqs.setMobile(phoneNumber);
        ((SmsPresenter) mPresenter).getSms(RequestSigner.sign(gson.toJson(getSmsReqs), "22"), "22");
    }

    @Override
    public void onSmsIdReceived(String msgId) {
        this.msgId = msgId;
    }

    // 验证接收到的验证码
    public void verifySmsCode() {
        // Taken from the field at verify time; this is the value later passed to PasswordActivity.
        phoneNumber = etForgetPhone.getText().toString().trim();
        captcha = etForgetCaptcha.getText().toString().trim();
        VerifySmsReqs verifySmsReqs = new VerifySmsReqs();
        verifySmsReqs.setDynamicCode(captcha);
        verifySmsReqs.setMsgId(msgId);
        ((SmsPresenter) mPresenter).verifySms(RequestSigner.sign(gson.toJson(verifySmsReqs), "22"), "22");
    }

    @Override
    public void onVerifySmsResult(VerifySmsBean verifySmsBean) {
        // Only the string "1" counts as success; any other result, null included, shows the
        // wrong-code toast, because "1".equals(null) is false.
        if ("1".equals(verifySmsBean.getResult())) {
            ToastUtils.show(this, "验证成功,请前往设置密码");
            Intent intent = new Intent(this, PasswordActivity.class);
            intent.putExtra("phoneNumber", phoneNumber);
            // Passes mode 2 through the intent flags, the same channel initData reads 0 and 1 from
            // here; finish then drops this screen so back does not return to it.
            intent.setFlags(2);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(this, "验证码错误");
        }
    }

    @Override
    public void onCountdownTick(long millisLeft) {
        btnForgetCaptcha.setEnabled(false);
        btnForgetCaptcha.setAlpha(0.4f);
        // Integer division truncates, e.g. 59400 ms shows "59秒后重发"; this label is what the phone
        // watcher checks before it re-enables the button.
        btnForgetCaptcha.setText(millisLeft / 1000L + "秒后重发");
        tvVoiceCode.setEnabled(false);
        tvVoiceCode.setAlpha(0.4f);
    }

    @Override
    public void onCountdownFinish() {
        btnForgetCaptcha.setEnabled(true);
        btnForgetCaptcha.setAlpha(1);
        // "重新获取" is one of the two labels the phone watcher accepts, so after the countdown,
        // editing a valid number keeps the button enabled.
        btnForgetCaptcha.setText("重新获取");
        tvVoiceCode.setEnabled(true);
        tvVoiceCode.setAlpha(1);
    }
}
