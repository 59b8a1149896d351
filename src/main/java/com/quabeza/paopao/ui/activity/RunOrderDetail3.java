/*
 * Shows the details of one errand order, which comes in one of three kinds: purchase ("1"),
 * pick-up and delivery ("2") or queueing ("3"). initView reads the order type and order number
 * from the launching Intent and reveals the matching section container. initData builds a signed
 * request and hands it to the presenter. The presenter answers through showOrderDetail, which
 * fills the status header, the shared fields and then only the section chosen by orderType.
 * orderType and orderNo are shared state set in initView, so initView must run before initData and
 * showOrderDetail, which read them.
 */
package com.quabeza.paopao.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.RunOrderDetailBean;
import com.quabeza.paopao.mvp.contract.RunOrderDetailContract;
import com.quabeza.paopao.mvp.presenter.RunOrderDetailPresenter;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.request.RunOrderDetailReqs;
import com.quabeza.paopao.ui.personal.login.LoginActivity;

/**
 * Implements the contract's view so the presenter can push results back through showOrderDetail
 * and send the user away through goToLogin.
 */
public class RunOrderDetail3 extends BaseActivity implements RunOrderDetailContract.RunOrderDetailView {
    @BindView(R.id.iv_about_back)
    AppCompatImageView ivAboutBack; //标题返回按钮
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus; //订单状态
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;    //订单状态图标
    @BindView(R.id.ll_finshTime)
    LinearLayout llFinshTime;   //订单完成时间

    //购物
    @BindView(R.id.include_purchase)
    LinearLayout includePurchase;   //购物容器
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;    //购物留言
    @BindView(R.id.tv_Estimate_money)
    TextView tvEstimateMoney; //商品费预估
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo; //订单编号
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;   //订单创建时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime; //订单完成时间
    @BindView(R.id.tv_pay_address_type)
    TextView tvPayAddressType;  //买购取件地点类型
    @BindView(R.id.tv_address)
    TextView tvAddress; //买购取件地点
    @BindView(R.id.tv_user_name)
    TextView tvUserName; //收货人名字
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone; //收货人电话
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress; //收货地址
    @BindView(R.id.tv_pur_Flicker_name)
    TextView tvPurFlickerName; //闪送员名字
    @BindView(R.id.tv_pur_Flicker_phone)
    TextView tvPurFlickerPhone; //闪送员电话
    @BindView(R.id.tv_pur_delefee_money)
    TextView tvPurDelefeeMoney; //订单配送费用
    @BindView(R.id.tv_pur_Total_money)
    TextView tvPurTotalMoney;   //订单总计费用

    //取送
    @BindView(R.id.include_take)
    LinearLayout includeTake;   //取送容器
    @BindView(R.id.tv_start_user_name)
    TextView tvStartUserName;   //发件人名字
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;   //取送时间
    @BindView(R.id.tv_good_type)
    TextView tvGoodType;    //物品类型
    @BindView(R.id.tv_good_weight)
    TextView tvGoodWeight;  //物品重量
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress; //发件地址
    @BindView(R.id.tv_start_phone)
    TextView tvStartPhone;  //发件人电话
    @BindView(R.id.tv_end_user_name)
    TextView tvEndUserName; //收件人名字
    @BindView(R.id.tv_end_user_phone)
    TextView tvEndUserPhone; //收件人电话
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;  //收件地址
    @BindView(R.id.tv_take_time)
    TextView tvTakeTime;    //单据下单时间
    @BindView(R.id.tv_take_Flicker_name)
    TextView tvTakeFlickerName; //闪送员名字
    @BindView(R.id.tv_take_Flicker_phone)
    TextView tvTakeFlickerPhone; //闪送员电话
    @BindView(R.id.tv_take_delefee_money)
    TextView tvTakeDelefeeMoney; //单据配送费用
    @BindView(R.id.tv_take_Total_money)
    TextView tvTakeTotalMoney;  //单据总计费用

    //排队
    @BindView(R.id.include_sort)
    LinearLayout includeSort;   //排队容器
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;    //类型
    @BindView(R.id.tv_line_time)
    TextView tvLineTime;    //时间
    @BindView(R.id.tv_sort_address)
    TextView tvSortAddress; //地址
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;    //使用人
    @BindView(R.id.tv_sort_phone)
    TextView tvSortPhone;   //联系电话
    @BindView(R.id.tv_sort_time)
    TextView tvSortTime;    //下单时间
    @BindView(R.id.tv_sort_Flicker_name)
    TextView tvSortFlickerName; //闪送员名字
    @BindView(R.id.tv_sort_Flicker_phone)
    TextView tvSortFlickerPhone;    //闪送员电话
    @BindView(R.id.tv_sort_delefee_money)
    TextView tvSortDelefeeMoney;    //配送费用
    @BindView(R.id.tv_sort_Total_money)
    TextView tvSortTotalMoney;  //总费用
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Order kind from the Intent: "1" purchase, "2" pick-up and delivery, "3" queueing. It picks
     * the visible container in initView and the filled section in showOrderDetail.
     */
    private String orderType;
    /**
     * Order number from the Intent. It is sent in the request, copied to the clipboard and shown
     * in tvOrderNo; the number in the response is never used.
     */
    private String orderNo;


    @Override
    protected BasePresenter getPresenter() {
        // Delegates to createPresenter, so every call builds a new presenter. The cast in
        // loadOrderDetail depends on the presenter being a RunOrderDetailPresenter.
        return createPresenter();
    }

    @Override
    protected void initView() {
        //获取订单类型和编号，显示对应类型的详情布局
        orderType = getIntent().getStringExtra("orderType");
        orderNo = getIntent().getStringExtra("orderNo");
        // A switch on a String throws NullPointerException when the "orderType" extra is missing.
        // Any value other than "1", "2" or "3" leaves all three containers at their layout
        // visibility.
        switch (orderType) {
            case "1":
                includePurchase.setVisibility(View.VISIBLE);
                break;
            case "2":
                includeTake.setVisibility(View.VISIBLE);
                break;
            case "3":
                includeSort.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void initData() {
        // Uses the orderNo that initView read, so the request goes out only after the Intent has
        // been read.
        loadOrderDetail(orderNo);
    }

    @Override
    protected void initListener() {
        ivAboutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back arrow simply closes the screen.
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.run_order_detail3;
    }

    protected RunOrderDetailPresenter createPresenter() {
        return new RunOrderDetailPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity. Until it runs,
        // every view field is null.
        ButterKnife.bind(this);
    }

    /**
     * 网络请求详情数据
     *
     * @param orderNo 订单编号
     */
    private void loadOrderDetail(String orderNo) {
        // The request carries the token held by the application. goToLogin is the presenter's
        // callback for sending the user to log in.
        String userToken = ImApplication.getToken();
        RunOrderDetailReqs reqs = new RunOrderDetailReqs();
        reqs.setToken(userToken);
        reqs.setIntegrateCrm("1");
        reqs.setOrderNo(orderNo);
        String json = new Gson().toJson(reqs);
        // Signs the JSON body with the code "22". The same code is passed to the presenter next,
        // so the two must stay equal.
        String jsonFinal = RequestSigner.signPostData(json, "22");
        ((RunOrderDetailPresenter) mPresenter).requestOrderDetail(jsonFinal, "22");
    }

    @OnClick({R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the orderNo from the Intent, not the number in the response, and confirms
            // with a toast. A duration of 1 is Toast.LENGTH_LONG.
            case R.id.tv_copy:
                //获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //复制订单编号
                clipboard.setText(orderNo);
                Toast.makeText(this, "复制成功", 1).show();
                break;
        }
    }

    @Override
    public void showOrderDetail(RunOrderDetailBean detailBean) {
        // All shown values come from this nested bean, so a response without errandOrderDetail
        // would throw NullPointerException on the next line.
        RunOrderDetailBean.ErrandOrderDetailBean errandOrderDetailBean = detailBean.getErrandOrderDetail();

        String status = errandOrderDetailBean.getStatus();
        // Status codes map to header text, color and icon: "1" accepting (blue), "29", "30" and
        // "10" processing (purple), "2" and "40" completed (orange), "5" refunded (green). Any
        // other code leaves the header as the layout set it. The color ints are opaque ARGB.
        switch (status) {
            case "1":
                tvOrderStatus.setText("接单中");
                tvOrderStatus.setTextColor(0xff0080eb);
                ivOrderStatus.setImageResource(R.drawable.icon_jiedan_blue);
                break;
            case "29":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(0xff86339a);
                ivOrderStatus.setImageResource(R.drawable.icon_chuli);
                break;
            case "30":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(0xff86339a);
                ivOrderStatus.setImageResource(R.drawable.icon_chuli);
                break;
            case "10":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(0xff86339a);
                ivOrderStatus.setImageResource(R.drawable.icon_chuli);
                break;
            case "2":
                tvOrderStatus.setText("已完成");
                tvOrderStatus.setTextColor(0xfff68e31);
                ivOrderStatus.setImageResource(R.drawable.icon_ok_yellow);
                break;
            case "40":
                tvOrderStatus.setText("已完成");
                tvOrderStatus.setTextColor(0xfff68e31);
                ivOrderStatus.setImageResource(R.drawable.icon_ok_yellow);
                break;
            case "5":
                tvOrderStatus.setText("退款成功");
                tvOrderStatus.setTextColor(0xff009946);
                ivOrderStatus.setImageResource(R.drawable.icon_return_green);
                break;
        }

        //通用信息
        tvLeaveMessage.setText(errandOrderDetailBean.getLeaveMessage());
        tvOrderNo.setText(orderNo);
        tvStartTime.setText(errandOrderDetailBean.getAdtime());
        // An empty value or the sentinel "-1" means the order has no finish time, so the whole
        // finish-time row is hidden and not left blank.
        if (TextUtils.isEmpty(errandOrderDetailBean.getFinishTime()) || "-1".equals(errandOrderDetailBean.getFinishTime())) {
            llFinshTime.setVisibility(View.GONE);
        } else {
            tvEndTime.setText(errandOrderDetailBean.getFinishTime());
            llFinshTime.setVisibility(View.VISIBLE);
        }


        // Purchase section: estimated goods price, buy location, receiver, courier and fees.
        if ("1".equals(orderType)) {//购物

            double estimatePrice = errandOrderDetailBean.getGoodsEstimatePrice();
            // Only a positive estimate is printed as is; for example 12.5 shows "¥ 12.5". Zero or
            // a negative value shows the fixed "¥ 0.0".
            if (estimatePrice > 0) {
                tvEstimateMoney.setText("商品费预估：¥ " + estimatePrice);
            } else {
                tvEstimateMoney.setText("商品费预估：¥ 0.0");
            }
            String beginAdrs = errandOrderDetailBean.getBeginAddress();
            // With no begin address ("" or "-1") the courier buys at the nearest shop, so both the
            // address and its type show the nearby-purchase label.
            if (TextUtils.isEmpty(beginAdrs) || "-1".equals(beginAdrs)) {
                tvAddress.setText("就近购买");
                tvPayAddressType.setText("就近购买");
            } else {
                tvAddress.setText(errandOrderDetailBean.getBeginAddress());
                tvPayAddressType.setText("指定地址");
            }

            tvUserName.setText(errandOrderDetailBean.getEndName());
            tvUserPhone.setText(errandOrderDetailBean.getEndPhone());
            tvSendAddress.setText(errandOrderDetailBean.getEndAddress());
            //闪送员名字，为空时显示暂无接单提示
            String gName = errandOrderDetailBean.getGuardName();
            // The courier name falls back to a "no courier has taken the order" hint while it is
            // empty or "-1". The phone below is shown as is.
            if (TextUtils.isEmpty(gName) || "-1".equals(gName)) {
                tvPurFlickerName.setText("暂无闪递人接单");
            } else {
                tvPurFlickerName.setText(errandOrderDetailBean.getGuardName());
            }

            tvPurFlickerPhone.setText(errandOrderDetailBean.getGuardPhone());
            // The delivery fee and the total both show payMoney, so the two rows always show the
            // same amount.
            tvPurDelefeeMoney.setText("¥" + errandOrderDetailBean.getPayMoney());
            tvPurTotalMoney.setText("¥" + errandOrderDetailBean.getPayMoney());
        } else if ("2".equals(orderType)) {//取送
            // An empty or "-1" getStartTime is skipped before Long.parseLong; any other value must
            // be a numeric string, or Long.parseLong throws NumberFormatException.
            String cTime = errandOrderDetailBean.getStartTime();
            if (!TextUtils.isEmpty(cTime) && !"-1".equals(cTime)) {
                cTime = DateUtils.formatTime(Long.parseLong(cTime), "yyyy-MM-dd HH:mm:ss");
                // formatTime is asked for "yyyy-MM-dd HH:mm:ss", so characters 5 to 15 are "MM-dd
                // HH:mm": the year and seconds are dropped.
                tvBeginTime.setText(cTime.substring(5, 16));
            }
            tvGoodType.setText(errandOrderDetailBean.getGoodsName());
            // The weight gets "kg" appended, so a weight of 3 shows "3kg".
            tvGoodWeight.setText(errandOrderDetailBean.getGoodsWeight() + "kg");
            tvStartAddress.setText(errandOrderDetailBean.getBeginAddress());
            tvStartUserName.setText(errandOrderDetailBean.getBeginName());
            tvStartPhone.setText(errandOrderDetailBean.getBeginPhone());
            tvEndAddress.setText(errandOrderDetailBean.getEndAddress());
            tvEndUserName.setText(errandOrderDetailBean.getEndName());
            tvEndUserPhone.setText(errandOrderDetailBean.getEndPhone());

            // Reads getStartTime again, not a separate order-time field, so the begin time and the
            // order time always show the same minute.
            String adTime = errandOrderDetailBean.getStartTime();
            if (!TextUtils.isEmpty(adTime) && !"-1".equals(adTime)) {
                adTime = DateUtils.formatTime(Long.parseLong(adTime), "yyyy-MM-dd HH:mm:ss");
                tvTakeTime.setText(adTime.substring(5, 16));
            }
            //闪送员名字，为空时显示暂无接单提示
            String gName = errandOrderDetailBean.getGuardName();
            if (TextUtils.isEmpty(gName) || "-1".equals(gName)) {
                tvTakeFlickerName.setText("暂无闪递人接单");
            } else {
                tvTakeFlickerName.setText(errandOrderDetailBean.getGuardName());
            }
            tvTakeFlickerPhone.setText(errandOrderDetailBean.getGuardPhone());
            tvTakeDelefeeMoney.setText("¥" + errandOrderDetailBean.getPayMoney());
            tvTakeTotalMoney.setText("¥" + errandOrderDetailBean.getPayMoney());


        } else if ("3".equals(orderType)) {//排队
            String lineUpType = errandOrderDetailBean.getLineUpType();
            // Queue kinds "1" to "5" map to their labels. Any other value leaves tvSortType
            // unchanged.
            if ("1".equals(lineUpType)) {
                tvSortType.setText("万能排队");
            } else if ("2".equals(lineUpType)) {
                tvSortType.setText("办事排队");
            } else if ("3".equals(lineUpType)) {
                tvSortType.setText("抢购排队");
            } else if ("4".equals(lineUpType)) {
                tvSortType.setText("占座排队");
            } else if ("5".equals(lineUpType)) {
                tvSortType.setText("医院排队");
            }

            // The queue length is printed with an hours suffix, so 2 shows "2小时".
            tvLineTime.setText(errandOrderDetailBean.getLineLongTime() + "小时");

            tvSortAddress.setText(errandOrderDetailBean.getEndAddress());
            tvSortName.setText( errandOrderDetailBean.getEndName());
            tvSortPhone.setText(errandOrderDetailBean.getEndPhone());
            String sTime = errandOrderDetailBean.getStartTime();
            if (!TextUtils.isEmpty(sTime) && !"-1".equals(sTime)) {
                sTime = DateUtils.formatTime(Long.parseLong(sTime), "yyyy-MM-dd HH:mm:ss");
                // Unlike the pick-up section, this keeps characters 0 to 15, "yyyy-MM-dd HH:mm",
                // so the year stays and only the seconds are cut.
                tvSortTime.setText(sTime.substring(0, 16));
            }

            //闪送员名字，为空时显示暂无接单提示
            String gName = errandOrderDetailBean.getGuardName();
            if (TextUtils.isEmpty(gName) || "-1".equals(gName)) {
                tvSortFlickerName.setText("暂无闪递人接单");
            } else {
                tvSortFlickerName.setText(errandOrderDetailBean.getGuardName());
            }
            // Courier name fallback, phone and fees follow the same rules as the other two
            // sections. Both money rows show payMoney.
            tvSortFlickerPhone.setText(errandOrderDetailBean.getGuardPhone());
            tvSortDelefeeMoney.setText("¥" + errandOrderDetailBean.getPayMoney());
            tvSortTotalMoney.setText("¥" + errandOrderDetailBean.getPayMoney());
        }

    }

    @Override
    public void goToLogin() {
        // Opens the login screen and finishes this one, so pressing back from login does not
        // return to an order that could not be loaded.
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }
}
