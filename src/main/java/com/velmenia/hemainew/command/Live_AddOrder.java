/*
 * Handles an order-submit response for LiveActivity: a "0" code is parsed into AddOrder_Result,
 * delivered, and the activity is finished; other outcomes show a failure toast.
 */
package com.velmenia.hemainew.command;

import android.text.TextUtils;

import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.resultbeen.AddOrder_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class Live_AddOrder extends Command {
    LiveActivity liveActivity;

    public Live_AddOrder(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void execute() {
        super.execute();
        try {
            // TextUtils.isEmpty is true for both null and an empty string, so a blank body counts
            // as no response.
            if (TextUtils.isEmpty(result)) {
                liveActivity.showToast("订单提交失败！请检查网络或者重试1。");
            } else {

                if (GsonUtils.getCode(result).equals("0")) {
                    Gson gson = new Gson();

                    AddOrder_Result addOrder_Result = gson.fromJson(result, AddOrder_Result.class);
                    liveActivity.AddOrderResult(addOrder_Result);
                    // finish() runs after AddOrderResult, so the result is handled before the
                    // activity closes.
                    liveActivity.finish();

                } else {
                    liveActivity.showToast("订单提交失败！请检查网络或者重试2。");
                    // A non-zero code also calls dialCancle after the toast; the empty-response
                    // path does not.
                    liveActivity.dialCancle();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
