/*
 * Shows an about screen. During setup it writes a fixed prefix plus the installed version name
 * into the version text view. Each of the two phone text views opens the dialer with its own
 * displayed text as the number. No presenter is needed, so getPresenter returns null, and both the
 * back icon and the system back key end in onBackPressed.
 */
package com.quabeza.paopao.ui.activity;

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
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvVersion.setText("轮到专送v"+getVersionName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_about_back)
    public void aboutBack(View view) {
        onBackPressed();
    }

    @OnClick({R.id.tv_phone_taiyuan})
    public void aboutCallTaiyuan(View view){
        callPhone(view);
    }
    @OnClick({R.id.tv_phone_lvliang})
    public void aboutCallLvliang(View view){
        callPhone(view);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    private void callPhone(View view){
        // The number is read from the tapped view itself, so changing a phone view's text changes
        // the number dialed; the cast requires the clicked view to be an AppCompatTextView.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((AppCompatTextView) view).getText()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    public String getVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the lookup threw, packInfo stays null and an empty string is returned, so the version
        // line then shows only the prefix.
        return packInfo==null?"":packInfo.versionName;
    }
}
