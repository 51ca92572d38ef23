/*
 * Stand-in for the AMap map: keeps its markers and its camera (target and zoom).
 */
package com.amap.api.maps;

import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the markers and the camera's target and zoom but draws nothing, unlike AMap, whose
 * moveCamera and addMarker change the map shown on screen.
 */
public class AMap {
    private static final String KEY_LATITUDE = "amap-camera-latitude";
    private static final String KEY_LONGITUDE = "amap-camera-longitude";
    private static final String KEY_ZOOM = "amap-camera-zoom";

    private final List<Marker> markers = new ArrayList<>();
    private LatLng target;
    private float zoom;

    AMap() {
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    void saveCamera(Bundle outState) {
        if (target != null) {
            outState.putDouble(KEY_LATITUDE, target.latitude);
            outState.putDouble(KEY_LONGITUDE, target.longitude);
            outState.putFloat(KEY_ZOOM, zoom);
        }
    }

    void restoreCamera(Bundle savedState) {
        if (savedState.containsKey(KEY_LATITUDE)) {
            target = new LatLng(savedState.getDouble(KEY_LATITUDE), savedState.getDouble(KEY_LONGITUDE));
            zoom = savedState.getFloat(KEY_ZOOM);
        }
    }

    void clear() {
        markers.clear();
    }
}
