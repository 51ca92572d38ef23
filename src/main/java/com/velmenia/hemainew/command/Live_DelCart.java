/*
 * Handles the cart-delete response for LiveActivity. It reads the inherited result only after
 * super.execute() returns. A getCode of "0" calls DeleteShopCarResult; otherwise LiveActivity
 * shows the network-failure toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.resultbeen.DelCart_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Live_DelCart extends Command {

    LiveActivity liveActivity;

    public Live_DelCart(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            // Any getCode value other than "0" shows the same toast as a null result.
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Parsing is not inside a try block, so a Gson JsonSyntaxException on a malformed
                // body escapes execute() before DeleteShopCarResult runs.
                DelCart_Result delCart_Result = gson.fromJson(result, DelCart_Result.class);
                liveActivity.DeleteShopCarResult();
            }else {
                liveActivity.showToast("网络出现故障！");
            }
        }else{
            liveActivity.showToast("网络出现故障！");
        }
    }
}
