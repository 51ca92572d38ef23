/*
 * Pairs an OkHttp Request with its callback and a cancel flag. IndexApi checks isCanceled before
 * each delivery, so cancel only suppresses the callback and does not stop the HTTP call.
 */
package com.velmenia.hemainew.api;

import okhttp3.Request;

public class ApiRequest<T> {

    private Request request;
    private ApiCallback<T> apiCallback;
    private boolean isCanceled;

    public ApiRequest(Request request, ApiCallback<T> apiCallback) {
        this.request = request;
        this.apiCallback = apiCallback;
    }

    public void cancel() {
        isCanceled = true;
    }

    public Request getRequest() {
        return request;
    }

    public ApiCallback<T> getApiCallback() {
        return apiCallback;
    }

    public boolean isCanceled() {
        return isCanceled;
    }
}
