// Stand-in for AMap search SDK 6.9.x com.amap.api.services.geocoder.GeocodeSearch: turns a point into an
// address from the stand-in's POI data file (see com.amap.api.services.core.LocalPoiData) instead of
// AMap's servers. The province, city and district are those of the nearest place in the data; the street
// part is the address and name of the nearest place within the query's radius, if there is one
// (e.g. 山西省太原市迎泽区 + 柳巷 + 柳巷商业街). The result reaches the listener on the main looper with code
// 1000, or 1900 and an empty address when the data file cannot be read.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPoiData;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String address;
                int code;
                try {
                    address = addressOf(query);
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (IOException e) {
                    address = "";
                    code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address)), code);
                }
            }
        });
    }

    private static String addressOf(RegeocodeQuery query) throws IOException {
        List<PoiItem> places = LocalPoiData.load();
        PoiItem nearest = null;
        double nearestMetres = Double.MAX_VALUE;
        for (PoiItem place : places) {
            double metres = LocalPoiData.distanceMetres(query.getPoint(), place.getLatLonPoint());
            if (metres < nearestMetres) {
                nearest = place;
                nearestMetres = metres;
            }
        }
        if (nearest == null) {
            return "";
        }
        String address = nearest.getProvinceName() + nearest.getCityName() + nearest.getAdName();
        if (nearestMetres <= query.getRadius()) {
            address += nearest.getSnippet() + nearest.getTitle();
        }
        return address;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }
}
