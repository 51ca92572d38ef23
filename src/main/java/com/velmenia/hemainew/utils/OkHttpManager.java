/*
 * Builds a form or multipart body from a parameter map, then sends both through one private post
 * step that resolves the URL, enqueues the call on the shared client from HttpClientManager and
 * hands the outcome to deliver. Network work finishes on OkHttp's threads; deliver re-posts each
 * result through AppExecutors so the callback runs on the main thread and may touch views.
 */
package com.velmenia.hemainew.utils;

import com.velmenia.hemainew.manager.HttpClientManager;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs a map to StaticValue.API_PATH?service=X, X being the map's "service" entry or else the
 * tag. Null values are left out, the others sent with String.valueOf. The reply body (HTTP 2xx) or
 * a non-null error text reaches the HttpCallBack on the main thread, together with the tag.
 */
public class OkHttpManager {
    /**
     * Created on the first getInstance call; the instance holds no per-request state, which all
     * travels in parameters.
     */
    private static OkHttpManager sInstance;

    private OkHttpManager() {
    }

    public static synchronized OkHttpManager getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpManager();
        }
        return sInstance;
    }

    /**
     * 普通表单提交
     */
    public void postRequest(Map<String, ?> params, HttpCallBack callBack, String tag) {
        // Example: a map {service: "A", n: 5, x: null} gives the form fields service=A and n=5; x
        // is left out for its null value, and the service entry is sent in the body as well as in
        // the query string.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        post(params, builder.build(), callBack, tag);
    }

    /**
     * 带图片的表单提交：图片放在 "pic" 字段
     */
    public void postRequest2(Map<String, ?> params, File file, HttpCallBack callBack, String tag) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Content type is guessed from the file name's extension, so a .jpg name gives image/jpeg;
        // an unknown extension gets application/octet-stream, so the part always has a type.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // The part's field name is StaticValue.pic and its filename the local file's name; the
        // file body is read when the request is written, so the file must still exist then.
        builder.addFormDataPart(StaticValue.pic, file.getName(),
                RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
        post(params, builder.build(), callBack, tag);
    }

    private void post(Map<String, ?> params, RequestBody body, final HttpCallBack callBack, final String tag) {
        // 每次读取 API_PATH：服务器地址可以在运行中切换
        HttpUrl url = HttpUrl.parse(StaticValue.API_PATH);
        // HttpUrl.parse returns null for text that is not an http or https URL, so a bad setting
        // reaches the caller as an onFailure call, not an exception.
        if (url == null) {
            deliver(callBack, tag, false, "无效的服务器地址: " + StaticValue.API_PATH);
            return;
        }
        // Example: service "Order.AddCart" with tag "x" sends ?service=Order.AddCart, while a map
        // without a service entry sends ?service=x.
        Object service = params.get(StaticValue.service);
        Request request = new Request.Builder()
                .url(url.newBuilder()
                        .addQueryParameter(StaticValue.service, service != null ? String.valueOf(service) : tag)
                        .build())
                .post(body)
                .build();
        // enqueue returns at once; one of the two Callback methods runs later on an OkHttp
        // dispatcher thread.
        HttpClientManager.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An IOException may carry no message; toString then still gives the exception
                // class name, so the failure text is never null.
                deliver(callBack, tag, false, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response in try-with-resources releases its connection on the
                // success, HTTP error and read error paths alike.
                try (Response r = response) {
                    // The body is read before the status is checked; for a non-2xx reply such as a
                    // 404 the text is dropped and the failure text becomes a status line like
                    // "HTTP 404 Not Found".
                    String text = r.body().string();
                    if (r.isSuccessful()) {
                        deliver(callBack, tag, true, text);
                    } else {
                        deliver(callBack, tag, false, "HTTP " + r.code() + " " + r.message());
                    }
                } catch (IOException e) {
                    deliver(callBack, tag, false, e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }
        });
    }

    /**
     * Called from whichever thread finished the request; ok picks onResponse or onFailure, and the
     * tag is passed back unchanged so one callback can tell its requests apart.
     */
    private void deliver(final HttpCallBack callBack, final String tag, final boolean ok, final String text) {
        AppExecutors.getInstance().mainThread(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callBack.onResponse(tag, text);
                } else {
                    callBack.onFailure(tag, text);
                }
            }
        });
    }
}
