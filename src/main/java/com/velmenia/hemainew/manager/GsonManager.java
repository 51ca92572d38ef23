/*
 * Lazily creates one shared Gson instance; the synchronized getter keeps concurrent first calls
 * from creating two.
 */
package com.velmenia.hemainew.manager;

import com.google.gson.Gson;

public class GsonManager {
    private static Gson mGson;

    private GsonManager() {
    }

    public static synchronized Gson getInstance() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }
}
