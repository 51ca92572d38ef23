/*
 * Handles the shop-history list response for OldShopActivity. A code of "0" is parsed into
 * ListShopHistory_Result and passed to ListShopHistoryResult. Any other code, or a null result,
 * shows the network-failure toast with the activity as context.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OldShopActivity;
import com.velmenia.hemainew.resultbeen.ListShopHistory_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class OldShop_ListShopHistory extends Command {

    OldShopActivity oldShopActivity;

    public OldShop_ListShopHistory(OldShopActivity oldShopActivity) {
        this.oldShopActivity = oldShopActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // An exception during parsing or in ListShopHistoryResult is printed only, leaving
                // the activity without a result or a message.
                try {
                    ListShopHistory_Result listShopHistory_result = gson.fromJson(result, ListShopHistory_Result.class);
                    oldShopActivity.ListShopHistoryResult(listShopHistory_result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                oldShopActivity.ShowToast(oldShopActivity,"网络出现故障");
            }
        }else {
            oldShopActivity.ShowToast(oldShopActivity,"网络出现故障");
        }
    }
}
