/*
 * Runs the settings screen: the push-notification switch, the cache size and clearing, login-gated
 * entry to the profile and feedback screens, about, logout, and an in-app update. Shared
 * preferences hold the state that its methods share. When "FirstLogin" is true, no user counts as
 * logged in: logout is hidden, and the profile and feedback entries ask the user to log in first.
 * "isChecked" mirrors the push switch. An update runs checkUpdate, then onCheckSuccess compares
 * version numbers, then showUpdateDialog, download and setDownLoadProgress, and ends in installApk
 * or onDownLoadFaild.
 */
package com.quabeza.paopao.ui.personal.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.request.JPushReqs;
import com.quabeza.paopao.event.LoginEvent;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.ui.common.activity.AboutActivity;
import com.quabeza.paopao.ui.personal.info.PersonInfoActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.DataCleanManager;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.sc_message)
    SwitchCompat scMessage;
    @BindView(R.id.tv_setting_cache)
    AppCompatTextView tvSettingCache;
    @BindView(R.id.setting_item_logout)
    AppCompatTextView settingItemLogout;
    /**
     * Set in initData and read only by getCurrentVersion.
     */
    private PackageManager packageManager;
    /**
     * Created only in download; setDownLoadProgress, installApk and onDownLoadFaild all use it, so
     * they rely on download having run first.
     */
    private KProgressHUD downLoadProgress;
    /**
     * Spinner shown while checkUpdate waits, dismissed in onCheckSuccess or onFailed.
     */
    private KProgressHUD kProgressHUD;
    private Intent intent;

    @OnClick(R.id.iv_setting_back)
    public void settingBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.setting_item_personal_detail)
    public void personDetailClick(View view) {
        goPersondetail();
    }

    @OnClick(R.id.setting_item_feedback)
    public void feedbackClick(View view){
        goFeedback();
    }
    @OnClick(R.id.tv_clean_cache)
    public void cleanCacheCilck(View view){
        cleanCache();
    }
    @OnClick(R.id.setting_item_checkupdata)
    public void checkUpdataClick(View view){
        checkUpdate();
    }
    @OnClick(R.id.setting_item_about)
    public void aboutClick(View view){
        goAbout();
    }

    @OnClick(R.id.setting_item_logout)
     public void logoutClick(View view){
        logout();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        kProgressHUD = new KProgressHUD(this);
        // Not cancellable, so the spinner stays up until the check result or a failure callback
        // dismisses it.
        kProgressHUD.setCancellable(false);

    }

    @Override
    protected void initData() {
        packageManager = this.getPackageManager();
        getCache();
        // Defaults to true when nothing is saved, so on a fresh install the push switch starts
        // switched on.
        boolean isChecked = (boolean) SPUtil.getData(ImApplication.getContext(), "isChecked", true);
        scMessage.setChecked(isChecked);

        // FirstLogin defaults to true, so the logout entry stays hidden until the flag reads
        // false.
        if ((Boolean) SPUtil.getData(this, "FirstLogin", true)){
            settingItemLogout.setVisibility(View.GONE);
        } else {
            settingItemLogout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initListener() {
        // Each toggle saves the new state to "isChecked" and resumes or stops JPush to match,
        // which keeps the saved flag and the push service in step.
        scMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtil.saveData(ImApplication.getContext(), "isChecked", true);
                    JPushInterface.resumePush(ImApplication.getContext());
                } else {
                    SPUtil.saveData(ImApplication.getContext(), "isChecked", false);
                    JPushInterface.stopPush(ImApplication.getContext());
                }
            }
        });


    }

    @Override
    protected SettingPresenter onCreatePresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void goPersondetail() {
        // With FirstLogin true, a confirm dialog offers the login screen; otherwise the profile
        // screen opens directly.
        if ((Boolean)SPUtil.getData(this, "FirstLogin",true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您还未登录,是否前往登录")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SPUtil.saveData(SettingActivity.this, "FirstLogin",true);
                            intent = new Intent(SettingActivity.this, LoginActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).create().show();

        } else {
            intent = new Intent(this,PersonInfoActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void goAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }


    @Override
    public void logout() {
            new AlertDialog.Builder(this).setMessage("是否退出当前账号").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    SPUtil.saveData(SettingActivity.this, "FirstLogin",true);
                    // The token is read before it is deleted on the next line, so the unbind
                    // request still carries it.
                    String token = (String) SPUtil.getData(SettingActivity.this, "token", "1111");
                    SPUtil.delData(SettingActivity.this, "token");
                    // The JPush registration ID names this device's push registration for the
                    // server call.
                    String ID = JPushInterface.getRegistrationID(ImApplication.getContext());
                    JPushReqs jPushReqs = new JPushReqs();
                    jPushReqs.setRegistrationId(ID);
                    jPushReqs.setStatus("2");
                    jPushReqs.setType("2");
                    jPushReqs.setToken(token);
                    Gson gson = new Gson();
                    String json = gson.toJson(jPushReqs);
                    String method = "22";
                    // Encoded with method "22", and the same value is passed next to the payload
                    // to the presenter.
                    String encode = DeCodeUtil.encode(json, method);
                    mPresenter.UnbindRegisterID(encode,method);
                    // The switch state is saved as off and push is stopped, so the push switch
                    // shows off the next time this screen opens.
                    SPUtil.saveData(ImApplication.getContext(), "isChecked", false);
                    JPushInterface.stopPush(ImApplication.getContext());
                    ToastUtils.showToast(SettingActivity.this,"退出成功");
                    // Posted as a sticky event, so EventBus also delivers the logged-out state to
                    // subscribers that register later.
                    EventBus.getDefault().postSticky(new LoginEvent(false));
                    EventBus.getDefault().post(new LoginStateEvent(false)); // the older home and its mine tab listen for this
                    finish();

                }
            }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                }
            }).create().show();
            }

    @Override
    public void toLogin() {

    }

    /**
     * Called from feedbackClick; it is separate from the empty goFeedBack contract method further
     * down. It uses the same FirstLogin gate as goPersondetail and opens FeedbackActivity for a
     * logged-in user.
     */
    public void goFeedback() {
        if ((Boolean) SPUtil.getData(this, "FirstLogin", true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您还未登录,是否前往登录")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            intent = new Intent(SettingActivity.this, LoginActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).create().show();

        } else {
            intent = new Intent(this,FeedbackActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void getCache() {
        // Recomputes the total cache size through DataCleanManager and shows the returned string;
        // it runs when the screen starts and again after cleanCache.
        String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
        tvSettingCache.setText(totalCacheSize);

    }

    @Override
    public void cleanCache() {
        DataCleanManager.clearAllCache(this);
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
        // Read again after clearing, so the label shows the size that is left.
        getCache();
    }

    @Override
    public void checkUpdate() {
        kProgressHUD.show();
        mPresenter.checkUpdate();

    }


    @Override
    public void onCheckSuccess(UpdateBean data) {
        kProgressHUD.dismiss();
        int currentVersion = getCurrentVersion();
        // Update only when the installed code is lower and the lookup worked: installed 12 with
        // versionMark "13" shows the dialog. A versionMark of "12", or a failed lookup giving -1,
        // shows the up-to-date toast.
        if (currentVersion < Integer.valueOf(data.getData().getVersionMark()) && currentVersion != -1) {
            showUpdateDialog();
        } else {
            Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed(String msg) {
        kProgressHUD.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty here; feedback clicks on this screen go through goFeedback.
     */
    @Override
    public void goFeedBack() {

    }

    /**
     * Returns this package's versionCode from PackageManager, or -1 when the lookup throws
     * NameNotFoundException.
     */
    private int getCurrentVersion() {
        int versionCode;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }
        return versionCode;
    }



    @Override
    public void showUpdateDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("找到新版本，是否下载");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The dialog is dismissed before download creates the progress HUD.
                download();
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();

    }

    @Override
    public void download() {
        mPresenter.updateApp();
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

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(ImApplication.getContext(), "com.quabeza.paopao.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            uri = Uri.fromFile(file);
        }

        // The APK MIME type lets the system package installer handle the view intent.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivityForResult(intent, 0);
    }

    @Override
    public void onDownLoadFaild(String failInfo) {
        // The HUD is closed before the failure text is toasted, so the screen does not stay
        // blocked.
        downLoadProgress.dismiss();
        Toast.makeText(ImApplication.getContext(), failInfo, Toast.LENGTH_SHORT).show();
    }
}
