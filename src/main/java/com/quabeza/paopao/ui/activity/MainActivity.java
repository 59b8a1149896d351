/*
 * Hosts a five-tab main screen that switches fragments in one container by hiding them all and
 * then showing, or lazily adding, the chosen one. A badge shows the summed goods quantity stored
 * locally, and two back presses within two seconds close the app. On start it asks UpdatePresenter
 * for version info. When the returned mark exceeds the installed versionCode it shows an update
 * dialog, and the presenter then drives the download progress, install and error callbacks. Cart
 * and login events from EventBus refresh the badge.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.CartRefreshEvent;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.UpdateBean;
import com.quabeza.paopao.mvp.contract.UpdateContract;
import com.quabeza.paopao.mvp.presenter.UpdatePresenter;
import com.quabeza.paopao.utils.ActivityHelper;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.StatusBarUtils;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.ui.fragment.CartFragment;
import com.quabeza.paopao.ui.fragment.HomeFragment;
import com.quabeza.paopao.ui.fragment.MineFragment;
import com.quabeza.paopao.ui.fragment.OrderFragment;
import com.quabeza.paopao.ui.fragment.RunLegFragment;
import com.quabeza.paopao.view.CustomUpdateDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class MainActivity extends BaseActivity implements View.OnClickListener, UpdateContract.UpdateView {
    /**
     * True for two seconds after the first back press; a second press within that window exits.
     */
    private boolean backPressedOnce;
    /**
     * Static handle to the running screen, assigned when the content view id is requested.
     */
    public static MainActivity instance;
    private FragmentManager fragmentManager;
    /**
     * At most one fragment per tab. Each is created on first selection or taken over in
     * onAttachFragment, and kept so later selections show it instead of adding another.
     */
    private HomeFragment homeFragment;
    private RunLegFragment runLegFragment;
    private CartFragment cartFragment;
    private OrderFragment orderFragment;
    private MineFragment mineFragment;

    @BindView(R.id.radio_home)
    ImageView radioHome;
    @BindView(R.id.radio_classify)
    ImageView radioClassify;
    @BindView(R.id.radio_cart)
    ImageView radioCart;
    @BindView(R.id.radio_order)
    ImageView radioOrder;
    @BindView(R.id.radio_mine)
    ImageView radioMine;
    @BindView(R.id.tv_bageview)
    TextView tvBageview;

    private String tag = "MainActivity";
    private KProgressHUD progressHud;
    private KProgressHUD downloadHud;
    /**
     * Shared by the confirm and cancel handlers and by the download callbacks, which restore its
     * layout after a download ends.
     */
    private CustomUpdateDialog updateDialog;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        // The static instance is set here, during content setup, before any view is bound.
        instance = this;
        return R.layout.activity_main;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        //判断到底是哪个Fragment
        if (homeFragment == null && fragment instanceof HomeFragment) {      //主页
            homeFragment = (HomeFragment) fragment;         //保存引用
        } else if (runLegFragment == null && fragment instanceof RunLegFragment) {       //跑腿
            runLegFragment = (RunLegFragment) fragment;
        } else if (cartFragment == null && fragment instanceof CartFragment) {         //购物车
            cartFragment = (CartFragment) fragment;
        } else if (mineFragment == null && fragment instanceof MineFragment) {       //我的
            mineFragment = (MineFragment) fragment;
        } else if (orderFragment == null && fragment instanceof OrderFragment) {     //订单
            orderFragment = (OrderFragment) fragment;
        }
    }


    @Override
    protected void initView() {
        progressHud = new KProgressHUD(this);
        fragmentManager = getSupportFragmentManager();
        radioHome.setOnClickListener(this);
        radioClassify.setOnClickListener(this);
        radioCart.setOnClickListener(this);
        radioOrder.setOnClickListener(this);
        radioMine.setOnClickListener(this);
        // Opens the home tab (index 1) on start.
        showFragment(1);
        StatusBarUtils.setColor(this, Color.parseColor("#FF3333"));
        // The badge is computed at once from local data, without waiting for an event.
        updateCartBadge();
        LogUtils.log("token", ImApplication.getToken());
    }

    @Override
    protected void initData() {
        // The version check runs once per data setup; progressHud stays up until onUpdateCheck,
        // hideLoading or showError dismisses it.
        checkUpdate();
    }

    private void checkUpdate() {
        progressHud.show();
        ((UpdatePresenter) mPresenter).getVersionInfo("22");
    }

    /**
     * Switches to tab index 1–5 (home, classify, cart, order, mine). All fragments are hidden and
     * all icons reset first, so only the chosen tab ends up visible and highlighted. Any other
     * index leaves every tab hidden and unhighlighted.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        hideFragments(transaction);
        resetTabIcons();
        switch (index) {
            case 1:
                radioHome.setImageResource(R.drawable.tabbar_icon_home_selected);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fragment, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 2:
                radioClassify.setImageResource(R.drawable.tabbar_icon_classify_selected);
                if (runLegFragment == null) {
                    runLegFragment = new RunLegFragment();
                    transaction.add(R.id.fragment, runLegFragment);
                } else {
                    transaction.show(runLegFragment);
                }
                break;
            case 3:
                radioCart.setImageResource(R.drawable.tabbar_icon_cart_selected);
                if (cartFragment == null) {
                    cartFragment = new CartFragment();
                    transaction.add(R.id.fragment, cartFragment);
                } else {
                    transaction.show(cartFragment);
                }
                // Posting a refresh reaches this activity's own goErrand, so opening the cart also
                // recounts the badge. The event goes out before the transaction commits.
                EventBus.getDefault().post(new CartRefreshEvent(true));
                break;
            case 4:
                radioOrder.setImageResource(R.drawable.tabbar_icon_order_selected);
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    transaction.add(R.id.fragment, orderFragment);
                } else {
                    transaction.show(orderFragment);
                }
                break;
            case 5:
                radioMine.setImageResource(R.drawable.tabbar_icon_mine_selected);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // but that change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that already exist can be hidden; tabs never opened are still null.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (runLegFragment != null) {
            transaction.hide(runLegFragment);
        }
        if (cartFragment != null) {
            transaction.hide(cartFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
    }

    private void resetTabIcons() {
        radioHome.setImageResource(R.drawable.taber_icon_home_default);
        radioClassify.setImageResource(R.drawable.taber_icon_classify_default);
        radioCart.setImageResource(R.drawable.taber_icon_cart_default);
        radioOrder.setImageResource(R.drawable.tabbar_icon_order_default);
        radioMine.setImageResource(R.drawable.taber_icon_mine_default);
    }


    @Override
    protected void initListener() {

    }

    protected UpdatePresenter createPresenter() {
        return new UpdatePresenter(this);
    }

    /**
     * Sums the goodsNum column over all stored Goods rows. For example, rows holding 2 and 3 show
     * "5". A sum of zero or less hides the badge and clears its text.
     */
    public void updateCartBadge() {
        int sum = DataSupport.sum(Goods.class, "goodsNum", int.class);
        if (sum > 0) {
            tvBageview.setVisibility(View.VISIBLE);
            tvBageview.setText(((Integer) sum).toString());
        } else {
            tvBageview.setVisibility(View.GONE);
            tvBageview.setText("");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The key is consumed either way, so the default back handling never runs. For example, a
        // first press at 0 s shows the toast and a second at 1.5 s exits. A second press at 2.5 s
        // comes after the reset, so it only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressedOnce) {
                finish();
                // finishAll runs after this activity's own finish, so other screens are closed as
                // well.
                ActivityHelper.finishAll();
            } else {
                backPressedOnce = true;
                ToastUtils.show(ImApplication.getContext(), "再点一次退出应用");
                // The Handler is created on this thread, so the flag is reset on it two seconds
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Maps each tab icon id to its showFragment index.
        switch (view.getId()) {
            case R.id.radio_home:
                showFragment(1);
                break;
            case R.id.radio_classify:
                showFragment(2);
                break;
            case R.id.radio_cart:
                showFragment(3);
                break;
            case R.id.radio_order:
                showFragment(4);
                break;
            case R.id.radio_mine:
                showFragment(5);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goErrand(CartRefreshEvent event) {
        // Only events carrying a true refresh flag cause a recount.
        if (event.isRefresh()) {
            updateCartBadge();
        }
    }

    /**
     * Because the subscription is sticky, the latest LoginStateEvent is delivered on registration
     * even if it was posted earlier. Logging in recounts the badge; logging out only hides it and
     * leaves its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(LoginStateEvent loginStateEvent) {
        if (loginStateEvent.isLogin()) {
            updateCartBadge();
        } else {
            tvBageview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateCheck(UpdateBean data) {
        progressHud.dismiss();
        if (data != null) {
            LogUtils.log("version", data.getVersionMark());
            int versionCode = getVersionCode();
            // versionCode is -1 when the installed package could not be read, so no prompt is
            // shown then. For example, installed 21 with mark "22" opens the dialog. The mark must
            // parse as an integer, because parseInt is evaluated before the -1 check.
            if (versionCode < Integer.parseInt(data.getVersionMark()) && versionCode != -1) {
                showUpdateDialog(data.getUpdateStatus());
            }
        }
    }

    /**
     * Status "0" is an optional update and "1" a mandatory one; any other value keeps the dialog's
     * own message. The dialog cannot be cancelled, so only its buttons close it.
     */
    public void showUpdateDialog(String status) {
        final String type = status;
        updateDialog = new CustomUpdateDialog(this);
        updateDialog.setCancelable(false);

        if ("0".equals(type)) {
            updateDialog.setMsg("1、界面优化，使用更流畅。\n2、优化用户体验，提升应用性能。");
        } else if ("1".equals(type)) {
            updateDialog.setMsg("重要提示：新版本更新较大，暂不更新则旧版本APP无法使用。");
        }

        WindowManager.LayoutParams p = updateDialog.getWindow().getAttributes();
        // The 260×220 dp size is converted to pixels for the current screen density.
        p.height = DensityUtils.dp2px(this, 220.0F);
        p.width = DensityUtils.dp2px(this, 260.0F);
        updateDialog.getWindow().setAttributes(p);
        updateDialog.show();

        // The listeners are attached after show(), while the dialog is already visible.
        updateDialog.setOnPositiveListener(new ConfirmListener());
        updateDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining an optional update only closes the dialog. Declining a mandatory one
                // also ends the process through System.exit. For any other status the button does
                // nothing.
                if ("0".equals(type)) {
                    updateDialog.dismiss();
                } else if ("1".equals(type)) {
                    updateDialog.dismiss();
                    finish();
                    System.exit(0);
                }
            }
        });
    }

    private class ConfirmListener implements View.OnClickListener {

        /**
         * Hides the button layout and shows the progress bar, so the user cannot start a second
         * download.
         */
        public void onClick(View v) {
            updateDialog.setLayoutVisible(View.INVISIBLE);
            updateDialog.setProgressbarVisible(View.VISIBLE);
            startDownload();
        }
    }

    public void startDownload() {
        ((UpdatePresenter) mPresenter).downloadApk();
        // The HUD's maximum is 100, so setDownloadProgress expects values from 0 to 100.
        downloadHud = new KProgressHUD(this)
                .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                .setLabel("正在下载。。。")
                .setCancellable(false)
                .setMaxProgress(100)
                .show();
    }

    private int getVersionCode() {
        // Stays -1 when the package lookup fails, which onUpdateCheck treats as "do not prompt".
        int versionCode = -1;

        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }

    @Override
    public void setDownloadProgress(int progress) {
        // Progress is a value out of the maximum of 100 set in startDownload.
        downloadHud.setProgress(progress);
    }

    @Override
    public void installApk(File file) {
        downloadHud.dismiss();
        // The update dialog is not dismissed; its buttons are shown again so the user can retry
        // or, for a mandatory update, still only install or exit.
        updateDialog.setLayoutVisible(View.VISIBLE);
        Intent openApk = new Intent();
        openApk.setAction(Intent.ACTION_VIEW);
        openApk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //增加新的FLAG
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//在AndroidManifest中的android:authorities值
            uri = FileProvider.getUriForFile(ImApplication.getContext(), "com.quabeza.paopao.fileprovider", file);
            openApk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            openApk.addCategory(Intent.CATEGORY_DEFAULT);
            uri = Uri.fromFile(file);
        }
        // The APK MIME type makes the system package installer handle the intent.
        openApk.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivityForResult(openApk, 0);
    }

    @Override
    public void showError(String msg) {
        progressHud.dismiss();
        // downloadHud is non-null only once a download has been started; in that case the dialog's
        // buttons come back so the user can try again or decline.
        if (downloadHud != null) {
            downloadHud.dismiss();
            updateDialog.setLayoutVisible(View.VISIBLE);
        }
        ToastUtils.show(ImApplication.getContext(), msg);
    }
}
