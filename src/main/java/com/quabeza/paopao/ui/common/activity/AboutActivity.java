/*
 * Shows an about screen with the app version and two phone numbers that open the dialer when
 * tapped. initView fills the version label from getVersion, which reads the installed package's
 * version name. The click handlers, wired through AboutActivity_ViewBinding, send the back icon to
 * onBackPressed and both phone labels to goPhoneCall. No presenter is used, so onCreatePresenter
 * returns null.
 */
package com.quabeza.paopao.ui.common.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    AppCompatTextView tvVersion;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // The label is the fixed prefix plus the version name; if the lookup fails, getVersion
        // returns "" and only the prefix shows.
        tvVersion.setText("轮到专送v" + getVersion());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @OnClick(R.id.iv_about_back)
    public void aboutBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.tv_phone_lvliang)
    public void aboutCallLvliang(View view) {
        // Both phone labels share goPhoneCall, so each dials whatever number its own text holds.
        goPhoneCall(view);
    }

    @OnClick(R.id.tv_phone_taiyuan)
    public void aboutCallTaiyuan(View view) {
        goPhoneCall(view);
    }

    // Opens the dialer with the number shown in the clicked text view
    private void goPhoneCall(View view) {
        // ACTION_DIAL only fills in the dialer, so the user still has to confirm the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + ((AppCompatTextView) view).getText()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public String getVersion() {
        // Stays "" when the package lookup throws, so the failure path returns an empty string
        // instead of an exception.
        String versionName = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
