/*
 * Models the backend's two-level reply: ret and msg on the outside, and a nested Data with code,
 * msg and the typed info. parse builds the full generic type ApiResponse<T> from the caller's
 * TypeToken, so Gson can fill info with the right class. Callers check ret, then data.code, before
 * reading info.
 */
package com.velmenia.hemainew.api;

import com.velmenia.hemainew.manager.GsonManager;
import com.google.gson.reflect.TypeToken;

/**
 * The backend's reply {"ret":200,"msg":"","data":{"code":0,"msg":"...","info":T}}.
 */
public class ApiResponse<T> {
    /**
     * ret of a reply that could not be read.
     */
    public static final int RET_PARSE_ERROR = -1;

    private int ret;
    private String msg;
    private Data<T> data;

    /**
     * Never throws: text that is not such a reply gives ret RET_PARSE_ERROR and msg "解析失败".
     */
    public static <T> ApiResponse<T> parse(String json, TypeToken<T> typeToken) {
        ApiResponse<T> response = null;
        try {
            // Drops a leading byte-order mark so the JSON reader sees '{' first.
            if (json != null && json.startsWith("\ufeff")) {
                json = json.substring(1);
            }
            response = GsonManager.getInstance().fromJson(json,
                    TypeToken.getParameterized(ApiResponse.class, typeToken.getType()).getType());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Both a thrown parse error and a null result from the parser end up here.
        if (response == null) {
            response = new ApiResponse<>();
            response.ret = RET_PARSE_ERROR;
            response.msg = "解析失败";
        }
        return response;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public Data<T> getData() {
        return data;
    }

    /**
     * code and msg here are the service's own result, separate from the outer ret and msg.
     */
    public static class Data<T> {
        private int code;
        private String msg;
        private T info;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public T getInfo() {
            return info;
        }
    }
}
