/*
 * Runs the errand screen with three tabs, each hosted by a fragment, and sends the built order on
 * to payment. initView reads the stored city and coordinates, then shows the first tab. initData
 * sends them, signed, through RunLegPresenter, and showRunLegInfo fills the banner, the rider
 * count and whether ordering is open today, then saves the bean to a file. Tabs are switched by
 * hiding every cached fragment and adding or showing the chosen one. A sticky payment-success
 * event rebuilds the current tab's fragment.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.constant.AppConstants;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.ErrandFeeBean;
import com.quabeza.paopao.entity.RunLegBean;
import com.quabeza.paopao.mvp.contract.RunLegContract;
import com.quabeza.paopao.mvp.presenter.RunLegPresenter;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.CommitRunOrderResq;
import com.quabeza.paopao.request.RunLegResq;
import com.quabeza.paopao.ui.fragment.deriveFragment.RunPurchaseFragment;
import com.quabeza.paopao.ui.fragment.deriveFragment.RunSortFragment;
import com.quabeza.paopao.ui.fragment.deriveFragment.RunTakeFragment;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quabeza.paopao.utils.Constants;

/**
 * 跑腿界面
 */
public class RunLegActivity extends BaseActivity implements RunLegContract.View {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.tv_run_num)
    TextView tvRunNum;
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.bt_daigou)
    CheckBox btDaigou;
    @BindView(R.id.bt_send)
    CheckBox btSend;
    @BindView(R.id.bt_sort)
    CheckBox btSort;
    @BindView(R.id.re_father)
    RelativeLayout reFather;

    private RunPurchaseFragment purchaseFragment;
    private RunTakeFragment takeFragment;
    private RunSortFragment sortFragment;

    // FragmentManager用于管理Fragment的添加、隐藏、显示
    private FragmentManager fragmentManager;

    /**
     * Holds the request built by the current tab's fragment; it stays null when that fragment
     * returns null, and commitOrder then stops there.
     */
    private CommitRunOrderResq commitOrderReq;

    private String cityCode;
    private double longitude;
    private double latitude;

    /**
     * 1 = purchase, 2 = take and send, 3 = sort; commitOrder reads it to pick the fragment that
     * builds the request, and the payment-success handler reads it to rebuild the same tab.
     */
    private int currentTab = 1; // 默认选中第一个标签（代购）

    /**
     * Static handle to the running screen for code outside this class; onDestroy clears it only
     * when it still points at this instance.
     */
    public static RunLegActivity instance;

    protected RunLegPresenter createPresenter() {
        return new RunLegPresenter(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Each call builds a new RunLegPresenter bound to this view.
        return createPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.run_leg;
    }

    @Override
    protected void initView() {
        instance = this;

        cityCode = SPUtil.getInstance().getString("cityCode");
        // A stored value that is not a number makes this parse throw, so these keys must be saved
        // before this screen opens.
        longitude = Double.valueOf(SPUtil.getInstance().getString("longitude"));
        latitude = Double.valueOf(SPUtil.getInstance().getString("latitude"));

        fragmentManager = getSupportFragmentManager();

        // 初始化时显示默认的Fragment
        switchTab(1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        RunLegResq runLegResq = new RunLegResq();
        runLegResq.setCityCode(cityCode);
        runLegResq.setLatitude("" + latitude);
        runLegResq.setLongitude("" + longitude);

        String jsonStr = new Gson().toJson(runLegResq);
        // The JSON body is signed together with the "22" code, and the same code is passed
        // alongside the signed string to the presenter.
        String signedStr = RequestSigner.sign(jsonStr, "22");
        ((RunLegPresenter) mPresenter).requestRunLegInfo(signedStr, "22");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRunLegInfo(RunLegBean runLegBean) {
        tvRunNum.setText("附近有" + runLegBean.getGuardCount() + "位骑手为您服务");
        Glide.with(this).load(Constants.BASE_IMAGE_URL + runLegBean.getImgAddress())
                .placeholder(R.drawable.plhold).into(bannerImg);
        // 判断当前是否是被允许的下单时间
        boolean afterStart = isAfterStartTime(runLegBean.getSend().getStartTime());
        // Ordering is enabled only when start <= now <= end: this block handles "too early", and
        // the check below runs only once the start time has passed.
        if (!afterStart) {
            tvCommitOrder.setText("当天服务时间：" + runLegBean.getSend().getStartTime() + "-"
                    + runLegBean.getSend().getEndTime());
            tvCommitOrder.setBackgroundColor(0xff595959);
            tvCommitOrder.setEnabled(false);
        } else {
            tvCommitOrder.setText("提交订单");
            tvCommitOrder.setBackgroundColor(0xffff3333);
            tvCommitOrder.setEnabled(true);
        }

        if (afterStart) {
            boolean beforeEndTime = isBeforeEndTime(runLegBean.getSend().getEndTime());
            if (!beforeEndTime) {
                tvCommitOrder.setText("当天服务时间：" + runLegBean.getSend().getStartTime() + "-"
                        + runLegBean.getSend().getEndTime());
                tvCommitOrder.setBackgroundColor(0xff595959);
                tvCommitOrder.setEnabled(false);
            } else {
                tvCommitOrder.setText("提交订单");
                tvCommitOrder.setBackgroundColor(0xffff3333);
                tvCommitOrder.setEnabled(true);
            }
        }
        // 保存相关跑腿信息到文件
        try {
            // Java serialization: RunLegBean must be Serializable, or writeObject throws
            // NotSerializableException, which the IOException catch below only prints.
            FileOutputStream fos = new FileOutputStream(AppConstants.RUN_LEG_FILE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(runLegBean);// 把对象序列化以后直接写到文件中
            oos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean isBeforeEndTime(String endTime) {
        String nowTime = DateUtils.getNowTime();
        // Both helpers take the first 11 characters of the current time as the day prefix and join
        // the server's time of day to it plus "00", e.g. prefix + "20:30" + "00"; both strings are
        // then parsed with the same pattern, so the result holds only if the current-time string
        // has that shape.
        String prefix = nowTime.substring(0, 11);
        String endTime1 = prefix + endTime + "00";
        long start = DateUtils.dateToMillis(endTime1, "yyyy-MM-dd HH:mmss");
        long now = DateUtils.dateToMillis(nowTime, "yyyy-MM-dd HH:mmss");
        // Inclusive: at exactly the end minute the button stays enabled.
        return now <= start;
    }

    private boolean isAfterStartTime(String startTime) {
        String nowTime = DateUtils.getNowTime();
        String prefix = nowTime.substring(0, 11);
        String startTime1 = prefix + startTime + "00";
        long start = DateUtils.dateToMillis(startTime1, "yyyy-MM-dd HH:mmss");
        long now = DateUtils.dateToMillis(nowTime, "yyyy-MM-dd HH:mmss");
        // Inclusive: at exactly the start minute ordering is already allowed.
        return now >= start;
    }

    @Override
    public void showErrandFee(ErrandFeeBean errandFeeBean) {

    }

    @Override
    public void showAddressList(List<AddressEntity.MemberAddressListBean> memberAddressList) {

    }

    @OnClick({R.id.bt_daigou, R.id.bt_send, R.id.bt_sort, R.id.bt_order, R.id.tv_commit_order, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_daigou:
                switchTab(1); // 显示代购Fragment
                break;
            case R.id.bt_send:
                switchTab(2); // 显示RunTakeFragment
                break;
            case R.id.bt_sort:
                switchTab(3); // 显示RunSortFragment
                break;
            case R.id.bt_order:
                // With no token the user is sent to RegisterActivity instead of the order list.
                if (TextUtils.isEmpty(ImApplication.getToken())) {
                    startActivity(new Intent(RunLegActivity.this, RegisterActivity.class));
                } else {
                    startActivity(new Intent(RunLegActivity.this, RunOrderActivity.class));
                }
                break;
            case R.id.tv_commit_order:
                commitOrder();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void commitOrder() {
        if (currentTab == 1) {
            // Reads the fragments' static instance fields rather than the fragments cached here,
            // so the fragment for currentTab must already exist.
            commitOrderReq = RunPurchaseFragment.instance.buildCommitOrder();
        } else if (currentTab == 2) {
            commitOrderReq = RunTakeFragment.instance.buildCommitRequest();
        } else if (currentTab == 3){
            commitOrderReq = RunSortFragment.instance.buildCommitOrder();
        }
        if (commitOrderReq == null) return;
        Intent intent = new Intent(RunLegActivity.this, RunPayActivity.class);
        // The request travels as an Intent extra, so CommitRunOrderResq has to be Serializable or
        // Parcelable for putExtra to take it.
        intent.putExtra("reqs", commitOrderReq);
        startActivity(intent);
    }

    @Override
    public void onError(String msg, int code) {
        // Codes 1002 and 1003154 send the user to RegisterActivity and close this screen, 1004
        // shows the message, and all other codes are ignored.
        if (code == 1002 || code == 1003154) {
            startActivity(new Intent(RunLegActivity.this, RegisterActivity.class));
            finish();
        } else if (code == 1004) {
            ToastUtils.showToast(RunLegActivity.this, msg);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Caches fragments the manager attaches, including ones it restores itself, so that
        // switchTab shows them instead of adding a second copy; only the first fragment of each
        // type is kept.
        if (purchaseFragment == null && fragment instanceof RunPurchaseFragment) {
            purchaseFragment = (RunPurchaseFragment) fragment;
        } else if (takeFragment == null && fragment instanceof RunTakeFragment) {
            takeFragment = (RunTakeFragment) fragment;
        } else if (sortFragment == null && fragment instanceof RunSortFragment) {
            sortFragment = (RunSortFragment) fragment;
        }
    }

    public void switchTab(int position) {
        // Hiding every cached fragment first leaves at most one visible; a fragment is created and
        // added only the first time its tab is chosen, and is shown on later switches. A position
        // outside 1..3 hides all of them and leaves currentTab unchanged.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        hideFragments(transaction);
        resetTabBackgrounds();

        switch (position) {
            case 1:
                btDaigou.setBackgroundResource(R.drawable.run_red_back);
                if (purchaseFragment == null) {
                    purchaseFragment = new RunPurchaseFragment();
                    transaction.add(R.id.run_activity_fragment, purchaseFragment);
                } else {
                    transaction.show(purchaseFragment);
                }
                currentTab = 1;
                break;
            case 2:
                btSend.setBackgroundResource(R.drawable.run_red_back);
                if (takeFragment == null) {
                    takeFragment = new RunTakeFragment();
                    transaction.add(R.id.run_activity_fragment, takeFragment);
                } else {
                    transaction.show(takeFragment);
                }
                currentTab = 2;
                break;
            case 3:
                btSort.setBackgroundResource(R.drawable.run_red_back);
                if (sortFragment == null) {
                    sortFragment = new RunSortFragment();
                    transaction.add(R.id.run_activity_fragment, sortFragment);
                } else {
                    transaction.show(sortFragment);
                }
                currentTab = 3;
                break;
        }

        // commitAllowingStateLoss lets this run after the state has been saved, for example from
        // the sticky event handler, without throwing.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (purchaseFragment != null) {
            transaction.hide(purchaseFragment);
        }
        if (takeFragment != null) {
            transaction.hide(takeFragment);
        }
        if (sortFragment != null) {
            transaction.hide(sortFragment);
        }
    }

    private void resetTabBackgrounds() {
        btDaigou.setBackgroundResource(R.drawable.run_gray_back);
        btSend.setBackgroundResource(R.drawable.run_gray_back);
        btSort.setBackgroundResource(R.drawable.run_gray_back);
    }

    /**
     * As a sticky subscriber it also receives the last posted event when it registers, and it runs
     * on the main thread, where fragment transactions are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateAdapter(MessageEvent messageEvent) {
        if ("跑腿支付成功".equals(messageEvent.getMessage())) {
            LogUtils.log("跑腿支付成功","跑腿支付成功");
            // 重置Fragments
            purchaseFragment = null;
            takeFragment = null;
            sortFragment = null;

            // 根据当前选中的Tab重新创建和显示Fragment
            switchTab(currentTab);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
