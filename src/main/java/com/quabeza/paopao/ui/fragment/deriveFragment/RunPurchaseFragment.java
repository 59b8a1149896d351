/*
 * Builds the purchase-errand form: a consignee address, either a chosen buy address or nearby-buy
 * mode, an item note, an estimated goods price and a server-quoted errand fee. initData loads the
 * default consignee from the address list and reads the saved city code. Mode taps, address
 * pickers returning through onActivityResult, and the fee label each call requestErrandFee, and
 * its reply in onErrandFeeLoaded stores the fee and order number. buildCommitOrder validates this
 * shared state and turns it into a CommitRunOrderResq. Whether an address was chosen is read back
 * from label text, so labels and fields must change together.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.ErrandFeeBean;
import com.quabeza.paopao.entity.RunLegBean;
import com.quabeza.paopao.listener.SelectDialogListener;
import com.quabeza.paopao.mvp.contract.RunLegContract;
import com.quabeza.paopao.mvp.presenter.RunLegPresenter;
import com.quabeza.paopao.bean.request.AddressReqs;
import com.quabeza.paopao.request.CommitRunOrderResq;
import com.quabeza.paopao.request.ErrandFeeResq;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.DialogUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.CustomTextWatcher;

import java.util.List;

/**
 * 跑腿 -- 代购
 */
public class RunPurchaseFragment extends BaseLazyFragment implements RunLegContract.View2 {
    @BindView(R.id.tv_Consignee_user)
    TextView tvConsigneeUser;
    @BindView(R.id.tv_Consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.ll_Consignee_address)
    LinearLayout llConsigneeAddress;
    @BindView(R.id.cb_Nearby_buy)
    CheckBox cbNearbyBuy;
    @BindView(R.id.cb_Appoint_address)
    CheckBox cbAppointAddress;
    @BindView(R.id.ll_Appoint_address)
    LinearLayout llAppointAddress;
    @BindView(R.id.tv_Appoint_address)
    TextView tvAppointAddress;
    @BindView(R.id.tv_pur_weight)
    TextView tvPurWeight;
    @BindView(R.id.tv_Estimate_money)
    TextView tvEstimateMoney;
    @BindView(R.id.et_leaveMessage)
    EditText etLeaveMessage;
    @BindView(R.id.tv_et_num)
    TextView tvEtNum;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_run_money)
    TextView tvRunMoney;
    @BindView(R.id.tv_run_agreement)
    TextView tvRunAgreement;
    @BindView(R.id.tv_price_rule)
    TextView tvPriceRule;
    Unbinder unbinder;
    private String addressMode = "0";    //    地址模式      0指定地址    1 附近代购
    /**
     * 默认预估价格
     */
    private String estimatePrice = "0";
    /**
     * Request codes that let onActivityResult tell the buy-address picker reply from the consignee
     * picker reply; they must stay distinct.
     */
    private int appointAddressRequestCode = 10;
    private int consigneeAddressRequestCode = 11;
    /**
     * Begin coordinates stay "0.0" until a buy address is picked, and nearby mode resets them to
     * "0.0"; buildCommitOrder treats a "0.0" latitude in appointed mode as no buy address.
     */
    private String beginLatitude = "0.0";
    private String beginLongitude = "0.0";
    /**
     * endAddress is initialized before consigneeName, consigneePhone and beginAddress, so those
     * also start as "-1", the same value the order body uses for its unset fields.
     */
    private String endAddress = "-1";
    private String endLatitude = "0.0";
    private String endLongitude = "0.0";
    private String consigneeName = endAddress;
    private String consigneePhone = endAddress;
    /**
     * Starts from the saved "cityCode" preference in initData and is then overwritten by whichever
     * picker returned last.
     */
    private String cityCode;
    private boolean priceRequested = false;
    private Boolean priceFetched = false;
    private String beginAddress = endAddress;
    /**
     * Shared by every navigation branch in onViewClicked; each branch replaces it before use.
     */
    private Intent intent;
    /**
     * Set in initView to the fragment whose view was built most recently, and cleared when that
     * fragment's view is destroyed.
     */
    public static RunPurchaseFragment instance;
    /**
     * 预估费
     */
    private double errandFee;

    /**
     * 跑腿订单编码
     */
    private String orderNo;
    /**
     * 跑腿协议
     */
    private String agreement;

    /**
     * 价格规则
     */
    private String priceRule;

    @Override
    protected int getContentViewId() {
        return R.layout.run_purchase;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        instance = this;
    }

    @Override
    protected void initData() {
        // If no RunLegBean is cached, agreement and priceRule stay null and the weight hint is not
        // set here.
        RunLegBean bean = ImApplication.getRunLegBean();
        if (bean != null) {
            agreement = bean.getAgreement();
            priceRule = bean.getPriceRule();
            String weight = bean.getBuy().getWeight();
            tvPurWeight.setText("代购商品重量不得超过" + weight + "KG");
        }
        // Without a token only a toast is shown, and the default consignee is not fetched.
        if (!TextUtils.isEmpty(ImApplication.getToken())) {
            requestConsigneeAddress();
        } else {
            ToastUtils.showToast(getActivity(), "登录过期，请重新登录");
        }
        // Read after the address request is sent; the address reply does not change cityCode, only
        // the pickers do.
        cityCode = SPUtil.getInstance().getString("cityCode");

    }

    /**
     * 获取收货人地址
     */
    private void requestConsigneeAddress() {
        AddressReqs addressReqs = new AddressReqs();
        addressReqs.setToken(ImApplication.getToken());
        addressReqs.setIntegrateCrm("1");
        String request = new Gson().toJson(addressReqs);
        // The address JSON is signed, and only the signature and the "22" value reach the
        // presenter; the reply arrives in onAddressListLoaded.
        String sign = RequestSigner.sign(request, "22");
        ((RunLegPresenter) mPresenter).getAddressList(sign, "22");
    }

    @Override
    protected void initListener() {
        //监听编辑框输入
        etLeaveMessage.addTextChangedListener(new CustomTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The counter shows the current length over 150, e.g. 12 typed characters give
                // "12/150"; here the 150 is only displayed.
                tvEtNum.setText(s.toString().length() + "/150");
            }
        });
    }

    protected RunLegPresenter createPresenter() {
        return new RunLegPresenter(this);
    }

    @OnClick({R.id.cb_Nearby_buy, R.id.cb_Appoint_address, R.id.ll_Consignee_address, R.id.ll_Appoint_address, R.id.tv_Estimate_money, R.id.tv_run_agreement, R.id.tv_price_rule, R.id.tv_run_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_Nearby_buy:// 附近代购
                cbAppointAddress.setBackgroundResource(R.drawable.bg_edit_text_line);
                cbNearbyBuy.setBackgroundResource(R.drawable.bg_edit_feed);
                cbAppointAddress.setTextColor(0xff6D6B6B);
                cbNearbyBuy.setTextColor(0xffFF3333);
                addressMode = "1";
                tvAppointAddress.setText("无需填写地址");
                // Clearing the begin coordinates means that switching back to appointed mode needs
                // a fresh buy-address pick before the buildCommitOrder checks pass.
                beginLatitude = "0.0";
                beginLongitude = "0.0";
                requestErrandFee();
                break;
            case R.id.cb_Appoint_address:// 指定地址
                cbAppointAddress.setBackgroundResource(R.drawable.bg_edit_feed);
                cbNearbyBuy.setBackgroundResource(R.drawable.bg_edit_text_line);
                addressMode = "0";
                tvAppointAddress.setText("填写购买地址");
                cbNearbyBuy.setTextColor(0xff6D6B6B);
                cbAppointAddress.setTextColor(0xffFF3333);
                // The buy label was just reset to its prompt, so in appointed mode this call only
                // zeroes the fee and returns until a buy address is picked again.
                requestErrandFee();
                break;
            case R.id.ll_Consignee_address:// 选择收货人地址
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    intent = new Intent(getActivity(), MyAddressActivity.class);
                    startActivityForResult(intent, consigneeAddressRequestCode);
                } else {
                    ToastUtils.showToast(getActivity(), "登录过期，请重新登录");
                }
                break;
            case R.id.ll_Appoint_address:// 选择指定地址
                // In nearby mode, taps on the buy-address row are ignored.
                if ("0".equals(addressMode)) {
                    intent = new Intent(getActivity(), SelectAddressActivity.class);
                    startActivityForResult(intent, appointAddressRequestCode);
                }
                break;
            case R.id.tv_Estimate_money:// 填写预估金额
                DialogUtils.showSelectDialog(getActivity(), new SelectDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String result) {
                        dialog.dismiss();
                        hideKeyboard();
                        estimatePrice = result;
                        // An empty result or "-1" falls back to "0", so the label shows 0 and the
                        // order body never carries an empty estimate.
                        if (!TextUtils.isEmpty(estimatePrice) && !"-1".equals(estimatePrice)) {
                            tvEstimateMoney.setText("预估价：" + estimatePrice + "元");
                        } else {
                            estimatePrice = "0";
                            tvEstimateMoney.setText("预估价：" + estimatePrice + "元");
                        }
                    }
                });
                break;
            case R.id.tv_run_agreement://跑腿协议
                intent = new Intent(getActivity(), WebActivity.class);
                // agreement and priceRule come from the cached RunLegBean read in initData.
                intent.putExtra("webUrl", agreement);
                intent.putExtra("title", "跑腿服务协议");
                startActivity(intent);
                break;
            case R.id.tv_price_rule://跑腿计费规则
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("webUrl", priceRule);
                intent.putExtra("title", "价格规则");
                startActivity(intent);
                break;
            case R.id.tv_run_money://获取跑腿费
                // Lets the user ask for a new quote, which is useful after a blocked or failed
                // one.
                requestErrandFee();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; each handled branch stores the picked values and then
        // asks for a new fee quote.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == appointAddressRequestCode) {
                if (data.getExtras() != null) {
                    beginLatitude = data.getStringExtra("latitude");
                    beginLongitude = data.getStringExtra("longitude");
                    data.getStringExtra("adName");
                    String address = data.getStringExtra("address");
                    String title = data.getStringExtra("title");
                    // The picker's city code replaces the saved one, so the quote and the order
                    // use the city of the most recent pick.
                    cityCode = data.getStringExtra("cityCode");
                    // The stored buy address joins address and title with no separator, e.g. "X
                    // Road" and "Shop" give "X RoadShop", while the label shows only the title.
                    beginAddress = address + title;
                    tvAppointAddress.setText(title);
                    requestErrandFee();
                }


            } else if (requestCode == consigneeAddressRequestCode) {
                if (data.getExtras() != null) {
                    data.getStringExtra("id");
                    // These values replace the default consignee loaded in onAddressListLoaded.
                    endAddress = data.getStringExtra("address");
                    consigneeName = data.getStringExtra("userName");
                    consigneePhone = data.getStringExtra("userPhone");
                    data.getStringExtra("location");
                    data.getStringExtra("doorplate");
                    endLatitude = data.getStringExtra("latitude");
                    endLongitude = data.getStringExtra("longitude");
                    cityCode = data.getStringExtra("cityCode");
                    tvConsigneeAddress.setText(endAddress);
                    tvConsigneeUser.setText(consigneeName + " " + consigneePhone);
                    requestErrandFee();
                }

            }

        }
    }

    /**
     * 获取跑腿费
     */
    private void requestErrandFee() {
        // Zeroing first means errandFee stays 0 while a quote is blocked or still in flight, so
        // buildCommitOrder refuses to build until onErrandFeeLoaded stores a new fee.
        errandFee = 0;
        // errandFee is a double, so the label shows 0.0 here.
        tvRunMoney.setText("跑腿费:" + errandFee);
        // Appointed mode needs both addresses chosen, while nearby mode needs only the consignee;
        // both checks compare the trimmed label text with the prompt.
        if ("0".equals(addressMode)) {
            if ("点击选择收货地址".equals(tvConsigneeAddress.getText().toString().trim())) {
                return;
            } else if ("填写购买地址".equals(tvAppointAddress.getText().toString().trim())) {
                return;
            }
        } else if ("1".equals(addressMode)) {
            if ("点击选择收货地址".equals(tvConsigneeAddress.getText().toString().trim())) {
                return;
            }
        }
        ErrandFeeResq errandFeeResq = new ErrandFeeResq();
        errandFeeResq.setCityCode(cityCode);
        errandFeeResq.setToken(ImApplication.getToken());
        errandFeeResq.setIntegrateCrm("1");
        // Nearby mode always sends 0.0 begin coordinates, whatever beginLatitude holds.
        if ("0".equals(addressMode)) {
            errandFeeResq.setBeginLatitude(beginLatitude);
            errandFeeResq.setBeginLongitude(beginLongitude);
        } else if ("1".equals(addressMode)) {
            errandFeeResq.setBeginLongitude("0.0");
            errandFeeResq.setBeginLatitude("0.0");
        }
        errandFeeResq.setBusinesType("1");
        errandFeeResq.setEndLatitude(endLatitude);
        errandFeeResq.setEndLongitude(endLongitude);
        errandFeeResq.setGoodsWeight("-1");
        errandFeeResq.setLineLongTime("-1");
        // The device position saved under the "latitude" and "longitude" preferences is sent along
        // with the two route ends.
        errandFeeResq.setLatitude(SPUtil.getInstance().getString("latitude"));
        errandFeeResq.setLongitude(SPUtil.getInstance().getString("longitude"));

        String request = new Gson().toJson(errandFeeResq);
        // Signed the same way as the address request; the reply comes back in onErrandFeeLoaded.
        String sign = RequestSigner.sign(request, "22");
        ((RunLegPresenter) mPresenter).getErrandFee(sign, "22");
    }

    @Override
    public void onRunLegLoaded(RunLegBean responseBody) {

    }

    @Override
    public void onErrandFeeLoaded(ErrandFeeBean data) {
        if (errandFee == 0) {
            priceFetched = true;
        }
        priceRequested = false;
        // The quoted fee and the order number from this reply are what buildCommitOrder later
        // sends as payMoney and orderNo.
        errandFee = data.getErrandFees();
        // For a fee of 12.5 the label reads "跑腿费：12.5元".
        tvRunMoney.setText("跑腿费：" + errandFee + "元");
        orderNo = data.getOrderNo();
    }

    @Override
    public void onOrderCommitted() {

    }

    @Override
    public void onAddressError(String errTiTip, int errCode) {

    }

    @Override
    public void onAddressListLoaded(List<AddressEntity.MemberAddressListBean> data) {
        if (data == null || data.isEmpty() || data.size() < 0)
            return;
        // The first entry becomes the default consignee; this does not ask for a fee quote or
        // change cityCode.
        AddressEntity.MemberAddressListBean bean = data.get(0);
        endAddress = bean.getAddress();
        endLatitude = bean.getLatitude();
        endLongitude = bean.getLongitude();
        consigneeName = bean.getUserName();
        consigneePhone = bean.getUserPhone();
        tvConsigneeAddress.setText(endAddress);
        tvConsigneeUser.setText(consigneeName + " " + consigneePhone);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The checks guard the chain below: with no focused view, getCurrentFocus() returns null
        // and the getWindowToken call would throw.
        if (imm.isActive() && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns null after a toast at the first failed check, in this order: addresses for the mode,
     * a non-empty note, a fee above zero, and in appointed mode a buy latitude other than "0.0";
     * otherwise returns a filled request whose unused fields are "-1". Nothing in this class calls
     * it.
     */
    public CommitRunOrderResq buildCommitOrder() {

        if ("0".equals(addressMode)) {
            if ("点击选择收货地址".equals(tvConsigneeAddress.getText().toString().trim())) {
                ToastUtils.showToast(ImApplication.getContext(), "请选择收货地址");
                return null;
            } else if ("填写购买地址".equals(tvAppointAddress.getText().toString().trim())) {
                ToastUtils.showToast(ImApplication.getContext(), "请填写购买地址");
                return null;
            }
        } else if ("1".equals(addressMode)) {
            if ("点击选择收货地址".equals(tvConsigneeAddress.getText().toString().trim())) {
                ToastUtils.showToast(ImApplication.getContext(), "请选择收货地址");
                return null;
            }
        }
        if (TextUtils.isEmpty(etLeaveMessage.getText().toString().trim())) {
            ToastUtils.showToast(ImApplication.getContext(), "请填写物品备注信息");
            return null;
        }
        // This also refuses a fee of zero returned by the server.
        if (errandFee <= 0) {
            ToastUtils.showToast(ImApplication.getContext(), "请先获取跑腿费");
            return null;
        }
        if ("0".equals(addressMode)) {
            // Initial and nearby-reset coordinates are "0.0", so this rejects an appointed order
            // that has no picked location.
            if ("0.0".equals(beginLatitude)) {
                ToastUtils.showToast(ImApplication.getContext(), "请选择购买地址");
                return null;
            }
        }
        CommitRunOrderResq commitRunOrderResq = new CommitRunOrderResq();
        commitRunOrderResq.setToken(ImApplication.getToken());
        commitRunOrderResq.setIntegrateCrm("1");
        commitRunOrderResq.setCityCode(cityCode);
        commitRunOrderResq.setOrderType("1");
        commitRunOrderResq.setOrderNo(orderNo);
        // payMoney is the double's string form, e.g. 12.5 gives "12.5" and 12 gives "12.0".
        commitRunOrderResq.setPayMoney(errandFee + "");
        commitRunOrderResq.setPreferentPrice("-1");
        commitRunOrderResq.setVoucherReduce("-1");
        commitRunOrderResq.setVoucherId("-1");
        commitRunOrderResq.setBeginLongitude(beginLongitude);
        commitRunOrderResq.setBeginLatitude(beginLatitude);
        commitRunOrderResq.setBeginAddress(beginAddress);
        commitRunOrderResq.setBeginPhone("-1");
        commitRunOrderResq.setBeginName("-1");
        commitRunOrderResq.setEndLongitude(endLongitude);
        commitRunOrderResq.setEndLatitude(endLatitude);
        commitRunOrderResq.setEndAddress(endAddress);
        commitRunOrderResq.setEndName(consigneeName);
        commitRunOrderResq.setEndPhone(consigneePhone);
        commitRunOrderResq.setGoodsType("-1");
        commitRunOrderResq.setGoodsName("-1");
        commitRunOrderResq.setGoodsType("-1");
        commitRunOrderResq.setGoodsWeight("-1");
        // estimatePrice is "0" unless the dialog stored a non-empty value other than "-1".
        commitRunOrderResq.setGoodsEstimatePrice(estimatePrice);
        commitRunOrderResq.setLineUpType("-1");
        commitRunOrderResq.setLineLongTime("-1");
        commitRunOrderResq.setStartTime(DateUtils.getCurrentDate() + "");
        commitRunOrderResq.setLeaveMessage(etLeaveMessage.getText().toString().trim());
        commitRunOrderResq.setSourceType("1");
        commitRunOrderResq.setSendTime("-1");
        commitRunOrderResq.setApplet("-1");
        commitRunOrderResq.setCode("-1");
        commitRunOrderResq.setLatitude(SPUtil.getInstance().getString("latitude"));
        commitRunOrderResq.setLongitude(SPUtil.getInstance().getString("longitude"));
        return commitRunOrderResq;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared reference only if it still points here, so a newer fragment that set
        // instance later keeps its reference.
        if (instance == this) {
            instance = null;
        }
        // After this, ButterKnife has cleared the bound view fields.
        unbinder.unbind();
    }
}
