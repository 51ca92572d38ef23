/*
 * Checks whether a default-address response carries data.info and tells LiveActivity through
 * DefaultAddressResult or NoDefaultAddressResult.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.resultbeen.DefaultAddress_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Default-address handler for LiveActivity.
 */
public class Live_DefaultAddress extends Command {
    LiveActivity liveActivity;

    public Live_DefaultAddress(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                try {
                    // Throws when the response has no default address info
                    JSONObject json = new JSONObject(result);
                    // A failed lookup of either "data" or "info" lands in the catch block, which
                    // reports NoDefaultAddressResult.
                    JSONObject data = json.getJSONObject("data");
                    JSONObject text = data.getJSONObject("info");

                    Gson gson = new Gson();
                    // DefaultAddressResult takes no argument, so the activity learns only that an
                    // address exists, not its fields; a Gson error is not a JSONException and
                    // escapes this catch.
                    DefaultAddress_Result defaultAddress_Result = gson.fromJson(
                            result, DefaultAddress_Result.class);
                    liveActivity
                            .DefaultAddressResult();

                } catch (JSONException e) {
                    e.printStackTrace();
                    liveActivity
                            .NoDefaultAddressResult();
                }
            } else {
                // A missing response and a non-"0" code both end in NoDefaultAddressResult, the
                // same outcome as a missing info object.
                liveActivity
                        .NoDefaultAddressResult();
            }
        } else {
            liveActivity
                    .NoDefaultAddressResult();
        }

    }
}
