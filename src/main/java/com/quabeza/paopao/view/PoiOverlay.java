/*
 * Places one titled marker per point of an errand order on an AMap map, takes those markers off
 * again, and moves the camera so every point is in view. The public constructor derives the titles
 * from the order bean in the same begin, end and runner order used for the points, so the i-th
 * title names the i-th point. addToMap keeps each Marker it creates so that removeFromMap removes
 * exactly those.
 */
package com.quabeza.paopao.view;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.RunOrderDetailNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑腿订单地图上的标注：按地图页加点的顺序（取物/购买地点、收货或排队地点、闪递人）各加一个带名称的标记，
 * 可整体移除，并把镜头移到能看见全部点的位置。子类用 getBitmapDescriptor 画标记。
 */
public class PoiOverlay {
    private final AMap map;
    private final List<LatLng> points;
    private final List<String> titles;
    private final List<Marker> markers = new ArrayList<>();

    /** The points are the ones the detail page added from the bean: begin, end, runner, each when its latitude is above 0. */
    public PoiOverlay(AMap map, List<LatLng> points, String orderType, RunOrderDetailNewBean bean) {
        this(map, points, errandTitles(orderType, bean));
    }

    protected PoiOverlay(AMap map, List<LatLng> points, List<String> titles) {
        this.map = map;
        // The points are copied, so later changes to the caller's list don't alter what addToMap
        // and zoomToSpan use; titles are kept as given.
        this.points = new ArrayList<>(points);
        this.titles = titles;
    }

    /**
     * Each title is added under the same latitude test as its point, so indexes line up. With
     * orderType "1" and a begin address that is null, empty or "-1", the first title is 就近购买,
     * otherwise 指定地点.
     */
    private static List<String> errandTitles(String orderType, RunOrderDetailNewBean bean) {
        List<String> titles = new ArrayList<>();
        if (above0(bean.getBeginLatitude())) {
            if ("1".equals(orderType)) {
                String begin = bean.getErrandOrderDetail().getBeginAddress();
                titles.add(begin == null || begin.isEmpty() || "-1".equals(begin) ? "就近购买" : "指定地点");
            } else {
                titles.add("取物地点");
            }
        }
        if (above0(bean.getEndLatitude())) {
            titles.add("3".equals(orderType) ? "排队地点" : "我的位置");
        }
        if (above0(bean.getGuardLatitude())) {
            titles.add("闪递人位置");
        }
        return titles;
    }

    /**
     * Null, zero and negative latitudes all count as absent.
     */
    private static boolean above0(Double value) {
        return value != null && value > 0;
    }

    /** The name of the i-th point. */
    protected String getTitle(int i) {
        // With fewer titles than points, the extra markers get an empty title instead of an
        // exception.
        return i < titles.size() ? titles.get(i) : "";
    }

    /** The marker image of the i-th point. */
    protected BitmapDescriptor getBitmapDescriptor(int i) {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
    }

    public void addToMap() {
        for (int i = 0; i < points.size(); i++) {
            // A second addToMap without removeFromMap adds a second set of markers, and markers
            // then holds both sets.
            markers.add(map.addMarker(new MarkerOptions()
                    .position(points.get(i))
                    .title(getTitle(i))
                    .icon(getBitmapDescriptor(i))));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** One point is centred at street level; several are all brought into view. */
    public void zoomToSpan() {
        if (points.size() == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 17f));
        } else if (points.size() > 1) {
            LatLngBounds.Builder bounds = LatLngBounds.builder();
            for (LatLng point : points) {
                bounds.include(point);
            }
            // The bounds are fitted with 100 pixels of padding around all points; with no points,
            // neither branch runs and the camera stays put.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        }
    }
}
