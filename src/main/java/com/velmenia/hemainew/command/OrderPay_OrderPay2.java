/*
 * Handles the pay-order response for WXPayEntryActivity. Code "0" is parsed into AddPayLog_Result2
 * and passed to PayOrderResult. Any other code, or a null result, shows the network-failure toast
 * with the activity as context.
 */
package com.velmenia.hemainew.command;

import com.velmenia.hemainew.resultbeen.AddPayLog_Result2;
import com.velmenia.hemainew.utils.GsonUtils;
import com.velmenia.hemainew.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

public class OrderPay_OrderPay2 extends Command {

    WXPayEntryActivity wXPayEntryActivity;

    public OrderPay_OrderPay2(WXPayEntryActivity wXPayEntryActivity) {
        this.wXPayEntryActivity = wXPayEntryActivity;
    }

    @Override
    public void execute() {
        super.execute();
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                Gson gson = new Gson();
                // Exceptions from parsing or from PayOrderResult are printed only, so neither a
                // result nor a toast reaches the activity.
                try {
                    AddPayLog_Result2 addPayLog_result2 = gson.fromJson(result, AddPayLog_Result2.class);
                    wXPayEntryActivity.PayOrderResult(addPayLog_result2);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                wXPayEntryActivity.ShowToast(wXPayEntryActivity,"网络出现故障");
            }
        }else {
            wXPayEntryActivity.ShowToast(wXPayEntryActivity,"网络出现故障");
        }
    }
}
