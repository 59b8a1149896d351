/*
 * Hosts the three main tabs and swaps their fragments inside main_container as the radio group's
 * checked tab changes, showing the first tab at start. It also asks AMap for one location fix,
 * stores the city and city code in SPUtil and posts the fix as a sticky event. The update check
 * goes through MainPresenter: a newer version mark opens a dialog, and confirming starts a
 * download whose progress drives a bar HUD. The finished file is then handed to the package
 * installer. setDownLoadProgress, installApk and onDownFaild all use that HUD, so they must not be
 * called before updateApp.
 */
package com.quabeza.paopao.ui.common.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.factory.MainFactory;
import com.quabeza.paopao.ui.common.main.mvp.MainContract;
import com.quabeza.paopao.ui.common.main.mvp.MainPresenter;
import com.quabeza.paopao.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 首页：外卖、跑腿、我的三个页面（MainFactory），启动时定位并检查更新
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, AMapLocationListener {

    /**
     * The index in this array is the position passed to MainFactory, so the tab order here decides
     * which fragment each radio button shows.
     */
    private static final int[] TABS = {R.id.main_tab_takeout, R.id.main_tab_errand, R.id.main_tab_mine};
    private RadioGroup tabs;
    /**
     * The fragment now shown. It is hidden, not removed, when another tab is picked.
     */
    private Fragment current;
    private AMapLocationClient locationClient;
    private KProgressHUD downLoadProgress;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected MainPresenter onCreatePresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        tabs = findViewById(R.id.main_tabs);
    }

    @Override
    protected void initListener() {
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id to its index. An id not in TABS, such as -1 when the group
                // is cleared, shows nothing.
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        showFragment(i);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first fragment appears only through the change listener, so initListener must have
        // registered it before this runs.
        tabs.check(TABS[0]);
        // 定位结果作为粘性事件 MapLocation 发给外卖页，城市编码存入 cityCode 给跑腿页
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        // Listening continues until onLocationChanged gets a fix without an error.
        locationClient.startLocation();
        checkUpdate();
    }

    private void showFragment(int position) {
        Fragment fragment = MainFactory.createFragment(position);
        // Compared by identity, so re-picking a tab does nothing only when the factory returns the
        // instance already shown.
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment added earlier is only shown again, so its views and state survive tab
        // switches; a new one is added to main_container.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        // Allows the commit even after the activity's state was saved; in that case the change may
        // be lost on restore instead of throwing.
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed fixes are ignored and leave the client running, so it keeps trying until one
        // succeeds.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Stops after the first good fix, so the stored city is the one found at start-up.
        locationClient.stopLocation();
        MapLocation mapLocation = new MapLocation();
        mapLocation.setCityCode(aMapLocation.getCityCode());
        mapLocation.setCity(aMapLocation.getCity());
        mapLocation.setPoiName(aMapLocation.getPoiName());
        mapLocation.setAddress(aMapLocation.getAddress());
        mapLocation.setLongitude(aMapLocation.getLongitude());
        mapLocation.setLatitude(aMapLocation.getLatitude());
        SPUtil.saveData(ImApplication.getContext(), "cityCode", aMapLocation.getCityCode());
        SPUtil.saveData(ImApplication.getContext(), "city", aMapLocation.getCity());
        // Posted as sticky, so a fragment that registers with EventBus after this still receives
        // the last fix.
        EventBus.getDefault().postSticky(mapLocation);
    }

    @Override
    public void checkUpdate() {
        mPresenter.checkUpdate();
    }

    @Override
    public void onCheckSuccess(UpdateBean data) {
        int currentVersion = getCurrentVersion();
        // Example: with an installed versionCode of 12, a versionMark of "13" shows the dialog and
        // "12" does not. A value of -1 means the package info could not be read, and then no
        // dialog is shown. A versionMark that is not a number makes Integer.valueOf throw.
        if (currentVersion < Integer.valueOf(data.getData().getVersionMark()) && currentVersion != -1) {
            showDialog(data.getMsg());
        }
    }

    @Override
    public int getCurrentVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 marks the lookup failure for onCheckSuccess.
            return -1;
        }
    }

    @Override
    public void showDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("找到新版本，是否下载")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateApp();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void updateApp() {
        // The HUD is created right after the download starts; the progress calls use it and assume
        // it exists.
        mPresenter.updateApp();
        // Progress runs from 0 to 100, and the bar cannot be cancelled, so it stays until
        // installApk or onDownFaild dismisses it.
        downLoadProgress = new KProgressHUD(this)
                .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                .setLabel("正在下载。。。")
                .setCancellable(false)
                .setMaxProgress(100)
                .show();
    }

    @Override
    public void setDownLoadProgress(int progress) {
        downLoadProgress.setProgress(progress);
    }

    @Override
    public void installApk(File file) {
        downLoadProgress.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From API 24 a file URI cannot be passed to another app, so a content URI from the
        // FileProvider is used. Its authority string must match the provider declared for the app,
        // and the read grant lets the installer open the file.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(ImApplication.getContext(), "com.quabeza.paopao.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onDownFaild(String err) {
        downLoadProgress.dismiss();
        // Uses the application context, so the toast does not hold this activity.
        Toast.makeText(ImApplication.getContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the base class tears down.
        locationClient.onDestroy();
        super.onDestroy();
    }
}
