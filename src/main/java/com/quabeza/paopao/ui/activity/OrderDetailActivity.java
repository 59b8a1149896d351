/*
 * Shows one order, picked by the "orderNo" intent extra, as a price breakdown, a goods list,
 * status action buttons and a map with the start, end and courier points. initData sends two
 * signed requests through OrderDetailPresenter2. showOrderDetail fills the views, picks the button
 * labels and redraws the map, and showLogistics stores the entries for the logistics dialog. A
 * click on an action button is dispatched on the label that showOrderDetail last set. Several
 * paths call initData again: successful operations, the map refresh button, an EventBus event, a
 * RESULT_OK from the evaluate screen, and a background thread that wakes every 40 seconds.
 */
package com.quabeza.paopao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.OrderDetailAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.listener.ConfirmCallback;
import com.quabeza.paopao.entity.CusOrderResp;
import com.quabeza.paopao.entity.OrderDetailBean;
import com.quabeza.paopao.mvp.contract.OrderContract;
import com.quabeza.paopao.mvp.presenter.OrderDetailPresenter2;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.DialogUtils;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.OperationReqs;
import com.quabeza.paopao.request.OrderDetailReqs;
import com.quabeza.paopao.view.OrderDetailManager;
import com.quabeza.paopao.view.OrderPoiOverlay;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the OrderContract.View2 callbacks: showOrderDetail, showLogistics,
 * onOperationSuccess, onOrderActionDone and showMessage. All of them write to views, and the
 * thread-posted refresh is routed through the handler so that those writes happen on the main
 * thread.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderContract.View2 {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_bt1)
    TextView tvBt1;
    @BindView(R.id.tv_bt2)
    TextView tvBt2;
    @BindView(R.id.tv_bt3)
    TextView tvBt3;
    @BindView(R.id.tv_shiji)
    TextView tvShiji;
    @BindView(R.id.tv_shiji_price)
    TextView tvShijiPrice;
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;
    @BindView(R.id.re_return)
    RelativeLayout reReturn;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_return_price)
    TextView tvReturnPrice;
    @BindView(R.id.tv_Receiving_address)
    TextView tvReceivingAddress;
    @BindView(R.id.tv_Consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_Consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_distribution_dian)
    TextView tvDistributionDian;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_box_price)
    TextView tvBoxPrice;
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.iv_map_refresh)
    ImageView ivMapRefresh;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_song_type)
    TextView tvSongType;
    @BindView(R.id.tv_song_time)
    TextView tvSongTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_Remarks)
    TextView tvRemarks;
    @BindView(R.id.llRemarks)
    LinearLayout llRemarks;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_call_express)
    TextView tvCallExpress;
    @BindView(R.id.ll_call_express)
    LinearLayout llCallExpress;
    @BindView(R.id.ll_call_shop)
    LinearLayout llCallShop;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.tv_all_open)
    TextView tvAllOpen;
    /**
     * This same list object is handed to OrderDetailAdapter in initView, and showOrderDetail
     * clears and refills it in place. If this field were reassigned to a new list, the adapter
     * would keep showing the old contents.
     */
    private List<OrderDetailBean.OrderShopListBean> shopList = new ArrayList<>();
    /**
     * Filled by showLogistics and read by showLogisticsDialog, so the dialog shows an empty list
     * until the first logistics response arrives.
     */
    private List<CusOrderResp.LogisticsListBean> logisticsList = new ArrayList<>();
    /**
     * orderNo comes from the intent and goes into every request, the copy action and the evaluate
     * screen. guardPhone and sellerPhone are the numbers the two call rows dial. orderType is set
     * from the detail's type and is read by the overlay built in updateMapMarkers.
     */
    private String orderNo, guardPhone, sellerPhone, orderType;
    private OrderDetailAdapter adapter;
    private AMap aMap;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.title)
    RelativeLayout title;
    /**
     * Holds the last detail passed to showOrderDetail and stays null before that. The 再来一单 and 去评价
     * click branches read it; those labels are set by showOrderDetail, which assigns this field
     * first.
     */
    private OrderDetailBean orderDetail = null;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.re_all_open)
    RelativeLayout reAllOpen;
    /**
     * Tracks whether the goods list is fully expanded. Each tap on re_all_open flips it together
     * with the adapter state, the text and the arrow icon.
     */
    private boolean allOpen = false;
    @BindView(R.id.re_voucher)
    RelativeLayout reVoucher;
    @BindView(R.id.tv_voucher_price)
    TextView tvVoucherPrice;
    @BindView(R.id.tv_manzeng_message)
    TextView tvManzengMessage;
    @BindView(R.id.tv_manjian_message)
    TextView tvManjianMessage;
    @BindView(R.id.re_manjian)
    RelativeLayout reManjian;
    @BindView(R.id.re_manzeng)
    RelativeLayout reManzeng;
    @BindView(R.id.re_teshu)
    RelativeLayout reTeshu;
    @BindView(R.id.tv_teshu)
    TextView tvTeshu;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.re_zhekou)
    RelativeLayout reZhekou;
    @BindView(R.id.sasadfd)
    RelativeLayout sasadfd;
    /**
     * Holds the coordinates added by addMapMarker during the current redraw, in start, end,
     * courier order. updateMapMarkers clears it first, and the overlay is built from it.
     */
    private List<LatLng> points = new ArrayList<LatLng>();
    /**
     * Driving distance from the end point to the courier, in kilometres, rounded to two decimals.
     * It stays null until a distance search succeeds, and the courier bubble shows it only when it
     * is non-empty.
     */
    private String distance;
    /**
     * Set to the newest instance in initView. onDestroy clears it only when it still points to
     * this activity, so a newer instance that has already replaced it is left in place.
     */
    public static OrderDetailActivity instance;
    /**
     * The request code for the evaluate screen; onActivityResult refreshes only when the same code
     * comes back.
     */
    private int requestCode = 10;
    /**
     * Read by the polling thread and by the main-thread handler, and written in onDestroy. It is
     * volatile so that the thread sees false without delay.
     */
    private volatile Boolean running = true;
    /**
     * Polls the order every 40 seconds. The background thread only posts message 1, and the
     * handler runs the refresh on the main thread, where views may be touched. The loop ends once
     * running is false; onDestroy also interrupts the current sleep.
     */
    Thread mThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (running) {
                //间隔多少秒就请求一次
                try {
                    // 40000 ms is 40 seconds, so the first poll fires 40 seconds after initView
                    // starts the thread, not immediately.
                    Thread.sleep(40000);
                    Message msg = Message.obtain();
                    msg.what = 1;
                    // 将消息发送到主线程的消息队列
                    Handler h = handler;
                    // The field is read once into h, so onDestroy nulling the field between the
                    // check and the send cannot cause a NullPointerException.
                    if (h != null) {
                        h.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // The interrupt from onDestroy ends the sleep here as an InterruptedException.
                    // The loop then re-checks running, which is already false, and exits instead
                    // of sending another message.
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * A Handler created without a Looper argument attaches to the thread that constructs the
     * activity, here the main thread, so handleMessage can touch views. The field is volatile
     * because the polling thread reads it and onDestroy nulls it.
     */
    @SuppressLint("HandlerLeak")
    private volatile Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The polling thread only ever sends what 1. Checking running again here skips a
            // refresh for a message that was handled after teardown had begun.
            if (msg.what == 1 && running) {
                //重新请求订单详情
                initData();

            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive the lifecycle calls and the saved state for its own restore.
        // The matching onResume, onPause and onDestroy forwarding is done further down.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Sizes the map to fill the screen minus 215dp, binds the goods list, then starts polling. For
     * example, if dp2px(215) returns 645, a 1920-pixel screen gives a 1275-pixel map and places
     * the refresh button's top at 1125 pixels, 150 pixels above the map's bottom edge.
     */
    @Override
    protected void initView() {
        instance = this;
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;
        int height2 = height - DensityUtils.dp2px(this, 215f);
        ViewGroup.LayoutParams para = mapView.getLayoutParams();
        para.height = height2;
        mapView.setLayoutParams(para);
        // This cast needs ivMapRefresh to sit directly inside a CoordinatorLayout; any other
        // parent makes it throw ClassCastException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ivMapRefresh.getLayoutParams();
        // 凡是子类，要获取自己特有的数据结构样式，必须获取自己特有的LayoutParams
        // 子类特有的兑现可以修改了，注意修改完成之后，需要再赋一次值
        params.setMargins(DensityUtils.dp2px(this, 15f), height2 - 150, 0, 0);
        ivMapRefresh.setLayoutParams(params);
        orderNo = getIntent().getStringExtra("orderNo");
        // Binds the adapter to shopList before any data arrives, so the list starts empty.
        adapter = new OrderDetailAdapter(this, shopList);
        rvAllOrder.setLayoutManager(new OrderDetailManager(this));
        rvAllOrder.setAdapter(adapter);
        // With nested scrolling off, the list scrolls as part of its scrolling parent instead of
        // by itself.
        rvAllOrder.setNestedScrollingEnabled(false);
        // groupPosition indexes shopList (one group per shop) and childPosition indexes that
        // shop's goods list. The goodsId found there is sent to GoodInfoActivity.
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                //列表点击事件，跳转到商品详情
                Intent intent = new Intent(OrderDetailActivity.this, GoodInfoActivity.class);
                intent.putExtra("goodsId", shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsId());
                startActivity(intent);
            }
        });
        // Fetches aMap before any detail can arrive, because updateMapMarkers uses aMap without a
        // null check.
        initMapListeners();
        // A Thread can be started only once, so running initView a second time on the same
        // instance would throw IllegalThreadStateException.
        mThread.start();
    }

    /**
     * Gets the map from mapView once and keeps it in aMap; every later marker and overlay call
     * goes through that reference.
     */
    private void initMapListeners() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Returning true marks every marker tap as handled, so the map's default tap behaviour
        // does not run.
        aMap.setOnMarkerClickListener((AMap.OnMarkerClickListener) marker -> true);
    }

    /**
     * Sends the detail and logistics requests together; each response arrives through its own
     * callback. The same method runs for the first load and for every refresh.
     */
    @Override
    protected void initData() {
        requestOrderDetail();
        requestOrderInfo();
    }

    /**
     * Builds the same body as requestOrderDetail: order number, token and integrateCrm "1". It is
     * serialised with Gson and signed with "22", and the same "22" goes to the presenter alongside
     * the signed data.
     */
    private void requestOrderInfo() {
        OrderDetailReqs orderDetailReqs = new OrderDetailReqs();
        orderDetailReqs.setOrderNo(orderNo);
        orderDetailReqs.setToken(ImApplication.getToken());
        orderDetailReqs.setIntegrateCrm("1");
        String s = new Gson().toJson(orderDetailReqs);
        String data = RequestSigner.sign(s, "22");
        ((OrderDetailPresenter2) mPresenter).loadOrderInfo(data, "22");
    }

    /**
     * Same request body and signing as requestOrderInfo; only the presenter method differs, and
     * this result comes back through showOrderDetail.
     */
    private void requestOrderDetail() {
        OrderDetailReqs orderDetailReqs = new OrderDetailReqs();
        orderDetailReqs.setOrderNo(orderNo);
        orderDetailReqs.setToken(ImApplication.getToken());
        orderDetailReqs.setIntegrateCrm("1");
        String s = new Gson().toJson(orderDetailReqs);
        String data = RequestSigner.sign(s, "22");
        ((OrderDetailPresenter2) mPresenter).loadOrderDetail(data, "22");
    }

    /**
     * Every view here shares one listener, the onClick below, which routes on the view id.
     */
    @Override
    protected void initListener() {
        llCallShop.setOnClickListener(this);
        llCallExpress.setOnClickListener(this);
        reAllOpen.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        ivMapRefresh.setOnClickListener(this);
        tvOrderStatus.setOnClickListener(this);
        tvBt1.setOnClickListener(this);
        tvBt2.setOnClickListener(this);
        tvBt3.setOnClickListener(this);
        ivBack.setOnClickListener(this);

    }

    /**
     * Creates a new presenter bound to this activity as its view each time it is called. The
     * request methods cast mPresenter to this presenter type.
     */
    protected OrderDetailPresenter2 createPresenter() {
        return new OrderDetailPresenter2(this);
    }


    /**
     * Copies one detail response into the views, the action buttons and the map. Rows whose value
     * is empty or the "-1" marker are hidden, and some text views are written only for matching
     * values, so they keep the text from an earlier refresh otherwise. The method ends with the
     * map redraw.
     */
    @Override
    public void showOrderDetail(OrderDetailBean result) {
        if (orderDetail != null) {
            orderDetail = null;
        }
        orderDetail = result;
        // The list is cleared and refilled in place, and the whole adapter is notified; a response
        // with no shop list therefore shows an empty list.
        if (shopList != null) {
            shopList.clear();
        }
        if (result.getOrderShopList() != null) {
            shopList.addAll(result.getOrderShopList());
        }
        adapter.notifyDataSetChanged();
        tvOrderNo.setText(result.getOrderNo());
        tvShopPrice.setText("¥ " + result.getTotalGoodsPrice());
        tvBoxPrice.setText("¥ " + result.getPackingFee());
        tvDistributionFee.setText("¥ " + result.getDeliveryFee());
        tvShijiPrice.setText("¥ " + result.getPayPrice());
        // This parse has no empty or "-1" guard, unlike the rows below, so the special discount
        // value must be numeric. Only a value above zero shows its row, for example "2.5" becomes
        // "- 2.5".
        double v = Double.valueOf(result.getSpecDiscountReduce());
        if (v > 0) {
            reTeshu.setVisibility(View.VISIBLE);
            tvTeshu.setText("- " + v);
        } else {
            reTeshu.setVisibility(View.GONE);
        }
        // For types "1" and "2", name and address are overwritten only when they are non-empty and
        // not "-1"; otherwise the previous text stays. Type "3", marked in the code as an in-store
        // order, gets fixed text. Any other type leaves both views untouched.
        if ("1".equals(result.getType()) || "2".equals(result.getType())) {
            if (!TextUtils.isEmpty(result.getPayPerson().getPayName()) && !"-1".equals(result.getPayPerson().getPayName())) {
                tvConsignee.setText(result.getPayPerson().getPayName());
            }
            if (!TextUtils.isEmpty(result.getPayPerson().getPayAddress()) && !"-1".equals(result.getPayPerson().getPayAddress())) {
                tvReceivingAddress.setText(result.getPayPerson().getPayAddress());
            }

        } else if ("3".equals(result.getType())) {
            tvConsignee.setText("无（该订单为到店订单）");
            tvReceivingAddress.setText("无（该订单为到店订单）");
        }
        // The phone and seller name are written for every type, so getPayPerson and getSeller must
        // not be null.
        tvConsigneePhone.setText(result.getPayPerson().getPayPhone());
        tvDistributionDian.setText(result.getSeller().getSellerName());
        String totalRefundMoney = result.getTotalRefundMoney();
        // The refund row shows only for a positive total, for example "12.00" gives "¥ 12.00",
        // while "0" hides it.
        double v1 = Double.valueOf(totalRefundMoney);
        if (v1 > 0) {
            reReturn.setVisibility(View.VISIBLE);
            tvReturnPrice.setText("¥ " + totalRefundMoney);
        } else {
            reReturn.setVisibility(View.GONE);
        }
        // The checks short-circuit, so an empty value or "-1" hides the row without being parsed.
        // For example, "" and "-1" hide the row, "0" also hides it, and "3.5" shows "¥ 3.5".
        if (TextUtils.isEmpty(result.getVoucherReduce()) || "-1".equals(result.getVoucherReduce())||Double.valueOf(result.getVoucherReduce())<=0) {
            reVoucher.setVisibility(View.GONE);
        }else {
            reVoucher.setVisibility(View.VISIBLE);
            tvVoucherPrice.setText("¥ " + result.getVoucherReduce());
        }
        // Uses the same rule as the voucher row: an empty value, "-1" or a value at or below zero
        // hides the row.
        if (TextUtils.isEmpty(result.getLadderReduce()) || "-1".equals(result.getLadderReduce())||Double.valueOf(result.getLadderReduce())<=0) {
            reManjian.setVisibility(View.GONE);
        }else {
            reManjian.setVisibility(View.VISIBLE);
            tvManjianMessage.setText("-" + result.getLadderReduce());
        }
        // The gift text is shown as it is; it is not parsed, so any text other than empty or "-1"
        // shows the row.
        if (TextUtils.isEmpty(result.getGiftStr()) || "-1".equals(result.getGiftStr())) {
            reManzeng.setVisibility(View.GONE);
        }else {
            reManzeng.setVisibility(View.VISIBLE);
            tvManzengMessage.setText(result.getGiftStr());
        }
        // Written as !(x > 0), this hides the row for zero, negative values and NaN.
        if (TextUtils.isEmpty(result.getDiscountReduce()) || "-1".equals(result.getDiscountReduce())||!(Double.valueOf(result.getDiscountReduce())>0)) {
            reZhekou.setVisibility(View.GONE);
        }else {
            reZhekou.setVisibility(View.VISIBLE);
            tvZhekou.setText("- " + result.getDiscountReduce());
        }


        tvOrderTime.setText(result.getAdtime());
        // appointmentTime must parse as a long. The pattern puts yyyy-MM-dd in positions 0 to 9
        // and a space at position 10, so substring(11) keeps only the HH:mm part. The length check
        // guards against a shorter result.
        String strTime = DateUtils.format(Long.parseLong(result.getAppointmentTime()), "yyyy-MM-dd HH:mm");
        tvSongTime.setText(strTime);
        if (!TextUtils.isEmpty(strTime)) {
            if (strTime.length() > 11) {
                tvSendTime.setText(strTime.substring(11));
            }
        }
        tvSongType.setText("轮到专送");
        // Only "1" and "2" map to labels; any other pay type leaves the previous text.
        String payType = result.getPayType();
        if ("1".equals(payType)) {
            tvPayType.setText("支付宝支付");
        } else if ("2".equals(payType)) {
            tvPayType.setText("微信支付");
        }
        if (TextUtils.isEmpty(result.getLeaveMessage()) || "-1".equals(result.getLeaveMessage())) {
            llRemarks.setVisibility(View.GONE);
        } else {
            llRemarks.setVisibility(View.VISIBLE);
            tvRemarks.setText(result.getLeaveMessage());
        }
        // Reset on every detail so that a number from an earlier refresh is never dialed. When
        // getGuard is null the courier row's visibility is left unchanged, and guardPhone stays
        // empty, so the call row shows a toast instead of dialing.
        guardPhone = "";
        sellerPhone = result.getSellerPhone();
        if (result.getGuard() != null) {
            if (TextUtils.isEmpty(result.getGuard().getGuardName()) || "-1".equals(result.getGuard().getGuardName())) {
                tvCallExpress.setText("");
                llExpress.setVisibility(View.GONE);
            } else {
                tvCallExpress.setText(result.getGuard().getGuardName());
                llExpress.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(result.getGuard().getGuardPhone()) || "-1".equals(result.getGuard().getGuardPhone())) {
                guardPhone = "";
            } else {
                guardPhone = result.getGuard().getGuardPhone();
            }
        }
        // status picks the header text, and within each status the refundStatus and orderType pick
        // which of the three buttons show and with what label. onClick dispatches on these exact
        // strings, so a label changed here must be changed there too. A combination with no
        // branch, such as status "22", refund "1" and type "2", leaves the buttons as the previous
        // refresh set them.
        String status = result.getStatus();
        String refundStatus = result.getRefundStatus();
        orderType = result.getType();
        if ("10".equals(status)) {
            //支付完成
            tvOrderStatus.setText("支付完成");
            tvBt1.setVisibility(View.GONE);
            tvBt2.setVisibility(View.GONE);
            tvBt3.setVisibility(View.VISIBLE);
            tvBt3.setText("退款");
        } else if ("20".equals(status)) {
            //商家接单中
            tvOrderStatus.setText("商家接单中");
            // While the merchant is accepting, refundStatus "1" hides every button; "2", "4" and
            // "0" all show the single refund button.
            if ("1".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.GONE);
                tvBt3.setVisibility(View.GONE);
            } else if ("2".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.GONE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt3.setText("退款");
            } else if ("4".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.GONE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt3.setText("退款");
            } else if ("0".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.GONE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt3.setText("退款");
            }
        } else if ("22".equals(status)) {
            tvOrderStatus.setText("商家已接单");
            if ("1".equals(refundStatus)) {
                if ("1".equals(orderType)) {
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.GONE);
                    tvBt3.setVisibility(View.VISIBLE);
                    tvBt3.setText("催单");
                } else if ("3".equals(orderType)) {//到店订单
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.GONE);
                    tvBt3.setVisibility(View.VISIBLE);
                    tvBt3.setText("完成订单");

                }
            } else if ("2".equals(refundStatus)) {
                if ("1".equals(orderType)) {
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.VISIBLE);
                    tvBt3.setVisibility(View.VISIBLE);
                    tvBt2.setText("催单");
                    tvBt3.setText("完成订单");
                } else if ("3".equals(orderType)) {//到店订单
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.VISIBLE);
                    tvBt3.setVisibility(View.VISIBLE);
                    tvBt2.setText("退款");
                    tvBt3.setText("完成订单");
                }
            } else if ("4".equals(refundStatus)) {
                if ("1".equals(orderType)) {
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.VISIBLE);
                    tvBt3.setVisibility(View.VISIBLE);
                    tvBt2.setText("催单");
                    tvBt3.setText("退款");
                } else if ("3".equals(orderType)) {//到店订单
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.VISIBLE);
                    tvBt3.setVisibility(View.VISIBLE);
                    tvBt2.setText("退款");
                    tvBt3.setText("完成订单");
                }
            } else if ("0".equals(refundStatus)) {
                // Among the status "22" branches, only refundStatus "0" also handles type "2",
                // giving it the same urge and refund buttons as type "1".
                if ("1".equals(orderType) || "2".equals(orderType)) {
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.VISIBLE);
                    tvBt3.setVisibility(View.VISIBLE);
                    tvBt2.setText("催单");
                    tvBt3.setText("退款");
                } else if ("3".equals(orderType)) {//到店订单
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.VISIBLE);
                    tvBt3.setVisibility(View.VISIBLE);
                    tvBt2.setText("退款");
                    tvBt3.setText("完成订单");
                }
            }

        } else if ("21".equals(status)) {
            //商家拒单
            tvOrderStatus.setText("商家拒单");
            tvBt1.setVisibility(View.GONE);
            tvBt2.setVisibility(View.GONE);
            tvBt3.setVisibility(View.VISIBLE);
            tvBt3.setText("再来一单");
        } else if ("30".equals(status)) {
            //闪递人接单
            tvOrderStatus.setText("闪递人接单");
            if ("1".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.GONE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt3.setText("催单");
            } else if ("2".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.VISIBLE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt2.setText("催单");
                tvBt3.setText("退款");
            } else if ("4".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.VISIBLE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt2.setText("催单");
                tvBt3.setText("退款");
            } else if ("0".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.VISIBLE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt2.setText("催单");
                tvBt3.setText("退款");
            }
        } else if ("31".equals(status)) {
            //闪递人到店
            tvOrderStatus.setText("闪递人到店");
            if ("1".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.GONE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt3.setText("催单");
            } else if ("2".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.VISIBLE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt2.setText("催单");
                tvBt3.setText("退款");
            } else if ("4".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.VISIBLE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt2.setText("催单");
                tvBt3.setText("退款");
            } else if ("0".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.VISIBLE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt2.setText("催单");
                tvBt3.setText("退款");
            }
        } else if ("32".equals(status)) {
            //闪递人派送中
            tvOrderStatus.setText("闪递人派送中");
            if ("1".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.GONE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt3.setText("催单");
            } else if ("2".equals(refundStatus)) {
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.VISIBLE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt2.setText("催单");
                tvBt3.setText("退款");
            } else if ("4".equals(refundStatus)) {
                // Status "32" with refundStatus "4" or "0" is the only case that uses all three
                // buttons. tvBt1 urges, tvBt2 refunds and tvBt3 completes the order.
                tvBt1.setVisibility(View.VISIBLE);
                tvBt2.setVisibility(View.VISIBLE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt1.setText("催单");
                tvBt2.setText("退款");
                tvBt3.setText("完成订单");
            } else if ("0".equals(refundStatus)) {
                tvBt1.setVisibility(View.VISIBLE);
                tvBt2.setVisibility(View.VISIBLE);
                tvBt3.setVisibility(View.VISIBLE);
                tvBt1.setText("催单");
                tvBt2.setText("退款");
                tvBt3.setText("完成订单");
            }
        } else if ("33".equals(status)) {
            //订单完成
            tvOrderStatus.setText("订单完成");
            tvBt1.setVisibility(View.GONE);
            tvBt2.setVisibility(View.VISIBLE);
            tvBt3.setVisibility(View.VISIBLE);
            tvBt2.setText("再来一单");
            tvBt3.setText("去评价");
            // Only this branch sets tvBt3's background and text colour. No other branch sets them,
            // so after a later refresh with another status tvBt3 keeps this style.
            tvBt3.setBackgroundResource(R.drawable.bg_button_shape);
            tvBt3.setTextColor(Color.WHITE);
        } else if ("40".equals(status)) {
            //订单完成
            tvOrderStatus.setText("订单完成");
            tvBt1.setVisibility(View.GONE);
            tvBt2.setVisibility(View.GONE);
            tvBt3.setVisibility(View.VISIBLE);
            tvBt3.setText("再来一单");
        } else if ("5".equals(status)) {
            //退款成功
            tvOrderStatus.setText("退款成功");
            tvBt1.setVisibility(View.GONE);
            tvBt2.setVisibility(View.GONE);
            tvBt3.setVisibility(View.VISIBLE);
            tvBt3.setText("再来一单");
        }
        // Runs after orderType has been set above, because the overlay built in updateMapMarkers
        // reads orderType.
        updateMapMarkers(result);
    }

    /**
     * Clears points and every object on the map, then adds up to three markers in start, end,
     * courier order. When there is an end point with a positive latitude and a courier latitude,
     * the overlay is drawn only after the driving distance comes back. Otherwise it is drawn at
     * once, without a distance.
     */
    private void updateMapMarkers(OrderDetailBean result) {
        if (points.size() > 0) {
            points.clear();
        }
        aMap.clear();
        // Only a positive begin latitude adds the start marker. The comparison unboxes the value,
        // so a null begin latitude would throw here.
        if (!TextUtils.isEmpty("" + result.getBeginLatitude()) && result.getBeginLatitude() > 0) {
            //起始点
            LatLng latLng = new LatLng(result.getBeginLatitude().doubleValue(), result.getBeginLongitude().doubleValue());
            addMapMarker(result, latLng, "0");
        }
        if (!TextUtils.isEmpty("" + result.getEndLatitude()) && result.getEndLatitude() > 0) {
            //收货点
            LatLng latLng = new LatLng(result.getEndLatitude().doubleValue(), result.getEndLongitude().doubleValue());
            addMapMarker(result, latLng, "1");
        }
        // The courier point needs only a non-null latitude. addMapMarker still skips drawing its
        // marker when either coordinate is not positive, but the point is added to points and the
        // camera still moves.
        if (!TextUtils.isEmpty("" + result.getGuardLatitude()) && result.getGuardLatitude() != null) {
            //闪递人所在点
            LatLng latLng = new LatLng(result.getGuardLatitude().doubleValue(), result.getGuardLongitude().doubleValue());
            addMapMarker(result, latLng, "2");
        }


        // getEndLatitude is unboxed here as well. The distance path is taken only when the end
        // latitude is positive and a courier latitude is present.
        if (result.getEndLatitude() > 0 && result.getGuardLatitude() != null) {
            calculateDistance(result.getEndLatitude().doubleValue(), result.getEndLongitude().doubleValue(), result.getGuardLatitude().doubleValue(), result.getGuardLongitude().doubleValue());
        } else {
            // Removing before adding clears whatever this overlay instance had drawn before it
            // draws again. zoomToSpan is called after the markers are added.
            OrderMarkerOverlay poiOverlay = new OrderMarkerOverlay(aMap, points, orderType);
            poiOverlay.removeFromMap();
            poiOverlay.addToMap();
            poiOverlay.zoomToSpan();

        }
    }

    /**
     * The type string picks the icon: "0" start, "1" end, "2" courier. The point is added to
     * points before the positivity check, so the overlay can include a coordinate that has no
     * marker.
     */
    private void addMapMarker(OrderDetailBean result, LatLng latLng, String type) {
        points.add(latLng);
        MarkerOptions mMakerOptions = new MarkerOptions();
        mMakerOptions.position(latLng);
        mMakerOptions.visible(true);
        if ("0".equals(type)) {
            mMakerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_start)));
        } else if ("1".equals(type)) {
            mMakerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_end)));
        } else if ("2".equals(type)) {
            mMakerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_gua)));
            // Moves the camera to the courier at zoom 19. This runs even when the marker itself is
            // not drawn because a coordinate is not positive.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f));
        }
        // A marker is drawn only when both latitude and longitude are above zero, so points at
        // zero or with negative coordinates are left off the map.
        if (latLng.latitude > 0 && latLng.longitude > 0) {
            Marker mMarker = aMap.addMarker(mMakerOptions);
            mMarker.hideInfoWindow();
        }

    }

    /**
     * Queries the driving distance from one origin, the end point, to the courier as the
     * destination. The listener writes distance and then draws the overlay, so the courier bubble
     * can show the kilometres.
     */
    private void calculateDistance(double endLat, double endLon, double guradLat, double guardLon) {
        DistanceSearch search = new DistanceSearch(ImApplication.getContext());
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        LatLonPoint latLonPoint2 = new LatLonPoint(endLat, endLon);
        LatLonPoint latLonPoint3 = new LatLonPoint(guradLat, guardLon);
        List<LatLonPoint> latLonPoints = new ArrayList<LatLonPoint>();
        latLonPoints.add(latLonPoint2);
        query.setOrigins(latLonPoints);
        query.setDestination(latLonPoint3);
        query.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        search.calculateRouteDistanceAsyn(query);
        search.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // Only result code 1000 is handled; any other code leaves distance unchanged, and
                // the overlay is not drawn on this path.
                if (i == 1000) {
                    List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
                    for (int j = 0; j < distanceItems.size(); j++) {
                        //距离
                        float dea = distanceItems.get(j).getDistance();
                        // Divides the distance by 1000 to get kilometres, shown with a "km" suffix
                        // in the courier bubble, then rounds half up to two decimals. For example,
                        // 1234 gives 1.234 and then "1.23", while 1500 gives "1.5" because
                        // floatValue drops the trailing zero.
                        BigDecimal b = new BigDecimal(dea / 1000);
                        distance = "" + b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        // With one origin there is normally one result item, so the overlay is
                        // usually built once. Each item that is present rebuilds it with the
                        // latest distance.
                        OrderMarkerOverlay poiOverlay = new OrderMarkerOverlay(aMap, points, orderType);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();


                    }
                }
            }
        });
    }

    /**
     * Replaces the stored logistics entries. A null list from the response leaves the list empty,
     * and the dialog reads it only when the status text is tapped.
     */
    @Override
    public void showLogistics(CusOrderResp result) {
        if (logisticsList.size() > 0) {
            logisticsList.clear();
        }
        if (result.getLogisticsList() != null) {
            logisticsList.addAll(result.getLogisticsList());
        }
    }

    /**
     * Reloads both requests so the buttons reflect the new order state, then shows the returned
     * message.
     */
    @Override
    public void onOperationSuccess(String result) {
        initData();
        ToastUtils.show(this, result);
    }

    @Override
    public void showMessage(String errorMsg) {
        ToastUtils.show(this, errorMsg);
    }


    /**
     * Routes on the view id. Each action button then routes on its current label, so the same
     * label does the same thing in any of the three slots. 催单 sends type "2" at once, 退款 asks
     * first and sends "3", and 完成订单 asks first and sends "1". A label with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithRefresh();
                break;
            case R.id.tv_agin:
                startActivity(new Intent(OrderDetailActivity.this, ClassfyActivity.class));
                break;
            case R.id.tv_order_status:
                showLogisticsDialog();
                break;
            case R.id.tv_bt1:
                // This local variable hides the field of the same name, which is why the label is
                // read through this.tvBt1.
                String tvBt1 = this.tvBt1.getText().toString();
                switch (tvBt1) {
                    case "催单":
                        submitOrderOperation("2");
                        break;
                    case "退款":
                        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this);
                        builder.setTitle("轮到专送").setMessage("确定要退款吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which ---BUTTON_POSITIVE=-1
                                        // ----BUTTON_NEGATIVE = -2
                                        dialog.dismiss();//取消弹出框
                                        submitOrderOperation("3");
                                    }
                                }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//取消弹出框
                            }
                        });
                        builder.create();
                        builder.show();

                        break;
                    case "完成订单":
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        builder1.setTitle("轮到专送").setMessage("确认完成订单？").setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();//取消弹出框
                                        submitOrderOperation("1");
                                    }
                                }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//取消弹出框
                            }
                        });
                        builder1.create();
                        builder1.show();
                        break;
                    case "再来一单":
                        // isSelf "1" leads to ClassfyActivity; any other value opens
                        // ShopInfoActivity for this order's seller. orderDetail must already be
                        // set, which holds whenever showOrderDetail has produced this label.
                        if ("1".equals(orderDetail.getIsSelf())) {
                            startActivity(new Intent(OrderDetailActivity.this, ClassfyActivity.class));
                        } else {
                            Intent i = new Intent(OrderDetailActivity.this, ShopInfoActivity.class);
                            i.putExtra("sellerId", orderDetail.getSeller().getSellerId());
                            startActivity(i);
                        }
                        break;
                    case "去评价":
                        Intent intent3 = new Intent(OrderDetailActivity.this, CommitEvaluateActivity.class);
                        intent3.putExtra("orderNo", orderNo);
                        intent3.putExtra("shopName", orderDetail.getSeller().getSellerName());
                        intent3.putExtra("sellerId", orderDetail.getSeller().getSellerId());
                        intent3.putExtra("type", orderDetail.getType());
                        // Started for a result with requestCode 10, so a RESULT_OK return from the
                        // evaluate screen triggers a refresh in onActivityResult.
                        startActivityForResult(intent3, requestCode);
                        break;

                }
                break;
            case R.id.tv_bt2:
                String tvBt2 = this.tvBt2.getText().toString();
                switch (tvBt2) {
                    case "催单":
                        submitOrderOperation("2");
                        break;
                    case "退款":
                        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this);
                        builder.setTitle("轮到专送").setMessage("确定要退款吗？").setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which ---BUTTON_POSITIVE=-1
                                        // ----BUTTON_NEGATIVE = -2
                                        dialog.dismiss();//取消弹出框
                                        submitOrderOperation("3");
                                    }
                                }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//取消弹出框
                            }
                        });
                        builder.create();
                        builder.show();

                        break;
                    case "完成订单":
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        builder1
                                .setTitle("轮到专送")
                                .setMessage("确认完成订单？")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();//取消弹出框
                                                submitOrderOperation("1");
                                            }
                                        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//取消弹出框
                            }
                        });
                        builder1.create();
                        builder1.show();
                        break;
                    case "再来一单":
                        if ("1".equals(orderDetail.getIsSelf())) {
                            startActivity(new Intent(OrderDetailActivity.this, ClassfyActivity.class));
                        } else {
                            Intent i = new Intent(OrderDetailActivity.this, ShopInfoActivity.class);
                            i.putExtra("sellerId", orderDetail.getSeller().getSellerId());
                            startActivity(i);
                        }
                        break;
                    case "去评价":
                        Intent intent3 = new Intent(OrderDetailActivity.this, CommitEvaluateActivity.class);
                        intent3.putExtra("orderNo", orderNo);
                        intent3.putExtra("shopName", orderDetail.getSeller().getSellerName());
                        intent3.putExtra("sellerId", orderDetail.getSeller().getSellerId());
                        intent3.putExtra("type", orderDetail.getType());
                        startActivityForResult(intent3, requestCode);
                        break;

                }
                break;
            case R.id.tv_bt3:
                String tvBt3 = this.tvBt3.getText().toString();
                switch (tvBt3) {
                    case "催单":
                        submitOrderOperation("2");
                        break;
                    case "退款":
                        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this);
                        builder.setTitle("轮到专送").setMessage("确定要退款吗？").setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which ---BUTTON_POSITIVE=-1
                                        // ----BUTTON_NEGATIVE = -2
                                        dialog.dismiss();//取消弹出框
                                        submitOrderOperation("3");

                                    }
                                }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//取消弹出框
                            }
                        });
                        builder.create();
                        builder.show();

                        break;
                    case "完成订单":
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        builder1
                                .setTitle("轮到专送")
                                .setMessage("确认完成订单？")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();//取消弹出框
                                                submitOrderOperation("1");
                                            }
                                        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//取消弹出框
                            }
                        });
                        builder1.create();
                        builder1.show();
                        break;
                    case "再来一单":
                        if ("1".equals(orderDetail.getIsSelf())) {
                            startActivity(new Intent(OrderDetailActivity.this, ClassfyActivity.class));
                        } else {
                            Intent i = new Intent(OrderDetailActivity.this, ShopInfoActivity.class);
                            i.putExtra("sellerId", orderDetail.getSeller().getSellerId());
                            startActivity(i);
                        }
                        break;
                    case "去评价":
                        Intent intent3 = new Intent(OrderDetailActivity.this, CommitEvaluateActivity.class);
                        intent3.putExtra("orderNo", orderNo);
                        intent3.putExtra("shopName", orderDetail.getSeller().getSellerName());
                        intent3.putExtra("sellerId", orderDetail.getSeller().getSellerId());
                        intent3.putExtra("type", orderDetail.getType());
                        startActivityForResult(intent3, requestCode);
                        break;

                }
                break;
            case R.id.ll_call_shop:
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + sellerPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_call_express:
                // guardPhone is empty until a detail names a courier phone that is neither empty
                // nor "-1", so until then a tap only shows the toast.
                if (!TextUtils.isEmpty(guardPhone)) {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + guardPhone));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } else {
                    ToastUtils.show(ImApplication.getContext(), "闪递人尚未接单，请稍后");
                }
                break;
            case R.id.iv_map_refresh:
                // Empties the points before reloading. updateMapMarkers clears them again and
                // redraws when the new detail arrives.
                if (points.size() > 0) {
                    points.clear();
                }

                initData();
                break;
            case R.id.tv_copy:
                // Puts the order number on the system clipboard, then confirms with a long toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderNo);
                android.widget.Toast.makeText(OrderDetailActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.re_all_open:
                // adapter.setExpanded and the full notify switch every group between open and
                // closed. The label and arrow are switched to match.
                if (allOpen == false) {
                    adapter.setExpanded(true);
                    adapter.notifyDataSetChanged();
                    allOpen = true;
                    tvAllOpen.setText("全部收起");
                    ivOpen.setImageResource(R.drawable.iv_up);
                } else {
                    adapter.setExpanded(false);
                    adapter.notifyDataSetChanged();
                    allOpen = false;
                    tvAllOpen.setText("全部展开");
                    ivOpen.setImageResource(R.drawable.iv_down);
                }
                break;

        }
    }

    /**
     * An inner class, so it can inflate views with this activity and read the distance field. For
     * each point index the superclass supplies a title through getTitle. Three titles get coloured
     * bubbles, and the courier bubble shows "距您 … km" instead of its title once a distance is
     * known.
     */
    public class OrderMarkerOverlay extends OrderPoiOverlay {
        public OrderMarkerOverlay(AMap map, List<LatLng> point, String orderType) {
            super(map, point, orderType);
        }

        @Override
        protected BitmapDescriptor getBitmapDescriptor(int i) {
            View view = View.inflate(OrderDetailActivity.this, R.layout.info_window, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_title);
            RelativeLayout re = (RelativeLayout) view.findViewById(R.id.relative);
            String title = getTitle(i);
            tv.setText(title);
            if ("商家位置".equals(title)) {
                re.setBackgroundResource(R.drawable.icon_map_over_red);
                tv.setText(title);
            } else if ("我的位置".equals(title)) {
                re.setBackgroundResource(R.drawable.icon_map_overlay_green);
                tv.setText(title);
            } else if ("闪递人位置".equals(title)) {
                re.setBackgroundResource(R.drawable.icon_map_overlay_orange);
                if (!TextUtils.isEmpty(distance)) {
                    tv.setText("距您" + distance + "km");
                }

            }
            // fromView renders the inflated bubble into a bitmap, so the marker shows a snapshot
            // of the view.
            return BitmapDescriptorFactory.fromView(view);
        }

    }

    /**
     * Passes the current logisticsList, which may still be empty if showLogistics has not run. The
     * confirm callback does nothing.
     */
    private void showLogisticsDialog() {
        DialogUtils.showLogisticsDialog(this, logisticsList, new ConfirmCallback() {
            @Override
            public void onConfirm(Dialog dialog, String orderNo, String mDescription, String type) {
                // 无需处理
            }
        });
    }

    /**
     * Sends one order-level action. The type values come from onClick: "1" completes, "2" urges,
     * "3" refunds. The token, integrateCrm "1", the order number and mtd "22" are added, and the
     * JSON is signed with "22".
     */
    protected void submitOrderOperation(String type) {
        OperationReqs operationReqs = new OperationReqs();
        operationReqs.setToken(ImApplication.getToken());
        operationReqs.setIntegrateCrm("1");
        operationReqs.setOrderNo(orderNo);
        operationReqs.setType(type);
        operationReqs.setMtd("22");
        String s = new Gson().toJson(operationReqs);
        String data = RequestSigner.sign(s, "22");
        ((OrderDetailPresenter2) mPresenter).submitOperation(data, "22");


    }

    /**
     * Refreshes only when both the request code matches 10 and the evaluate screen returned
     * RESULT_OK; cancelling leaves the screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * Resumes the map after the activity resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * The map is paused before the activity, the reverse of the resume order.
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * Destroys the map first, then stops polling. Queued messages are removed and the handler is
     * nulled, which is why the polling thread reads the handler through a local copy.
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        // Stops the polling loop and wakes the thread from its current 40-second sleep.
        running = false;
        mThread.interrupt();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (instance == this) {
            instance = null;
        }
    }


    /**
     * A sticky subscription also receives the last sticky MessageEvent when the activity
     * registers. A stored "刷新订单详情" event can therefore trigger a reload as soon as the screen
     * opens. Other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(MessageEvent messageEvent) {
        if ("刷新订单详情".equals(messageEvent.getMessage())) {
            initData();
        }

    }

    /**
     * Posts "更新订单列表" before finishing, so subscribers get the event. The back arrow and the back
     * key both leave through here.
     */
    private void finishWithRefresh() {
        EventBus.getDefault().post(new MessageEvent("更新订单列表"));
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finishWithRefresh and is marked as handled. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithRefresh();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Asks for confirmation, then refunds the single goods line given by orderGoodsId with type
     * "3". Cancelling only closes the dialog.
     */
    public void showRefundDialog(String orderGoodsId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this);
        builder.setTitle("轮到专送").setMessage("确定要退款吗？").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which ---BUTTON_POSITIVE=-1
                        // ----BUTTON_NEGATIVE = -2
                        dialog.dismiss();//取消弹出框
                        submitOrderGoodsOperation(orderGoodsId, "3");

                    }
                }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();//取消弹出框
            }
        });
        builder.create();
        builder.show();

    }

    /**
     * Same signed body as submitOrderOperation plus orderGoodsId, sent through
     * submitGoodsOperation so that only that goods line is affected.
     */
    protected void submitOrderGoodsOperation(String orderGoodsId, String type) {
        OperationReqs operationReqs = new OperationReqs();
        operationReqs.setToken(ImApplication.getToken());
        operationReqs.setIntegrateCrm("1");
        operationReqs.setOrderNo(orderNo);
        operationReqs.setType(type);
        operationReqs.setOrderGoodsId(orderGoodsId);
        operationReqs.setMtd("22");
        String s = new Gson().toJson(operationReqs);
        String data = RequestSigner.sign(s, "22");
        ((OrderDetailPresenter2) mPresenter).submitGoodsOperation(data, "22");
    }

    /**
     * Like onOperationSuccess, reloads the detail and logistics and then shows the returned
     * message.
     */
    @Override
    public void onOrderActionDone(String result) {
        initData();
        ToastUtils.show(this, result);

    }
}
