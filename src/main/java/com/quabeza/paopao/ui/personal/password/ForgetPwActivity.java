/*
 * Runs the forgot-password flow for a phone number plus a 4-character code. Text watchers enable
 * the code buttons and the next button only while the input allows it. An SMS or voice press first
 * asks ForgetPWPresenter to check the phone; on onSucceed, getCode asks SMSSDK for the code and
 * starts a 60-second CountDownTime whose ticks lock the buttons. Next submits the code to SMSSDK,
 * and the registered EventHandler reports the result on the UI thread; a verified code opens
 * PasswordActivity with the phone number. The handler is registered in initData and unregistered
 * in onDestroy, where the countdown is also cancelled.
 */
package com.quabeza.paopao.ui.personal.password;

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
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.ui.personal.password.mvp.ForgetPWContract;
import com.quabeza.paopao.ui.personal.password.mvp.ForgetPWPresenter;
import com.quabeza.paopao.ui.personal.register.PasswordActivity;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.view.CountDownTime;
import com.quabeza.paopao.view.CustomEditText;

import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwActivity extends BaseActivity<ForgetPWPresenter> implements ForgetPWContract.View, CountDownTime.CountDownListener {

    /**
     * Passed as the Intent flags value when validatedSucceed opens PasswordActivity.
     */
    private static final int FORGET = 2;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et_forget_phone)
    CustomEditText etForgetPhone;
    @BindView(R.id.et_forget_captcha)
    CustomEditText etForgetCaptcha;
    @BindView(R.id.btn_forget_next)
    AppCompatButton btnForgetNext;
    @BindView(R.id.icon_error_phone)
    AppCompatImageView iconErrorPhone;
    @BindView(R.id.btn_captcha)
    AppCompatButton btnForgetCaptcha;
    @BindView(R.id.tv_voice_code)
    AppCompatTextView tvVoiceCode;
    /**
     * True only while the phone text matches Constants.pattern. The captcha watcher reads it, so
     * next needs both a valid phone and a 4-character code.
     */
    private boolean phoneIsReady = false;
    private String code;

    private CountDownTime mTime;
    private Gson gson = new Gson();
    //1，获取短信验证码，2，获取语音验证码
    private int getCodeType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        // 60000 ms in total with 1000 ms ticks. onTick shows whole seconds by integer division, so
        // 45200 ms left shows 45.
        mTime = new CountDownTime(60000, 1000);
    }

    @Override
    protected void initData() {
        SMSSDK.registerEventHandler(handler);
    }

    @Override
    protected void initListener() {
        etForgetPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The icon is shown on every change. It is hidden again below if the field has
                // become empty.
                iconErrorPhone.setVisibility(View.VISIBLE);
                Matcher matcher = Constants.pattern.matcher(s);
                if (matcher.matches()) {
                    phoneIsReady = true;
                    iconErrorPhone.setImageResource(R.mipmap.icon_phone_true);
                    // Next is enabled here only if the code already has 4 characters. The captcha
                    // watcher repeats this check from its own side.
                    if (etForgetCaptcha.getText().length() == 4) {
                        btnForgetNext.setEnabled(true);
                        btnForgetNext.setAlpha(1f);
                    }
                    // The code buttons come back only when the label is the initial one or the one
                    // onFinish sets. During a countdown the label shows seconds, so typing a valid
                    // number does not unlock them early.
                    if ("发送验证码".equals(btnForgetCaptcha.getText()) || "重新获取".equals(btnForgetCaptcha.getText())) {
                        btnForgetCaptcha.setEnabled(true);
                        btnForgetCaptcha.setAlpha(1f);
                        tvVoiceCode.setEnabled(true);
                        tvVoiceCode.setAlpha(1f);
                    }
                } else {
                    phoneIsReady = false;
                    iconErrorPhone.setImageResource(R.mipmap.icon_phone_false);
                    btnForgetCaptcha.setEnabled(false);
                    btnForgetCaptcha.setAlpha(0.4f);
                    btnForgetNext.setEnabled(false);
                    btnForgetNext.setAlpha(0.4f);
                    tvVoiceCode.setEnabled(false);
                    tvVoiceCode.setAlpha(0.4f);
                }
                // This runs after the branch above, so it only hides the icon and leaves the
                // button states set there.
                if (s.length() == 0) {
                    iconErrorPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        etForgetCaptcha.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Both conditions must hold: a 3-character code, or a 4-character code with an
                // invalid phone, keeps next disabled.
                if (etForgetCaptcha.getText().length() == 4 && phoneIsReady) {
                    btnForgetNext.setEnabled(true);
                    btnForgetNext.setAlpha(1f);
                } else {
                    btnForgetNext.setEnabled(false);
                    btnForgetNext.setAlpha(0.4f);
                }
            }
        });

        // Registered after initView has created mTime, which this line depends on.
        mTime.setCountDownListener(this);
    }

    @Override
    protected ForgetPWPresenter onCreatePresenter() {
        return new ForgetPWPresenter(this);
    }


    @OnClick({R.id.iv_back, R.id.btn_captcha, R.id.btn_forget_next, R.id.tv_voice_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_captcha:
                //短信验证码
                getCodeType = 1;
                // selectMember only starts the phone check. The code request waits for the
                // presenter's onSucceed, which then reads getCodeType.
                selectMember();
                break;
            case R.id.tv_voice_code:
                //语音验证码
                getCodeType = 2;
                selectMember();
                break;
            case R.id.btn_forget_next:
                // Submits whatever the captcha field holds. The button can only be pressed when
                // that is 4 characters and the phone is valid.
                validateCode();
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
        //销毁倒计时
        mTime.cancel();
        // Unregistering matches the registration in initData, so the handler stops getting SDK
        // events once the activity is destroyed.
        SMSSDK.unregisterEventHandler(handler);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hidenProgress() {

    }

    /********************************短信接口类*********************************/

    private String phoneNumber;
    /**
     * SMSSDK reports results here. Everything is posted with runOnUiThread so the toasts and
     * navigation run on the UI thread.
     */
    private EventHandler handler = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
//根据event，result结果，显示不同的内容
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (result == -1) {
//回调完成
                        if (event == 3) {
//提交验证码成功,如果验证码正确的话，就可以进行下一步财操作了
                            validatedSucceed();

                        } else if (event == 2) {
//获取验证码成功
                            getCodeSucceed();
                        } else if (event == 8) {
//获取语音验证码成功
                            getCodeSucceed();
                        }
                    } else {
//回调失败


                        //这里需要解析回调失败后的返回信息

                        ((Throwable) data).printStackTrace();
                        // On failure, data is cast to Throwable and its message is parsed as JSON,
                        // and the "description" value is shown. If that key is absent, optString
                        // yields an empty string, which is shown as is.
                        try {

                            JSONObject jsonObject = new JSONObject(((Throwable) data).getMessage());

                            String des = jsonObject.optString("description");

                            onError(des);
                        } catch (JSONException e) {

                            e.printStackTrace();
                            // Used when the failure message is not valid JSON.
                            onError("验证码请求失败，请重试");

                        }

                    }
                }
            });
        }

    };

    /**************************网络请求******************************/
    @Override
    public void selectMember() {
        // The phone is re-read and trimmed on each press, so the number checked is whatever the
        // field holds right now.
        phoneNumber = etForgetPhone.getText().toString().trim();
        CheckPhoneReqs requestBody = new CheckPhoneReqs();
        requestBody.setUserPhone(phoneNumber);
        String json = gson.toJson(requestBody);
        // The request JSON is encoded with "1", and the same "1" goes to checkPhone next to the
        // encoded text.
        String sign = DeCodeUtil.encode(json, "1");
        mPresenter.checkPhone("1", sign);
    }

    @Override
    public void getCode() {
        phoneNumber = etForgetPhone.getText().toString().trim();
        // Type 1 requests an SMS and starts the countdown at once. Any other value, including the
        // default 0, takes the voice path, where the countdown starts only after the dialog is
        // confirmed.
        if (getCodeType == 1) {
            //短信验证码
            getVerificationCode();
            mTime.start();
        } else {
            //语音验证码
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
        // Cancelling just dismisses the dialog, so no voice request is sent and no countdown
        // starts.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle("语音验证码").setMessage("确定要获取语音验证码吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
//获取语音验证码
                        mTime.start();
                        // The countdown starts before the request, so the buttons stay locked even
                        // if the request fails. That failure arrives through the handler's
                        // onError.
                        SMSSDK.getVoiceVerifyCode("86", phoneNumber);
                    }
                });
        dialog.show();
    }

    @Override
    public void getCodeSucceed() {
        Toast.makeText(ImApplication.getContext(), "获取验证码成功", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void validateCode() {
        phoneNumber = etForgetPhone.getText().toString().trim();
        code = etForgetCaptcha.getText().toString().trim();
        // The result comes back asynchronously through the handler, and a success event leads to
        // validatedSucceed.
        SMSSDK.submitVerificationCode("86", phoneNumber, code);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void validatedSucceed() {
        Toast.makeText(ImApplication.getContext(), "验证成功,请前往设置密码", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, PasswordActivity.class);
        // PasswordActivity gets the verified number under the "phoneNumber" extra.
        intent.putExtra("phoneNumber",phoneNumber);
        intent.setFlags(FORGET);
        startActivity(intent);
        // Finishing here means going back from PasswordActivity skips this screen.
        finish();
    }


    @Override
    public void onSucceed() {
        // The presenter calls this after the phone check passes, and it continues with the code
        // request chosen earlier.
        getCode();
    }

    @Override
    public void onError(String errro) {
        Toast.makeText(ImApplication.getContext(), errro, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick disables both code controls again and rewrites the label, for example to
        // "45秒后重新获取" with 45200 ms left.
        btnForgetCaptcha.setEnabled(false);
        btnForgetCaptcha.setAlpha(0.4f);
        btnForgetCaptcha.setText((millisUntilFinished / 1000) + "秒后重新获取");
        tvVoiceCode.setEnabled(false);
        tvVoiceCode.setAlpha(0.4f);


    }

    @Override
    public void onFinish() {
        // Sets "重新获取", one of the two labels the phone watcher accepts when it later unlocks the
        // code buttons.
        btnForgetCaptcha.setEnabled(true);
        btnForgetCaptcha.setAlpha(1f);
        btnForgetCaptcha.setText("重新获取");
        tvVoiceCode.setEnabled(true);
        tvVoiceCode.setAlpha(1f);
    }

}
