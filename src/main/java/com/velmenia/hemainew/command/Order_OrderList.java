/*
 * Handles the order-list response for OrderActivity. Code "0" is parsed into GetListOrder_Result
 * and passed to GetListOrderResult. Any other code, or a null result, shows the network-failure
 * toast with the activity as context.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OrderActivity;
import com.velmenia.hemainew.resultbeen.GetListOrder_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Order_OrderList extends Command {

    OrderActivity orderActivity;

    public Order_OrderList(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // An exception while parsing or inside GetListOrderResult is printed only, so the
                // user gets no message for it.
                try {
                    GetListOrder_Result getListOrder_result = gson.fromJson(result, GetListOrder_Result.class);
                    orderActivity.GetListOrderResult(getListOrder_result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                orderActivity.ShowToast(orderActivity,"网络出现故障");
            }
        }else {
            orderActivity.ShowToast(orderActivity,"网络出现故障");
        }
    }
}
