/*
 * Contract for API results: onResponse receives the parsed response and onFailure receives the
 * network IOException; IndexApi calls both on the main thread.
 */
package com.velmenia.hemainew.api;

import java.io.IOException;

public interface ApiCallback<T> {

    void onResponse(ApiResponse<T> response);

    void onFailure(IOException e);

}
