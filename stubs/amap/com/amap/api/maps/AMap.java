// Stand-in for AMap 3D map SDK 6.x com.amap.api.maps.AMap: the map shown by a MapView. It keeps its
// markers, camera, my-location layer and listeners; there are no tiles or services behind it.
// Camera moves tell the OnCameraChangeListener the way the SDK does: after moveCamera on the next turn of
// the main looper (onCameraChange then onCameraChangeFinish, once for moves made in one go), after
// animateCamera when the animation's time is up, and while the user drags the view.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final long DEFAULT_ANIMATION_MS = 250;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    /**
     * Markers are the only overlays this class keeps; the SDK's map also draws polylines,
     * polygons, circles and others.
     */
    private final List<Marker> markers = new ArrayList<>();
    /** The SDK's starting camera: Beijing at zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private boolean locationSourceActive;
    private Location myLocation;
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Each fix is only stored and redrawn here, whereas the SDK's default
                    // my-location style also moves the camera to follow it.
                    myLocation = location;
                    view.invalidate();
                }
            };

    private boolean cameraReportPending;
    private final Runnable reportCamera = new Runnable() {
        @Override
        public void run() {
            cameraReportPending = false;
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(camera);
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    };
    private Runnable runningAnimation;
    private CancelableCallback runningAnimationCallback;
    private boolean destroyed;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) {
            myLocation = null;
        }
        updateLocationSource();
        view.invalidate();
    }

    /** Setting the source already in use again changes nothing. */
    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        if (locationSourceActive) {
            locationSourceActive = false;
            locationSource.deactivate();
        }
        locationSource = source;
        updateLocationSource();
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = update.apply(camera, view.getWidth(), view.getHeight(), density());
        view.invalidate();
        if (!cameraReportPending && !destroyed) {
            cameraReportPending = true;
            handler.post(reportCamera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    /** The camera reaches its new position when durationMs has passed; a later move cancels it. */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        cancelAnimation();
        if (destroyed) {
            return;
        }
        final CameraPosition end = update.apply(camera, view.getWidth(), view.getHeight(), density());
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        runningAnimationCallback = callback;
        runningAnimation = new Runnable() {
            @Override
            public void run() {
                runningAnimation = null;
                runningAnimationCallback = null;
                // The camera jumps straight to end once the delay is up, while the SDK moves it
                // smoothly through the positions in between.
                camera = end;
                view.invalidate();
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(end);
                    cameraChangeListener.onCameraChangeFinish(end);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        handler.postDelayed(runningAnimation, Math.max(0, durationMs));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Takes every marker off the map. */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    // ---- used by MapView ----

    CameraPosition camera() {
        return camera;
    }

    /** A drag by the user: the camera follows at once and the listener hears of each step. */
    void dragCameraTo(LatLng target) {
        cancelAnimation();
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    void dragFinished() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    List<Marker> markers() {
        return markers;
    }

    MyLocationStyle myLocationStyle() {
        return myLocationStyle;
    }

    Location myLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    /** A tap on a marker: the listener may consume it, else the marker's info window opens. */
    void markerTapped(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed && (marker.getTitle() != null || marker.getSnippet() != null)) {
            marker.showInfoWindow();
        }
    }

    void infoWindowTapped(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    void destroy() {
        cancelAnimation();
        handler.removeCallbacks(reportCamera);
        cameraReportPending = false;
        destroyed = true;
        if (locationSourceActive) {
            locationSourceActive = false;
            locationSource.deactivate();
        }
    }

    private void updateLocationSource() {
        boolean shouldBeActive = myLocationEnabled && locationSource != null && !destroyed;
        if (shouldBeActive && !locationSourceActive) {
            locationSourceActive = true;
            locationSource.activate(myLocationListener);
        } else if (!shouldBeActive && locationSourceActive) {
            locationSourceActive = false;
            locationSource.deactivate();
        }
    }

    private void cancelAnimation() {
        if (runningAnimation != null) {
            handler.removeCallbacks(runningAnimation);
            runningAnimation = null;
            CancelableCallback callback = runningAnimationCallback;
            runningAnimationCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
