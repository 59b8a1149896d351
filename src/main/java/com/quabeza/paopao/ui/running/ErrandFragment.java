/*
 * Runs the errand home screen: a map centred on the user's position, the name of the nearest point
 * of interest, nearby couriers as markers, and a grid of errand types that open the matching order
 * screen. initData runs on every resume and reload and requests errand types for the saved city
 * code. A successful answer sets up the map and location client through initMap and fills the
 * grid. Each location fix or finished camera move stores latlng and calls doSearchQuery, which
 * starts a one-result POI search and a courier query for that point.
 */
package com.quabeza.paopao.ui.running;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.request.ErrandReqs;
import com.quabeza.paopao.bean.request.GuardLocationReqs;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.running.ErrandOrderResp;
import com.quabeza.paopao.bean.response.running.ErrandTypeResp;
import com.quabeza.paopao.bean.response.running.GuardLoactionResp;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.running.activity.HelpBuyActivity;
import com.quabeza.paopao.ui.running.activity.HelpDeliverActivity;
import com.quabeza.paopao.ui.running.activity.HelpGetActivity;
import com.quabeza.paopao.ui.running.activity.HelpLineActivity;
import com.quabeza.paopao.ui.running.mvp.ErrandContract;
import com.quabeza.paopao.ui.running.mvp.ErrandPresenter;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 跑腿订单
 */
public class ErrandFragment extends BaseFragment<ErrandPresenter> implements ErrandContract.View,
        LocationSource,
        AMapLocationListener,
        AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener,
        LoadingLayout.OnReloadListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.rv_errand_type)
    RecyclerView rvErrandType;
    @BindView(R.id.tv_errand_location)
    AppCompatTextView tvErrandLocation;
    @BindView(R.id.tv_errand_tips)
    AppCompatTextView tvErrandTips;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.errand_location)
    LinearLayout errandLocation;

    /**
     * Coloured icons, indexed by an errand type's runType parsed as an int. Indices 0 to 3 line up
     * with the runType cases in startErrandActivity.
     */
    private int[] tips = new int[]{
            R.mipmap.icon_send,
            R.mipmap.icon_take,
            R.mipmap.icon_buy,
            R.mipmap.icon_generation
    };

    /**
     * Grey counterparts of tips with the same indexing. They are shown for types whose flag is
     * "0", which onItemClick treats as unavailable in the area.
     */
    private int[] tipsGray = new int[]{
            R.mipmap.icon_send_gray,
            R.mipmap.icon_take_gray,
            R.mipmap.icon_buy_gray,
            R.mipmap.icon_generation_gray
    };

    /**
     * POI category filter for PoiSearch.Query. The categories are joined with '|' so that a single
     * search covers all of them.
     */
    private String SearchType = "汽车服务" +
            "|汽车销售" +
            "|汽车维修" +
            "|摩托车服务" +
            "|餐饮服务" +
            "|购物服务" +
            "|生活服务" +
            "|体育休闲服务" +
            "|医疗保健服务" +
            "|住宿服务" +
            "|风景名胜" +
            "|商务住宅" +
            "|政府机构及社会团体" +
            "|科教文化服务" +
            "|交通设施服务" +
            "|金融保险服务" +
            "|公司企业" +
            "|道路附属设施" +
            "|地名地址信息" +
            "|公共设施" +
            "|通行设施" +
            "|室内设施";


    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private MyLocationStyle myLocationStyle;
    /**
     * Set by the map through activate and cleared in deactivate. onLocationChanged ignores every
     * fix while it is null.
     */
    private OnLocationChangedListener mListener;
    /**
     * The point currently in focus, written by onLocationChanged and onCameraChangeFinish.
     * doSearchQuery and getGuardLocation read it, so it must be set before either of them runs.
     */
    private LatLng latlng;
    private BaseQuickAdapter<ErrandTypeResp.ErrandsListBean, BaseViewHolder> adapter;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Request code for SelectAddressActivity, matched in onActivityResult.
     */
    public static final int REQUEST_SELECTADDRESS = 6;

    @OnClick(R.id.tv_errand_location)
    public void selectAddrClick() {
        selectAddr();
    }

    @OnClick(R.id.errand_location)
    public void location() {
        // Asks the client for a fresh single fix, because initMap sets once-location mode. Does
        // nothing before initMap has run or after deactivate has nulled the client.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view must be forwarded the fragment's lifecycle calls. This call pairs with the
        // onResume, onPause, onSaveInstanceState and onDestroyView forwarding below.
        mapView.onCreate(savedInstanceState);
    }

    private void selectAddr() {
        Intent intent = new Intent(getActivity(), SelectAddressActivity.class);
        startActivityForResult(intent, REQUEST_SELECTADDRESS);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The map calls this after initMap registers the fragment as its location source. initMap
        // creates mLocationClient before registering, which this unchecked call relies on.
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // Stops, destroys and nulls the client, so location() and onDestroy skip it afterwards. A
        // later initMap creates a new one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // While the camera moves, the locate button is hidden and disabled so it cannot be tapped
        // mid-move.
        errandLocation.setVisibility(View.INVISIBLE);
        errandLocation.setEnabled(false);
    }


    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A settled camera position becomes the new focus. Markers are cleared, and the POI title
        // and courier markers are requested again. The label shows a placeholder until the
        // asynchronous onPoiSearched replaces it.
        latlng = cameraPosition.target;
        aMap.clear();
        doSearchQuery();
        errandLocation.setVisibility(View.VISIBLE);
        errandLocation.setEnabled(true);
        tvErrandLocation.setText("正在定位...");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Never reassigned, so every successful fix re-centres the camera and runs a search.
     */
    private boolean locationChange = true;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // Error code 0 is a successful fix. Any other code is only logged with its info text,
            // and the map stays where it is.
            if (aMapLocation.getErrorCode() == 0) {
                if (locationChange) {
                    // The fix's city scopes later POI searches. The camera animates over 1000 ms
                    // to zoom 17 around the fix.
                    city = aMapLocation.getCity();
                    latlng = new LatLng(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17), 1000, null);
                    doSearchQuery();
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * City name that scopes the POI search. It is set from a location fix or from the address
     * picker's result, and is null until one of them arrives.
     */
    private String city;

    protected void doSearchQuery() {
        // An empty keyword with the category filter asks for any POI of those types. Page size 1
        // and page 0 keep only the first result, whose title becomes the location label.
        query = new PoiSearch.Query("", SearchType, city);
        query.setPageSize(1);
        query.setPageNum(0);

        LatLonPoint lp = new LatLonPoint(latlng.latitude, latlng.longitude);
        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        // Searches within 200000 m of latlng. The true flag sorts results by distance, so the
        // single result kept is the nearest POI.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 200000, true));
        poiSearch.searchPOIAsyn();

        // The courier query for the same point is sent right after the asynchronous POI search
        // starts.
        getGuardLocation();
    }

    private void getGuardLocation() {
        GuardLocationReqs guardLocationReqs = new GuardLocationReqs();
        String latitude = String.valueOf(latlng.latitude);
        String longitude = String.valueOf(latlng.longitude);
        guardLocationReqs.setLatitude(latitude);
        guardLocationReqs.setLongitude(longitude);
        String data = new Gson().toJson(guardLocationReqs);
        // The same mtd value goes to the encoder and to the presenter, so the two must stay in
        // step. initData follows the same pattern.
        String content = DeCodeUtil.encode(data, "22");
        mPresenter.getGuardLocation(content, "22");
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // 1000 表示搜索成功
        if (i == 1000) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            // A successful search with no POIs leaves the label unchanged, for example still
            // showing the placeholder set in onCameraChangeFinish.
            if (pois != null && pois.size() > 0) {
                String title = pois.get(0).getTitle();
                tvErrandLocation.setText(title);
            }
        } else {
            // Any non-success code is passed to ToastUtils as the raw integer.
            ToastUtils.show(ImApplication.getContext(), i);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_errand;
    }

    @Override
    protected void initData() {
        // A missing or empty cityCode preference skips the network call and shows the empty state
        // directly. Otherwise status 4 is set before the encoded request is sent.
        String cityCode = (String) SPUtil.getData(ImApplication.getContext(), "cityCode", "");
        if (!TextUtils.isEmpty(cityCode)) {
            layoutLoading.setStatus(4);
            ErrandReqs errandReqs = new ErrandReqs();
            errandReqs.setCityCode(cityCode);
            String data = new Gson().toJson(errandReqs);
            String content = DeCodeUtil.encode(data, "22");
            mPresenter.getErrandType(content, "22");
        } else {
            getErrandTypeEmpty();
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Can run more than once, because each successful errand-type response calls it and initData
     * runs on every resume. Any previous client is stopped and destroyed first, so only one client
     * stays live.
     */
    private void initMap() {
        //初始化定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        myLocationStyle = new MyLocationStyle();
        //获取地图对象
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放按钮
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转地图
        aMap.getUiSettings().setTiltGesturesEnabled(false);//禁止俯视地图
        aMap.getUiSettings().setMyLocationButtonEnabled(false); //隐藏定位按钮
        myLocationStyle.myLocationType(1);//设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_thismoment));
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法
        myLocationStyle.strokeWidth(0);//设置定位蓝点精度圆圈的边框宽度的方法
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的填充颜色的方法
        // Anchor (0.5, 0.0) places the top centre of the icon on the location point.
        myLocationStyle.anchor(0.5f, 0.0f);

        aMap.setMyLocationStyle(myLocationStyle);
        // 显示定位蓝点并进行定位
        aMap.setMyLocationEnabled(true);
        //只定位一次。
        mLocationOption.setOnceLocation(true);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.setLocationListener(this);
        // The listener is attached before the first startLocation. Registering the fragment as
        // location source lets the map call activate and deactivate on it.
        mLocationClient.startLocation();
        aMap.setOnCameraChangeListener(this);
        aMap.setLocationSource(this);
    }

    @Override
    protected void initListener() {
        layoutLoading.setOnReloadListener(this);
    }

    @Override
    protected ErrandPresenter onCreatePresenter() {
        return new ErrandPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before the unbind in super.onDestroyView nulls it.
        if (null != mapView) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client may already be null after deactivate, hence the null check.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the picker's latitude and longitude strings are parsed as doubles, and the
        // camera jumps to zoom 17 with no animation. The returned city replaces the one from the
        // last fix for later searches.
        switch (requestCode) {
            case REQUEST_SELECTADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    String longitude = data.getStringExtra("longitude");
                    String latitude = data.getStringExtra("latitude");
                    city = data.getStringExtra("city");
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 17, 0, 0)));
                }
                break;
        }
    }


    @Override
    public void getErrandTypeSuccess(List<ErrandTypeResp.ErrandsListBean> errandsList) {
        // Map and location are set up only after errand types arrive, so a city without the
        // service never starts location. Status 0 is set for the loaded content.
        initMap();
        layoutLoading.setStatus(0);
        // Four columns, matching the four icons in tips and tipsGray.
        rvErrandType.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter = new BaseQuickAdapter<ErrandTypeResp.ErrandsListBean, BaseViewHolder>(R.layout.item_errand_type) {
            @Override
            protected void convert(BaseViewHolder helper, ErrandTypeResp.ErrandsListBean item) {
                // Only a flag of exactly "0" picks the grey icon. Any other flag, including null,
                // gets the coloured one. runType must parse to an index from 0 to 3.
                if (!TextUtils.equals("0", item.getFlag())) {
                    helper.setImageResource(R.id.img_errand_type, tips[Integer.parseInt(item.getRunType())]);
                } else {
                    helper.setImageResource(R.id.img_errand_type, tipsGray[Integer.parseInt(item.getRunType())]);
                }
            }
        };
        rvErrandType.setAdapter(adapter);
        adapter.setNewData(errandsList);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void getErrandTypeFaild() {
        // Status 2 is set with an error image and text. A reload tap retries through onReload and
        // initData.
        layoutLoading.setStatus(2);
        layoutLoading.setErrorImage(R.mipmap.icon_no_address);
        layoutLoading.setErrorText("网络请求错误");
    }

    @Override
    public void getErrandTypeEmpty() {
        // Image and text are set before switching to status 1, so the empty view appears already
        // filled.
        layoutLoading.setEmptyImage(R.mipmap.icon_no_thestore);
        layoutLoading.setEmptyText("您所在的城市还不能提供该服务");
        layoutLoading.setStatus(1);

    }

    @Override
    public void getGuardLocationSuccess(List<GuardLoactionResp.GuardListBean> data) {
        // Each response replaces all markers. A list of 3 entries sets the tip count to 3 and adds
        // three markers. Coordinates arrive as strings and are parsed with Double.valueOf.
        aMap.clear();
        tvErrandTips.setText("附近有" + data.size() + "个闪递人给您服务");
        for (GuardLoactionResp.GuardListBean guardListBean : data) {
            String latitude = guardListBean.getLatitude();
            String longitude = guardListBean.getLongitude();
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_flashreceiver)));
        }
    }

    @Override
    public void getGuardLocationFaild(String msg) {
        tvErrandTips.setText(msg);
    }

    @Override
    public void onSuccess(ErrandOrderResp errandOrderResp) {

    }

    @Override
    public void onFaild(String msg) {

    }

    @Override
    public void toLogin() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hidenProgress() {

    }

    @Override
    public void goWeChatPaySign(WeChatSign data) {

    }

    @Override
    public void goAliPaySign(String AliPaySign) {

    }

    @Override
    public void serverStop(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Besides resuming the map, every resume reloads errand types. Returning from another
        // screen therefore refreshes the grid and, on success, re-runs initMap.
        mapView.onResume();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onReload(View v) {
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The specialList extra is attached only when present. The same intent then goes either to
        // login or to the order screen, so the extra reaches both.
        ErrandTypeResp.ErrandsListBean errandsListBean = (ErrandTypeResp.ErrandsListBean) adapter.getItem(position);
        Intent intent = new Intent();
        if (errandsListBean.getSpecialList() != null) {
            intent.putExtra("specialList", (Serializable) errandsListBean.getSpecialList());
        }
        if (TextUtils.equals("0", errandsListBean.getFlag())) {
            Toast.makeText(ImApplication.getContext(), "该地区暂未提供该服务", Toast.LENGTH_SHORT).show();
        } else {
            // Reads the "FirstLogin" preference, defaulting to true. When it is true the user
            // goes to login instead of the order screen.
            Boolean toLogin = (Boolean) SPUtil.getData(ImApplication.getContext(), "FirstLogin", true);
            if (toLogin) {
                toLogin(intent);
            } else {
                startErrandActivity(errandsListBean, intent);
            }
        }
    }

    /**
     * Unlike the contract's toLogin(), this overload forwards the prepared intent, with any
     * specialList extra, to LoginActivity.
     */
    private void toLogin(Intent intent) {
        Toast.makeText(ImApplication.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        intent.setClass(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    private void startErrandActivity(ErrandTypeResp.ErrandsListBean errandsListBean, Intent intent) {
        // runType "0" to "3" open HelpDeliverActivity, HelpGetActivity, HelpBuyActivity and
        // HelpLineActivity. Any other value opens nothing.
        switch (errandsListBean.getRunType()) {
            //帮我送
            case "0":
                intent.setClass(getActivity(), HelpDeliverActivity.class);
                startActivity(intent);
                break;
            //帮我取
            case "1":
                intent.setClass(getActivity(), HelpGetActivity.class);
                startActivity(intent);
                break;
            //帮我买
            case "2":
                intent.setClass(getActivity(), HelpBuyActivity.class);
                startActivity(intent);
                break;
            case "3":
                intent.setClass(getActivity(), HelpLineActivity.class);
                startActivity(intent);
                break;
        }
    }

}
