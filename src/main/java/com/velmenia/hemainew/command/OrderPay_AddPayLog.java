/*
 * Handles the pay-log response for OrderPayActivity. Code "0" parses the body into
 * AddPayLog_Result and passes it to AddPayLogResult. Other codes and a null result show the
 * network-failure toast, with the activity as context.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OrderPayActivity;
import com.velmenia.hemainew.resultbeen.AddPayLog_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class OrderPay_AddPayLog extends Command {

    OrderPayActivity orderPayActivity;

    public OrderPay_AddPayLog(OrderPayActivity orderPayActivity) {
        this.orderPayActivity = orderPayActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Parse or callback exceptions are printed and swallowed, so no toast is shown for
                // them.
                try {
                    AddPayLog_Result addPayLog_result = gson.fromJson(result, AddPayLog_Result.class);
                    orderPayActivity.AddPayLogResult(addPayLog_result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                orderPayActivity.ShowToast(orderPayActivity,"网络出现故障");
            }
        }else {
            orderPayActivity.ShowToast(orderPayActivity,"网络出现故障");
        }
    }
}
