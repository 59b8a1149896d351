/*
 * Runs the screen for a send-an-item errand: the user picks pickup and drop-off addresses, phones,
 * a start time, an item type and optional extras, asks the server for a quote, then pays. Address
 * and contact pickers return through onActivityResult, which stores points, phones and names in
 * fields and resets the quote whenever an address changes. The settle button (settel) sends an
 * encoded quote request through ErrandPresenter, whose onSuccess callback fills mPayMoney and
 * mOrderNum. submit only goes on once that quote is non-zero, then opens RuningPayActivity to
 * choose a payment type. The chosen type starts an Alipay or WeChat payment through the presenter,
 * and both paths end in toDetailsActivity, which opens the order detail for mOrderNum and closes
 * this screen.
 */
package com.quabeza.paopao.ui.running.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.other.PayResult;
import com.quabeza.paopao.bean.request.CommitRunningOrderReqs;
import com.quabeza.paopao.bean.request.ErrandOrderReqs;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.running.ErrandOrderResp;
import com.quabeza.paopao.bean.response.running.ErrandTypeResp;
import com.quabeza.paopao.bean.response.running.GuardLoactionResp;
import com.quabeza.paopao.event.RefreshEvent;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.ui.common.activity.PayNoticeActivity;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.RunOrderDetailActivity;
import com.quabeza.paopao.ui.running.mvp.ErrandContract;
import com.quabeza.paopao.ui.running.mvp.ErrandPresenter;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.Utils;
import com.quabeza.paopao.view.ContainsEmojiEditText;
import com.quabeza.paopao.view.GuaranteeBottomSheet;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, the time picker's callback and the guarantee sheet's listener, so
 * the presenter, the picker dialog and the bottom sheet all report back into the fields below.
 */
public class HelpDeliverActivity extends BaseActivity<ErrandPresenter> implements ErrandContract.View,
        OnDateSetListener,
        GuaranteeBottomSheet.OnFinishListener {

    @BindView(R.id.tv_select_source_address)
    AppCompatTextView tvSelectSourceAddress;
    @BindView(R.id.et_source_phone)
    AppCompatEditText etSourcePhone;
    @BindView(R.id.tv_select_dest_address)
    AppCompatTextView tvSelectDestAddress;
    @BindView(R.id.et_dest_phone)
    AppCompatEditText etDestPhone;
    @BindView(R.id.tv_select_getting_time)
    AppCompatTextView tvSelectGettingTime;
    @BindView(R.id.et_content_type)
    ContainsEmojiEditText etContentType;
    @BindView(R.id.et_content_buy)
    ContainsEmojiEditText etContentBuy;
    @BindView(R.id.btn_settle)
    AppCompatButton btnSettle;
    @BindView(R.id.tv_youhui)
    AppCompatTextView tvYouhui;
    @BindView(R.id.cb_heat)
    AppCompatCheckBox cbHeat;
    @BindView(R.id.cb_guarantee)
    AppCompatCheckBox cbGuarantee;


    /**
     * Chosen start time in epoch milliseconds from the picker; 0 means none has been chosen yet,
     * which submit rejects.
     */
    private long sendTime;
    /**
     * Contact names from the picker, shown in brackets after the number; they are not put into the
     * order JSON.
     */
    private String sendName = "";
    private String getName = "";
    /**
     * Built once in initView and reused; its listener is set again each time the guarantee box is
     * checked.
     */
    public GuaranteeBottomSheet mBottomSheetDialog;
    private KProgressHUD kProgressHUD;
    /**
     * Guarantee amount as a string, sent as quoteMoney in both the quote and the order; "0" means
     * none and is restored when the box is unchecked.
     */
    private String guarantee = "0";
    /**
     * Quoted price from the server; 0 means no valid quote, and each change of an address or the
     * guarantee resets it so submit forces a fresh quote.
     */
    private double mPayMoney = 0;
    private NumberFormat nf;
    /**
     * Order number returned with the quote; the payment JSON and the detail screen both use it.
     */
    private String mOrderNum;
    /**
     * Pickup and drop-off points; initData sets them to (0,0), and settel treats a latitude of 0
     * as no address chosen.
     */
    private LatLonPoint mSourcePoint;
    private LatLonPoint mDestPoint;
    /**
     * City code, taken only from the drop-off address result; it stays null until one is picked.
     */
    private String cityCode;
    /**
     * Phone numbers put into the order; the text watchers update them only on a pattern match,
     * while the contact picker sets them directly.
     */
    private String mSourcePhone;
    private String mDesPhone;
    /**
     * 1 when the heat box is checked, else 0; sent as the warm field.
     */
    private int mWarm;
    /**
     * Request codes for startActivityForResult; they must all differ so onActivityResult can route
     * each result.
     */
    public static final int REQUEST_SELECT_SOURCE_ADDR = 0x1002;
    public static final int REQUEST_SELECT_DEST_ADDR = 0x1003;
    public static final int REQUEST_SELECT_SOURCE_CONTACT = 0x1004;//联系人
    public static final int REQUEST_SELECT_DEST_CONTACT = 0x1005;//联系人
    /**
     * Set by the text watchers when the text matches Constants.pattern, and forced true after a
     * contact pick; submit requires both.
     */
    private boolean sourcePhoneIsReady = false;
    private boolean destPhoneIsReady = false;
    private static final int REQUEST_PAYTYPE = 0x1007;
    public static final int REQUEST_LOGIN = 0x1006;//登录
    /**
     * Extra service options passed in by the caller and handed to the guarantee sheet; null when
     * the extra is absent.
     */
    private List<ErrandTypeResp.ErrandsListBean.SpecialListBean> specialList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_help_deliver;
    }

    @Override
    protected void initView() {
        kProgressHUD = new KProgressHUD(this);
        // The HUD cannot be dismissed by the user, so it stays up until the presenter calls
        // hidenProgress.
        kProgressHUD.setCancellable(false);
        // The extra is optional; without it specialList stays null and the sheet is given null.
        if (getIntent().getSerializableExtra("specialList") != null) {
            specialList = (List<ErrandTypeResp.ErrandsListBean.SpecialListBean>) getIntent().getSerializableExtra("specialList");
        }
        mBottomSheetDialog = new GuaranteeBottomSheet(this, specialList);
    }

    @Override
    protected void initData() {
        // (0,0) marks an address as not chosen; settel checks the latitude against 0, and the
        // address pickers get these values as their starting coordinates.
        mSourcePoint = new LatLonPoint(0.0, 0.0);
        mDestPoint = new LatLonPoint(0.0, 0.0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("WECHAT_RESULT_PAY");
        // Receives the payment outcome sent as a local broadcast with action WECHAT_RESULT_PAY;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);
        // Example: 12.5 is shown as 12.50 with the default locale's currency symbol, and at most
        // two decimals are kept.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
    }

    @Override
    protected void initListener() {
        // Each change re-checks the whole text; a failed match clears the flag but leaves
        // mSourcePhone holding the last matching value.
        etSourcePhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //正则表达式
                Matcher matcher = Constants.pattern.matcher(s);
                //判断输入内容是否符合正则表达式规则
                if (matcher.matches()) {
                    sourcePhoneIsReady = true;
                    mSourcePhone = s.toString();
                } else {
                    sourcePhoneIsReady = false;
                }
            }
        });
        // Same rule for the receiver's phone, driving destPhoneIsReady and mDesPhone.
        etDestPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //验证正则表达式
                Matcher matcher = Constants.pattern.matcher(s);
                //判断输入内容是否符合正则表达式规则
                if (matcher.matches()) {
                    destPhoneIsReady = true;
                    mDesPhone = s.toString();
                } else {
                    destPhoneIsReady = false;
                }
            }
        });
    }

    @Override
    protected ErrandPresenter onCreatePresenter() {
        return new ErrandPresenter(this);
    }

    /**
     * The errand-type and guard-location callbacks belong to the shared contract and do nothing on
     * this screen.
     */
    @Override
    public void getErrandTypeSuccess(List<ErrandTypeResp.ErrandsListBean> errandsList) {

    }

    @Override
    public void getErrandTypeFaild() {

    }

    @Override
    public void getErrandTypeEmpty() {

    }

    @Override
    public void getGuardLocationSuccess(List<GuardLoactionResp.GuardListBean> data) {

    }

    @Override
    public void getGuardLocationFaild(String msg) {

    }

    @Override
    public void onSuccess(ErrandOrderResp errandOrderResp) {
        // Called after settel's request succeeds; a non-zero money value unlocks submit, and the
        // order number later goes into the payment JSON and the detail intent.
        mPayMoney = errandOrderResp.getMoney();
        mOrderNum = errandOrderResp.getOrderNo();
        // Replaces the prompt text set whenever the quote was reset.
        btnSettle.setText("待支付：" + nf.format(mPayMoney));
    }

    @Override
    public void onFaild(String msg) {
        // Uses the application context, so the toast does not depend on this activity's lifetime.
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        // The login result comes back as REQUEST_LOGIN, and on RESULT_OK onActivityResult runs
        // submit again.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    @Override
    public void showProgress() {
        kProgressHUD.show();
    }

    @Override
    public void hidenProgress() {
        kProgressHUD.dismiss();
    }

    @Override
    public void goWeChatPaySign(WeChatSign data) {
        // Builds the WeChat SDK pay request from the server-signed fields; packageValue is a
        // constant rather than server data, and the outcome later arrives through myReceiver.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        // Hands the request to the WeChat app through the shared API object and returns at once.
        ImApplication.iwxapi.sendReq(request);
    }

    @Override
    public void goAliPaySign(String AliPaySign) {
        final String orderInfo = AliPaySign;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask waits until the payment finishes, which is why it runs on its own
                // thread; the result map goes to mHandler to get back to the main thread.
                PayTask alipay = new PayTask(HelpDeliverActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void serverStop(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        EventBus.getDefault().post(new RefreshEvent(true));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.getResult();
            // The status string decides only which toast shows; the screen moves on to the order
            // detail in both cases.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                Toast.makeText(HelpDeliverActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Toast.makeText(HelpDeliverActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
            // Reached on success and failure alike, so a failed payment also leads to the detail
            // screen for mOrderNum.
            toDetailsActivity();
        }
    };


    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to -1 and is shown as failure; codes other than 0, -1 and
            // -2 show no toast but still reach toDetailsActivity.
            int errorCode = intent.getIntExtra("result", -1);
            switch (errorCode) {
                case 0:
                    Toast.makeText(ImApplication.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(ImApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2://用户取消
                    Toast.makeText(ImApplication.getContext(), "取消支付", Toast.LENGTH_SHORT).show();
                    break;
            }
            toDetailsActivity();
        }
    };

    private void toDetailsActivity() {
        // mOrderNum is the number from the last quote; finish removes this form so back navigation
        // skips it.
        Intent intent = new Intent(this, RunOrderDetailActivity.class);
        intent.putExtra("orderNo", mOrderNum);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.tv_select_source_address, R.id.iv_source_contacts, R.id.tv_select_dest_address, R.id.iv_dest_contacts, R.id.tv_select_getting_time, R.id.cb_heat, R.id.btn_submit, R.id.cb_guarantee, R.id.iv_pay_notice, R.id.btn_settle, R.id.iv_deliver_back})
    public void onViewClicked(View view) {
        // One handler for every bound click; both contact icons share getContects, which tells
        // them apart by view id.
        switch (view.getId()) {

            case R.id.tv_select_source_address:
                selectSendAddress();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_source_contacts:
                getContects(view);
                break;

            case R.id.tv_select_dest_address:
                selectGetAddress();
                break;

            case R.id.iv_dest_contacts:
                getContects(view);
                break;

            case R.id.tv_select_getting_time:
                showPopwindow();
                break;

            case R.id.cb_heat:
                // The checkbox has already toggled when the click arrives, so isChecked gives the
                // new state.
                if (cbHeat.isChecked()) {
                    mWarm = 1;
                } else {
                    mWarm = 0;
                }
                break;

            case R.id.cb_guarantee:
                // Checking opens the sheet; ok keeps the box checked and stores the amount, while
                // cancel unchecks it.
                if (cbGuarantee.isChecked()) {
                    mBottomSheetDialog.setOnFinishListener(this);
                    mBottomSheetDialog.show();
                } else {
                    // Unchecking drops the guarantee to "0" and clears the quote, because settel
                    // sends the guarantee as part of the price request.
                    cbGuarantee.setChecked(false);
                    guarantee = "0";
                    mPayMoney = 0;
                    btnSettle.setText("点击获取费用");
                    tvYouhui.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_pay_notice:
                payNotice();
                break;

            case R.id.btn_settle:
                settel();
                break;

            case R.id.iv_deliver_back:
                onBackPressed();
                break;

        }
    }

    private void showPopwindow() {
        // Hour-and-minute picker whose earliest selectable time is the moment it opens; the choice
        // comes back in onDateSet.
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCyclic(false)
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setMinMillseconds(System.currentTimeMillis())
                .setWheelItemTextSize(16)
                .setThemeColor(Color.parseColor("#74c455"))
                .setTitleStringId("选择开始时间")
                .build();
        mDialogYearMonthDay.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Any non-zero value satisfies submit; the label uses the full date pattern even though
        // only hours and minutes are picked.
        sendTime = millseconds;
        tvSelectGettingTime.setText(DateUtil.longToString(millseconds, "yyyy-MM-dd HH:mm"));
    }

    private void selectSendAddress() {
        // Passes the current point as strings so the picker can start there; before any pick both
        // values are "0.0".
        Intent intent = new Intent(this, SelectAddressActivity.class);
        // The null check covers a result whose extras held no point.
        if (mSourcePoint != null) {
            double latitude = mSourcePoint.getLatitude();
            double longitude = mSourcePoint.getLongitude();
            intent.putExtra("latitude", String.valueOf(latitude));
            intent.putExtra("longitude", String.valueOf(longitude));
        }
        startActivityForResult(intent, REQUEST_SELECT_SOURCE_ADDR);
    }

    private void selectGetAddress() {
        Intent intent = new Intent(this, SelectAddressActivity.class);
        if (mDestPoint != null) {
            double longitude = mDestPoint.getLongitude();
            double latitude = mDestPoint.getLatitude();
            intent.putExtra("latitude", String.valueOf(latitude));
            intent.putExtra("longitude", String.valueOf(longitude));
        }
        startActivityForResult(intent, REQUEST_SELECT_DEST_ADDR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or login leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_SOURCE_ADDR:
                    // Shows the address followed by the title; a new pickup point clears the quote
                    // and hides the discount label.
                    tvSelectSourceAddress.setText(data.getStringExtra("address") + data.getStringExtra("title"));
                    mSourcePoint = data.getExtras().getParcelable("lat_lon_p");
                    mPayMoney = 0;
                    btnSettle.setText("点击获取费用");
                    tvYouhui.setVisibility(View.GONE);
                    break;

                case REQUEST_SELECT_SOURCE_CONTACT:
                    Uri uri = data.getData();
                    // Going by the indices used, the helper's array holds the name at 0 and the
                    // number at 1; dealPhoneNumber then cleans the number.
                    String[] contacts = Utils.getPhoneContacts(this, uri);
                    sendName = contacts[0];
                    mSourcePhone = contacts[1];
                    mSourcePhone = Utils.dealPhoneNumber(mSourcePhone);
                    if (mSourcePhone.isEmpty()) {
                        // An empty number clears the field, and submit then rejects it on the
                        // empty-text check despite the flag set below.
                        etSourcePhone.setText("");
                    } else
                        etSourcePhone.setText(mSourcePhone + "(" + sendName + ")");
                    // Set after setText because setText fires the watcher, which clears the flag
                    // if the "number(name)" text fails the pattern; setting it here keeps the
                    // picked contact accepted.
                    sourcePhoneIsReady = true;
                    break;

                case REQUEST_SELECT_DEST_ADDR:
                    tvSelectDestAddress.setText(data.getStringExtra("address") + data.getStringExtra("title"));
                    mDestPoint = data.getExtras().getParcelable("lat_lon_p");
                    // Only the drop-off pick supplies cityCode, which both the quote and the order
                    // send.
                    cityCode = data.getStringExtra("cityCode");
                    mPayMoney = 0;
                    btnSettle.setText("点击获取费用");
                    tvYouhui.setVisibility(View.GONE);
                    break;

                case REQUEST_SELECT_DEST_CONTACT:
                    Uri de_uri = data.getData();
                    String[] de_Contacts = Utils.getPhoneContacts(this, de_uri);
                    getName = de_Contacts[0];
                    mDesPhone = de_Contacts[1];
                    mDesPhone = Utils.dealPhoneNumber(mDesPhone);
                    if (mDesPhone.isEmpty()) {
                        etDestPhone.setText("");
                    } else
                        etDestPhone.setText(mDesPhone + "(" + getName + ")");
                    destPhoneIsReady = true;
                    break;

                case REQUEST_LOGIN:
                    // After a successful login the submit checks run again, so the flow continues
                    // without another tap.
                    submit();
                    break;

                case REQUEST_PAYTYPE:
                    // data carries the payType chosen in RuningPayActivity.
                    goPayOfType(data);
                    break;
            }
        }
    }

    private void submit() {
        // Checks run in order and only the first failing one is reported; the quote check comes
        // last, so the price is asked for only after every field is filled.
        if (TextUtils.isEmpty(etSourcePhone.getText().toString().trim()) || !sourcePhoneIsReady) {
            Toast.makeText(this, "请填写正确的取货人电话", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etDestPhone.getText().toString().trim()) || !destPhoneIsReady) {
            Toast.makeText(this, "请填写正确的收货人电话", Toast.LENGTH_SHORT).show();
        } else if (sendTime == 0) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etContentType.getText().toString().trim())) {
            Toast.makeText(this, "请填写物品类型", Toast.LENGTH_SHORT).show();
        } else if (mPayMoney == 0) {
            Toast.makeText(this, "点击左侧获取价钱", Toast.LENGTH_SHORT).show();
        } else {
            // Hands the price and description to the payment-type screen; its result returns as
            // REQUEST_PAYTYPE.
            Intent intent = new Intent(this, RuningPayActivity.class);
            intent.putExtra("pay_money", mPayMoney);
            intent.putExtra("pay_content", "轮到专送——送物服务");
            startActivityForResult(intent, REQUEST_PAYTYPE);
        }

    }

    private void settel() {
        // A latitude of 0 is the (0,0) default from initData, so an unpicked address blocks the
        // quote; the longitude is not checked.
        if (mSourcePoint.getLatitude() == 0 || mDestPoint.getLatitude() == 0) {
            Toast.makeText(this, "地址必选", Toast.LENGTH_SHORT).show();
        } else {
            // Token from shared preferences, or an empty string when none is stored.
            String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
            ErrandOrderReqs errandOrderReqs = new ErrandOrderReqs();
            errandOrderReqs.setToken(token);
            errandOrderReqs.setCityCode(cityCode);
            errandOrderReqs.setRunType("0");
            errandOrderReqs.setQuoteMoney(guarantee);
            // Fills the send fields from mDestPoint and the get fields from mSourcePoint;
            // getSubmitJson uses the same pairing for its coordinates.
            errandOrderReqs.setSendLatitude(String.valueOf(mDestPoint.getLatitude()));
            errandOrderReqs.setSendLongitude(String.valueOf(mDestPoint.getLongitude()));
            errandOrderReqs.setGetLatitude(String.valueOf(mSourcePoint.getLatitude()));
            errandOrderReqs.setGetLongitude(String.valueOf(mSourcePoint.getLongitude()));
            Gson gson = new Gson();
            String json = gson.toJson(errandOrderReqs);
            // 加密
            String encodeJson = DeCodeUtil.encode(json, "22");
            // The encoded body goes to the presenter with the same second argument, and the reply
            // comes back through onSuccess or onFaild.
            mPresenter.getOrderNumber(encodeJson, "22");
        }

    }

    private void goPayOfType(Intent data) {
        // A missing payType defaults to 1, which starts Alipay; values other than 1 and 2 start no
        // payment.
        int payType = data.getIntExtra("payType", 1);
        switch (payType) {
            case 1:
                goAliPay();
                break;

            case 2:
                goWeChatPay();
                break;
        }
    }

    private void goAliPay() {
        Toast.makeText(this, "支付宝支付", Toast.LENGTH_SHORT).show();
        // Both payment methods send the same order JSON, encoded the same way as the quote
        // request; only the presenter call differs.
        String json = getSubmitJson();
        mPresenter.goRunAlipay(DeCodeUtil.encode(json, "22"), "22");
    }

    private void goWeChatPay() {
        Toast.makeText(this, "微信支付", Toast.LENGTH_SHORT).show();
        String json = getSubmitJson();
        mPresenter.goRunWeChatpay(DeCodeUtil.encode(json, "22"), "22");
    }

    private String getSubmitJson() {
        // Reads the form at payment time, so text edited after the quote is included.
        String token = (String) SPUtil.getData(this, "token", "");
        String sendAddress = tvSelectSourceAddress.getText().toString().trim();
        String getAddress = tvSelectDestAddress.getText().toString().trim();
        String leaveMessage = etContentBuy.getText().toString().trim();
        String thingName = etContentType.getText().toString().trim();
        CommitRunningOrderReqs commitRunningOrderReqs = new CommitRunningOrderReqs();
        commitRunningOrderReqs.setToken(token);
        commitRunningOrderReqs.setCityCode(cityCode);
        // The order number from the quote ties this payment to the quoted order.
        commitRunningOrderReqs.setOrderNum(mOrderNum);
        commitRunningOrderReqs.setOrderType("0");
        commitRunningOrderReqs.setGetLatitude(String.valueOf(mSourcePoint.getLatitude()));
        commitRunningOrderReqs.setGetLongitude(String.valueOf(mSourcePoint.getLongitude()));
        commitRunningOrderReqs.setGetAddress(getAddress);
        commitRunningOrderReqs.setGetPhone(mDesPhone);
        commitRunningOrderReqs.setSendLatitude(String.valueOf(mDestPoint.getLatitude()));
        commitRunningOrderReqs.setSendLongitude(String.valueOf(mDestPoint.getLongitude()));
        commitRunningOrderReqs.setSendAddress(sendAddress);
        commitRunningOrderReqs.setSendPhone(mSourcePhone);
        commitRunningOrderReqs.setQuoteMoney(guarantee);
        commitRunningOrderReqs.setThingName(thingName);
        commitRunningOrderReqs.setLeaveMessage(leaveMessage);
        // Price and flags are sent as strings; sendTime is the epoch milliseconds from the picker.
        commitRunningOrderReqs.setPayMoney(String.valueOf(mPayMoney));
        commitRunningOrderReqs.setWarm(String.valueOf(mWarm));
        commitRunningOrderReqs.setSendTime(String.valueOf(sendTime));
        Gson gson = new Gson();
        return gson.toJson(commitRunningOrderReqs);
    }

    /**
     * 获取联系人
     *
     * @param view
     */
    private void getContects(View view) {
        String[] mPermissionList = new String[]{Manifest.permission.READ_CONTACTS};
        // Asks for READ_CONTACTS with request code 1 when it is not granted, then opens the picker
        // straight away without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, mPermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, mPermissionList, 1);
        }
        Intent contactsIntent = new Intent(Intent.ACTION_PICK);
        contactsIntent.setData(ContactsContract.Contacts.CONTENT_URI);
        // The request code records which phone field the picked contact fills.
        if (view.getId() == R.id.iv_source_contacts) {
            startActivityForResult(contactsIntent, REQUEST_SELECT_SOURCE_CONTACT);
        } else if (view.getId() == R.id.iv_dest_contacts) {
            startActivityForResult(contactsIntent, REQUEST_SELECT_DEST_CONTACT);
        }

    }

    private void payNotice() {
        Intent intent = new Intent(this, PayNoticeActivity.class);
        startActivity(intent);
    }

    @Override
    public void ok(String guarantee) {
        // Called by the sheet with the chosen amount; the old quote is dropped so the next settel
        // includes the guarantee.
        this.guarantee = guarantee;
        cbGuarantee.setChecked(true);
        mPayMoney = 0;
        btnSettle.setText("点击获取费用");
    }

    @Override
    public void cancel() {
        // Unchecks the box that the click had just checked.
        cbGuarantee.setChecked(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
