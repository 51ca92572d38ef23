/*
 * Forwards the cart-edit response string unchanged to LiveActivity.EditCartResult on every path:
 * code "0", any other code, and a null result all reach it.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.utils.GsonUtils;

public class Live_EditCart extends Command {

    LiveActivity liveActivity;

    public Live_EditCart(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                liveActivity.EditCartResult(result);
            }else {
                liveActivity.EditCartResult(result);
            }
        }else {
            // Here EditCartResult receives null, so that method has to handle a missing response
            // itself.
            liveActivity.EditCartResult(result);
        }
    }
}
