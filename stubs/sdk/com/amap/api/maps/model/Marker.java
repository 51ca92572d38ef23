/*
 * Stand-in for the AMap marker: one marker on the map, made from its options.
 */
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
