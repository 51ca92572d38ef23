/*
 * Lists the user's orders, fetched from the GetListOrder service ten per page. The
 * "OrderFragmentTag" extra picks history ("History", type 1) or today's orders ("Today", type 2).
 * Pull-down resets page to 1 and calls GetListOrder; pull-up advances page and calls
 * AddGetListOrder, which sends the same request. onResponse picks the parsing command by page at
 * reply time: Order_OrderList for page 1 and Order_AddOrderList for later pages.
 * GetListOrderResult replaces or extends the list and toggles an empty-state panel, while
 * AddGetListOrderResult only appends. Tapping an order stores its rider_sn in MyOrderDetailModel
 * and opens OrderDetailActivity.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_Order_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.Order_AddOrderList;
import com.velmenia.hemainew.command.Order_OrderList;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.GetListOrderInfo;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyOrderDetailModel;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetListOrder_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity implements HttpCallBack{

    private RelativeLayout back;
    private TextView title;
    private DBDao db;
    private ImageView iv_search;
    private int uid;
    /**
     * This is the order type sent to the server: 1 for history, 2 for today. It stays 0 if the tag
     * is neither.
     */
    private int type;
    private List<GetListOrderInfo> list_all;
    private Activity_Order_Adapter order_adapter;
    private int page = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        list_all = new ArrayList<>();
        this.back = (RelativeLayout) findViewById(R.id.activity_Order_LReturn);
        iv_search = (ImageView) findViewById(R.id.activity_Order_ISerch);
        iv_search.setOnClickListener(this);
        back.setOnClickListener(this);
        this.title = (TextView) findViewById(R.id.activity_Order_TTittle);
        activity_Order_scrollView = (PullToRefreshScrollView) findViewById(R.id.activity_Order_scrollView);
        MyListView listView = (MyListView) findViewById(R.id.activity_Order_Llistview);
        // layout is the same scroll view, so hiding it in GetListOrderResult hides the whole list
        // while ll_null shows the empty state.
        layout = activity_Order_scrollView;
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.go_to_see);
        relativeLayout.setOnClickListener(this);
        order_adapter = new Activity_Order_Adapter(list_all, this);
        listView.setAdapter(order_adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The rider_sn is passed through a static field of MyOrderDetailModel rather than
                // the intent; the intent only carries which screen opened the detail.
                MyOrderDetailModel.setRider_sn(list_all.get(position).getRider_sn());
                Intent listIntent = new Intent(OrderActivity.this,OrderDetailActivity.class);
                listIntent.putExtra("OrderDtailTag","OrderActivity");
                startActivity(listIntent);
            }
        });
        activity_Order_scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        activity_Order_scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                GetListOrder();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Page is advanced before the request so that the request carries the next page
                // number, for example 2 after the first load.
                page++;
                AddGetListOrder();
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
        this.db = DBDao.getInstance();
        Info info = GetUser();
        uid = info.getId();
        Intent intent = getIntent();
        // title and iv_search are used below, so initView must already have run during
        // super.onCreate.
        String tag = intent.getStringExtra("OrderFragmentTag");
        if (tag.equals("History")) {
            type = 1;
            title.setText("历史订单");
            iv_search.setVisibility(View.VISIBLE);
        } else if (tag.equals("Today")) {
            type = 2;
            title.setText("今日订单");
        }
        GetListOrder();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_Order_LReturn:
                onBackPressed();
                break;
            case R.id.activity_Order_ISerch:
                Intent intent_orderSerch = new Intent(OrderActivity.this, OrderSearchActivity.class);
                startActivity(intent_orderSerch);
                break;
            case R.id.go_to_see:
                // The empty-state button sends the user to MainActivity with showMarket set, and
                // finish removes this list from the back stack.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showMarket", true);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    public void GetListOrder() {
        // Every value is sent as a string: uid, type and page are converted from ints, and the
        // limit is a fixed "10".
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.GetListOrder);
        map.put(StaticValue.uid, String.valueOf(uid));
        map.put(StaticValue.type, String.valueOf(type));
        map.put(StaticValue.page, String.valueOf(page));
        map.put(StaticValue.limit, "10");
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetListOrder);
    }

    public void GetListOrderResult(GetListOrder_Result getListOrder_Result) {
        // Page 1 clears list_all before adding, so a pull-down refresh shows only fresh rows;
        // later pages append to what is already there.
        if(page == 1){
            list_all.clear();
            list_all.addAll(getListOrder_Result.getData().getInfo());
        }else{
            list_all.addAll(getListOrder_Result.getData().getInfo());
        }
        // With no rows at all, for example page 1 returning an empty info list, the list is hidden
        // and ll_null is shown instead.
        if (list_all != null && list_all.size()>0){
            layout.setVisibility(View.VISIBLE);
            ll_null.setVisibility(View.GONE);
        }else{
            layout.setVisibility(View.GONE);
            ll_null.setVisibility(View.VISIBLE);
        }
        order_adapter.notifyDataSetChanged();
        activity_Order_scrollView.onRefreshComplete();
    }

    /**
     * This builds the same request as GetListOrder; the difference lies only in onResponse, which
     * picks the appending parser because page is above 1.
     */
    public void AddGetListOrder() {
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.GetListOrder);
        map.put(StaticValue.uid, String.valueOf(uid));
        map.put(StaticValue.type, String.valueOf(type));
        map.put(StaticValue.page, String.valueOf(page));
        map.put(StaticValue.limit, "10");
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetListOrder);
    }

    /**
     * This appends without touching the empty-state views, so they keep whatever
     * GetListOrderResult last set.
     */
    public void AddGetListOrderResult(GetListOrder_Result getListOrder_Result) {
        list_all.addAll(getListOrder_Result.getData().getInfo());
        order_adapter.notifyDataSetChanged();
        activity_Order_scrollView.onRefreshComplete();
    }


    public Info GetUser() {
        return db.getUserInfo();
    }

    @Override
    public void onFailure(String Tag, String json) {
        // Stops the pull indicator and steps page back after a failed later page. A failed page 3
        // leaves page at 2, so the next pull-up asks for 3 again; page 1 stays at 1.
        activity_Order_scrollView.onRefreshComplete();
        if (page > 1) {
            page--;
        }
    }

    private PullToRefreshScrollView activity_Order_scrollView,layout;
    private LinearLayout ll_null;
    @Override
    public void onResponse(String Tag, String json) {
        if (Tag.equals(StaticValue.GetListOrder)){
            Log.e("今日订单/历史订单接口", json);
            // The parser is chosen from page at reply time, so the page value must not change
            // between sending a request and receiving its answer.
            if(page==1){
                Order_OrderList order_orderList = new Order_OrderList(this);
                new HttpAsyncTask(json, this, order_orderList).execute();
            }else{
                Order_AddOrderList order_addOrderList = new Order_AddOrderList(this);
                new HttpAsyncTask(json, this, order_addOrderList).execute();
            }
        }
    }

}
