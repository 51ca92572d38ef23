/*
 * Stand-in for the AMap reverse geocode result. The app asks for no reverse lookup, so the
 * stand-in never makes one; the type only appears in the listener.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
