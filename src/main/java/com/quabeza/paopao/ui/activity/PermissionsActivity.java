/*
 * Requests the runtime permissions passed in an intent extra and reports back to the caller
 * through a result code. start packs the permission names into the intent, and onCreate rejects
 * any launch without them and presets result 1. finishWithResult changes that result to 0 once
 * every permission is held. onResume checks or requests the permissions, a denial leads to a
 * dialog offering the system settings page, and pendingRecheck keeps onResume from requesting
 * again right after a denial.
 */
package com.quabeza.paopao.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.utils.PermissionHelper;

/**
 * Activity to request permissions dynamically
 */

public class PermissionsActivity extends BaseActivity {

    public static final String EXTRA_PERMISSIONS = "com.quabeza.lundao.permission.extra_permission";
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;
    private PermissionHelper permissionHelper;
    /**
     * When true, the next onResume rechecks the permissions. A denial sets it to false, so the
     * onResume after the system prompt skips once and resets it, and returning from settings then
     * triggers a recheck.
     */
    private boolean pendingRecheck;

    public static void start(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        // Result 1 stands until finishWithResult sets 0, so leaving through back or the dialog's
        // cancel reports 1.
        setResult(1);
    }

    @Override
    protected void initView() {
        permissionHelper = new PermissionHelper(this);
        pendingRecheck = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRecheck) {
            String[] permissions = getRequestedPermissions();
            if (permissionHelper.shouldRequest(permissions)) {//需要用户手动授权
                requestPermissions(permissions);
            } else {//当用户从权限设置界面返回,所有权限都已获得授权
                finishWithResult();
            }
        } else {
            pendingRecheck = true;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_permissions;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private String[] getRequestedPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    private void finishWithResult() {
        setResult(0);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result carrying any other request code is also handled as a denial.
        if (requestCode == PERMISSION_REQUEST_CODE && allGranted(grantResults)) {
            pendingRecheck = true;
            finishWithResult();
        } else {
            pendingRecheck = false;
            showPermissionDialog();
        }
    }

    private boolean allGranted(int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {//被拒绝
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("当前应用缺少必要权限,您将无法使用本APP。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel finishes the activity with result 1.
                setResult(1);
                finish();
            }
        });
        // Opens the app's details page in system settings. When the user returns, onResume
        // rechecks because pendingRecheck was reset to true.
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
