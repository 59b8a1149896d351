/*
 * Collects an errand order for picking something up: pickup and drop-off points, two phone
 * numbers, a start time, an item type, an optional guarantee amount and a keep-warm flag. It then
 * quotes the order and pays for it. Picking both addresses and pressing the settle button sends an
 * encoded quote request through the presenter, and onSuccess stores the returned price and order
 * number. Submit checks the form and the quote, then opens the payment-type screen; that screen's
 * result sends an Alipay or WeChat request built from the same form state. Either payment result
 * ends on the order details screen, and changing an address or the guarantee clears the stored
 * price so a fresh quote is needed.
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
 * 描述：帮我取东西-ac
 */
public class HelpGetActivity extends BaseActivity<ErrandPresenter> implements ErrandContract.View, OnDateSetListener
        , GuaranteeBottomSheet.OnFinishListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * which picker, login or payment-type screen returned.
     */
    public static final int REQUEST_SELECT_SOURCE_ADDR = 0x1002;
    public static final int REQUEST_SELECT_DEST_ADDR = 0x1003;
    public static final int REQUEST_SELECT_SOURCE_CONTACT = 0x1004;//选择联系人请求emun
    public static final int REQUEST_SELECT_DEST_CONTACT = 0x1005;//选择联系人请求emun
    public static final int REQUEST_LOGIN = 0x1006;
    private static final int REQUEST_PAYTYPE = 0x1007;
    @BindView(R.id.btn_settle)
    AppCompatButton btnSettle;
    private KProgressHUD kProgressHUD;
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
    @BindView(R.id.cb_guarantee)
    AppCompatCheckBox cbGuarantee;
    @BindView(R.id.et_content_type)
    ContainsEmojiEditText etContentType;
    @BindView(R.id.et_leave_message)
    ContainsEmojiEditText etLeaveMessage;
    @BindView(R.id.cb_heat)
    AppCompatCheckBox cbHeat;
    /**
     * Order number from the quote response; it stays null until a quote succeeds, and it is sent
     * with the payment request and handed to the details screen.
     */
    private String mOrderNum;

    /**
     * Both points start at (0,0) in initData, and settel treats a latitude of 0 as an address not
     * yet chosen.
     */
    private LatLonPoint mSourcePoint;
    private LatLonPoint mDestPoint;
    /**
     * Milliseconds chosen in the time picker; 0 means nothing was picked, which submit rejects.
     */
    private long sendTime;
    /**
     * Contact display names, used only to decorate the phone fields as "number(name)".
     */
    private String sendName = "";
    private String getName = "";
    /**
     * Sent as quoteMoney in both the quote and payment requests; it is "0" when the guarantee box
     * is unchecked and otherwise comes from the bottom sheet through ok.
     */
    private String guarantee = "0";//保底价格判断值
    public GuaranteeBottomSheet mBottomSheetDialog;
    @BindView(R.id.tv_youhui)
    AppCompatTextView tvYouhui;//优惠信息
    /**
     * 0 means there is no valid quote, and submit refuses to go on; it is reset whenever an
     * address or the guarantee changes.
     */
    private double mPayMoney = 0;// 计算出来的价格
    private NumberFormat nf;
    private List<ErrandTypeResp.ErrandsListBean.SpecialListBean> specialList;
    /**
     * Last phone that matched Constants.pattern or came from a contact; these values, not the raw
     * field text, go into the payment request.
     */
    private String mDesPhone;
    private String mSourcePhone;
    /**
     * 1 when cbHeat is checked, otherwise 0; sent as the warm field.
     */
    private int mWarm;
    /**
     * Set by the text watchers when the whole text matches the pattern, and forced true after a
     * contact is picked.
     */
    private boolean sourcePhoneIsReady = false;
    private boolean destPhoneIsReady = false;
    /**
     * Filled only from the destination address result, so it is null until a drop-off point has
     * been chosen.
     */
    private String cityCode;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the result map returned by payV2 in goAliPaySign.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            // Success or not, the handler ends by opening the order details screen.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(ImApplication.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ImApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
            }
            //跳转到详情
            toDetailsActivity();
        }
    };
    /**
     * Listens for local "WECHAT_RESULT_PAY" broadcasts. A missing "result" extra defaults to -1
     * and shows the failure toast; an unlisted value shows no toast but still opens the details
     * screen.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result",-1);
            switch (result) {
                case 0:
                    //成功
                    Toast.makeText(ImApplication.getContext(), "支付成功",Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    //失败
                    Toast.makeText(ImApplication.getContext(), "支付失败",Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    //取消
                    Toast.makeText(ImApplication.getContext(), "取消支付",Toast.LENGTH_SHORT).show();
                    break;
            }
            //跳转至详情
            toDetailsActivity();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_help_get;
    }

    @Override
    protected void initView() {
        // Not cancellable, so the user cannot dismiss it while a presenter request is running;
        // showProgress and hidenProgress drive it.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setCancellable(false);
        // specialList is an optional extra; without it the bottom sheet is built with null.
        if (getIntent().getSerializableExtra("specialList") != null) {
            specialList = (List<ErrandTypeResp.ErrandsListBean.SpecialListBean>) getIntent().getSerializableExtra("specialList");
        }
        mBottomSheetDialog = new GuaranteeBottomSheet(this, specialList);
    }

    @Override
    protected void initData() {
        //初始坐标,用做是否已选地址的判断
        mSourcePoint = new LatLonPoint(0, 0);
        mDestPoint = new LatLonPoint(0, 0);

        // Registered here and unregistered in onDestroy; through LocalBroadcastManager only
        // senders inside this process reach myReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("WECHAT_RESULT_PAY");
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);

        // Currency formatter for the price shown on the settle button, capped at two decimals in
        // the device locale's currency style.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
    }

    @Override
    protected void initListener() {
        // Runs on every edit; text that does not match clears the ready flag but leaves the
        // previously accepted mSourcePhone in place.
        etSourcePhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Matcher m = Constants.pattern.matcher(s);
                if (m.matches()) {
                    sourcePhoneIsReady = true;
                    mSourcePhone = s.toString();
                } else {
                    sourcePhoneIsReady = false;
                }

            }
        });
        // Same rule for the recipient phone, feeding destPhoneIsReady and mDesPhone.
        etDestPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Matcher m = Constants.pattern.matcher(s);
                if (m.matches()) {
                    destPhoneIsReady = true;
                    mDesPhone = s.toString();
                } else {
                    destPhoneIsReady = false;
                }
            }
        });
    }

    /**
     * 创建P层对象
     *
     * @return
     */
    @Override
    protected ErrandPresenter onCreatePresenter() {
        // The presenter keeps this view and reports results through the ErrandContract.View
        // callbacks below.
        return new ErrandPresenter(this);
    }

    /**
     * No-op: nothing on this screen reacts to errand types or guard locations.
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
        // Quote result: the amount gates submit and the order number ties the payment to this
        // quote. For example, 8 shows as "待支付：" followed by 8 in the locale currency format.
        mPayMoney = errandOrderResp.getMoney();
        mOrderNum = errandOrderResp.getOrderNo();
        btnSettle.setText("待支付：" + nf.format(mPayMoney));
    }

    @Override
    public void onFaild(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        // When login returns RESULT_OK, onActivityResult reruns submit.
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
        // Fills the WeChat SDK PayReq from server-signed fields plus a fixed package value;
        // myReceiver listens for the pay result broadcast.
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
    public void goAliPaySign(final String AliPaySign) {
        // The Alipay call runs on its own thread, and its result map goes to mHandler, which shows
        // the toast and navigates on the main thread.
        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                PayTask alipay = new PayTask(HelpGetActivity.this);
                Map<String, String> result = alipay.payV2(AliPaySign, true);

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
        // Shows the server message, posts a RefreshEvent and starts MainActivity; this activity is
        // not finished here.
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        EventBus.getDefault().post(new RefreshEvent(true));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }

    /* 弹出 日期选择框 */
    private void showPopwindow() {
        // Hours and minutes only, with now as the earliest value; the picked time arrives in
        // onDateSet.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCyclic(false)//滚轮是否循环滚动
                .setCallBack(this)//添加监听器
                .setType(Type.HOURS_MINS)//设置显示类型
                .setMinMillseconds(System.currentTimeMillis())//设置最小日期
                .setWheelItemTextSize(16)//滚轮字体大小
                .setThemeColor(Color.parseColor("#74c455"))//设置主题色
                .setTitleStringId("选择开始时间")
                .build();
        mDialogAll.show(getSupportFragmentManager(), "");
    }

    /* 选择送达日期/时间后的回调结果 */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        sendTime = millseconds;
        // The raw milliseconds are kept and sent as sendTime in the payment request; the label is
        // only for display.
        tvSelectGettingTime.setText(DateUtil.longToString(millseconds, "yyyy-MM-dd HH:mm"));
    }

    private void selectSendAddress() {
        //发货地址
        Intent intent = new Intent(this, SelectAddressActivity.class);
        // mSourcePoint is non-null after initData, so the picker always gets coordinates, which
        // are "0.0" before any choice.
        if (mSourcePoint != null) {
            double latitude = mSourcePoint.getLatitude();
            double longitude = mSourcePoint.getLongitude();
            intent.putExtra("latitude", String.valueOf(latitude));
            intent.putExtra("longitude", String.valueOf(longitude));
        }
        startActivityForResult(intent, REQUEST_SELECT_SOURCE_ADDR);
    }

    private void selectGetAddress() {
        //收货地址
        Intent intent = new Intent(this, SelectAddressActivity.class);
        if (mDestPoint != null) {
            // Same as selectSendAddress, but starting from the drop-off point.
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
        // Only RESULT_OK results change state; a cancelled picker leaves everything as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_SOURCE_ADDR:
                    // The label is address and title joined without a separator. A new point makes
                    // the quote stale, so the price, button prompt and discount line are reset.
                    tvSelectSourceAddress.setText(data.getStringExtra("address") + data.getStringExtra("title"));
                    mSourcePoint = (LatLonPoint) data.getExtras().getParcelable("lat_lon_p");
                    mPayMoney = 0;
                    btnSettle.setText("点击获取费用");
                    tvYouhui.setVisibility(View.GONE);
                    break;
                case REQUEST_SELECT_DEST_ADDR:
                    tvSelectDestAddress.setText(data.getStringExtra("address") + data.getStringExtra("title"));
                    mDestPoint = (LatLonPoint) data.getExtras().getParcelable("lat_lon_p");
                    // cityCode comes only from the destination result, so both the quote and the
                    // payment use the drop-off city.
                    cityCode = data.getStringExtra("cityCode");
                    mPayMoney = 0;
                    btnSettle.setText("点击获取费用");
                    tvYouhui.setVisibility(View.GONE);
                    break;
                case REQUEST_SELECT_SOURCE_CONTACT:
                    // As used here, getPhoneContacts returns the name at index 0 and the number at
                    // index 1. The number is normalised by dealPhoneNumber, and an empty result
                    // clears the field.
                    Uri sendNum = data.getData();//最好加非空判断处理
                    String[] sendPhoneNum = Utils.getPhoneContacts(this, sendNum);
                    sendName = sendPhoneNum[0];
                    mSourcePhone = Utils.dealPhoneNumber(sendPhoneNum[1]);
                    if (mSourcePhone.isEmpty()) {
                        etSourcePhone.setText("");
                    } else {
                        etSourcePhone.setText(mSourcePhone + "(" + sendName + ")");// 赋值
                    }
                    // setText fires the text watcher, which may clear the flag if "number(name)"
                    // does not match the pattern; setting it afterwards keeps the contact number
                    // accepted.
                    sourcePhoneIsReady = true;
                    break;
                case REQUEST_SELECT_DEST_CONTACT:
                    Uri getNum = data.getData();//最好加非空判断处理
                    String[] getPhoneNum = Utils.getPhoneContacts(this, getNum);
                    getName = getPhoneNum[0];
                    mDesPhone = Utils.dealPhoneNumber(getPhoneNum[1]);
                    if (mDesPhone.isEmpty()) {
                        etDestPhone.setText("");
                    } else {
                        etDestPhone.setText(mDesPhone + "(" + getName + ")");// 赋值
                    }
                    // Set after setText for the same reason as the pickup contact.
                    destPhoneIsReady = true;
                    break;
                case REQUEST_LOGIN:
                    // After a successful login, submit runs its checks again from the start.
                    submit();
                    break;
                case REQUEST_PAYTYPE:
                    // The payment-type screen's result chooses the payment channel.
                    goPayOfType(data);
                    break;
                default:
                    break;
            }
        }
    }

    private void submit() {
        // Checks run in order: pickup phone, recipient phone, start time, item type, then the
        // quote. The first failure shows a toast and stops. Addresses are covered indirectly,
        // because a nonzero quote needs both points.
        boolean sendPhoneIsEmpty = TextUtils.isEmpty(etSourcePhone.getText().toString().trim());
        if (sendPhoneIsEmpty || !sourcePhoneIsReady) {
            Toast.makeText(this, "请填写正确的取货人电话", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean getPhoneIsEmpty = TextUtils.isEmpty(etDestPhone.getText().toString().trim());
        if (getPhoneIsEmpty || !destPhoneIsReady) {
            Toast.makeText(this, "请填写正确的收货人电话", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sendTime == 0) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean contentIsEmpty = TextUtils.isEmpty(etContentType.getText().toString().trim());
        if (contentIsEmpty) {
            Toast.makeText(this, "请填写物品类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Still 0 if settle was never pressed or if an address or guarantee change made the last
        // quote stale.
        if (mPayMoney == 0) {
            //说明金额没有变化 也就是没有点击费用
            Toast.makeText(this, "点击左侧获取价钱", Toast.LENGTH_SHORT).show();
            return;
        }
        //跳转至支付页面进行支付
        Intent intent = new Intent(this, RuningPayActivity.class);
        // RuningPayActivity gets the amount and a description; its RESULT_OK returns payType to
        // goPayOfType.
        intent.putExtra("pay_money", mPayMoney);
        intent.putExtra("pay_content", "轮到专送——取物服务");
        startActivityForResult(intent, REQUEST_PAYTYPE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.iv_get_back, R.id.tv_select_source_address, R.id.tv_select_dest_address,
            R.id.tv_select_getting_time, R.id.cb_guarantee, R.id.btn_settle, R.id.btn_submit,
            R.id.iv_source_contacts, R.id.iv_dest_contacts, R.id.iv_pay_notice, R.id.cb_heat})
    public void onViewClicked(View view) {
        // Routes every bound click; both contact icons share getContects, which tells them apart
        // by view id.
        switch (view.getId()) {
            case R.id.iv_get_back:
                onBackPressed();
                break;
            case R.id.tv_select_source_address:
                selectSendAddress();
                break;
            case R.id.tv_select_dest_address:
                selectGetAddress();
                break;
            case R.id.tv_select_getting_time:
                showPopwindow();
                break;
            case R.id.cb_heat:
                // Only toggles the warm flag; unlike the address and guarantee changes, it does
                // not clear the quote.
                if (cbHeat.isChecked()) {
                    mWarm = 1;
                } else {
                    mWarm = 0;
                }
                break;
            case R.id.cb_guarantee:
                // Checking opens the guarantee bottom sheet, whose ok or cancel callback settles
                // the box. Unchecking resets guarantee to "0" and makes the quote stale.
                if (cbGuarantee.isChecked()) {
                    mBottomSheetDialog.setOnFinishListener(this);
                    mBottomSheetDialog.show();
                } else {
                    cbGuarantee.setChecked(false);
                    guarantee = "0";
                    mPayMoney = 0;
                    btnSettle.setText("点击获取费用");
                    tvYouhui.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_settle:
                settel();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_source_contacts:
                getContects(view);
                break;
            case R.id.iv_dest_contacts:
                getContects(view);
                break;
            case R.id.iv_pay_notice:
                payNotice();
                break;
        }
    }

    private void settel() {
        // Only latitudes are tested, and 0 means the initial point was never replaced. For
        // example, with only the pickup picked, mDestPoint's latitude is 0 and the toast appears.
        if (mSourcePoint.getLatitude() == 0 || mDestPoint.getLatitude() == 0) {
            Toast.makeText(this, "地址必选", Toast.LENGTH_SHORT).show();
            return;
        }
        // The token falls back to "" when none is stored. The "send" coordinates come from
        // mDestPoint and the "get" coordinates from mSourcePoint; the JSON is encoded by
        // DeCodeUtil with "22", and the same value is passed to the presenter.
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        ErrandOrderReqs errandOrderReqs = new ErrandOrderReqs();
        errandOrderReqs.setToken(token);
        errandOrderReqs.setCityCode(cityCode);
        errandOrderReqs.setRunType("1");
        errandOrderReqs.setQuoteMoney(guarantee);
        errandOrderReqs.setSendLatitude(String.valueOf(mDestPoint.getLatitude()));
        errandOrderReqs.setSendLongitude(String.valueOf(mDestPoint.getLongitude()));
        errandOrderReqs.setGetLatitude(String.valueOf(mSourcePoint.getLatitude()));
        errandOrderReqs.setGetLongitude(String.valueOf(mSourcePoint.getLongitude()));
        String requstString = new Gson().toJson(errandOrderReqs);
        String encrypString = DeCodeUtil.encode(requstString, "22");
        mPresenter.getOrderNumber(encrypString, "22");
    }

    private void goPayOfType(Intent data) {
        // A missing payType defaults to 1 (Alipay); values other than 1 and 2 start no payment.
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

    /* 发送支付宝 支付请求 */
    private void goAliPay() {
        Toast.makeText(this, "支付宝支付", Toast.LENGTH_SHORT).show();
        // Encoded the same way as the quote; the presenter answers through goAliPaySign.
        String requestJson = getSubmitJson();
        mPresenter.goRunAlipay(DeCodeUtil.encode(requestJson, "22"), "22");
    }

    private void goWeChatPay() {
        Toast.makeText(this, "微信支付", Toast.LENGTH_SHORT).show();
        String requestJson = getSubmitJson();
        // The presenter answers through goWeChatPaySign.
        mPresenter.goRunWeChatpay(DeCodeUtil.encode(requestJson, "22"), "22");
    }

    private void toDetailsActivity() {
        // Uses the order number from the quote; finish removes the paid form from the back stack.
        Intent intent = new Intent(this, RunOrderDetailActivity.class);
        intent.putExtra("orderNo", mOrderNum);
        startActivity(intent);
        finish();
    }

    private String getSubmitJson() {
        // Field mapping: getAddress is the destination label and sendAddress the pickup label;
        // getPhone is the recipient and sendPhone the pickup phone. payMoney is String.valueOf of
        // the double, so 12.5 becomes "12.5".
        String token = (String) SPUtil.getData(this, "token", "");
        String sendAddress = tvSelectSourceAddress.getText().toString().trim();
        String getAddress = tvSelectDestAddress.getText().toString().trim();
        String content = etLeaveMessage.getText().toString().trim();
        String thingName = etContentType.getText().toString().trim();

        CommitRunningOrderReqs requestBean = new CommitRunningOrderReqs();
        requestBean.setToken(token);
        requestBean.setCityCode(cityCode);
        requestBean.setOrderNum(mOrderNum);
        requestBean.setOrderType("1");
        requestBean.setGetLatitude(String.valueOf(mSourcePoint.getLatitude()));
        requestBean.setGetLongitude(String.valueOf(mSourcePoint.getLongitude()));
        requestBean.setGetAddress(getAddress);
        requestBean.setGetPhone(mDesPhone);//收货人电话
        requestBean.setSendLatitude(String.valueOf(mDestPoint.getLatitude()));
        requestBean.setSendLongitude(String.valueOf(mDestPoint.getLongitude()));
        requestBean.setSendAddress(sendAddress);
        requestBean.setSendPhone(mSourcePhone);//取货人手机号
        requestBean.setQuoteMoney(guarantee);//保底价格
        requestBean.setThingName(thingName);
        requestBean.setLeaveMessage(content);
        requestBean.setPayMoney(String.valueOf(mPayMoney));
        requestBean.setWarm(String.valueOf(mWarm));
        requestBean.setSendTime(String.valueOf(sendTime));
        String requstString = new Gson().toJson(requestBean);
        return requstString;
    }

    private void getContects(View view) {
        //动态申请运行时权限
        //判断权限是否授予READ_CONTACTS
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission request is asynchronous, and its code 1 is not handled here; the
            // contact picker below is launched right away either way.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        // The tapped icon decides the request code, so onActivityResult knows which phone field to
        // fill.
        if ((view.getId() == R.id.iv_source_contacts)) {
            startActivityForResult(intent, REQUEST_SELECT_SOURCE_CONTACT);
        } else if (view.getId() == R.id.iv_dest_contacts) {
            startActivityForResult(intent, REQUEST_SELECT_DEST_CONTACT);
        }
    }

    private void payNotice() {
        Intent intent = new Intent(this, PayNoticeActivity.class);
        startActivity(intent);
    }

    @Override
    public void ok(String guarantee) {
        // Called by the bottom sheet with the chosen amount; it keeps the box checked and clears
        // the price so the next settle quotes with the guarantee.
        this.guarantee = guarantee;
        cbGuarantee.setChecked(true);
        mPayMoney = 0;
        btnSettle.setText("点击获取费用");
    }

    /* 用户点击 关闭 保底服务图标的 回调 */
    @Override
    public void cancel() {
        // setChecked does not fire the click handler, so guarantee and the stored price stay as
        // they were.
        cbGuarantee.setChecked(false);
    }
}
