// Stand-in for the Baidu map SDK's map controller. No map is drawn (a renderer is not rebuilt): it
// keeps the camera (centre, zoom; the SDK's default centre until moved), the my-location data, and
// tells its status listener when a camera move ends and its touch listener of each touch on the view.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public int mapType = MAP_TYPE_NORMAL;
    public MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    public boolean myLocationEnabled;
    public MyLocationData myLocationData;
    public OnMapStatusChangeListener statusListener;
    public OnMapTouchListener touchListener;

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Moves the camera at once. */
    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /** Moves the camera; the listener hears of it when the move ends. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(mapStatus);
        }
        mapStatus = update.applyTo(mapStatus);
        final MapStatus end = mapStatus;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (statusListener != null) {
                statusListener.onMapStatusChangeFinish(end);
            }
        });
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** Removes the overlays drawn on the map (none are drawn here). */
    public void clear() {
    }
}
