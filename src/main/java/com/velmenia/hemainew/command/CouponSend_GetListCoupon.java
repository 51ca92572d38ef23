/*
 * Passes the parsed GetListCoupon_Result to CouponSendActivity.GetListCouponResult. The parsing
 * matches CouponCheck_GetListCoupon, and only the receiving activity differs. A null result shows
 * the same toast as a code other than "0". getCode runs outside the try, and an exception from
 * fromJson or GetListCouponResult only prints its trace, with no toast.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.activity.CouponSendActivity;
import com.velmenia.hemainew.resultbeen.GetListCoupon_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

/**
 * Handles the coupon list response for CouponSendActivity. Only a getCode value of "0" is parsed.
 */
public class CouponSend_GetListCoupon extends Command {

    CouponSendActivity couponSendActivity;

    public CouponSend_GetListCoupon(CouponSendActivity couponSendActivity) {
        this.couponSendActivity = couponSendActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    GetListCoupon_Result getListCoupon_result = gson.fromJson(result,GetListCoupon_Result.class);
                    couponSendActivity.GetListCouponResult(getListCoupon_result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                couponSendActivity.ShowToast(couponSendActivity,"网络出现故障");
            }
        }else{
            couponSendActivity.ShowToast(couponSendActivity,"网络出现故障");
        }
    }
}
