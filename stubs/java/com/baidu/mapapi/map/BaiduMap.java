// Stand-in for the Baidu map SDK: the map of one MapView. It keeps its overlays, status, info window,
// listeners and gesture settings; taps on the view reach the marker and map click listeners, drags move it.
package com.baidu.mapapi.map;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private static final double METRES_PER_DEGREE = 111320;
    private static final int MIN_MARKER_SIZE = 48;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private InfoWindow infoWindow;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;
    private float downX;
    private float downY;
    private LatLng downTarget;
    private boolean dragged;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void removeOverLays(List<Overlay> list) {
        overlays.removeAll(list);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        setInfoWindow(null);
    }

    /** Applied at once, without animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        LatLng target = next.target != null ? next.target : status.target;
        float zoom = Float.isNaN(next.zoom) ? status.zoom : Math.max(4f, Math.min(21f, next.zoom));
        status = new MapStatus(target, zoom);
        view.requestLayout();
    }

    public void showInfoWindow(InfoWindow window) {
        setInfoWindow(window);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public OnMapClickListener getOnMapClickListener() {
        return mapClickListener;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }

    public OnMapTouchListener getOnMapTouchListener() {
        return mapTouchListener;
    }

    private void setInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            view.removeView(infoWindow.getView());
        }
        infoWindow = window;
        if (window != null) {
            View v = window.getView();
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            view.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    boolean onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTarget = status.target;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Only one-finger drags move this map; the Baidu SDK also zooms, rotates and tilts
                // by gesture, which this stub ignores.
                if (Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragged = true;
                }
                if (dragged && uiSettings.isScrollGesturesEnabled()) {
                    status = new MapStatus(offset(downTarget, -dx, -dy), status.zoom);
                    view.requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    tap(event.getX(), event.getY());
                }
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        if (markerClickListener != null) {
            for (int i = overlays.size() - 1; i >= 0; i--) {
                Overlay overlay = overlays.get(i);
                if (overlay instanceof Marker && hits((Marker) overlay, x, y)) {
                    if (markerClickListener.onMarkerClick((Marker) overlay)) {
                        return;
                    }
                    break;
                }
            }
        }
        // Taps here never reach onMapPoiClick, which the Baidu SDK calls for taps on points of
        // interest.
        if (mapClickListener != null) {
            mapClickListener.onMapClick(offset(status.target, x - view.getWidth() / 2f, y - view.getHeight() / 2f));
        }
    }

    // A marker's image stands centred above its point.
    private boolean hits(Marker marker, float x, float y) {
        PointF p = toScreen(marker.getPosition());
        View icon = marker.getIcon() != null ? marker.getIcon().getView() : null;
        int w = Math.max(MIN_MARKER_SIZE, icon != null ? icon.getMeasuredWidth() : 0);
        int h = Math.max(MIN_MARKER_SIZE, icon != null ? icon.getMeasuredHeight() : 0);
        return Math.abs(x - p.x) <= w / 2f && y <= p.y && y >= p.y - h;
    }

    // The view's centre shows the status target; at zoom 18 a pixel is a metre, each level halves or doubles it.
    private double metresPerPixel() {
        return Math.pow(2, 18 - status.zoom);
    }

    /**
     * A flat projection scaled at the target's latitude, unlike the Mercator projection the Baidu
     * SDK draws with, so the two drift apart far from the target.
     */
    PointF toScreen(LatLng point) {
        double m = metresPerPixel();
        double cos = Math.cos(Math.toRadians(status.target.latitude));
        double x = view.getWidth() / 2.0 + (point.longitude - status.target.longitude) * METRES_PER_DEGREE * cos / m;
        double y = view.getHeight() / 2.0 - (point.latitude - status.target.latitude) * METRES_PER_DEGREE / m;
        return new PointF((float) x, (float) y);
    }

    private LatLng offset(LatLng from, double dxPixels, double dyPixels) {
        double m = metresPerPixel();
        double cos = Math.cos(Math.toRadians(from.latitude));
        return new LatLng(from.latitude - dyPixels * m / METRES_PER_DEGREE,
                from.longitude + dxPixels * m / (METRES_PER_DEGREE * cos));
    }
}
