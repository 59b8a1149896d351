// Part of the AMap 3D map SDK stand-in (not an SDK class): the Web-Mercator arithmetic the stand-in map
// view uses to place points on screen and to turn drags back into positions. World coordinates run
// 0..1 (x eastwards from 180°W, y southwards from about 85°N).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

final class MapProjection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    /** Width of the world in dp at zoom 0. */
    static final double TILE_DP = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;

    private MapProjection() {
    }

    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double worldY(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng toLatLng(double worldX, double worldY) {
        double longitude = worldX * 360.0 - 180.0;
        double latitude = 90.0 - 360.0 * Math.atan(Math.exp((worldY - 0.5) * 2 * Math.PI)) / Math.PI;
        return new LatLng(latitude, longitude);
    }

    /** Width of the whole world in pixels at this zoom. */
    static double worldSizePx(float zoom, float density) {
        return TILE_DP * density * Math.pow(2, zoom);
    }

    static double metresPerPixel(double latitude, float zoom, float density) {
        return EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(latitude)) / worldSizePx(zoom, density);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
