/*
 * Caches one default address in memory and persists it as JSON in a private preferences file named
 * "address". init must run before any load, save or clear call, because all three use the static
 * preferences it sets. getInstance hands out one shared manager. loadDefaultAddress fills its
 * field lazily from disk, saveDefaultAddress replaces it, and clearDefaultAddress empties it.
 */
package com.velmenia.hemainew.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.velmenia.hemainew.model.DefaultAddressModel;

public class AddressManager {
    private static final String PREFERENCES_NAME = "address";
    private static final String KEY_DEFAULT_ADDRESS = "default-address";
    private static SharedPreferences preferences;

    private DefaultAddressModel defaultAddress;
    private static AddressManager sInstance;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static DefaultAddressModel parse(String json) {
        return GsonManager.getInstance().fromJson(json, DefaultAddressModel.class);
    }

    public static synchronized AddressManager getInstance() {
        if (sInstance == null) {
            sInstance = new AddressManager();
        }
        return sInstance;
    }

    /**
     * Reads disk only while the cache is null and the key exists; later calls return the cached
     * object without touching preferences again.
     */
    public DefaultAddressModel loadDefaultAddress() {
        if (defaultAddress == null && preferences.contains(KEY_DEFAULT_ADDRESS)) {
            String addressJson = preferences.getString(KEY_DEFAULT_ADDRESS, "");
            defaultAddress = AddressManager.parse(addressJson);
        }
        return defaultAddress;
    }


    /**
     * The cache changes at once while apply writes the JSON in the background, so loads in this
     * process see the new address immediately.
     */
    public void saveDefaultAddress(DefaultAddressModel defaultAddress) {
        this.defaultAddress = defaultAddress;
        SharedPreferences.Editor spe = preferences.edit();
        spe.putString(KEY_DEFAULT_ADDRESS, GsonManager.getInstance().toJson(defaultAddress));
        spe.apply();
    }

    /**
     * Writes an empty string instead of removing the key, and commit finishes the write before
     * returning.
     */
    public void clearDefaultAddress() {
        this.defaultAddress = null;
        SharedPreferences.Editor spe = preferences.edit();
        spe.putString(KEY_DEFAULT_ADDRESS, "");
        spe.commit();
    }
}
