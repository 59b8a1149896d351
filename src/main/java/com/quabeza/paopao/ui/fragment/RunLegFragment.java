/*
 * Hosts three order-form pages (purchase, send and sort) in one container, switched by three
 * checkbox tabs, and submits the chosen page's order for payment. initView records the static
 * instance, takes the activity's support FragmentManager and shows page 1. initData sends the
 * stored city code and coordinates through RunLegPresenter, whose result reaches showRunLeg.
 * showRunLeg fills in the rider count and banner, enables the submit button only inside today's
 * service hours and writes the bean to AppConstants.RUN_LEG_FILE. currentType, set by selectTab,
 * tells commitOrder which page's static instance builds the request, and a payment-success event
 * drops the page references so the current page is rebuilt.
 */
package com.quabeza.paopao.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.constant.AppConstants;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.ErrandFeeBean;
import com.quabeza.paopao.entity.RunLegBean;
import com.quabeza.paopao.mvp.contract.RunLegContract;
import com.quabeza.paopao.mvp.presenter.RunLegPresenter;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.CommitRunOrderResq;
import com.quabeza.paopao.request.RunLegResq;
import com.quabeza.paopao.ui.activity.RegisterActivity;
import com.quabeza.paopao.ui.activity.RunPayActivity;
import com.quabeza.paopao.ui.fragment.deriveFragment.RunPurchaseFragment;
import com.quabeza.paopao.ui.fragment.deriveFragment.RunSortFragment;
import com.quabeza.paopao.ui.fragment.deriveFragment.RunTakeFragment;
import com.quabeza.paopao.view.LoadingLayout;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quabeza.paopao.utils.Constants;

/**
 * onNoData, onAddressList and onErrandFee from RunLegContract.View2 do nothing here.
 */
public class RunLegFragment extends BaseLazyFragment implements RunLegContract.View2 {

    //代购，帮你送，智能分类
    @BindView(R.id.bt_daigou)
    CheckBox btDaigou;
    @BindView(R.id.bt_send)
    CheckBox btSend;
    @BindView(R.id.bt_sort)
    CheckBox btSort;
    @BindView(R.id.title_toolbar)
    AppCompatTextView titleToolbar;
    @BindView(R.id.re_father)
    RelativeLayout reFather;
    @BindView(R.id.tv_run_num)
    TextView tvRunNum;
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    //代购，帮你送，智能分类选项卡
    @BindView(R.id.re_select)
    LinearLayout reSelect;

    @BindView(R.id.run_fragment)
    FrameLayout runFragment;

    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;


    /**
     * Each page is created on its first selection and then only hidden or shown; null means the
     * page is not created yet or was dropped after a payment.
     */
    private RunPurchaseFragment purchaseFragment;
    private RunSortFragment sortFragment;
    private RunTakeFragment takeFragment;

    private FragmentManager fragmentManager;
    /**
     * Holds the transaction of the latest selectTab call; each call begins and commits a new one.
     */
    private FragmentTransaction transaction;
    /**
     * Set in initView to the fragment whose view was built most recently, so other code can reach
     * it statically.
     */
    public static RunLegFragment instance;

    /**
     * The request built by the latest commitOrder; each submit overwrites it before it is used.
     */
    private CommitRunOrderResq commitOrderReqs;

    //当选中fragment的类型
    private int currentType = 1;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        instance = this;
        // selectTab uses this manager, so it has to be set before the selectTab(1) call below.
        fragmentManager = getActivity().getSupportFragmentManager();
        selectTab(1);
    }

    @Override
    protected void initData() {
        // The location comes from the values stored in SPUtil under cityCode, latitude and
        // longitude; the JSON is signed with "22", the same value passed to the presenter.
        RunLegResq reqs = new RunLegResq();
        reqs.setCityCode(SPUtil.getInstance().getString("cityCode"));
        reqs.setLatitude(SPUtil.getInstance().getString("latitude"));
        reqs.setLongitude(SPUtil.getInstance().getString("longitude"));

        String sign = RequestSigner.sign(new Gson().toJson(reqs), "22");
        ((RunLegPresenter) mPresenter).getRunLegInfo(sign, "22");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_run_leg;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    protected RunLegPresenter createPresenter() {
        return new RunLegPresenter(this);
    }

    @Override
    public void onLoadError(String msg, int code) {
        // 1002 and 1003154 open RegisterActivity for a new login; 1004 shows status 1 with the
        // server message and a toast; any other code changes nothing on screen.
        if (code == 1002 || code == 1003154) {
            //重新登录
            startActivity(new Intent(getActivity(), RegisterActivity.class));
        } else if (code == 1004) {
            layoutLoading.setStatus(1);
            layoutLoading.setEmptyText(msg);
            ToastUtils.show(getActivity(), msg);
        }
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void showRunLeg(RunLegBean runLegBean) {
        if (runLegBean != null) {
            layoutLoading.setStatus(0);
            tvRunNum.setText("附近有" + runLegBean.getGuardCount() + "位骑手为您服务");
            Glide.with(this).load(Constants.BASE_IMAGE_URL + runLegBean.getImgAddress())
                    .placeholder(R.drawable.plhold)
                    .into(bannerImg);

            // The button is enabled only when now is at or after the start and at or before the
            // end. For hours 08:00-20:00: at 07:00 the first check fails and the button shows the
            // hours, disabled; at 21:00 the first check passes but the second fails, giving the
            // same disabled state; at 12:00 both pass and the button reads submit.
            boolean flagStart = isAfterStartTime(runLegBean.getSend().getStartTime());
            if (!flagStart) {
                tvCommitOrder.setText("当天服务时间：" + runLegBean.getSend().getStartTime() + "-" + runLegBean.getSend().getEndTime());
                tvCommitOrder.setBackgroundColor(0xff595959);
                tvCommitOrder.setEnabled(false);
            } else {
                tvCommitOrder.setText("提交订单");
                tvCommitOrder.setBackgroundColor(0xffff3333);
                tvCommitOrder.setEnabled(true);
            }
            if (flagStart) {
                boolean flagEnd = isBeforeEndTime(runLegBean.getSend().getEndTime());
                if (!flagEnd) {
                    tvCommitOrder.setText("当天服务时间：" + runLegBean.getSend().getStartTime() + "-" + runLegBean.getSend().getEndTime());
                    tvCommitOrder.setBackgroundColor(0xff595959);
                    tvCommitOrder.setEnabled(false);
                } else {
                    tvCommitOrder.setText("提交订单");
                    tvCommitOrder.setBackgroundColor(0xffff3333);
                    tvCommitOrder.setEnabled(true);
                }
            }

            //将bean序列化写入本地
            try {
                // The bean is written after the screen is updated, so a failed write only prints a
                // stack trace. writeObject needs RunLegBean to be Serializable; otherwise it
                // throws an IOException, which is caught below.
                FileOutputStream fileOutputStream = new FileOutputStream(AppConstants.RUN_LEG_FILE);
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                objectOutputStream.writeObject(runLegBean);
                objectOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds today's end time from the first 11 characters of DateUtils.getCurrentTime plus
     * endTime plus "00", then compares milliseconds inclusively. Both strings are parsed with
     * yyyy-MM-dd HH:mmss, so endTime 20:00 becomes a string ending in 20:0000, which is read as
     * 20:00:00; this relies on getCurrentTime returning that layout.
     */
    private boolean isBeforeEndTime(String endTime) {
        String currentTime = DateUtils.getCurrentTime();
        String date = currentTime.substring(0, 11);
        String last = date + endTime + "00";
        long end = DateUtils.toMillis(last, "yyyy-MM-dd HH:mmss");
        long current = DateUtils.toMillis(currentTime, "yyyy-MM-dd HH:mmss");
        return current <= end;
    }

    /**
     * Built the same way as isBeforeEndTime but with startTime; it returns true when now equals
     * the start exactly.
     */
    private boolean isAfterStartTime(String startTime) {
        String currentTime = DateUtils.getCurrentTime();
        //现在的时间＋ startTime＋00
        String date = currentTime.substring(0, 11);
        String last = date + startTime + "00";
        long start = DateUtils.toMillis(last, "yyyy-MM-dd HH:mmss");
        long current = DateUtils.toMillis(currentTime, "yyyy-MM-dd HH:mmss");
        return current >= start;
    }

    @OnClick({R.id.tv_commit_order, R.id.bt_daigou, R.id.bt_send, R.id.bt_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            //代购，帮你拿，智能分类
            case R.id.bt_daigou:
                selectTab(1);
                break;
            case R.id.bt_send:
                selectTab(2);
                break;
            case R.id.bt_sort:
                selectTab(3);
                break;
            case R.id.tv_commit_order:
                commitOrder();
                break;
        }
    }

    private void commitOrder() {
        // currentType picks the page whose static instance builds the request.
        if (currentType == 1) {
            commitOrderReqs = RunPurchaseFragment.instance.buildCommitOrder();
        } else if (currentType == 2) {
            commitOrderReqs = RunTakeFragment.instance.buildCommitRequest();
        } else if (currentType == 3) {
            commitOrderReqs = RunSortFragment.instance.buildCommitOrder();
        }
        // A null request stops here, so no payment screen opens.
        if (commitOrderReqs == null) return;
        Intent intent = new Intent(getActivity(), RunPayActivity.class);
        // The whole request object goes to RunPayActivity as the "reqs" extra.
        intent.putExtra("reqs", commitOrderReqs);
        startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each field takes only the first attached instance of its type and keeps it while it is
        // non-null.
        if (purchaseFragment == null && fragment instanceof RunPurchaseFragment)
            purchaseFragment = (RunPurchaseFragment) fragment;
        else if (takeFragment == null && fragment instanceof RunTakeFragment)
            takeFragment = (RunTakeFragment) fragment;
        else if (sortFragment == null && fragment instanceof RunSortFragment)
            sortFragment = (RunSortFragment) fragment;
    }

    @Override
    public void onAddressList(List<AddressEntity.MemberAddressListBean> list) {

    }

    @Override
    public void onErrandFee(ErrandFeeBean errandFeeBean) {

    }

    public void selectTab(int position) {
        // Every switch starts a new transaction: hide all created pages, grey all tabs, then mark
        // the chosen tab and add or show its page. A position outside 1-3 leaves every page
        // hidden, every tab grey and currentType unchanged.
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        resetTabs();
        switch (position) {
            case 1:
                btDaigou.setBackgroundResource(R.drawable.run_red_back);
                if (purchaseFragment == null) {
                    purchaseFragment = new RunPurchaseFragment();
                    transaction.add(R.id.run_fragment, purchaseFragment);
                } else {
                    transaction.show(purchaseFragment);
                }
                currentType = 1;
                break;
            case 2:
                btSend.setBackgroundResource(R.drawable.run_red_back);
                if (takeFragment == null) {
                    takeFragment = new RunTakeFragment();
                    transaction.add(R.id.run_fragment, takeFragment);
                } else {
                    transaction.show(takeFragment);
                }
                currentType = 2;
                break;
            case 3:
                btSort.setBackgroundResource(R.drawable.run_red_back);
                if (sortFragment == null) {
                    sortFragment = new RunSortFragment();
                    transaction.add(R.id.run_fragment, sortFragment);
                } else {
                    transaction.show(sortFragment);
                }
                currentType = 3;
                break;
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // then the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (purchaseFragment != null) transaction.hide(purchaseFragment);
        if (takeFragment != null) transaction.hide(takeFragment);
        if (sortFragment != null) transaction.hide(sortFragment);
    }

    private void resetTabs() {
        btDaigou.setBackgroundResource(R.drawable.run_gray_back);
        btSend.setBackgroundResource(R.drawable.run_gray_back);
        btSort.setBackgroundResource(R.drawable.run_gray_back);
    }

    //跑腿支付成功后重新创建各选项页
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateAdapter(MessageEvent event) {
        // Sticky, so a payment-success event posted before registration is still delivered.
        // Clearing all three references makes selectTab create a fresh page for currentType; the
        // other pages are created again when their tabs are next chosen.
        if ("跑腿支付成功".equals(event.getMessage())) {
            LogUtils.log("跑腿支付成功", "跑腿支付成功");
            purchaseFragment = null;
            takeFragment = null;
            sortFragment = null;
            selectTab(currentType);
        }
    }

}
