/*
 * Forwards the raw add-to-cart response to LiveActivity.GetAddCartResult whatever its code.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.utils.GsonUtils;

public class Live_AddCart extends Command {

    LiveActivity liveActivity;

    public Live_AddCart(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void execute() {
        super.execute();
        // All three branches pass the same value, including null when no response arrived, so
        // GetAddCartResult has to handle null and error codes itself.
        if (this.result != null) {
            if (GsonUtils.getCode(result).equals("0")) {

                liveActivity.GetAddCartResult(result);
            } else {

                liveActivity.GetAddCartResult(result);
            }
        } else {

            liveActivity.GetAddCartResult(result);
        }

    }
}
