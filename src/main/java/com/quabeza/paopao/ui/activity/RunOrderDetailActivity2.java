/*
 * Shows one errand order's detail screen, with its status, action buttons, fields for the order
 * type and a map of the order's points, and lets the user act on the order. initView reads orderNo
 * and orderType from the launching intent, sizes the map, shows one of three field blocks and
 * starts a polling thread; initData then asks OrderDetailPresenter3 for the detail and the
 * logistics with signed JSON requests. The presenter answers through showOrderDetail,
 * showLogistics, showError and reload; showOrderDetail fills the views and then calls drawRoute,
 * which adds markers and, when end and guard coordinates exist, waits for an async distance search
 * before it builds the RunOrderPoiOverlay. A reload goes through initData again from four places:
 * the 40 s poll, the map refresh button, the sticky refresh event and the presenter's reload.
 * Button taps pass the button's own text to handleAction, which confirms and then calls
 * submitOperation.
 */
package com.quabeza.paopao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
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
import butterknife.OnClick;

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
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.listener.ConfirmCallback;
import com.quabeza.paopao.entity.RunOrderDetailNewBean;
import com.quabeza.paopao.entity.RunOrderStatusBean;
import com.quabeza.paopao.mvp.contract.OrderDetailContract2;
import com.quabeza.paopao.mvp.presenter.OrderDetailPresenter3;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.DialogUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.RunOrderDetailReqs;
import com.quabeza.paopao.request.RunOrderOperationReqs;
import com.quabeza.paopao.view.PoiOverlay;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every request method casts mPresenter to OrderDetailPresenter3, so getPresenter must keep
 * returning that type through createPresenter.
 */
public class RunOrderDetailActivity2 extends BaseActivity implements OrderDetailContract2.View2 {

    @BindView(R.id.icon_run)
    ImageView iconRun;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.title)
    RelativeLayout title;
    /**
     * Of these three containers, initView makes only the one that matches orderType visible:
     * purchase for "1", take for "2" and sort (queue) for "3".
     */
    @BindView(R.id.include_purchase)
    LinearLayout includePurchase;
    @BindView(R.id.include_sort)
    LinearLayout includeSort;
    @BindView(R.id.include_take)
    LinearLayout includeTake;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * The four action buttons start hidden on every detail update. showOrderDetail then shows some
     * of them by status, and a tap sends the button's current text to handleAction, which acts
     * only on four exact labels.
     */
    @BindView(R.id.tv_bt1)
    TextView tvBt1;
    @BindView(R.id.tv_bt2)
    TextView tvBt2;
    @BindView(R.id.tv_bt3)
    TextView tvBt3;
    @BindView(R.id.tv_bt4)
    TextView tvBt4;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_address_type)
    TextView tvPayAddressType;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    /**
     * Purchase-block fields. They are filled only when orderType is "1".
     */
    @BindView(R.id.tv_pur_Flicker_name)
    TextView tvPurFlickerName;
    @BindView(R.id.tv_pur_Flicker_phone)
    TextView tvPurFlickerPhone;
    @BindView(R.id.tv_pur_delefee_money)
    TextView tvPurDelefeeMoney;
    @BindView(R.id.tv_pur_Total_money)
    TextView tvPurTotalMoney;
    @BindView(R.id.tv_Estimate_money)
    TextView tvEstimateMoney;
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;

    /**
     * Take-block fields. They are filled only when orderType is "2".
     */
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_good_type)
    TextView tvGoodType;
    @BindView(R.id.tv_good_weight)
    TextView tvGoodWeight;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_user_name)
    TextView tvStartUserName;
    @BindView(R.id.tv_start_phone)
    TextView tvStartPhone;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_user_name)
    TextView tvEndUserName;
    @BindView(R.id.tv_end_user_phone)
    TextView tvEndUserPhone;
    @BindView(R.id.tv_take_time)
    TextView tvTakeTime;
    @BindView(R.id.tv_take_Flicker_name)
    TextView tvTakeFlickerName;
    @BindView(R.id.tv_take_Flicker_phone)
    TextView tvTakeFlickerPhone;
    @BindView(R.id.tv_take_delefee_money)
    TextView tvTakeDelefeeMoney;
    @BindView(R.id.tv_take_Total_money)
    TextView tvTakeTotalMoney;


    /**
     * Queue-block fields. They are filled only when orderType is "3".
     */
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;
    @BindView(R.id.tv_line_time)
    TextView tvLineTime;
    @BindView(R.id.tv_sort_address)
    TextView tvSortAddress;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.tv_sort_phone)
    TextView tvSortPhone;
    @BindView(R.id.tv_sort_time)
    TextView tvSortTime;
    @BindView(R.id.tv_sort_Flicker_name)
    TextView tvSortFlickerName;
    @BindView(R.id.tv_sort_Flicker_phone)
    TextView tvSortFlickerPhone;
    @BindView(R.id.tv_sort_delefee_money)
    TextView tvSortDelefeeMoney;
    @BindView(R.id.tv_sort_Total_money)
    TextView tvSortTotalMoney;

    /**
     * The finish-time row. It is hidden when the finish time is empty or "-1" and shown otherwise.
     */
    @BindView(R.id.ll_finshTime)
    LinearLayout llFinshTime;
    /**
     * The hosting activity must forward its lifecycle calls to this map view, as onCreate,
     * onResume, onPause, onSaveInstanceState and onDestroy below do.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;

    @BindView(R.id.iv_map_refresh)
    ImageView ivMapRefresh;
    @BindView(R.id.ll_father)
    LinearLayout llFather;
    /**
     * Full screen height in pixels. initView uses it to size the map.
     */
    private int screenHeight;
    private String orderNo;
    /**
     * Must be present in the intent extras: initView switches on it, and a switch on a null String
     * throws NullPointerException.
     */
    private String orderType;
    /**
     * Distance from the end point to the guard in kilometres, as text with two decimals. Only a
     * successful distance search sets it. The overlay reads it for the guard's label, and it keeps
     * its last value between rounds.
     */
    private String distanceText;
    /**
     * Holds the latest logistics response. showLogistics replaces its contents, and the logistics
     * dialog displays it.
     */
    private List<RunOrderStatusBean.ErrandOrderLogisticsBean> logisticsList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    /**
     * Every coordinate given to addPointMarker, drawn or not. It is passed to the overlay and
     * emptied at the start of each drawRoute.
     */
    private List<LatLng> pointList = new ArrayList<>();
    private AMap aMap;
    private RunOrderPoiOverlay poiOverlay;
    /**
     * The poll thread and the handler read this flag, and onDestroy clears it on the main thread.
     * volatile makes that write visible to the background loop.
     */
    private volatile Boolean running = true;
    /**
     * Polls every 40 s (40000 ms) and posts a what = 1 message, which refreshHandler turns into a
     * full reload of detail and logistics. Clearing the running flag and interrupting the thread
     * ends the loop.
     */
    Thread mThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (running) {
                try {
                    // When onDestroy interrupts the sleep, the resulting InterruptedException is
                    // caught below and the loop tests running again. Because running is already
                    // false by then, the thread exits.
                    Thread.sleep(40000);
                    Message message = Message.obtain();
                    message.what = 1;
                    // refreshHandler is initialized after this field, but the thread first reads
                    // it only after the 40 s sleep, long after construction has finished.
                    refreshHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * No-op loading hooks, so presenter calls to show or hide loading have no visible effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so the base class must already have set the
        // content view and bound the fields by this point.
        mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        //获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        // The map takes the screen height minus 205 dp. For example, if dp2px returns 615, a 1920
        // px screen gives a 1305 px map.
        int mMapHeight = screenHeight - DensityUtils.dp2px(this, 205);
        ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
        layoutParams.height = mMapHeight;
        mapView.setLayoutParams(layoutParams);
        //地图刷新按钮位置适配
        CoordinatorLayout.LayoutParams linearParams =
                (CoordinatorLayout.LayoutParams) ivMapRefresh.getLayoutParams();
        // The refresh button sits 15 dp from the left, with a top margin of map height minus 150
        // raw pixels. With a 1305 px map that margin is 1155 px, which keeps the button near the
        // map's bottom edge.
        linearParams.setMargins(DensityUtils.dp2px(this, 15), mMapHeight - 150, 0, 0);
        ivMapRefresh.setLayoutParams(linearParams);
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getStringExtra("orderType");
        //根据订单类型设置不同布局
        switch (orderType) {
            case "1":
                includePurchase.setVisibility(View.VISIBLE);
                break;
            case "2":
                includeTake.setVisibility(View.VISIBLE);
                break;
            case "3":
                includeSort.setVisibility(View.VISIBLE);
                break;
        }
        initMap();
        // A Thread can be started only once, so this relies on initView running once per activity
        // instance.
        mThread.start();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Returning true consumes the tap, so the map's default handling of a marker click does
        // not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Each refresh path calls this, so every reload re-requests both the detail and the
        // logistics.
        loadDetail(orderNo);
        loadLogistics(orderNo);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.run_order_detail;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Puts the token, the order number and the CRM flag into a request, turns it into JSON with
     * Gson, signs that text with RequestSigner under "22" and passes the result to the presenter.
     * The reply comes back through showLogistics.
     */
    private void loadLogistics(String orderNo) {
        RunOrderDetailReqs runOrderDetailReqs = new RunOrderDetailReqs();
        runOrderDetailReqs.setOrderNo(orderNo);
        runOrderDetailReqs.setToken(ImApplication.getToken());
        runOrderDetailReqs.setIntegrateCrm("1");
        //序列化
        String param = RequestSigner.sign(new Gson().toJson(runOrderDetailReqs), "22");
        ((OrderDetailPresenter3) mPresenter).getOrderLogistics(param, "22");
    }

    /**
     * Builds the same signed request as loadLogistics but calls getOrderDetail. The reply arrives
     * in showOrderDetail.
     */
    private void loadDetail(String orderNo) {
        String token = ImApplication.getToken();
        RunOrderDetailReqs runOrderDetailReqs = new RunOrderDetailReqs();
        runOrderDetailReqs.setToken(token);
        runOrderDetailReqs.setIntegrateCrm("1");
        runOrderDetailReqs.setOrderNo(orderNo);
        //序列化
        String param = RequestSigner.sign(new Gson().toJson(runOrderDetailReqs), "22");
        ((OrderDetailPresenter3) mPresenter).getOrderDetail(param, "22");
    }

    /**
     * Resets and fills the status area, the buttons and the block for the current orderType from
     * the detail bean, then redraws the map. It runs again on every refresh, so each view it sets
     * must be set, or reset, on every path.
     */
    @Override
    public void showOrderDetail(RunOrderDetailNewBean runOrderDetailNewBean) {
        RunOrderDetailNewBean.ErrandOrderDetailBean errandOrderDetail = runOrderDetailNewBean
                .getErrandOrderDetail();

        // All buttons are hidden first, then switched on for the current status. A refund status of "1"
        // keeps tvBt2 hidden for statuses 29, 10 and 30. For status 30, it also hides all four
        // buttons.
        String orderStatus = errandOrderDetail.getStatus();
        String status = errandOrderDetail.getRefundStatus();
        // Clearing the status text first means an unlisted status code ends up with no text.
        tvOrderStatus.setText("");
        tvBt1.setVisibility(View.GONE);
        tvBt2.setVisibility(View.GONE);
        tvBt3.setVisibility(View.GONE);
        tvBt4.setVisibility(View.GONE);
        switch (orderStatus) {
            case "0":
                tvOrderStatus.setText("已取消");
                tvOrderStatus.setTextColor(Color.parseColor("#FF009946"));
                break;
            case "1":
                tvOrderStatus.setText("接单中");
                tvOrderStatus.setTextColor(Color.parseColor("#FF0080EB"));
                tvBt1.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvOrderStatus.setText("已完成");
                tvOrderStatus.setTextColor(Color.parseColor("#FFF68E31"));
                tvBt4.setVisibility(View.VISIBLE);
                break;
            case "5":
                tvOrderStatus.setText("退款成功");
                tvOrderStatus.setTextColor(Color.parseColor("#FF009946"));
                tvBt4.setVisibility(View.VISIBLE);
                // For a refunded order, a refund status of "3" hides the tvBt4 that this same case
                // just made visible.
                if ("3".equals(status)) {
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.GONE);
                    tvBt3.setVisibility(View.GONE);
                    tvBt4.setVisibility(View.GONE);
                }
                break;
            case "29":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(Color.parseColor("#FF86339A"));
                if (!"1".equals(status)) {
                    tvBt2.setVisibility(View.VISIBLE);
                }
                break;
            case "10":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(Color.parseColor("#FF86339A"));
                if (!"1".equals(status)) {
                    tvBt2.setVisibility(View.VISIBLE);
                    tvBt3.setVisibility(View.VISIBLE);
                }
                break;
            case "30":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(Color.parseColor("#FF86339A"));
                if (!"1".equals(status)) {
                    tvBt2.setVisibility(View.VISIBLE);
                } else {
                    tvBt1.setVisibility(View.GONE);
                    tvBt2.setVisibility(View.GONE);
                    tvBt3.setVisibility(View.GONE);
                    tvBt4.setVisibility(View.GONE);
                }
                break;
            // Status "40" gets the same text, color and button as status "2".
            case "40":
                tvOrderStatus.setText("已完成");
                tvOrderStatus.setTextColor(Color.parseColor("#FFF68E31"));
                tvBt4.setVisibility(View.VISIBLE);
                break;
            default:
                tvBt1.setVisibility(View.GONE);
                tvBt2.setVisibility(View.GONE);
                tvBt3.setVisibility(View.GONE);
                tvBt4.setVisibility(View.GONE);
                tvOrderStatus.setText("");
                break;
        }
        tvLeaveMessage.setText(errandOrderDetail.getLeaveMessage());
        tvOrderNo.setText(orderNo);
        tvStartTime.setText(errandOrderDetail.getAdtime());
        // Throughout this method, "-1" counts as "no value", just like an empty string.
        if (TextUtils.isEmpty(errandOrderDetail.getFinishTime())
                || "-1".equals(errandOrderDetail.getFinishTime())) {
            llFinshTime.setVisibility(View.GONE);
        } else {
            tvEndTime.setText(errandOrderDetail.getFinishTime());
            llFinshTime.setVisibility(View.VISIBLE);
        }

        if ("1".equals(orderType)) {
            double goodsEstimatePrice = errandOrderDetail.getGoodsEstimatePrice();
            // A positive estimate such as 12.5 shows as "¥ 12.5". Zero or a negative value shows
            // "0.0".
            if (goodsEstimatePrice > 0) {
                tvEstimateMoney.setText("商品费预估：" + "¥ " + goodsEstimatePrice);
            } else {
                tvEstimateMoney.setText("商品费预估：" + "¥ " + "0.0");
            }
            String beginAddress = errandOrderDetail.getBeginAddress();
            // An empty or "-1" start address means "buy nearby", so both labels get that text
            // instead of an address.
            if (TextUtils.isEmpty(beginAddress) || "-1".equals(beginAddress)) {
                tvAddress.setText("就近购买");
                tvPayAddressType.setText("就近购买");
            } else {
                tvAddress.setText(errandOrderDetail.getBeginAddress());
                tvPayAddressType.setText("指定地址");
            }
            tvUserName.setText(errandOrderDetail.getEndName());
            tvUserPhone.setText(errandOrderDetail.getEndPhone());
            tvSendAddress.setText(errandOrderDetail.getEndAddress());
            // When no courier has taken the order, the name or "-1" is replaced by a fixed
            // placeholder. The phone field is still set from getGuardPhone.
            if (TextUtils.isEmpty(errandOrderDetail.getGuardName())
                    || "-1".equals(errandOrderDetail.getGuardName())) {
                tvPurFlickerName.setText("暂无闪递人接单");
            } else {
                tvPurFlickerName.setText(errandOrderDetail.getGuardName());
            }
            tvPurFlickerPhone.setText(errandOrderDetail.getGuardPhone());
            // The delivery fee and the total both show getPayMoney, with a "¥" prefix.
            tvPurDelefeeMoney.setText("¥" + errandOrderDetail.getPayMoney());
            tvPurTotalMoney.setText("¥" + errandOrderDetail.getPayMoney());
        } else if ("2".equals(orderType)) {
            // An empty, null or "-1" start time is skipped. Otherwise getStartTime must hold a
            // numeric epoch value.
            String startTime = formatStartTime(errandOrderDetail.getStartTime());
            if (!TextUtils.isEmpty(startTime) && !"-1".equals(startTime)) {
                // Characters 5 to 15 of a "yyyy-MM-dd HH:mm:ss" value are its "MM-dd HH:mm" part.
                // If the text is shorter than 16 characters, substring throws.
                tvBeginTime.setText(startTime.substring(5, 16));
            }
            tvGoodType.setText(errandOrderDetail.getGoodsName());
            tvGoodWeight.setText(errandOrderDetail.getGoodsWeight() + "kg");
            tvStartAddress.setText(errandOrderDetail.getBeginAddress());
            tvStartUserName.setText(errandOrderDetail.getBeginName());
            tvStartPhone.setText(errandOrderDetail.getBeginPhone());
            tvEndAddress.setText(errandOrderDetail.getEndAddress());
            tvEndUserName.setText(errandOrderDetail.getEndName());
            tvEndUserPhone.setText(errandOrderDetail.getEndPhone());
            // The take time comes from getStartTime, the same source as the begin time above.
            String takeTime = formatStartTime(errandOrderDetail.getStartTime());
            if (!TextUtils.isEmpty(takeTime) && !"-1".equals(takeTime)) {
                tvTakeTime.setText(takeTime.substring(5, 16));
            }
            if (TextUtils.isEmpty(errandOrderDetail.getGuardName())
                    || "-1".equals(errandOrderDetail.getGuardName())) {
                tvTakeFlickerName.setText("暂无闪递人接单");
            } else {
                tvTakeFlickerName.setText(errandOrderDetail.getGuardName());
            }
            tvTakeFlickerPhone.setText(errandOrderDetail.getGuardPhone());
            tvTakeDelefeeMoney.setText("¥" + errandOrderDetail.getPayMoney());
            tvTakeTotalMoney.setText("¥" + errandOrderDetail.getPayMoney());
        } else if ("3".equals(orderType)) {
            String lineUpType = errandOrderDetail.getLineUpType();
            // Only lineUpType values "1" to "5" have labels. Any other value leaves tvSortType
            // with whatever text it already had.
            if ("1".equals(lineUpType)) {
                tvSortType.setText("万能排队");
            } else if ("2".equals(lineUpType)) {
                tvSortType.setText("办事排队");
            } else if ("3".equals(lineUpType)) {
                tvSortType.setText("抢购排队");
            } else if ("4".equals(lineUpType)) {
                tvSortType.setText("占座排队");
            } else if ("5".equals(lineUpType)) {
                tvSortType.setText("医院排队");
            }
            tvLineTime.setText(errandOrderDetail.getLineLongTime() + "小时");
            tvSortAddress.setText(errandOrderDetail.getEndAddress());
            tvSortName.setText(errandOrderDetail.getEndName());
            tvSortPhone.setText(errandOrderDetail.getEndPhone());
            String sortTime = formatStartTime(errandOrderDetail.getStartTime());
            if (!TextUtils.isEmpty(sortTime) && !"-1".equals(sortTime)) {
                // This block keeps the year, taking the first 16 characters, "yyyy-MM-dd HH:mm".
                tvSortTime.setText(sortTime.substring(0, 16));
            }
            if (TextUtils.isEmpty(errandOrderDetail.getGuardName())
                    || "-1".equals(errandOrderDetail.getGuardName())) {
                tvSortFlickerName.setText("暂无闪递人接单");
            } else {
                tvSortFlickerName.setText(errandOrderDetail.getGuardName());
            }
            tvSortFlickerPhone.setText(errandOrderDetail.getGuardPhone());
            tvSortDelefeeMoney.setText("¥" + errandOrderDetail.getPayMoney());
            tvSortTotalMoney.setText("¥" + errandOrderDetail.getPayMoney());

        }
        // drawRoute runs after the fields are filled, so an exception in the code above also
        // prevents the map from updating.
        drawRoute(runOrderDetailNewBean);
    }

    /**
     * Returns "" for an empty or "-1" input. Otherwise it parses the text as a long for
     * DateUtils.formatDate, and a non-numeric value throws NumberFormatException out of
     * showOrderDetail.
     */
    private String formatStartTime(String startTime) {
        if (TextUtils.isEmpty(startTime) || "-1".equals(startTime)) {
            return "";
        }
        return DateUtils.formatDate(Long.parseLong(startTime), "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void showLogistics(RunOrderStatusBean runOrderStatusBean) {
        // Clearing first makes each response replace the list rather than add to it. A null
        // getErrandOrderLogistics makes addAll throw.
        if (logisticsList.size() > 0) {
            logisticsList.clear();
        }
        logisticsList.addAll(runOrderStatusBean.getErrandOrderLogistics());
    }

    /**
     * Called by the presenter through the view contract. It repeats initData's two requests for
     * the current orderNo.
     */
    @Override
    public void reload() {
        loadDetail(orderNo);
        loadLogistics(orderNo);
    }

    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.tv_order_status, R.id.tv_bt1, R.id.tv_bt2, R.id
            .tv_bt3, R.id.tv_bt4, R.id.iv_map_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exitPage();
                break;
            case R.id.tv_copy:
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the order number taken from the intent, not the displayed text, which is
                // the same value after a detail load.
                manager.setText(orderNo);
                Toast.makeText(RunOrderDetailActivity2.this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.tv_order_status:
                showLogisticsDialog();
                break;
            case R.id.tv_bt1:
                // The clicked view is the button itself, so this lookup returns that button. Its
                // label chooses the action in handleAction.
                TextView textView1 = (TextView) view.findViewById(R.id.tv_bt1);
                String s = textView1.getText().toString();
                handleAction(s);
                break;
            case R.id.tv_bt2:
                TextView textView2 = (TextView) view.findViewById(R.id.tv_bt2);
                String s2 = textView2.getText().toString();
                handleAction(s2);

                break;
            case R.id.tv_bt3:
                TextView textView3 = (TextView) view.findViewById(R.id.tv_bt3);
                String s3 = textView3.getText().toString();
                handleAction(s3);
                break;
            case R.id.tv_bt4:
                TextView textView4 = (TextView) view.findViewById(R.id.tv_bt4);
                String s4 = textView4.getText().toString();
                handleAction(s4);
                break;
            case R.id.iv_map_refresh:
                // The point list is emptied before reloading. drawRoute clears it again when the
                // new detail arrives.
                if (pointList.size() > 0) {
                    pointList.clear();
                }
                initData();
                break;
        }
    }

    /**
     * Maps a button label to an action. Cancel, refund and complete each ask for confirmation and
     * then send opt "1", "3" or "2". The reorder label opens RunLegActivity at once. Any other
     * label does nothing.
     */
    private void handleAction(String status) {
        switch (status) {
            case "取消订单":
                //弹出对话框
                AlertDialog.Builder customizeDialog = new AlertDialog.Builder(RunOrderDetailActivity2.this);
                customizeDialog.setTitle("示例跑腿").setMessage("确认取消订单？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        submitOperation(orderNo, "1");
                                    }
                                }
                        ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }

                );
                customizeDialog.create();
                customizeDialog.show();
                break;
            case "申请退款":
                AlertDialog.Builder customizeDialog2 = new AlertDialog.Builder(RunOrderDetailActivity2.this);
                customizeDialog2.setTitle("示例跑腿").setMessage("确定要退款吗？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        submitOperation(orderNo, "3");
                                    }
                                }
                        ).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
                customizeDialog2.create();
                customizeDialog2.show();
                break;
            case "完成订单":
                //弹出对话框
                AlertDialog.Builder customizeDialog3 = new AlertDialog.Builder(RunOrderDetailActivity2.this);
                customizeDialog3.setTitle("示例跑腿").setMessage("确定要完成订单吗？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        submitOperation(orderNo, "2");
                                    }
                                }
                        ).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
                customizeDialog3.create();
                customizeDialog3.show();
                break;
            case "再来一单":
                // The new screen gets the city code and coordinates stored in SPUtil. This
                // activity stays open underneath.
                Intent intent = new Intent(this, RunLegActivity.class);
                intent.putExtra("cityCode", SPUtil.getInstance().getString("cityCode"));
                intent.putExtra("latitude", SPUtil.getInstance().getString("latitude"));
                intent.putExtra("longitude", SPUtil.getInstance().getString("longitude"));
                startActivity(intent);
                break;
        }
    }

    /**
     * An empty order number or opt "4" just closes the screen without a request. Otherwise it
     * sends the signed operation request, and the result comes back through the presenter.
     */
    public void submitOperation(String orderNo, String operation) {
        if (TextUtils.isEmpty(orderNo) || "4".equals(operation)) {
            finish();
            return;
        }
        //请求接口操作订单status状态，需要orderNo，token
        RunOrderOperationReqs reqs = new RunOrderOperationReqs();
        reqs.setToken(ImApplication.getToken());
        reqs.setOrderNo(orderNo);
        reqs.setIntegrateCrm("1");
        reqs.setOpt(operation);
        //序列化
        String param = RequestSigner.sign(new Gson().toJson(reqs), "22");
        ((OrderDetailPresenter3) mPresenter).operateOrder(param, "22");
    }

    @Override
    public void showError(String message, int code) {
        // These two codes show a fixed re-login prompt. Every other code shows the server's
        // message.
        if (code == 1002 || code == 1003154) {
            ToastUtils.show(this, "请重新登陆");
        } else {
            ToastUtils.show(this, message);
        }
    }

    private void showLogisticsDialog() {
        // The dialog gets whatever logisticsList holds at the moment of the tap, which is empty
        // until the first logistics reply. The confirm callback does nothing here.
        DialogUtils.showLogistics(RunOrderDetailActivity2.this, logisticsList, new ConfirmCallback() {
            @Override
            public void onConfirm(Dialog dialog, String starLevel, String status, String orderNo) {

            }
        });
    }

    protected OrderDetailPresenter3 createPresenter() {
        // The activity itself is passed in as the contract view that receives the presenter's
        // callbacks.
        return new OrderDetailPresenter3(RunOrderDetailActivity2.this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map keeps its own state in the same bundle, next to the activity's state.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Stops the poll loop and drops pending handler messages after the map view is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // running is cleared before the interrupt so that the woken thread sees false and leaves
        // the loop instead of sleeping again.
        running = false;
        mThread.interrupt();
        // Passing null removes every pending message, including a refresh posted just before
        // destruction.
        refreshHandler.removeCallbacksAndMessages(null);
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, the
     * main thread. So handleMessage, and with it initData and the view updates, runs on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The running check drops a refresh that arrives after onDestroy has cleared the flag.
            if (msg.what == 1 && running) {
                initData();
            }
        }
    };

    /**
     * step 1：计算两点之间的距离
     */
    private void planRouteDistance(double endLatitude, double endLongitude, double guardLatitude,
                                   double guardLongitude,
                                   RunOrderDetailNewBean bean) {
        // Asks AMap for the route distance from the end point (origin) to the guard point
        // (destination). The overlay is built only in the callback, so the guard's label can show
        // the distance.
        DistanceSearch distanceSearch = new DistanceSearch(ImApplication.getContext());
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        LatLonPoint latLonPoint = new LatLonPoint(endLatitude, endLongitude);
        LatLonPoint latLonPoint1 = new LatLonPoint(guardLatitude, guardLongitude);
        List<LatLonPoint> latLonPoints = new ArrayList<>();
        latLonPoints.add(latLonPoint);
        distanceQuery.setOrigins(latLonPoints);
        distanceQuery.setDestination(latLonPoint1);
        distanceQuery.setType(1);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                // Any code other than 1000 leaves this round with only the plain markers that
                // addPointMarker already added, and no overlay.
                if (errorCode == 1000) {
                    List<DistanceItem> distanceResults = distanceResult.getDistanceResults();
                    for (int i = 0; i < distanceResults.size(); i++) {
                        float distance = distanceResults.get(i).getDistance();
                        // The raw distance is divided by 1000 and rounded half-up to two places.
                        // For example, 1234 gives 1.234, which becomes "1.23".
                        BigDecimal bigDecimal = new BigDecimal(distance / 1000);
                        distanceText = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .floatValue()
                                + "";
                        // There is one origin and so one result, which means the overlay is
                        // rebuilt once per search.
                        poiOverlay = new RunOrderPoiOverlay(aMap, pointList, orderType, bean);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();
                    }
                }
            }
        });
    }
    /**
     * step 2：在地图上添加marker
     */
    public class RunOrderPoiOverlay extends PoiOverlay {
        public RunOrderPoiOverlay(AMap amap, List<LatLng> pointList, String orderType,
                                  RunOrderDetailNewBean bean) {
            super(amap, pointList, orderType, bean);
        }

        @Override
        protected BitmapDescriptor getBitmapDescriptor(int i) {
            View infoWindow = View.inflate(RunOrderDetailActivity2.this, R.layout.info_window,
                    null);
            TextView tv_title = (TextView) infoWindow.findViewById(R.id.tv_title);
            RelativeLayout mRelativeLayout = (RelativeLayout) infoWindow.findViewById(R.id
                    .relative);
            String title = getTitle(i);
            tv_title.setText(title);
            // The four place titles get the red overlay background, "我的位置" gets the green one, and
            // the courier position gets the orange one. Any other title keeps the layout's default
            // background.
            if ("指定地点".equals(title) || "就近购买".equals(title) || "取物地点".equals(title) || "排队地点".equals(title)) {
                mRelativeLayout.setBackgroundResource(R.drawable.icon_map_over_red);
                tv_title.setText(title);
            } else if ("我的位置".equals(title)) {
                mRelativeLayout.setBackgroundResource(R.drawable.icon_map_overlay_green);
                tv_title.setText(title);
            } else if ("闪递人位置".equals(title)) {
                mRelativeLayout.setBackgroundResource(R.drawable.icon_map_overlay_orange);
                // The courier label shows the distance only once a search has set distanceText.
                // For example, "1.23" becomes "距您1.23km". Otherwise the plain title stays.
                if (!TextUtils.isEmpty(distanceText)) {
                    tv_title.setText("距您" + distanceText + "km");
                }
            }
            return BitmapDescriptorFactory.fromView(infoWindow);
        }

    }


    /**
     * Clears the stored points and everything on the map, then adds markers for the begin, end and
     * guard coordinates in that order. If the end and guard coordinates exist, the overlay waits
     * for the distance search; otherwise it is built here.
     */
    private void drawRoute(RunOrderDetailNewBean runOrderDetailNewBean) {
        if (pointList.size() > 0) {
            pointList.clear();
        }
        aMap.clear();
        // A null or non-positive latitude skips this point. Longitude is checked only in
        // addPointMarker, which draws a marker only when both values are positive.
        if (!TextUtils.isEmpty(runOrderDetailNewBean.getBeginLatitude() + "") &&
                runOrderDetailNewBean.getBeginLatitude() != null
                && runOrderDetailNewBean.getBeginLatitude() > 0) {
            LatLng latLng = new LatLng(runOrderDetailNewBean.getBeginLatitude(),
                    runOrderDetailNewBean.getBeginLongitude());
            addPointMarker(runOrderDetailNewBean, latLng, "0");
        }
        if (!TextUtils.isEmpty(runOrderDetailNewBean.getEndLatitude() + "")
                && runOrderDetailNewBean.getEndLatitude() != null
                && runOrderDetailNewBean.getEndLatitude() > 0) {
            LatLng latLng = new LatLng(runOrderDetailNewBean.getEndLatitude(),
                    runOrderDetailNewBean.getEndLongitude());
            addPointMarker(runOrderDetailNewBean, latLng, "1");
        }
        if (!TextUtils.isEmpty(runOrderDetailNewBean.getGuardLatitude() + "") &&
                runOrderDetailNewBean.getGuardLatitude() != null
                && runOrderDetailNewBean.getGuardLatitude() > 0) {
            LatLng latLng = new LatLng(runOrderDetailNewBean.getGuardLatitude(),
                    runOrderDetailNewBean.getGuardLongitude());
            addPointMarker(runOrderDetailNewBean, latLng, "2");
        }
        // The guard latitude is only null-checked here, so a guard latitude of 0 still starts a
        // distance search.
        if (runOrderDetailNewBean.getEndLatitude() != null
                && runOrderDetailNewBean.getEndLatitude() > 0 && runOrderDetailNewBean.getGuardLatitude
                () != null) {
            planRouteDistance(runOrderDetailNewBean
                            .getEndLatitude(),
                    runOrderDetailNewBean.getEndLongitude(),
                    runOrderDetailNewBean.getGuardLatitude(),
                    runOrderDetailNewBean.getGuardLongitude(), runOrderDetailNewBean);
        } else {
            poiOverlay = new RunOrderPoiOverlay(aMap, pointList, orderType, runOrderDetailNewBean);
            poiOverlay.removeFromMap();
            poiOverlay.addToMap();
            poiOverlay.zoomToSpan();
        }
    }

    /**
     * Adds the point to pointList even when the marker is not drawn. type "0" is the begin point,
     * "1" the end point and "2" the guard.
     */
    private void addPointMarker(RunOrderDetailNewBean runOrderDetailNewBean,
                                LatLng latLng, String type) {
        pointList.add(latLng);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.visible(true);
        if ("0".equals(type)) { //起点
            markerOption.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.icon_map_start)));
        } else if ("1".equals(type)) { //终点
            // Purchase and take orders mark their end point with the end icon. Any other order
            // type uses the start icon for it.
            if ("1".equals(orderType) || "2".equals(orderType)) {
                markerOption.icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                                R.drawable.icon_map_end)));
            } else {
                markerOption.icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                                R.drawable.icon_map_start)));
            }
        } else if ("2".equals(type)) { //跑腿人位置
            markerOption.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.icon_map_gua)));
            // Centres the camera on the guard at zoom level 19.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));// 聚焦 latLng，19是级别
        }
        // Points with a zero or negative latitude or longitude get no marker, but they stay in
        // pointList for the overlay.
        if (latLng.latitude > 0 && latLng.longitude > 0) {
            Marker markerMap = aMap.addMarker(markerOption);
            markerMap.hideInfoWindow();
        }
    }

    /**
     * Because the subscription is sticky, a refresh message posted before this activity registered
     * is delivered on registration and triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(MessageEvent messageEvent) {
        if ("刷新订单详情".equals(messageEvent.getMessage())) {

            initData();
        }
    }

    /**
     * Posts the order-list update message so any subscriber can refresh, then closes the screen.
     * Both the back arrow and the back key go through here.
     */
    private void exitPage() {
        EventBus.getDefault()
                .post(new MessageEvent("更新跑腿订单列表"));
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed; other keys reach the default handling. The back key
        // exits only through exitPage.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {        //返回键
                exitPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
