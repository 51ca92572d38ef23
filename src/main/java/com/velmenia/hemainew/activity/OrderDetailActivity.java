/*
 * Shows the detail of one order. onCreate reads the order number from the static
 * MyOrderDetailModel holder, and GetOrderDetail posts it to the server. onResponse hands the reply
 * JSON to an HttpAsyncTask together with an OrderDetail_OrderDetail command built on this
 * activity. GetOrderDetailResult takes a parsed GetOrderDetail_Result, refills the item list and
 * the header, address and price views, and keeps Rider_status and rid_phone for later taps.
 * Rider_status decides whether the evaluate row opens EvaluateOrderActivity or shows a toast, the
 * "OrderDtailTag" extra decides where Back leads, and the request is sent again on every onResume.
 */
package com.velmenia.hemainew.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_OrderDetail_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.OrderDetail_OrderDetail;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.GetOrderDetailList;
import com.velmenia.hemainew.model.MyOrderDetailModel;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetOrderDetail_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity implements HttpCallBack {
    private RelativeLayout activity_OrderDetail_LReturn, activity_OrderDetail_REvalute;
    private TextView activity_OrderDetail_TOrderSn, activity_OrderDetail_TOrderSnState, activity_OrderDetail_TMessageCTime, activity_OrderDetail_TMessageSendTime, activity_OrderDetail_TMessageSendPeople, activity_OrderDetail_TMessagePhone,
            activity_OrderDetail_TMessageName, activity_OrderDetail_TMessageAddress, activity_OrderDetail_TSend, activity_OrderDetail_TrealPay, activity_OrderDetail_TEvalute, activity_OrderDetail_TCode, activity_OrderDetail_TTotalPay;
    private MyListView activity_OrderDetail_LList;
    /**
     * Backing list shared with the adapter by reference; it is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same object.
     */
    private List<GetOrderDetailList> list_all;
    private Activity_OrderDetail_Adapter adapter;
    private String rider_sn;
    /**
     * These start as empty strings because the adapter is built in initView before any reply
     * arrives; GetOrderDetailResult overwrites them and pushes the new values into the adapter.
     */
    private String totalPrice = "", integral = "";
    /**
     * Null until the first reply arrives; onClick treats null like any unmatched status and shows
     * the not-yet-delivered toast.
     */
    private String Rider_status;
    /**
     * Holds the "OrderDtailTag" extra: "PayDistribution" when opened from PayDistributionActivity
     * and "OrderSearch" from OrderSearchActivity. Only "PayDistribution" changes how Back behaves.
     */
    String tag;
    /**
     * Rider phone from the latest reply, used to build the tel: URI when the rider name is tapped.
     */
    String rid_phone;


    @Override
    protected int layoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        list_all = new ArrayList<>();
        activity_OrderDetail_LList = (MyListView) findViewById(R.id.activity_OrderDetail_LList);
        // The adapter gets the empty totalPrice and integral strings here; later values reach it
        // only through its setters in GetOrderDetailResult.
        adapter = new Activity_OrderDetail_Adapter(list_all, totalPrice, integral, this);
        activity_OrderDetail_LList.setAdapter(adapter);
        activity_OrderDetail_LReturn = (RelativeLayout) findViewById(R.id.activity_OrderDetail_LReturn);
        activity_OrderDetail_LReturn.setOnClickListener(this);
        activity_OrderDetail_TOrderSn = (TextView) findViewById(R.id.activity_OrderDetail_TOrderSn);
        activity_OrderDetail_TOrderSnState = (TextView) findViewById(R.id.activity_OrderDetail_TOrderSnState);
        activity_OrderDetail_TMessageCTime = (TextView) findViewById(R.id.activity_OrderDetail_TMessageCTime);
        activity_OrderDetail_TMessageSendTime = (TextView) findViewById(R.id.activity_OrderDetail_TMessageSendTime);
        activity_OrderDetail_TMessageSendPeople = (TextView) findViewById(R.id.activity_OrderDetail_TMessageSendPeople);
        activity_OrderDetail_TMessageSendPeople.setOnClickListener(this);
        activity_OrderDetail_TMessagePhone = (TextView) findViewById(R.id.activity_OrderDetail_TMessagePhone);
        activity_OrderDetail_TMessageName = (TextView) findViewById(R.id.activity_OrderDetail_TMessageName);
        activity_OrderDetail_TMessageAddress = (TextView) findViewById(R.id.activity_OrderDetail_TMessageAddress);
        activity_OrderDetail_TSend = (TextView) findViewById(R.id.activity_OrderDetail_TSend);
        activity_OrderDetail_REvalute = (RelativeLayout) findViewById(R.id.activity_OrderDetail_REvalute);
        activity_OrderDetail_REvalute.setOnClickListener(this);
        activity_OrderDetail_TEvalute = (TextView) findViewById(R.id.activity_OrderDetail_TEvalute);
        activity_OrderDetail_TCode = (TextView) findViewById(R.id.activity_OrderDetail_TCode);
        activity_OrderDetail_TTotalPay = (TextView) findViewById(R.id.activity_OrderDetail_TTotalPay);
        activity_OrderDetail_TrealPay = (TextView) findViewById(R.id.activity_OrderDetail_TrealPay);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //单例模式存储订单号
        rider_sn = MyOrderDetailModel.getRider_sn();
        // This must be set before any Back press, because onBackPressed calls equals on it.
        tag = getIntent().getStringExtra("OrderDtailTag");
        // The first request goes out here; onResume, which the lifecycle runs after onCreate,
        // sends it again.
        GetOrderDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_OrderDetail_LReturn:
                // With the "PayDistribution" tag, onBackPressed only starts MainActivity, so this
                // finish is what closes the detail screen.
                onBackPressed();
                finish();
                break;
            case R.id.activity_OrderDetail_REvalute:
                // Both "已送达" and "自提" open the evaluation screen with the same rider_sn, while
                // "已评价" and "待接单" each get their own toast. Any other status, including null
                // before the first reply, gets the not-yet-delivered toast.
                if (!TextUtils.isEmpty(Rider_status) && Rider_status.equals("已送达")) {
                    Intent intent_EvaluateOrder = new Intent(this, EvaluateOrderActivity.class);
                    intent_EvaluateOrder.putExtra("rider_sn", rider_sn);
                    startActivity(intent_EvaluateOrder);
                } else if (!TextUtils.isEmpty(Rider_status) && Rider_status.equals("自提")) {
                    Intent intent_EvaluateOrder = new Intent(this, EvaluateOrderActivity.class);
                    intent_EvaluateOrder.putExtra("rider_sn", rider_sn);
                    startActivity(intent_EvaluateOrder);
                } else if (!TextUtils.isEmpty(Rider_status) && Rider_status.equals("已评价")) {
                    Toast.makeText(this, "已评价", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(Rider_status) && Rider_status.equals("待接单")) {
                    Toast.makeText(this, "订单尚未被接单", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "订单尚未送达", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.activity_OrderDetail_TMessageSendPeople:
                // A rider name of "无" means there is no rider to call, so the tap does nothing.
                if(!activity_OrderDetail_TMessageSendPeople.getText().equals("无")){
                    if(ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                        // When permission is missing, only the request dialog is shown, with
                        // request code 1. The call is placed on a later tap once CALL_PHONE is
                        // granted.
                        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},1);
                    }else{
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // For example, a rid_phone of "12345" gives the URI tel:12345, which
                        // ACTION_CALL dials directly instead of opening the dialer.
                        Uri data = Uri.parse("tel:" + rid_phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    public void GetOrderDetail() {
        // The service name and the order number are the only two parameters. The same
        // StaticValue.GetOrderDetail constant is also the request tag that onResponse matches.
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.GetOrderDetail);
        map.put(StaticValue.rider_sn, rider_sn);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetOrderDetail);
    }

    public void GetOrderDetailResult(GetOrderDetail_Result result) {
        // Clearing and then calling addAll keeps the adapter's list instance, so repeated
        // refreshes from onResume replace the items instead of adding duplicates.
        list_all.clear();
        list_all.addAll(result.getData().getInfo().getList());
        totalPrice = result.getData().getInfo().getTotalPrice();
        integral = result.getData().getInfo().getIntegral();
        // The totals are set on the adapter before notifyDataSetChanged so the redrawn rows use
        // the new values.
        adapter.setIntegral(integral);
        adapter.setTotalPrice(totalPrice);
        adapter.notifyDataSetChanged();
        //订单详情中单号
        activity_OrderDetail_TOrderSn.setText(result.getData().getInfo().getRider_sn());
        // Kept for onClick. The evaluate label is changed only for "已评价" and otherwise keeps its
        // layout text.
        Rider_status = result.getData().getInfo().getRider_status();
        if (Rider_status != null) {
            if (Rider_status.equals("已评价")) {
                activity_OrderDetail_TEvalute.setText("已评价");
            }
        }
        // The state text is updated only when a status is present, so a null status keeps whatever
        // was shown before.
        if (result.getData().getInfo().getRider_status() != null) {
            activity_OrderDetail_TOrderSnState.setText(result.getData().getInfo().getRider_status());
        }
        activity_OrderDetail_TMessageSendTime.setText(result.getData().getInfo().getService_time());
        rid_phone = result.getData().getInfo().getRid_phone();
        activity_OrderDetail_TMessageCTime.setText(result.getData().getInfo().getCtime());
        activity_OrderDetail_TMessageSendPeople.setText(result.getData().getInfo().getName());
        // Concatenating with "" turns the value into a String for setText; a null value shows as
        // the text "null".
        activity_OrderDetail_TMessagePhone.setText("" + result.getData().getInfo().getPhone());
        activity_OrderDetail_TMessageName.setText(result.getData().getInfo().getContacts());
        activity_OrderDetail_TMessageAddress.setText("" + result.getData().getInfo().getAddress());
        // For example, a getTotalPrice of "25.5" shows as "25.5元". The actual-pay view reads
        // getTotalPrice, while the total view below reads the separately named getTotal_price.
        activity_OrderDetail_TrealPay.setText(result.getData().getInfo().getTotalPrice() + "元");
        // getDelPrice is shown as returned, without the 元 suffix added to the three price views
        // around it.
        activity_OrderDetail_TCode.setText(result.getData().getInfo().getDelPrice());
        activity_OrderDetail_TTotalPay.setText(result.getData().getInfo().getTotal_price() + "元");
        activity_OrderDetail_TSend.setText(result.getData().getInfo().getRider_pay() + "元");

    }

    @Override
    public void onFailure(String Tag, String json) {

    }

    @Override
    public void onResponse(String Tag, String json) {
        // Only replies tagged StaticValue.GetOrderDetail are handled; the JSON is logged at error
        // level and then passed on with a command bound to this activity.
        if (Tag.equals(StaticValue.GetOrderDetail)) {
            Log.e("订单详情接口",json);
            OrderDetail_OrderDetail orderDetail_OrderDetail = new OrderDetail_OrderDetail(this);
            new HttpAsyncTask(json, this, orderDetail_OrderDetail).execute();
        }

    }

    @Override
    public void onBackPressed() {
        // When opened after payment, Back goes to MainActivity instead of the payment screen,
        // which finished itself on the way here. super is not called, so Back alone does not close
        // this screen.
        if (tag.equals("PayDistribution")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the front, for example after
        // EvaluateOrderActivity closes, so a new status from the server replaces the old one.
        GetOrderDetail();
    }
}
