/*
 * Handles the order-search response for OrderSearchActivity. Code "0" is parsed into
 * SearchOrder_Result and passed to SearchOrderResult. Both failure paths show the network-failure
 * toast and then call GoneOrder.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OrderSearchActivity;
import com.velmenia.hemainew.resultbeen.SearchOrder_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class OrderSearch_OrderList extends Command {

    OrderSearchActivity orderSearchActivity;

    public OrderSearch_OrderList(OrderSearchActivity orderSearchActivity) {
        this.orderSearchActivity = orderSearchActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                try {
                    SearchOrder_Result searchOrder_result = gson.fromJson(result, SearchOrder_Result.class);
                    orderSearchActivity.SearchOrderResult(searchOrder_result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                orderSearchActivity.ShowToast(orderSearchActivity,"网络出现故障");
                // GoneOrder runs only on these failure branches; a parse exception in the try
                // block above triggers neither the toast nor GoneOrder.
                orderSearchActivity.GoneOrder();
            }
        }else {
            orderSearchActivity.ShowToast(orderSearchActivity,"网络出现故障");
            orderSearchActivity.GoneOrder();
        }
    }
}
