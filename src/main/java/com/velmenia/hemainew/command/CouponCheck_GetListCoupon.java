/*
 * Passes the parsed GetListCoupon_Result to CouponCheckActivity.GetListCouponResult. A null result
 * shows the same toast as a code other than "0", through ShowToast with the activity as its
 * context. getCode runs before the try. Failures inside fromJson or GetListCouponResult are caught
 * and only printed, so the screen then gets neither data nor a message.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.CouponCheckActivity;
import com.velmenia.hemainew.resultbeen.GetListCoupon_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

/**
 * Handles the coupon list response for CouponCheckActivity. Only a getCode value of "0" is parsed.
 */
public class CouponCheck_GetListCoupon extends Command {

    CouponCheckActivity couponCheckActivity;

    public CouponCheck_GetListCoupon(CouponCheckActivity couponCheckActivity) {
        this.couponCheckActivity = couponCheckActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    GetListCoupon_Result getListCoupon_result = gson.fromJson(result,GetListCoupon_Result.class);
                    couponCheckActivity.GetListCouponResult(getListCoupon_result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                couponCheckActivity.ShowToast(couponCheckActivity,"网络出现故障");
            }
        }else{
            couponCheckActivity.ShowToast(couponCheckActivity,"网络出现故障");
        }
    }
}
