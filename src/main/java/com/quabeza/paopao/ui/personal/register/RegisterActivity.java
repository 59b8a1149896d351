/*
 * Drives one phone-verification screen that serves both sign-up and phone binding; the launching
 * Intent's integer flags pick the mode (1 or 2). Typing a number that matches Constants.pattern
 * unlocks the text-code and voice-code actions. Pressing either first sends the number and token
 * to the server, encoded, through the presenter's checkPhone, and the reply code handled in
 * onSucce decides whether SMSSDK is then asked for a code. SMSSDK results reach the registered
 * EventHandler and are moved to the UI thread, and a successful code submission opens
 * PasswordActivity. A CountDownTime feeds the resend countdown through onTick and onFinish, and
 * both the timer and the handler are released in onDestroy.
 */
package com.quabeza.paopao.ui.personal.register;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.OnSendMessageHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.request.CheckPhoneReqs;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.RegisterResp;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.view.BaseDialog;
import com.quabeza.paopao.view.CountDownTime;
import com.quabeza.paopao.view.CustomEditText;

import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View, CountDownTime.CountDownListener {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.et_forget_phone)
    CustomEditText etRegisterPhone;
    @BindView(R.id.btn_captcha)
    AppCompatButton btnRegisterCaptcha;
    @BindView(R.id.et_forget_captcha)
    CustomEditText etRegisterCaptcha;
    @BindView(R.id.btn_forget_next)
    AppCompatButton btnRegisterNext;
    @BindView(R.id.icon_error_phone)
    AppCompatImageView iconErrorPhone;
    @BindView(R.id.tv_text)
    AppCompatTextView tvText;
    @BindView(R.id.tv_voice_code)
    AppCompatTextView tvVoiceCode;
    /**
     * Agreement dialog, built in initView and shown only from the tv_agreement click.
     */
    private BaseDialog baseDialog;
    /**
     * Resend countdown: created in initView, wired to this activity's onTick/onFinish in
     * initListener, started by the code request paths.
     */
    private CountDownTime mTime;
    /**
     * Mode value handed to PasswordActivity through the Intent flags slot, the same slot this
     * screen reads its own mode from.
     */
    private int REGISTER = 1;
    /**
     * Written by the phone watcher and read by the captcha watcher, so Next is enabled only when
     * both fields are valid, whichever field was edited last.
     */
    private boolean phoneIsReady = false;
    private Gson gson = new Gson();
    /**
     * Re-read from the phone field in selectMember, getCode and validateCode, so later requests
     * use whatever the field holds at that moment.
     */
    private String phoneNumber;
    private String code;
    /**
     * Screen mode: 1 means register, 2 means bind phone; any other value leaves the title texts
     * unset and makes reply code 9005 a no-op.
     */
    private int flags;
    /**
     * Taken from the "token" extra; getStringExtra yields null when the extra is absent, and the
     * value is both sent in the phone check and forwarded to PasswordActivity.
     */
    private String token;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // 60 * 1000 = 60000 ms in total, ticking every 1000 ms, which gives the "N秒后重新获取"
        // countdown label.
        mTime = new CountDownTime(60 * 1000, 1000);
        flags = getIntent().getFlags();
        token = getIntent().getStringExtra("token");
        switch (flags) {
            case 1:
                tvTitle.setText("注册");
                tvText.setText("完成注册代表默认同意");
                break;
            case 2:
                tvTitle.setText("绑定手机");
                tvText.setText("完成绑定手机代表默认同意");
                break;
        }

        // Anonymous subclass supplies the agreement layout plus the two fixed ints that BaseDialog
        // asks for.
        baseDialog = new BaseDialog(this, R.style.DialogTheme) {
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
        // Must be registered before any SMSSDK request so that results reach afterEvent; it is
        // unregistered in onDestroy.
        SMSSDK.registerEventHandler(handler);
    }

    @Override
    protected void initListener() {
        etRegisterPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The validity icon is shown on every edit and hidden again at the end of this
                // method once the field is empty.
                iconErrorPhone.setVisibility(View.VISIBLE);
                Matcher matcher = Constants.pattern.matcher(s);
                if (matcher.matches()) {
                    phoneIsReady = true;
                    iconErrorPhone.setImageResource(R.mipmap.icon_phone_true);
                    // Next additionally requires a captcha of exactly 4 characters, the same rule
                    // the captcha watcher applies.
                    if (etRegisterCaptcha.getText().length() == 4) {
                        btnRegisterNext.setEnabled(true);
                        btnRegisterNext.setAlpha(1);
                    }
                    // The code buttons come back only when the label reads "发送验证码" or the "重新获取"
                    // set by onFinish; during a countdown the label is "N秒后重新获取", so editing the
                    // number cannot re-enable them early.
                    if ("发送验证码".equals(btnRegisterCaptcha.getText()) || "重新获取".equals(btnRegisterCaptcha.getText())) {
                        btnRegisterCaptcha.setEnabled(true);
                        btnRegisterCaptcha.setAlpha(1);
                        tvVoiceCode.setEnabled(true);
                        tvVoiceCode.setAlpha(1);
                    }
                } else {
                    // An invalid number disables all three actions and dims them to 0.4 alpha,
                    // whatever the countdown state.
                    phoneIsReady = false;
                    iconErrorPhone.setImageResource(R.mipmap.icon_phone_false);
                    btnRegisterCaptcha.setEnabled(false);
                    btnRegisterCaptcha.setAlpha((float) 0.4);
                    btnRegisterNext.setEnabled(false);
                    btnRegisterNext.setAlpha((float) 0.4);
                    tvVoiceCode.setEnabled(false);
                    tvVoiceCode.setAlpha((float) 0.4);

                }
                if (s.length() == 0) {
                    iconErrorPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        etRegisterCaptcha.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Reads the field rather than s; both refer to the same text here, and the check
                // is re-run on every change.
                if (etRegisterCaptcha.getText().length() == 4 && phoneIsReady) {
                    btnRegisterNext.setEnabled(true);
                    btnRegisterNext.setAlpha(1);
                } else {
                    btnRegisterNext.setEnabled(false);
                    btnRegisterNext.setAlpha(0.4f);
                }
            }
        });

        mTime.setCountDownListener(this);

    }

    @Override
    protected RegisterPresenter onCreatePresenter() {
        return new RegisterPresenter(this);
    }

    private EventHandler handler = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            // afterEvent results are posted with runOnUiThread so that the view and toast calls
            // run on the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (result == SMSSDK.RESULT_COMPLETE) {//回调完成
                        // Only a successful code submission moves the flow forward; the two
                        // code-request events just confirm with a toast.
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            validatedSucceed();
                        } else if (event == SMSSDK.EVENT_GET_VOICE_VERIFY_CODE) {
                            showToats("获取验证码成功");
                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            showToats("获取验证码成功");
                        }
                    } else {
                        // On failure, data is cast to Throwable and its message is parsed as JSON
                        // for "description". If the message is not JSON, a generic failure toast
                        // appears.
                        Throwable throwable = (Throwable) data;
                        throwable.printStackTrace();
                        try {
                            String msg = new JSONObject(throwable.getMessage()).optString("description");
                            showToats(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToats("验证码请求失败，请重试");
                        }

                    }
                }
            });
        }
    };

    @Override
    public void showToats(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hidenProgress() {

    }

    @Override
    public void register() {

    }

    @Override
    public void selectMember() {
        // Trimmed number plus token become CheckPhoneReqs JSON, which is encoded with DeCodeUtil
        // under "1" and sent with type "1"; the reply comes back asynchronously in onSucce.
        phoneNumber = etRegisterPhone.getText().toString().trim();
        CheckPhoneReqs checkPhoneReqs = new CheckPhoneReqs(phoneNumber, token);
        String json = gson.toJson(checkPhoneReqs);
        mPresenter.checkPhone("1", DeCodeUtil.encode(json, "1"));

    }

    /**
     * Which code to request once the phone check passes: 1 for text, 2 for voice; it is set by the
     * click handler before selectMember, and the default 0 takes the voice path.
     */
    private int getCodeType;

    @Override
    public void getCode() {
        phoneNumber = etRegisterPhone.getText().toString().trim();
        // The text path starts the countdown right away, while the voice path starts it only after
        // the user confirms the dialog.
        if (getCodeType == 1) {
            getVerificationCode();
            mTime.start();
        } else {
            getVoiceCode();

        }
    }

    private void getVerificationCode() {
        SMSSDK.getVerificationCode("86", phoneNumber, "832454", new OnSendMessageHandler() {
            @Override
            public boolean onSendMessage(String s, String s1) {
                return false;
            }
        });
    }

    /**
     * 获取语音验证码
     */

    private void getVoiceCode() {

        // Confirmation dialog: Cancel just dismisses it with no timer and no request, and OK
        // starts the countdown and asks SMSSDK for a voice code.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("语音验证码")
                .setMessage("确定要获取语音验证码吗？").
                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTime.start();
                                SMSSDK.getVoiceVerifyCode("86", phoneNumber);
                            }
                        });
        dialog.show();

    }


    @Override
    public void validateCode() {
        phoneNumber = etRegisterPhone.getText().toString().trim();
        code = etRegisterCaptcha.getText().toString().trim();
        // The result comes back later through handler as EVENT_SUBMIT_VERIFICATION_CODE, not from
        // this call.
        SMSSDK.submitVerificationCode("86", phoneNumber, code);
    }

    /**
     * The suppression is needed because REGISTER, a plain int, is passed to setFlags, which
     * expects Intent flag constants.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void validatedSucceed() {
        Toast.makeText(ImApplication.getContext(), "验证成功,请前往设置密码", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, PasswordActivity.class);
        intent.setFlags(REGISTER);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("token", token);
        startActivity(intent);
        // Finishing here means Back from PasswordActivity does not return to this screen.
        finish();

    }

    @Override
    public void onSucceed(RegisterResp data) {
    }

    @Override
    public void onSucce(DataResp data) {
        // Server reply to the phone check: 1000 proceeds to request a code, 0 and 1001 report
        // failure, 9008 means the number is bound to another account, and any other code gives no
        // feedback.
        switch (data.getCode()) {
            case 1000:
                getCode();
                break;
            case 0:
            case 1001:
                showToats("手机号验证失败，请重试");
                break;


            case 9008:
                showToats("该手机号已与其他账号绑定");
                break;
            //9005是表示此手机号已被注册或绑定
            case 9005:
                // In register mode an existing number is refused, but in bind mode it is
                // acceptable, so the code request goes ahead; for text codes getCode also starts
                // the timer itself.
                switch (flags) {
                    case 1:
                        showToats("该手机号已注册");
                        break;
                    case 2:
                        if (getCodeType == 1) {
                            mTime.start();
                        }
                        getCode();
                        break;
                }
                break;
        }
    }

    @Override
    public void onChangePasswordSuccess(String token) {

    }

    @Override
    public void forget() {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Cancelling stops timer callbacks from touching views after destroy, and unregistering pairs
     * with initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTime.cancel();
        SMSSDK.unregisterEventHandler(handler);
    }

    @OnClick({R.id.btn_captcha, R.id.btn_forget_next, R.id.iv_back, R.id.tv_agreement, R.id.tv_voice_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_captcha:
                // getCodeType has to be set before selectMember because onSucce reads it later,
                // when the asynchronous check returns.
                getCodeType = 1;
                selectMember();
                break;
            case R.id.btn_forget_next:
                validateCode();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_agreement:
                baseDialog.show();
                break;
            case R.id.tv_voice_code:
                getCodeType = 2;
                selectMember();
                break;
        }
    }

    /**
     * Integer division truncates, so 45500 ms remaining shows "45秒后重新获取".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        btnRegisterCaptcha.setEnabled(false);
        btnRegisterCaptcha.setAlpha((float) 0.4);
        btnRegisterCaptcha.setText(millisUntilFinished / 1000 + "秒后重新获取");
        tvVoiceCode.setEnabled(false);
        tvVoiceCode.setAlpha((float) 0.4);
    }

    /**
     * The captcha button comes back labelled "重新获取", which the phone watcher recognises; the voice
     * link stays dimmed here until the next phone edit re-enables it.
     */
    @Override
    public void onFinish() {
        btnRegisterCaptcha.setEnabled(true);
        btnRegisterCaptcha.setAlpha(1);
        btnRegisterCaptcha.setText("重新获取");
        tvVoiceCode.setEnabled(false);
        tvVoiceCode.setAlpha((float) 0.4);
    }


}
