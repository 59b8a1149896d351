/*
 * Lets the user pick a place on a map: the map centre drives a nearby POI search, and the chosen
 * POI is returned to the caller. The camera starts either at coordinates passed in the Intent or
 * at a one-shot device fix. Every finished camera move stores its target and searches around it
 * within the current city. The city picker (request code 1) changes that city, and the keyword
 * picker (request code 2) moves the camera, which triggers a new search. Tapping a row returns its
 * city, address, title and coordinates with RESULT_OK.
 */
package com.quabeza.paopao.ui.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.ui.activity.CityListActivity;
import com.quabeza.paopao.adapter.SearchAdapter;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.RefreshFooterView;

import java.util.ArrayList;

public class SelectAddressActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener,BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Progress overlay shown for each nearby search and dismissed in onPoiSearched, whether the
     * search succeeded or not.
     */
    private KProgressHUD kProgressHUD;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption;
    /**
     * Centre of the last finished camera move. doSearchQuery reads it, so a search can only run
     * after onCameraChangeFinish has set it.
     */
    private LatLng latLng;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private ArrayList<PoiItem> pois;;// Poi数据
    /**
     * City sent with every query. It is replaced from SPUtil in initView, by a successful location
     * fix, or by the city picker's result.
     */
    private String city ="请选择";//搜索城市
    /**
     * POI搜索类型，指带全部内容
     */
    private String searchtype ="汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|" +
            "医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|通行设施|室内设施";

    @BindView(R.id.tv_city)
    AppCompatTextView tvCity;
    @BindView(R.id.rb_addList)
    RecyclerView rbAddList;


    private SearchAdapter searchAdapter;
    /**
     * Start coordinates from the Intent extras, later overwritten by the keyword picker's result.
     * They are kept as strings and parsed with Double.parseDouble when used.
     */
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs every activity lifecycle call forwarded to it; the other calls are in
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setSize(60, 60);
        aMap = mapView.getMap();
        // Built-in buttons and the rotate and tilt gestures are turned off, so the user can only
        // pan and zoom and the map stays flat.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        //自定义系统定位小蓝点
        myLocationStyle =new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_thismoment));
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // Anchor (0.5, 0) pins the icon's top-centre to the location point; the accuracy circle
        // above is made invisible.
        myLocationStyle.anchor(0.5f,0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // The client is configured here for a single high-accuracy fix, but its listener is only
        // attached in initListener.
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        searchAdapter =new SearchAdapter();
        searchAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        searchAdapter.isFirstOnly(true);
        searchAdapter.setLoadMoreView(new RefreshFooterView());
        rbAddList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rbAddList.setLayoutManager(new LinearLayoutManager(this));
        rbAddList.setAdapter(searchAdapter);
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        // The saved "city" preference overrides the field's initial value and falls back to that
        // same value when unset.
        city = (String) SPUtil.getData(ImApplication.getContext(), "city", "请选择");
        removeCamera();
    }

    private void removeCamera() {
        // If either coordinate is missing, a device fix is requested and the map is centred later
        // in onLocationChanged. For example, an Intent with latitude "30.5" but no longitude still
        // starts location.
        if(TextUtils.isEmpty(latitude)||TextUtils.isEmpty(longitude)){
            mLocationClient.startLocation();//启动定位
        }else{
            tvCity.setText(city);
            // Both strings must parse as doubles. Centring and zooming to level 17 are applied as
            // two separate camera updates.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude))));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mLocationClient.setLocationListener(this);
        aMap.setOnCameraChangeListener(this);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy and the location client after it; both
        // references are set to null so they are released.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
        if(null != mLocationClient){
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success, and only then are the city label and camera updated. The
        // animated move ends in onCameraChangeFinish, which searches around the new position.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                city = aMapLocation.getCity();
                tvCity.setText(city);
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude()),17,0
                        ,0)));
            } else {
                // On failure the city, label and camera stay as they were.
                Toast.makeText(ImApplication.getContext(), "获取定位信息失败，请检查网络或查看定位权限是否开启",Toast.LENGTH_SHORT).show();
            }
        }
    }
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    //监听地图的移动
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Fires once a pan, zoom or animated move has ended, so each drag gives one search at its
        // final centre; onCameraChange above does nothing.
        latLng = cameraPosition.target;
        doSearchQuery();
    }

    protected void doSearchQuery() {
        // latLng must already be set, which onCameraChangeFinish does just before calling this.
        kProgressHUD.show();
        // The empty keyword together with the type list asks for POIs of those types in city,
        // limited to the bound set below.
        query = new PoiSearch.Query("", searchtype, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageNum(0);// 设置查第一页
        query.setPageSize(100);
        LatLonPoint lp = new LatLonPoint(latLng.latitude,latLng.longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000000,true));// 设置搜索区域为以lp点为中心，2000000米范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Dismissed before the result code is checked, so the overlay also closes after an error.
        kProgressHUD.dismiss();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            pois = result.getPois();
            //再次刷新周边数据
            searchAdapter.setNewData(pois);
            // New results are shown from the top, since the list may have been scrolled through an
            // earlier result set.
            rbAddList.scrollToPosition(0);
        } else {
            // On error the previous list stays and only the raw code is shown.
            ToastUtils.show(ImApplication.getContext(), rCode);
        }
    }

    /**
     * Single-item lookups are not requested here, so this callback does nothing.
     */
    @Override
    public void onPoiItemSearched( PoiItem poiItem, int rCode){

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();
        // Row data comes from the last successful search shown in the adapter.
        PoiItem item = searchAdapter.getData().get(position);
        data.putExtra("cityCode", item.getCityCode());
        data.putExtra("ad", item.getAdName());
        data.putExtra("city", item.getCityName());
        double latitude = item.getLatLonPoint().getLatitude();
        double longitude = item.getLatLonPoint().getLongitude();
        data.putExtra("address", item.getSnippet());
        data.putExtra("title", item.getTitle());
        data.putExtra("latitude", String.valueOf(latitude));
        data.putExtra("longitude", String.valueOf(longitude));
        // lat_lon_p carries the LatLonPoint object itself, next to the same coordinates sent as
        // strings under latitude and longitude.
        data.putExtra("lat_lon_p", item.getLatLonPoint());
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick({R.id.img_back, R.id.img_location, R.id.ll_select_city, R.id.tv_search_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_location:
                // Requests a new one-shot fix. A successful fix recentres the map and so runs the
                // search again.
                mLocationClient.startLocation();
                break;
            case R.id.ll_select_city:
                toSearchCity();
                break;
            case R.id.tv_search_address:
                toSearch();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到，搜索城市
     */
    private void toSearchCity() {
        Intent intent = new Intent(this, CityListActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * 跳转到搜索框
     */
    private void toSearch() {
        Intent intent = new Intent(this,SearchActivity.class);
        // Passes the current city so the keyword results come from the same area.
        intent.putExtra("city", city);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the city and camera unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A city pick only updates the label and the area used by the next query; no
                    // search runs until the camera next moves.
                    city = data.getStringExtra("city");
                    tvCity.setText(city);
                    break;
                case 2:
                    // SearchActivity returns the coordinates as strings. The animated move then
                    // ends in a nearby search at that point.
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude)),17,0
                            ,0)));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }
}
