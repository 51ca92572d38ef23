/*
 * Handles the shop-index response for LiveActivity. A getCode of "0" parses the JSON into
 * ShopIndex_Result and passes it to GetShopIndexResult. Any other code, or a null result, shows
 * the network-failure toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.resultbeen.ShopIndex_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Live_ShopIndex extends Command {

    LiveActivity liveActivity;

    public Live_ShopIndex(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // An exception from parsing or from GetShopIndexResult is printed and swallowed,
                // so no data and no toast reach the screen.
                try {
                    ShopIndex_Result shopIndex_Result = gson.fromJson(result, ShopIndex_Result.class);
                    liveActivity.GetShopIndexResult(shopIndex_Result);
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
