/*
 * Stand-in for the AMap marker icon: the drawable resource it comes from.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
