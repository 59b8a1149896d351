// Stand-in for AMap search SDK 6.9.x com.amap.api.services.route.DistanceItem: the distance from one
// origin of a DistanceQuery to its destination, in metres.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;

    DistanceItem(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
