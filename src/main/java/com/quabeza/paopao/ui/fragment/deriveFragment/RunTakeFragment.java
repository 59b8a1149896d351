/*
 * Handles the pick-up-and-deliver errand form: the user chooses start and end addresses, a goods
 * type and weight, and a start time, and the fragment obtains an errand fee quote for them. Each
 * input change, made through an address activity result, the goods dialog or the time picker,
 * stores its values in fields and calls requestErrandFee. That method first resets the shown fee
 * to zero and asks the presenter for a new quote only once both coordinates and a weight are
 * present. The quote comes back through onErrandFeeLoaded, which stores the fee and order number.
 * buildCommitRequest validates the same fields plus the leave message and turns them into the
 * order request, returning null with a toast when something is missing.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.listener.ConfirmCallback;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.ErrandFeeBean;
import com.quabeza.paopao.entity.RunLegBean;
import com.quabeza.paopao.mvp.contract.RunLegContract;
import com.quabeza.paopao.mvp.presenter.RunLegPresenter;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.DialogUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.CommitRunOrderResq;
import com.quabeza.paopao.request.ErrandFeeResq;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.view.CustomTextWatcher;

import java.util.List;

/**
 * 跑腿
 */

public class RunTakeFragment extends BaseLazyFragment implements OnDateSetListener, RunLegContract.View2 {

    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_user)
    TextView tvStartUser;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_user)
    TextView tvEndUser;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_run_money)
    TextView tvRunMoney;
    @BindView(R.id.tv_bx_status)
    TextView tvBxStatus;
    @BindView(R.id.et_leaveMessage)
    EditText etLeaveMessage;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * One Intent field is reused by every navigation branch in onViewClicked; each branch builds a
     * fresh Intent before using it.
     */
    private Intent intent;
    private String orderNo;
    private String agreement;
    /**
     * Holds the last quoted fee; requestErrandFee resets it to 0 whenever an input changes, so a
     * positive value means the quote matches the current inputs.
     */
    private double errandFee;
    private String priceRule;
    private RunLegBean.SendBean sendBean;
    private String startAddress;
    private String startLatitude;
    private String startLongitude;
    private String startUserName;
    private String startUserPhone;
    private String endAddress;
    private String endLatitude;
    private String endLongitude;
    private String endUserName;
    private String endUserPhone;
    private String cityCode;
    private String goodsType;
    private String goodsName;
    /**
     * Start time in epoch milliseconds, cut to whole minutes; 0 means none chosen, and
     * requestErrandFee then fills in the current minute.
     */
    private long startTime;
    /**
     * Set in initView, so this static field refers to the most recently initialised instance of
     * this fragment.
     */
    public static RunTakeFragment instance;
    /**
     * Upper bound for the time picker, built from today's date and the send end time; it keeps its
     * previous value when no end time is available.
     */
    private long maxTime;//设置最大开始时间
    @BindView(R.id.tv_tv_good_type)
    TextView tvTvGoodType;
    @BindView(R.id.tv_good_weight)
    TextView tvGoodWeight;
    /**
     * An empty weight means no goods type has been chosen yet; both the fee request and
     * buildCommitRequest stop on it.
     */
    private String goodsWeight = "";

    @Override
    protected int getContentViewId() {
        return R.layout.run_take_off;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Only the static instance is set here; view listeners are attached separately in
        // initListener.
        instance = this;
    }

    @Override
    protected void initData() {
        // The agreement and price-rule links come from the application-wide RunLegBean; if it is
        // still null here, both stay null and the two web pages open with no URL.
        RunLegBean legBean = ImApplication.getRunLegBean();
        if (null != legBean) {
            agreement = legBean.getAgreement();
            priceRule = legBean.getPriceRule();
        }
    }

    /**
     * EditText的监听事件
     */
    @Override
    protected void initListener() {
        etLeaveMessage.addTextChangedListener(new CustomTextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Shows the live length of the message against a 150 character limit, for example
                // 12 characters become "12/150"; this only displays the count and does not cut the
                // text.
                tvNum.setText(s.toString().length() + "/150");
            }
        });
    }

    protected RunLegPresenter createPresenter() {
        return new RunLegPresenter(this);
    }

    /**
     * Two request codes let onActivityResult tell which address the shared MyAddressActivity
     * returned: 10 for the start, 11 for the end.
     */
    private int requestStartAddress = 10;
    private int requestEndAddress = 11;
    private boolean feeRequesting = false;

    @OnClick({R.id.ll_start_address, R.id.ll_end_address,  R.id.ll_select_time,
            R.id.tv_run_money, R.id.tv_price_rule, R.id.tv_run_agreement,R.id.ll_select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_type:
                // The dialog receives the current type, name and weight, so it can show the
                // previous choice when the user opens it again.
                DialogUtils.showGoodsTypeDialog(getActivity(), goodsType, goodsName, goodsWeight, new ConfirmCallback() {
                    @Override
                    public void onConfirm(Dialog dialog, String id, String name, String weight) {
                        dialog.dismiss();

                        // All three values are replaced together from the dialog result, and then
                        // a fee is requested because weight is one of the quote inputs.
                        goodsWeight = weight;
                        goodsType = id;
                        goodsName = name;
                        tvTvGoodType.setText(goodsName);
                        tvGoodWeight.setText(goodsWeight + "kg");
                        tvTvGoodType.setVisibility(View.VISIBLE);
                        tvGoodWeight.setVisibility(View.VISIBLE);

                        requestErrandFee();
                    }
                });
                break;
            case R.id.ll_start_address:
                // The address picker opens only with a non-empty token; without one the user gets
                // a toast, and no request code is sent.
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    intent = new Intent(getActivity(), MyAddressActivity.class);
                    startActivityForResult(intent, requestStartAddress);
                } else {
                    ToastUtils.show(getActivity(), "登录失效，请重新登录");
                }
                break;
            case R.id.ll_end_address:
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    intent = new Intent(getActivity(), MyAddressActivity.class);
                    startActivityForResult(intent, requestEndAddress);
                } else {
                    ToastUtils.show(getActivity(), "登录失效，请重新登录");
                }
                break;

            case R.id.ll_select_time:
                showStartTimePicker();
                break;
            case R.id.tv_run_money:
                // Tapping the fee line just asks for a new quote with the current inputs; it does
                // nothing beyond that if an address or the weight is still missing.
                requestErrandFee();
                break;
            case R.id.tv_price_rule:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("webUrl", priceRule);
                intent.putExtra("title", "价格规则");
                startActivity(intent);
                break;
            case R.id.tv_run_agreement:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("webUrl", agreement);
                intent.putExtra("title", "跑腿服务协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * Re-reads the send settings from the application each time, so the upper bound follows the
     * latest RunLegBean. The picker allows only hours and minutes between now and that bound.
     */
    private void showStartTimePicker() {
        if (ImApplication.getRunLegBean() != null) {
            RunLegBean runLegBean = ImApplication.getRunLegBean();
            if (runLegBean != null) {
                sendBean = runLegBean.getSend();
            }
        }
        if (sendBean != null && !TextUtils.isEmpty(sendBean.getEndTime())) {
            String endTime = sendBean.getEndTime();
            String currentTime = DateUtils.getNowTime();
            // The first 11 characters are taken as the date plus a space, so appending an end time
            // such as "21:30" gives a string that parses with the yyyy-MM-dd HH:mm pattern.
            String currentDate = currentTime.substring(0, 11);
            String maxTimeStr = currentDate + endTime;
            maxTime = DateUtils.parseToMillis(maxTimeStr, "yyyy-MM-dd HH:mm");
        }
        // The lower bound is the current minute, again parsed through the minute pattern, so the
        // picker cannot offer a time earlier than now.
        TimePickerDialog dialog1 = new TimePickerDialog.Builder()
                .setCyclic(false)
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setMinMillseconds(DateUtils.parseToMillis(DateUtils.getNowTime(), "yyyy-MM-dd HH:mm"))
                .setMaxMillseconds(maxTime)
                .setWheelItemTextSize(16)
                .setThemeColor(Color.parseColor("#FF3333"))
                .setTitleStringId("选择开始时间")
                .build();
        dialog1.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formatting to minutes and parsing back drops seconds and milliseconds, so a pick 45
        // seconds into a minute is stored as the start of that minute.
        String timestamp = DateUtils.formatMillis(millseconds, "yyyy-MM-dd HH:mm");
        startTime = DateUtils.parseToMillis(timestamp, "yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(timestamp)) {
            // The characters after "yyyy-MM-dd " are the HH:mm part, and only that part is shown
            // on screen.
            String time = timestamp.substring(11);
            tvSelectTime.setText(time);
        }
        // A new start time changes the quote inputs, so a new fee is requested; this also resets
        // the shown fee until the reply arrives.
        requestErrandFee();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed picks fall through and leave the previous
        // address unchanged.
        if (resultCode == -1) {
            //发货地址选择
            if (requestCode == requestStartAddress) {
                // Only the start branch checks for extras before reading them; the name, phone,
                // address text and coordinates are kept for the quote and the order.
                if (data.getExtras() != null) {
                    String id = data.getStringExtra("id");
                    startUserName = data.getStringExtra("userName");
                    startUserPhone = data.getStringExtra("userPhone");
                    startAddress = data.getStringExtra("address");

                    String location = data.getStringExtra("location");
                    String doorplate = data.getStringExtra("doorplate");

                    startLatitude = data.getStringExtra("latitude");
                    startLongitude = data.getStringExtra("longitude");

                    // Both address branches write cityCode, so the city of whichever address was
                    // picked last is sent with the quote and the order.
                    cityCode = data.getStringExtra("cityCode");

                    tvStartAddress.setText(startAddress);
                    tvStartUser.setText(startUserName + " " + startUserPhone);

                    requestErrandFee();
                }
            } else if (requestCode == requestEndAddress) {       //收货地址选择
                // The end branch mirrors the start branch with the end fields, and it also
                // triggers a new fee request.
                String id = data.getStringExtra("id");
                endUserName = data.getStringExtra("userName");
                endUserPhone = data.getStringExtra("userPhone");
                endAddress = data.getStringExtra("address");

                String location = data.getStringExtra("location");
                String doorplate = data.getStringExtra("doorplate");

                endLatitude = data.getStringExtra("latitude");
                endLongitude = data.getStringExtra("longitude");

                cityCode = data.getStringExtra("cityCode");

                tvEndAddress.setText(endAddress);
                tvEndUser.setText(endUserName + " " + endUserPhone);

                requestErrandFee();
            }
        }
    }

    /**
     * 获取跑腿费用
     */
    private void requestErrandFee() {
        // The fee is cleared and shown as 0 before the checks, so after any input change an old
        // quote can never pass the errandFee check in buildCommitRequest.
        errandFee = 0.00;
        tvRunMoney.setText("跑腿费:" + errandFee);
        // The three early returns need both addresses and a weight; until then the shown fee stays
        // at 0 and no request is made.
        if (TextUtils.isEmpty(startLatitude)) {
            return;
        }
        if (TextUtils.isEmpty(endLatitude)) {
            return;
        }
        if (TextUtils.isEmpty(goodsWeight)) {
            return;
        }
        // Filling in startTime here means that once a quote has been requested, buildCommitRequest
        // always has a non-zero start time to send.
        if (startTime == 0) {
            startTime = DateUtils.parseToMillis(DateUtils.getNowTime(), "yyyy-MM-dd HH:mm");
        }
        // The quote carries the start and end coordinates, the weight and the city, plus the
        // device location stored in SPUtil under "latitude" and "longitude".
        ErrandFeeResq errandFeeResq = new ErrandFeeResq();
        errandFeeResq.setCityCode(cityCode);
        errandFeeResq.setToken(ImApplication.getToken());
        errandFeeResq.setIntegrateCrm("1");
        errandFeeResq.setBeginLongitude(startLongitude);
        errandFeeResq.setBeginLatitude(startLatitude);
        errandFeeResq.setBusinesType("2");
        errandFeeResq.setEndLatitude(endLatitude);
        errandFeeResq.setEndLongitude(endLongitude);
        errandFeeResq.setGoodsWeight(goodsWeight);
        errandFeeResq.setLineLongTime("-1");
        errandFeeResq.setLatitude(SPUtil.getInstance().getString("latitude"));
        errandFeeResq.setLongitude(SPUtil.getInstance().getString("longitude"));
        Gson gson = new Gson();
        String s = gson.toJson(errandFeeResq);
        // The request is serialized to JSON and passed through RequestSigner.sign with the code
        // "22"; the same code goes to the presenter, and the result arrives later in
        // onErrandFeeLoaded.
        String sign = RequestSigner.sign(s, "22");
        ((RunLegPresenter) mPresenter).getErrandFee(sign, "22");
    }


    @Override
    public void onErrandFeeLoaded(ErrandFeeBean errandFeeBean) {
        // Stores the quoted fee and the order number from the same reply; buildCommitRequest later
        // sends both, so they describe the same quote.
        errandFee = errandFeeBean.getErrandFees();
        tvRunMoney.setText("跑腿费：" + errandFeeBean.getErrandFees());
        orderNo = errandFeeBean.getOrderNo();
        // A zero quote is recorded in zeroFee, but errandFee stays 0, so buildCommitRequest still
        // rejects the order.
        if (errandFee == 0) {
            zeroFee = true;
        }
        feeRequesting = false;
    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void onRunLegLoaded(RunLegBean runLegBean) {

    }

    private Boolean zeroFee = false;

    /**
     * 校验输入并生成跑腿订单提交参数，校验不通过时返回 null
     */
    public CommitRunOrderResq buildCommitRequest() {
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // toast at a time: start, end, goods, message, then fee.
        if (TextUtils.isEmpty(startLatitude)) {
            ToastUtils.show(ImApplication.getContext(), "请填写取物地址");
            return null;
        }
        if (TextUtils.isEmpty(endLatitude)) {
            ToastUtils.show(ImApplication.getContext(), "请填写送达地址");
            return null;
        }
        if (TextUtils.isEmpty(goodsWeight)) {
            ToastUtils.show(ImApplication.getContext(), "请填写物品类型和重量");
            return null;
        }
        if (TextUtils.isEmpty(etLeaveMessage.getText().toString().trim())) {
            ToastUtils.show(ImApplication.getContext(), "请填写物品备注信息");
            return null;
        }
        // A value of 0 or less means no quote has arrived since the last input change, because
        // requestErrandFee resets it to 0.
        if (errandFee <= 0) {
            ToastUtils.show(ImApplication.getContext(), "请先获取跑腿费");
            return null;
        }
        CommitRunOrderResq runOrderResq = new CommitRunOrderResq();
        runOrderResq.setToken(ImApplication.getToken());
        runOrderResq.setIntegrateCrm("1");
        runOrderResq.setCityCode(cityCode);
        runOrderResq.setOrderType("2");
        // orderNo comes from the last fee reply, which this check ensures matches the current
        // inputs.
        runOrderResq.setOrderNo(orderNo);
        // The double is turned into a string by concatenation, so 12.5 is sent as "12.5" and 12.0
        // as "12.0".
        runOrderResq.setPayMoney(errandFee + "");
        runOrderResq.setPreferentPrice("-1");
        runOrderResq.setVoucherReduce("-1");
        runOrderResq.setVoucherId("-1");
        runOrderResq.setBeginLongitude(startLongitude);
        runOrderResq.setBeginLatitude(startLatitude);
        runOrderResq.setBeginAddress(startAddress);
        runOrderResq.setBeginPhone(startUserPhone);
        runOrderResq.setBeginName(startUserName);
        runOrderResq.setEndLongitude(endLongitude);
        runOrderResq.setEndLatitude(endLatitude);
        runOrderResq.setEndAddress(endAddress);
        runOrderResq.setEndName(endUserName);
        runOrderResq.setEndPhone(endUserPhone);
        runOrderResq.setGoodsType(goodsType);
        runOrderResq.setGoodsName(goodsName);
        runOrderResq.setGoodsWeight(goodsWeight);
        runOrderResq.setGoodsEstimatePrice("-1");
        runOrderResq.setLineUpType("-1");
        runOrderResq.setLineLongTime("-1");
        // Sent as the epoch milliseconds of the chosen or defaulted minute, written as a decimal
        // string.
        runOrderResq.setStartTime(startTime + "");
        // The message is trimmed the same way as in the emptiness check above, so leading and
        // trailing spaces are never sent.
        runOrderResq.setLeaveMessage(etLeaveMessage.getText().toString().trim());
        runOrderResq.setSourceType("1");
        runOrderResq.setSendTime("-1");
        runOrderResq.setApplet("-1");
        runOrderResq.setCode("-1");
        runOrderResq.setLatitude(SPUtil.getInstance().getString("latitude"));
        runOrderResq.setLongitude(SPUtil.getInstance().getString("longitude"));

        return runOrderResq;
    }


    @Override
    public void onAddressListLoaded(List<AddressEntity.MemberAddressListBean> memberAddressListBeanList) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onError(String errorMsg, int errCode) {

    }
}
