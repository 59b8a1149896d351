// Stand-in for AMap 3D map SDK 6.x com.amap.api.maps.LocationSource: the app's source of the user's
// location for the map's my-location layer. The map calls activate when the layer is on and a source is
// set, and deactivate when the layer goes off, the source is replaced, or the map is destroyed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
