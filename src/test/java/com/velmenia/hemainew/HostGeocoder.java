/*
 * Robolectric shadow that replaces Geocoder's lookups with one static list of places shared by
 * every Geocoder instance. Tests fill the list with knowPlace and can give the app a GPS fix with
 * fixAt; the Resetter method empties the list so places do not carry over from one test to the
 * next. Reverse lookups match by distance, forward lookups by a substring of the first address
 * line.
 */
package com.velmenia.hemainew;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's geocoder in tests ({@code @Config(shadows = HostGeocoder.class)}): every Geocoder the
 * app makes knows the same places, by address line and by position (within 100 m).
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    private static final List<Address> places = new ArrayList<>();

    @Resetter
    public static void reset() {
        places.clear();
    }

    public static void knowPlace(String line, String street, double lat, double lng) {
        // Each Address gets Locale.CHINA and only its first address line, thoroughfare and
        // coordinates; other fields stay unset.
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, line);
        a.setThoroughfare(street);
        a.setLatitude(lat);
        a.setLongitude(lng);
        places.add(a);
    }

    /** The host's GPS has a last known fix at lat,lng and the app may read it. */
    public static void fixAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location and enables the GPS provider so that the app's
        // LocationManager.getLastKnownLocation for GPS returns this fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamped with the current time, so code that checks a fix's age sees it as current.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        List<Address> found = new ArrayList<>();
        float[] metres = new float[1];
        for (Address a : places) {
            Location.distanceBetween(lat, lng, a.getLatitude(), a.getLongitude(), metres);
            if (metres[0] < 100) found.add(a);
        }
        return found;
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Address a : places) {
            if (a.getAddressLine(0).contains(name)) found.add(a);
        }
        listener.onGeocode(found);
    }
}
