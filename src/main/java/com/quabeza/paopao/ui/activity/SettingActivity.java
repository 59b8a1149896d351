/*
 * Settings screen that shows and clears the cache size, checks for a newer app version, downloads
 * it and launches its installer, opens the about page, and logs out. Network work goes through a
 * FeedbackPresenter, whose callbacks drive two HUDs: loadingHud covers the update check and
 * downloadHud the download. Logout clears stored goods, posts a logged-out event, reports the push
 * status, stops push delivery and empties the token. A static field holds the live instance.
 */
package com.quabeza.paopao.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.constant.AppConstants;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.UpdateBean;
import com.quabeza.paopao.mvp.contract.FeedbackContract;
import com.quabeza.paopao.mvp.presenter.FeedbackPresenter;
import com.quabeza.paopao.utils.CacheUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.JPushReqs;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class SettingActivity extends BaseActivity implements FeedbackContract.FeedbackView {




    @BindView(R.id.tv_setting_cache)
    AppCompatTextView tvSettingCache;
    @BindView(R.id.setting_item_logout)
    AppCompatTextView settingItemLogout;
    /**
     * Set in initView and cleared in onDestroy only if it still points at this object. That way,
     * destroying an older instance after a newer one has started does not erase the newer
     * reference.
     */
    public static SettingActivity instance;
    private PackageManager packageManager;
    private KProgressHUD loadingHud;
    private KProgressHUD downloadHud;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }


    @Override
    protected BasePresenter getPresenter() {
        // checkUpdate, logout and startDownload cast mPresenter to FeedbackPresenter. They rely on
        // mPresenter holding the presenter returned here.
        return createPresenter();
    }

    @OnClick(R.id.iv_setting_back)
    public void settingBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.tv_clean_cache)
    public void cleanCacheCilck(View view) {
        clearCache();
    }

    @OnClick(R.id.setting_item_checkupdata)
    public void checkUpdataClick(View view) {
        checkUpdate();
    }

    @OnClick(R.id.setting_item_about)
    public void aboutClick(View view) {
        openAbout();
    }

    @OnClick(R.id.setting_item_logout)
    public void logoutClick(View view) {
        confirmLogout();
    }

    @Override
    protected void initView() {
        instance = this;
        loadingHud = new KProgressHUD(this);
        // Not cancellable, so it stays up until onUpdateInfo, onNetworkError or onFailure
        // dismisses it.
        loadingHud.setCancellable(false);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // getVersionCode reads packageManager, which is first set here.
        packageManager = getPackageManager();
        refreshCacheSize();
        // TextUtils.isEmpty treats null and "" alike, so the logout row shows only with a
        // non-empty token. logout stores "", which makes a logged-out user fail this check.
        if (TextUtils.isEmpty(ImApplication.getToken())){
            settingItemLogout.setVisibility(View.GONE);
        }else {
            settingItemLogout.setVisibility(View.VISIBLE);
        }
    }


    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * 更新缓存
     */
    public void refreshCacheSize() {
        String size = CacheUtils.getCacheSize(this);
        tvSettingCache.setText(size);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // The size is read again after clearing, so the label shows what CacheUtils reports now.
        CacheUtils.clearCache(this);
        ToastUtils.showToast(this, "清除成功");
        refreshCacheSize();
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        loadingHud.show();
        ((FeedbackPresenter) mPresenter).checkUpdate("22");
    }

    /**
     * 打开关于界面
     */
    public void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * Logout runs only from the positive button; the negative button just closes the dialog.
     */
    public void confirmLogout() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage("是否退出当前账号")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ToastUtils.showToast(SettingActivity.this, "退出成功");
                        logout();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    public void logout() {
        // Deleting every Goods row with LitePal and posting the logged-out event run on a
        // background thread. EventBus subscribers with the default thread mode are therefore
        // called on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataSupport.deleteAll(Goods.class);
                EventBus.getDefault().post(new LoginStateEvent(false));
            }
        }).start();

        // The push-status request is built while the token is still set; clearing the token first
        // would send an empty one. The request is serialized with Gson, signed by RequestSigner
        // and sent through the presenter.
        JPushReqs jPushReqs = new JPushReqs();
        jPushReqs.setRegistrationId(AppConstants.registrationId);
        jPushReqs.setStatus("2");
        jPushReqs.setType("2");
        jPushReqs.setToken(ImApplication.getToken());
        jPushReqs.setIntegrateCrm("1");
        Gson gson = new Gson();
        String param =gson.toJson(jPushReqs);
        String sign = RequestSigner.sign(param, "22");
        ((FeedbackPresenter)mPresenter).updatePushStatus(sign, "22");

        // Push delivery is stopped and the token emptied only after the request is sent, then the
        // screen closes.
        JPushInterface.stopPush(ImApplication.getContext());
        ImApplication.setToken("");
        finish();
    }

    /**
     * 更新信息请求成功
     */
    @Override
    public void onUpdateInfo(UpdateBean updateBean) {
        loadingHud.dismiss();
        int versionCode = getVersionCode();
        // Example: installed version 5 with a server versionMark of "6" shows the download dialog.
        // A versionMark of "5", or a lookup failure that returns -1, shows the latest-version
        // toast. Integer.valueOf throws if versionMark is not a whole number.
        if (versionCode < Integer.valueOf(updateBean.getVersionMark()) && versionCode != -1) {
            showUpdateDialog();
        } else {
            ToastUtils.showToast(this, "已是最新版本");
        }
    }

    /**
     * 网络连接失败
     */
    @Override
    public void onNetworkError() {
        loadingHud.dismiss();
        ToastUtils.showToast(this, "网络链接失败");
    }

    /**
     * 请求失败
     */
    @Override
    public void onFailure(String msg) {
        loadingHud.dismiss();
        ToastUtils.showToast(ImApplication.getContext(), msg);
    }

    /**
     * 获取版本号
     */
    private int getVersionCode() {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // onUpdateInfo checks for this -1 and skips the update prompt.
            return -1;
        }
    }

    /**
     * 显示更新对话框
     */
    public void showUpdateDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("找到新版本，是否下载");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startDownload();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


    public void startDownload() {
        ((FeedbackPresenter) mPresenter).downloadApk();

        // The maximum of 100 means onDownloadProgress is expected to report percentages from 0 to
        // 100.
        downloadHud = new KProgressHUD(this)
                .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                .setLabel("正在下载。。。")
                .setCancellable(false)
                .setMaxProgress(100)
                .show();
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadProgress(int progress) {
        // Writes straight into the bar created in startDownload.
        downloadHud.setProgress(progress);
    }

    @Override
    public void onDownloadComplete(File file) {
        downloadHud.dismiss();
        /**
         * 启动安装界面
         */
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = null;
        // setFlags replaces every flag, so it has to come before addFlags adds the read grant
        // below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //7.0 及以上通过 FileProvider 提供文件 Uri，低版本直接使用文件 Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(ImApplication.getContext(), "com.quabeza.paopao.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.addCategory("android.intent.category.DEFAULT");
            uri = Uri.fromFile(file);
        }

        // This MIME type makes the system hand the file to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        startActivityForResult(intent, 0);
    }

    @Override
    public void onDownloadFailed(String msg) {
        // Hides the progress bar and shows the failure message.
        downloadHud.dismiss();
        ToastUtils.showToast(ImApplication.getContext(), msg);
    }
}
