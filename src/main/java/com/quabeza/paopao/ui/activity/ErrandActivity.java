/*
 * Runs the errand-service screen: it loads the errand types for the saved city, then shows them in
 * a grid and drives a map that finds a nearby place name and nearby guard positions. The entry is
 * initData, called on every onResume; the presenter answers in showErrandTypes, which builds the
 * grid and calls initMap. A successful one-shot location fix, a finished camera move and an
 * address picked in SelectAddressActivity all set latLng (and sometimes city) before
 * searchNearbyPois runs. That search starts an async POI query for the address label and a
 * presenter request whose result showGuards draws as markers. Tapping an item is refused for flag
 * "0", goes to login while the "FirstLogin" preference is true, and otherwise opens the service
 * screen for its runType.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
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
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.running.ErrandOrderResp;
import com.quabeza.paopao.bean.response.running.ErrandTypeResp;
import com.quabeza.paopao.bean.response.running.GuardLoactionResp;
import com.quabeza.paopao.mvp.contract.ErrandOrderContract;
import com.quabeza.paopao.mvp.presenter.ErrandOrderPresenter;
import com.quabeza.paopao.request.ErrandReqs;
import com.quabeza.paopao.bean.request.GuardLocationReqs;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.running.activity.HelpDeliverActivity;
import com.quabeza.paopao.utils.ParamUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 跑腿服务页
 */

public class ErrandActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener,
        AMap.OnCameraChangeListener, LocationSource, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener, ErrandOrderContract.ErrandOrderView, LoadingLayout.OnReloadListener {
    /**
     * Bound views below are assigned by ButterKnife.bind in onCreate, so they are null before it
     * runs.
     */
    @BindView(R.id.rv_errand_type)
    RecyclerView rvErrandType;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.location_ico)
    AppCompatImageView locationIco;
    @BindView(R.id.tv_errand_location)
    AppCompatTextView tvErrandLocation;
    @BindView(R.id.tv_errand_tips)
    AppCompatTextView tvErrandTips;
    @BindView(R.id.errand_location)
    LinearLayout errandLocation;
    @BindView(R.id.tv_fragment_title)
    AppCompatTextView tvFragmentTitle;
    @BindView(R.id.title_fragment)
    Toolbar titleFragment;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    /**
     * Indexed by the parsed runType of each item, so runType must be "0" to "3"; any other number
     * throws ArrayIndexOutOfBoundsException and non-numeric text throws NumberFormatException in
     * convert.
     */
    private int errandIcons[] = {R.drawable.icon_send, R.drawable.icon_take, R.drawable.icon_buy,
            R.drawable.icon_generation};
    /**
     * Grey icon at the same index as errandIcons, used when an item's flag is "0"; the buy icon
     * comes from mipmap rather than drawable.
     */
    private int errandIconsGray[] = {R.drawable.icon_send_gray, R.drawable.icon_take_gray,
            R.mipmap.icon_buy_gray, R.drawable.icon_generation_gray};
    /**
     * Pipe-separated category filter passed as the type argument of every nearby POI query.
     */
    private String poiTypes = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|通行设施|室内设施";
    /**
     * Rebuilt on each showErrandTypes call, so grid state does not survive a reload.
     */
    private BaseQuickAdapter<ErrandTypeResp.ErrandsListBean, BaseViewHolder> errandTypeAdapter;

    // 地图对象
    private AMap aMap;

    //控件锁
    private boolean needsLocate = true;
    /**
     * Sink that moves the map's own location marker; set by activate and cleared by deactivate,
     * and fixes are dropped while it is null.
     */
    private OnLocationChangedListener mListener = null;
    /**
     * Search centre for both searchNearbyPois and requestGuards; it must be non-null before either
     * runs, and it comes from a location fix or from the camera target after a move.
     */
    private LatLng latLng;
    /**
     * Region for the POI query, taken from the location fix or from the address picker result.
     */
    private String city;
    /**
     * Replaced in initMap and destroyed in deactivate and onDestroy.
     */
    private AMapLocationClient mLocationClient;
    /**
     * poi搜索查询
     */
    private PoiSearch.Query query;
    /**
     * A new search object replaces this one on every call to searchNearbyPois.
     */
    private PoiSearch poiSearch;

    @Override
    protected BasePresenter getPresenter() {
        // Other methods cast mPresenter to ErrandOrderPresenter, so createPresenter must keep
        // returning that type.
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Only the address bar is wired here; onClick dispatches on its id.
        errandLocation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //上传当前所在地区编码
        String cityCode = (String) SPUtil.get(ImApplication.getContext(), "cityCode", "");
        // SPUtil returns "" when no city code is stored, which shows the error state without
        // calling the presenter.
        if (TextUtils.isEmpty(cityCode)) {
            //显示暂未开通相关城市
            showAddressError();
        } else {
            // Sets the loading status before the request; showErrandTypes later sets 0 and
            // showAddressError sets 2.
            layoutLoading.setStatus(4);
            //服务类型
            ErrandReqs errandReqs = new ErrandReqs();
            errandReqs.setCityCode(cityCode);
            // The JSON request is passed through ParamUtils.encode with the same "22" argument
            // that is also given to the presenter; requestGuards uses the same pair.
            String param = ParamUtils.encode(new Gson().toJson(errandReqs), "22");
            ((ErrandOrderPresenter) mPresenter).getErrandTypes(param, "22");
        }
    }

    @Override
    protected void initListener() {
        // A reload reruns initData, the same path as onResume.
        layoutLoading.setOnReloadListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_errand;
    }

    protected ErrandOrderPresenter createPresenter() {
        return new ErrandOrderPresenter(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive before the map has called activate are ignored, error fixes included.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // Passing the fix to the map moves its location marker.
                mListener.onLocationChanged(aMapLocation);
                if (needsLocate) { //定位成功
                    city = aMapLocation.getCity();
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    latLng = new LatLng(latitude, longitude);
                    // Zooms to level 17 over 1000 ms; the search below uses the fix right away,
                    // and the camera stopping later triggers onCameraChangeFinish, which searches
                    // again.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17), 1000, null);
                    searchNearbyPois();
                }
            } else {
                // Shows the location client's numeric error code and message together in a toast.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                ToastUtils.show(ImApplication.getContext(), errText);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The address bar is hidden and disabled during a move so it cannot be tapped mid-gesture.
        errandLocation.setVisibility(View.INVISIBLE);
        errandLocation.setEnabled(false);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        latLng = cameraPosition.target;
        // Removes old markers before new guard markers arrive through showGuards.
        aMap.clear();
        searchNearbyPois();
        errandLocation.setVisibility(View.VISIBLE);
        errandLocation.setEnabled(true);
        // Placeholder that stays if the POI search fails or finds nothing, since only
        // onPoiSearched overwrites it.
        tvErrandLocation.setText("正在定位...");
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map after initMap sets this as location source; initMap creates
        // mLocationClient before that, so it is non-null here.
        mListener = onLocationChangedListener;
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // Nulling the client lets initMap and onDestroy skip destroying it a second time.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards saved state so the map view can restore itself through mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only code 1000 is handled as success; any other code is passed to the int overload of
        // ToastUtils.show.
        if (i == 1000) {
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            if (poiItems != null && poiItems.size() > 0) {
                // The query's page size is 1, so the first item is the nearest match returned.
                PoiItem poiItem = poiItems.get(0);
                String title = poiItem.getTitle();
                tvErrandLocation.setText(title);
            }
        } else {
            ToastUtils.show(ImApplication.getContext(), i);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The intent is built before the flag checks so that specialList goes to both the login
        // and service screens.
        ErrandTypeResp.ErrandsListBean bean = (ErrandTypeResp.ErrandsListBean) adapter.getItem(position);
        Intent intent = new Intent();
        if (bean.getSpecialList() != null) {
            // The list's runtime type must implement Serializable, or this cast throws
            // ClassCastException.
            intent.putExtra("specialList", (Serializable) bean.getSpecialList());
        }
        // Flag "0" marks a disabled service, the same test convert uses to choose the grey icon.
        if (TextUtils.equals("0", bean.getFlag())) {
            //置灰不可点击
            ToastUtils.show(ImApplication.getContext(), "该地区暂未提供该服务");
        } else {
            // Defaults to true when the preference is absent, so a fresh install goes to login.
            boolean flag = (boolean) SPUtil.get(ImApplication.getContext(), "FirstLogin", true);
            if (flag) {
                //第一次进入提示需要登录
                requireLogin(intent);
            } else {
                openService(bean, intent);
            }
        }
    }

    @Override
    public void onOrderLoaded(ErrandOrderResp orderResps) {

    }

    @Override
    public void onWeChatSignLoaded(WeChatSign weChatSign) {

    }

    @Override
    public void showErrandTypes(List<ErrandTypeResp.ErrandsListBean> beans) {
        // Runs on every successful load, and onResume reloads, so each return to the screen
        // rebuilds the location client.
        initMap();
        layoutLoading.setStatus(0);
        // Four columns to fit the four runType values the icon arrays cover.
        rvErrandType.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        errandTypeAdapter = new BaseQuickAdapter<ErrandTypeResp.ErrandsListBean, BaseViewHolder>(R.layout
                .item_errand_type) {

            @Override
            protected void convert(BaseViewHolder helper, ErrandTypeResp.ErrandsListBean item) {
                helper.setText(R.id.tv_errand_name, item.getRunName());
                if (TextUtils.equals("0", item.getFlag())) {
                    //置灰
                    helper.setImageResource(R.id.iv_errand_icon, errandIconsGray[Integer.parseInt(item.getRunType())]);
                } else {
                    helper.setImageResource(R.id.iv_errand_icon, errandIcons[Integer.parseInt(item.getRunType())]);
                }
            }
        };
        rvErrandType.setAdapter(errandTypeAdapter);
        // Replaces any earlier items with the new list.
        errandTypeAdapter.setNewData(beans);
        errandTypeAdapter.setOnItemClickListener(this);
    }

    public void showAddressError() {
        // Status 2 with the no-address image; onReload can retry from this state.
        layoutLoading.setStatus(2);
        layoutLoading.setErrorImage(R.mipmap.icon_no_address);
        layoutLoading.setErrorText("网络请求错误或当前地区未开放");
    }

    @Override
    public void onRequestFailed(String msg) {

    }

    @Override
    public void showGuards(List<GuardLoactionResp.GuardListBean> guardListBeans) {
        // Clears earlier markers so only the latest list is drawn.
        aMap.clear();
        // An empty list reports 0 and draws no markers.
        tvErrandTips.setText("附近有" + guardListBeans.size() + "个闪送人给您服务");
        for (GuardLoactionResp.GuardListBean bean : guardListBeans) {
            String lat = bean.getLatitude();
            String lon = bean.getLongitude();
            MarkerOptions markerOption = new MarkerOptions()
                    .position(new LatLng(Double.valueOf(lat), Double.valueOf(lon)))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_flashreceiver));
            aMap.addMarker(markerOption);
        }
    }

    @Override
    public void showTips(String msg) {
        tvErrandTips.setText(msg);
    }

    public void requireLogin(Intent intent) {
        ToastUtils.show(ImApplication.getContext(), "请先登录");
        // Reuses the caller's intent so its extras, such as specialList, reach LoginActivity.
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    private void openService(ErrandTypeResp.ErrandsListBean bean, Intent intent) {
        // runType "0" starts HelpDeliverActivity with the prepared intent.
        switch (bean.getRunType()) {
            case "0":
                intent.setClass(this, HelpDeliverActivity.class);
                startActivity(intent);
                break;
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
        }
    }

    @Override
    public void onReload() {
        // Retry goes through the same city-code check and request as the first load.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before mapView.onCreate because mapView is null until bound.
        ButterKnife.bind(this);
        // The map view gets each lifecycle call from this activity: create here, and also resume,
        // pause, destroy and save state.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.errand_location:
                openSelectAddress();
                break;
        }
    }

    private void openSelectAddress() {
        Intent intent = new Intent(this, SelectAddressActivity.class);
        // Request code 6 is the value onActivityResult checks.
        startActivityForResult(intent, 6);
    }

    /**
     * 开始进行poi搜索
     */
    protected void searchNearbyPois() {
        // An empty keyword makes the search depend only on the category filter and the region.
        query = new PoiSearch.Query("", poiTypes, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // With one result per page and page 0, the search returns a single POI.
        query.setPageSize(1);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        LatLonPoint lp = new LatLonPoint(latLng.latitude, latLng.longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // A 200000 m circle around lp; the true flag sorts by distance, so the single result is
        // the nearest one.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 200000, true));
        // The POI answer comes later in onPoiSearched, while requestGuards is sent at once.
        poiSearch.searchPOIAsyn();// 异步搜索
        requestGuards();
    }

    private void requestGuards() {
        //获取附近的闪送人
        GuardLocationReqs locationReqs = new GuardLocationReqs();
        // Coordinates are sent as decimal strings made by String.valueOf.
        locationReqs.setLatitude(String.valueOf(latLng.latitude));
        locationReqs.setLongitude(String.valueOf(latLng.longitude));
        String param = ParamUtils.encode(new Gson().toJson(locationReqs), "22");
        ((ErrandOrderPresenter) mPresenter).getGuardLocations(param, "22");
    }

    private void initMap() {
        // aMap stays null until the first showErrandTypes, yet onCameraChangeFinish, showGuards
        // and onActivityResult all use it.
        aMap = mapView.getMap();
        //初始化定位
        if (mLocationClient != null) {
            // Stops and frees the previous client before replacing it, so two clients never run at
            // once.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //实时定位显示
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.showMyLocation(true);

        //禁止放大缩小
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        //禁止旋转
        uiSettings.setRotateGesturesEnabled(false);
        //禁止倾斜
        uiSettings.setTiltGesturesEnabled(false);
        //设置定位按钮
        uiSettings.setMyLocationButtonEnabled(true);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);//开启定位

        //设置位置变化回调方法
        aMap.setOnCameraChangeListener(this);
        //设置定位回调监听
        aMap.setLocationSource(this);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Every resume reloads the errand types and, on success, reinitialises the map and
        // location.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before super, and the location client after it; the client is
        // skipped if deactivate already nulled it.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from openSelectAddress that report RESULT_OK are handled; the data must
        // hold latitude and longitude strings, because parseDouble throws on null.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            String longitude = data.getStringExtra("longitude");
            String latitude = data.getStringExtra("latitude");
            city = data.getStringExtra("city");
            // city is set first so that the search started by the camera move
            // (onCameraChangeFinish, then searchNearbyPois) uses the picked city.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 17, 0, 0)));
        }
    }
}
