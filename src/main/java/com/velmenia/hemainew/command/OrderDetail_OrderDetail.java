/*
 * Handles the order-detail response for OrderDetailActivity, but tests success differently from
 * its sibling handlers. It reads the integer "ret" field with org.json and treats only 200 as
 * success. It then parses the body with Gson into GetOrderDetail_Result.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.OrderDetailActivity;
import com.velmenia.hemainew.resultbeen.GetOrderDetail_Result;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetail_OrderDetail extends Command {

    OrderDetailActivity orderDetailActivity;

    public OrderDetail_OrderDetail(OrderDetailActivity orderDetailActivity) {
        this.orderDetailActivity = orderDetailActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getInt throws JSONException if "ret" is missing or not numeric; that is caught
                // below and printed, with no toast.
                int ret = jsonObject.getInt("ret");
                if (ret == 200) {
                    Gson gson = new Gson();
                    // Gson errors are not JSONException, so this try block does not catch them.
                    GetOrderDetail_Result getOrderDetail_Result = gson.fromJson(result, GetOrderDetail_Result.class);
                    orderDetailActivity.GetOrderDetailResult(getOrderDetail_Result);
                }else {
                    orderDetailActivity.ShowToast(orderDetailActivity,"网络出现故障");
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }else {
            orderDetailActivity.ShowToast(orderDetailActivity,"网络出现故障");
        }
    }
}
