/*
 * Parses an order-list response into GetListOrder_Result like Order_OrderList, but hands it to
 * OrderActivity.AddGetListOrderResult rather than GetListOrderResult. Null results and codes other
 * than "0" show the network-failure toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OrderActivity;
import com.velmenia.hemainew.resultbeen.GetListOrder_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Order_AddOrderList extends Command {

    OrderActivity orderActivity;

    public Order_AddOrderList(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Parse or callback exceptions are printed and dropped, with no toast.
                try {
                    GetListOrder_Result getListOrder_result = gson.fromJson(result, GetListOrder_Result.class);
                    orderActivity.AddGetListOrderResult(getListOrder_result);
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
