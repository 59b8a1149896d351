/*
 * Collects free-text feedback and submits it through SettingPresenter, reusing the settings view
 * contract, so most of its callbacks are left empty. On the commit click, a non-blank entry goes
 * to goFeedBack. goFeedBack packs the trimmed text and the stored token into a FeedbackReqs, turns
 * it into JSON with Gson, encodes it and hands it to the presenter. onSuccess shows a thank-you
 * dialog that closes the screen when confirmed. onFailed toasts the given message, and toLogin
 * sends the user to the login screen.
 */
package com.quabeza.paopao.ui.personal.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.request.FeedbackReqs;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.ContainsEmojiEditText;

import java.io.File;

public class FeedbackActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    /**
     * The input field, bound from the layout by ButterKnife; its text is read both by the blank
     * check in onClick and by goFeedBack.
     */
    @BindView(R.id.et_feedbook)
    ContainsEmojiEditText etFeedbook;

    @OnClick(2131296612)
    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected SettingPresenter onCreatePresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.tv_feedback_commit)
    public void onClick() {

        // The check uses the trimmed text, so a field holding only whitespace is rejected here.
        if ("".equals(etFeedbook.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入您的意见或者建议！");
        } else {
            goFeedBack();

        }

    }


    @Override
    public void goPersondetail() {

    }

    @Override
    public void getCache() {

    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void checkUpdate() {

    }

    @Override
    public void goAbout() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void toLogin() {
        // Uses the application context for the toast, so it does not depend on this activity.
        Toast.makeText(ImApplication.getContext(), "登录信息改变，请重新登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }


    @Override
    public void onCheckSuccess(UpdateBean data) {

    }

    @Override
    public void showUpdateDialog() {

    }

    @Override
    public void download() {

    }

    @Override
    public void onSuccess() {
        // The screen stays open behind the dialog until the user presses the positive button,
        // whose handler finishes the activity.
        new AlertDialog.Builder(this).setMessage("感谢您的反馈，您的意见是我们前进的动力").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goFeedBack() {
        // Reads the token saved in shared preferences under "token"; it travels inside the request
        // body next to the feedback text.
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        FeedbackReqs feedbackReqs = new FeedbackReqs();
        // Trimmed again here, so the text that is sent is the same text the blank check in onClick
        // accepted.
        feedbackReqs.setTalkContent(etFeedbook.getText().toString().trim());
        feedbackReqs.setToken(token);
        Gson builder = new Gson();
        String json = builder.toJson(feedbackReqs);
        // The JSON is encoded with the method value "22", and the same literal is passed next to
        // the payload to the presenter.
        String encode = DeCodeUtil.encode(json, "22");
        mPresenter.feedback(encode, "22");
    }

    @Override
    public void setDownLoadProgress(int progress) {

    }

    @Override
    public void installApk(File file) {

    }

    @Override
    public void onDownLoadFaild(String failInfo) {

    }



}
