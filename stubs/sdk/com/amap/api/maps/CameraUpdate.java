/*
 * Stand-in for the AMap camera move: where the camera goes and at what zoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
