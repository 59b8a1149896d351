/*
 * Lets a user change their password. Three edit fields hold the old password, the new one and the
 * repeated new one, and the save button validates them before building an update request. That
 * request is serialized with Gson, passed to RequestSigner.sign with the code "22" and sent
 * through the UserInfoPresenter that getPresenter creates. Results arrive through the View2
 * callbacks: onChangeSuccess shows a toast and closes the screen, and showMessage shows the given
 * text.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.MineUserInfoResp;
import com.quabeza.paopao.mvp.contract.UserInfoContract;
import com.quabeza.paopao.mvp.presenter.UserInfoPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.bean.request.UpdateReqs;

public class ChangePWActivity extends BaseActivity implements UserInfoContract.View2 {
    private Gson gson = new Gson();

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        progressHud =  new KProgressHUD(this);
        // Made non-cancellable so the user cannot dismiss the progress indicator while it is
        // showing.
        progressHud.setCancellable(false);
    }


    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @OnClick({R.id.iv_changepw_back})
    public void goBack(View view) {
        onBackPressed();
    }


    @OnClick({R.id.tv_changepw_forgetPassWord})
    public void forgetPWClick(View view) {
        startForgetPwActivity();
    }


    private void startForgetPwActivity() {
        Intent intent = new Intent(ChangePWActivity.this,
                ForgetPwActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_pw;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private KProgressHUD progressHud;
    @BindView(R.id.et_oldPassword)
    AppCompatEditText etOldPassword;
    @BindView(R.id.et_newPassword)
    AppCompatEditText etNewPassword;
    @BindView(R.id.et_newPassword2)
    AppCompatEditText etNewPassword2;

    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        // Checks run in a fixed order, and only the first failure is shown: an empty field, then
        // new entries that differ, then a new password equal to the old one. For example, old
        // "abc", new "abd", repeat "abe" fails the second check, while old "abc", new "abc",
        // repeat "abc" passes it and fails the third. Text is compared exactly, with no trimming.
        if (TextUtils.isEmpty(etOldPassword.getText()) || TextUtils.isEmpty(etNewPassword.getText()) || TextUtils.isEmpty(etNewPassword2.getText())) {
            ToastUtils.show(ImApplication.getContext(), "请输入密码");
        } else if (!TextUtils.equals(etNewPassword.getText().toString(), etNewPassword2.getText().toString())) {
            ToastUtils.show(ImApplication.getContext(), "两次密码输入不正确，请重新输入");
        } else if (TextUtils.equals(etOldPassword.getText().toString(), etNewPassword.getText().toString())){
            ToastUtils.show(ImApplication.getContext(), "新密码不能和旧密码相同，请重新输入");
        }else {
            changePassword(etOldPassword.getText().toString(), etNewPassword.getText().toString());
        }

    }

    /**
     * Builds an UpdateReqs from both passwords, the stored token and fixed integrateCrm and type
     * values, then sends it signed. The cast on the send relies on mPresenter holding the
     * UserInfoPresenter that getPresenter supplies.
     */
    public void changePassword(String oldPW, String newPW) {
        // The token is read with an empty-string default, so when none is stored the request is
        // still sent, with an empty token.
        String token = (String) SPUtil.get(ImApplication.getContext(), "token", "");
        UpdateReqs reqs = new UpdateReqs();
        reqs.setOldPwd(oldPW);
        reqs.setNewPwd(newPW);
        reqs.setToken(token);
        reqs.setIntegrateCrm("1");
        reqs.setType("3");
        ((UserInfoPresenter) mPresenter).updatePassword(RequestSigner.sign(gson.toJson(reqs), "22"), "22");
    }
    @Override
    public void onChangeSuccess() {
        ToastUtils.show(this,"修改成功");
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this,message);
    }

    @Override
    public void onUserInfoLoaded(MineUserInfoResp resp) {

    }

    @Override
    public void onRequestFinished() {

    }
}
