/*
 * Keeps the signed-in customer in memory, mirrors it as JSON in the private "customer" preferences
 * file, and derives an IMCustomer from it. init must run first, since every persistence method
 * uses the static preferences it sets. loadCustomer fills the cache lazily from disk and
 * loadIMCustomer builds on it. saveCustomer and clearCustomer replace or drop both cached objects
 * together. A has-login flag is kept under its own key, independent of the customer JSON.
 */
package com.velmenia.hemainew.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.velmenia.hemainew.message.model.IMCustomer;
import com.velmenia.hemainew.model.Customer;
import com.google.gson.Gson;

public class CustomerManager {
    private static final String PREFERENCES_NAME = "customer";
    private static final String KEY_CUSTOMER_JSON = "customer-json";
    private static final String KEY_HAS_LOGIN = "has-login";

    private static CustomerManager sInstance;

    private static SharedPreferences preferences;
    private Customer customer;
    private IMCustomer imCustomer;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static Customer parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, Customer.class);
    }

    public static synchronized CustomerManager getInstance() {
        if (sInstance == null) {
            sInstance = new CustomerManager();
        }
        return sInstance;
    }

    public Customer loadCustomer() {
        if (customer == null && preferences.contains(KEY_CUSTOMER_JSON)) {
            String customerJson = preferences.getString(KEY_CUSTOMER_JSON, "");
            customer = CustomerManager.parse(customerJson);
        }
        return customer;
    }

    /**
     * Calls loadCustomer first, so the IMCustomer is built from the persisted customer even when
     * nothing was loaded before. Once built, it is reused until saveCustomer or clearCustomer
     * resets it.
     */
    public IMCustomer loadIMCustomer() {
        loadCustomer();
        if (imCustomer == null) {
            imCustomer = new IMCustomer(customer);
        }
        return imCustomer;
    }

    /**
     * Rebuilds the IMCustomer here so the two cached objects always describe the same customer.
     */
    public void saveCustomer(Customer customer) {
        this.customer = customer;
        this.imCustomer = new IMCustomer(customer);
        Gson gson = new Gson();
        SharedPreferences.Editor spe = preferences.edit();
        spe.putString(KEY_CUSTOMER_JSON, gson.toJson(customer));
        spe.apply();
    }

    /**
     * Stores an empty string rather than removing the key; the has-login flag is left as it is and
     * needs clearLogin separately.
     */
    public void clearCustomer() {
        this.customer = null;
        this.imCustomer = null;
        SharedPreferences.Editor spe = preferences.edit();
        spe.putString(KEY_CUSTOMER_JSON, "");
        spe.commit();
    }

    public boolean hasLogin() {
        return preferences.getBoolean(KEY_HAS_LOGIN, false);
    }

    /**
     * commit writes the flag synchronously, so hasLogin reads true as soon as this returns.
     */
    public void doneLogin() {
        SharedPreferences.Editor spe = preferences.edit();
        spe.putBoolean(KEY_HAS_LOGIN, true);
        spe.commit();
    }

    public void clearLogin() {
        SharedPreferences.Editor spe = preferences.edit();
        spe.putBoolean(KEY_HAS_LOGIN, false);
        spe.commit();
    }
}
