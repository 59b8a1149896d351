/*
 * Runs the phone-and-password login screen and the WeChat login path as the view half of an MVP
 * pair with LoginPresenter. Text watchers on the two fields decide whether the login button is
 * enabled. A click re-reads the fields, serializes a LoginReqs with Gson, passes it through
 * DeCodeUtil.encode and hands it to the presenter, which calls back onLoginSucceed, toBindWechat
 * or onLoginFailed. A WeChat authorization result arrives as a local broadcast, and its code goes
 * through the same presenter login call. After login, the JPush registration ID is bound to the
 * returned token, and EventBus events announce the new state before the screen closes.
 */
package com.quabeza.paopao.ui.personal.login;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.request.JPushReqs;
import com.quabeza.paopao.request.LoginReqs;
import com.quabeza.paopao.bean.response.personal.LoginResp;
import com.quabeza.paopao.event.LoginEvent;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.ui.personal.login.mvp.LoginContract;
import com.quabeza.paopao.ui.personal.login.mvp.LoginPresenter;
import com.quabeza.paopao.ui.personal.password.ForgetPwActivity;
import com.quabeza.paopao.ui.personal.register.RegisterActivity;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.CustomEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.et_login_phone)
    CustomEditText etLoginPhone;
    @BindView(R.id.icon_error_phone)
    AppCompatImageView iconErrorPhone;
    @BindView(R.id.et_login_password)
    CustomEditText etLoginPassword;
    @BindView(R.id.icon_login_show_password)
    AppCompatImageView iconLoginShowPassword;
    @BindView(R.id.btn_login_login)
    AppCompatButton btnLoginLogin;
    @BindView(R.id.tv_login_forget_password)
    AppCompatTextView tvLoginForgetPassword;
    /**
     * The two text watchers are the only code that sets these flags, and the button is enabled
     * only when both are true, so each watcher checks the other flag before enabling it.
     */
    boolean phoneIsReady = false;
    boolean passWdIsReady = false;
    private String phoneNumber;
    private String password;
    private KProgressHUD kProgressHUD;
    /**
     * Starts empty and is filled from JPush in initData; it is sent as-is in the push-binding
     * request after either login path.
     */
    private String registrationID = "";
    /**
     * Starts false (password masked) and is flipped on each showPassword call.
     */
    private boolean isPassShow = false;
    private Intent intent;
    private MapLocation mapLocation;

    private Gson gson = new Gson();


    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        //注册微信回调广播
        IntentFilter intentFilter = new IntentFilter();
        // myReceiver only sees local broadcasts carrying this action; the same receiver is
        // unregistered in onDestroy.
        intentFilter.addAction("WECHAT_RESULT_LOGIN");
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, intentFilter);
        // Registration is what lets the sticky getLocation subscriber receive events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        // The HUD cannot be cancelled by the user, so it stays up until hidenProgress is called
        // from the presenter callbacks, toBindWechat or myReceiver.
        kProgressHUD = new KProgressHUD(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false);
    }

    @Override
    public void initData() {
        // The fields are trimmed only here, so login() calls initData again to send the current
        // text rather than the text present at startup.
        phoneNumber = etLoginPhone.getText().toString().trim();
        password = etLoginPassword.getText().toString().trim();
        registrationID = JPushInterface.getRegistrationID(this);

    }


    @Override
    public void initListener() {
        etLoginPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shown first and hidden again at the end when the field is empty, so an empty
                // field shows neither the check nor the error icon.
                iconErrorPhone.setVisibility(View.VISIBLE);
                // matches() requires the whole text to fit the pattern, and this runs on the
                // untrimmed text, so surrounding spaces count here even though initData strips
                // them before sending.
                Matcher p = Constants.pattern.matcher(s);
                if (p.matches()) {
                    phoneIsReady = true;
                    iconErrorPhone.setImageResource(R.mipmap.icon_phone_true);
                    if (passWdIsReady) {
                        btnLoginLogin.setEnabled(true);
                        btnLoginLogin.setAlpha(1);
                    } else {
                        btnLoginLogin.setEnabled(false);
                        // An alpha of 0.4 is the disabled look and 1 restores the button, in both
                        // watchers.
                        btnLoginLogin.setAlpha((float) 0.4);
                    }
                } else {
                    iconErrorPhone.setImageResource(R.mipmap.icon_phone_false);
                    phoneIsReady = false;
                    btnLoginLogin.setEnabled(false);
                    btnLoginLogin.setAlpha((float) 0.4);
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
                // Only length is checked, and before trimming: "abc123" makes the password ready,
                // while "abc12" keeps the button disabled.
                if (s.length() >= 6) {
                    passWdIsReady = true;
                    if (phoneIsReady) {
                        btnLoginLogin.setEnabled(true);
                        btnLoginLogin.setAlpha(1);
                    } else {
                        btnLoginLogin.setEnabled(false);
                        btnLoginLogin.setAlpha((float) 0.4);
                    }
                } else {
                    passWdIsReady = false;
                    btnLoginLogin.setEnabled(false);
                    btnLoginLogin.setAlpha((float) 0.4);
                }
                if (s.length() == 0) {
                    iconLoginShowPassword.setVisibility(View.INVISIBLE);
                }
            }
        });

        iconLoginShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassword();
            }
        });

    }


    @Override
    public LoginPresenter onCreatePresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showProgress() {
        kProgressHUD.show();
    }

    @Override
    public void hidenProgress() {
        kProgressHUD.dismiss();
    }

    /**
     * Invoked by the button click. The request is built with port "1", serialized with Gson and
     * encoded with DeCodeUtil under the same "1" that is passed to the presenter as its first
     * argument.
     */
    @Override
    public void login() {
        initData();
        String string;
        LoginReqs loginReqs = new LoginReqs();
        loginReqs.setUserPhone(phoneNumber);
        loginReqs.setPassWord(password);
        loginReqs.setPort("1");
        string = gson.toJson(loginReqs);
        // The presenter shows the HUD when the request starts and routes the decoded reply to one
        // of the three outcome callbacks.
        mPresenter.login("1", DeCodeUtil.encode(string, "1"));
    }


    /**
     * Reached on reply code 1000. Saves the token and two flags, resumes JPush, and binds
     * registrationID to the new token, ignoring the result of that binding.
     */
    @Override
    public void onLoginSucceed(LoginResp data) {
        SPUtil.saveData(this, "token", data.getData().getToken());
        SPUtil.saveData(this, "FirstLogin", false);
        SPUtil.saveData(ImApplication.getContext(), "isChecked", true);
        Toast.makeText(ImApplication.getContext(), "登录成功", Toast.LENGTH_SHORT).show();
        // 调用推送
        JPushInterface.resumePush(ImApplication.getContext());


        JPushReqs jPushReqs = new JPushReqs();
        jPushReqs.setRegistrationId(registrationID);
        jPushReqs.setStatus("1");
        jPushReqs.setType("2");
        jPushReqs.setToken(data.getData().getToken());
        Gson gs = new Gson();
        String string = gs.toJson(jPushReqs);
        // Encoded under "22", which is also passed to the presenter; toBindWechat builds the
        // identical request.
        String encode = DeCodeUtil.encode(string, "22");
        mPresenter.bindRegisterID(encode, "22");

        // RESULT_OK reports success to a caller that used startActivityForResult, and the sticky
        // post also reaches subscribers that register after this screen has finished.
        setResult(RESULT_OK);
        EventBus.getDefault().postSticky(new LoginEvent(true));
        EventBus.getDefault().post(new LoginStateEvent(true)); // the older home and its mine tab listen for this
        finish();
    }

    /**
     * The presenter has already prefixed the message and added either the reply code and server
     * message or the exception message.
     */
    @Override
    public void onLoginFailed(String message) {
        Toast.makeText(ImApplication.getContext(), message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Sends the WeChat authorization code with third set to "1" instead of phone and password. It
     * uses the same presenter call and reply handling as login() but does not call initData.
     */
    @Override
    public void weChatLogin(String code) {
        String string;
        LoginReqs loginReqs = new LoginReqs();
        loginReqs.setThird("1");
        loginReqs.setCode(code);
        loginReqs.setPort("1");
        string = gson.toJson(loginReqs);
        mPresenter.login("1", DeCodeUtil.encode(string, "1"));
    }

    /**
     * Reached on reply code 9001. Hides the HUD itself and binds the push ID as onLoginSucceed
     * does, then opens RegisterActivity with the token. Unlike onLoginSucceed, it saves nothing
     * and keeps this screen open.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void toBindWechat(LoginResp data) {
        //网络请求结束，隐藏加载框
        hidenProgress();
        //注册推送
        JPushReqs jPushReqs = new JPushReqs();
        jPushReqs.setRegistrationId(registrationID);
        jPushReqs.setStatus("1");
        jPushReqs.setType("2");
        jPushReqs.setToken(data.getData().getToken());
        Gson gs = new Gson();
        String string = gs.toJson(jPushReqs);
        String encode = DeCodeUtil.encode(string, "22");
        mPresenter.bindRegisterID(encode, "22");

        //绑定微信
        //跳转到注册绑定页面
        intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("token", data.getData().getToken());
        // Passes the raw flag value 2, where toRegisterActivity passes 1; the WrongConstant
        // suppression covers these plain ints.
        intent.setFlags(2);
        startActivity(intent);
    }

    /**
     * Result 0 carries an authorization code and starts weChatLogin, and -2 shows a cancel
     * message. Any other value, including a missing extra read as -1, only hides the HUD.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hidenProgress();
            int error = intent.getIntExtra("result", -1);
            switch (error) {
                case 0:
                    String code = intent.getStringExtra("code");
                    weChatLogin(code);
                    break;
                case -2:
                    Toast.makeText(ImApplication.getContext(), "用户取消登录", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * Because the subscriber is sticky, a MapLocation posted before the register call in initView
     * is still delivered on the main thread right after registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLocation(MapLocation mapLocation) {
        Log.e("111", "getLocation: 接受了");
        this.mapLocation = mapLocation;
    }

    @SuppressLint("WrongConstant")
    private void toRegisterActivity() {
        intent = new Intent(this, RegisterActivity.class);
        intent.setFlags(1);
        startActivity(intent);

    }

    private void toforgetActivity() {
        intent = new Intent(this, ForgetPwActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);

    }

    /**
     * Dispatches ButterKnife-bound clicks by view ID; IDs not listed in the annotation never reach
     * this method.
     */
    @OnClick({R.id.btn_login_login, R.id.tv_login_forget_password, R.id.tv_login_registe, R.id.img_wechat_login, R.id.icon_login_show_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_forget_password:
                toforgetActivity();
                break;
            case R.id.icon_login_show_password:
                showPassword();
                break;
            case R.id.tv_login_registe:
                toRegisterActivity();
                break;
            case R.id.btn_login_login:
                login();
                break;
            case R.id.img_wechat_login:
                toWechat();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Switches between plain and masked text and swaps the icon, then places the cursor after the
     * last character of the password.
     */
    private void showPassword() {
        isPassShow = !isPassShow;
        if (isPassShow) {
            etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iconLoginShowPassword.setImageResource(R.mipmap.icon_password_show);
        } else {
            etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iconLoginShowPassword.setImageResource(R.mipmap.icon_password_dismiss);
        }
        Selection.setSelection(etLoginPassword.getText(), etLoginPassword.getText().length());
    }

    /**
     * Requests userinfo-scope authorization through the shared ImApplication.iwxapi; myReceiver
     * handles the WECHAT_RESULT_LOGIN broadcast that carries the outcome.
     */
    private void toWechat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_lundao_test";
        ImApplication.iwxapi.sendReq(req);//向微信发送请求。
    }

    /**
     * Bound to a view by its raw resource ID; a click behaves like the back key.
     */
    @OnClick(2131296597)
    public void onViewClicked() {
        onBackPressed();
    }
}
