/*
 * Stand-in for the AMap geocoder, handing on to Android's Geocoder: the lookup runs off
 * the main thread (Android 13+ through the Geocoder's own listener, before that on a thread of
 * its own) and the listener hears on the main thread, with code 1000 and the matches (possibly
 * none) when the Geocoder answered, or code 1900 and a null result when it could not.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_FAILED = 1900;
    private static final int MAX_RESULTS = 10;

    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        geocoder = new Geocoder(context.getApplicationContext());
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final String name = TextUtils.isEmpty(query.city) ? query.locationName : query.city + " " + query.locationName;
        if (!Geocoder.isPresent() || name == null) {
            answer(null);
        } else if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    answer(null);
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        addresses = geocoder.getFromLocationName(name, MAX_RESULTS);
                    } catch (IOException e) {
                        // No answer from the Geocoder: reported as a failure.
                    }
                    answer(addresses);
                }
            }, "GeocodeSearch").start();
        }
    }

    /**
     * Reports the Geocoder's addresses (null when it failed) to the listener on the main thread.
     */
    private void answer(List<Address> addresses) {
        final GeocodeResult result;
        if (addresses == null) {
            result = null;
        } else {
            List<GeocodeAddress> matches = new ArrayList<>();
            for (Address address : addresses) {
                if (address.hasLatitude() && address.hasLongitude()) {
                    matches.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
                }
            }
            result = new GeocodeResult(matches);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, result != null ? CODE_SUCCESS : CODE_FAILED);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
