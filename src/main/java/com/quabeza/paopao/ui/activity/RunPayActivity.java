/*
 * Lets the user choose between the Alipay and WeChat channels and pay for the errand order that
 * arrives in the intent extra "reqs". Tapping the pay button turns the order into JSON, signs it
 * and sends it through RunPayPresenter; onAlipayOrder or onWechatOrder then takes the returned
 * order data and starts the matching payment SDK. Alipay's outcome comes back through
 * alipayRunnable and alipayHandler, and WeChat's comes back as a local "WECHAT_RESULT_PAY"
 * broadcast. When either channel reports success, a signed query with the order number asks the
 * presenter to confirm the payment, and onPaySuccess posts an EventBus event and moves to
 * RunOrderActivity.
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.bean.other.PayResult;
import com.quabeza.paopao.entity.WeiPayBean;
import com.quabeza.paopao.mvp.contract.RunPayContract;
import com.quabeza.paopao.mvp.presenter.RunPayPresenter;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.CommitRunOrderResq;
import com.quabeza.paopao.request.PayResultQuery;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RunPayActivity extends BaseActivity implements RunPayContract.IView {


    /**
     * Progress indicator shown when the pay button is tapped and dismissed when order data comes
     * back in onAlipayOrder or onWechatOrder.
     */
    private KProgressHUD progressHud;

    /**
     * 处理支付宝支付结果，成功后向服务端查询支付结果
     */
    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // msg.obj is the map that alipayRunnable got from payV2, so this cast matches what
            // that runnable sends.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show(ImApplication.getContext(), "支付成功");

                // A local toast is not enough to confirm payment. The order number is serialized,
                // signed with the same "22" argument used for the order request and sent for
                // server-side confirmation, which can lead to onPaySuccess.
                PayResultQuery query = new PayResultQuery();
                query.setOrderNo(runOrderRequest.getOrderNo());
                String queryReq = new Gson().toJson(query);
                String signReq = RequestSigner.sign(queryReq, "22");
                ((RunPayPresenter) mPresenter).queryAlipayResult(signReq, "22");

            }
            // "6001"代表用户取消支付
            else if ("6001".equals(resultStatus)) {
                ToastUtils.show(ImApplication.getContext(), "用户取消支付");
            } else {
                ToastUtils.show(ImApplication.getContext(), "支付失败");
            }
        }
    };

    /**
     * Receives WeChat results as a local broadcast. A missing "result" extra defaults to -1 and is
     * treated as a failure, and any code other than -2, 0 or -1 is ignored without a toast.
     */
    private BroadcastReceiver wechatResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result", -1);
            switch (result) {
                // 用户取消
                case -2:
                    ToastUtils.show(ImApplication.getContext(), "取消支付");
                    LogUtils.log("支付成功", "微信取消支付");
                    break;
                // 支付成功
                case 0:
                    ToastUtils.show(ImApplication.getContext(), "支付成功");

                    // Same confirmation step as the Alipay path, except that it goes through
                    // queryWechatResult.
                    PayResultQuery query = new PayResultQuery();
                    query.setOrderNo(runOrderRequest.getOrderNo());
                    String queryReq = new Gson().toJson(query);
                    String signReq = RequestSigner.sign(queryReq, "22");
                    ((RunPayPresenter) mPresenter).queryWechatResult(signReq, "22");

                    LogUtils.log("支付成功", "微信支付成功");
                    break;
                // 支付失败
                case -1:
                    ToastUtils.show(ImApplication.getContext(), "支付失败");
                    LogUtils.log("支付成功", "微信支付失败");
                    break;
            }
        }
    };


    /**
     * View fields filled by ButterKnife from the run_pay layout; they are valid only between
     * binding and unbind.
     */
    @BindView(R.id.title_toolbar)
    AppCompatTextView titleToolbar;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.pay_time)
    AppCompatTextView payTime;
    @BindView(R.id.pay_mode)
    AppCompatTextView payMode;
    @BindView(R.id.icon_alipay)
    AppCompatImageView iconAlipay;
    @BindView(R.id.tv_alipay)
    AppCompatTextView tvAlipay;
    @BindView(R.id.tv_alipay_active)
    AppCompatTextView tvAlipayActive;
    @BindView(R.id.cb_alipay)
    AppCompatCheckBox cbAlipay;
    @BindView(R.id.layout_alipay)
    ConstraintLayout layoutAlipay;
    @BindView(R.id.icon_wechat)
    AppCompatImageView iconWechat;
    @BindView(R.id.tv_wechat)
    AppCompatTextView tvWechat;
    @BindView(R.id.tv_wechat_active)
    AppCompatTextView tvWechatActive;
    @BindView(R.id.cb_wechat)
    AppCompatCheckBox cbWechat;
    @BindView(R.id.layout_wechat)
    ConstraintLayout layoutWechat;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    /**
     * Selected channel: "1" is Alipay and "2" is WeChat. It starts as Alipay and changes to WeChat
     * only after checkWechatAvailable passes.
     */
    private String payType = "1";
    /**
     * Order read in initData. The whole object is serialized for the channel order request, and
     * its order number is reused for the result queries.
     */
    private CommitRunOrderResq runOrderRequest;
    /**
     * Alipay order string set by onAlipayOrder and read by alipayRunnable on its worker thread.
     */
    private String payInfo;


    /**
     * Returns a new RunPayPresenter. The later casts of mPresenter to RunPayPresenter assume it
     * has that type.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.run_pay;
    }

    @Override
    protected void initView() {
        // Only in-process local broadcasts with this action reach the receiver. The registration
        // is paired with the unregister call in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("WECHAT_RESULT_PAY");
        LocalBroadcastManager.getInstance(this).registerReceiver(wechatResultReceiver, filter);
        progressHud = new KProgressHUD(this);
    }

    @Override
    protected void initData() {

        // The order must be set before any pay request. For example, a payMoney of "12.50" labels
        // the button "确认支付￥12.50".
        runOrderRequest = getIntent().getParcelableExtra("reqs");
        String payMoney = runOrderRequest.getPayMoney();
        tvPay.setText("确认支付￥" + payMoney);
    }

    @Override
    protected void initListener() {

    }


    /**
     * One handler for back, pay and both channel selectors. The selectors keep the two check boxes
     * exclusive by always clearing the other one.
     */
    @OnClick({R.id.iv_back, R.id.tv_pay, R.id.cb_alipay, R.id.cb_wechat, R.id.layout_alipay, R.id.layout_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // The HUD goes up before the channel request is sent, so its dismissal depends on
                // the order callbacks arriving.
                progressHud.show();
                if ("1".equals(payType)) {
                    payByAlipay();
                } else if ("2".equals(payType)) {
                    payByWechat();
                }
                break;
            case R.id.layout_wechat:
            case R.id.cb_wechat:
                if (checkWechatAvailable()) {
                    payType = "2";
                    // A click on an already-checked box toggles it off before this runs, so the
                    // box is set checked explicitly to keep it selected.
                    cbWechat.setChecked(true);
                    cbAlipay.setChecked(false);
                } else {
                    // Undoes the toggle a checkbox click just made. payType keeps its previous
                    // value, so the earlier channel stays in effect.
                    cbWechat.setChecked(false);
                }
                break;
            case R.id.layout_alipay:
            case R.id.cb_alipay:
                // Choosing Alipay is unconditional because no availability check exists for that
                // channel.
                payType = "1";
                cbAlipay.setChecked(true);
                cbWechat.setChecked(false);
                break;
        }
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onRequestFailed(int code, String msg) {

    }


    protected RunPayPresenter createPresenter() {
        return new RunPayPresenter(this);
    }


    /**
     * Sends the whole order, serialized by Gson and signed, to request an Alipay order string. It
     * does nothing if no order was received.
     */
    public void payByAlipay() {

        if (runOrderRequest != null) {
            String json = new Gson().toJson(runOrderRequest);
            String data = RequestSigner.sign(json, "22");
            ((RunPayPresenter) mPresenter).requestAlipayOrder(data, "22");
        }

    }


    /**
     * Same as payByAlipay, but requests WeChat prepay data, which is delivered to onWechatOrder.
     */
    public void payByWechat() {
        if (runOrderRequest != null) {
            String json = new Gson().toJson(runOrderRequest);
            String data = RequestSigner.sign(json, "22");
            ((RunPayPresenter) mPresenter).requestWechatOrder(data, "22");
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread with the loading UI
     * enabled. Its result map is handed to alipayHandler on the main thread.
     */
    Runnable alipayRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(RunPayActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.obj = result;
            alipayHandler.sendMessage(msg);
        }
    };


    /**
     * Checks that WeChat is installed first and then that it supports the payment API, with a
     * specific toast for each failure. Any exception from either check gives a generic
     * install-or-upgrade toast and a false result.
     */
    public boolean checkWechatAvailable() {
        try {
            if (!ImApplication.iwxapi.isWXAppInstalled()) {
                ToastUtils.show(ImApplication.getContext(), "微信未安装，请安装微信");
                return false;
            }

            if (!ImApplication.iwxapi.isWXAppSupportAPI()) {
                ToastUtils.show(ImApplication.getContext(), "微信版本不支持支付！");
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtils.show(ImApplication.getContext(), "请安装或升级最新微信版本");
            return false;
        }
    }


    @Override
    public void onWechatOrder(WeiPayBean weiPayBean) {
        progressHud.dismiss();
        // Copies the server's prepay fields into the SDK request. packageValue is the fixed
        // "Sign=WXPay" value that the WeChat app-payment request uses. The outcome returns later
        // through wechatResultReceiver, not here.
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

    @Override
    public void onAlipayOrder(String dataValue) {
        progressHud.dismiss();
        // payInfo must be set before the thread starts, because alipayRunnable reads it when it
        // runs.
        payInfo = dataValue;
        Thread t = new Thread(alipayRunnable);
        t.start();
    }


    @Override
    public void onPaySuccess() {
        // Announces the paid errand over EventBus and opens the order list. finish stops Back from
        // returning to this payment page.
        EventBus.getDefault().post(new MessageEvent("跑腿支付成功"));
        startActivity(new Intent(this, RunOrderActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver does not outlive this activity.
        if (wechatResultReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatResultReceiver);
    }


}
