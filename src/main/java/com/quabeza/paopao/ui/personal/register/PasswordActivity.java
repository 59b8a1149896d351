/*
 * Final step of sign-up or password reset: the user types a password twice, and the button routes
 * by the launching Intent's flags to register() or forget(). Each of these builds a request
 * object, serializes it with Gson, encodes it with DeCodeUtil and hands it to RegisterPresenter.
 * Phone number and token come from Intent extras, and the city code arrives through a sticky
 * EventBus MapLocation event. The success callbacks onSucceed and onChangePasswordSuccess store
 * the token and login flags with SPUtil, bind the push registration ID, open MainActivity, post a
 * sticky LoginEvent and close this screen.
 */
package com.quabeza.paopao.ui.personal.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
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
import com.quabeza.paopao.bean.request.RegisterReqs;
import com.quabeza.paopao.bean.request.UpdateReqs;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.RegisterResp;
import com.quabeza.paopao.event.LoginEvent;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.CustomEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {


    @BindView(R.id.et_password)
    CustomEditText etPassword;
    @BindView(R.id.icon_show_password)
    AppCompatImageView iconShowPassword;
    @BindView(R.id.et_new_password)
    CustomEditText etNewPassword;
    @BindView(R.id.icon_show_new_password)
    AppCompatImageView iconShowNewPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Show-password toggles for the two fields; each starts false (masked) and flips on every icon
     * click.
     */
    private boolean isPassShow = false;
    private boolean isNewPassShow = false;
    /**
     * Set by the first field's watcher when that field holds at least 6 characters, and read by
     * the second field's watcher so the button is enabled only when both fields reach 6.
     */
    private boolean isPassReady = false;
    private KProgressHUD kProgressHUD;
    private String password;
    private String newPassword;
    private String phoneNumber;
    private String token;
    /**
     * Stays null until a MapLocation event reaches getLocation; register() sends whatever value it
     * holds at click time.
     */
    private String cityCode;
    private MapLocation mapLocation;
    /**
     * Empty until initData asks JPush for this device's registration ID.
     */
    private String registrationID = "";
    /**
     * Compared with the launching Intent's flags in onViewClicked: 2 runs forget(), 1 runs
     * register(), and any other value does nothing.
     */
    private int FORGET = 2;
    private int REGISTER = 1;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets EventBus deliver the last sticky MapLocation to getLocation right
        // away; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_password;
    }

    @Override
    protected void initView() {
        kProgressHUD = new KProgressHUD(this);
        // Not cancellable, so the user cannot dismiss the progress indicator while a request runs.
        kProgressHUD.setCancellable(false);

    }

    /**
     * register() and forget() call this again on every click, so the passwords, phone number,
     * token and registration ID are read at that moment rather than only at startup.
     */
    @Override
    protected void initData() {
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        token = getIntent().getStringExtra("token");
        password = etPassword.getText().toString();
        newPassword = etNewPassword.getText().toString();
        registrationID = JPushInterface.getRegistrationID(this);


    }

    @Override
    protected void initListener() {
        // Enables the button only when this field and the other both have at least 6 characters.
        // For example, 6 here but 5 in the other leaves it disabled until the other field reaches
        // 6.
        etPassword.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                iconShowPassword.setVisibility(View.VISIBLE);

                if (s.length() < 6) {
                    isPassReady = false;
                    btnRegister.setEnabled(false);
                    btnRegister.setAlpha(0.4f);

                } else {
                    isPassReady = true;
                    if (etNewPassword.getText().length() >= 6) {
                        btnRegister.setEnabled(true);
                        btnRegister.setAlpha(1f);
                    }
                }


                // An empty field hides its show-password icon again.
                if (s.length() == 0) {
                    iconShowPassword.setVisibility(View.INVISIBLE);
                }
            }
        });

        etNewPassword.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                iconShowNewPassword.setVisibility(View.VISIBLE);

                // Disables the button if this field is under 6 characters or if the first field's
                // last check left isPassReady false.
                if (s.length() < 6 | !isPassReady) {
                    btnRegister.setEnabled(false);
                    btnRegister.setAlpha(0.4f);
                } else {
                    btnRegister.setEnabled(true);
                    btnRegister.setAlpha(1f);
                }

                if (s.length() == 0) {
                    iconShowNewPassword.setVisibility(View.INVISIBLE);
                }
            }
        });

        iconShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches between plain and masked display and changes the icon to match.
                isPassShow = !isPassShow;
                if (isPassShow) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iconShowPassword.setImageResource(R.mipmap.icon_password_show);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iconShowPassword.setImageResource(R.mipmap.icon_password_dismiss);
                }
                // Puts the cursor back at the end of the text after the display swap.
                Selection.setSelection(etPassword.getText(), etPassword.getText().length());

            }
        });

        iconShowNewPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNewPassShow = !isNewPassShow;
                if (isNewPassShow) {
                    etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iconShowNewPassword.setImageResource(R.mipmap.icon_password_show);
                } else {
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    iconShowNewPassword.setImageResource(R.mipmap.icon_password_dismiss);
                }
                Selection.setSelection(etNewPassword.getText(), etNewPassword.getText().length());

            }
        });
    }

    @Override
    protected RegisterPresenter onCreatePresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * Sticky, so a location posted before this screen opened is still delivered; it runs on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLocation(MapLocation mapLocation) {
        this.mapLocation = mapLocation;
        cityCode = mapLocation.getCityCode();
    }

    @Override
    public void register() {
        initData();
        // Only matching entries are sent. The request carries the first field's value and is
        // encoded with the same key string that is passed to the presenter.
        if (newPassword.equals(password)) {
            RegisterReqs registerReqs = new RegisterReqs(phoneNumber, password, token,cityCode);
            String json = gson.toJson(registerReqs);
            //1代表注册
            mPresenter.register("1", DeCodeUtil.encode(json, "1"));
        } else {
            // When the two entries differ, no request is made and only a mismatch toast is shown.
            showToats("两次密码输入不一致，请重新输入");
        }


    }

    @Override
    public void forget() {

        initData();

        // TextUtils.equals also counts two nulls as equal; the reset request carries newPassword,
        // which equals password at this point.
        if (TextUtils.equals(password, newPassword)) {

            UpdateReqs updateReqs = new UpdateReqs(token, "4");
            updateReqs.setPhoneNumber(phoneNumber);
            updateReqs.setNewPwd(newPassword);
            // The same string goes to both the encoder and the presenter call.
            String encode = DeCodeUtil.encode(gson.toJson(updateReqs), "22");
            mPresenter.forgetPassword(encode, "22");
        } else {
            showToats("两次密码输入不一致，请重新输入");
        }
    }

    @Override
    public void onSucceed(RegisterResp data) {
        // Here the token comes from the response body, while onChangePasswordSuccess receives it
        // directly; apart from that, both paths store the same preferences, bind push and open the
        // main screen.
        SPUtil.saveData(ImApplication.getContext(), "token", data.getData().getToken());
        SPUtil.saveData(ImApplication.getContext(), "FirstLogin", false);
        SPUtil.saveData(ImApplication.getContext(), "isChecked", true);
        // Push is resumed before the registration ID is bound to the new token.
        JPushInterface.resumePush(ImApplication.getContext());
        JPushReqs jPushReqs = new JPushReqs();
        jPushReqs.setRegistrationId(registrationID);
        jPushReqs.setStatus("1");
        jPushReqs.setType("2");
        jPushReqs.setToken(data.getData().getToken());
        String encode = DeCodeUtil.encode(new Gson().toJson(jPushReqs), "22");
        mPresenter.BindRegisterID(encode, "22");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Posted sticky so subscribers that register after this screen has finished still receive
        // the login state.
        EventBus.getDefault().postSticky(new LoginEvent(true));
        // Closing here removes this screen from the back stack once MainActivity has started.
        finish();
    }

    @Override
    public void onSucce(DataResp data) {

    }

    @Override
    public void onChangePasswordSuccess(String token) {
        // This toast uses the activity context, while showToats uses the application context.
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();

        SPUtil.saveData(ImApplication.getContext(), "token", token);
        SPUtil.saveData(ImApplication.getContext(), "FirstLogin", false);
        SPUtil.saveData(ImApplication.getContext(), "isChecked", true);
        JPushInterface.resumePush(ImApplication.getContext());
        JPushReqs jPushReqs = new JPushReqs();
        jPushReqs.setRegistrationId(registrationID);
        jPushReqs.setStatus("1");
        jPushReqs.setType("2");
        jPushReqs.setToken(token);
        String encode = DeCodeUtil.encode(new Gson().toJson(jPushReqs), "22");
        mPresenter.BindRegisterID(encode, "22");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        EventBus.getDefault().postSticky(new LoginEvent(true));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.btn_register, R.id.iv_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btn_register:
                // Compares the whole flags value, so the Intent must carry exactly 2 or 1 for
                // either branch to run.
                if (getIntent().getFlags() == FORGET) {
                    forget();
                } else if (getIntent().getFlags() == REGISTER) {
                    register();
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showToats(String msg) {
        // Uses the application context, so the toast is not tied to this activity.
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgress() {
        kProgressHUD.show();
    }

    @Override
    public void hidenProgress() {
        kProgressHUD.dismiss();
    }

    @Override
    public void selectMember() {

    }

    @Override
    public void getCode() {

    }

    @Override
    public void validateCode() {

    }

    @Override
    public void validatedSucceed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it, EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
