/*
 * Wraps the system ConnectivityManager captured by init and answers connectivity questions:
 * whether any network is connected, whether the active one is mobile and of which generation, its
 * type, and whether a given type is available. init must run before any query; until then each
 * query returns false or -1, because each checks the static manager for null. It also keeps a list
 * of listeners that notifyNetworkStatusChange calls in turn. This class never calls that method
 * itself, so a caller has to report each change.
 */
package com.velmenia.hemainew.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    private static ConnectivityManager connectivityManager;
    private static NetworkManager sInstance;

    /**
     * Created on the first add, so notify and remove treat a null list as having no listeners.
     */
    private List<OnNetworkStatusChangeListener> networkStatusChangeListeners;

    public static void init(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized NetworkManager getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkManager();
        }
        return sInstance;
    }

    /**
     * Scans every network the system reports, not only the active one, and returns true on the
     * first in CONNECTED state.
     */
    public boolean isNetworkAvailable() {
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Calls listeners in the order they were added. Duplicates are kept, so a listener added twice
     * is called twice. Adding or removing listeners from inside a callback makes the loop throw
     * ConcurrentModificationException.
     */
    public void notifyNetworkStatusChange() {
        if (networkStatusChangeListeners != null) {
            for (OnNetworkStatusChangeListener listener : networkStatusChangeListeners) {
                listener.onNetworkStatusChange();
            }
        }
    }

    /**
     * Returns the result of ArrayList.add, which is true for every listener, including null or one
     * already present.
     */
    public boolean addOnNetworkStatusChangedListener(OnNetworkStatusChangeListener listener) {
        if (networkStatusChangeListeners == null) {
            networkStatusChangeListeners = new ArrayList<>();
        }
        return networkStatusChangeListeners.add(listener);
    }

    /**
     * Removes only the first matching registration of the listener and reports whether one was
     * found.
     */
    public boolean removeOnNetworkStatusChangedListner(OnNetworkStatusChangeListener listener) {
        if (networkStatusChangeListeners != null) {
            return networkStatusChangeListeners.remove(listener);
        }
        return false;
    }

    public interface OnNetworkStatusChangeListener {
        void onNetworkStatusChange();
    }

    /**
     * Requires the active network to be mobile, then accepts GPRS, CDMA, EDGE, 1xRTT, iDEN and
     * also the UNKNOWN subtype, so an unclassified mobile connection counts here. Catching
     * NoSuchMethodError alongside Exception turns a missing framework method into false instead of
     * a crash. Unlike the other checks, this one is an instance method.
     */
    public boolean is2GNetwork() {
        try {
            if (connectivityManager != null) {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int subtype = activeNetInfo.getSubtype();
                    if (subtype == TelephonyManager.NETWORK_TYPE_GPRS
                            || subtype == TelephonyManager.NETWORK_TYPE_CDMA
                            || subtype == TelephonyManager.NETWORK_TYPE_EDGE
                            || subtype == TelephonyManager.NETWORK_TYPE_1xRTT
                            || subtype == TelephonyManager.NETWORK_TYPE_IDEN
                            || subtype == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                        return true;
                    }
                }
            }
        } catch (NoSuchMethodError | Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否3G网络
     */
    public static boolean is3GNetwork() {
        // Counts UMTS, the HSPA family, the three EVDO revisions and eHRPD. The active network
        // must be mobile, so Wi-Fi returns false however capable the radio is.
        try {
            if (connectivityManager != null) {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int subtype = activeNetInfo.getSubtype();
                    if (subtype == TelephonyManager.NETWORK_TYPE_UMTS
                            || subtype == TelephonyManager.NETWORK_TYPE_HSDPA
                            || subtype == TelephonyManager.NETWORK_TYPE_HSPA
                            || subtype == TelephonyManager.NETWORK_TYPE_HSUPA
                            || subtype == TelephonyManager.NETWORK_TYPE_EVDO_0
                            || subtype == TelephonyManager.NETWORK_TYPE_EVDO_A
                            || subtype == TelephonyManager.NETWORK_TYPE_EVDO_B
                            || subtype == TelephonyManager.NETWORK_TYPE_EHRPD
                            || subtype == TelephonyManager.NETWORK_TYPE_HSPAP
                            ) {
                        return true;
                    }
                }
            }
        } catch (NoSuchMethodError | Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否4G网络
     */
    public static boolean is4GNetwork() {
        // Only the LTE subtype qualifies; every other mobile subtype returns false.
        try {
            if (connectivityManager != null) {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int subtype = activeNetInfo.getSubtype();
                    if (subtype == TelephonyManager.NETWORK_TYPE_LTE
                            ) {
                        return true;
                    }
                }
            }
        } catch (NoSuchMethodError | Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 判断是否运营商网络
     */
    public static boolean isMobileNetwork() {
        // True whenever the active network is of mobile type, whatever its subtype. It is
        // therefore true in every case where the 2G, 3G or 4G checks are, and also for subtypes
        // none of them lists.
        try {
            if (connectivityManager != null) {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
        } catch (NoSuchMethodError | Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前网络类型，无网络时返回 -1
     */
    public static int getNetworkType() {
        // Returns a ConnectivityManager TYPE_* constant such as TYPE_MOBILE or TYPE_WIFI. It
        // returns -1 when there is no active network, when init has not run, or when the lookup
        // throws.
        try {
            if (connectivityManager != null) {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null) {
                    return activeNetInfo.getType();
                }
            }
        } catch (NoSuchMethodError | Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 判断是否有网络连接
     */
    public static boolean networkIsAvailable() {
        // Unlike isNetworkAvailable, looks only at the active network and uses isAvailable, which
        // tells whether a connection is possible rather than established; NoSuchFieldError is
        // caught here as well.
        try {
            if (connectivityManager != null) {
                NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
                if (activeInfo != null && activeInfo.isAvailable()) {
                    return true;
                }
            }
        } catch (NoSuchMethodError | Exception | NoSuchFieldError e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前是否有制定类型网络连接
     */
    public static boolean networkIsAvailable(int networkType) {
        // Asks for the given type directly, whether or not it is the active network. A type the
        // device does not support yields null and so false.
        try {
            if (connectivityManager != null) {
                NetworkInfo activeInfo = connectivityManager.getNetworkInfo(networkType);
                if (activeInfo != null && activeInfo.isAvailable()) {
                    return true;
                }
            }
        } catch (NoSuchMethodError | Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
