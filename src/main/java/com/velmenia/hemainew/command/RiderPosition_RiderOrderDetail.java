/*
 * Handles the rider-order-detail response for RiderPositionActivity. Code "0" is parsed into
 * RiderOrderDetail_Result and passed to RiderOrderDetailResult. Any other code, or a null result,
 * shows the network-failure toast with the activity as context.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.RiderPositionActivity;
import com.velmenia.hemainew.resultbeen.RiderOrderDetail_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

public class RiderPosition_RiderOrderDetail extends Command {

    RiderPositionActivity riderPositionActivity;

    public RiderPosition_RiderOrderDetail(RiderPositionActivity riderPositionActivity) {
        this.riderPositionActivity = riderPositionActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Exceptions from parsing or from RiderOrderDetailResult are printed and
                // swallowed, so the activity gets neither a result nor a toast.
                try {
                    RiderOrderDetail_Result results = gson.fromJson(result, RiderOrderDetail_Result.class);
                    riderPositionActivity.RiderOrderDetailResult(results);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                riderPositionActivity.ShowToast(riderPositionActivity, "网络出现故障");
            }
        } else {
            riderPositionActivity.ShowToast(riderPositionActivity, "网络出现故障");
        }
    }
}
