/*
 * Shows one takeout order's details. initData reads the order number from the hosting activity's
 * intent and asks DetailsPresenter for that order, using the saved login token. onSuccess stores
 * the returned detail and fills the price, discount, delivery, rider and payment views.
 * Pull-to-refresh and a confirmed refund run the same load again, and every result path stops the
 * refresh spinner. The public static instance lets another adapter reach the page currently shown
 * to start a refund.
 */
package com.quabeza.paopao.ui.personal.order.details.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.other.RequsetBean;
import com.quabeza.paopao.net.method.NetMethod;
import com.quabeza.paopao.bean.other.OrderReminderList;
import com.quabeza.paopao.bean.response.personal.details.OneCateOrderDetail;
import com.quabeza.paopao.bean.response.personal.details.OneRunningOrderDetail;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.details.adapter.DetailsAdapter;
import com.quabeza.paopao.ui.personal.order.details.adapter.ReminderAdapter;
import com.quabeza.paopao.ui.personal.order.details.mvp.DetailsContract;
import com.quabeza.paopao.ui.personal.order.details.mvp.DetailsPresenter;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.text.NumberFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.quabeza.paopao.utils.Constants;

public class TakeOrderDetailFragment extends BaseFragment<DetailsPresenter> implements DetailsContract.View, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.order_storeIcon)
    AppCompatImageView orderStoreIcon;
    @BindView(R.id.order_storeName)
    AppCompatTextView orderStoreName;
    @BindView(R.id.lv_details)
    RecyclerView lvDetails;

    @BindView(R.id.canhe_price)
    AppCompatTextView canhePrice;
    @BindView(R.id.send_price)
    AppCompatTextView peisongPrice;
    @BindView(R.id.all_price)
    AppCompatTextView allPrice;
    @BindView(R.id.real_price)
    AppCompatTextView realPrice;
    @BindView(R.id.distribution)
    AppCompatTextView distribution;
    @BindView(R.id.address)
    AppCompatTextView address;
    @BindView(R.id.service)
    AppCompatTextView service;
    @BindView(R.id.order_num)
    AppCompatTextView orderId;
    @BindView(R.id.order_time)
    AppCompatTextView orderTime;
    @BindView(R.id.payment)
    AppCompatTextView payType;
    @BindView(R.id.ll_toShop)
    LinearLayout llToShop;
    @BindView(R.id.layout_shop_phone)
    LinearLayout layoutShopPhone;
    @BindView(R.id.lv_reminder)
    RecyclerView lvReminder;
    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.phone)
    AppCompatTextView phone;
    @BindView(R.id.tv_gurde_name)
    AppCompatTextView tvGurdeName;
    @BindView(R.id.layout_gurde_phone)
    LinearLayout layoutGurdePhone;
    @BindView(R.id.swiperefresh)
    SmoothRefreshLayout swiperefresh;
    @BindView(R.id.btn_bottom)
    AppCompatButton btnBottom;
    @BindView(R.id.tv_manjian_price)
    AppCompatTextView tvManjianPrice;
    @BindView(R.id.ll_manjian)
    LinearLayout llManjian;
    @BindView(R.id.tv_pingtai_price)
    AppCompatTextView tvPingtaiPrice;
    @BindView(R.id.ll_pingtai)
    LinearLayout llPingtai;
    @BindView(R.id.tv_mendian_price)
    AppCompatTextView tvMendianPrice;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.tv_voucher_price)
    AppCompatTextView tvVoucherPrice;
    @BindView(R.id.ll_voucher)
    LinearLayout llVoucher;
    @BindView(R.id.tv_fanquan)
    AppCompatTextView tvFanquan;
    @BindView(R.id.ll_fanquan)
    LinearLayout llFanquan;
    @BindView(R.id.tv_single_send_Price)
    AppCompatTextView tvSingleSendPrice;
    /**
     * The product lines of the latest loaded detail, handed straight to a new DetailsAdapter on
     * each load.
     */
    private List<OneCateOrderDetail.DataBean.ProductListBean> productList;
    /**
     * Only replaced when a loaded detail carries a non-null reminder list.
     */
    private List<OrderReminderList> reminderList;
    /**
     * Read once in initData, then reused by pull-to-refresh and by the refund callback.
     */
    private String orderNo;//订单编号
    /** The shown order's page, for the older TakeOrderDetailAdapter's refund button. */
    public static TakeOrderDetailFragment instance;
    /**
     * Null until the first onSuccess; the click handler and later reloads depend on it.
     */
    private OneCateOrderDetail.DataBean detail;
    /**
     * Built in initData, so onSuccess assumes initData has already run.
     */
    private NumberFormat nf;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initData() {
        // Currency formatter for the device's default locale, capped at two fraction digits; the
        // symbol and separators follow that locale.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        // Taken from the hosting activity's intent extra "orderNo"; an absent extra gives null,
        // which is passed on unchanged.
        orderNo = getActivity().getIntent().getStringExtra("orderNo");
        // A cached page drops the last order's detail until this order's arrives.
        detail = null;
        getDetail(orderNo);
    }

    @Override
    protected void initView() {
        // Set each time the view is built, so the most recently built page is the one the adapter
        // reaches.
        instance = this;
        swiperefresh.setHeaderView(new RefreshHeaderView(getContext()));
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh calls onRefreshBegin below, which reloads the same order.
        swiperefresh.setOnRefreshListener(this);
    }

    @Override
    protected DetailsPresenter onCreatePresenter() {
        return new DetailsPresenter(this);
    }

    /**
     * Reads the token saved under "token", defaulting to an empty string. The presenter's answer
     * comes back through this class's DetailsContract.View methods (onSuccess, onFailed, onError,
     * toLogin).
     */
    private void getDetail(String orderNo) {
        String token = (String) SPUtil.getData(getContext(), "token", "");
        mPresenter.getCateOrderDetails(token, orderNo);
    }

    /**
     * All four clickable views share this handler. Each branch reads detail, which is only
     * assigned in onSuccess, so taps before it has arrived do nothing.
     */
    @OnClick({R.id.btn_bottom, R.id.order_storeName, R.id.layout_gurde_phone, R.id.layout_shop_phone})
    public void onViewClicked(View view) {
        if (detail == null) {
            return;
        }
        switch (view.getId()) {
            // The store name and the bottom button both open the shop page for the order's shop
            // id.
            case R.id.order_storeName:
            case R.id.btn_bottom:
                //商家
                toShop(detail.getShop().getId());
                break;

            // This row is only made visible in onSuccess when a rider with an id other than "0" is
            // assigned.
            case R.id.layout_gurde_phone:
                //骑手
                String guardPhone = detail.getGuard().getGuardPhone();
                goPhoneCall(guardPhone);
                break;
            case R.id.layout_shop_phone:
                //店铺电话
                String shopPhone = detail.getShop().getShopPhone();
                goPhoneCall(shopPhone);
                break;
        }
    }

    /**
     * ShopActivity receives the shop id as a String extra named "id", not as an int.
     */
    private void toShop(int id) {
        Intent intent = new Intent(getContext(), ShopActivity.class);
        intent.putExtra("id", String.valueOf(id));
        startActivity(intent);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call. For example,
     * "123" becomes the URI tel:123.
     */
    private void goPhoneCall(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        getDetail(orderNo);
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    @Override
    public void onSuccess(OneCateOrderDetail.DataBean detail) {
        this.detail = detail;
        swiperefresh.refreshComplete();
        // Prices arrive as numeric strings. Each is parsed to a double and then formatted; for
        // example "12.5" shows as 12.50 with the locale's currency sign.
        realPrice.setText(nf.format(Double.parseDouble(detail.getPayPrice())));
        canhePrice.setText(nf.format(Double.parseDouble(detail.getTotBoxPrice())));
        address.setText(detail.getPayAddress());
        name.setText(detail.getPayName());
        phone.setText(detail.getPayPhone());
        orderId.setText(detail.getOrderNo());
        service.setText("轮到专送");
        // adtime arrives as a numeric string, which DateUtil turns into "yyyy-MM-dd HH:mm" text.
        String adtime = DateUtil.longToString(Long.parseLong(detail.getAdtime()), "yyyy-MM-dd HH:mm");
        orderTime.setText(adtime);

        orderStoreName.setText(detail.getShop().getShopName());

        String shopIcon;
        // The logo field may hold several image names separated by commas; only the first is
        // loaded. For example, "a.png,b.png" loads BASE_IMAGE_URL + "a.png".
        if (detail.getShop().getLogoImage().contains(",")) {
            String[] split = detail.getShop().getLogoImage().split(",");
            shopIcon = split[0];
        } else {
            shopIcon = detail.getShop().getLogoImage();
        }
        // The image is centre-cropped and then given 5dp rounded corners. The placeholder shows
        // while it loads, and dontAnimate skips the fade-in.
        Glide.with(getContext()).load(Constants.BASE_IMAGE_URL + shopIcon).bitmapTransform(new CenterCrop(getContext()), new RoundedCornersTransformation(getContext(), DensityUtils.dp2px(ImApplication.getContext(), 5), 0)).placeholder(R.mipmap.mbitmap).dontAnimate().into(orderStoreIcon);

        productList = detail.getProductList();


        // The appointment time is either text that is already formatted (it contains "-") and
        // shown as is, or a numeric string converted like adtime.
        if (detail.getAppointmentTime().contains("-")) {
            distribution.setText(detail.getAppointmentTime());
        } else {
            String appointmentTime = DateUtil.longToString(Long.parseLong(detail.getAppointmentTime()), "yyyy-MM-dd HH:mm");
            distribution.setText(appointmentTime);
        }
        // A rider counts as assigned only if the guard object exists and its id is not "0".
        // Otherwise the call row is hidden and a "no rider yet" label is shown.
        if (detail.getGuard() != null && !"0".equals(detail.getGuard().getId())) {
            layoutGurdePhone.setVisibility(View.VISIBLE);
            tvGurdeName.setText(detail.getGuard().getRealName());
        } else {
            layoutGurdePhone.setVisibility(View.GONE);
            tvGurdeName.setText("暂无闪递人接单");
        }
        // Status "0" always shows unpaid, whatever the pay type. Pay types other than "1", "2" and
        // "3" leave the label's earlier text in place.
        if ("0".equals(detail.getStatus())) {
            payType.setText("待支付");
        } else {
            if ("1".equals(detail.getPayType())) {
                payType.setText("支付宝付款");
            } else if ("2".equals(detail.getPayType())) {
                payType.setText("微信付款");
            } else if ("3".equals(detail.getPayType())) {
                payType.setText("银联付款");
            }
        }

        // A new layout manager and adapter are attached on every load. Nested scrolling is turned
        // off so the list scrolls as part of the page instead of on its own.
        lvDetails.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        lvDetails.setNestedScrollingEnabled(false);
        lvDetails.setAdapter(new DetailsAdapter(productList, getActivity().getApplicationContext()));
        // A null reminder list leaves the previous reminder adapter, if any, on screen.
        if (detail.getReminderList() != null) {
            reminderList = detail.getReminderList();
            lvReminder.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            lvReminder.setNestedScrollingEnabled(false);

            lvReminder.setAdapter(new ReminderAdapter(getActivity().getApplicationContext(), reminderList));

        }
        //满减
        OneCateOrderDetail.DataBean.OrderActiBean orderActi = detail.getOrderActi();
        // "-1" in an activity id means the order has no such discount, and that row is hidden. The
        // full-reduction info is comma-separated and its second part is the amount; for example
        // "x,5" shows "-" followed by 5 formatted as currency.
        if ("-1".equals(orderActi.getFullCutId())) {
            llManjian.setVisibility(View.GONE);
        } else {
            String[] split = orderActi.getFullCutInfo().split(",");
            tvManjianPrice.setText("-" + nf.format(Double.parseDouble(split[1])));
        }

        // The platform cut and the shop cut carry plain amounts, so they are formatted directly
        // without any splitting.
        if ("-1".equals(orderActi.getPlatCutId())) {
            llPingtai.setVisibility(View.GONE);
        } else {
            tvPingtaiPrice.setText("-" + nf.format(Double.parseDouble(orderActi.getPlatCut())));
        }
        if ("-1".equals(orderActi.getShopCutId())) {
            llMendian.setVisibility(View.GONE);
        } else {
            tvMendianPrice.setText("-" + nf.format(Double.parseDouble(orderActi.getShopCut())));
        }
        if ("-1".equals(orderActi.getVoucherId())) {
            llVoucher.setVisibility(View.GONE);
        } else {
            // Voucher info has the same layout as the full-reduction info: the second
            // comma-separated part is the amount.
            String[] split = orderActi.getVoucherInfo().split(",");
            tvVoucherPrice.setText("-" + nf.format(Double.parseDouble(split[1])));
        }
        if ("-1".equals(orderActi.getReturnVoucherId())) {
            llFanquan.setVisibility(View.GONE);
        } else {
            // The second part is shown unformatted inside the label; for example "x,10" gives
            // "可返10元优惠券".
            String[] split = orderActi.getReturnVoucherInfo().split(",");
            tvFanquan.setText("可返" + split[1] + "元优惠券");
        }
        //配送费
        if ("-1".equals(orderActi.getOrderAheadId())) {
            peisongPrice.setText(nf.format(Double.parseDouble(detail.getShopSendMoney())));
            peisongPrice.setTextColor(Color.parseColor("#666666"));
            tvSingleSendPrice.setVisibility(View.GONE);
        } else {
            tvSingleSendPrice.setText(nf.format(Double.parseDouble(detail.getShopSendMoney())));
            tvSingleSendPrice.setVisibility(View.VISIBLE);
            // The strike-through is added to the paint's existing flags.
            tvSingleSendPrice.getPaint().setFlags(tvSingleSendPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            peisongPrice.setText(nf.format(Double.parseDouble(orderActi.getOrderAheadInfo())));
            peisongPrice.setTextColor(Color.parseColor("#fb4e44"));
        }

    }


    @Override
    public void onRunSuccess(OneRunningOrderDetail.DataBean dataBean) {

    }

    @Override
    public void onFailed() {
        // On failure the spinner stops and the previous content stays as it was.
        swiperefresh.refreshComplete();
    }

    @Override
    public void onError(String msg) {
        swiperefresh.refreshComplete();
        // The application context is used for the toast, so it still works if this fragment has
        // already been detached.
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        // Opens the login screen and finishes the host activity, so going back does not return to
        // this order.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The older TakeOrderDetailAdapter's refund of one goods line. The server refunds whole orders, so
     * after a confirm this asks for the refund of the order (cusOrder/operation type 3) and reloads it
     * while the screen is open.
     */
    public void showRefundDialog(String orderGoodsId) {
        // Cancel only dismisses the dialog. Confirm sends the request with the saved token and the
        // stored orderNo, and Retrofit delivers the callback on the main thread.
        new android.support.v7.app.AlertDialog.Builder(getActivity()).setTitle("轮到专送").setMessage("确定要退款吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> NetMethod.getInstance().getNet()
                        .cateOperation((String) SPUtil.getData(getContext(), "token", ""), orderNo, 3)
                        .enqueue(new Callback<RequsetBean>() {
                            @Override
                            public void onResponse(Call<RequsetBean> call, Response<RequsetBean> response) {
                                // The refund counts as accepted only when the HTTP call succeeds
                                // and the body's code is "1000"; a toast is shown either way.
                                boolean done = response.isSuccessful() && "1000".equals(response.body().getCode());
                                Toast.makeText(ImApplication.getContext(), done ? "退款申请已提交" : "退款申请失败", Toast.LENGTH_SHORT).show();
                                // The reload calls getContext and the presenter, so it runs only
                                // while the fragment is still attached.
                                if (isAdded()) {
                                    getDetail(orderNo);
                                }
                            }

                            @Override
                            public void onFailure(Call<RequsetBean> call, Throwable t) {
                                // A network failure shows a generic toast and skips the reload,
                                // leaving the screen as it was.
                                Toast.makeText(ImApplication.getContext(), "操作失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }))
                .show();
    }
}
