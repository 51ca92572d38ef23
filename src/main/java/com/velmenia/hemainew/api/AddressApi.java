/*
 * Posts a uid form to the DefaultAddress service on the OkHttp client from HttpClientManager and
 * hands the parsed reply to an ApiCallback. OkHttp calls back on its own thread. There the body is
 * read and parsed with ApiResponse.parse, and the result is then posted to the main thread through
 * AppExecutors. ApiRequest wraps the request and the callback, and is checked for cancellation on
 * the main thread just before delivery.
 */
package com.velmenia.hemainew.api;

import android.support.annotation.NonNull;

import com.velmenia.hemainew.manager.HttpClientManager;
import com.velmenia.hemainew.model.DefaultAddressModel;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.utils.AppExecutors;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class AddressApi {

    /**
     * Fetches the user's default address. Threading and cancellation work the same as in
     * IndexApi.getListStall.
     */
    public static void defaultAddress(int uid, final ApiCallback<DefaultAddressModel> apiCallback) {

        // The uid goes in the form body as text; the service name goes in the URL query.
        FormBody formBody = new FormBody.Builder()
                .add(StaticValue.uid, String.valueOf(uid))
                .build();

        Request request = new Request.Builder()
                .url(HttpUrl.parse(StaticValue.API_PATH)
                        .newBuilder()
                        .addQueryParameter(StaticValue.service, StaticValue.DefaultAddress)
                        .build())
                .post(formBody)
                .build();

        // Built for this call only. The callbacks below check this object on the main thread,
        // right before delivery.
        final ApiRequest<DefaultAddressModel> apiRequest = new ApiRequest<>(request, apiCallback);
        Call call = HttpClientManager.getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                AppExecutors.getInstance().mainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!apiRequest.isCanceled() && apiRequest.getApiCallback() != null) {
                            apiRequest.getApiCallback().onFailure(e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Reads the whole body into a string on the OkHttp thread, so the main thread
                // never does I/O.
                String result = response.body().string();
                // Parsing also happens off the main thread. A reply that cannot be read becomes a
                // RET_PARSE_ERROR response instead of an exception.
                final ApiResponse<DefaultAddressModel> apiResponse = ApiResponse.parse(result, new TypeToken<DefaultAddressModel>() {
                });
                AppExecutors.getInstance().mainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!apiRequest.isCanceled() && apiRequest.getApiCallback() != null) {
                            apiRequest.getApiCallback().onResponse(apiResponse);
                        }
                    }
                });
            }
        });
    }
}
