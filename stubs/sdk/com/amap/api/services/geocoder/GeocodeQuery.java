/*
 * Stand-in for the AMap geocode query: an address and the city to look in (may be empty).
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
