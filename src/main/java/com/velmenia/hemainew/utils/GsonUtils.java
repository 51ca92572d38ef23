/*
 * Reads fields from the server's JSON reply envelope, which has a top-level ret status, a msg and
 * a data object. Each method first strips a leading byte-order mark, because the JSON parser would
 * otherwise reject the text. Each returns a fixed failure string when parsing throws.
 */
package com.velmenia.hemainew.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {

    private GsonUtils() {
        /*
        private将构造函数私有化
         */
    }

    /**
     * Returns data.code as text when ret is 200. Otherwise it returns ret with "1" appended: ret
     * 500 gives "5001". A missing ret, data or code key also throws JSONException and gives the
     * failure string.
     */
    public static String getCode(String response) {
        String msg = "";
        try {
            if (response != null && response.startsWith("\ufeff")) {
                response = response.substring(1);
            }
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("ret") == 200) {
                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                if (jsonObject_data.getInt("code") == 0) {
                    msg = String.valueOf(jsonObject_data.getInt("code"));
                } else {
                    msg = String.valueOf(jsonObject_data.getInt("code"));
                }
            } else {
                msg = String.valueOf(jsonObject.getInt("ret") + "1");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            msg = "解析失败";
        }

        return msg;
    }

    public static String getMsg(String response) {
        String msg = "";
        try {
            if (response != null && response.startsWith("\ufeff")) {
                response = response.substring(1);
            }
            JSONObject jsonObject = new JSONObject(response);
            // optString yields an empty string when msg is absent, so only malformed JSON gives
            // the failure string.
            msg = jsonObject.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
            msg = "解析失败";
        }

        return msg;
    }

    public static String getDataMsg(String response) {
        String msg = "";
        try {
            if (response != null && response.startsWith("\ufeff")) {
                response = response.substring(1);
            }
            JSONObject jsonObject = new JSONObject(response);
            // When ret is not 200 the result stays empty rather than becoming the failure string.
            if (jsonObject.getInt("ret") == 200) {
                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                msg = jsonObject_data.optString("msg");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            msg = "解析失败";
        }

        return msg;
    }
}
