/*
 * Builds and pays for a "buy for me" errand order. The user picks a purchase point and a receiving
 * point through SelectAddressActivity, a start time through a time picker, an item type from a
 * grid of tips, and a phone number either typed or taken from contacts; a goods price is optional.
 * settel sends the points and price to ErrandPresenter, and onSuccess stores the returned fee and
 * order number. submit needs that fee and opens RuningPayActivity, whose result chooses Alipay or
 * WeChat. Any change to an address, the price or the price checkbox resets the fee to 0, so it
 * must be fetched again. Both payment paths end by opening the order detail screen.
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
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.Utils;
import com.quabeza.paopao.view.ContainsEmojiEditText;
import com.quabeza.paopao.view.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter callbacks as ErrandContract.View and the picked time as OnDateSetListener;
 * the errand-type and guard-location callbacks are left empty on this screen.
 */
public class HelpBuyActivity extends BaseActivity<ErrandPresenter> implements ErrandContract.View, OnDateSetListener {
    private KProgressHUD kProgressHUD;
    @BindView(R.id.tv_buy_address)
    AppCompatTextView tvBuyAddress;
    @BindView(R.id.tv_buy_rec_address)
    AppCompatTextView tvBuyRecAddress;
    @BindView(R.id.tv_content_buy)
    AppCompatTextView tvContentBuy;
    @BindView(R.id.et_require)
    ContainsEmojiEditText etRequire;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.iv_source_contacts)
    AppCompatImageView ivSourceContacts;
    @BindView(R.id.et_price)
    AppCompatEditText etPrice;
    @BindView(R.id.tv_pick_time)
    AppCompatTextView tvPickTime;
    @BindView(R.id.cb_heat)
    AppCompatCheckBox cbHeat;
    @BindView(R.id.cb_non_price)
    AppCompatCheckBox cbNonPrice;
    @BindView(R.id.tv_youhui)
    AppCompatTextView tvYouhui;
    @BindView(R.id.btn_settle)
    AppCompatButton btnSettle;
    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;
    @BindView(R.id.iv_pay_notice)
    AppCompatImageView ivPayNotice;
    @BindView(R.id.rv_hot_tips)
    RecyclerView rvHotTips;
    private NumberFormat nf;
    private int warm;// 0：未勾选 cbHeat  1：已勾选
    /**
     * Epoch milliseconds from the time picker; 0 means no time chosen, and submit refuses to
     * continue in that case.
     */
    private long sendTime;
    /**
     * Set only when a receiving address returns, and sent in both the fee request and the submit
     * JSON, so it stays null until a receiving point is picked.
     */
    private String cityCode;
    private String phoneNumber;// 客户号码
    private String userName;// 客户名字
    /**
     * Grid position maps straight to this array: tapping position i copies tips[i] into
     * tvContentBuy and the etRequire hint.
     */
    String[] tips = {"香烟", "酒", "早餐", "夜宵", "药品", "生鲜", "咖啡", "随意购"};
    /**
     * Gate checked in submit; set by the etPhone watcher and by the contact-pick result.
     */
    private boolean phoneIsReady = false;

    @OnClick(R.id.iv_buy_back)
    public void ivBuyBack() {
        onBackPressed();
    }

    /**
     * 0 means no valid fee; onSuccess sets it, and address, price or checkbox changes put it back
     * to 0 so submit asks for a new fee.
     */
    private double mPayMoney = 0.0;
    /**
     * Order number from the fee response, sent in the submit JSON and passed to the detail screen
     * after payment.
     */
    private String mOrderNum;

    /**
     * Request codes let onActivityResult tell address, contact and pay-type results apart.
     */
    private static final int REQUEST_SELECT_SOURCE_ADDR = 0x1002;
    private static final int REQUEST_SELECT_DEST_ADDR = 0x1003;
    public static final int REQUEST_SELECT_SOURCE_CONTACT = 0x1004;
    private static final int REQUEST_PAYTYPE = 0x1007;


    /**
     * Both points start at (0,0) in initData; a zero latitude or longitude on mSourcePoint is read
     * as "no receiving point chosen".
     */
    private LatLonPoint mSourcePoint;// 收货点
    private LatLonPoint mDestPoint;// 购买点


    @Override
    protected int getContentViewId() {
        return R.layout.activity_help_buy;
    }

    @Override
    protected void initView() {
        // Not cancellable, so the HUD stays up until the presenter calls hidenProgress.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setCancellable(false);
    }

    @Override
    protected void initData() {
        // Four columns with 10dp spacing, so the tips wrap into rows of four.
        rvHotTips.setLayoutManager(new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL));
        rvHotTips.addItemDecoration(
                new GridSpacingItemDecoration(4, DensityUtils.dp2px(ImApplication.getContext(), 10), true));
        rvHotTips.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(View.inflate(HelpBuyActivity.this, R.layout.item_hot_tips, null));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                AppCompatTextView tvTips = holder.itemView.findViewById(R.id.tv_item_tips);
                tvTips.setText(tips[position]);
                tvTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This text is what submit requires to be non-empty and what getSubmitJson
                        // sends as thingName.
                        tvContentBuy.setText(tips[position]);
                        etRequire.setHint("请填写"+tips[position]+"的名称，型号和要求");
                    }
                });
            }

            @Override
            public int getItemCount() {
                return tips.length;
            }
        });
        // (0,0) placeholders let the validity checks treat the points as unset while still giving
        // the address pickers coordinates to pass along.
        mSourcePoint = new LatLonPoint(0, 0);
        mDestPoint = new LatLonPoint(0, 0);
        // Registers for the WeChat payment result broadcast; unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("WECHAT_RESULT_PAY");
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);
        // Currency format used for the fee label, limited to at most two decimal places.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole text must match Constants.pattern; a mismatch clears the flag but
                // leaves the last valid phoneNumber in place.
                Matcher matcher = Constants.pattern.matcher(s);
                if (matcher.matches()) {
                    phoneIsReady = true;
                    phoneNumber = s.toString();
                } else {
                    phoneIsReady = false;

                }
            }
        });
        etPrice.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A price edit changes the fee, so the fetched value is discarded and the button
                // goes back to its prompt.
                mPayMoney = 0;
                btnSettle.setText("点击获取费用");
                tvYouhui.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected ErrandPresenter onCreatePresenter() {
        return new ErrandPresenter(this);
    }

    @OnClick({R.id.tv_buy_address, R.id.tv_buy_rec_address, R.id.tv_pick_time, R.id.iv_source_contacts,
            R.id.iv_pay_notice, R.id.iv_buy_back, R.id.cb_heat, R.id.cb_non_price, R.id.btn_submit, R.id.btn_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_address:
                selectBuyAddress();
                break;
            case R.id.tv_buy_rec_address:
                selectAddress();
                break;
            case R.id.tv_pick_time:
                showPopwindow();
                break;
            case R.id.iv_source_contacts:
                getContects();
                break;
            case R.id.iv_pay_notice:
                payNotice();
                break;
            case R.id.iv_buy_back:
                onBackPressed();
                break;
            case R.id.cb_heat:
                checkWarn();
                break;
            case R.id.cb_non_price:
                checkItemPrice();
                break;
            case R.id.btn_settle:
                settel();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void payNotice() {
        Intent intent = new Intent(this, PayNoticeActivity.class);
        startActivity(intent);
    }

    /**
     * 选择购买的地点
     */
    private void selectBuyAddress() {
        Intent intent = new Intent(this, SelectAddressActivity.class);
        // Passes the current purchase point as the picker's start position; before any choice it
        // is the (0,0) placeholder.
        if (mDestPoint != null) {
            double longitude = mDestPoint.getLongitude();
            double latitude = mDestPoint.getLatitude();
            intent.putExtra("latitude", String.valueOf(latitude));
            intent.putExtra("longitude", String.valueOf(longitude));
        }
        startActivityForResult(intent, REQUEST_SELECT_DEST_ADDR);
    }

    /**
     * 选择收货的地点
     */
    private void selectAddress() {

        Intent intent = new Intent(this, SelectAddressActivity.class);
        if (mSourcePoint != null) {
            double latitude = mSourcePoint.getLatitude();
            double longitude = mSourcePoint.getLongitude();
            intent.putExtra("latitude", String.valueOf(latitude));
            intent.putExtra("longitude", String.valueOf(longitude));
        }
        startActivityForResult(intent, REQUEST_SELECT_SOURCE_ADDR);
    }

    /**
     * 从通讯录选择联系人
     */
    private void getContects() {
        // The permission request does not wait for the user's answer; the contact picker is
        // launched in the same call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_SELECT_SOURCE_CONTACT);
    }

    //获取费用
    private void settel() {
        // Only the receiving point is required here; the purchase point is sent whatever its
        // current value.
        if (mSourcePoint != null && mSourcePoint.getLatitude() != 0 && mSourcePoint.getLongitude() != 0) {
            String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
            String goodsMoney = etPrice.getText().toString().trim();
            ErrandOrderReqs errandOrderReqs = new ErrandOrderReqs();
            errandOrderReqs.setToken(token);
            errandOrderReqs.setCityCode(cityCode);
            errandOrderReqs.setRunType("2");
            // An empty price field, for example after cbNonPrice clears it, is sent as "0".
            goodsMoney = TextUtils.isEmpty(goodsMoney) ? "0" : goodsMoney;
            errandOrderReqs.setGoodsMoney(goodsMoney);

            errandOrderReqs.setSendLatitude(String.valueOf(mDestPoint.getLatitude()));
            errandOrderReqs.setSendLongitude(String.valueOf(mDestPoint.getLongitude()));

            errandOrderReqs.setGetLatitude(String.valueOf(mSourcePoint.getLatitude()));
            errandOrderReqs.setGetLongitude(String.valueOf(mSourcePoint.getLongitude()));

            // The request is turned into JSON and passed through DeCodeUtil.encode with "22", and
            // the same "22" goes to the presenter; the answer returns in onSuccess or onFaild.
            String json = new Gson().toJson(errandOrderReqs);
            String s = DeCodeUtil.encode(json, "22");
            mPresenter.getOrderNumber(s, "22");
        } else {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
        }

    }

    //提交订单，跳入支付界面
    private void submit() {
        // 0. 判断时间
        if (sendTime == 0) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // 1.判断信息是否齐全
        if (TextUtils.isEmpty(tvContentBuy.getText().toString().trim())) {
            Toast.makeText(this, "请输入购买的东西", Toast.LENGTH_SHORT).show();
            return;
        }
        // The fee must have been fetched after the latest change, because every edit that affects
        // the price resets it to 0.
        if (mPayMoney == 0) {
            Toast.makeText(this, "需要先获取费用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!phoneIsReady) {
            Toast.makeText(this, "请填输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mSourcePoint == null || mSourcePoint.getLatitude() == 0 || mSourcePoint.getLongitude() == 0) {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }

        // The payment screen only receives the amount and a label; the chosen method comes back
        // under REQUEST_PAYTYPE.
        Intent intent = new Intent(this, RuningPayActivity.class);
        intent.putExtra("pay_money", mPayMoney);
        intent.putExtra("pay_content", "轮到专送——购买服务");
        startActivityForResult(intent, REQUEST_PAYTYPE);
    }

    //去支付
    private void goPayOfType(Intent data) {
        // A missing extra defaults to 1, so it goes to Alipay; values other than 1 and 2 start no
        // payment.
        int payType = data.getIntExtra("payType", 1);//微信或者支付宝
        switch (payType) {
            case 1:
                //支付宝
                goAliPay();
                break;
            case 2:
                //微信
                goWeChatPay();
                break;
        }
    }

    private void goAliPay() {
        Toast.makeText(this, "支付宝支付", Toast.LENGTH_SHORT).show();
        // Both payment paths build the same submit JSON and differ only in the presenter call; the
        // presenter replies through goAliPaySign or goWeChatPaySign.
        String submitJson = getSubmitJson();
        mPresenter.goRunAlipay(DeCodeUtil.encode(submitJson, "22"), "22");
    }

    private void goWeChatPay() {
        Toast.makeText(this, "微信支付", Toast.LENGTH_SHORT).show();
        String submitJson = getSubmitJson();
        mPresenter.goRunWeChatpay(DeCodeUtil.encode(submitJson, "22"), "22");
    }

    /**
     * Reads the current field values at payment time: the purchase address pairs with mDestPoint
     * as the send fields and the receiving address with mSourcePoint as the get fields.
     */
    private String getSubmitJson() {
        String token = (String) SPUtil.getData(this, "token", "");
        String thingName = tvContentBuy.getText().toString().trim();
        String sendAddress = tvBuyAddress.getText().toString().trim();
        String getAddress = tvBuyRecAddress.getText().toString().trim();
        String leaveMessage = etRequire.getText().toString().trim();
        String goodsMoney = etPrice.getText().toString().trim();


        CommitRunningOrderReqs commitRunningOrderReqs = new CommitRunningOrderReqs();
        commitRunningOrderReqs.setToken(token);
        commitRunningOrderReqs.setCityCode(cityCode);
        commitRunningOrderReqs.setOrderNum(mOrderNum);
        commitRunningOrderReqs.setOrderType("2");

        commitRunningOrderReqs.setGetLatitude(String.valueOf(mSourcePoint.getLatitude()));
        commitRunningOrderReqs.setGetLongitude(String.valueOf(mSourcePoint.getLongitude()));
        commitRunningOrderReqs.setGetAddress(getAddress);
        commitRunningOrderReqs.setSendLatitude(String.valueOf(mDestPoint.getLatitude()));
        commitRunningOrderReqs.setSendLongitude(String.valueOf(mDestPoint.getLongitude()));
        commitRunningOrderReqs.setSendAddress(sendAddress);
        // This is the stored number, not the etPhone text, which after a contact pick also holds
        // the name in brackets.
        commitRunningOrderReqs.setGetPhone(phoneNumber);

        goodsMoney = TextUtils.isEmpty(goodsMoney) ? "0" : goodsMoney;
        commitRunningOrderReqs.setGoodsMoney(goodsMoney);
        commitRunningOrderReqs.setThingName(thingName);
        commitRunningOrderReqs.setLeaveMessage(leaveMessage);
        // The double goes out as its decimal string; for example, a fee of 8.5 is sent as "8.5"
        // and warm as "0" or "1".
        commitRunningOrderReqs.setPayMoney(String.valueOf(mPayMoney));
        commitRunningOrderReqs.setWarm(String.valueOf(warm));
        commitRunningOrderReqs.setSendTime(String.valueOf(sendTime));
        String s = new Gson().toJson(commitRunningOrderReqs);
        return s;
    }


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
        // Saving the fee here is what lets submit pass its fee check; the order number is kept for
        // the submit JSON and the detail screen.
        mPayMoney = errandOrderResp.getMoney();
        mOrderNum = errandOrderResp.getOrderNo();

        btnSettle.setText("待支付：" + nf.format(mPayMoney));
    }

    @Override
    public void onFaild(String msg) {
        // On failure mPayMoney is left as it was, so a fee of 0 still blocks submit.
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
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
        // Fills the WeChat pay request from the signed fields the server returned; the outcome
        // comes back later as the local broadcast that myReceiver listens for.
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


        // PayTask.payV2 blocks until the payment ends, so it runs on a new thread and hands its
        // result map to mHandler for the UI work.
        new Thread(new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(HelpBuyActivity.this);
                Map<String, String> result = alipay.payV2(AliPaySign, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();

    }

    @Override
    public void serverStop(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        EventBus.getDefault().post(new RefreshEvent(true));
        startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(HelpBuyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(HelpBuyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
            //支付结束之后跳转到详情界面
            toDetailsActivity();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so the existing address, contact or pay state
        // stays as it was.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_SELECT_SOURCE_ADDR:
                    // The label is the address followed by the title; the new point and city code
                    // replace the old ones and the fee is cleared because distance changes price.
                    tvBuyRecAddress.setText(data.getStringExtra("address")
                            + data.getStringExtra("title"));
                    mSourcePoint = data.getExtras().getParcelable("lat_lon_p");
                    cityCode = data.getStringExtra("cityCode");
                    mPayMoney = 0;
                    btnSettle.setText("点击获取费用");
                    tvYouhui.setVisibility(View.GONE);
                    break;


                case REQUEST_SELECT_DEST_ADDR:

                    tvBuyAddress.setText(data.getStringExtra("address")
                            + data.getStringExtra("title"));
                    // Changing the purchase point also changes the fee, so it is reset the same
                    // way as the receiving point.
                    mDestPoint = data.getExtras().getParcelable("lat_lon_p");
                    mPayMoney = 0;
                    btnSettle.setText("点击获取费用");
                    tvYouhui.setVisibility(View.GONE);
                    break;


                case REQUEST_SELECT_SOURCE_CONTACT:
                    Uri uri = data.getData();
                    // Element 0 is used as the name and element 1 as the raw number, which
                    // dealPhoneNumber turns into the stored phoneNumber.
                    String[] contact = Utils.getPhoneContacts(this, uri);
                    userName = contact[0];
                    phoneNumber = Utils.dealPhoneNumber(contact[1]);
                    if (phoneNumber.isEmpty()) {
                        etPhone.setText("");
                    } else {
                        etPhone.setText(phoneNumber + "(" + userName + ")");
                    }
                    // Set after setText on purpose: setText fires the etPhone watcher, which
                    // checks text such as "number(name)" against Constants.pattern and may clear
                    // the flag, so it is set again here from the stored number.
                    phoneIsReady = !phoneNumber.isEmpty();
                    break;

                case REQUEST_PAYTYPE:
                    goPayOfType(data);
                    break;
            }

        }
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1 and shows the failure toast; any value not listed shows
            // no toast but still navigates.
            int result = intent.getIntExtra("result", -1);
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
            //支付结束之后跳转到详情界面
            toDetailsActivity();
        }

    };


    /**
     * 选择开始时间
     */
    private void showPopwindow() {

        // The wheel shows hours and minutes only and starts at the current time; the chosen
        // milliseconds arrive in onDateSet.
        new TimePickerDialog.Builder()
                .setCyclic(false)
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setMinMillseconds(System.currentTimeMillis())
                .setWheelItemTextSize(16)
                .setThemeColor(Color.parseColor("#74c455"))
                .setTitleStringId("选择开始时间")
                .build()
                .show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Stores the raw milliseconds for the submit JSON and shows them formatted as
        // year-month-day hour:minute.
        sendTime = millseconds;
        tvPickTime.setText(DateUtil.longToString(millseconds, "yyyy-MM-dd HH:mm"));
    }

    /**
     * 根据 cbHeat 的勾选状态设置 warm
     */
    private void checkWarn() {
        // warm follows the checkbox on each click and is sent as "0" or "1" in the submit JSON.
        if (cbHeat.isChecked()) {
            warm = 1;
        } else {
            warm = 0;
        }
    }

    /**
     * 是否给下订单价格
     */
    private void checkItemPrice() {
        // Checking the box clears and hides the price; clearing it also fires the etPrice watcher,
        // and both branches drop the fee because the goods price changes it.
        if (cbNonPrice.isChecked()) {
            etPrice.setText("");
            etPrice.setVisibility(View.INVISIBLE);
            mPayMoney = 0;
            btnSettle.setText("点击获取费用");
            tvYouhui.setVisibility(View.GONE);
        } else {
            etPrice.setVisibility(View.VISIBLE);
            mPayMoney = 0;
            btnSettle.setText("点击获取费用");
            tvYouhui.setVisibility(View.GONE);
        }
    }

    /**
     * 到详情的Activity
     */
    private void toDetailsActivity() {
        // Finishing after the start means Back from the detail screen does not return to this
        // order form.
        Intent intent = new Intent(this, RunOrderDetailActivity.class);
        intent.putExtra("orderNo", mOrderNum);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so the receiver is not left registered after the
        // activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }
}
