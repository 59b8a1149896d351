// Part of the AMap search SDK stand-in (not an SDK class): the places the stand-in searches instead of
// AMap's servers. They come from a small JSON file, read at each search: the path in system property
// paopao.amap.pois, else stubs/amap/pois.json (relative to the working directory, the project root in
// builds and tests), else the class-path resource amap/pois.json. Each entry is an object with id, title,
// snippet (street address), lat, lng, type ("大类;中类;小类" as AMap's typeDes), province, cityName,
// cityCode, adName (district) and businessArea.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class LocalPoiData {
    public static final String FILE_PROPERTY = "paopao.amap.pois";
    public static final String DEFAULT_FILE = "stubs/amap/pois.json";
    private static final String CLASS_PATH_RESOURCE = "amap/pois.json";
    private static final double EARTH_RADIUS_M = 6371008.8;

    private LocalPoiData() {
    }

    /** Every place in the data file, as new PoiItems. */
    public static List<PoiItem> load() throws IOException {
        String text = readFile();
        List<PoiItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject place = array.getJSONObject(i);
                PoiItem item = new PoiItem(place.optString("id", String.valueOf(i)),
                        new LatLonPoint(place.getDouble("lat"), place.getDouble("lng")),
                        place.getString("title"), place.optString("snippet"));
                item.setTypeDes(place.optString("type"));
                item.setProvinceName(place.optString("province"));
                item.setCityName(place.optString("cityName"));
                item.setCityCode(place.optString("cityCode"));
                item.setAdName(place.optString("adName"));
                item.setBusinessArea(place.optString("businessArea"));
                items.add(item);
            }
        } catch (JSONException e) {
            throw new IOException("bad POI data: " + e.getMessage(), e);
        }
        return items;
    }

    /** Great-circle distance in metres. */
    public static double distanceMetres(LatLonPoint from, LatLonPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static String readFile() throws IOException {
        File file = new File(System.getProperty(FILE_PROPERTY, DEFAULT_FILE));
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                return readAll(in);
            }
        }
        InputStream in = LocalPoiData.class.getClassLoader().getResourceAsStream(CLASS_PATH_RESOURCE);
        if (in == null) {
            throw new IOException("no POI data at " + file.getAbsolutePath() + " or " + CLASS_PATH_RESOURCE);
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
