/*
 * Handles the order-pay response for OrderPayActivity. It shows the network-failure toast through
 * ShowToast whenever the result is null or its code is not "0".
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OrderPayActivity;
import com.velmenia.hemainew.resultbeen.OrderPay_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class OrderPay_OrderPay extends Command {

    OrderPayActivity orderPayActivity;

    public OrderPay_OrderPay(OrderPayActivity orderPayActivity) {
        this.orderPayActivity = orderPayActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // The Gson call sits outside any try block, so a malformed body throws out of
                // execute().
                OrderPay_Result orderPay_result = gson.fromJson(result, OrderPay_Result.class);
            }else {
                orderPayActivity.ShowToast(orderPayActivity,"网络出现故障");
            }
        }else {
            orderPayActivity.ShowToast(orderPayActivity,"网络出现故障");
        }
    }
}
