// Stand-in for AMap 3D map SDK 6.x com.amap.api.maps.model.BitmapDescriptor: the image of a marker or of
// the my-location point, either a bitmap or a drawable resource the map view decodes when it draws.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap, or null when the image is a resource not decoded yet (see getResourceId). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource id given to BitmapDescriptorFactory.fromResource, else 0. */
    public int getResourceId() {
        return resourceId;
    }
}
