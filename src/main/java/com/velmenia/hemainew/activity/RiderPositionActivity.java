/*
 * Looks up one rider order using the first rider_sn held in MyRiderPositionModel, posting it
 * through OkHttpManager under the tag RiderOrderDetail. HttpAsyncTask parses the reply with a
 * RiderPosition_RiderOrderDetail command built on this activity. RiderOrderDetailResult then fills
 * the order number, status and phone, and places a marker on the AMap map when coordinates are
 * present. The MapView receives each lifecycle event of the activity, and the map object it gives
 * is kept for drawing the result.
 */
package com.velmenia.hemainew.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.RiderPosition_RiderOrderDetail;
import com.velmenia.hemainew.model.MyRiderPositionModel;
import com.velmenia.hemainew.model.RiderOrderDetailOrderInfo;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.RiderOrderDetail_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 骑手位置：配送中的订单（MyRiderPositionModel 的第一个单号）的骑手在地图上的位置，以及单号、配送状态和骑手电话
 */
public class RiderPositionActivity extends BaseActivity implements HttpCallBack {

    private RelativeLayout activity_RiderPosition_LReturn;
    private TextView activity_RiderPosition_TRiderSn, activity_RiderPosition_TRiderStatus, activity_RiderPosition_TRiderPhone;
    private MapView activity_RiderPosition_map;
    /**
     * Assigned in onCreate before the request goes out, so it is already set when the result
     * arrives.
     */
    private AMap aMap;
    /**
     * rider_status 的代码与文字，同订单列表：0 待接单，1 配送中，2 已送达，3 自提，4 已评价
     */
    private static final List<String> STATUS_CODES = Arrays.asList("0", "1", "2", "3", "4");
    /**
     * Read by the same index that indexOf finds in STATUS_CODES, so the two must stay in the same
     * order and length.
     */
    private static final String[] STATUS_TEXTS = {"待接单", "配送中", "已送达", "自提", "已评价"};

    @Override
    protected int layoutId() {
        return R.layout.activity_rider_position;
    }

    @Override
    protected void initView() {
        activity_RiderPosition_LReturn = (RelativeLayout) findViewById(R.id.activity_RiderPosition_LReturn);
        activity_RiderPosition_TRiderSn = (TextView) findViewById(R.id.activity_RiderPosition_TRiderSn);
        activity_RiderPosition_TRiderStatus = (TextView) findViewById(R.id.activity_RiderPosition_TRiderStatus);
        activity_RiderPosition_TRiderPhone = (TextView) findViewById(R.id.activity_RiderPosition_TRiderPhone);
        activity_RiderPosition_map = (MapView) findViewById(R.id.activity_RiderPosition_map);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        activity_RiderPosition_LReturn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs BaseActivity's setContentView and initView, so the MapView field is
        // already bound before its own onCreate is called.
        super.onCreate(savedInstanceState);
        activity_RiderPosition_map.onCreate(savedInstanceState);
        aMap = activity_RiderPosition_map.getMap();
        // The request is sent only after aMap is assigned, because the reply draws on it.
        RiderOrderDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_RiderPosition_LReturn:
                finish();
                break;
        }
    }

    /**
     * 骑手订单详情，回复经 RiderPosition_RiderOrderDetail 交给 RiderOrderDetailResult
     */
    public void RiderOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.RiderOrderDetail);
        // Needs at least one entry in the list; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        map.put(StaticValue.rider_sn, MyRiderPositionModel.getRider_sn().get(0));
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.RiderOrderDetail);
    }

    /**
     * 显示单号、状态和电话；有坐标时（已有骑手接单）把地图移到骑手处并标出
     */
    public void RiderOrderDetailResult(RiderOrderDetail_Result result) {
        RiderOrderDetailOrderInfo orderInfo = result.getData().getInfo().getOrderInfo();
        activity_RiderPosition_TRiderSn.setText(orderInfo.getRider_sn());
        // For example, "2" gives index 2 and shows 已送达. An unknown code such as "7" gives -1, and
        // the raw text is shown instead.
        int status = STATUS_CODES.indexOf(orderInfo.getRider_status());
        activity_RiderPosition_TRiderStatus.setText(status >= 0 ? STATUS_TEXTS[status] : orderInfo.getRider_status());
        activity_RiderPosition_TRiderPhone.setText(orderInfo.getRid_phone());
        // With either coordinate empty, no marker is added and the map stays at its default view.
        if (!TextUtils.isEmpty(orderInfo.getLatitude()) && !TextUtils.isEmpty(orderInfo.getLongitude())) {
            // Double.valueOf throws NumberFormatException if either string is not numeric text.
            LatLng latLng = new LatLng(Double.valueOf(orderInfo.getLatitude()), Double.valueOf(orderInfo.getLongitude()));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            // A marker is added each time this runs; earlier markers are not removed.
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.add_png))
                    .position(latLng));
        }
    }

    @Override
    public void onFailure(String Tag, String response) {
        ShowToast(this, "网络出现故障");
    }

    @Override
    public void onResponse(String Tag, String response) {
        if (Tag.equals(StaticValue.RiderOrderDetail)) {
            RiderPosition_RiderOrderDetail riderPosition_riderOrderDetail = new RiderPosition_RiderOrderDetail(this);
            // Parsing runs in the AsyncTask rather than on the callback's thread.
            new HttpAsyncTask(response, this, riderPosition_riderOrderDetail).execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets onResume, onPause, onSaveInstanceState and onDestroy from the
        // activity's matching methods.
        activity_RiderPosition_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activity_RiderPosition_map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        activity_RiderPosition_map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity_RiderPosition_map.onDestroy();
    }
}
