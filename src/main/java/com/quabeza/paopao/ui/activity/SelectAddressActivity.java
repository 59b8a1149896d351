/*
 * Lets the user pick a nearby point of interest on a map and returns it to the calling screen. A
 * one-shot location fix fills the city label and moves the camera. Each time the camera stops,
 * onCameraChangeFinish stores the map center and searchPois asks for nearby POIs of the listed
 * categories in the current city. onPoiSearched fills the list, and tapping a row returns that
 * POI's coordinates, title, snippet, district name and city code with RESULT_OK. The city and
 * search screens are opened for a result: one changes the query city, the other moves the camera
 * and so starts a new search.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.SearchAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.utils.StatusBarUtils;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.RefreshFooterView;

import java.util.ArrayList;

public class SelectAddressActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_city)
    AppCompatTextView tvCity;
    @BindView(R.id.rb_addList)
    RecyclerView rbAddList;

    private AMap aMap;// 地图的对象
    private MyLocationStyle locationStyle;
    private AMapLocationClient locationClient;// 自带定位功能的类
    private AMapLocationClientOption locationOption;
    /**
     * poiQuery and poiSearch are rebuilt on every search. cameraCenter stays null until the first
     * camera move finishes, and searchPois reads it, so searchPois is only called from
     * onCameraChangeFinish after the center is stored.
     */
    private PoiSearch.Query poiQuery;
    //中心点坐标
    private LatLng cameraCenter;
    private PoiSearch poiSearch;

    /**
     * Coordinates are kept as decimal strings. The location fix writes them with String.valueOf,
     * the search-page result overwrites them, and they are parsed back with Double.parseDouble to
     * move the camera.
     */
    private String longitude;
    private String latitude;
    /**
     * Placeholder label shown in tvCity until a fix or a city pick replaces it. The same value is
     * the city passed to every POI query and to SearchActivity, so a search that runs before any
     * fix uses the placeholder as its city.
     */
    private String city = "请选择";
    private KProgressHUD loadingHud;
    private SearchAdapter searchAdapter;
    private String cityCode;
    private String address;

    /**
     * 只搜索汽车服务；汽车销售；汽车维修；摩托车服务；餐饮服务；购物服务；生活服务；体育休闲服务；医疗保健服务；住宿服务；风景名胜；商务住宅；政府机构及社会团体；科教文化服务；交通设施服务；金融保险服务；公司企业、道路附属设施；地名地址信息；公共设施；通行设施；室内设施;
     */
    private String categories = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|通行设施|室内设施";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView is used right after super.onCreate, so the view binding must already have run
        // inside it. MapView also needs this call before it can draw.
        super.onCreate(savedInstanceState);
        //这个千万别忘了
        mapView.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
    @Override
    protected void initView() {
        // Shown while a POI search runs; onPoiSearched dismisses it whatever the result code.
        loadingHud = new KProgressHUD(this);
        loadingHud.setSize(60, 60);
        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        // With zoom buttons, rotation and tilt off, the user can only pan and pinch-zoom, and each
        // pan ends in onCameraChangeFinish.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        locationStyle = new MyLocationStyle();
        //定位一次，且将视角移动到地图中心点。
        locationStyle.myLocationType(1);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_thismoment));
        //定位是否需要精度圈
        locationStyle.strokeColor(Color.TRANSPARENT);
        // A zero stroke width and a transparent fill hide the accuracy circle, leaving only the
        // custom icon.
        locationStyle.strokeWidth(0);
        locationStyle.radiusFillColor(Color.TRANSPARENT);
        //定位点在View中的比例 centre定位坐标系在View中的位置 0-1
        locationStyle.anchor(0.5f, 0f);
        aMap.setMyLocationStyle(locationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        //初始化定位
        locationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        /**
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         * 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
         * 设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。不支持室内环境的定位
         * */
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        locationOption.setOnceLocation(true);
        //获取地址信息：
        //该方法默认为false。
        locationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        searchAdapter = new SearchAdapter();
        searchAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Rows fade in only the first time they appear. The list is vertical with dividers.
        searchAdapter.isFirstOnly(true);
        searchAdapter.setLoadMoreView(new RefreshFooterView());
        rbAddList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rbAddList.setLayoutManager(new LinearLayoutManager(this));
        rbAddList.setAdapter(searchAdapter);
        // The fix is requested here, but the listener is attached in initListener. initListener
        // uses locationClient, aMap and searchAdapter, which are created above, so it must run
        // after initView.
        startLocation();
    }

    @Override
    protected void initData() {

    }

    private void startLocation() {
        locationClient.startLocation();
        // Shows the current city, the placeholder on a first run, while the asynchronous fix is
        // pending.
        tvCity.setText(city);
    }


    @Override
    protected void initListener() {
        locationClient.setLocationListener(this);
        aMap.setOnCameraChangeListener(this);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The only place cameraCenter is set. Every search is therefore centered where the camera
        // last stopped, whether it was moved by a fix, by a search-page result or by a drag.
        cameraCenter = cameraPosition.target;
        searchPois();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location changes nothing. A nonzero error code only shows the toast, and the
        // fields keep their previous values.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                latitude = String.valueOf(amapLocation.getLatitude());
                longitude = String.valueOf(amapLocation.getLongitude());
                address = amapLocation.getAddress();
                cityCode = amapLocation.getCityCode();
                city = amapLocation.getCity();
                tvCity.setText(city);
                // Moves the camera to the fix at zoom 17 with no tilt or bearing. Once the camera
                // settles, onCameraChangeFinish fires and searches around the user.
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(
                        amapLocation.getLatitude(),
                        amapLocation.getLongitude()),
                        17,
                        0,
                        0)));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(latitude),
                        Double.parseDouble(longitude))));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            } else {
                ToastUtils.showToast(ImApplication.getContext(), "获取定位信息失败，请检查网络或查看定位权限是否开启");
            }
        }
    }

    /**
     * 以当前地图中心搜索周边poi
     */
    protected void searchPois() {
        // The keyword is empty, so only the categories and the city filter the results. Only page
        // 0 is requested, with at most 100 items.
        loadingHud.show();
        poiQuery = new PoiSearch.Query("", categories, city);
        poiQuery.setPageNum(0);
        poiQuery.setPageSize(100);// 设置每页最多返回多少条poiitem
        LatLonPoint latLng = new LatLonPoint(cameraCenter.latitude, cameraCenter.longitude);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Limits the search to a circle of the given radius around the camera center. Results
        // arrive asynchronously in onPoiSearched.
        poiSearch.setBound(new PoiSearch.SearchBound(latLng, 2000000, true));//设置周边搜索的中心点以及区域
        poiSearch.searchPOIAsyn();
    }

    private ArrayList<PoiItem> poiItems;

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        loadingHud.dismiss();
        // 1000 is the search service's success code. On success the list is replaced entirely and
        // scrolled back to the top, so the old scroll position does not carry over.
        if (i == 1000) {
            // poiItems is the same list given to the adapter, so onItemClick can index it by
            // adapter position.
            poiItems = poiResult.getPois();
            searchAdapter.setNewData(poiItems);
            rbAddList.scrollToPosition(0);
        } else {
            // Any other result code goes straight to the toast helper as an int.
            ToastUtils.showToast(ImApplication.getContext(), i);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((PoiItem) searchAdapter.getData().get(position)).getBusinessArea();
        // Returns the tapped POI as string extras. The coordinates are decimal strings, the
        // snippet goes under "address", and the district name and city code are included. The
        // caller reads them from the result Intent after finish.
        Intent intent = new Intent();
        intent.putExtra("latitude", String.valueOf(poiItems.get(position).getLatLonPoint().getLatitude()));
        intent.putExtra("longitude", String.valueOf(poiItems.get(position).getLatLonPoint().getLongitude()));
        intent.putExtra("title", poiItems.get(position).getTitle());
        intent.putExtra("address",poiItems.get(position).getSnippet());
        intent.putExtra("adName",poiItems.get(position).getAdName());
        intent.putExtra("cityCode",poiItems.get(position).getCityCode());
        intent.putExtras(intent);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.ll_select_city, R.id.tv_search_address, R.id.img_location,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_select_city:
                openCitySelector();
                break;
            case R.id.tv_search_address:
                openSearchPage();
                break;
            case R.id.img_location:
                // Asks for a single new fix. A successful fix recenters the camera, which reruns
                // the search.
                locationClient.startLocation();
                break;
        }
    }

    private void openCitySelector() {
        Intent intent = new Intent(this, CityListActivity.class);
        // Request codes 1 and 2 are the only ones onActivityResult handles. A new screen opened
        // here needs a matching case there.
        startActivityForResult(intent, 1);
    }

    private void openSearchPage() {
        Intent intent = new Intent(this,SearchActivity.class);
        // The current city, placeholder included, is passed as the "city" extra.
        intent.putExtra("city",city);
        startActivityForResult(intent,2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. On RESULT_OK, data is assumed to be non-null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://城市选择页面返回
                    // A new city changes the label and the next query's city but does not move the
                    // camera, so the list refreshes only after the next camera stop.
                    city = data.getStringExtra("city");
                    tvCity.setText(city);
                    break;
                case 2://搜索列表页返回
                    // Expects both coordinates as decimal strings, the same format this class
                    // returns. A missing value makes parseDouble throw. When the animation ends,
                    // onCameraChangeFinish searches around the chosen point.
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(
                            Double.parseDouble(latitude),
                            Double.parseDouble(longitude)),
                            17,
                            0,
                            0)));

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
        // MapView must receive each lifecycle event: resume and pause here, state saving and
        // destruction below.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            // The null checks let destruction proceed when the map view or location client is not
            // set.
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

}
