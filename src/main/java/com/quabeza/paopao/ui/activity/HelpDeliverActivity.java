/*
 * Runs a form for placing a delivery errand: the user picks pickup and drop-off addresses on
 * another screen, enters or picks two phone numbers, picks a start time and item type, and can add
 * warming or a guarantee amount. Tapping the settle button sends both coordinates and the
 * guarantee amount to ErrandOrderPresenter, whose reply sets the price and order number.
 * Submitting checks the form, opens a payment-type screen, and routes its answer to the Alipay or
 * WeChat SDK. Either payment path ends by opening the order detail screen and closing this one.
 * Changing an address or the guarantee sets money back to 0, so a new price must be fetched before
 * submit gets past validation.
 */
package com.quabeza.paopao.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.bean.other.PayResult;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.entity.ErrandOrderResp;
import com.quabeza.paopao.entity.ErrandTypeResp;
import com.quabeza.paopao.entity.GuardLoactionResp;
import com.quabeza.paopao.entity.WeChatSign;
import com.quabeza.paopao.mvp.contract.ErrandOrderContract;
import com.quabeza.paopao.mvp.presenter.ErrandOrderPresenter;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.utils.ContactUtils;
import com.quabeza.paopao.request.CommitRunningOrderReqs;
import com.quabeza.paopao.request.ErrandOrderReqs;
import com.quabeza.paopao.ui.running.activity.RuningPayActivity;
import com.quabeza.paopao.view.ContainsEmojiEditText;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.view.GuaranteeBottomSheet;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

/**
 * Receives the time picker's callback, the presenter's view callbacks and the guarantee sheet's
 * ok/cancel, so all three report back into the fields below.
 */
public class HelpDeliverActivity extends BaseActivity implements OnDateSetListener,
        ErrandOrderContract.IView, GuaranteeBottomSheet.OnFinishListener {
    @BindView(R.id.tv_select_source_address)
    AppCompatTextView tvSelectSourceAddress;
    @BindView(R.id.et_source_phone)
    AppCompatEditText etSourcePhone;
    @BindView(R.id.tv_select_dest_address)
    AppCompatTextView tvSelectDestAddress;
    @BindView(R.id.et_dest_phone)
    AppCompatEditText etDestPhone;
    @BindView(R.id.et_content_buy)
    ContainsEmojiEditText etContentBuy;
    @BindView(R.id.et_content_type)
    ContainsEmojiEditText etContentType;
    @BindView(R.id.cb_heat)
    AppCompatCheckBox cbHeat;
    @BindView(R.id.tv_select_getting_time)
    AppCompatTextView tvSelectGettingTime;
    @BindView(R.id.tv_youhui)
    AppCompatTextView tvYouhui;
    @BindView(R.id.cb_guarantee)
    AppCompatCheckBox cbGuarantee;
    @BindView(R.id.btn_settle)
    AppCompatButton btnSettle;

    /**
     * Contact names from the picker; they are only used to decorate the phone field text as
     * number(name).
     */
    private String sourceContactName = "";
    private String destContactName = "";

    /**
     * Phones actually sent in the order. The text watchers set them when the typed text matches
     * Contacts.pattern, and the contact picker sets them to the normalized number, so they can
     * differ from the raw field text.
     */
    private String sourcePhone;
    private String destPhone;

    /**
     * Guarantee amount as a string, "0" when no guarantee is chosen; it goes into both the price
     * request and the commit request.
     */
    private String quoteMoney = "0";
    /**
     * 1 when the heat box is checked, otherwise 0; it is sent only with the commit request, so
     * toggling it does not clear the price.
     */
    private int warmFlag;
    /**
     * Chosen start time in epoch milliseconds; 0 means none was picked, which validateInput
     * rejects.
     */
    private long sendTime;
    /**
     * Filled only from the drop-off address result.
     */
    private String cityCode;
    /**
     * Price from the last price response; 0 means there is no current quote, and every change that
     * affects the price sets it back to 0.
     */
    private double money = 0;
    private KProgressHUD progressHud;
    /**
     * Set by the text watchers and forced to true after a contact is picked; validateInput
     * requires both flags.
     */
    private boolean sourcePhoneValid = false;
    private boolean destPhoneValid = false;
    /**
     * Order number from the price response; used by the commit request and passed to the order
     * detail screen.
     */
    private String orderNo;
    private NumberFormat currencyFormat;
    /**
     * Options handed to the guarantee sheet; stays null if the launching intent has no
     * "specialList" extra.
     */
    private List<ErrandTypeResp.ErrandsListBean.SpecialListBean> specialList;
    /**
     * Both points start at (0,0) in initData, and a latitude of 0 is read as "not chosen" by
     * requestPrice.
     */
    private LatLonPoint sourcePoint;
    private LatLonPoint destPoint;
    public GuaranteeBottomSheet guaranteeSheet;

    @Override
    protected BasePresenter getPresenter() {
        // Goes through createPresenter so mPresenter is an ErrandOrderPresenter, which the casts
        // in requestPrice and the pay methods depend on.
        return this.createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_help_deliver;
    }

    @Override
    public void onMessageReceived(String message) {
        //无需处理
    }

    @Override
    protected void initView() {
        progressHud = new KProgressHUD(this);
        progressHud.setCancellable(false);
        Serializable serializableExtra = getIntent().getSerializableExtra("specialList");
        // The null check comes before the unchecked cast; the extra is read again for the cast.
        if (serializableExtra != null) {
            List<ErrandTypeResp.ErrandsListBean.SpecialListBean> specials = (List<ErrandTypeResp.ErrandsListBean.SpecialListBean>) getIntent().getSerializableExtra("specialList");
            specialList = specials;
        }

        // Built after specialList is assigned so the sheet gets the list, or null when the extra
        // was absent.
        guaranteeSheet = new GuaranteeBottomSheet(this, specialList);

    }

    @Override
    protected void initData() {
        // Non-null placeholders let address selection and requestPrice read coordinates before any
        // address is chosen.
        sourcePoint = new LatLonPoint(0, 0);
        destPoint = new LatLonPoint(0, 0);

        // WeChat payment results come in as local broadcasts with this action; the receiver is
        // removed again in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("WECHAT_RESULT_PAY");
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, filter);

        // Formats the price for the settle button in the default locale's currency, with at most
        // two decimals.
        currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setMaximumFractionDigits(2);
    }


    @Override
    protected void initListener() {
        //输入框文本变化
        etSourcePhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (Contacts.pattern.matcher(s).matches()) {
                    sourcePhoneValid = true;
                    sourcePhone = s.toString();
                } else {
                    sourcePhoneValid = false;
                }

            }
        });
        // Same rule as the pickup watcher, applied to the drop-off phone.
        etDestPhone.addTextChangedListener(new CustomTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (Contacts.pattern.matcher(s).matches()) {
                    destPhoneValid = true;
                    destPhone = s.toString();
                } else {
                    destPhoneValid = false;
                }
            }
        });
    }

    protected ErrandOrderPresenter createPresenter() {
        return new ErrandOrderPresenter(this);
    }


    @Override
    public void onErrandOrderLoaded(ErrandOrderResp orderResp) {
        money = orderResp.getMoney();
        orderNo = orderResp.getOrderNo();
        btnSettle.setText("待支付：" + currencyFormat.format(money));
    }


    @Override
    public void onErrandTypesLoaded(List<ErrandTypeResp.ErrandsListBean> types) {

    }

    @Override
    public void onWechatSignLoaded(WeChatSign sign) {
        // Fills the WeChat pay request from the server-signed fields; packageValue is a fixed
        // string. The outcome is handled by payResultReceiver.
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = sign.getAppid();
        req.partnerId = sign.getPartnerid();
        req.prepayId = sign.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = sign.getNoncestr();
        req.timeStamp = sign.getTimestamp();
        req.sign = sign.getSign();
        ImApplication.iwxapi.sendReq(req);
    }

    @Override
    public void onGuardLocationsLoaded(List<GuardLoactionResp.GuardListBean> loactionResps) {
    }

    /**
     * Created on the main thread, so the result that payWithAlipay posts from its worker thread is
     * handled on the main thread, where toasts and starting an activity are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only the status "9000" counts as success; any other status, cancel included, shows
            // the failure toast. The detail screen opens in both cases.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showToast(HelpDeliverActivity.this, "支付成功");
            } else {
                ToastUtils.showToast(HelpDeliverActivity.this, "支付失败");
            }
            openOrderDetail();
        }
    };

    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "result" extra defaults to -1 and shows the failure toast. Codes other
            // than 0, -2 and -1 show no toast but still open the detail screen.
            int result = intent.getIntExtra("result", -1);
            switch (result) {
                case 0: // 成功
                    ToastUtils.showToast(ImApplication.getContext(), "支付成功");
                    break;
                case -2: // 用户取消
                    ToastUtils.showToast(ImApplication.getContext(), "取消支付");
                    break;
                case -1: // 失败
                    ToastUtils.showToast(ImApplication.getContext(), "支付失败");
                    break;
            }
            openOrderDetail();
        }
    };

    /**
     * Finishing means Back from the detail screen does not come back to a form that has already
     * been paid.
     */
    private void openOrderDetail() {
        Intent intent = new Intent(this, RunOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void payWithAlipay(final String orderInfo) {
        // payV2 blocks until the payment screen returns, so it runs on a new thread and hands the
        // result map to payHandler.
        new Thread(new Runnable() {
            public void run() {
                PayTask alipay = new PayTask(HelpDeliverActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
    }

    @OnClick({R.id.tv_select_source_address,
            R.id.iv_source_contacts,
            R.id.tv_select_dest_address,
            R.id.iv_dest_contacts,
            R.id.tv_select_getting_time,
            R.id.iv_pay_notice,
            R.id.btn_submit,
            R.id.cb_heat,
            R.id.cb_guarantee,
            R.id.btn_settle,
            R.id.iv_deliver_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_source_address:
                selectSourceAddress();
                break;
            case R.id.iv_source_contacts:
                pickContact(view);
                break;
            case R.id.tv_select_dest_address:
                selectDestAddress();
                break;
            case R.id.iv_dest_contacts:
                pickContact(view);
                break;
            case R.id.tv_select_getting_time:
                showTimePicker();
                break;
            case R.id.iv_pay_notice:
                showPayNotice();
                break;
            case R.id.btn_submit:
                validateInput();
                break;
            case R.id.cb_heat:
                // Reads the state after the click has already toggled the box.
                if (cbHeat.isChecked()) {
                    warmFlag = 1;
                } else {
                    warmFlag = 0;
                }
                break;
            case R.id.cb_guarantee:
                // The click has already checked the box. The sheet then either confirms through ok
                // or unchecks the box again through cancel.
                if (cbGuarantee.isChecked()) {
                    guaranteeSheet.setOnFinishListener(this);
                    guaranteeSheet.show();
                } else {
                    cbGuarantee.setChecked(false);
                    // Dropping the guarantee changes what the price request sends, so the quote
                    // and price are cleared and the button asks for a new price.
                    quoteMoney = "0";
                    money = 0;
                    btnSettle.setText("点击获取费用");
                    tvYouhui.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_settle:
                requestPrice();
                break;
            case R.id.iv_deliver_back:
                onBackPressed();
                break;
        }
    }

    private void showPayNotice() {

    }

    private void showTimePicker() {
        // Hour-and-minute picker whose minimum is the current time, so earlier times cannot be
        // chosen; the choice arrives in onDateSet.
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCyclic(false)
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setMinMillseconds(System.currentTimeMillis())
                .setWheelItemTextSize(16)
                .setThemeColor(Color.parseColor("#FF3333"))
                .setTitleStringId("选择开始时间")
                .build();
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        sendTime = millseconds;
        // Only the raw milliseconds are used by the order; the formatted text is for display.
        tvSelectGettingTime.setText(DateUtils.format(millseconds, "yyyy-MM-dd HH:mm"));
    }

    //选择发件地址
    private void selectSourceAddress() {
        // The current point is passed as strings, so before any pick the screen gets "0.0" for
        // both values.
        Intent intent = new Intent(this, SelectAddressActivity.class);
        if (sourcePoint != null) {
            double latitude = sourcePoint.getLatitude();
            double longitude = sourcePoint.getLongitude();
            intent.putExtra("latitude", String.valueOf(latitude));
            intent.putExtra("longitude", String.valueOf(longitude));
        }
        // Request code 4098 marks this result as the pickup address in onActivityResult.
        startActivityForResult(intent, 4098);
    }

    //选择收件地址
    private void selectDestAddress() {
        Intent intent = new Intent(this, SelectAddressActivity.class);
        if (destPoint != null) {
            double longitude1 = destPoint.getLongitude();
            intent.putExtra("latitude", String.valueOf(destPoint.getLatitude()));
            intent.putExtra("longitude", String.valueOf(longitude1));
        }
        // Request code 4099 marks this result as the drop-off address.
        startActivityForResult(intent, 4099);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return without OK and may return null data, so this early return keeps
        // earlier choices and avoids reading data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //选择发件地址
            case 4098:
                String address1 = data.getStringExtra("addRess");
                String title1 = data.getStringExtra("title");
                tvSelectSourceAddress.setText(data.getStringExtra("addRess") + data.getStringExtra("title"));
                // A new pickup point changes the distance, so the old price is cleared and the
                // button asks for a new one.
                sourcePoint = data.getExtras().getParcelable("lat_lon_p");
                money = 0;
                btnSettle.setText("点击获取费用");
                tvYouhui.setVisibility(View.GONE);
                break;
            //选择收件地址
            case 4099:
                tvSelectDestAddress.setText(data.getStringExtra("address") + data.getStringExtra("title"));
                destPoint = data.getExtras().getParcelable("lat_lon_p");
                // Only the drop-off result supplies cityCode, and requestPrice needs both points,
                // so the city is known once a price can be requested.
                cityCode = data.getStringExtra("cityCode");
                money = 0;
                btnSettle.setText("点击获取费用");
                tvYouhui.setVisibility(View.GONE);
                break;
            //选择发件人联系方式
            case 4100:
                // Index 0 of the result is used as the contact name and index 1 as the phone.
                String[] sourceContact = ContactUtils.getContactInfo(this, (data.getData()));
                sourceContactName = sourceContact[0];
                sourcePhone = ContactUtils.normalizePhone(sourceContact[1]);
                // A contact without a usable number leaves the field empty.
                if (sourcePhone.isEmpty()) {
                    etSourcePhone.setText("");
                } else {
                    etSourcePhone.setText(sourcePhone + "(" + sourceContactName + ")");
                }
                // setText above fires the text watcher, which may clear the flag because of the
                // "(name)" suffix. Setting it here afterwards keeps the picked number accepted.
                sourcePhoneValid = true;
                break;
            //选择收件人联系方式
            case 4101:
                String[] destContact = ContactUtils.getContactInfo(this, (data.getData()));
                destContactName = destContact[0];
                destPhone = ContactUtils.normalizePhone(destContact[1]);
                if (destPhone.isEmpty()) {
                    etDestPhone.setText("");
                } else {
                    etDestPhone.setText(destPhone + "(" + destContactName + ")");
                }
                destPhoneValid = true;
                break;
            case 4102:
                validateInput();
                break;
            case 4103:
                // 4103 is the payment-type screen started by validateInput.
                onPayTypeResult(data);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. For example, with valid
     * phones and a time but money still 0, the user is told to fetch the price first. Only when
     * every check passes does the payment-type screen open.
     */
    private void validateInput() {
        String strSourcePhone = etSourcePhone.getText().toString().trim();
        if (TextUtils.isEmpty(strSourcePhone) || !sourcePhoneValid) {
            ToastUtils.showToast(this, "请填写正确的取货人电话");
            return;
        }
        String strDestPhone = etDestPhone.getText().toString().trim();
        if (TextUtils.isEmpty(strDestPhone) || !destPhoneValid) {
            ToastUtils.showToast(this, "请填写正确的收货人电话");
            return;
        }
        // 0 is the unpicked value, because sendTime is only set by onDateSet.
        if (sendTime == 0) {
            ToastUtils.showToast(this, "请选择开始时间");
            return;
        }
        String content_type = etContentType.getText().toString().trim();
        if (TextUtils.isEmpty(content_type)) {
            ToastUtils.showToast(this, "请填写物品类型");
            return;
        }
        // money is exactly 0 until a price response arrives and after any reset, so comparing with
        // 0 is enough here.
        if (money == 0) {
            ToastUtils.showToast(this, "点击左侧获取价钱");
            return;
        }
        Intent intent = new Intent(this, RuningPayActivity.class);
        intent.putExtra("pay_money", money);
        intent.putExtra("pay_content", "轮到专送——送物服务");
        startActivityForResult(intent, 4103);
    }

    private void requestPrice() {
        // Only latitudes are checked. For example, if the pickup was chosen but the drop-off still
        // has latitude 0, the user gets the "address required" toast and no request is sent.
        if (sourcePoint.getLatitude() != 0 && destPoint.getLatitude() != 0) {
            String token = ImApplication.getToken();
            ErrandOrderReqs orderReqs = new ErrandOrderReqs();
            orderReqs.setToken(token);
            orderReqs.setIntegrateCrm("1");
            orderReqs.setCityCode(cityCode);
            orderReqs.setRunType("0");
            orderReqs.setQuoteMoney(quoteMoney);
            // The drop-off point goes in the send coordinates and the pickup point in the get
            // coordinates.
            orderReqs.setSendLatitude(String.valueOf(destPoint.getLatitude()));
            orderReqs.setSendLongitude(String.valueOf(destPoint.getLongitude()));
            orderReqs.setGetLatitude(String.valueOf(sourcePoint.getLatitude()));
            orderReqs.setGetLongitude(String.valueOf(sourcePoint.getLongitude()));
            String json = new Gson().toJson(orderReqs);
            // The request is serialized with Gson and signed, and the presenter receives the
            // signed string rather than the JSON; its reply arrives in onErrandOrderLoaded.
            String sign = RequestSigner.sign(json, "22");
            ((ErrandOrderPresenter) mPresenter).requestErrandOrder(sign, "22");
        } else {
            ToastUtils.showToast(this, "地址必选");
        }
    }

    private void onPayTypeResult(Intent data) {
        // A missing extra defaults to 1 and goes to Alipay; values other than 1 and 2 do nothing.
        int payType = data.getIntExtra("payType", 1);
        switch (payType) {
            case 1://支付宝支付
                payAlipay();
                break;
            case 2://微信支付
                payWechat();
                break;
        }
    }

    private void payAlipay() {
        // Uses the same commit body and signing as payWechat; only the presenter call differs.
        String reqs = buildCommitJson();
        String sign = RequestSigner.sign(reqs, "22");
        ((ErrandOrderPresenter) mPresenter).payByAlipay(sign, "22");
    }

    private void payWechat() {
        String reqs = buildCommitJson();
        String sign = RequestSigner.sign(reqs, "22");
        ((ErrandOrderPresenter) mPresenter).payByWechat(sign, "22");
    }

    /**
     * Collects the form text and the stored state (orderNo, money, quoteMoney, warmFlag, sendTime)
     * into the commit request. Numbers are sent as strings, for example money 12.5 as "12.5" and
     * sendTime as its millisecond count.
     */
    private String buildCommitJson() {
        String token = ImApplication.getToken();
        String sendAddress = tvSelectSourceAddress.getText().toString().trim();
        String getAddress = tvSelectDestAddress.getText().toString().trim();
        String leaveMessage = etContentBuy.getText().toString().trim();
        String thingName = etContentType.getText().toString().trim();
        CommitRunningOrderReqs orderReqs = new CommitRunningOrderReqs();
        orderReqs.setToken(token);
        orderReqs.setIntegrateCrm("1");
        orderReqs.setCityCode(cityCode);
        orderReqs.setOrderNum(orderNo);
        orderReqs.setOrderType("0");

        orderReqs.setGetLatitude(String.valueOf(sourcePoint.getLatitude()));
        orderReqs.setGetLongitude(String.valueOf(sourcePoint.getLongitude()));
        orderReqs.setGetAddress(getAddress);
        orderReqs.setGetPhone(destPhone);
        orderReqs.setSendLatitude(String.valueOf(destPoint.getLatitude()));
        orderReqs.setSendLongitude(String.valueOf(destPoint.getLongitude()));
        orderReqs.setSendAddress(sendAddress);
        orderReqs.setSendPhone(sourcePhone);
        orderReqs.setQuoteMoney(quoteMoney);
        orderReqs.setThingName(thingName);
        orderReqs.setLeaveMessage(leaveMessage);
        orderReqs.setPayMoney(String.valueOf(money));
        orderReqs.setWarm(String.valueOf(warmFlag));
        orderReqs.setSendTime(String.valueOf(sendTime));
        // The device coordinates come from stored preferences rather than from the chosen
        // addresses.
        orderReqs.setLatitude(SPUtil.getInstance().getString("latitude"));
        orderReqs.setLongitude(SPUtil.getInstance().getString("longitude"));
        String json = new Gson().toJson(orderReqs);
        return json;
    }

    //调用联系人
    private void pickContact(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
        // The system contact picker returns a contact URI, which ContactUtils reads in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        // The tapped icon picks request code 4100 or 4101, which decides which side's phone the
        // result fills.
        if (view.getId() == R.id.iv_source_contacts) {
            startActivityForResult(intent, 4100);
        } else if (view.getId() == R.id.iv_dest_contacts) {
            startActivityForResult(intent, 4101);
        }
    }

    @Override
    public void ok(String quoteMoney) {
        this.quoteMoney = quoteMoney;
        cbGuarantee.setChecked(true);
        money = 0;
        btnSettle.setText("点击获取费用");
    }

    @Override
    public void cancel() {
        // The click already checked the box before the sheet opened, so cancelling the sheet
        // unchecks it again.
        cbGuarantee.setChecked(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
