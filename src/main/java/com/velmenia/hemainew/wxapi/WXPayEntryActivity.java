/*
 * Receives WeChat Pay results and, after a successful payment, asks the server to confirm the
 * order. The SDK routes the launching intent, or a later one through onNewIntent, to onResp. A
 * success there sends a VerifyOrder request, whose reply arrives in onResponse and goes to an
 * async task with OrderPay_OrderPay2. PayOrderResult then acts on the confirmed status. The value
 * from RiderSign.getRiderSign is sent as rider_sn and passed on as order_no.
 */
package com.velmenia.hemainew.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.OrderPayActivity;
import com.velmenia.hemainew.activity.PayDistributionActivity;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.OrderPay_OrderPay2;
import com.velmenia.hemainew.model.RiderSign;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.AddPayLog_Result2;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, HttpCallBack {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();
    private static final String CUSTOMER_TAG = "[CUSTOMER]" + TAG;


    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_distribution);

        api = WXAPIFactory.createWXAPI(this, StaticValue.weChatPayAppid);

        // api must be created before handleIntent, which parses the intent and calls onReq or
        // onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when this activity instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {
    }

    //发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(CUSTOMER_TAG, "onResp, errCode = " + baseResp.errCode);

        // Only pay responses are handled; other response types leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                //微信支付返回
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                verifyOrder(RiderSign.getRiderSign());
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
            // Finishes on both outcomes; on success the verify request has already been sent by
            // this point.
            finish();
        }
    }

    public void verifyOrder(String rider_sn){
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.VerifyOrder);
        map.put(StaticValue.rider_sn, rider_sn);
        // The VerifyOrder tag comes back in onResponse and is how the reply is routed there.
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.VerifyOrder);
    }

    public void PayOrderResult(AddPayLog_Result2 addPayLog_result2) {
        // Status 1 means the order is confirmed: open PayDistributionActivity, then close this
        // screen and the order pay screen through its static reference.
        if (addPayLog_result2.getData().getInfo().getStatus() == 1) {
            Intent intent_PayResult = new Intent(this, PayDistributionActivity.class);
            intent_PayResult.putExtra("order_no", RiderSign.getRiderSign());
            startActivity(intent_PayResult);
            finish();
            OrderPayActivity.orderPayActivity.finish();
        }else if (addPayLog_result2.getData().getInfo().getStatus() == 0) {

            // Status 0 sends the verify request again, so verification repeats for as long as the
            // server keeps replying 0.
            verifyOrder(RiderSign.getRiderSign());
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 显示Toast
     *
     * @param context  上下文
     * @param toastStr string
     */
    public void ShowToast(Context context, String toastStr) {
        Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
    }

    /**
     * Failed requests are ignored here, so a failed verify shows no message.
     */
    @Override
    public void onFailure(String Tag, String response) {

    }

    @Override
    public void onResponse(String Tag, String response) {
        // Only VerifyOrder replies are handled. The raw response and an OrderPay_OrderPay2 bound
        // to this activity go to HttpAsyncTask.
        if (Tag.equals(StaticValue.VerifyOrder)) {
            OrderPay_OrderPay2 orderPay_orderPay = new OrderPay_OrderPay2(this);
            new HttpAsyncTask(response, this, orderPay_orderPay).execute();
        }
    }
}
