/*
 * Runs the checkout screen for a food order built from the shared shopping cart. It works out the
 * amount to pay from the cart totals, the delivery fee and several stacked discounts, then submits
 * the order through the presenter to start WeChat or Alipay payment. Inputs arrive three ways: the
 * order number and vouchers from the launching intent, the shop and its promotions as a sticky
 * EventBus ShopBean, and the saved address from the presenter. bindView recomputes every price
 * field and runs again whenever the voucher changes, and getCommitJson packs those fields into the
 * request. When either payment path reports back, the shop's cart is cleared and the order details
 * screen replaces this one.
 */
package com.quabeza.paopao.ui.cate.commit;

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
import com.quabeza.paopao.bean.response.cate.ActiShopResultBean;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.cate.ShopBean;
import com.quabeza.paopao.bean.response.cate.ShopInfoBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.bean.response.cate.VoucherBean;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.personal.AddressResp;
import com.quabeza.paopao.bean.response.personal.RegisterResp;
import com.quabeza.paopao.ui.cate.commit.mvp.CommitContract;
import com.quabeza.paopao.ui.cate.commit.mvp.CommitPresenter;
import com.quabeza.paopao.ui.cate.shops.adapter.OrderInfoAdapter;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back through the contract View methods with the address, payment sign data,
 * errors and login expiry. OnDateSetListener receives the delivery time chosen in the picker.
 */
public class CommitOrderActivity extends BaseActivity<CommitPresenter> implements CommitContract.View, OnDateSetListener {


    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_add)
    AppCompatTextView tvAdd;
    @BindView(R.id.tv_name_and_phone)
    AppCompatTextView tvNameAndPhone;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_time_send)
    AppCompatTextView tvTimeSend;
    @BindView(R.id.rl_time_send)
    LinearLayout rlTimeSend;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_remakes)
    AppCompatTextView tvRemakes;
    @BindView(R.id.tv_youhuiquan)
    AppCompatTextView tvYouhuiquan;
    @BindView(R.id.rl_youhuiquan)
    LinearLayout rlYouhuiquan;
    @BindView(R.id.tv_paymode)
    AppCompatTextView tvPaymode;
    @BindView(R.id.rl_paymode)
    LinearLayout rlPaymode;
    @BindView(R.id.tv_mealbox_price)
    AppCompatTextView tvMealboxPrice;
    @BindView(R.id.tv_send_price)
    AppCompatTextView tvSendPrice;
    @BindView(R.id.tv_single_send_Price)
    AppCompatTextView tvSingleSendPrice;
    @BindView(R.id.tv_voucher_price)
    AppCompatTextView tvVoucherPrice;
    @BindView(R.id.tv_cost)
    AppCompatTextView tvCost;
    @BindView(R.id.tv_total)
    AppCompatTextView tvTotal;
    @BindView(R.id.tv_discount)
    AppCompatTextView tvDiscount;
    @BindView(R.id.tv_real_pay)
    AppCompatTextView tvRealPay;
    @BindView(R.id.tv_commit)
    AppCompatTextView tvCommit;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    @BindView(R.id.tv_can_user_voucher)
    AppCompatTextView tvCanUserVoucher;
    @BindView(R.id.tv_fullcut_price)
    AppCompatTextView tvFullcutPrice;
    @BindView(R.id.layout_fullcut)
    LinearLayout layoutFullcut;
    @BindView(R.id.tv_new_price)
    AppCompatTextView tvNewPrice;
    @BindView(R.id.layout_new)
    LinearLayout layoutNew;
    @BindView(R.id.tv_first_price)
    AppCompatTextView tvFirstPrice;
    @BindView(R.id.layout_first)
    LinearLayout layoutFirst;
    @BindView(R.id.layout_voucher)
    LinearLayout layoutVoucher;
    @BindView(R.id.layout_revoucher)
    LinearLayout layoutRevoucher;
    @BindView(R.id.tv_revoucher_price)
    AppCompatTextView tvRevoucherPrice;
    /**
     * Cart singleton set in initData. bindView and getCommitJson read the item list, cart total,
     * original total, meal box money and per-item prices from it.
     */
    private ShoppingCartEntity entity;
    private double voucherTypePrice = 0;
    /**
     * Voucher amount subtracted from payprice. At 0 the voucher row is hidden; it is set only when
     * MyVoucherActivity returns a result.
     */
    private double voucherPrice = 0;
    private String voucherId;
    /**
     * Final amount to pay, rounded to cents and never below 0.01 after bindView. It is sent as a
     * string and also drives the return-voucher tier choice.
     */
    private double payprice = 0.00;
    private KProgressHUD kProgressHUD;
    private List<GoodsListBean> list;
    private String address;
    private String isDefault;
    private String userName;
    private String userPhone;
    /**
     * Taken from the intent's OrderNumberBean. It identifies the order both in the commit request
     * and for TakeDetailsActivity.
     */
    private String orderNumber;
    private String cityCode;
    private String sendlongitude;
    private String sendlatitude;
    /**
     * Requested delivery time sent with the order. For normal orders and picker choices it holds
     * epoch milliseconds as text; for orders placed ahead it holds the intent's "sendTime" string
     * as given.
     */
    private String appointmentTime;
    private String shopId;
    /**
     * Starts empty so the remarks screen opens blank; getCommitJson sends "-1" whenever it is
     * empty.
     */
    private String leaveMessage="";
    private List<VoucherBean> voucherDTO;
    private String mToken;
    private OrderInfoAdapter adapter;
    /**
     * These start at 0, so a promotion that never applies subtracts nothing from payprice or
     * realDiscounts.
     */
    private double fullCutPrice = 0;//满减的钱
    private double platCutPrcie = 0;//新用户的钱
    private double shopCutPrice = 0;//首单减钱
    /**
     * Full-cut tiers. The tier loop in bindView expects them in ascending order of getFull.
     */
    private List<ActiShopResultBean.FullCutBean.LadderBean> ladder;
    private String ladderId;
    private String shopCutActiId;
    private int payMode = 1;//1微信支付；2支付宝支付；3银联支付
    private Gson gson = new Gson();
    private OrderNumberBean orderNumberBean;
    /**
     * Receives the Alipay result map that payThread posts from goAliPaySign. Only a result status
     * of "9000" gives the success toast, yet either outcome clears the cart and opens the order
     * details.
     */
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
            clearShopEnity();
            toOrderDetails();
        }
    };
    /**
     * Listens for the local "WECHAT_RESULT_PAY" broadcast. A missing "result" extra defaults to -1
     * and is shown as a failure. Every result, even a cancel, clears the cart and leaves for the
     * order details.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result", -1);
            LogUtils.e("result==" + result);
            switch (result) {
                case -2:
                    Toast.makeText(ImApplication.getContext(), "取消支付", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(ImApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Toast.makeText(ImApplication.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            clearShopEnity();
            toOrderDetails();

        }
    };
    /**
     * "1" for a normal order. getShop switches it to "2" when the intent carries an orderAheadId.
     */
    private String orderWay = "1";
    private List<ActiShopResultBean.GiveVoucherBean.FullReturnBean> fullReturn;
    private String returnVoucherId;
    private boolean hasFullReturn = false;
    private ShopBean shopBean;
    private String startTime;
    private String endTime;
    private boolean isIntime;
    private double realDiscounts;
    private String platActiId;
    private ActiShopResultBean.PlatCutBean platCut;
    /**
     * Shop delivery lead time in minutes. It sets the default arrival time and the earliest time
     * the picker allows.
     */
    private int sendTime;
    private long timeMillis;
    private NumberFormat nf;
    private double sendPrice;
    /**
     * Once bindView sets this to 1 it is never reset, so the full-cut row stays hidden for the
     * rest of the screen's life.
     */
    private int state;//0没有购买指定商品，1已经购买了指定商品
    private boolean hasAheadOrder = false;
    /**
     * -1 means no ahead-order delivery fee. Any other value replaces the shop's fee in bindView
     * and is sent as orderAheadInfo.
     */
    private double sendMoney = -1;
    private double shopPrice;
    private ActiShopResultBean.ShopCutBean shopCut;
    /**
     * -1 marks a normal order. Any other value, taken from the intent, locks the delivery time and
     * is sent as orderAheadId.
     */
    private int orderAheadId = -1;
    /**
     * Sent as the request channel and also set as the intent type when opening the order details.
     */
    private static final String CHANNEL = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView, reached from the sticky getShop callback, reads entity and orderNumberBean.
        // Both must already be set by initData when a sticky ShopBean arrives at registration. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected void initView() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("WECHAT_RESULT_PAY");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach
        // myReceiver. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);
        // A single formatter for every price label, capped at two decimals. The currency symbol
        // follows the device's default locale.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        kProgressHUD = new KProgressHUD(this);
        // The progress dialog cannot be dismissed by the user; only hiddenProgress closes it.
        kProgressHUD.setCancellable(false);
    }

    @Override
    protected void initData() {
        entity = ShoppingCartEntity.getInstance();
        list = entity.getList();
        // Throws if the intent lacks extras, so callers must pass the "orderNumber"
        // OrderNumberBean. Its voucher list feeds the available-voucher count in bindView.
        orderNumberBean = (OrderNumberBean) getIntent().getExtras().getSerializable("orderNumber");
        orderNumber = orderNumberBean.getOrderNo();
        voucherDTO = orderNumberBean.getVoucherDTO();
        mToken = (String) SPUtil.getData(this, "token", "");
        // Starts the address request. The result arrives in getAddSuccessed, which decides whether
        // an address is set.
        getAddress();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected CommitPresenter onCreatePresenter() {
        return new CommitPresenter(this);
    }

    @Override
    public void getAddress() {
        // Reads the token from preferences again rather than trusting the field. The request body
        // is the token JSON encoded by DeCodeUtil with the same "22" argument that is passed
        // alongside it.
        mToken = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        RegisterResp.Data data = new RegisterResp.Data();
        data.setToken(mToken);
        mPresenter.getAddress(DeCodeUtil.encode(new Gson().toJson(data), "22"), "22");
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
        // Only the first returned address is looked at. It is used only when flagged as default
        // ("1"); otherwise the add prompt shows. The visibility of tvAdd is what commit checks to
        // decide whether an address was chosen.
        List<AddressResp.AddressBean> data = addressResp.getData();
        if (data.size() == 0) {
            tvAdd.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        } else {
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
                tvAdd.setVisibility(View.GONE);
            } else {
                tvAdd.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void commit() {
        // tvAdd being visible stands for "no delivery address yet", so no payment starts until an
        // address is loaded or picked.
        if (tvAdd.getVisibility() == View.VISIBLE) {
            Toast.makeText(ImApplication.getContext(), "请选择收货地址", Toast.LENGTH_SHORT).show();
        } else {
            // Uses the shop's delivery start and end times from getShop, compared as HH:mm
            // strings. Outside that window no payment starts.
            isIntime = DateUtil.isBetweenTime(startTime, endTime, "HH:mm");
            if (isIntime) {
                switch (payMode) {
                    case 1:
                        // WeChat payment goes ahead only after the app check passes. Alipay and
                        // the payMode 3 path skip any check.
                        if (canGoWechatPay()) {
                            goWechatPay();
                        }
                        break;
                    case 2:
                        goAliPay();
                        break;
                    case 3:
                        goUnionPay();
                        break;
                    default:
                        break;
                }
            } else {
                Toast.makeText(ImApplication.getContext(), "不在营业时间内无法提交订单", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean canGoWechatPay() {
        // Stays false unless WeChat is installed and supports the API. Any exception from these
        // checks is also treated as not payable.
        boolean canPay = false;
        try {
            if (!ImApplication.iwxapi.isWXAppInstalled()) {
                Toast.makeText(ImApplication.getContext(), "微信未安装，请安装微信", Toast.LENGTH_SHORT).show();
            } else if (!ImApplication.iwxapi.isWXAppSupportAPI()) {
                Toast.makeText(ImApplication.getContext(), "微信版本不支持支付！", Toast.LENGTH_SHORT).show();
            } else {
                canPay = true;
            }
        } catch (Exception e) {
            Toast.makeText(ImApplication.getContext(), "请安装或升级最新微信版本", Toast.LENGTH_SHORT).show();
        }
        return canPay;
    }

    @Override
    public void goWechatPay() {
        Toast.makeText(this, "微信支付", Toast.LENGTH_SHORT).show();
        // The commit JSON is built at tap time, so it reflects the latest bindView results,
        // address, remarks and delivery time.
        String json = getCommitJson();
        mPresenter.goWeChatPay(DeCodeUtil.encode(json, "22"), "22");
    }

    @Override
    public void goWeChatPaySign(WeChatSign data) {
        // Builds the client pay request from the sign data the presenter got back. packageValue is
        // the fixed "Sign=WXPay". The outcome returns later through the WECHAT_RESULT_PAY
        // broadcast, not from sendReq.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        ImApplication.iwxapi.sendReq(request);
    }

    @Override
    public void goAliPay() {
        Toast.makeText(this, "支付宝支付", Toast.LENGTH_SHORT).show();
        // Same request body as the WeChat path. Only the presenter call differs, and its sign
        // string comes back in goAliPaySign.
        String json = getCommitJson();
        mPresenter.goAlipay(DeCodeUtil.encode(json, "22"), "22");
    }

    @Override
    public void goAliPaySign(final String AliPaySign) {
        // payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread. The
        // result map is handed to mHandler to reach the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CommitOrderActivity.this);
                Map<String, String> result = alipay.payV2(AliPaySign, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void goUnionPay() {
        // Only shows a notice, so choosing payMode 3 never submits an order.
        Toast.makeText(this, "暂时不支持银联支付", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        // Opens the login screen and closes checkout, dropping any order details entered.
        Toast.makeText(this, "登录信息改变，请重新登陆", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void toOrderDetails() {

        // Finishing here keeps Back from returning to a checkout whose cart was just cleared.
        Intent intent = new Intent(this, TakeDetailsActivity.class);
        intent.putExtra("orderNo", orderNumber);
        intent.setType(CHANNEL);
        startActivity(intent);
        finish();
    }

    @SuppressLint("WrongConstant")
    public void selectAddress() {
        // Request code 1; onActivityResult copies the returned contact, coordinates, city code and
        // address.
        Intent intent = new Intent(this, MyAddressActivity.class);
        intent.setFlags(2561);
        startActivityForResult(intent, 1);
    }

    public void selectVoucher() {
        // Request code 2. The picker receives the full OrderNumberBean and the cart total, which
        // it can use to judge voucher conditions.
        Intent intent = new Intent(this, MyVoucherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("voucher", orderNumberBean);
        intent.putExtras(bundle);
        intent.putExtra("payPrice",entity.getMoneyAll());
        startActivityForResult(intent, 2);
    }


    public void getRemarks() {
        // Request code 3; the current message is passed so the remarks screen can show it for
        // editing.
        Intent intent = new Intent(this, RemarksActivity.class);
        intent.putExtra("leaveMessage", leaveMessage);
        startActivityForResult(intent, 3);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address overrides the loaded default and hides tvAdd, which lets commit
        // proceed.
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
        // bindView is rerun so payprice, the discount labels and the return-voucher tier take the
        // new voucher into account.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            voucherTypePrice = data.getDoubleExtra("voucherTypePrice", 0.00);
            voucherPrice = data.getDoubleExtra("voucherPrice", 0.00);
            voucherId = data.getStringExtra("voucherId");
            bindView(shopBean);
        }
        // An empty returned message hides the remarks line; getCommitJson then sends "-1".
        if (requestCode == 3 && resultCode == RESULT_OK) {
            leaveMessage = data.getStringExtra("leaveMessage");
            if (TextUtils.isEmpty(leaveMessage)) {
                tvRemakes.setVisibility(View.GONE);
            } else {
                tvRemakes.setVisibility(View.VISIBLE);
                tvRemakes.setText(leaveMessage);
            }
        }
    }


    /**
     * Current time plus i minutes in milliseconds, also kept in timeMillis. For example, i = 30
     * adds 1,800,000 ms.
     */
    private long getTime(int i) {
        Date date = new Date();
        timeMillis = DateUtil.dateToLong(date);
        timeMillis = timeMillis + i * 60 * 1000;
        return timeMillis;
    }

    /**
     * A focusable popup at the bottom of the screen. The window is dimmed to half alpha while it
     * shows and restored by the dismiss listener.
     */
    private void initPayModePopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.pay_mode_pop, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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
                // Returning false leaves touches to the popup's normal handling.
                return false;
            }
        });
        AppCompatTextView tvWeChat = view.findViewById(R.id.tv_wechat);
        AppCompatTextView tvZhifubao = view.findViewById(R.id.tv_zhifubao);
        AppCompatTextView tvYinlian = view.findViewById(R.id.tv_yinlian);
        // Each option closes the popup, sets payMode (1 WeChat, 2 Alipay, 3 the unsupported path)
        // and copies its own label into tvPaymode.
        tvWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                payMode = 1;
                tvPaymode.setText(tvWeChat.getText().toString());
            }
        });
        tvZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                payMode = 2;
                tvPaymode.setText(tvZhifubao.getText().toString());
            }
        });
        tvYinlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                payMode = 3;
                tvPaymode.setText(tvYinlian.getText().toString());

            }
        });
    }

    private void initAddPopupWindow() {
        // Hours-and-minutes picker whose earliest time is now plus sendTime minutes. For example,
        // with sendTime 30 it starts 30 minutes ahead. The 1000L keeps the multiplication in long
        // arithmetic. The choice arrives in onDateSet.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCyclic(false)
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setMinMillseconds(System.currentTimeMillis() + sendTime * 60 * 1000L)
                .setWheelItemTextSize(16)
                .setThemeColor(Color.parseColor("#74c455"))
                .setTitleStringId("选择送达时间")
                .build();
        mDialogAll.show(getSupportFragmentManager(), "");
    }


    /**
     * Changes the alpha of the whole activity window; 0.5f dims it behind the pay-mode popup and
     * 1f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.tv_add, R.id.ll_address, R.id.tv_commit,R.id.rl_time_send, R.id.rl_youhuiquan, R.id.rl_paymode,
            R.id.layout_remakes, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
            case R.id.ll_address:
                selectAddress();
                break;
            case R.id.rl_youhuiquan:
                selectVoucher();
                break;
            case R.id.layout_remakes:
                getRemarks();
                break;
            case R.id.rl_time_send:
                // Orders placed ahead carry their own delivery time from the intent, so the picker
                // is blocked for them.
                if(orderAheadId!=-1){
                    Toast.makeText(this,"购买提前下单商品时无法选择送达时间",Toast.LENGTH_SHORT).show();
                }else {
                    initAddPopupWindow();
                }
                break;
            case R.id.rl_paymode:
                initPayModePopupWindow();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }


    /**
     * Sticky and on the main thread, so the latest posted ShopBean is delivered even if it was
     * posted before this screen registered, and views can be touched directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShop(ShopBean shopBean) {
        this.shopBean = shopBean;

        ShopInfoBean shopInfo = shopBean.getShopInfo();
        shopId = String.valueOf(shopInfo.getId());
        shopPrice = shopInfo.getShopPrice();
        sendTime = shopInfo.getSendTime();
        startTime = shopInfo.getSendStartTime();
        endTime = shopInfo.getSendEndTime();
        // The ahead-order extras come from the launching intent. Their presence switches the fee,
        // delivery time text and orderWay.
        orderAheadId = getIntent().getIntExtra("orderAheadId",-1);
        if(orderAheadId!=-1){
            sendMoney =getIntent().getDoubleExtra("sendMoney",-1);
            appointmentTime = getIntent().getStringExtra("sendTime");
            tvTimeSend.setText(appointmentTime+"送达");
            orderWay = "2";
        }else {
            // Immediate delivery: appointmentTime is now plus sendTime minutes in milliseconds,
            // and the label shows that moment as HH:mm.
            String time = DateUtil.longToString(getTime(sendTime), "HH:mm");
            appointmentTime = String.valueOf(getTime(sendTime));
            tvTimeSend.setText("即刻送出(大约" + time + "送达)");
        }

        bindView(shopBean);
    }

    /**
     * Recomputes the whole price summary from the cart, the shop's promotions and the chosen
     * voucher. It runs on the first ShopBean and again after each voucher choice, so the fields it
     * sets are overwritten each time.
     */
    private void bindView(ShopBean shopBean) {
        adapter = new OrderInfoAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Goods from these menus exclude the full-cut discount
        for (GoodsListBean goods : entity.getList()) {
            int meunId = goods.getMenuId();
            if (meunId == 1000004 || meunId == 1000005 || meunId == 1000006 || meunId == 1000007 || meunId == 1000008) {
                state = 1;
            }
        }
        if (shopBean.getActiShopResult()!=null) {
            ActiShopResultBean actiShopResult = shopBean.getActiShopResult();
            if(actiShopResult.getFullCut()!=null){
                ladder = actiShopResult.getFullCut().getLadder();
            }
            if(actiShopResult.getGiveVoucher()!=null){
                fullReturn = actiShopResult.getGiveVoucher().getFullReturn();
            }
            if(actiShopResult.getPlatCut()!=null){
                platCut = actiShopResult.getPlatCut();
            }
            if(actiShopResult.getShopCut()!=null){
                shopCut=actiShopResult.getShopCut();
            }
            // Picks the tier whose range [full_i, full_i+1) holds the cart total, or the last tier
            // if the total reaches it. For example, with tiers 20 and 40 cutting 3 and 8, a total
            // of 35 gives 3 and a total of 50 gives 8. A total below every tier keeps the previous
            // fullCutPrice and, at 0, hides the row.
            if (ladder != null && ladder.size() > 0 && state!=1) {
                layoutFullcut.setVisibility(View.VISIBLE);
                for (int i = 0; i < ladder.size(); i++) {
                    if (i < ladder.size() - 1) {
                        if (entity.getMoneyAll() >= ladder.get(i).getFull() && entity.getMoneyAll() < ladder.get(i + 1).getFull()) {
                            fullCutPrice = ladder.get(i).getCut();
                            ladderId = ladder.get(i).getLadderId();
                        }
                    } else {
                        if (entity.getMoneyAll() >= ladder.get(i).getFull()) {
                            fullCutPrice = ladder.get(ladder.size() - 1).getCut();
                            ladderId = ladder.get(ladder.size() - 1).getLadderId();
                        }
                    }
                }
                if (fullCutPrice > 0) {
                    tvFullcutPrice.setText("-" + nf.format(fullCutPrice));
                } else {
                    layoutFullcut.setVisibility(View.GONE);
                }
            } else {
                layoutFullcut.setVisibility(View.GONE);
            }
            // The platform new-user cut applies only when the order bean marks the user as a
            // platform new user; the shop first-order cut below does the same with the shop flag.
            if (platCut != null && orderNumberBean.isPlatNewUser()) {
                layoutNew.setVisibility(View.VISIBLE);
                platCutPrcie = platCut.getCut();
                platActiId = platCut.getPlatActiId();
                tvNewPrice.setText("-" + nf.format(platCutPrcie));
            } else {
                layoutNew.setVisibility(View.GONE);
            }
            if (shopCut != null && orderNumberBean.isShopNewUser()){
                layoutFirst.setVisibility(View.VISIBLE);
                shopCutPrice = shopCut.getCut();
                shopCutActiId = shopCut.getShopCutActiId();
                tvFirstPrice.setText("-" + nf.format(shopCutPrice));
            } else {
                layoutFirst.setVisibility(View.GONE);
            }
            // A non-null return list turns on the tier check after payprice is known. Without it
            // the return-voucher row stays hidden.
            if (fullReturn != null ) {
                hasFullReturn = true;
            } else {
                hasFullReturn = false;
                layoutRevoucher.setVisibility(View.GONE);
            }
        } else {
            layoutFirst.setVisibility(View.GONE);
            layoutFullcut.setVisibility(View.GONE);
            layoutNew.setVisibility(View.GONE);
            layoutRevoucher.setVisibility(View.GONE);
        }
        // Counts the vouchers whose condition the cart total meets. For example, a 50 total with
        // conditions 30 and 60 gives "1". With none usable the label keeps its layout text.
        if (voucherDTO != null) {
            int canUseVoucher = 0;
            for (int i = 0; i < voucherDTO.size(); i++) {
                if (entity.getMoneyAll() >= voucherDTO.get(i).getCouponCondition()) {
                    canUseVoucher++;
                }
            }
            if (canUseVoucher > 0) {
                tvCanUserVoucher.setText(canUseVoucher + "张优惠券可用");
                tvCanUserVoucher.setTextColor(Color.parseColor("#fb4e44"));
            }
        }
        if (voucherPrice > 0) {
            layoutVoucher.setVisibility(View.VISIBLE);
            tvVoucherPrice.setText("-" + nf.format(voucherPrice));
        } else {
            layoutVoucher.setVisibility(View.GONE);
        }
        ShopInfoBean shopInfo = shopBean.getShopInfo();
        String shopName;
        if (shopInfo.getShopName() != null) {
            shopName = shopInfo.getShopName();
        } else {
            shopName = "";
        }
        tvShopName.setText(shopName);
        double shopPrice = shopInfo.getShopPrice();
        // An ahead-order fee replaces the shop's delivery fee and is shown in red, with the shop
        // fee struck through beside it.
        if(sendMoney!=-1){
            sendPrice = sendMoney;
            tvSendPrice.setText(nf.format(sendMoney));
            tvSendPrice.setTextColor(Color.parseColor("#fb4e44"));
            tvSingleSendPrice.setVisibility(View.VISIBLE);
            tvSingleSendPrice.setText(nf.format(shopPrice));
            tvSingleSendPrice.getPaint().setFlags(tvSingleSendPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            sendPrice = shopPrice;
            tvSendPrice.setText(nf.format(shopPrice));
            tvSendPrice.setTextColor(Color.parseColor("#333333"));
            tvSingleSendPrice.setVisibility(View.GONE);
        }
        tvMealboxPrice.setText(nf.format(entity.getMealBoxMoney()));
        // For example, cart 50 + delivery 5 − full-cut 8 − voucher 3, with no new-user or
        // first-order cut, gives 44.0. Rounding to cents follows, then a floor of 0.01 so a fully
        // discounted order still charges something.
        payprice = entity.getMoneyAll() + sendPrice - fullCutPrice - platCutPrcie - shopCutPrice - voucherPrice;
        payprice = Math.round(payprice * 100) / 100.0;
        if (payprice <= 0) {
            payprice = 0.01;
        }
        tvCost.setText(nf.format(payprice));
        // Sent as benefitPrice: the item-level saving (original minus discounted cart total) plus
        // every cut and the voucher, before the 0.01 floor.
        realDiscounts = entity.getMoneyOriginalAll()-entity.getMoneyAll()+fullCutPrice + platCutPrcie + shopCutPrice + voucherPrice;
        tvTotal.setText("总计" + nf.format(entity.getMoneyOriginalAll()+sendPrice));
        // The discount label is derived from payprice, so it includes rounding and the 0.01 floor.
        // For example, original 55 + delivery 5 paying 44 shows 16.
        tvDiscount.setText("优惠" + nf.format(entity.getMoneyOriginalAll()+sendPrice - payprice));
        tvRealPay.setText("实付" + nf.format(payprice));
        // Chooses the return-voucher tier by the final payprice with the same range rule as the
        // full-cut ladder. returnVoucherId stays "-1" when no tier is reached.
        if (hasFullReturn) {
            double reVoucher = 0.00;
            returnVoucherId = "-1";
            for (int i = 0; i < fullReturn.size(); i++) {
                if (i < fullReturn.size() - 1) {
                    if (payprice >= fullReturn.get(i).getFull() && payprice < fullReturn.get(i + 1).getFull()) {
                        reVoucher = fullReturn.get(i).getCouponValue();
                        returnVoucherId = String.valueOf(fullReturn.get(i).getVoucherId());
                    }
                } else {
                    if (payprice >= fullReturn.get((fullReturn.size() - 1)).getFull()) {
                        reVoucher = fullReturn.get((fullReturn.size() - 1)).getCouponValue();
                        returnVoucherId = String.valueOf(fullReturn.get(i).getVoucherId());
                    }
                }
            }
            if (reVoucher > 0) {
                layoutRevoucher.setVisibility(View.VISIBLE);
                tvRevoucherPrice.setText("可返" + reVoucher + "元优惠券");
                tvRevoucherPrice.setTextColor(Color.parseColor("#fb4e44"));
            } else {
                layoutRevoucher.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the order request from the fields set by bindView, getShop, the address and the
     * remarks. Empty ids are sent as "-1" so the server always receives a value.
     */
    private String getCommitJson() {
        CommitCateOrderReqs commitOrderReqs = new CommitCateOrderReqs();
        commitOrderReqs.setOrderWay(orderWay);
        commitOrderReqs.setChannel(CHANNEL);
        commitOrderReqs.setToken(mToken);
        commitOrderReqs.setPayAddress(address);
        commitOrderReqs.setPayName(userName);
        commitOrderReqs.setPayPhone(userPhone);
        commitOrderReqs.setPayPrice(String.valueOf(payprice));
        commitOrderReqs.setOrderNo(orderNumber);
        commitOrderReqs.setSendlongitude(sendlongitude);
        commitOrderReqs.setSendlatitude(sendlatitude);
        commitOrderReqs.setAppointmentTime(appointmentTime);
        commitOrderReqs.setShopId(shopId);
        commitOrderReqs.setLeaveMessage(TextUtils.isEmpty(leaveMessage) ? "-1" : leaveMessage);
        commitOrderReqs.setShopSendMoney(String.valueOf(shopPrice));
        commitOrderReqs.setPlatActiId(TextUtils.isEmpty(platActiId) ? "-1" : platActiId);
        commitOrderReqs.setLadderId(TextUtils.isEmpty(ladderId) ? "-1" : ladderId);
        commitOrderReqs.setShopCutActiId(TextUtils.isEmpty(shopCutActiId) ? "-1" : shopCutActiId);
        commitOrderReqs.setVoucherId(TextUtils.isEmpty(voucherId) ? "-1" : voucherId);
        commitOrderReqs.setReturnVoucherId(TextUtils.isEmpty(returnVoucherId) ? "-1" : returnVoucherId);
        commitOrderReqs.setOrderAheadId(String.valueOf(orderAheadId));
        // Carries sendMoney, so a normal order sends "-1.0" here and orderAheadId sends "-1".
        commitOrderReqs.setOrderAheadInfo(String.valueOf(sendMoney));
        commitOrderReqs.setBenefitPrice(String.valueOf(realDiscounts));
        commitOrderReqs.setCityCode(cityCode);
        List<CommitCateOrderReqs.GoodsBean> goodsBeans = new ArrayList<>();
        // Uses the list captured in initData, the same cart list that bindView reads from entity.
        for (GoodsListBean goodsListBean : list) {
            CommitCateOrderReqs.GoodsBean good = new CommitCateOrderReqs.GoodsBean();
            // Numeric ids and prices of 0 are sent as "-1"; the goods id, activity id and prices
            // otherwise go as their plain string form.
            good.setActivityId(String.valueOf(goodsListBean.getActiId() == 0 ? "-1" : goodsListBean.getActiId()));
            good.setGoodsId(String.valueOf(goodsListBean.getId() == 0 ? "-1" : goodsListBean.getId()));
            good.setGoodsActiId(TextUtils.isEmpty(goodsListBean.getUuid()) ? "-1" : goodsListBean.getUuid());
            good.setGoodsFeature(goodsListBean.getFeatureName(goodsListBean.getGroupId()));
            good.setGoodsSpecId(String.valueOf(goodsListBean.getProSpecName(goodsListBean.getGroupId())));
            good.setGoodsNum(String.valueOf(goodsListBean.getCount()));
            good.setActivityPrice(String.valueOf(goodsListBean.getActiPrice() == 0 ? "-1" : goodsListBean.getActiPrice()));
            good.setGoodsPrice(String.valueOf(goodsListBean.getProOriginalPrice() == 0 ? "-1" : goodsListBean.getProOriginalPrice()));
            good.setMealBoxNum(String.valueOf(goodsListBean.getMealBoxNum()));
            good.setMealBoxPrice(String.valueOf(goodsListBean.getMealBoxPrice()));
            // Per-item paid price comes from the cart entity, so it matches the totals that
            // bindView used.
            good.setGoodsSinglePayPrice(String.valueOf(entity.getMoneyItem(goodsListBean)));
            goodsBeans.add(good);
        }
        commitOrderReqs.setGoodsDetailList(goodsBeans);
        String json = gson.toJson(commitOrderReqs);
        return json;
    }

    /**
     * Removes this shop's cart from the application-wide map and empties the singleton list. Both
     * payment callbacks call it before opening the order details.
     */
    public void clearShopEnity() {
        ImApplication.cartEntity.remove(shopId);
        entity.clearList();
    }

    @Override
    protected void onDestroy() {
        // Unregisters both EventBus and the local receiver so no payment result or sticky shop
        // event reaches a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }

    @Override
    public void onBackPressed() {
        // finish is called after super.onBackPressed so the screen closes even if the base class
        // handles Back differently.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Overrides the default arrival time with the chosen milliseconds, which getCommitJson
        // sends as appointmentTime, and shows it as "expected HH:mm".
        appointmentTime = String.valueOf(millseconds);
        String time = DateUtil.longToString(millseconds, "HH:mm");
        tvTimeSend.setText("期望" + time + "送达");
    }
}
