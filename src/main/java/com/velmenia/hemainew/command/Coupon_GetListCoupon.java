/*
 * Passes the parsed GetListCoupon_Result to CouponFragment.GetListCouponResult. Unlike the
 * activity variants, the fragment's ShowToast takes only the message text. A null result and a
 * code other than "0" both show it. getCode runs outside the try, and an exception from parsing or
 * the callback is only printed.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.fragment.CouponFragment;
import com.velmenia.hemainew.resultbeen.GetListCoupon_Result;
import com.velmenia.hemainew.utils.GsonUtils;
import com.google.gson.Gson;

/**
 * Handles the coupon list response for CouponFragment. Only a getCode value of "0" is parsed.
 */
public class Coupon_GetListCoupon extends Command {

    CouponFragment couponFragment;

    public Coupon_GetListCoupon(CouponFragment couponFragment) {
        this.couponFragment = couponFragment;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null){
            if (GsonUtils.getCode(result).equals("0")){
                Gson gson = new Gson();
                try {
                    GetListCoupon_Result getListCoupon_result = gson.fromJson(result,GetListCoupon_Result.class);
                    couponFragment.GetListCouponResult(getListCoupon_result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                couponFragment.ShowToast("网络出现故障");
            }
        }else{
            couponFragment.ShowToast("网络出现故障");
        }
    }
}
