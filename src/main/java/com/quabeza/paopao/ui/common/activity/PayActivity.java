/*
 * Shows an order's amount and description and lets the user pick Alipay or WeChat Pay, then either
 * returns that choice to the caller or, when opened as a repayment, charges the order here. For a
 * repayment, the pay button sends the saved token and the order number to the server, which
 * replies with signing data. Alipay then runs on a background thread and reports back through
 * mHandler, while the WeChat outcome arrives as a local broadcast to myReceiver. Both result paths
 * show a toast, post a RefreshEvent on success and open the order details screen before finishing.
 */
package com.quabeza.paopao.ui.common.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.other.PayResult;
import com.quabeza.paopao.bean.other.WeChatSign;
import com.quabeza.paopao.bean.other.alipayResult;
import com.quabeza.paopao.event.RefreshEvent;
import com.quabeza.paopao.net.interfaces.NetUtils;
import com.quabeza.paopao.net.method.NetMethod;
import com.quabeza.paopao.ui.personal.PersonalFragment;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.TakeDetailsActivity;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单支付页面
 */
public class PayActivity extends AppCompatActivity {
    @BindView(R.id.cb_alipay)
    AppCompatCheckBox cbAli;
    @BindView(R.id.cb_weixin_pay)
    AppCompatCheckBox cbWeixin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_pay_money)
    AppCompatTextView payMoney;
    @BindView(R.id.tv_pay_content)
    AppCompatTextView payContent;
    @BindView(R.id.activity_pay)
    LinearLayout myLayout;
    /**
     * Chosen payment method: 1 for Alipay, 2 for WeChat Pay. It starts as Alipay and is changed
     * only by aliPay and weixinPay.
     */
    private int mPayType = 1;

    /**
     * Always read from the intent and passed to the details screen once a payment result arrives.
     */
    private String orderNo;

    /**
     * Set only when the intent carries repay equal to 1. A non-null value is what makes the pay
     * button charge the order here instead of handing the choice back.
     */
    private String mOrderNo;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only aliRepay sends messages here, and msg.obj is always the map returned by
            // PayTask.payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 支付是否成功
             */

            payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //刷新界面
                EventBus.getDefault().post(new RefreshEvent(true));
                Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
            // Runs on both success and failure, so every Alipay attempt ends on the order details
            // screen.
            toDetailsActivity();
        }
    };

    private void weixinPay() {
        // When WeChat cannot pay, only the WeChat box is unchecked and mPayType is left alone, so
        // the earlier choice stays in force.
        if (Utils.checkWXPay(this, ImApplication.iwxapi)) {//检查是否安装微信并且是否支持微信支付更改状态
            cbWeixin.setChecked(true);
            cbAli.setChecked(false);
            mPayType = 2;
        } else {
            cbWeixin.setChecked(false);
        }
    }

    private void aliPay() {
        cbAli.setChecked(true);
        cbWeixin.setChecked(false);
        mPayType = 1;
    }

    /**
     * The checkbox and its surrounding row both select Alipay, so tapping either one behaves the
     * same.
     */
    @OnClick(R.id.cb_alipay)
    public void alipayClick(View view) {
        aliPay();
    }

    @OnClick(R.id.cb_weixin_pay)
    public void weixinPayClick(View view) {
        weixinPay();
    }

    /**
     * The pay button. finishSelf decides whether to charge the order here or hand the choice back.
     */
    @OnClick(R.id.btn_pay)
    public void finshClick(View view) {
        finishSelf();
    }

    @OnClick(R.id.layout_ali)
    public void alipayLayout(View view) {
        aliPay();
    }

    @OnClick(R.id.layout_weixin)
    public void weixinLayout(View view) {
        weixinPay();
    }

    @OnClick(R.id.iv_back)
    public void backClick(View view) {
        onBackPressed();
    }


    /**
     * With a repay order number, starts the server request for the chosen method. Otherwise
     * returns mPayType as the payType extra with RESULT_OK and closes, leaving the payment to the
     * caller. Example: opened without repay and with WeChat chosen, the result carries payType 2.
     */
    private void finishSelf() {
        if (mOrderNo != null) {
            if (mPayType == 1) {
                aliRepay();
            } else if (mPayType == 2) {
                wxRepay();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("payType", mPayType);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void wxRepay() {
        // Token saved at login, or -1 when none is stored. The server's 1002 reply below is
        // answered by offering a new login.
        String mToken = (String) SPUtil.getData(this, "token", "-1");
        NetUtils netUtils = NetMethod.getInstance().getNet();
        progressbar.show();
        // The spinner is shown and the layout disabled while the request runs. Both onResponse and
        // onFailure undo this.
        myLayout.setEnabled(false);
        Call<WeChatSign> weChatSignCall = netUtils.rePayTKWX(mToken, mOrderNo, "2");
        weChatSignCall.enqueue(new Callback<WeChatSign>() {
            @Override
            public void onResponse(Call<WeChatSign> call, Response<WeChatSign> response) {
                progressbar.dismiss();
                myLayout.setEnabled(true);
                // A null body gives the user no message at all.
                if (response.body() != null) {
                    WeChatSign body = response.body();
                    switch (body.getCode()) {
                        case "1000":
                            WeChatSign.DataBean msg = body.getData();
                            Log.e("111", "onResponse: " + msg.toString());
                            // Fills the WeChat pay request from the server's signed fields.
                            // Sign=WXPay is the fixed package value the WeChat SDK expects for app
                            // payments.
                            PayReq request = new PayReq();
                            request.appId = msg.getAppid();
                            request.partnerId = msg.getPartnerid();
                            request.prepayId = msg.getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = msg.getNoncestr();
                            request.timeStamp = msg.getTimestamp();
                            request.sign = msg.getSign();
                            // No outcome comes back from this call. myReceiver listens for the
                            // WECHAT_RESULT_PAY broadcast to learn it.
                            ImApplication.iwxapi.sendReq(request);
                            break;
                        case "1002":
                            //需要重新登录
                            new AlertDialog.Builder(PayActivity.this).setTitle("登录信息失效")
                                    .setMessage("是否重新登录")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(PayActivity.this, LoginActivity.class);
                                            startActivityForResult(intent, PersonalFragment.REQUEST_LOGIN);
                                        }
                                    })
                                    .show();
                            break;
                        default:
                            // Any other code is shown to the user as a toast.
                            Toast.makeText(PayActivity.this, "错误代码" + body.getCode(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<WeChatSign> call, Throwable t) {
                progressbar.dismiss();
                myLayout.setEnabled(true);
                // A network failure only logs the stack trace, so the user just sees the spinner
                // disappear.
                t.printStackTrace();
            }
        });
    }

    /**
     * Non-cancellable spinner used during repay requests. It is created in onCreate, so the repay
     * methods must not run before that.
     */
    private KProgressHUD progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        progressbar = new KProgressHUD(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false);

        IntentFilter filter = new IntentFilter();
        filter.addAction("WECHAT_RESULT_PAY");//微信支付结果
        // Stays registered for the activity's lifetime and is removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);
        Intent intent = getIntent();
        // repay equal to 1 marks a repayment of an existing order. This switches the pay button
        // from returning a choice to charging here.
        if (intent.getIntExtra("repay", 0) == 1) {
            System.out.println("支付方式" + intent.getIntExtra("repay", 0));
            mOrderNo = intent.getStringExtra("orderNo");
        }
        // The amount defaults to 0 when absent. For example, 12.5 is shown as 12.5元.
        payMoney.setText(intent.getDoubleExtra("pay_money", 0) + "元");
        payContent.setText(intent.getStringExtra("pay_content"));
        // Read unconditionally, so the details screen gets an order number even when mOrderNo
        // stays null.
        orderNo = intent.getStringExtra("orderNo");
    }

    /**
     * Follows the same request flow as wxRepay, but data here is a signed Alipay order string
     * rather than a set of fields.
     */
    private void aliRepay() {
        String mToken = (String) SPUtil.getData(this, "token", "-1");
        NetUtils netUtils = NetMethod.getInstance().getNet();
        progressbar.show();
        myLayout.setEnabled(false);
        netUtils.rePayTKAli(mToken, mOrderNo, "2").enqueue(new Callback<alipayResult>() {
            @Override
            public void onResponse(Call<alipayResult> call, Response<alipayResult> response) {
                progressbar.dismiss();
                myLayout.setEnabled(true);
                alipayResult body = response.body();
                if (body != null) {
                    switch (body.getCode()) {
                        case "1000":
                            String sign = body.getData();
                            Log.i("msp", sign);
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its
                            // own thread. The true argument asks the SDK to show its loading
                            // indicator.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PayActivity.this);
                                    Map<String, String> result = alipay.payV2(sign, true);

                                    // The result map must reach the UI thread through mHandler,
                                    // because the toast and startActivity run there.
                                    Message msg = new Message();
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 在子线程中调用支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            break;
                        case "1002":
                            //需要重新登录
                            new AlertDialog.Builder(PayActivity.this).setTitle("登录信息失效")
                                    .setMessage("是否重新登录")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(PayActivity.this, LoginActivity.class);
                                            startActivityForResult(intent, PersonalFragment.REQUEST_LOGIN);
                                        }
                                    })
                                    .show();

                            break;
                        default:
                            Toast.makeText(PayActivity.this, "错误代码" + body.getCode(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Call<alipayResult> call, Throwable t) {
                progressbar.dismiss();
                myLayout.setEnabled(true);
                t.printStackTrace();

            }
        });

    }

    /**
     * Handles the WeChat outcome: 0 is treated as success, -1 as failure and -2 as cancelled. A
     * missing result extra defaults to -1 and so counts as failure.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result", -1);
            switch (result) {
                case 0://成功跳转到订单详情
                    // Uses the application context because this activity finishes right after the
                    // toast.
                    Toast.makeText(ImApplication.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new RefreshEvent(true));
                    break;
                case -1:
                    Toast.makeText(ImApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(ImApplication.getContext(), "取消支付", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Any other code shows no toast but still leads to the details screen.
            toDetailsActivity();
        }
    };

    /**
     * Opens the details for orderNo with its type set to the fixed string 1. It then finishes, so
     * pressing back does not return to payment.
     */
    private void toDetailsActivity() {
        Intent intent = new Intent(PayActivity.this, TakeDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.setType("1");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps WeChat results from reaching a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }
}
