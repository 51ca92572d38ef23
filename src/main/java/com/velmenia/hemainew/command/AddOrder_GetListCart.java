/*
 * Passes the parsed GetListCart_Result to AddOrderActivity.GetListCartResult. A null result shows
 * the same toast as a code other than "0". Unlike AddOrder_AddOrder, no path here calls
 * DismissDialog, and an exception from fromJson or GetListCartResult only prints its trace.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.AddOrderActivity;
import com.velmenia.hemainew.resultbeen.GetListCart_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

/**
 * Handles the cart list response for AddOrderActivity. Only a getCode value of "0" is parsed.
 */
public class AddOrder_GetListCart extends Command {

    AddOrderActivity addOrderActivity;

    public AddOrder_GetListCart(AddOrderActivity addOrderActivity) {
        this.addOrderActivity = addOrderActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    GetListCart_Result getListCart_result = gson.fromJson(result,GetListCart_Result.class);
                    addOrderActivity.GetListCartResult(getListCart_result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                addOrderActivity.ShowToast(addOrderActivity,"网络出现故障");
            }
        }else{
            addOrderActivity.ShowToast(addOrderActivity,"网络出现故障");
        }
    }
}
