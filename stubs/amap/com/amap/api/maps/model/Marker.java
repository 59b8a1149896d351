// Stand-in for AMap 3D map SDK 6.x com.amap.api.maps.model.Marker: a point put on the map by
// AMap.addMarker. It keeps its options, whether its info window (title/snippet bubble) is shown, and can
// be taken off the map again.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> markersOnMap;
    private final View mapView;
    private boolean infoWindowShown;

    /** Made by AMap.addMarker: markersOnMap is the map's own list, which already holds this marker. */
    public Marker(MarkerOptions options, List<Marker> markersOnMap, View mapView) {
        this.options = options;
        this.markersOnMap = markersOnMap;
        this.mapView = mapView;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Shows this marker's bubble; only one bubble is shown on a map at a time. */
    public void showInfoWindow() {
        for (Marker other : markersOnMap) {
            other.infoWindowShown = false;
        }
        infoWindowShown = true;
        mapView.invalidate();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        mapView.invalidate();
    }

    public void remove() {
        infoWindowShown = false;
        markersOnMap.remove(this);
        mapView.invalidate();
    }
}
