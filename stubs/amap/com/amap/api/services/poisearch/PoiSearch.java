// Stand-in for AMap search SDK 6.9.x com.amap.api.services.poisearch.PoiSearch: a place search over the
// stand-in's POI data file (see com.amap.api.services.core.LocalPoiData) instead of AMap's servers.
// A place matches when its name, address, type, district or business area contains the keyword (an empty
// keyword matches all) and its type is one of the '|'-separated types (none given: any type). With a
// SearchBound only places within the radius count, nearest first when asked; without one the search is
// kept to the query's city (name such as 太原市/太原 or code such as 0351) when the data has that city,
// else it covers every city. Results come page by page (page size default 20; pages 0 and 1 are both the
// first), on the main looper, to the listener, with code 1000 (AMapException.CODE_AMAP_SUCCESS) or 1900
// when the data file cannot be read.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiData;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result;
                int code;
                try {
                    result = search();
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (IOException e) {
                    result = new PoiResult(new ArrayList<PoiItem>());
                    code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
                }
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }

    private PoiResult search() throws IOException {
        List<PoiItem> places = LocalPoiData.load();
        List<PoiItem> found = new ArrayList<>();
        boolean keepToCity = bound == null && cityIsKnown(places, query.city);
        for (PoiItem place : places) {
            if (!matchesKeyword(place, query.keyword) || !matchesType(place, query.types)) {
                continue;
            }
            if (keepToCity && !inCity(place, query.city)) {
                continue;
            }
            if (bound != null) {
                double metres = LocalPoiData.distanceMetres(bound.center, place.getLatLonPoint());
                if (metres > bound.radiusInMeters) {
                    continue;
                }
                place.setDistance((int) Math.round(metres));
            }
            found.add(place);
        }
        if (bound != null && bound.isDistanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        int pageSize = query.pageSize > 0 ? query.pageSize : 20;
        int first = (Math.max(query.pageNum, 1) - 1) * pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = first; i < found.size() && i < first + pageSize; i++) {
            page.add(found.get(i));
        }
        return new PoiResult(page);
    }

    private static boolean matchesKeyword(PoiItem place, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String wanted = keyword.trim().toLowerCase(Locale.ROOT);
        for (String text : new String[]{place.getTitle(), place.getSnippet(), place.getTypeDes(),
                place.getAdName(), place.getBusinessArea()}) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(wanted)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesType(PoiItem place, String types) {
        if (types == null || types.trim().isEmpty()) {
            return true;
        }
        String[] placeTypes = place.getTypeDes().split(";");
        for (String type : types.split("\\|")) {
            for (String placeType : placeTypes) {
                if (!type.trim().isEmpty() && type.trim().equals(placeType.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean cityIsKnown(List<PoiItem> places, String city) {
        if (city == null || city.trim().isEmpty()) {
            return false;
        }
        for (PoiItem place : places) {
            if (inCity(place, city)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inCity(PoiItem place, String city) {
        String wanted = city.trim();
        String name = place.getCityName();
        return wanted.equals(place.getCityCode()) || wanted.equals(name)
                || (!name.isEmpty() && wanted.length() >= 2 && name.startsWith(wanted));
    }

    public static class Query {
        private final String keyword;
        private final String types;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /** keyword, types ('|'-separated, may be empty), city (name or code, empty = all cities). */
        public Query(String keyword, String types, String city) {
            this.keyword = keyword;
            this.types = types;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }
}
