// Stand-in for AMap 3D map SDK 6.x com.amap.api.maps.MapView: a plain view that draws its AMap without
// tiles - a paper-coloured grid that moves with the camera, the markers (icon or a red pin) with the open
// info window, the my-location point, and the camera's centre and zoom in a corner. Dragging moves the
// camera; a tap on a marker or an open info window goes to the map's listeners. The activity forwards
// its lifecycle (onCreate with the saved state, onResume, onPause, onSaveInstanceState, onDestroy).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.List;
import java.util.Locale;

/**
 * A plain View here, while the SDK's MapView is a FrameLayout holding the map's GL surface, so
 * this one cannot take child views.
 */
public class MapView extends View {
    private static final String STATE_LATITUDE = "amap.camera.latitude";
    private static final String STATE_LONGITUDE = "amap.camera.longitude";
    private static final String STATE_ZOOM = "amap.camera.zoom";

    private final AMap map = new AMap(this);
    private final SparseArray<Bitmap> decodedIcons = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private final int touchSlop;

    private float downX;
    private float downY;
    private double dragStartWorldX;
    private double dragStartWorldY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(STATE_LATITUDE),
                    savedInstanceState.getDouble(STATE_LONGITUDE));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, savedInstanceState.getFloat(STATE_ZOOM)));
        }
    }

    public void onResume() {
        invalidate();
    }

    /**
     * Empty here, while the SDK's onPause pauses the map's rendering.
     */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.camera();
        outState.putDouble(STATE_LATITUDE, camera.target.latitude);
        outState.putDouble(STATE_LONGITUDE, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }

    /** Stops pending camera reports and deactivates the my-location source. */
    public void onDestroy() {
        map.destroy();
    }

    // ---- drawing ----

    private double worldSize() {
        return MapProjection.worldSizePx(map.camera().zoom, density);
    }

    /**
     * Screen positions ignore the camera's tilt and bearing, so the map always draws flat and
     * north-up, unlike the SDK, which renders both.
     */
    private float screenX(double longitude) {
        double offset = (MapProjection.worldX(longitude) - MapProjection.worldX(map.camera().target.longitude)) * worldSize();
        return (float) (getWidth() / 2.0 + offset);
    }

    private float screenY(double latitude) {
        double offset = (MapProjection.worldY(latitude) - MapProjection.worldY(map.camera().target.latitude)) * worldSize();
        return (float) (getHeight() / 2.0 + offset);
    }

    private Bitmap iconBitmap(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor.getBitmap() != null) {
            return descriptor.getBitmap();
        }
        int id = descriptor.getResourceId();
        if (id == 0) {
            return null;
        }
        Bitmap bitmap = decodedIcons.get(id);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), id);
            if (bitmap != null) {
                decodedIcons.put(id, bitmap);
            }
        }
        return bitmap;
    }

    /** Where a marker's image sits on screen: its bottom centre on the marker's point. */
    private void markerBounds(Marker marker, RectF out) {
        float x = screenX(marker.getPosition().longitude);
        float y = screenY(marker.getPosition().latitude);
        Bitmap icon = iconBitmap(marker.getIcon());
        float width = icon != null ? icon.getWidth() : 16 * density;
        float height = icon != null ? icon.getHeight() : 24 * density;
        out.set(x - width / 2, y - height, x + width / 2, y);
    }

    /** Where a marker's open info window sits: a box above its image. */
    private void infoWindowBounds(Marker marker, RectF out) {
        markerBounds(marker, out);
        float centre = out.centerX();
        float bottom = out.top - 4 * density;
        paint.setTextSize(13 * density);
        float textWidth = Math.max(measure(marker.getTitle()), measure(marker.getSnippet()));
        float lines = (marker.getTitle() != null ? 1 : 0) + (marker.getSnippet() != null ? 1 : 0);
        float width = textWidth + 16 * density;
        float height = lines * 18 * density + 10 * density;
        out.set(centre - width / 2, bottom - height, centre + width / 2, bottom);
    }

    private float measure(String text) {
        return text == null ? 0 : paint.measureText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF2EFE9);
        drawGrid(canvas);
        drawMarkers(canvas);
        drawMyLocation(canvas);
        CameraPosition camera = map.camera();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF666666);
        paint.setTextSize(10 * density);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f  z%.1f", camera.target.latitude,
                camera.target.longitude, camera.zoom), 6 * density, getHeight() - 6 * density, paint);
    }

    private void drawGrid(Canvas canvas) {
        float step = 64 * density;
        double size = worldSize();
        float originX = (float) (getWidth() / 2.0 - MapProjection.worldX(map.camera().target.longitude) * size) % step;
        float originY = (float) (getHeight() / 2.0 - MapProjection.worldY(map.camera().target.latitude) * size) % step;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFDDD8CC);
        for (float x = originX; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = originY; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }

    private void drawMarkers(Canvas canvas) {
        List<Marker> markers = map.markers();
        Marker withInfoWindow = null;
        for (Marker marker : markers) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            markerBounds(marker, rect);
            Bitmap icon = iconBitmap(marker.getIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, rect.left, rect.top, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFE53935);
                canvas.drawCircle(rect.centerX(), rect.top + rect.width() / 2, rect.width() / 2, paint);
                canvas.drawLine(rect.centerX(), rect.top + rect.width(), rect.centerX(), rect.bottom, paint);
            }
            if (marker.isInfoWindowShown()) {
                withInfoWindow = marker;
            }
        }
        if (withInfoWindow != null) {
            infoWindowBounds(withInfoWindow, rect);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(rect, 4 * density, 4 * density, paint);
            paint.setColor(0xFF333333);
            float baseline = rect.top + 18 * density;
            if (withInfoWindow.getTitle() != null) {
                canvas.drawText(withInfoWindow.getTitle(), rect.left + 8 * density, baseline, paint);
                baseline += 18 * density;
            }
            if (withInfoWindow.getSnippet() != null) {
                canvas.drawText(withInfoWindow.getSnippet(), rect.left + 8 * density, baseline, paint);
            }
        }
    }

    private void drawMyLocation(Canvas canvas) {
        Location location = map.myLocation();
        MyLocationStyle style = map.myLocationStyle();
        if (location == null || !style.isMyLocationShowing()) {
            return;
        }
        float x = screenX(location.getLongitude());
        float y = screenY(location.getLatitude());
        if (location.hasAccuracy()) {
            float radius = (float) (location.getAccuracy()
                    / MapProjection.metresPerPixel(location.getLatitude(), map.camera().zoom, density));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(x, y, radius, paint);
            if (style.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(style.getStrokeWidth());
                paint.setColor(style.getStrokeColor());
                canvas.drawCircle(x, y, radius, paint);
            }
        }
        Bitmap icon = iconBitmap(style.getMyLocationIcon());
        if (icon != null) {
            canvas.drawBitmap(icon, x - icon.getWidth() * style.getAnchorU(),
                    y - icon.getHeight() * style.getAnchorV(), null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF3A84FF);
            canvas.drawCircle(x, y, 6 * density, paint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger drag and a tap are handled; the SDK's map also zooms by pinch and
        // double tap and rotates with two fingers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragStartWorldX = MapProjection.worldX(map.camera().target.longitude);
                dragStartWorldY = MapProjection.worldY(map.camera().target.latitude);
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    double size = worldSize();
                    map.dragCameraTo(MapProjection.toLatLng(dragStartWorldX - dx / size, dragStartWorldY - dy / size));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.dragFinished();
                } else {
                    performClick();
                    tapAt(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.dragFinished();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tapAt(float x, float y) {
        List<Marker> markers = map.markers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isInfoWindowShown()) {
                infoWindowBounds(marker, rect);
                if (rect.contains(x, y)) {
                    map.infoWindowTapped(marker);
                    return;
                }
            }
        }
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            markerBounds(marker, rect);
            if (rect.contains(x, y)) {
                map.markerTapped(marker);
                return;
            }
        }
        // A tap that misses every marker and info window only closes the open info windows; the
        // SDK's map would also tell an OnMapClickListener, which does not exist here.
        for (Marker marker : markers) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        }
    }
}
