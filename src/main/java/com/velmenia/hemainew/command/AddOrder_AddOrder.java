/*
 * Delivers the place-order response to AddOrderActivity. A non-null result whose getCode is "0" is
 * parsed into AddOrder_Result and passed to AddOrderResult. Every other path shows the
 * network-failure toast and then calls DismissDialog: a null result, another code, or an exception
 * from parsing or from AddOrderResult. So the activity's dialog is closed on failure, while this
 * class leaves it alone on success.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.AddOrderActivity;
import com.velmenia.hemainew.resultbeen.AddOrder_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class AddOrder_AddOrder extends Command {
    AddOrderActivity addOrderActivity;

    public AddOrder_AddOrder(AddOrderActivity addOrderActivity) {
        this.addOrderActivity = addOrderActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    AddOrder_Result addOrder_result = gson.fromJson(result,AddOrder_Result.class);
                    addOrderActivity.AddOrderResult(addOrder_result);
                } catch (Exception e) {
                    e.printStackTrace();
                    addOrderActivity.ShowToast(addOrderActivity,"网络出现故障");
                    addOrderActivity.DismissDialog();
                }
            }else{
                addOrderActivity.ShowToast(addOrderActivity,"网络出现故障");
                addOrderActivity.DismissDialog();
            }
        }else{
            addOrderActivity.ShowToast(addOrderActivity,"网络出现故障");
            addOrderActivity.DismissDialog();
        }
    }
}
