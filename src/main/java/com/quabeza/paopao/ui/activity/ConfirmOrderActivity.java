/*
 * Order confirmation screen that gathers the order's context from the launching Intent (seller,
 * promotion strings, pickup-or-delivery flag, prices, default times), loads the chosen goods for
 * that seller from the LitePal table and shows a price breakdown. In delivery mode ("0") it loads
 * the member's addresses through AddressPresenter; a default address leads to submitDelivery,
 * whose reply lands in onDeliveryLoaded, which stores the delivery fee and special reductions and
 * calls refreshPriceDisplay. In pickup mode ("1") each change goes straight to
 * refreshPriceDisplay. Address, voucher and remark screens report back through onActivityResult,
 * and the time picker through onDateSet; all of these paths share the price fields, chiefly
 * payableAmount, goodsAmount, voucherReduce and deliveryFee. Submitting first asks the presenter
 * for an order number, and onOrderCreated then checks the address and passes the computed amounts
 * to PayActivity.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.OrderGoodsAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.DeliveryBean;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.VerifySucessBean;
import com.quabeza.paopao.mvp.contract.AddressContract;
import com.quabeza.paopao.mvp.presenter.AddressPresenter;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.PriceCalculator;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.StatusBarUtils;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.bean.request.AddressReqs;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.request.DeliveryResq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 订单提交页
 */
public class ConfirmOrderActivity extends BaseActivity implements OnDateSetListener, AddressContract.AddressCallback {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.title_toolbar)
    AppCompatTextView titleToolbar;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.layout_address_head)
    RelativeLayout layoutAddressHead;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.img_line)
    AppCompatImageView imgLine;
    @BindView(R.id.icon_location)
    AppCompatImageView iconLocation;
    @BindView(R.id.icon_arrow)
    AppCompatImageView iconArrow;
    @BindView(R.id.tv_add_address)
    AppCompatTextView tvAddAddress;
    @BindView(R.id.layout_address)
    ConstraintLayout layoutAddress;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.tv_goods_number)
    AppCompatTextView tvGoodsNumber;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_good_price)
    AppCompatTextView tvGoodPrice;
    @BindView(R.id.ll_box_price)
    LinearLayout llBoxPrice;
    @BindView(R.id.tv_box_price)
    AppCompatTextView tvBoxPrice;
    @BindView(R.id.ll_send_price)
    LinearLayout llSendPrice;
    @BindView(R.id.tv_send_price)
    AppCompatTextView tvSendPrice;
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_send_time)
    AppCompatTextView tvSendTime;
    @BindView(R.id.tv_able_set)
    AppCompatTextView tvAbleSet;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.tv_remark)
    AppCompatTextView tvRemark;
    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.ll_manzeng)
    LinearLayout llManzeng;
    @BindView(R.id.ll_voucher)
    LinearLayout llVoucher;
    @BindView(R.id.tv_manzeng)
    AppCompatTextView tvManzeng;
    @BindView(R.id.layout_voucher)
    LinearLayout layoutVoucher;
    @BindView(R.id.tv_manjian)
    AppCompatTextView tvManjian;
    @BindView(R.id.ll_manjian)
    LinearLayout llManjian;
    @BindView(R.id.ll_teshu_quyu)
    LinearLayout llTeshuQuyu;
    @BindView(R.id.tv_teshu_quyu)
    AppCompatTextView tvTeshuQuyu;
    @BindView(R.id.ll_teshu_time)
    LinearLayout llTeshuTime;
    @BindView(R.id.tv_teshu_time)
    AppCompatTextView tvTeshuTime;
    @BindView(R.id.tv_voucher_price)
    AppCompatTextView tvVoucherPrice;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.layout_submit)
    ConstraintLayout layoutSubmit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.bt_experience)
    Button btExperience;
    @BindView(R.id.bt_Distribution)
    Button btDistribution;
    @BindView(R.id.layout_good)
    LinearLayout layoutGood;
    @BindView(R.id.iv_line)
    AppCompatImageView ivLine;
    @BindView(R.id.tv_copeWithprice)
    AppCompatTextView tv_copeWithprice;
    @BindView(R.id.tv_selAddress)
    TextView tvSelAddress;
    @BindView(R.id.re_selLocation)
    RelativeLayout reSelLocation;
    @BindView(R.id.tv_ziqu_phone)
    EditText tvZiquPhone;
    @BindView(R.id.re_ziqu)
    RelativeLayout reZiqu;
    @BindView(R.id.re_type)
    RelativeLayout reType;
    @BindView(R.id.re_ziqu_phone)
    RelativeLayout reZiquPhone;
    @BindView(R.id.ll_daodian)
    LinearLayout llDaodian;
    @BindView(R.id.tv_daodian_money)
    AppCompatTextView tvDaodianMoney;
    @BindView(R.id.tv_discount_price)
    AppCompatTextView tvDiscountPrice;
    @BindView(R.id.ll_discount_price)
    LinearLayout llDiscountPrice;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy only while it
     * still points at this instance.
     */
    public static ConfirmOrderActivity instance;
    private Intent nextIntent;
    /**
     * Request codes that onActivityResult uses to tell the address and remark results apart; the
     * voucher screen uses the literal code 1 instead.
     */
    private int addressRequestCode = 10;//收货地址代码
    private int remarkRequestCode = 11;//备注代码
    private String cityCode;
    /**
     * Base amount for payableAmount in refreshPriceDisplay, read from the "goodsPrice" extra; the
     * goods row on screen shows activityPrice instead.
     */
    private double goodsPrice = 0;//商品总价
    private Double voucherReduce = 0.0;//优惠券金额
    /**
     * Stays "-1" until the voucher screen returns an id, and is forwarded to PayActivity as
     * useVoucherId either way.
     */
    private String voucherId = "-1";//优惠券ID
    private double boxPriceTotal;//所有商品盒子的费用
    private List<Goods> selectedGoods = new ArrayList<>();//选中的商品
    /**
     * Final amount shown on screen and passed to PayActivity; it is rebuilt by each
     * refreshPriceDisplay call and is set directly to 0.01 when a voucher exceeds goodsAmount.
     */
    private double payableAmount;//支付金额
    /**
     * goodsPrice plus the meal-box total, captured before the delivery fee and all reductions; it
     * caps the voucher, is sent as endPrice to the voucher screen and is the base of payPrice in
     * submitDelivery.
     */
    private double goodsAmount;//商品总价加餐盒费
    private String sendTimeText;
    private long sendTimeMinutes;
    private String orderNo;
    private String latestTime;
    /**
     * Upper bound of the time picker, built in initTimeDisplay from the "latestTime" extra.
     */
    private long latestTimeMillis;
    private String voucherPrice;
    /**
     * Selected voucher position, handed back to the voucher screen so it can show the earlier
     * choice.
     */
    private String voucherPosition;
    private List<VerifySucessBean.VoucherListBean> voucherList;
    private String userName;
    private String recipientPhone;
    private String address;
    private String remarks = "";
    private String longitude;
    private String latitude;
    //特殊区域的差价
    private double regionReduceAmount = 0;
    //特殊时间的差价
    private double timeReduceAmount = 0;
    //配送费
    private double deliveryFee;
    /**
     * Goods list taken from the Intent and forwarded unchanged in each delivery-fee request.
     */
    private List<DeliveryResq.DeliveryList> payGoodsList;
    private String totalGift;
    private String giveIdStr;
    private String ladderIdStr;
    private String totalLadderReduce;
    private String supArrival;
    private String selAddress;
    private String sellerId;
    private String selLatitude;
    private String selLongitude;
    /**
     * Price multiplier for pickup orders, for example 0.9; -1 or 0 is treated as no discount and
     * reset to 0 in refreshPriceDisplay.
     */
    private double arrivalDiscount = 0;
    /**
     * Amount taken off by the pickup multiplier, rounded to two places; it is added into
     * specDiscountReduce for PayActivity.
     */
    private double pickupDiscountAmount=0;
    private double activityPrice = 0;
    private String intentUserPhone;
    /*
    后台当前配送时间加上的分钟数
     */
    private long arrivalTime;
    //预约时间（毫秒）
    private long appointmentTime;
    /**
     * Goods discount that initView only displays; refreshPriceDisplay does not subtract it.
     */
    private double discountReduce=0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns the AddressPresenter from createPresenter, which is what lets every mPresenter cast
     * to AddressPresenter in this class succeed.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Reads all order context from the Intent and preferences and sets which rows are visible;
     * supArrival must be read before initTimeDisplay runs at the end, because that method branches
     * on it.
     */
    @Override
    protected void initView() {
        ConfirmOrderActivity.instance = this;

        // Starting city code from preferences; a loaded or chosen address replaces it before it is
        // sent to the server or to PayActivity.
        cityCode = SPUtil.getInstance().getString("cityCode");
        //设置状态栏
        StatusBarUtils.setStatusBar(this);
        Intent intent = getIntent();
        sellerId = intent.getStringExtra("sellerId");
        //总赠送的标签
        totalGift = intent.getStringExtra("totalGift");
        //满赠ID串
        giveIdStr = intent.getStringExtra("giveIdStr");
        //满减ID串
        ladderIdStr = intent.getStringExtra("ladderIdStr");
        //累计满减金额
        totalLadderReduce = intent.getStringExtra("totalLadderReduce");
        //优惠券
        voucherList = (List<VerifySucessBean.VoucherListBean>) intent.getSerializableExtra("voucherList");
        //支付商品集合
        payGoodsList = (List<DeliveryResq.DeliveryList>) intent.getSerializableExtra("payGoodsList");
        // Saved device coordinates act as the starting send location until an address supplies its
        // own latitude and longitude.
        longitude = SPUtil.getInstance().getString("longitude");
        latitude = SPUtil.getInstance().getString("latitude");
        //自提标识："1"自取，"0"配送
        supArrival = intent.getStringExtra("SupArrival");
        selAddress = intent.getStringExtra("selAddress");
        selLatitude = intent.getStringExtra("selLatitude");
        selLongitude = intent.getStringExtra("selLongitude");
        intentUserPhone = intent.getStringExtra("userPhone");
        goodsPrice = intent.getDoubleExtra("goodsPrice", 0);
        String shopName = intent.getStringExtra("shopName");
        tvShopName.setText(shopName);

        //自取折扣
        arrivalDiscount = intent.getDoubleExtra("arrivalDiscount", 0);
        //商品优惠金额
        discountReduce = intent.getDoubleExtra("discountReduce", 0);

        // The "activiPrice" key must match the key the sending screen uses, or this falls back to
        // 0 and the bar shows 0.0.
        activityPrice = intent.getDoubleExtra("activiPrice", 0);
        tv_copeWithprice.setText("合计：¥ "+ activityPrice);
        if (TextUtils.isEmpty(totalGift) || "-1".equals(totalGift)) {
            llManzeng.setVisibility(View.GONE);
        } else {
            tvManzeng.setText(totalGift);
        }

        // The checks short-circuit, so Double.valueOf is reached only for a non-empty value other
        // than "-1"; for example "5" shows "-5", while "0" hides the row.
        if (TextUtils.isEmpty(totalLadderReduce) || "-1".equals(totalLadderReduce) || Double.valueOf(totalLadderReduce) <= 0) {
            llManjian.setVisibility(View.GONE);
        } else {
            tvManjian.setText("-" + totalLadderReduce);
        }

        // Pickup hides the fee and delivery-address rows and shows the shop-address block,
        // prefilled with the shop address and the phone from the Intent; delivery shows the fee
        // row and the address layout. Any other flag value leaves the layout defaults in place.
        if ("1".equals(supArrival)) {
            llSendPrice.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.GONE);
            iconArrow.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            reZiqu.setVisibility(View.VISIBLE);
            tvSelAddress.setText(selAddress);
            tvZiquPhone.setText(intentUserPhone);
        } else if ("0".equals(supArrival)) {
            llSendPrice.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.VISIBLE);
        }
        if (discountReduce>0){
            llDiscountPrice.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText("-"+discountReduce);
        }else {
            llDiscountPrice.setVisibility(View.GONE);
        }
        //初始化送达时间
        initTimeDisplay();
    }

    @Override
    protected void initData() {
        // Queries every locally stored Goods row for this seller and keeps only those with
        // isChoose equal to 1.
        List<Goods> goodsList = DataSupport.select("*").where("sellerId = ?", sellerId).find(Goods.class);

        // Clearing first keeps a repeated initData call from adding the same goods twice.
        if (selectedGoods.size() > 0) selectedGoods.clear();
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getIsChoose() == 1) {
                selectedGoods.add(goodsList.get(i));
            }
        }
        // Adds up quantities rather than counting rows, so two rows with quantities 2 and 3 show
        // "共5件商品".
        int goodsNumber = 0;
        for (int i = 0; i < selectedGoods.size(); i++) {
            goodsNumber += selectedGoods.get(i).getGoodsNum();
        }
        tvGoodsNumber.setText("共" + goodsNumber + "件商品");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvGoods.setLayoutManager(manager);
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(R.layout.order_goods_item, selectedGoods, this);
        rvGoods.setAdapter(adapter);
        // First price pass, run while deliveryFee and the special reductions are still 0; the
        // server reply refreshes it later in delivery mode.
        refreshPriceDisplay();
        // Only delivery mode needs the member's address list, because pickup uses the shop address
        // from the Intent.
        if ("0".equals(supArrival)) {
            requestAddressList();
        }
    }

    //请求收货地址列表
    private void requestAddressList() {
        // Builds an AddressReqs with the session token, serializes it with Gson and signs it
        // through RequestSigner with "22"; the list comes back through onAddressListLoaded.
        String token = ImApplication.getToken();
        AddressReqs addressReqs = new AddressReqs();
        addressReqs.setIntegrateCrm("1");
        addressReqs.setToken(token);
        String data = new Gson().toJson(addressReqs);
        ((AddressPresenter) mPresenter).getAddressList(RequestSigner.sign(data,"22"),"22");
    }

    //累计满减金额，空或"-1"视为0
    private double ladderReduceValue() {
        // Turns the ladder-reduction string into a number, for example "-1" or an empty value
        // gives 0 and "3.5" gives 3.5.
        if (TextUtils.isEmpty(totalLadderReduce) || "-1".equals(totalLadderReduce)) return 0;
        return Double.valueOf(totalLadderReduce);
    }

    //刷新实时价格
    private void refreshPriceDisplay() {
        // Reset so each call rebuilds the box total from the current goods instead of adding onto
        // the previous result.
        boxPriceTotal = 0;
        for (int i = 0, len = selectedGoods.size(); i < len; i++) {
            //获取一种商品餐盒的总费用
            double goodBoxPrice = Double.valueOf(selectedGoods.get(i).getMealBoxPrice());
            int goodsNumber = selectedGoods.get(i).getGoodsNum();
            double price = PriceCalculator.multiply(goodBoxPrice , goodsNumber);
            double boxNumber=Double.valueOf(selectedGoods.get(i).getMealBoxNum());
            double priceTotal=PriceCalculator.multiply( price,  boxNumber);

            //指定精度（所有商品的餐盒费用相加）
            boxPriceTotal = PriceCalculator.add(boxPriceTotal , priceTotal);
        }
        // The fee label is written before the pickup branch below zeroes deliveryFee; in pickup
        // mode that row is hidden.
        tvSendPrice.setText("¥ "+deliveryFee);

        tvGoodPrice.setText( "¥ "+activityPrice);
        tvBoxPrice.setText("¥ "+ boxPriceTotal);
        if("1".equals(supArrival)){
            deliveryFee=0;
            llSendPrice.setVisibility(View.GONE);
        }

        // Payable amount is goodsPrice + boxes + fee − ladder reduction, then minus the special
        // region and time reductions in delivery mode or times arrivalDiscount in pickup mode, and
        // finally minus the voucher. Example: 50 + 2 + 5 − 10 = 47, a region reduction of 1 gives
        // 46, and a voucher of 5 gives 41.
        payableAmount =PriceCalculator.add(goodsPrice,boxPriceTotal);
        // goodsAmount is taken here, before the fee and any reductions are applied.
        goodsAmount=payableAmount;
        payableAmount = PriceCalculator.add( payableAmount , deliveryFee);
        payableAmount=PriceCalculator.subtract(payableAmount , ladderReduceValue());
        if("0".equals(supArrival)){
            // Zero or negative reductions are hidden and reset to 0, so the specDiscountReduce sum
            // in onOrderCreated only ever adds positive values.
            if(regionReduceAmount>0){
                payableAmount=PriceCalculator.subtract(payableAmount, regionReduceAmount);
                llTeshuQuyu.setVisibility(View.VISIBLE);
                tvTeshuQuyu.setText("- "+regionReduceAmount);
            }else {
                llTeshuQuyu.setVisibility(View.GONE);
                regionReduceAmount=0;
            }
            if (timeReduceAmount>0){
                payableAmount=PriceCalculator.subtract(payableAmount,timeReduceAmount);
                llTeshuTime.setVisibility(View.VISIBLE);
                tvTeshuTime.setText("- "+timeReduceAmount);
            }else {
                llTeshuTime.setVisibility(View.GONE);
                timeReduceAmount=0;
            }
            llDaodian.setVisibility(View.GONE);
        }else if("1".equals(supArrival)){
            // Pickup example with fee 0: 50 + 2 − 10 = 42; a multiplier of 0.9 gives a discount of
            // 42 × 0.1 = 4.2 and a payable of 37.8, and a voucher of 5 then leaves 32.8.
            if (arrivalDiscount==-1||arrivalDiscount==0){
                llDaodian.setVisibility(View.GONE);
                arrivalDiscount=0;
            }else {
                llDaodian.setVisibility(View.VISIBLE);
                double discount =  PriceCalculator.subtract(1.0 , arrivalDiscount);
                pickupDiscountAmount = PriceCalculator.multiplyRounded( payableAmount , discount,2);
                tvDaodianMoney.setText("- "+ pickupDiscountAmount);

                // The multiplier applies after the ladder reduction but before the voucher, so the
                // voucher amount is never scaled.
                payableAmount = PriceCalculator.multiplyRounded( payableAmount , arrivalDiscount,2);
            }
            llTeshuTime.setVisibility(View.GONE);
            llTeshuQuyu.setVisibility(View.GONE);
        }

        // The voucher comes off last in both modes, and voucherReduce is 0 when no voucher is
        // chosen.
        payableAmount = PriceCalculator.subtract( payableAmount , voucherReduce);
        tvPrice.setText("应付金额：¥ "+payableAmount+"元");
    }

    /**
     * Asks the server for the delivery fee and special reductions for the current address, time
     * and goods; the reply arrives in onDeliveryLoaded. It reads goodsAmount, so
     * refreshPriceDisplay must already have run, as it does in initData.
     */
    public void submitDelivery(){
        DeliveryResq deliveryResq=new DeliveryResq();
        deliveryResq.setToken(ImApplication.getToken());
        deliveryResq.setIntegrateCrm("1");
        deliveryResq.setCityCode(cityCode);
        if(appointmentTime>0){
            deliveryResq.setAppointmentTime(appointmentTime+"");
        }else {
            deliveryResq.setAppointmentTime(appointmentTime+"");
        }
        deliveryResq.setPayAddress(address);
        // payPrice is goodsAmount minus the ladder reduction and the voucher, leaving out the fee
        // and special reductions; for example 52 − 10 − 5 gives "37.0".
        String payPrice=PriceCalculator.subtract(PriceCalculator.subtract(goodsAmount, ladderReduceValue()), voucherReduce)+"";
        deliveryResq.setPayPrice(payPrice);
        deliveryResq.setSellerId(sellerId);
        deliveryResq.setSendlatitude(latitude);
        deliveryResq.setSendlongitude(longitude);
        deliveryResq.setType("1");
        deliveryResq.setVoucherReduce(voucherReduce+"");
        deliveryResq.setPayGoodsList(payGoodsList);
        String data = new Gson().toJson(deliveryResq);
        String content = RequestSigner.sign(data,"22");
        ((AddressPresenter) mPresenter).getDeliveryFee(content,"22");
    }

    /**
     * Only RESULT_OK results are handled; cancelled address, voucher or remark screens leave every
     * field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == addressRequestCode) {
                // An OK result without extras reloads the address list and falls back to the
                // default address; with extras, the chosen address replaces the recipient,
                // coordinates and city code.
                if (data.getExtras() == null) {
                    requestAddressList();
                } else {
                    data.getStringExtra("id");
                    userName = data.getStringExtra("userName");
                    address = data.getStringExtra("address");
                    recipientPhone = data.getStringExtra("userPhone");
                    data.getStringExtra("location");
                    data.getStringExtra("doorplate");
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    cityCode = data.getStringExtra("cityCode");
                    layoutAddress.setVisibility(View.VISIBLE);
                    tvAddAddress.setVisibility(View.GONE);
                    iconArrow.setVisibility(View.GONE);
                    tvName.setText(userName);
                    tvPhone.setText(recipientPhone);
                    tvAddress.setText(address);
                    // A new address changes the delivery quote, so delivery mode asks the server
                    // again, while pickup only recomputes locally.
                    if ("0".equals(supArrival)){
                        submitDelivery();
                    }else if("1".equals(supArrival)){
                        refreshPriceDisplay();
                    }

                }
            }
            if (requestCode == 1) {
                voucherId = data.getStringExtra("voucherId");
                voucherPrice = data.getStringExtra("voucherPrice");
                voucherPosition = data.getStringExtra("position");
                // An empty, "-1" or non-positive voucher price removes the voucher and resets
                // voucherReduce to 0 before prices are recalculated.
                if (TextUtils.isEmpty(voucherPrice) || "-1".equals(voucherPrice) || Double.valueOf(voucherPrice) <= 0) {
                    llVoucher.setVisibility(View.GONE);
                    tvVoucher.setText("优惠券");
                    tvVoucherPrice.setText("");
                    voucherReduce = 0.0;
                } else {
                    voucherReduce = Double.parseDouble(voucherPrice);
                    llVoucher.setVisibility(View.VISIBLE);
                    tvVoucherPrice.setText("- " + voucherPrice);
                    // A voucher larger than goodsAmount sets the payable to 0.01 and returns
                    // without recalculating; for example goodsAmount 20 with a voucher of 30 shows
                    // 0.01.
                    if (voucherReduce > goodsAmount) {
                        payableAmount=0.01;
                        tvPrice.setText("应付金额：¥ "+payableAmount+"元");
                        tvVoucher.setText("优惠券：已使用" + voucherPrice + "元优惠券");
                        return;
                    } else {
                        tvVoucher.setText("优惠券：已使用" + voucherPrice + "元优惠券");
                    }
                }

               // Otherwise delivery mode asks for a new quote and pickup recomputes, and both
               // paths end in refreshPriceDisplay, which subtracts voucherReduce.
               if ("0".equals(supArrival)){
                   submitDelivery();
               }else if("1".equals(supArrival)){
                   refreshPriceDisplay();
               }

            }
            // An empty remark is stored but leaves the remark label unchanged.
            if (requestCode == remarkRequestCode) {
                remarks = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(remarks)) tvRemark.setText("备注：" + remarks);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @OnClick({2131296581, 2131297275, 2131297034, 2131296642, 2131296672, 2131296667, 2131296665, 2131296674,
            2131297142, 2131296344, 2131296348, 2131296855, 2131297321})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id against the R.id constants; the address layout and
        // the add-address text both open the same address screen with the same request code.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.layout_address:
                //收货地址
                nextIntent = new Intent(this, MyAddressActivity.class);
                nextIntent.setFlags(0x0A01);
                startActivityForResult(nextIntent, addressRequestCode);
                break;
            case R.id.tv_add_address:
                //添加地址
                nextIntent = new Intent(this, MyAddressActivity.class);
                nextIntent.setFlags(0x0A01);
                startActivityForResult(nextIntent, addressRequestCode);
                break;
            case R.id.tv_goods_number:
                //去往商品清单
                nextIntent = new Intent(this, GoodsInventoryActivity.class);
                nextIntent.putExtra("sellerId",sellerId);
                startActivity(nextIntent);
                break;
            // The voucher screen gets the voucher list, the previous position, the "Confirm"
            // source tag and goodsAmount as endPrice, and its result comes back under request code
            // 1.
            case R.id.layout_voucher:
                //优惠券选择，合计传参
                nextIntent = new Intent(this, ConVoucherActivity.class);
                nextIntent.putExtra("voucherList", (Serializable) voucherList);
                nextIntent.putExtra("voucherPosition", voucherPosition);
                nextIntent.putExtra("from", "Confirm");
                nextIntent.putExtra("endPrice", goodsAmount);
                startActivityForResult(nextIntent, 1);
                break;
            case R.id.layout_remark:
                nextIntent = new Intent(this, RemarkActivity.class);
                startActivityForResult(nextIntent, remarkRequestCode);
                break;
            // Submitting only requests an order number; the address check and the move to payment
            // happen in onOrderCreated.
            case R.id.tv_submit:
                ((AddressPresenter) mPresenter).getOrderNumber("", "22");
                break;
            case R.id.layout_time:
                //设置送达时间
                showTimePicker();
                break;
            case R.id.re_selLocation:
                Intent selIntent = new Intent(this, ShopAddressMapActivity.class);
                selIntent.putExtra("selLatitude", selLatitude);
                selIntent.putExtra("selLongitude", selLongitude);
                startActivity(selIntent);
                break;
            // Tapping the pickup phone field makes it focusable, so the user can edit the
            // prefilled number.
            case R.id.tv_ziqu_phone:
                tvZiquPhone.setFocusable(true);
                tvZiquPhone.setFocusableInTouchMode(true);
                break;
            default:
                break;
        }
    }

    /**
     * 根据商家配送还是自提动态显示送达或者自提时间
     */
    private void initTimeDisplay() {
        // The default time is now plus a number of minutes taken from the Intent ("sendTime" for
        // delivery, "arrivalTime" for pickup), so that extra must be present and numeric for
        // Long.parseLong. For example 30 minutes adds 1,800,000 ms, and substring(11) keeps only
        // the time after the 11-character date prefix.
        if ("0".equals(supArrival)) {
            //默认配送时间
            sendTimeMinutes = Long.parseLong(getIntent().getStringExtra("sendTime"));
            long timeMillis = sendTimeMinutes * 60 * 1000;
            appointmentTime = DateUtils.dateToMillis(DateUtils.getNowTime(), "yyyy-MM-dd HH:mmss") + timeMillis;
            sendTimeText = DateUtils.millisToDate(appointmentTime).substring(11);
            tvSendTime.setText(sendTimeText);
        } else if ("1".equals(supArrival)) {
            //自取默认到店时间
            arrivalTime = Long.parseLong(getIntent().getStringExtra("arrivalTime"));
            long timeMillis = arrivalTime * 60 * 1000;
            appointmentTime = DateUtils.dateToMillis(DateUtils.getNowTime(), "yyyy-MM-dd HH:mmss") + timeMillis;
            sendTimeText = DateUtils.millisToDate(appointmentTime).substring(11);
            tvSendTime.setText(sendTimeText);
            tvDate.setText("自取时间：预计");
            tvAbleSet.setText("(可设置到店时间)");
        }
        // latestTime is joined to the first 11 characters of the current date string and parsed as
        // "yyyy-MM-dd HH:mm", so a latestTime of 22:00 gives today at 22:00 as the picker's upper
        // bound.
        latestTime = getIntent().getStringExtra("latestTime");
        latestTimeMillis = DateUtils.dateToMillis(DateUtils.getNowDate().substring(0, 11) + latestTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * Opens an hour-and-minute picker bounded by appointmentTime below and latestTimeMillis above.
     * Because onDateSet overwrites appointmentTime, a later opening cannot go earlier than the
     * last picked time.
     */
    private void showTimePicker() {
        /**
         * 时间选择器
         */
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setCyclic(false)
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setMinMillseconds(appointmentTime)
                .setMaxMillseconds(latestTimeMillis)
                .setWheelItemTextSize(16)
                .setThemeColor(Color.parseColor("#FF3333"))
                .setTitleStringId("选择开始时间");
        TimePickerDialog timePickerDialog = builder.build();
        timePickerDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Stores the picked time in milliseconds and shows only its time part. Delivery mode then asks
     * the server again with the new appointmentTime, while pickup just recomputes.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        appointmentTime = millSeconds;
        sendTimeText = DateUtils.formatMillis(millSeconds, "yyyy-MM-dd HH:mm").substring(11);
        tvSendTime.setText(sendTimeText);
        if ("0".equals(supArrival)){
            submitDelivery();
        }else if("1".equals(supArrival)){
            refreshPriceDisplay();
        }
    }

    /**
     * Only entries whose isDefault is "1" are applied; if several are marked, the last one wins,
     * and a non-empty list with no default sets nothing.
     */
    @Override
    public void onAddressListLoaded(List<AddressEntity.MemberAddressListBean> memberAddressList) {
        if (memberAddressList.size() > 0) {
            for (int i = 0; i < memberAddressList.size(); i++) {
                //如果是默认地址则赋值运费
                if ("1".equals(memberAddressList.get(i).getIsDefault())) {
                    tvAddAddress.setVisibility(View.GONE);
                    iconArrow.setVisibility(View.GONE);
                    address=memberAddressList.get(i).getAddress();
                    userName = memberAddressList.get(i).getUserName();
                    recipientPhone=memberAddressList.get(i).getUserPhone();
                    longitude=memberAddressList.get(i).getLongitude();
                    latitude=memberAddressList.get(i).getLatitude();
                    tvName.setText(userName);
                    tvPhone.setText(recipientPhone);
                    tvAddress.setText(address);
                    cityCode = memberAddressList.get(i).getCityCode();
                    if ("0".equals(supArrival)){
                        submitDelivery();
                    }else if("1".equals(supArrival)){
                        refreshPriceDisplay();
                    }
                }
            }
        } else {
            // An empty list shows the add-address prompt (outside pickup) and blanks the recipient
            // fields, so onOrderCreated rejects a delivery submit until an address is chosen.
            if (!"1".equals(supArrival)){
                tvAddAddress.setVisibility(View.VISIBLE);
            }
            iconArrow.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.GONE);
            recipientPhone="";
            userName="";
            address="";
        }

    }

    /**
     * Stores the server's region and time reductions and delivery fee, then rebuilds the displayed
     * prices from them.
     */
    @Override
    public void onDeliveryLoaded(DeliveryBean obj) {
        //特殊区域差价
        regionReduceAmount=obj.getSpecRegionReduce();
        timeReduceAmount=obj.getSpecTimeReduce();
        //配送费
        deliveryFee=obj.getDeliveryFee();
        refreshPriceDisplay();
    }

    /**
     * Runs when the order number arrives. Outside pickup it stops with a toast if the phone or
     * address is empty; otherwise it forwards the last computed payableAmount and the order
     * details to PayActivity.
     */
    @Override
    public void onOrderCreated(OrderNumberBean orderNumberBean) {

        orderNo = orderNumberBean.getOrderNo();
        if (!"1".equals(supArrival)) {
            if (TextUtils.isEmpty(recipientPhone) || TextUtils.isEmpty(address)) {
                ToastUtils.show(this, "请选择收货地址");
                return;
            }
        }
        nextIntent = new Intent(this, PayActivity.class);
        if ("0".equals(supArrival)) {
            nextIntent.putExtra("payAddress", address);
            nextIntent.putExtra("deliveryFee", deliveryFee);
            nextIntent.putExtra("sendlongitude", longitude);
            nextIntent.putExtra("sendlatitude", latitude);
            nextIntent.putExtra("payPhone", recipientPhone);
        } else if ("1".equals(supArrival)) {
            nextIntent.putExtra("payAddress", selAddress);
            nextIntent.putExtra("deliveryFee", 0);
            nextIntent.putExtra("sendlongitude", selLongitude);
            nextIntent.putExtra("sendlatitude", selLatitude);
            nextIntent.putExtra("payPhone", tvZiquPhone.getText().toString().trim());
        }
        nextIntent.putExtra("supArrival", supArrival);
        nextIntent.putExtra("payPrice", payableAmount);
        nextIntent.putExtra("userName", userName);
        nextIntent.putExtra("leaveMessage", remarks);
        nextIntent.putExtra("appointmentTime", appointmentTime + "");
        nextIntent.putExtra("orderNo", orderNo);
        nextIntent.putExtra("cityCode", cityCode);
        nextIntent.putExtra("useVoucherId", voucherId);
        // specDiscountReduce is the sum of the region, time and pickup discounts, for example 1 +
        // 0 + 0 = 1.
        double specDiscount = PriceCalculator.add( regionReduceAmount,timeReduceAmount );
         specDiscount = PriceCalculator.add( specDiscount,pickupDiscountAmount );
        nextIntent.putExtra("specDiscountReduce",specDiscount);
        // The voucher label is blank whenever the voucher was rejected, so in that case "0" is
        // sent instead of the stored voucherPrice string.
        if (!TextUtils.isEmpty(tvVoucherPrice.getText().toString().trim())){
            nextIntent.putExtra("voucherReduce",voucherPrice);
        }else {
            nextIntent.putExtra("voucherReduce","0");
        }

        // Empty promotion ids are normalized to "-1" before sending, while ladderReduce below is
        // forwarded exactly as received.
        if (TextUtils.isEmpty(ladderIdStr) || "-1".equals(ladderIdStr)) {
            nextIntent.putExtra("ladderIdStr", "-1");
        } else {
            nextIntent.putExtra("ladderIdStr", ladderIdStr);
        }
        nextIntent.putExtra("ladderReduce",totalLadderReduce);
        if (TextUtils.isEmpty(giveIdStr) || "-1".equals(giveIdStr)) {
            nextIntent.putExtra("giveIdStr", "-1");
        } else {
            nextIntent.putExtra("giveIdStr", giveIdStr);
        }
        nextIntent.putExtra("sellerId", sellerId);
        startActivity(nextIntent);
    }

    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    /**
     * Left empty: an empty result or an error from the presenter leaves the screen showing its
     * previous values.
     */
    @Override
    public void onNoDataLoaded() {

    }

    @Override
    public void onErrorMessage(String errorMsg) {

    }

    @Override
    public void onErrorCode(String errorMsg, int code) {

    }

    /**
     * The identity check keeps a newer instance's static handle from being cleared when an older
     * screen is destroyed later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
