/*
 * Handles user info the same way as Mine_GetUserInfo, but the parsed GetUserInfo_Result goes to
 * OrderPayActivity.GetResult. Failures use OrderPayActivity.ShowToast, with the activity itself as
 * the context argument.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OrderPayActivity;
import com.velmenia.hemainew.resultbeen.GetUserInfo_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Mine_GetUserInfo2 extends Command {

    OrderPayActivity orderPayActivity;

    public Mine_GetUserInfo2(OrderPayActivity orderPayActivity) {
        this.orderPayActivity = orderPayActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Parse or callback exceptions are swallowed after printing, so OrderPayActivity
                // gets neither a result nor a toast.
                try {
                    GetUserInfo_Result getUserInfo_result = gson.fromJson(result, GetUserInfo_Result.class);
                    orderPayActivity.GetResult(getUserInfo_result);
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
