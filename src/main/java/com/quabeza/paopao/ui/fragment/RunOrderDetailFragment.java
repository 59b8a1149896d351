/*
 * Shows the details of one errand order. initView reads the order type and order number from the
 * hosting activity's intent and makes the section for type "1", "2" or "3" visible. initData
 * builds a request holding the app token and the order number, serialises it with Gson, passes it
 * through RequestSigner and hands the result to the presenter. The presenter answers through
 * showOrderDetail, which sets the status banner and shared fields and then fills only the section
 * matching orderType, or through toLogin, which opens the login screen. The copy button puts the
 * order number on the clipboard.
 */
package com.quabeza.paopao.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.RunOrderDetailBean;
import com.quabeza.paopao.mvp.contract.RunOrderDetailContract;
import com.quabeza.paopao.mvp.presenter.RunOrderDetailPresenter;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.request.RunOrderDetailReqs;
import com.quabeza.paopao.ui.personal.login.LoginActivity;

/**
 * @ClassName com.quabeza.paopao.ui.fragment.RunOrderDetailFragment
 */
public class RunOrderDetailFragment extends BaseLazyFragment implements RunOrderDetailContract.RunOrderDetailView {
    /**
     * Read from the intent in initView; "1", "2" and "3" select the purchase, delivery and queue
     * sections, and showOrderDetail checks it again to pick which fields to fill.
     */
    private String orderType;
    /**
     * Order number from the intent; it is sent in the request and is also what gets shown and
     * copied, rather than a value taken from the response.
     */
    private String orderNo;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_finshTime)
    LinearLayout llFinshTime;
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;
    @BindView(R.id.tv_Estimate_money)
    TextView tvEstimateMoney;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_pur_Flicker_name)
    TextView tvPurFlickerName;
    @BindView(R.id.tv_pur_Flicker_phone)
    TextView tvPurFlickerPhone;
    @BindView(R.id.tv_pay_address_type)
    TextView tvPayAddressType;
    @BindView(R.id.tv_pur_delefee_money)
    TextView tvPurDelefeeMoney;
    @BindView(R.id.tv_pur_Total_money)
    TextView tvPurTotalMoney;
    /**
     * The three include* layouts are the per-type sections, and initView makes at most one of them
     * visible.
     */
    @BindView(R.id.include_purchase)
    LinearLayout includePurchase;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_good_type)
    TextView tvGoodType;
    @BindView(R.id.tv_good_weight)
    TextView tvGoodWeight;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_user_name)
    TextView tvStartUserName;
    @BindView(R.id.tv_start_phone)
    TextView tvStartPhone;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_user_name)
    TextView tvEndUserName;
    @BindView(R.id.tv_end_user_phone)
    TextView tvEndUserPhone;
    @BindView(R.id.tv_take_time)
    TextView tvTakeTime;
    @BindView(R.id.tv_take_Flicker_name)
    TextView tvTakeFlickerName;
    @BindView(R.id.tv_take_Flicker_phone)
    TextView tvTakeFlickerPhone;
    @BindView(R.id.tv_take_delefee_money)
    TextView tvTakeDelefeeMoney;
    @BindView(R.id.tv_take_Total_money)
    TextView tvTakeTotalMoney;
    @BindView(R.id.include_take)
    LinearLayout includeTake;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;
    @BindView(R.id.tv_line_time)
    TextView tvLineTime;
    @BindView(R.id.tv_sort_address)
    TextView tvSortAddress;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.tv_sort_phone)
    TextView tvSortPhone;
    @BindView(R.id.tv_sort_time)
    TextView tvSortTime;
    @BindView(R.id.tv_sort_Flicker_name)
    TextView tvSortFlickerName;
    @BindView(R.id.tv_sort_Flicker_phone)
    TextView tvSortFlickerPhone;
    @BindView(R.id.tv_sort_delefee_money)
    TextView tvSortDelefeeMoney;
    @BindView(R.id.tv_sort_Total_money)
    TextView tvSortTotalMoney;
    @BindView(R.id.include_sort)
    LinearLayout includeSort;

    /**
     * Returns a new presenter bound to this view on every call, through createPresenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_running_order_detail;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // The hosting activity must put an orderType extra in its intent, because a switch on a
        // null String throws NullPointerException. Any value other than "1", "2" or "3" leaves all
        // three sections as the layout set them.
        orderType = getActivity().getIntent().getStringExtra("orderType");
        orderNo = getActivity().getIntent().getStringExtra("orderNo");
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
        // Relies on initView having run first, since orderNo is assigned there.
        loadOrderDetail(orderNo);
    }

    protected RunOrderDetailPresenter createPresenter() {
        return new RunOrderDetailPresenter(this);
    }

    /**
     * 获取订单详情
     */
    private void loadOrderDetail(String orderNo) {
        String banbenhao = "22";
        String token = ImApplication.getToken();
        RunOrderDetailReqs request = new RunOrderDetailReqs();
        request.setToken(token);
        request.setIntegrateCrm("1");
        request.setIntegrateCrm("1");
        request.setOrderNo(orderNo);
        Gson gson = new Gson();
        String orderDetailStr = gson.toJson(request);
        // The request is serialised to JSON, and that string, together with banbenhao, goes to
        // RequestSigner.sign. The presenter receives the signed result and the same banbenhao, not
        // the request object. The cast requires mPresenter to be a RunOrderDetailPresenter; any
        // other presenter type throws ClassCastException.
        String sign = RequestSigner.sign(
                orderDetailStr,
                banbenhao);
        ((RunOrderDetailPresenter) mPresenter).getOrderDetail(sign, banbenhao);
    }

    @OnClick(R.id.tv_copy)
    public void onViewClicked(View view) {
        // Copies the intent's orderNo, not text read from tvOrderNo, and then shows a long toast
        // saying the copy succeeded.
        if (view.getId() == R.id.tv_copy) {
            ClipboardManager clip = (ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(orderNo); // 复制
            Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 展示订单详情
     */
    @Override
    public void showOrderDetail(RunOrderDetailBean responseBean) {
        // Status codes map to a label, a text colour and an icon: "1" is accepting orders, "10",
        // "29" and "30" are processing, "2" and "40" are completed, and "5" is refund succeeded.
        // Any other code leaves the status views unchanged. A null errand or a null status throws
        // NullPointerException.
        final RunOrderDetailBean.ErrandOrderDetailBean errand = responseBean.getErrandOrderDetail();
        String status = errand.getStatus();
        switch (status) {
            case "1":
                tvOrderStatus.setText("接单中");
                tvOrderStatus.setTextColor(0xFF0080EB);
                ivOrderStatus.setImageResource(R.drawable.icon_jiedan_blue);
                break;
            case "29":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(0xFF86339A);
                ivOrderStatus.setImageResource(R.drawable.icon_chuli);
                break;
            case "10":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(0xFF86339A);
                ivOrderStatus.setImageResource(R.drawable.icon_chuli);
                break;
            case "30":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(0xFF86339A);
                ivOrderStatus.setImageResource(R.drawable.icon_chuli);
                break;
            case "2":
                tvOrderStatus.setText("已完成");
                tvOrderStatus.setTextColor(0xFFF68E31);
                ivOrderStatus.setImageResource(R.drawable.icon_ok_yellow);
                break;
            case "5":
                tvOrderStatus.setText("退款成功");
                tvOrderStatus.setTextColor(0xFF009946);
                ivOrderStatus.setImageResource(R.drawable.icon_return_green);
                break;
            case "40":
                tvOrderStatus.setText("已完成");
                tvOrderStatus.setTextColor(0xFFF68E31);
                ivOrderStatus.setImageResource(R.drawable.icon_ok_yellow);
                break;
        }

        tvLeaveMessage.setText(errand.getLeaveMessage());//备注留言
        tvOrderNo.setText(orderNo);
        tvStartTime.setText(errand.getAdtime());
        // Throughout this method an empty string or "-1" marks a missing value; here it hides the
        // finish-time row instead of showing it blank.
        if (!TextUtils.isEmpty(errand.getFinishTime()) && !"-1".equals(errand.getFinishTime())) {
            tvEndTime.setText(errand.getFinishTime());
            llFinshTime.setVisibility(View.VISIBLE);

        } else {
            llFinshTime.setVisibility(View.GONE);
        }

        if ("1".equals(orderType)) {//代购类型
            // Prices of zero or less are shown as 0.0: for example, 12.5 gives "¥ 12.5" and -3
            // gives "¥ 0.0" after the estimated-goods-cost label.
            double goodsEstimatePrice = errand.getGoodsEstimatePrice();
            if (goodsEstimatePrice > 0) {
                tvEstimateMoney.setText("商品费预估：¥ " + goodsEstimatePrice);//预估金额

            } else {
                tvEstimateMoney.setText("商品费预估：¥ " + 0.0);//预估金额

            }
            String beginAddress = errand.getBeginAddress();//购买地址
            // An empty or "-1" purchase address means buying nearby, so both the address and the
            // address-type label then read "就近购买" instead of the address and "指定地址".
            if (!TextUtils.isEmpty(beginAddress) && !"-1".equals(beginAddress)) {
                tvAddress.setText(errand.getBeginAddress());
                tvPayAddressType.setText("指定地址");
            } else {
                tvAddress.setText("就近购买");
                tvPayAddressType.setText("就近购买");
            }
            tvUserName.setText(errand.getEndName());
            tvUserPhone.setText(errand.getEndPhone());
            tvSendAddress.setText(errand.getEndAddress());
            // Without a courier name, the placeholder saying no courier has taken the order is
            // shown; the phone is set whatever its value.
            if (!TextUtils.isEmpty(errand.getGuardName()) && !"-1".equals(errand.getGuardName())) {
                tvPurFlickerName.setText(errand.getGuardName());
            } else {
                tvPurFlickerName.setText("暂无闪递人接单");
            }
            tvPurFlickerPhone.setText(errand.getGuardPhone());
            // The delivery fee and the total both show payMoney, prefixed with ¥.
            tvPurDelefeeMoney.setText("¥" + errand.getPayMoney());
            tvPurTotalMoney.setText("¥" + errand.getPayMoney());

        } else if ("2".equals(orderType)) {//外送
            String startTime = errand.getStartTime();

            // A non-empty value other than "-1" must be numeric, because Long.parseLong throws
            // NumberFormatException otherwise. With the pattern given, substring(5, 16) keeps the
            // "MM-dd HH:mm" part and drops the year and seconds. When the time is empty or "-1",
            // the view keeps its previous text.
            if (!TextUtils.isEmpty(startTime) && !"-1".equals(startTime)) {
                startTime = DateUtils.formatDate(Long.parseLong(startTime), "yyyy-MM-dd HH:mm:ss");
                tvBeginTime.setText(startTime.substring(5, 16));

            }
            tvGoodType.setText(errand.getGoodsName());
            tvGoodWeight.setText(errand.getGoodsWeight() + "kg");
            tvStartAddress.setText(errand.getBeginAddress());
            tvStartUserName.setText(errand.getBeginName());
            tvStartPhone.setText(errand.getBeginPhone());
            tvEndAddress.setText(errand.getEndAddress());
            tvEndUserName.setText(errand.getEndName());
            tvEndUserPhone.setText(errand.getEndPhone());

            // The take time is read from the same startTime field, so it shows the same value as
            // the begin time.
            String takeTime = errand.getStartTime();
            if (!TextUtils.isEmpty(takeTime) && !"-1".equals(takeTime)) {
                takeTime = DateUtils.formatDate(Long.parseLong(takeTime), "yyyy-MM-dd HH:mm:ss");
                tvTakeTime.setText(takeTime.substring(5, 16));

            }
            if (!TextUtils.isEmpty(errand.getGuardName()) && !"-1".equals(errand.getGuardName())) {
                tvTakeFlickerName.setText(errand.getGuardName());
            } else {
                tvTakeFlickerName.setText("暂无闪递人接单");
            }

            tvTakeFlickerPhone.setText(errand.getGuardPhone());
            tvTakeDelefeeMoney.setText("¥" + errand.getPayMoney());
            tvTakeTotalMoney.setText("¥" + errand.getPayMoney());

        } else if ("3".equals(orderType)) {
            // Line-up types "1" to "5" choose the label; any other value leaves tvSortType
            // unchanged.
            String lineUpType = errand.getLineUpType();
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
            // Appends the hours unit to the raw line-up duration.
            tvLineTime.setText(errand.getLineLongTime() + "小时");
            tvSortAddress.setText(errand.getEndAddress());
            tvSortName.setText(errand.getEndName());
            tvSortPhone.setText(errand.getEndPhone());
            String startTime = errand.getStartTime();

            if (!TextUtils.isEmpty(startTime) && !"-1".equals(startTime)) {
                startTime = DateUtils.formatDate(Long.parseLong(startTime), "yyyy-MM-dd HH:mm:ss");
                // Unlike the delivery section, substring(0, 16) keeps the year, giving "yyyy-MM-dd
                // HH:mm".
                tvSortTime.setText(startTime.substring(0, 16));

            }

            if (!TextUtils.isEmpty(errand.getGuardName()) && !"-1".equals(errand.getGuardName())) {
                tvSortFlickerName.setText(errand.getGuardName());
            } else {
                tvSortFlickerName.setText("暂无闪递人接单");
            }

            tvSortFlickerPhone.setText(errand.getGuardPhone());
            tvSortDelefeeMoney.setText("¥" + errand.getPayMoney());
            tvSortTotalMoney.setText("¥" + errand.getPayMoney());
        }


    }

    /**
     * 重新登录
     */
    @Override
    public void toLogin() {
        // Finishing the host activity after starting login removes this screen from the back
        // stack, so pressing Back on the login screen does not return to the order detail.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();

    }
}
