/*
 * Sends form-encoded POST requests to StaticValue.API_PATH, with the endpoint named in the
 * StaticValue.service query parameter, and delivers the parsed results to an ApiCallback. Each
 * method builds the body, wraps the request and callback in an ApiRequest, and enqueues the call
 * on the OkHttpClient from HttpClientManager. On OkHttp's worker thread the body is read and
 * parsed by ApiResponse.parse with a TypeToken. The outcome is then posted to the main thread
 * through AppExecutors, where the callback runs only if the request is not canceled and the
 * callback is not null.
 */
package com.velmenia.hemainew.api;

import android.support.annotation.NonNull;

import com.velmenia.hemainew.manager.HttpClientManager;
import com.velmenia.hemainew.model.GetListStallList;
import com.velmenia.hemainew.model.ShopInfoModel;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.utils.AppExecutors;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class IndexApi {

    /**
     * Posts the paging fields for the stall list. For example getListStall(3, 7, 1, 20) sends
     * gid=3, marketid=7, pageNo=1 and limit=20, so pageSize goes out under the name limit.
     */
    public static void getListStall(int gid,int marketId, int pageNo, int pageSize,
                                    final ApiCallback<List<GetListStallList>> apiCallback) {

        FormBody formBody = new FormBody.Builder()
                .add("gid",String.valueOf(gid))
                .add("marketid",String.valueOf(marketId))
                .add("pageNo",String.valueOf(pageNo))
                .add("limit",String.valueOf(pageSize))
                .build();

        // HttpUrl.parse returns null for a malformed URL, so API_PATH must be a valid http or
        // https URL.
        Request request = new Request.Builder()
                .url(HttpUrl.parse(StaticValue.API_PATH)
                        .newBuilder()
                        .addQueryParameter(StaticValue.service,StaticValue.GetListStall)
                        .build())
                .post(formBody)
                .build();

        // Declared final so the anonymous callbacks can read its cancel flag and callback when
        // they run later.
        final ApiRequest<List<GetListStallList>> apiRequest = new ApiRequest<>(request, apiCallback);
        Call call = HttpClientManager.getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // OkHttp calls onFailure on a background thread; posting to the main thread lets
                // the callback touch views.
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
                // string() reads the whole body into memory and closes it. The body is parsed
                // whatever the HTTP status code is.
                String result = response.body().string();
                // The anonymous TypeToken subclass keeps the generic List<GetListStallList> type
                // at runtime, so Gson can build list elements of that class.
                final ApiResponse<List<GetListStallList>> apiResponse = ApiResponse.parse(result,new TypeToken<List<GetListStallList>>() {});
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

        /**
         * Uses the same flow as getListStall, with a single pid form field and a ShopInfoModel
         * payload.
         */
        public static void getShopInfo(int pid,  final ApiCallback<ShopInfoModel> apiCallback) {

        FormBody formBody = new FormBody.Builder()
                .add("pid", String.valueOf(pid))
                .build();

        Request request = new Request.Builder()
                .url(HttpUrl.parse(StaticValue.API_PATH)
                        .newBuilder()
                        .addQueryParameter(StaticValue.service,StaticValue.GetShopInfo)
                        .build())
                .post(formBody)
                .build();

        final ApiRequest<ShopInfoModel> apiRequest = new ApiRequest<>(request, apiCallback);
        Call call = HttpClientManager.getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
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
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                final ApiResponse<ShopInfoModel> apiResponse = ApiResponse.parse(result, new TypeToken<ShopInfoModel>() {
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
