// Stand-in for AMap search SDK 6.9.x com.amap.api.services.route.DistanceSearch: measures from each origin
// to the destination. Without AMap's road network every type (driving included) is measured as the
// great-circle distance. The result reaches the listener set at that time, on the main looper, with code
// 1000 (AMapException.CODE_AMAP_SUCCESS).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiData;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DRIVING_DISTANCE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(final DistanceQuery query) {
        final List<LatLonPoint> origins = new ArrayList<>(query.origins);
        final LatLonPoint destination = query.destination;
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<DistanceItem> items = new ArrayList<>();
                for (int i = 0; i < origins.size(); i++) {
                    items.add(new DistanceItem((float) LocalPoiData.distanceMetres(origins.get(i), destination)));
                }
                if (listener != null) {
                    listener.onDistanceSearched(new DistanceResult(items), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int resultCode);
    }
}
