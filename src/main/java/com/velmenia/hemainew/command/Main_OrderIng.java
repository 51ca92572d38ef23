/*
 * Handles the in-progress-orders response for MainActivity. Only a non-null result with code "0"
 * is parsed into GetOrderIng_Result and passed to GetOrderIngResult.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.resultbeen.GetOrderIng_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Main_OrderIng extends Command {

    MainActivity mainActivity;

    public Main_OrderIng(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void execute() {
        super.execute();
        // Unlike most handlers here, a null result or a non-"0" code produces no toast; the call
        // simply ends.
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Parse or callback exceptions are printed and swallowed.
                try {
                    GetOrderIng_Result getOrderIng_result = gson.fromJson(result, GetOrderIng_Result.class);
                    mainActivity.GetOrderIngResult(getOrderIng_result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
