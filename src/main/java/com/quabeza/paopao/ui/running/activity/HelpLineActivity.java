/*
 * Screen for ordering a queuing errand. The user sets a queue requirement, a queue type tag, an
 * address, a duration, a start time and a contact phone. Tapping the price text calls settel,
 * which asks the presenter for an order number and price; onSuccess stores both in mOrderNum and
 * mPayMoney. submit checks every field and opens RuningPayActivity, and the chosen pay type starts
 * Alipay or WeChat Pay. Both pay flows end in toDetailsActivity: the Alipay result comes through
 * mHandler and the WeChat result through a local broadcast. Changing the address or the duration
 * sets mPayMoney back to 0, so the price must be fetched again before submit passes.
 */
package com.quabeza.paopao.ui.running.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;

/**
 * 跑腿——帮排队页面
 */
public class HelpLineActivity extends BaseActivity<ErrandPresenter> implements ErrandContract.View,
                OnDateSetListener {


  /**
   * The queue requirement text. submit needs it to be non-empty, and getSubmitJson sends it as
   * leaveMessage.
   */
  @BindView(R.id.et_line_request)
  ContainsEmojiEditText etLineRequest;
  @BindView(R.id.tv_address_line)
  AppCompatTextView tvAddressLine;
  @BindView(R.id.tv_time_line)
  AppCompatTextView tvTimeLine;
  @BindView(R.id.rv_hot_tips)
  RecyclerView rvHotTips;
  @BindView(R.id.tv_time_star)
  AppCompatTextView tvTimeStar;
  @BindView(R.id.iv_contacts)
  AppCompatImageView ivContacts;
  @BindView(R.id.et_phone)
  AppCompatEditText etPhone;
  @BindView(R.id.btn_submit)
  AppCompatButton btnSubmit;
  /**
   * The text of this view decides mLineType through its text watcher. Tapping a tag in rvHotTips
   * sets this text.
   */
  @BindView(R.id.tv_line_way)
  AppCompatTextView tvLineWay;
  @BindView(R.id.tv_pay_money)
  AppCompatTextView tvPayMoney;
  @BindView(R.id.tv_youhui)
  AppCompatTextView tvYouhui;
  /**
   * Tag labels shown in rvHotTips. The watcher on tvLineWay maps each label by its string to 0..3,
   * which matches its index here.
   */
  private String[] tips = new String[]{"万能排队", "办事排队", "医院排队", "占座排队"};

  /**
   * Request codes that onActivityResult tells apart. REQUEST_PAYTYPE gets the pay-type result from
   * RuningPayActivity.
   */
  public static final int REQUEST_SELECT_DEST_ADDR = 0x1003;
  private static final int REQUEST_PAYTYPE = 0x1007;

  public static final int REQUEST_SELECT_DEST_CONTACT = 0x1005;
  public static final int REQUEST_LOGIN = 0x1006;
  /**
   * initData sets this to (0,0). settel treats a zero latitude or longitude as "no address
   * chosen", and onActivityResult replaces it with the picked point.
   */
  private LatLonPoint mLatLon;//位置的经纬度
  private String cityCode;
  /**
   * Zero means no price has been fetched for the current address and duration. submit refuses to
   * continue while it is zero.
   */
  private double mPayMoney = 0.0;
  /**
   * Stays 0 (the first tag) unless a tag is chosen. It is sent as lineId.
   */
  private int mLineType;
  /**
   * Start time in epoch milliseconds, set by onDateSet. Zero means not chosen.
   */
  private long sendTime;//开始时间
  private String sendName;
  /**
   * Set by the text watcher only when the input matches Constants.pattern, or by a contact pick.
   * phoneIsReady is what gates submit.
   */
  private String phoneNumber;
  private String mOrderNum;
  private boolean phoneIsReady;
  /**
   * Choices for the duration picker: hours are "0" to "5" and minutes are "0" or "30", both filled
   * in initView.
   */
  private List<String> hours;
  private List<String> minutes;
  private KProgressHUD kProgressHUD;
  /**
   * Currency formatter with at most two fraction digits. It formats the fetched price shown in
   * tvPayMoney.
   */
  private NumberFormat nf;

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // msg.obj is the map that PayTask.payV2 returns. Status "9000" is Alipay's success code, and
      // every other status is shown as a failure.
      PayResult payResult = new PayResult((Map<String, String>) msg.obj);

      // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
      String resultInfo = payResult.getResult();

      String resultStatus = payResult.getResultStatus();

      if (TextUtils.equals(resultStatus, "9000")) {
        Toast.makeText(ImApplication.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(ImApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
      }
      // Success and failure both lead to the order details, which close this screen.
      toDetailsActivity();
    }
  };
  /**
   * Receives the WeChat Pay result that is sent locally under action "WECHAT_RESULT_PAY". A
   * missing "result" extra defaults to -1 and is shown as failure, and every code ends in
   * toDetailsActivity.
   */
  private BroadcastReceiver myReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      int resultCode = intent.getIntExtra("result", -1);
      switch (resultCode) {
        case 0://支付成功
          Toast.makeText(ImApplication.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
          break;
        case -1:
          Toast.makeText(ImApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
          break;
        case -2://取消支付
          Toast.makeText(ImApplication.getContext(), "取消支付", Toast.LENGTH_SHORT).show();
          break;
        default:
          break;
      }
      toDetailsActivity();
    }
  };


  /**
   * 支付结束后跳转到订单详情
   */
  private void toDetailsActivity() {
    // Passes the order number from onSuccess. finish() removes this form so Back does not return
    // to an order that was already paid.
    Intent intent = new Intent(this, RunOrderDetailActivity.class);
    intent.putExtra("orderNo",mOrderNum);
    startActivity(intent);
    finish();

  }


  @Override
  protected int getContentViewId() {
    return R.layout.activity_help_line;
  }

  @Override
  protected void initView() {
    kProgressHUD = new KProgressHUD(this);
    // Not cancellable, so the user cannot dismiss it while a presenter request runs. hidenProgress
    // closes it.
    kProgressHUD.setCancellable(false);
    nf = NumberFormat.getCurrencyInstance();
    nf.setMaximumFractionDigits(2);
    hours = new ArrayList<>();
    for (int i = 0; i < 6; i++) {
      hours.add(i + "");
    }
    minutes = new ArrayList<>();
    minutes.add("0");
    minutes.add("30");

  }

  @Override
  protected void initData() {
    // Seeds a zero point so the checks in settel and selectAddress work before any address is
    // chosen.
    mLatLon = new LatLonPoint(0, 0);

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("WECHAT_RESULT_PAY");
    // Registered here and unregistered in onDestroy, so WeChat results are caught only while this
    // screen is alive.
    LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, intentFilter);

  }

  @Override
  protected void initListener() {
    //电话监听
    etPhone.addTextChangedListener(new CustomTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the whole text again on each change. Any edit that breaks the match clears
        // phoneIsReady.
        Matcher matcher = Constants.pattern.matcher(s);
        if (matcher.matches()) {
          phoneIsReady = true;
          phoneNumber = s.toString();
        } else {
          phoneIsReady = false;
        }
      }
    });
    tvLineWay.addTextChangedListener(new CustomTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // There is no default branch, so text outside the four labels leaves the previous
        // mLineType in place.
        switch (s.toString()) {
          case "万能排队":
            mLineType = 0;
            break;
          case "办事排队":
            mLineType = 1;
            break;
          case "医院排队":
            mLineType = 2;
            break;
          case "占座排队":
            mLineType = 3;
            break;
        }
      }
    });
    //自带网格布局manager
    rvHotTips.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager
        .VERTICAL));
    rvHotTips.addItemDecoration(new GridSpacingItemDecoration(4,
        DensityUtils.dp2px(ImApplication.getContext(), 10), true));
    rvHotTips.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
      @Override
      public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(View.inflate(HelpLineActivity.this, R.layout.item_hot_tips,
            null));
      }

      @Override
      public void onBindViewHolder(BaseViewHolder holder, final int position) {
        AppCompatTextView tvTips = holder.itemView.findViewById(R.id.tv_item_tips);
        tvTips.setText(tips[position]);
        tvTips.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Setting this text fires the watcher above, which updates mLineType.
            tvLineWay.setText(tips[position]);
          }
        });

      }

      @Override
      public int getItemCount() {
        return tips.length;
      }
    });
  }

  @Override
  protected ErrandPresenter onCreatePresenter() {
    return new ErrandPresenter(this);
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
    // Stores both values that submit needs, then shows the price. For example, a money value of
    // 12.5 shows as "待支付：" followed by 12.5 in the device's currency format.
    mPayMoney = errandOrderResp.getMoney();
    mOrderNum = errandOrderResp.getOrderNo();
    tvPayMoney.setText("待支付：" + nf.format(mPayMoney));
  }

  @Override
  public void onFaild(String msg) {
    // Shows the presenter's failure message. The price and order number stay as they were.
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

  /**
   * Queue duration in hours as a decimal string, for example "2.5" for 2 hours 30 minutes. "0"
   * means not chosen yet.
   */
  private String lineLongTime = "0";

  /**
   * Fetches the price. It needs an address and a duration, serializes the request with Gson,
   * encodes it with DeCodeUtil under "22", and passes it to the presenter. The reply comes back in
   * onSuccess or onFaild.
   */
  private void settel() {
    if (mLatLon.getLatitude() == 0 || mLatLon.getLongitude() == 0) {
      Toast.makeText(this, "请选择排队地址", Toast.LENGTH_SHORT).show();
      return;
    }
    if (TextUtils.isEmpty(lineLongTime) || TextUtils.equals("0", lineLongTime)) {
      Toast.makeText(this, "请选择排队时长", Toast.LENGTH_SHORT).show();
      return;
    }
    // Empty when no token is stored. The presenter may then route to toLogin.
    String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
    ErrandOrderReqs errandOrderReqs = new ErrandOrderReqs();
    errandOrderReqs.setToken(token);
    errandOrderReqs.setCityCode(cityCode);
    errandOrderReqs.setLineLongTime(lineLongTime);
    errandOrderReqs.setRunType("3");
    String jsonStr = new Gson().toJson(errandOrderReqs);
    String encode = DeCodeUtil.encode(jsonStr, "22");
    mPresenter.getOrderNumber(encode, "22");
  }

  @Override
  public void goWeChatPaySign(WeChatSign weChatSign) {
    // Fills a WeChat PayReq from the server-signed fields. packageValue is the fixed "Sign=WXPay"
    // that the WeChat SDK expects for app payments. The result comes back to myReceiver.
    PayReq request = new PayReq();
    request.appId = weChatSign.getAppid();
    request.partnerId = weChatSign.getPartnerid();
    request.prepayId = weChatSign.getPrepayid();
    request.packageValue = "Sign=WXPay";
    request.nonceStr = weChatSign.getNoncestr();
    request.timeStamp = weChatSign.getTimestamp();
    request.sign = weChatSign.getSign();
    ImApplication.iwxapi.sendReq(request);
  }

  @Override
  public void goAliPaySign(final String aliPaySign) {
    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result goes to
    // mHandler.
    new Thread(new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(HelpLineActivity.this);
        Map<String, String> result = alipay.payV2(aliPaySign, true);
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
    // Tells subscribers to refresh before opening the main screen. This activity itself is not
    // finished.
    EventBus.getDefault().post(new RefreshEvent(true));
    startActivity(intent);
  }

  /**
   * Checks run in order, and the first check that fails shows its toast and returns. Only when all
   * pass does the pay-type screen open.
   */
  private void submit() {
    //排队要求判空
    if (TextUtils.isEmpty(etLineRequest.getText().toString().trim())) {
      Toast.makeText(this, "选择或输入排队类型", Toast.LENGTH_SHORT).show();
      return;
    }
    // cityCode is set only by an address result, so an empty value means no address was chosen.
    if (mLatLon == null || TextUtils.isEmpty(cityCode)) {
      Toast.makeText(this, "地址必选", Toast.LENGTH_SHORT).show();
      return;
    }
    if (!phoneIsReady) {
      Toast.makeText(this, "请填写正确的联系人手机号", Toast.LENGTH_SHORT).show();
      return;
    }
    if (sendTime == 0) {
      Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
      return;
    }
    // The price must be fetched through settel after the last change to the address or duration,
    // because those changes set mPayMoney to 0.
    if (mPayMoney == 0 || TextUtils.isEmpty(mOrderNum)) {
      Toast.makeText(this, "请先获取费用", Toast.LENGTH_SHORT).show();
      return;
    }

    if (TextUtils.isEmpty(lineLongTime) || TextUtils.equals("0", lineLongTime)) {
      Toast.makeText(this, "请选择排队时长", Toast.LENGTH_SHORT).show();
      return;
    }
    //提交，跳转到支付界面，选择支付方式
    Intent intent = new Intent(this, RuningPayActivity.class);
    intent.putExtra("pay_money", mPayMoney);
    intent.putExtra("pay_content", "轮到专送——排队服务");
    // RuningPayActivity returns the chosen pay type, which onActivityResult passes to goPayOfType.
    startActivityForResult(intent, REQUEST_PAYTYPE);

  }

  private void payNotice() {
    Intent intent = new Intent(this, PayNoticeActivity.class);
    startActivity(intent);
  }

  private void goPayOfType(Intent data) {
    // A missing extra counts as Alipay (1). Values other than 1 or 2 do nothing.
    int payType = data.getIntExtra("payType", 1);//默认支付宝支付
    switch (payType) {
      case 1://支付宝支付
        goAliPay();
        break;
      case 2://微信支付
        goWeChatPay();
        break;
      default:
        break;
    }
  }

  /**
   * Both pay methods send the same encoded order JSON. They differ only in the presenter call,
   * which answers through goAliPaySign or goWeChatPaySign.
   */
  private void goAliPay() {
    Toast.makeText(this, "支付宝支付", Toast.LENGTH_SHORT).show();
    String jsonStr = getSubmitJson();
    String encode = DeCodeUtil.encode(jsonStr, "22");
    mPresenter.goRunAlipay(encode, "22");
  }

  private void goWeChatPay() {
    Toast.makeText(this, "微信支付", Toast.LENGTH_SHORT).show();
    String jsonStr = getSubmitJson();
    String encode = DeCodeUtil.encode(jsonStr, "22");
    mPresenter.goRunWeChatpay(encode, "22");
  }


  /**
   * 获取提交订单的数据
   * @return 订单数据的json
   */
  private String getSubmitJson() {
    // Builds the order from state that the screen has already checked. sendTime goes as a
    // millisecond string, and lineId is the tag index from mLineType.
    String token = (String) SPUtil.getData(this, "token", "");
    String sendAddress = tvAddressLine.getText().toString().trim();
    String leaveMessage = etLineRequest.getText().toString().trim();
    CommitRunningOrderReqs commitRunningOrderReqs = new CommitRunningOrderReqs();
    commitRunningOrderReqs.setToken(token);
    commitRunningOrderReqs.setCityCode(cityCode);
    commitRunningOrderReqs.setOrderNum(mOrderNum);
    commitRunningOrderReqs.setOrderType("3");
    commitRunningOrderReqs.setSendLatitude(String.valueOf(mLatLon.getLatitude()));
    commitRunningOrderReqs.setSendLongitude(String.valueOf(mLatLon.getLongitude()));
    commitRunningOrderReqs.setSendAddress(sendAddress);
    commitRunningOrderReqs.setSendPhone(phoneNumber);
    commitRunningOrderReqs.setLeaveMessage(leaveMessage);
    commitRunningOrderReqs.setPayMoney(String.valueOf(mPayMoney));
    commitRunningOrderReqs.setSendTime(String.valueOf(sendTime));
    commitRunningOrderReqs.setLineLongTime(lineLongTime);
    commitRunningOrderReqs.setLineId(String.valueOf(mLineType));
    String commitJson = new Gson().toJson(commitRunningOrderReqs);
    return commitJson;
  }

  private void selectAddress() {
    Intent intent = new Intent(this, SelectAddressActivity.class);
    // Passes the current coordinates to the address picker, which are (0,0) before the first pick.
    if (null != mLatLon) {
      double lat, lon;
      lat = mLatLon.getLatitude();
      lon = mLatLon.getLongitude();
      intent.putExtra("latitude", String.valueOf(lat));
      intent.putExtra("longitude", String.valueOf(lon));
    }
    startActivityForResult(intent, REQUEST_SELECT_DEST_ADDR);

  }

  private void getContects() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) !=
        PackageManager.PERMISSION_GRANTED) {
      // The permission request does not wait, so the contact picker opens right away whatever the
      // user answers.
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
    }
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setData(ContactsContract.Contacts.CONTENT_URI);
    startActivityForResult(intent, REQUEST_SELECT_DEST_CONTACT);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker or pay screen leaves all state unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    switch (requestCode) {
      case REQUEST_SELECT_DEST_ADDR:
        //拿到地址
        tvAddressLine.setText(data.getStringExtra("address") + data.getStringExtra("title"));
        // A new address makes the old price invalid, so the lines below reset mPayMoney and show
        // the prompt to fetch the price again.
        mLatLon = data.getExtras().getParcelable("lat_lon_p");
        cityCode = data.getStringExtra("cityCode");
        mPayMoney = 0.0;
        tvPayMoney.setText("点击获取费用");
        tvYouhui.setVisibility(View.GONE);
        break;
      case REQUEST_SELECT_DEST_CONTACT:
        Uri uri = data.getData();
        // Element 0 is the contact name and element 1 the number. dealPhoneNumber normalizes the
        // number before it is shown.
        String[] contacts = Utils.getPhoneContacts(this, uri);
        sendName = contacts[0];
        phoneNumber = Utils.dealPhoneNumber(contacts[1]);
        if (phoneNumber.isEmpty()) {
          etPhone.setText("");
        } else {
          etPhone.setText(phoneNumber + "(" + sendName + ")");
        }
        // The setText above fires the phone watcher, which may clear phoneIsReady because of the
        // "(name)" suffix. This line runs afterwards and has the final say.
        phoneIsReady = !phoneNumber.isEmpty();
        break;
      case REQUEST_PAYTYPE:
        goPayOfType(data);
        break;
    }
  }


  private void showStarTime() {

    // Picks hours and minutes no earlier than now. The chosen time goes to onDateSet through
    // setCallBack(this).
    TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
        .setCyclic(false)
        .setCallBack(this)
        .setType(Type.HOURS_MINS)
        .setMinMillseconds(System.currentTimeMillis())
        .setWheelItemTextSize(16)
        .setThemeColor(Color.parseColor("#74c455"))
        .setTitleStringId("选择开始时间")
        .build();
    mDialogAll.show(getSupportFragmentManager(), "");
  }

  private void showLineLongTimePop() {

    OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView
        .OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Rejects 0 hours 0 minutes. For example, options 2 and 1 give "2小时30分钟" and lineLongTime
        // "2.5".
        if ("0".equals(hours.get(options1)) && "0".equals(minutes.get(options2))) {
          Toast.makeText(ImApplication.getContext(), "请选择正确的排队时长", Toast.LENGTH_SHORT).show();
        } else {
          tvTimeLine.setText(hours.get(options1) + "小时" + minutes.get(options2) + "分钟");
          if ("0".equals(minutes.get(options2))) {
            lineLongTime = hours.get(options1) + ".0";
          } else if ("30".equals(minutes.get(options2))) {
            lineLongTime = hours.get(options1) + ".5";
          }
        }
        // The price is reset even when the choice was rejected, so it must be fetched again.
        mPayMoney = 0.0;
        tvPayMoney.setText("点击获取费用");
        tvYouhui.setVisibility(View.GONE);
      }
    }).setCancelText("取消").setSubmitText
        ("确定").setTitleText("选择排队时长")
        .setSubCalSize(14)
        .setTitleSize(16)
        .setContentTextSize(18)
        .setSubmitColor(Color.WHITE)
        .setCancelColor(Color.WHITE)
        .setTitleBgColor(0xFF74c455)
        .setTitleColor(Color.WHITE)
        .setDividerColor(0xFF74c455)
        .setDividerType(WheelView.DividerType.FILL)
        .setLabels("小时", "分钟", "").build();
    // Two wheels, hours and minutes. The third list is null, so there is no third wheel.
    build.setNPicker(hours, minutes, null);
    build.show();
  }

  @Override
  public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
    sendTime = millseconds;
    // Stores the raw milliseconds for the order and shows them as "yyyy-MM-dd HH:mm".
    tvTimeStar.setText(DateUtil.longToString(millseconds, "yyyy-MM-dd HH:mm"));

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the registration in initData.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
  }

  /**
   * One handler for all taps. Tapping tv_pay_money fetches the price, and btn_submit starts the
   * pay flow.
   */
  @OnClick({R.id.iv_line_back, R.id.tv_address_line, R.id.tv_time_line, R.id.tv_time_star, R.id
      .iv_contacts, R.id.btn_submit, R.id.tv_pay_money, R.id.iv_pay_notice})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_line_back:
        onBackPressed();
        break;
      case R.id.tv_address_line:
        selectAddress();
        break;
      case R.id.tv_time_line:
        showLineLongTimePop();
        break;
      case R.id.tv_time_star:
        showStarTime();
        break;
      case R.id.iv_contacts:
        getContects();
        break;
      case R.id.btn_submit:
        //提交
        submit();
        break;
      case R.id.tv_pay_money:
        settel();

        break;
      case R.id.iv_pay_notice:
        payNotice();
        break;
      default:
        break;
    }
  }
}
