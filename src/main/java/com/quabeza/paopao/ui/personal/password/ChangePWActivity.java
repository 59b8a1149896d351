/*
 * Lets a signed-in user change their password. The finish button checks the three fields locally
 * and, only when every check passes, builds an update request with the stored token, turns it into
 * JSON with Gson, encodes it and passes it to PersonalPresenter. The presenter answers through the
 * PersonalContract.View callbacks: updateSuccess closes the screen, onFailed shows the message,
 * toLogin switches to LoginActivity, and showProgress and hidenProgress drive a KProgressHUD.
 * Callbacks of the shared contract that this screen does not use are left empty. The
 * forget-password link opens ForgetPwActivity.
 */
package com.quabeza.paopao.ui.personal.password;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.request.UpdateReqs;
import com.quabeza.paopao.bean.response.personal.UserResp;
import com.quabeza.paopao.ui.personal.info.mvp.PersonalContract;
import com.quabeza.paopao.ui.personal.info.mvp.PersonalPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;

public class ChangePWActivity extends BaseActivity<PersonalPresenter> implements PersonalContract.View {

    @BindView(R.id.et_oldPassword)
    AppCompatEditText etOldPassword;
    @BindView(R.id.et_newPassword)
    AppCompatEditText etNewPassword;
    @BindView(R.id.et_newPassword2)
    AppCompatEditText etNewPassword2;

    /**
     * Created in initView, so showProgress and hidenProgress rely on initView having run first.
     */
    private KProgressHUD kProgressHUD;
    private Gson gson = new Gson();

    @OnClick(R.id.iv_person_change_pw_back)
    public void goBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.tv_forget_pw)
    public void forgetPWClick(View view) {
        forgetPW();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_pw;
    }

    @Override
    protected void initView() {
        kProgressHUD = new KProgressHUD(this);
        // With cancelling turned off, the back key does not close the HUD; it stays up until
        // hidenProgress dismisses it.
        kProgressHUD.setCancellable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected PersonalPresenter onCreatePresenter() {
        return new PersonalPresenter(this);
    }

    private void forgetPW() {
        Intent intent = new Intent(this, ForgetPwActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @OnClick(R.id.btn_finish)
    public void onClick(View view) {
        // The checks run in a fixed order and only the first failure shows a toast. For example,
        // old "abc", new "abc" and repeat "abc" pass the empty and match checks, then stop at the
        // same-as-old check, so no request is sent.
        if (TextUtils.isEmpty(etOldPassword.getText()) || TextUtils.isEmpty(etNewPassword.getText())
                || TextUtils.isEmpty(etNewPassword2.getText())) {
            Toast.makeText(ImApplication.getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.equals(etNewPassword.getText().toString(), etNewPassword2.getText().toString())) {
            Toast.makeText(ImApplication.getContext(), "两次密码输入不正确，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(etOldPassword.getText().toString(), etNewPassword.getText().toString())) {
            Toast.makeText(ImApplication.getContext(), "新密码不能和旧密码相同，请重新输入", Toast.LENGTH_SHORT).show();
        }else {
            // Calls this activity's own contract method directly. Nothing is sent unless every
            // check above has passed.
            updatePassword(etOldPassword.getText().toString(), etNewPassword.getText().toString());
        }
    }

    @Override
    public void getPersonalInfo() {

    }

    @Override
    public void updateUserName(String name) {

    }

    @Override
    public void updateUserIcon(Bitmap bitmap) {

    }

    @Override
    public void updatePassword(String oldPW, String newPW) {
        // Reads the token stored under "token". If none is saved, the empty default is used and
        // the request is still built and sent.
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        UpdateReqs updateReqs = new UpdateReqs(token, "3");
        updateReqs.setOldPwd(oldPW);
        updateReqs.setNewPwd(newPW);
        // The JSON is run through DeCodeUtil.encode with "22", and the same "22" is passed to the
        // presenter next to the encoded text.
        mPresenter.update(DeCodeUtil.encode(gson.toJson(updateReqs), "22"), "22");
    }

    @Override
    public void onSuccess(UserResp data) {

    }

    @Override
    public void updateSuccess() {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        // Closing on success returns the user to the screen that opened this one.
        finish();
    }

    @Override
    public void unregisterSuccess() {

    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing after starting LoginActivity keeps this screen from staying under the login
        // screen.
        finish();
    }

    @Override
    public void showProgress() {
        kProgressHUD.show();
    }

    @Override
    public void hidenProgress() {
        kProgressHUD.dismiss();
    }
}
