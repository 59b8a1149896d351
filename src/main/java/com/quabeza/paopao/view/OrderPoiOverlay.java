/*
 * Builds the marker titles for PoiOverlay from the number of points and the order type. Titles are
 * in the same order as points: shop first, then my location unless orderType is "3", then the
 * courier.
 */
package com.quabeza.paopao.view;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖订单地图上的标注：商家位置、我的位置（到店订单没有）、闪递人位置，按地图页加点的顺序。
 */
public class OrderPoiOverlay extends PoiOverlay {

    public OrderPoiOverlay(AMap map, List<LatLng> points, String orderType) {
        super(map, points, takeoutTitles(points.size(), orderType));
    }

    private static List<String> takeoutTitles(int count, String orderType) {
        List<String> titles = new ArrayList<>();
        titles.add("商家位置");
        if (!"3".equals(orderType)) {
            titles.add("我的位置");
        }
        titles.add("闪递人位置");
        // Cut to the number of points; e.g. orderType "3" gives two titles, and with one point
        // only the shop title is kept.
        return titles.subList(0, Math.min(count, titles.size()));
    }
}
