/*
 * Shows one location on an AMap map, using a latitude and longitude passed as string extras in the
 * intent. initView reads the coordinates and starts an asynchronous reverse-geocode lookup. When
 * an address comes back, showAddressMarker drops a marker labelled with that address at the same
 * coordinates, moves the camera there and installs click listeners. The activity lifecycle
 * callbacks are forwarded to the MapView, and the map object itself is fetched once in onCreate.
 */
package com.quabeza.paopao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;

public class ShopAddressMapActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;

    @BindView(R.id.mapView)
    MapView mapView;

    private AMap aMap;

    /**
     * Kept as the raw intent strings and parsed with Double.parseDouble in both searchAddress and
     * showAddressMarker, so a missing or non-numeric extra throws there.
     */
    private String latitude;
    private String longitude;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_map;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The MapView gets the saved bundle before getMap is called; the null check keeps any map
        // already fetched.
        mapView.onCreate(bundle);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    protected void initView() {
        // The caller must supply both "selLatitude" and "selLongitude"; neither is checked before
        // use.
        latitude = getIntent().getStringExtra("selLatitude");
        longitude = getIntent().getStringExtra("selLongitude");

        searchAddress();
    }

    @Override
    protected void initData() {

    }

    public void searchAddress() {
        //逆地理编码 坐标转地址
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        // Looks for an address within 200 metres of the point, with the coordinates read in the
        // AMap ("autonavi") system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(Double.parseDouble(latitude),
                Double.parseDouble(longitude)), 200, "autonavi");
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // The result code is not checked; a null result or address simply leaves the map
                // without a marker and the camera where it was.
                if (result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                String address = result.getRegeocodeAddress().getFormatAddress();
                showAddressMarker(address);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Returns at once; onRegeocodeSearched runs later with the answer.
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Called from the geocode callback. Each call adds another marker and replaces both click
     * listeners.
     */
    public void showAddressMarker(String address) {
        //展示地址到地图上
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // The title and snippet are what the marker's info window shows.
        markerOptions.title("地点:").snippet(address);
        aMap.addMarker(markerOptions);

        //拖动到地址
        CameraPosition cameraPosition = new CameraPosition(latLng, 15, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false leaves the map's default marker-click handling in place.
                return false;
            }
        });
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Toast.makeText(ShopAddressMapActivity.this, "点击了我的地点", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }
    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy; the null check covers a destroy that
        // runs after the bindings were cleared.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // The shared map service held statically on ImApplication is also shut down whenever this
        // screen is destroyed.
        if (ImApplication.mapService != null) {
            ImApplication.mapService.onDestroy();
        }
    }

}
