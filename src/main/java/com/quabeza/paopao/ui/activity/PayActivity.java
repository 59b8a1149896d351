/*
 * Checkout screen that submits a signed order for one seller's chosen goods and pays it through
 * Alipay or WeChat. initView reads the order details from intent extras, initData loads the chosen
 * goods from the local LitePal store, and tapping pay serializes everything in buildOrderRequest
 * and hands it to PayPresenter. Alipay runs on a worker thread and reports back through
 * payHandler. WeChat reports back through a local broadcast caught by wechatResultReceiver. Both
 * success paths delete the paid goods from the local cart and ask the presenter to confirm the
 * result using orderNo.
 */
package com.quabeza.paopao.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.bean.other.PayResult;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.WeiPayBean;
import com.quabeza.paopao.mvp.contract.PayContract;
import com.quabeza.paopao.mvp.presenter.PayPresenter;
import com.quabeza.paopao.request.CommitCateOrderReqs;
import com.quabeza.paopao.request.PayResultQuery;
import com.quabeza.paopao.utils.ActivityHelper;
import com.quabeza.paopao.utils.PriceCalculator;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class PayActivity extends BaseActivity implements PayContract.PayView {

    @BindView(R.id.cb_wechat)
    AppCompatCheckBox cbWechat;
    @BindView(R.id.tv_wechat)
    AppCompatTextView tvWechat;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    @BindView(R.id.title_toolbar)
    AppCompatTextView titleToolbar;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.pay_time)
    AppCompatTextView payTime;
    private String sellerId;
    private String cityCode;
    private String userName;
    private String payAddress;
    private String payPhone;
    private String sendLongitude;
    private String sendLatitude;
    /**
     * Total taken from the intent (0 if absent). It is shown on the pay button and sent as a
     * string, so 30 becomes "30.0".
     */
    private double payPrice;
    private double deliveryFee;
    private String leaveMessage;
    private String appointmentTime;
    private String token;
    private String orderNo;
    /**
     * Selected payment channel, "1" for Alipay and "2" for WeChat. It starts as "1", so paying
     * without touching a channel uses Alipay.
     */
    private String payType = "1";
    /**
     * Order string stored by startAlipay and read by alipayTask on its worker thread.
     */
    private String payInfo;
    /**
     * Goods of this seller whose isChoose flag is 1, filled once in initData. The list drives both
     * the order lines and deleteChosenGoods.
     */
    private List<Goods> goodsList = new ArrayList<Goods>();
    private String useVoucherId;
    private String voucherReduce;
    private String ladderIdStr;
    private String ladderReduce;
    private String giveIdStr;
    @BindView(R.id.cb_alipay)
    AppCompatCheckBox cbAlipay;
    @BindView(R.id.layout_alipay)
    ConstraintLayout layoutAlipay;
    @BindView(R.id.layout_wechat)
    ConstraintLayout layoutWechat;
    /**
     * Compared against "0" and "1" in buildOrderRequest to choose which address fields and which
     * order type are sent.
     */
    private String supArrival;
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();// 同步返回需要验证的信息

            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 支付成功，
                ToastUtils.show(ImApplication.getAppContext(), "支付成功");
                // The paid goods are removed before the server confirmation, so the cart empties
                // even if the follow-up query does not succeed.
                deleteChosenGoods();
                // The confirmation request carries only the order number and is JSON-encoded and
                // signed the same way as the order itself.
                PayResultQuery prq = new PayResultQuery();
                prq.setOrderNo(orderNo);
                String re = new Gson().toJson(prq);
                String paramStr = RequestSigner.sign(re, "22");
                ((PayPresenter) mPresenter).queryAlipayResult(paramStr, "22");
            } else {
                // 同返回条件，支付失败
                ToastUtils.show(ImApplication.getAppContext(), "支付失败");
            }
        }
    };
    /**
     * Listens for the "WECHAT_RESULT_PAY" local broadcast. The "result" extra defaults to -1, so a
     * broadcast without it is shown as a failure, and values other than 0, -1 and -2 are ignored.
     */
    private BroadcastReceiver wechatResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result", -1);
            switch (result) {
                case 0:
                    //支付成功
                    ToastUtils.show(ImApplication.getAppContext(), "支付成功");
                    // Same sequence as the Alipay success path, except that the confirmation goes
                    // to queryWechatResult.
                    deleteChosenGoods();
                    PayResultQuery prq = new PayResultQuery();
                    prq.setOrderNo(orderNo);
                    String re = new Gson().toJson(prq);
                    String paramStr = RequestSigner.sign(re, "22");
                    ((PayPresenter) mPresenter).queryWechatResult(paramStr, "22");
                    break;

                case -1:
                    //支付失败
                    ToastUtils.show(ImApplication.getAppContext(), "支付失败");
                    break;

                case -2:
                    //支付取消
                    ToastUtils.show(ImApplication.getAppContext(), "取消支付");
                    break;
            }
        }
    };
    /**
     * Special-discount amount from the intent, clamped below at 0.0 in initView.
     */
    private double specDiscountReduce = 0;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        //注册微信支付监听广播
        IntentFilter wechatResultFilter = new IntentFilter();
        wechatResultFilter.addAction("WECHAT_RESULT_PAY");
        // Registered before any payment can start, so a WeChat result is not missed. It is removed
        // in goHomeAfterPay or onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(wechatResultReceiver, wechatResultFilter);

        token = ImApplication.getToken();
        Intent intent = getIntent();
        sellerId = intent.getStringExtra("sellerId");
        userName = intent.getStringExtra("userName");
        payAddress = intent.getStringExtra("payAddress");
        payPhone = intent.getStringExtra("payPhone");
        payPrice = intent.getDoubleExtra("payPrice", 0);
        deliveryFee = intent.getDoubleExtra("deliveryFee", 0);
        sendLongitude = intent.getStringExtra("sendlongitude");
        sendLatitude = intent.getStringExtra("sendlatitude");
        leaveMessage = intent.getStringExtra("leaveMessage");
        appointmentTime = intent.getStringExtra("appointmentTime");
        orderNo = intent.getStringExtra("orderNo");
        cityCode = intent.getStringExtra("cityCode");
        // Falls back to the stored city code when the extra is null or empty.
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = SPUtil.getInstance().getString("cityCode");
        }

        useVoucherId = intent.getStringExtra("useVoucherId");
        voucherReduce = intent.getStringExtra("voucherReduce");

        ladderIdStr = intent.getStringExtra("ladderIdStr");
        ladderReduce = intent.getStringExtra("ladderReduce");
        giveIdStr = intent.getStringExtra("giveIdStr");

        supArrival = intent.getStringExtra("supArrival");
        specDiscountReduce = intent.getDoubleExtra("specDiscountReduce", 0);
        // Negative values are clamped to zero, so -3.5 becomes 0.0 and is later sent as "0.0".
        if (specDiscountReduce <= 0.0) {
            specDiscountReduce = 0.0;
        }
    }

    @Override
    protected void initData() {
        // Uses the sellerId read from the intent in initView. Every goods row of that seller is
        // loaded, and only the rows with isChoose == 1 are kept.
        List<Goods> allGoods = DataSupport.select("*").where("sellerId = ?", sellerId).find(Goods.class);
        for (int i = 0; i < allGoods.size(); i++) {
            if (allGoods.get(i).getIsChoose() == 1) {
                goodsList.add(allGoods.get(i));
            }
        }
        // The label uses the raw double, so a payPrice of 25.5 shows as "确认支付￥25.5".
        tvPay.setText("确认支付￥" + payPrice);
    }

    @Override
    protected void initListener() {
    }

    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    /**
     * Deletes each chosen row that matches its goods id, spec id and property, then refreshes the
     * cart badge through MainActivity.instance.
     */
    public void deleteChosenGoods() {
        for (int i = 0; i < goodsList.size(); i++) {
            if (1 == goodsList.get(i).getIsChoose()) {
                DataSupport.deleteAll(Goods.class, "goodsid = ? and goodsspecid = ? and goodsproperty = ?", goodsList.get(i).getGoodsId(), goodsList.get(i).getGoodsSpecId(), goodsList.get(i).getGoodsProperty());
            }
        }
        MainActivity.instance.updateCartBadge();
    }

    /**
     * Tapping a checkbox toggles it before this method runs, so each channel branch sets both
     * boxes explicitly to leave one channel checked.
     */
    @OnClick({R.id.iv_back, R.id.layout_alipay, R.id.layout_wechat, R.id.tv_pay, R.id.cb_alipay, R.id.cb_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                if ("1".equals(payType)) {
                    //使用阿里支付
                    payWithAlipay();
                } else if ("2".equals(payType)) {
                    payWithWechat();
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.layout_wechat:
            case R.id.cb_wechat:
                // WeChat becomes selectable only when it is installed and supports the payment
                // API. Otherwise the toggled box is set back to unchecked and payType keeps its
                // previous value.
                if (checkWechatAvailable()) {
                    payType = "2";
                    cbWechat.setChecked(true);
                    cbAlipay.setChecked(false);
                } else {
                    cbWechat.setChecked(false);
                }
                break;
            case R.id.layout_alipay:
            case R.id.cb_alipay:
                payType = "1";
                cbAlipay.setChecked(true);
                cbWechat.setChecked(false);
                break;
        }
    }

    /**
     * Both channels send the same signed order, and only the presenter method differs.
     */
    public void payWithAlipay() {
        String str = buildOrderRequest();
        ((PayPresenter) mPresenter).submitAlipayOrder(str, "22");
    }

    public void payWithWechat() {
        String str = buildOrderRequest();
        ((PayPresenter) mPresenter).submitWechatOrder(str, "22");
    }

    /**
     * Copies the prepay fields from WeiPayBean into a WeChat PayReq and launches WeChat.
     * "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payment, and the
     * outcome comes back through wechatResultReceiver.
     */
    @Override
    public void launchWechatPay(WeiPayBean weiPayBean) {
        PayReq request = new PayReq();
        request.appId = weiPayBean.getAppid();
        request.partnerId = weiPayBean.getPartnerid();
        request.prepayId = weiPayBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weiPayBean.getNoncestr();
        request.timeStamp = weiPayBean.getTimestamp();
        request.sign = weiPayBean.getSign();
        ImApplication.iwxapi.sendReq(request);
    }

    /**
     * Stores the order string received as a PayView callback, then runs alipayTask on a new thread
     * because PayTask.payV2 blocks until the Alipay flow ends.
     */
    @Override
    public void startAlipay(String result) {
        this.payInfo = result;
        new Thread(alipayTask).start();
    }

    /**
     * On a confirmed payment, returns to MainActivity through goHomeAfterPay.
     */
    @Override
    public void onPaySuccess(String result) {
        goHomeAfterPay();
    }

    @Override
    public void onPayFailed(String result) {

    }

    /**
     * Posts refresh events for orders, home, category counts and the goods adapter, and stops
     * listening for WeChat results. It then switches MainActivity to fragment 4 and starts
     * MainActivity.
     */
    private void goHomeAfterPay() {
        EventBus.getDefault().post(new MessageEvent("更新订单"));
        EventBus.getDefault().post(new MessageEvent("更新首页"));
        EventBus.getDefault().post(new MessageEvent("更新分类数量"));
        EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatResultReceiver);
        MainActivity.instance.showFragment(4);
        Intent home = new Intent(PayActivity.this, MainActivity.class);
        startActivity(home);
    }

    /**
     * Runs off the main thread. It passes payInfo to payV2 and posts the returned result map to
     * payHandler as the message object.
     */
    Runnable alipayTask = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.obj = result;
            Handler handler = payHandler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityHelper.finishActivity(this);
    }

    /**
     * Builds the signed order string that both payment channels submit, using the intent extras
     * and goodsList.
     */
    private String buildOrderRequest() {
        CommitCateOrderReqs order = new CommitCateOrderReqs();
        order.setAppointmentTime(appointmentTime);
        order.setCityCode(cityCode);
        order.setDeliveryFee(String.valueOf(deliveryFee));
        order.setGiveIdStr(giveIdStr);
        order.setLadderIdStr(ladderIdStr);
        order.setLeaveMessage(leaveMessage);
        order.setOrderNo(orderNo);

        order.setLadderReduce(ladderReduce);
        // If supArrival is "0", the order sends the delivery name, address and coordinates with
        // type "1". If it is "1", those four fields are sent as "-1" with type "3". Any other
        // value, including null, leaves the address fields and type unset.
        if ("0".equals(supArrival)) {
            order.setPayAddress(payAddress);
            order.setPayName(userName);
            order.setSendlatitude(sendLatitude);
            order.setSendlongitude(sendLongitude);
            order.setType("1");
        } else if ("1".equals(supArrival)) {
            order.setPayAddress("-1");
            order.setPayName("-1");
            order.setSendlatitude("-1");
            order.setSendlongitude("-1");
            order.setType("3");
        }
        order.setPayPhone(payPhone);
        order.setPayPrice(String.valueOf(payPrice));
        order.setSellerId(sellerId);
        order.setSourceType("1");
        order.setToken(token);
        order.setIntegrateCrm("1");
        order.setUseVoucherId(useVoucherId);
        order.setVoucherReduce(voucherReduce);
        // String concatenation renders the double, so 0 gives "0.0".
        order.setSpecDiscountReduce(specDiscountReduce + "");

        // Builds one order line per chosen goods item. An empty goodsList yields an empty list
        // rather than an error.
        List<CommitCateOrderReqs.orderGoodsList> orderGoodsLists = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            CommitCateOrderReqs.orderGoodsList good = new CommitCateOrderReqs.orderGoodsList();
            good.setActiType(goodsList.get(i).getActiType());
            good.setActivityPrice(goodsList.get(i).getActiPrice());
            good.setFeature(goodsList.get(i).getFeature());
            good.setGoodsActiId(goodsList.get(i).getGoodsActiId());
            good.setGoodsId(goodsList.get(i).getGoodsId());
            good.setGoodsNum(String.valueOf(goodsList.get(i).getGoodsNum()));
            // The line amount comes from PriceCalculator over unit price and quantity, and the
            // unit price is also sent separately in goodsPrice.
            good.setGoodsSinglePayPrice(PriceCalculator.calculate(goodsList.get(i).getGoodsPrice(), goodsList.get(i).getGoodsNum()) + "");
            good.setShopId(goodsList.get(i).getShopId());
            good.setSpecId(goodsList.get(i).getGoodsSpecId());
            good.setSpecName(goodsList.get(i).getGoodsSpecName());
            good.setGoodsPrice(String.valueOf(goodsList.get(i).getGoodsPrice()));
            if ("0".equals(good.getActiType())) {
                //普通类型的商品不要活动ID
                good.setActiType("-1");
            }
            orderGoodsLists.add(good);
        }
        order.setOrderGoodsList(orderGoodsLists);
        // Returns the signed form of the JSON, which is the string the presenter submits.
        String json = new Gson().toJson(order);
        return RequestSigner.sign(json, "22");
    }

    /**
     * Checks installation first and payment API support second, with a distinct toast for each
     * failure. Any exception thrown by the SDK also counts as unavailable.
     */
    public boolean checkWechatAvailable() {
        try {
            if (!ImApplication.iwxapi.isWXAppInstalled()) {
                ToastUtils.show(ImApplication.getAppContext(), "微信未安装，请安装微信");
                return false;
            } else if (!ImApplication.iwxapi.isWXAppSupportAPI()) {
                ToastUtils.show(ImApplication.getAppContext(), "微信版本不支持支付！");
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            ToastUtils.show(ImApplication.getAppContext(), "请安装或升级最新微信版本");
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver may already have been removed in goHomeAfterPay. An
        // IllegalArgumentException here is ignored so that teardown continues.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatResultReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
        // Once payHandler is null, alipayTask skips sending, so a late Alipay result does not
        // reach the destroyed screen.
        if (payHandler != null) {
            payHandler = null;
        }
    }
}
