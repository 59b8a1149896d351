/*
 * Lets the user pay an existing unpaid order again. initData asks the presenter for the saved
 * addresses and for the order, and the presenter answers through getAddSuccessed and bindview.
 * bindview recomputes the delivery fee, the deductions, the final price and any return voucher,
 * and stores them in fields that getCommitJson later packs into the payment request. Changing the
 * address, voucher, remark, delivery time or payment channel updates the same fields, and a
 * voucher change reruns bindview. On commit the presenter returns a WeChat or Alipay signature,
 * the matching SDK is started, and the result arrives through myReceiver or mHandler, which both
 * open the order details.
 */
package com.quabeza.paopao.ui.personal.order.repay;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.other.PayResult;
import com.quabeza.paopao.bean.request.CommitCateOrderReqs;
import com.quabeza.paopao.bean.request.DetailsReqs;
import com.quabeza.paopao.bean.response.cate.ActiShopResultBean;
import com.quabeza.paopao.bean.response.cate.AliSign;
import com.quabeza.paopao.bean.response.cate.VoucherBean;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.personal.AddressResp;
import com.quabeza.paopao.bean.response.personal.RegisterResp;
import com.quabeza.paopao.bean.response.personal.RepayOrder;
import com.quabeza.paopao.ui.cate.commit.RemarksActivity;
import com.quabeza.paopao.ui.common.activity.MyVoucherActivity;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.TakeDetailsActivity;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of the repay contract and as the callback of the delivery time picker dialog.
 */
public class RepayActivity extends BaseActivity<RepayPresenter> implements RepayContract.View, OnDateSetListener {
    @BindView(R.id.tv_cost)
    AppCompatTextView tvCost;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    @BindView(R.id.tv_name_and_phone)
    AppCompatTextView tvNameAndPhone;
    @BindView(R.id.tv_add)
    AppCompatTextView tvAdd;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.rl_time_send)
    LinearLayout rlTimeSend;
    @BindView(R.id.tv_time_send)
    AppCompatTextView tvTimeSend;
    @BindView(R.id.tv_send_price)
    AppCompatTextView tvSendPrice;
    @BindView(R.id.tv_single_send_Price)
    AppCompatTextView tvSingleSendPrice;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_mealbox_price)
    AppCompatTextView tvMealboxPrice;
    @BindView(R.id.tv_fullcut_price)
    AppCompatTextView tvFullcutPrice;
    @BindView(R.id.tv_new_price)
    AppCompatTextView tvNewPrice;
    @BindView(R.id.tv_first_price)
    AppCompatTextView tvFirstPrice;
    @BindView(R.id.tv_voucher_price)
    AppCompatTextView tvVoucherPrice;
    @BindView(R.id.rl_youhuiquan)
    LinearLayout rlYouhuiquan;
    @BindView(R.id.tv_can_user_voucher)
    AppCompatTextView tvCanUserVoucher;
    @BindView(R.id.layout_fullcut)
    LinearLayout layoutFullcut;
    @BindView(R.id.layout_new)
    LinearLayout layoutNew;
    @BindView(R.id.layout_first)
    LinearLayout layoutFirst;
    @BindView(R.id.layout_voucher)
    LinearLayout layoutVoucher;
    @BindView(R.id.layout_remakes)
    LinearLayout layoutRemakes;
    @BindView(R.id.tv_revoucher_price)
    AppCompatTextView tvRevoucherPrice;
    @BindView(R.id.layout_revoucher)
    LinearLayout layoutRevoucher;
    @BindView(R.id.tv_paymode)
    AppCompatTextView tvPaymode;
    @BindView(R.id.rl_paymode)
    LinearLayout rlPaymode;
    @BindView(R.id.tv_youhuiquan)
    AppCompatTextView tvYouhuiquan;
    @BindView(R.id.tv_remakes)
    AppCompatTextView tvRemakes;
    @BindView(R.id.tv_total)
    AppCompatTextView tvTotal;
    @BindView(R.id.tv_discount)
    AppCompatTextView tvDiscount;
    @BindView(R.id.tv_real_pay)
    AppCompatTextView tvRealPay;
    @BindView(R.id.tv_commit)
    AppCompatTextView tvCommit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.activity_commit_order)
    LinearLayout activityCommitOrder;
    /**
     * Currency formatter for the default locale, set up in initView and limited to two fraction
     * digits; every amount on screen goes through it.
     */
    private NumberFormat nf;
    /**
     * Vouchers from the order response; here they are only used to count how many meet their
     * spending condition.
     */
    private List<VoucherBean> voucherDTO;
    /**
     * Order part of the latest bound response; its fees, products and remark drive bindview.
     */
    private RepayOrder.RepayOrderBean repayOrderBean;
    /**
     * Default flag of the first saved address; only the value "1" fills the address block.
     */
    private String isDefault;
    private KProgressHUD kProgressHUD;
    private String address;
    private String sendlongitude;
    private String sendlatitude;
    private String mToken;
    private String userName;
    private String userPhone;
    /**
     * Read from the launching intent, then replaced by the order number in each sign response, so
     * toOrderDetails opens the order the server returned.
     */
    private String orderNo;
    /**
     * Selected payment channel that pay() dispatches on: 1 starts WeChat, 2 starts Alipay, 3 only
     * shows a toast.
     */
    private int payMode = 1;//1微信，2支付宝，3银联
    private String leaveMessage;
    /**
     * Sent as the appointment time. It is the order's own time for ahead orders, otherwise now
     * plus the shop's send minutes in milliseconds as a string, or the picked time.
     */
    private String appointmentTime;
    /**
     * Set only by onDateSet and never cleared, so a rerun of bindview after a voucher change keeps
     * the user's chosen time.
     */
    private String pickedTime;
    /**
     * Sum of each product's single pay price, the goods amount actually charged; reset at the
     * start of bindview because the loop adds to it.
     */
    private double cost;
    /**
     * Sum of each product's full price, used only for the displayed total and the discount
     * figures.
     */
    private double allCost;
    /**
     * Delivery fee charged in payPrice: the ahead-order fee or the shop's normal fee.
     */
    private double sendMoney;
    private ActiShopResultBean actiShopResult;
    private List<ActiShopResultBean.GiveVoucherBean.FullReturnBean> fullReturn;
    private String sendTime;
    /**
     * Holds the last value produced by getTime.
     */
    private long aLong;
    /**
     * Deductions parsed in bindview from the order activity info and subtracted from payPrice;
     * each starts at zero.
     */
    private double fullCutPrice=0.00;
    private double platCutPrcie=0.00;
    private double shopCutPrice=0.00;
    private double voucherTypePrice=0.00;
    /**
     * Voucher amount returned by the voucher screen; stays 0 until a voucher is chosen.
     */
    private double voucherPrice=0.00;
    /**
     * Amount to pay, rounded to cents and never below 0.01; sent as the pay price and shown in two
     * places.
     */
    private double payPrice=0.00;
    /**
     * Sent to the server as the benefit price; computed in bindview.
     */
    private double realDiscounts=0.00;//优惠
    private String cityCode;
    private double totBoxPrice=0.00;
    /**
     * Becomes true once an activity result with a give-voucher block is bound, which enables the
     * return-voucher tier search.
     */
    private boolean hasFullReturn = false;
    /**
     * "-1" means no return voucher; otherwise the voucher id of the tier matched by payPrice.
     */
    private String returnVoucherId ="-1";
    /**
     * "-1" means the order is not an ahead order. Any other value fixes the delivery time and
     * makes commit check the ordering time window.
     */
    private String orderAheadId ="-1";
    /**
     * "-1" means no voucher; replaced by the id returned from the voucher screen.
     */
    private String voucherId ="-1";
    /**
     * Sent as the order way; bindview sets it to "2" for ahead orders.
     */
    private String orderWay="1";
    /**
     * Full response kept so the voucher result can rerun bindview and so it can be passed to the
     * voucher screen.
     */
    private RepayOrder repayOrder;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repay;
    }

    @Override
    protected void initView() {
        // WeChat payment results come back as this local broadcast; the receiver is removed again
        // in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WECHAT_RESULT_PAY");
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, intentFilter);
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        kProgressHUD = new KProgressHUD(this);
        // The progress HUD cannot be dismissed by the user, so it stays until hiddenProgress is
        // called.
        kProgressHUD.setCancellable(false);
    }

    @Override
    protected void initData() {
        // orderNo has to be set before getOrder builds its request.
        orderNo = getIntent().getStringExtra("orderNo");
        // Both requests go to the presenter; their results come back separately through
        // getAddSuccessed and bindview.
        getAddress();
        //请求订单页内容
        getOrder();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected RepayPresenter onCreatePresenter() {
        return new RepayPresenter(this);
    }

    @Override
    public void getOrder() {
        // The token is read again from preferences on every request, so a new login is picked up.
        mToken = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        DetailsReqs orderReq = new DetailsReqs();
        orderReq.setToken(mToken);
        orderReq.setOrderNo(orderNo);
        // The request is serialised to JSON with Gson, encoded by DeCodeUtil with a key, and the
        // same key is passed along with it.
        mPresenter.getOrder(DeCodeUtil.encode(new Gson().toJson(orderReq), "22"), "22");
    }

    @Override
    public void getAddress() {
        mToken = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        // The address request carries only the token, wrapped in a RegisterResp.Data object.
        RegisterResp.Data bean = new RegisterResp.Data();
        bean.setToken(mToken);
        mPresenter.getAddress(DeCodeUtil.encode(new Gson().toJson(bean), "22"), "22");
    }

    @Override
    public void showProgress() {
        kProgressHUD.show();
    }

    @Override
    public void hiddenProgress() {
        kProgressHUD.dismiss();
    }

    @Override
    public void getAddSuccessed(AddressResp addressResp) {
        List<AddressResp.AddressBean> data = addressResp.getData();
        // Only the first address is examined, and it is used only when its default flag is "1"; in
        // every other case the add prompt is shown instead.
        if (data.size()!=0) {
            isDefault = data.get(0).getIsDefault();
            if ("1".equals(isDefault)) {
                userName = data.get(0).getUserName();
                userPhone = data.get(0).getUserPhone();
                address = data.get(0).getAddress();
                sendlongitude = data.get(0).getLongitude();
                sendlatitude = data.get(0).getLatitude();
                cityCode = data.get(0).getCityCode();
                tvNameAndPhone.setText(userName + "   " + userPhone);
                tvAddress.setText(address);
                llAddress.setVisibility(View.VISIBLE);
                // The visibility of tvAdd is what commit later checks to decide whether an address
                // has been chosen.
                tvAdd.setVisibility(View.GONE);
            } else {
                tvAdd.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
            }
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void commit() {
        //判断用户是否选择订单地址
        if (tvAdd.getVisibility()==View.VISIBLE){
            Toast.makeText(ImApplication.getContext(),"请选择收货地址",Toast.LENGTH_SHORT).show();
            return;}
        //如果是有提前下单活动的
        if (!TextUtils.equals("-1",orderAheadId)){
            if (actiShopResult!=null&&actiShopResult.getAheadOrder()!=null){
                List<ActiShopResultBean.AheadOrderBean.OrderAheadLadderBean> orderAheadLadder = actiShopResult.getAheadOrder().getOrderAheadLadder();
                for (ActiShopResultBean.AheadOrderBean.OrderAheadLadderBean orderAheadLadderBean:orderAheadLadder){
                    //判断是否属于原来的提前下单活动
                    if (orderAheadLadderBean.getOrderAheadId()==Integer.parseInt(orderAheadId)){
                        String[] s = orderAheadLadderBean.getOrderTime().split("-");
                        if (!DateUtil.isBetweenTime(s[0],s[1],"HH:mm")){
                            Toast.makeText(ImApplication.getContext(),"提前下单活动已结束，请重新下单",Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                    }
                }
            }
        }
        // Reached when an address is set and no matching ahead entry failed its time check.
        pay();
    }

    /**
     * Dispatches on payMode; a value other than 1, 2 or 3 does nothing.
     */
    private void pay() {
        if (payMode == 1) {
            //微信支付
            boolean b = canGoWechatPay();
            if (b) {
                goWechatPay();
            }
        } else if (payMode == 2) {
            //支付宝
            goAliPay();
        } else if (payMode == 3) {
            //银联
            goUnionPay();
        }
    }

    @Override
    public boolean canGoWechatPay() {
        boolean b = false;
        try {
            if (!ImApplication.iwxapi.isWXAppInstalled()) {
                Toast.makeText(ImApplication.getContext(), "微信未安装，请安装微信", Toast.LENGTH_SHORT).show();
            } else if (!ImApplication.iwxapi.isWXAppSupportAPI()) {
                Toast.makeText(ImApplication.getContext(), "微信版本不支持支付！", Toast.LENGTH_SHORT).show();
            } else {
                b = true;
            }
        } catch (Exception e) {
            Toast.makeText(ImApplication.getContext(), "请安装或升级最新微信版本", Toast.LENGTH_SHORT).show();
        }
        return b;
    }

    @Override
    public void goWechatPay() {
        Toast.makeText(ImApplication.getContext(), "微信支付", Toast.LENGTH_SHORT).show();
        // Each payment attempt builds its request from the current field values, so the latest
        // address, voucher and remark are sent.
        String json = getCommitJson();
        mPresenter.goWeChatRepay(DeCodeUtil.encode(json, "22"), "22");
    }

    @Override
    public void goWeChatPaySign(WeChatSign dataBean) {
        //调起微信支付
        PayReq request = new PayReq();
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getPartnerid();
        request.prepayId = dataBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = dataBean.getNoncestr();
        request.timeStamp = dataBean.getTimestamp();
        request.sign = dataBean.getSign();
        // orderNo takes the server's order number so the details screen opened after payment shows
        // that order.
        orderNo = dataBean.getOrderNo();
        ImApplication.iwxapi.sendReq(request);
    }

    @Override
    public void goAliPay() {
        Toast.makeText(ImApplication.getContext(), "支付宝支付", Toast.LENGTH_SHORT).show();
        String json = getCommitJson();
        mPresenter.goAliRepay(DeCodeUtil.encode(json, "22"), "22");
    }

    @Override
    public void goAliPaySign(AliSign alipaySign) {
        final String signType = alipaySign.getSignType();
        orderNo = alipaySign.getOrderNo();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(RepayActivity.this);
                Map<String, String> result = alipay.payV2(signType, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
        thread.start();
    }

    @Override
    public void goUnionPay() {
        Toast.makeText(RepayActivity.this,"暂时不支持银联支付",Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(ImApplication.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ImApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
            }
            toOrderDetails();
        }
    };

    /**
     * Packs the current address, price, time, remark and voucher fields into the request. A null
     * or empty remark, voucher id or return voucher id is sent as "-1", and payPrice is sent via
     * String.valueOf, so 29.5 becomes "29.5".
     */
    private String getCommitJson() {
        CommitCateOrderReqs commitOrderReqs = new CommitCateOrderReqs();
        //配送方式
        commitOrderReqs.setOrderWay(orderWay);
        commitOrderReqs.setToken(mToken);
        commitOrderReqs.setPayAddress(address);
        commitOrderReqs.setPayName(userName);
        commitOrderReqs.setPayPhone(userPhone);
        commitOrderReqs.setPayPrice(String.valueOf(payPrice));
        commitOrderReqs.setOrderNo(orderNo);
        commitOrderReqs.setSendlongitude(sendlongitude);
        commitOrderReqs.setSendlatitude(sendlatitude);
        commitOrderReqs.setAppointmentTime(appointmentTime);
        commitOrderReqs.setLeaveMessage(TextUtils.isEmpty(leaveMessage) ? "-1" : leaveMessage);
        commitOrderReqs.setVoucherId(TextUtils.isEmpty(voucherId)?"-1":voucherId);
        commitOrderReqs.setReturnVoucherId(TextUtils.isEmpty(returnVoucherId)?"-1":returnVoucherId);
        commitOrderReqs.setBenefitPrice(String.valueOf(realDiscounts));
        commitOrderReqs.setCityCode(cityCode);
        return new Gson().toJson(commitOrderReqs);
    }


    @Override
    public void toLogin() {
        Toast.makeText(this, "登录信息改变，请重新登陆", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void toOrderDetails() {
        //跳转详情
        Intent intent = new Intent(this, TakeDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.setType("1");
        startActivity(intent);
        finish();
    }

    @Override
    public void bindview(RepayOrder data) {
        cost = 0;
        allCost =0;
        repayOrder = data;
        repayOrderBean = data.getOrder();
        // A null activity result keeps the one bound earlier.
        if (data.getActiShopResult() != null) {
            actiShopResult = data.getActiShopResult();
        }
        appointmentTime = repayOrderBean.getAppointmentTime();
        RepayOrder.ShopBean shop = repayOrderBean.getShop();
        sendTime = shop.getSendTime();
        tvShopName.setText(shop.getShopName());

        RepayOrder.OrderActiBean orderActi = repayOrderBean.getOrderActi();
        orderAheadId = orderActi.getOrderAheadId();
        //派送时间
        if (!TextUtils.equals("-1",orderAheadId)){
            sendMoney=orderActi.getOrderAheadInfo();
            tvTimeSend.setText(appointmentTime+"送达");
            //提前下单 --预约达  订单属性改变
            orderWay = "2";
            tvSendPrice.setText(nf.format(sendMoney));
            tvSendPrice.setTextColor(Color.parseColor("#fb4e44"));
            tvSingleSendPrice.setVisibility(View.VISIBLE);
            tvSingleSendPrice.setText(nf.format(repayOrderBean.getShopSendMoney()));
            // OR-ing keeps the paint's existing flags and adds the strike-through.
            tvSingleSendPrice.getPaint().setFlags(tvSingleSendPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        }else {
            // Normal order: the fee is the shop fee and the time is now plus sendTime minutes; for
            // example sendTime "30" at 12:00 shows 12:30. A time picked earlier replaces it.
            sendMoney=repayOrderBean.getShopSendMoney();
            String time = DateUtil.longToString(getTime(Integer.parseInt(sendTime)),"HH:mm");
            appointmentTime = String.valueOf(getTime(Integer.parseInt(sendTime)));
            tvTimeSend.setText("即刻送出(大约"+time+"送达)");
            if (pickedTime!=null){
                appointmentTime = pickedTime;
                tvTimeSend.setText("期望"+DateUtil.longToString(Long.parseLong(pickedTime),"HH:mm")+"送达");
            }
            tvSendPrice.setText(nf.format(sendMoney));
            tvSendPrice.setTextColor(Color.parseColor("#333333"));
            tvSingleSendPrice.setVisibility(View.GONE);
        }
        //各项减免优惠有值就显示，没有就隐藏。
        if (TextUtils.equals("-1",orderActi.getFullCutId())){
            layoutFullcut.setVisibility(View.GONE);
        }else {
            // The full-cut info is comma separated and its second field is parsed as the amount;
            // for example "50,10" gives 10.
            fullCutPrice = Double.parseDouble(orderActi.getFullCutInfo().split(",")[1]);
            tvFullcutPrice.setText("-"+nf.format(fullCutPrice));
            layoutFullcut.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("-1",orderActi.getPlatCutId())){
            layoutNew.setVisibility(View.GONE);
        }else {
            platCutPrcie = orderActi.getPlatCut();
            tvNewPrice.setText("-"+nf.format(platCutPrcie));
            layoutNew.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("-1",orderActi.getShopCutId())){
            layoutFirst.setVisibility(View.GONE);
        }else {
            layoutFirst.setVisibility(View.VISIBLE);
            shopCutPrice = orderActi.getShopCut();
            tvFirstPrice.setText( "-"+nf.format(shopCutPrice));
        }

        List<RepayOrder.ProductListBean> productList = repayOrderBean.getProductList();
        RepayOrderInfoAdapter adapter = new RepayOrderInfoAdapter(this, productList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // allCost adds full prices and cost adds the prices actually charged; only cost enters
        // payPrice.
        for (RepayOrder.ProductListBean listBean : productList) {
            allCost += listBean.getGoodAllPrice();
            cost += listBean.getGoodsSinglePayPrice();
        }
        totBoxPrice = repayOrderBean.getTotBoxPrice();
        tvMealboxPrice.setText(nf.format(totBoxPrice));
        // A voucher counts as usable when cost plus box price reaches its condition; for example
        // cost 40 and box 2 give 42, which meets a condition of 40.
        if (data.getVoucherDTO()==null){
            layoutVoucher.setVisibility(View.GONE);
        }else {
            voucherDTO=data.getVoucherDTO();
            //统计满足使用条件的优惠券数量
            int canUseVoucher=0;
            for (int i= 0;i<voucherDTO.size();i++){
                if (cost+totBoxPrice>=voucherDTO.get(i).getCouponCondition()){
                    canUseVoucher++;
                }
            }
            if (canUseVoucher>0){
                tvCanUserVoucher.setText(canUseVoucher+"张优惠券可用");
                tvCanUserVoucher.setTextColor(Color.parseColor("#fb4e44"));
            }
            // The voucher row appears only after the voucher screen has returned a positive
            // amount.
            if (voucherPrice>0){
                layoutVoucher.setVisibility(View.VISIBLE);
                tvVoucherPrice.setText("-"+nf.format(voucherPrice));
            }else {
                layoutVoucher.setVisibility(View.GONE);
            }
        }
        // Example: cost 40, delivery 5, box 2, full cut 10, shop cut 3 and voucher 5 give 40 + 5 +
        // 2 - 10 - 0 - 3 - 5 = 29.
        payPrice = cost
                +sendMoney
                +totBoxPrice
                -fullCutPrice
                -platCutPrcie
                -shopCutPrice
                -voucherPrice;
        // Rounds to cents: 29.004 becomes 2900.4, which rounds to 2900, giving 29.0.
        payPrice = Math.round(payPrice * 100) / 100.0;
        // A price of zero or below is charged as 0.01.
        if (payPrice<=0){payPrice=0.01d;}
        // Original goods and shop fee, minus what is charged for goods and delivery, plus every
        // deduction. Example: 50 + 6 - 40 - 5 + 18 = 29, where 18 is the sum of the deductions.
        realDiscounts = allCost+repayOrderBean.getShopSendMoney()-cost-sendMoney+fullCutPrice+platCutPrcie+shopCutPrice+voucherPrice;
        // The displayed total includes the box price, and the displayed discount is that total
        // minus payPrice.
        tvTotal.setText("总计"+nf.format(allCost+repayOrderBean.getShopSendMoney()+totBoxPrice));
        tvDiscount.setText("优惠"+nf.format(allCost+repayOrderBean.getShopSendMoney()+totBoxPrice-payPrice));
        tvRealPay.setText("实付"+nf.format(payPrice));
        tvCost.setText(nf.format(payPrice));
        if (actiShopResult!=null){
        if (actiShopResult.getGiveVoucher()!=null){
            hasFullReturn = true;
            fullReturn = actiShopResult.getGiveVoucher().getFullReturn();
        }}
        // Picks the tier whose full value is at or below payPrice while the next tier's is above
        // it, or the last tier if its full value is reached; the band test treats the list as
        // sorted ascending. With tiers 30 and 60, 45 picks the first and 70 the last.
        if (hasFullReturn){
            double reVoucher =0.00;
            // Reset on every bind so a lower price after a voucher change drops the earlier tier.
            returnVoucherId ="-1";
            for (int i=0;i<fullReturn.size();i++){
                if (i<fullReturn.size()-1){
                    if (payPrice>=fullReturn.get(i).getFull()&&payPrice<fullReturn.get(i+1).getFull()){
                        reVoucher = fullReturn.get(i).getCouponValue();
                        returnVoucherId = String.valueOf(fullReturn.get(i).getVoucherId());
                    }}else {
                    if (payPrice>=fullReturn.get(fullReturn.size()-1).getFull()){
                        reVoucher = fullReturn.get(fullReturn.size()-1).getCouponValue();
                        returnVoucherId = String.valueOf(fullReturn.get(i).getVoucherId());
                    }
                }
            }
            if (reVoucher>0){
                layoutRevoucher.setVisibility(View.VISIBLE);
                tvRevoucherPrice.setText("可返"+reVoucher+"元优惠券");
                tvRevoucherPrice.setTextColor(Color.parseColor("#fb4e44"));
            }else {
                layoutRevoucher.setVisibility(View.GONE);
            }
        }else {
            layoutRevoucher.setVisibility(View.GONE);
        }
        // The server sends "-1" when there is no remark.
        leaveMessage = repayOrderBean.getLeaveMessage();
        if (TextUtils.equals(leaveMessage,"-1")){
            tvRemakes.setVisibility(View.GONE);
        }else {
            tvRemakes.setVisibility(View.VISIBLE);
            tvRemakes.setText(leaveMessage);
        }
    }

    @OnClick({R.id.rl_time_send, R.id.ll_address, R.id.tv_add, R.id.iv_back, R.id.rl_youhuiquan, R.id.layout_remakes, R.id.rl_paymode, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_address:
            case R.id.tv_add:
                selectAddress();
                break;
            case R.id.rl_time_send:
                // Ahead orders keep their fixed appointment time, so the picker is not opened for
                // them.
                if (!TextUtils.equals("-1",orderAheadId)){
                    Toast.makeText(this,"购买提前下单商品时无法选择送达时间",Toast.LENGTH_SHORT).show();
                return;}
                initAddPopupWindow();
                break;
            case R.id.rl_youhuiquan:
                //优惠券
                selectVoucher();
                break;
            case R.id.layout_remakes:
                //备注
                getRemarks();
                break;
            case R.id.rl_paymode:
                //付款方式
                initPayModePopupWindow();
                break;
            case R.id.tv_commit:
                //提交订单
                commit();
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public void selectAddress() {
        //选择收货地址
        Intent intent = new Intent(this, MyAddressActivity.class);
        intent.setFlags(2561);
        // Request codes 1 for address, 2 for voucher and 3 for remarks are handled in
        // onActivityResult.
        startActivityForResult(intent, 1);
    }

    public void selectVoucher() {
        //优惠券
        Intent intent = new Intent(this, MyVoucherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("repayOrder",repayOrder);
        intent.putExtras(bundle);
        intent.putExtra("payPrice",cost+totBoxPrice);
        intent.setType("repay");
        startActivityForResult(intent, 2);
    }

    public void getRemarks() {
        //备注
        Intent intent = new Intent(this, RemarksActivity.class);
        // "-1" is shown in the remarks screen as empty text.
        intent.putExtra("leaveMessage", "-1".equals(leaveMessage)?"":leaveMessage);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            userName = data.getStringExtra("userName");
            userPhone = data.getStringExtra("userPhone");
            sendlatitude = data.getStringExtra("latitude");
            sendlongitude = data.getStringExtra("longitude");
            cityCode = data.getStringExtra("cityCode");
            address = data.getStringExtra("address");
            tvNameAndPhone.setText(userName + "   " + userPhone);
            tvAddress.setText(address);
            tvAdd.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
        }
        // A voucher result reruns bindview on the stored order, so payPrice, the discount, the
        // return-voucher tier and the voucher row are all recomputed.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            voucherTypePrice = data.getDoubleExtra("voucherTypePrice",0.00);
            voucherPrice = data.getDoubleExtra("voucherPrice",0.00);
            voucherId = data.getStringExtra("voucherId");
            bindview(repayOrder);
        }
        if (requestCode == 3 && resultCode == RESULT_OK) {
            leaveMessage = data.getStringExtra("leaveMessage");
            // An empty remark hides the line; getCommitJson then sends "-1".
            if (TextUtils.isEmpty(leaveMessage)) {
                tvRemakes.setVisibility(View.GONE);
            } else {
                tvRemakes.setVisibility(View.VISIBLE);
                tvRemakes.setText(leaveMessage);
            }
        }
    }

    /**
     * Returns the current time in milliseconds plus the given minutes and also stores it in aLong;
     * for example 30 adds 1,800,000 ms.
     */
    private long getTime(int time) {
        Date date = new Date();
        aLong = DateUtil.dateToLong(date);
        aLong = aLong + (long) (time * 60 * 1000);
        return aLong;
    }

    /**
     * Shows the channel list at the bottom and dims the window to 0.5 alpha until the popup is
     * dismissed. Each entry sets payMode and copies its label into tvPaymode.
     */
    private void initPayModePopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.pay_mode_pop, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves touch events to the default handling.
                return false;
            }
        });


        final AppCompatTextView tvWeChat = (AppCompatTextView) view.findViewById(R.id.tv_wechat);
        final AppCompatTextView tvZhifubao = (AppCompatTextView) view.findViewById(R.id.tv_zhifubao);
        final AppCompatTextView tvYinlian = (AppCompatTextView) view.findViewById(R.id.tv_yinlian);
        tvWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                payMode = 1;
                tvPaymode.setText(tvWeChat.getText().toString());
            }
        });
        tvZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                payMode = 2;
                tvPaymode.setText(tvZhifubao.getText().toString());
            }
        });
        tvYinlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                payMode = 3;
                tvPaymode.setText(tvYinlian.getText().toString());
            }
        });
    }

    /**
     * Opens an hour and minute picker whose earliest time is now plus the shop's send minutes; the
     * chosen time arrives in onDateSet.
     */
    private void initAddPopupWindow() {
        new TimePickerDialog.Builder()
                .setCyclic(false)
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setMinMillseconds(System.currentTimeMillis()+ Integer.parseInt(sendTime)*60*1000L)
                .setWheelItemTextSize(16)
                .setThemeColor(Color.parseColor("#74c455"))
                .setTitleStringId("选择送达时间")
                .build()
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Changes the alpha of the whole activity window, which gives the dim effect behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        appointmentTime = String.valueOf(millseconds);
        pickedTime = appointmentTime;
        String time = DateUtil.longToString(millseconds, "HH:mm");
        tvTimeSend.setText("期望"+time+"送达");
    }
    /**
     * Result 0 shows success, -1 failure and -2 cancel, following WeChat's error codes. A missing
     * extra defaults to -1, and any other code shows no toast but still opens the order details.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result", -1);
            LogUtils.e("result==" + result);
            switch (result) {
                case 0:
                    Toast.makeText(ImApplication.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(ImApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(ImApplication.getContext(), "取消支付", Toast.LENGTH_SHORT).show();
                    break;
            }
            toOrderDetails();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
