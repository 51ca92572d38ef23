/*
 * Handles the cart-list response for LiveActivity. A getCode of "0" parses the JSON into
 * GetListCart_Result and passes it to GetListCartResult. Any other code, or a null result, shows
 * the network-failure toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.resultbeen.GetListCart_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Live_GetListCart extends Command {

    LiveActivity liveActivity;

    public Live_GetListCart(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Any exception from parsing or from the callback is only printed, so the user
                // sees neither data nor a toast in that case.
                try {
                    GetListCart_Result getListCart_Result = gson.fromJson(result, GetListCart_Result.class);
                    liveActivity.GetListCartResult(getListCart_Result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                liveActivity.showToast("网络出现故障！");
            }
        }else{
            liveActivity.showToast("网络出现故障！");
        }
    }
}
