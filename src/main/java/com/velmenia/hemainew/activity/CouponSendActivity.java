/*
 * Shows only the delivery-fee coupons (type "1") of the stored user and returns the id of a tapped
 * usable one to the caller. initView builds the adapter over List_CouponSend before onCreate sends
 * the first request for a page of ten coupons. Each result is added to list_Coupon, the full list
 * of loaded coupons, and the filtered list is rebuilt from it. Tapping a coupon with state 0 puts
 * its id in the "couponid" extra, sets result code 0 and closes the screen.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_CouponSend_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.CouponSend_GetListCoupon;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.Coupon;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetListCoupon_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 配送费优惠
 */
public class CouponSendActivity extends BaseActivity implements HttpCallBack {
    private RelativeLayout activity_SCoupon_LReturn;

    private PullToRefreshScrollView activity_SCoupon_ScrollView;
    private MyListView activity_SCoupon_RListview;

    /**
     * Sent with each request; pull-down resets it to 1, pull-up raises it, and onFailure takes
     * back a failed raise.
     */
    private int page = 1;
    /**
     * Stays 0 when the screen closes without a usable coupon tapped, so the caller receives 0.
     */
    private int couponid = 0; //优惠券ID
    private Info info;

    private int uid;
    private Intent mIntent;

    private Activity_CouponSend_Adapter adapter;

    private DBDao db;

    private List<Coupon> list_Coupon;       //所有券的集合
    private List<Coupon> List_CouponSend;   //配送费优惠券集合
    private int resultCode = 0;

    @Override
    protected int layoutId() {
        return R.layout.activity_coupon_send;
    }

    @Override
    protected void initView() {
        list_Coupon = new ArrayList<>();
        List_CouponSend = new ArrayList<>();

        activity_SCoupon_RListview = (MyListView) findViewById(R.id.activity_SCoupon_RListview);
        // The adapter is bound to the filtered list, so rows follow List_CouponSend, not
        // list_Coupon.
        adapter = new Activity_CouponSend_Adapter(List_CouponSend, this);

        activity_SCoupon_RListview.setAdapter(adapter);

        activity_SCoupon_ScrollView = (PullToRefreshScrollView) findViewById(R.id.activity_SCoupon_ScrollView);
        activity_SCoupon_ScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        activity_SCoupon_LReturn = (RelativeLayout) findViewById(R.id.activity_SCoupon_LReturn);
        activity_SCoupon_LReturn.setOnClickListener(this);


        activity_SCoupon_RListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes List_CouponSend, the list the adapter shows; only state 0
                // coupons are returned, and the state is taken as the server sent it.
                if (List_CouponSend.get(position).getState() == 0) {


                    couponid = List_CouponSend.get(position).getId();
                    onBackPressed();
                } else {                                                            //不满足条件不被选中

                    Toast.makeText(CouponSendActivity.this, "此优惠劵未满足条件", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //下拉刷新和上拉加载更多
        activity_SCoupon_ScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                page = 1;
                GetListCoupon();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                page++;
                GetListCoupon();
            }
        });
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

        db = DBDao.getInstance();
        mIntent = getIntent();
        // The stored user's id is read before the first request, since every request carries uid.
        info = GetUser();
        uid = info.getId();
        GetListCoupon();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.activity_SCoupon_LReturn:
                // The back button takes the same path as a tap, returning the current couponid, 0
                // if none was chosen.
                onBackPressed();
                break;

            default:
                break;
        }
    }


    /**
     * 获取优惠卷列表
     */
    public void GetListCoupon() {

        // Unlike the selection screen, no market id is sent, so this lists the user's coupons
        // without a market filter.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(StaticValue.service, StaticValue.GetListCoupon);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.page, page);

        map.put(StaticValue.limit, 10);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetListCoupon);
    }

    public void GetListCouponResult(GetListCoupon_Result getListCoupon_Result) {         //配送费优惠券

        // Page 1 replaces the full list; later pages are appended to it.
        if (page == 1) {
            list_Coupon.clear();
            list_Coupon.addAll(getListCoupon_Result.getData().getInfo());

            List_CouponSend.clear();

            for (int i = 0; i < list_Coupon.size(); i++) {

                if (list_Coupon.get(i).getType().equals("1")) {  //配送费券

                    List_CouponSend.add(list_Coupon.get(i));
                }

            }

        } else {
            list_Coupon.addAll(getListCoupon_Result.getData().getInfo());

            // The filtered list is rebuilt from the whole accumulated list each time: if page 1
            // held 3 delivery coupons and page 2 adds 2 more, it goes from 3 rows to 5.
            List_CouponSend.clear();

            for (int i = 0; i < list_Coupon.size(); i++) {

                if (list_Coupon.get(i).getType().equals("1")) {  //配送费券

                    List_CouponSend.add(list_Coupon.get(i));
                }

            }
        }


        adapter.notifyDataSetChanged();
        activity_SCoupon_ScrollView.onRefreshComplete();

    }


    //获取用户数据
    public Info GetUser() {

        return db.getUserInfo();
    }


    @Override
    public void onFailure(String Tag, String json) {
        // Stops the spinner and steps page back, so the next pull-up retries the page that failed.
        activity_SCoupon_ScrollView.onRefreshComplete();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Only the coupon-list tag is handled; the JSON is parsed in an HttpAsyncTask with a
        // command built around this activity.
        if (Tag.equals(StaticValue.GetListCoupon)) {

            CouponSend_GetListCoupon couponSend_GetListCoupon = new CouponSend_GetListCoupon(this);
            new HttpAsyncTask(json, this, couponSend_GetListCoupon).execute();

        }

    }


    @Override
    public void onBackPressed() {

        // Always reports result code 0 with the current couponid, then closes.
        mIntent.putExtra("couponid", couponid);
        setResult(resultCode, mIntent);
        finish();
    }

}
