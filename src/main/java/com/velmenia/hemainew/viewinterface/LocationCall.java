/*
 * Single-method callback that delivers a city name as a string.
 */
package com.velmenia.hemainew.viewinterface;

public interface LocationCall {
    void onLocation(String city);
}
