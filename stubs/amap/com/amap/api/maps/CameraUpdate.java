// Stand-in for AMap 3D map SDK 6.x com.amap.api.maps.CameraUpdate: a camera move made by
// CameraUpdateFactory and applied by AMap.moveCamera / animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this move, from the current camera and the map view's size and density. */
    abstract CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
}
