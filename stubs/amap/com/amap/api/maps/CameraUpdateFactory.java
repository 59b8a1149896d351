// Stand-in for AMap 3D map SDK 6.x com.amap.api.maps.CameraUpdateFactory: the camera moves the app asks
// for (a whole position, a point with a zoom, a new centre, a new zoom, a box to fit).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Only these five moves exist here; the SDK's factory also has newLatLng, zoomIn, zoomOut, zoomBy
 * and scrollBy.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                return new CameraPosition(position.target, MapProjection.clampZoom(position.zoom),
                        position.tilt, position.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                return new CameraPosition(target, MapProjection.clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                return new CameraPosition(current.target, MapProjection.clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    /** Centres the box and picks the largest zoom at which it fits inside the view less padding px. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                double west = MapProjection.worldX(bounds.southwest.longitude);
                double east = MapProjection.worldX(bounds.northeast.longitude);
                double north = MapProjection.worldY(bounds.northeast.latitude);
                double south = MapProjection.worldY(bounds.southwest.latitude);
                LatLng centre = MapProjection.toLatLng((west + east) / 2, (north + south) / 2);
                float zoom = current.zoom;
                double spanX = Math.abs(east - west);
                double spanY = Math.abs(south - north);
                int usableWidth = widthPx - 2 * padding;
                int usableHeight = heightPx - 2 * padding;
                if ((spanX > 0 || spanY > 0) && usableWidth > 0 && usableHeight > 0) {
                    double worldAtZoom0 = MapProjection.TILE_DP * density;
                    double fitX = spanX > 0 ? usableWidth / (spanX * worldAtZoom0) : Double.MAX_VALUE;
                    double fitY = spanY > 0 ? usableHeight / (spanY * worldAtZoom0) : Double.MAX_VALUE;
                    zoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2));
                }
                return new CameraPosition(centre, MapProjection.clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }
}
