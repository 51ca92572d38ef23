package com.velmenia.hemainew.manager;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient all requests share, so they share its connection pool and threads.
 */
public class HttpClientManager {
    private static OkHttpClient mOkHttpClient;

    private HttpClientManager() {
    }

    public static synchronized OkHttpClient getInstance() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        return mOkHttpClient;
    }
}
