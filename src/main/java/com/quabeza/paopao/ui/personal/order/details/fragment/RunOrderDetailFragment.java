/*
 * Shows the details of one errand order and keeps them current through pull-to-refresh. initData
 * takes the order number from the host activity's intent and asks DetailsPresenter for the order,
 * passing the saved token. The presenter answers through the DetailsContract.View callbacks. In
 * onRunSuccess the fragment fills the text views, hides or relabels rows according to the order
 * type, builds the reminder list and remembers the guard's phone. onFailed and onError stop the
 * refresh animation, and onError also shows the message, while toLogin sends the user to the login
 * screen. Two clicks are handled: ordering again, which broadcasts a refresh event and opens the
 * main screen, and dialing the guard.
 */
package com.quabeza.paopao.ui.personal.order.details.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.other.OrderReminderList;
import com.quabeza.paopao.bean.response.personal.details.OneCateOrderDetail;
import com.quabeza.paopao.bean.response.personal.details.OneRunningOrderDetail;
import com.quabeza.paopao.event.RefreshEvent;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.details.adapter.ReminderAdapter;
import com.quabeza.paopao.ui.personal.order.details.mvp.DetailsContract;
import com.quabeza.paopao.ui.personal.order.details.mvp.DetailsPresenter;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 跑腿订单详情
 */
public class RunOrderDetailFragment extends BaseFragment<DetailsPresenter> implements DetailsContract.View, SmoothRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_send_address)
    AppCompatTextView tvSendAddress;
    @BindView(R.id.tv_send_phone)
    AppCompatTextView tvSendPhone;
    @BindView(R.id.tv_get_address)
    AppCompatTextView tvGetAddress;
    @BindView(R.id.tv_get_phone)
    AppCompatTextView tvGetPhone;
    @BindView(R.id.tv_get_time)
    AppCompatTextView tvGetTime;
    @BindView(R.id.tv_shop_price)
    AppCompatTextView tvShopPrice;
    @BindView(R.id.tv_insured)
    AppCompatTextView tvInsured;
    @BindView(R.id.tv_shop_type)
    AppCompatTextView tvShopType;
    @BindView(R.id.order_id)
    AppCompatTextView orderId;
    @BindView(R.id.order_time)
    AppCompatTextView orderTime;
    @BindView(R.id.tv_remakes)
    AppCompatTextView tvRemakes;
    @BindView(R.id.tv_send)
    AppCompatTextView tvSend;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.tv_quhuo_songhuo)
    AppCompatTextView tvQuhuoSonghuo;
    @BindView(R.id.tv_xiaofeijine)
    AppCompatTextView tvXiaofeijine;
    @BindView(R.id.linearLayout5)
    LinearLayout linearLayout5;
    @BindView(R.id.tv_gurde_name)
    AppCompatTextView tvGurdeName;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.btn_again)
    AppCompatButton btnAgain;
    @BindView(R.id.layout_gurde_phone)
    LinearLayout layoutGurdePhone;
    @BindView(R.id.lv_reminder)
    RecyclerView lvReminder;
    @BindView(R.id.swiperefresh)
    SmoothRefreshLayout swiperefresh;
    /**
     * Null until the first successful load, then set to the guard's phone or to an empty string
     * when the order has no guard.
     */
    private String guardPhone;
    /**
     * Kept so that a pull-to-refresh can repeat the request; it is set only in initData.
     */
    private String orderNo;
    /**
     * Order type from the latest response; it chooses which rows onRunSuccess hides and how it
     * labels them.
     */
    private int type;
    //提醒实体类
    private List<OrderReminderList> orderReminder;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_running_order_detail;
    }

    @Override
    protected void initData() {
        orderNo = getActivity().getIntent().getStringExtra("orderNo");
        getDetail(orderNo);
    }

    @Override
    protected void initView() {
        swiperefresh.setHeaderView(new RefreshHeaderView(getContext()));
    }

    @Override
    protected void initListener() {
        swiperefresh.setOnRefreshListener(this);
    }

    private void getDetail(String orderNo) {
        // An empty string is sent when no token is stored. The answer arrives later through
        // onRunSuccess, onFailed, onError or toLogin.
        String mToken = (String) SPUtil.getData(getContext(), "token", "");
        mPresenter.getRunOrderDetails(mToken, orderNo);
    }

    @Override
    protected DetailsPresenter onCreatePresenter() {
        // The presenter is handed this fragment so it can call back into the view methods below.
        return new DetailsPresenter(this);
    }


    /**
     * 打开拨号界面
     *
     * @param phoneNumber 电话号码
     */
    private void goPhoneCall(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call itself,
        // so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick({R.id.btn_again, R.id.layout_gurde_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_again://再来一单
                commitAgain();
                break;
            case R.id.layout_gurde_phone:
                // Both the null state before any load and the empty value for an order without a
                // guard show a toast instead of opening the dialer.
                if (guardPhone == null || "".equals(guardPhone)) {
                    Toast.makeText(ImApplication.getContext(), "暂无闪送人接单", Toast.LENGTH_SHORT).show();
                    break;
                }
                goPhoneCall(guardPhone);
                break;
        }
    }

    /**
     * Part of the shared contract for another order kind; this fragment only calls
     * getRunOrderDetails, so nothing here needs handling.
     */
    @Override
    public void onSuccess(OneCateOrderDetail.DataBean dataBean) {

    }

    /**
     * 再来一单
     */
    private void commitAgain() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // Posted before MainActivity starts. A plain post reaches only subscribers that are
        // already registered, not ones the new activity registers later.
        EventBus.getDefault().post(new RefreshEvent(true));
        startActivity(intent);
    }

    @Override
    public void onRunSuccess(OneRunningOrderDetail.DataBean data) {
        // Every presenter callback except toLogin stops the refresh animation, so a pull always
        // ends whichever way the request goes.
        swiperefresh.refreshComplete();
        tvSendAddress.setText(data.getSendAddress());
        tvGetAddress.setText(data.getGetAddress());
        tvGetPhone.setText(data.getGetPhone());
        tvSendPhone.setText(data.getSendPhone());
        type = data.getType();
        // An unmatched type leaves the labels and rows as the layout defines them. No branch sets
        // a hidden row back to visible, so rows hidden for types 2 or 3 stay hidden if a later
        // refresh reports another type.
        switch (type) {
            case 0:
                tvQuhuoSonghuo.setText("送货时间：");
                tvXiaofeijine.setText("消费金额：");
                tvShopType.setText(data.getThingName());
                // The quoted amount gets the 元 suffix, so a value of 20 shows as 20元.
                tvInsured.setText(data.getQuoteMoney() + "元");
                break;
            case 1:
                tvQuhuoSonghuo.setText("取货时间：");
                tvXiaofeijine.setText("消费金额：");
                tvShopType.setText(data.getThingName());
                tvInsured.setText(data.getQuoteMoney() + "元");
                break;
            case 2:
                // Hides rows 3 and 5 with their paired views and keeps the time and amount labels
                // from the layout.
                linearLayout5.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                tvShopType.setText(data.getThingName());
                break;
            case 3:
                //排队时
                linearLayout1.setVisibility(View.GONE);
                // Hides rows 1 to 4 except the address and phone rows, which are relabelled so
                // that they carry the queue address and queue length.
                view1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                linearLayout4.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                tvQuhuoSonghuo.setText("排队时间：");
                tvXiaofeijine.setText("消费金额：");
                tvSend.setText("排队地址：");
                tvPhone.setText("排队时长：");

                tvSendAddress.setText(data.getSendAddress());
                // With a line time of 2 this reads 排队时长为2小时, overwriting the send phone set before
                // the switch.
                tvSendPhone.setText("排队时长为" + data.getLineLongTime() + "小时");
                break;
        }

        // The send time is formatted for every type after the switch has set the label that names
        // it.
        String getTime = DateUtil.longToString(data.getSendTime(), "yyyy-MM-dd HH:mm");
        tvGetTime.setText(getTime);
        tvShopPrice.setText(data.getPayMoney() + "元");
        String leaveMessage = data.getLeaveMessage();
        // A null or empty message is shown as 无, so the remarks row is never blank.
        if (leaveMessage == null || leaveMessage.isEmpty()) {
            leaveMessage = "无";
        }
        tvRemakes.setText(leaveMessage);
        String adTime = DateUtil.longToString(data.getAdtime(), "yyyy-MM-dd HH:mm");
        orderTime.setText(adTime);
        orderId.setText(data.getOrderNum());

        //订单提醒列表
        if (data.getOrderReminderList() != null) {
            // When the response has no reminder list, this block is skipped and any adapter from
            // an earlier load stays.
            orderReminder = data.getOrderReminderList();
            lvReminder.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            //设置recyclerView不滚动
            lvReminder.setNestedScrollingEnabled(false);
            lvReminder.setAdapter(new ReminderAdapter(getActivity().getApplicationContext(), orderReminder));
        }

        // Without a guard the name view keeps its earlier text, but guardPhone is reset so a click
        // shows the no-guard toast.
        OneRunningOrderDetail.DataBean.GuardBean guard = data.getGuard();
        if (null != guard) {
            tvGurdeName.setText(guard.getRealName());
            guardPhone = guard.getGuardPhone();
        } else {
            guardPhone="";
        }
    }

    @Override
    public void onFailed() {
        // Only the animation stops; the views keep the data from the last successful load.
        swiperefresh.refreshComplete();

    }

    @Override
    public void onError(String msg) {
        swiperefresh.refreshComplete();
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        // Finishing the host activity keeps this order screen off the back stack behind login.
        getActivity().finish();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Repeats the request with the order number stored by initData.
        getDetail(orderNo);
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }
}
