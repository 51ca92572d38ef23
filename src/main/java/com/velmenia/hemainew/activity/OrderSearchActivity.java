/*
 * Searches orders by order number. The search icon or a pull-to-refresh builds a paged request in
 * SearchOrder, and onResponse hands the reply JSON to an HttpAsyncTask with an
 * OrderSearch_OrderList command. SearchOrderResult then replaces or extends list_all, which the
 * adapter displays. The page field is shared state: the search button and pull-down reset it to 1,
 * pull-up increments it, and onFailure rolls it back. Tapping a row stores its order number in
 * MyOrderDetailModel and opens OrderDetailActivity.
 */
package com.velmenia.hemainew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_Order_search_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.OrderSearch_OrderList;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.GetListOrderInfo;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyOrderDetailModel;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.SearchOrder_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单搜索界面
 */

public class OrderSearchActivity extends BaseActivity  implements HttpCallBack{
    private ImageView activity_OrderSearch_IBack, activity_OrderSearch_ISearch;
    private EditText activity_OrderSearch_ESearch;
    private DBDao db;
    private Info info;
    /**
     * uid is 0 when no user is logged in. page is 1-based and shared by every search path.
     */
    private int uid,page=1;
    private PullToRefreshScrollView activity_Order_scrollView;
    private MyListView activity_Order_Llistview;
    private Activity_Order_search_Adapter order_adapter;
    private List<GetListOrderInfo> list_all;
    /**
     * Last order number submitted with the search icon; pull-to-refresh reuses it rather than
     * rereading the text box.
     */
    private String rider_sn;
    private String setRider_sn;

    @Override
    protected int layoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initView() {
        list_all=new ArrayList<>();
        activity_OrderSearch_IBack = (ImageView) findViewById(R.id.activity_OrderSearch_IBack);
        activity_OrderSearch_IBack.setOnClickListener(this);
        activity_OrderSearch_ISearch = (ImageView) findViewById(R.id.activity_OrderSearch_ISearch);
        activity_OrderSearch_ISearch.setOnClickListener(this);
        activity_OrderSearch_ESearch = (EditText) findViewById(R.id.activity_OrderSearch_ESearch);
        activity_Order_scrollView = (PullToRefreshScrollView) findViewById(R.id.activity_search_scrollView);
        activity_Order_Llistview = (MyListView) findViewById(R.id.activity_search_Llistview);
        order_adapter=new Activity_Order_search_Adapter(list_all, this);
        activity_Order_Llistview.setAdapter(order_adapter);
        //跳转到订单详情
        activity_Order_Llistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number goes into the static holder before the activity starts, because
                // OrderDetailActivity reads it from there in onCreate, not from the intent. The
                // "OrderSearch" tag keeps Back in that screen as plain Back.
                MyOrderDetailModel.setRider_sn(list_all.get(position).getRider_sn());
                Intent intent=new Intent(OrderSearchActivity.this,OrderDetailActivity.class);
                intent.putExtra("OrderDtailTag", "OrderSearch");
                startActivity(intent);

            }
        });
        //上拉下拉刷新数据
        activity_Order_scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull-down restarts at page 1 so the result replaces the list; pull-up asks for the next
        // page, which is appended.
        activity_Order_scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page=1;
                SearchOrder();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                SearchOrder();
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
        // db must be set before GetUser runs below, since GetUser reads the stored user through
        // it.
        db = DBDao.getInstance();
        //已登录则读取本地用户信息
        if(DateUtil.isLogin()){
            info = GetUser();
            uid = info.getId();
        }else{
            uid=0;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_OrderSearch_IBack:
                onBackPressed();
                break;
            case R.id.activity_OrderSearch_ISearch:
                // A new search always starts at page 1 so its result replaces the previous list.
                // An empty box sends nothing.
                page=1;
                rider_sn = activity_OrderSearch_ESearch.getText().toString();
                if(!rider_sn.equals("")){
                    SearchOrder();
                }else{
                    Toast.makeText(this,"订单号不可以为空",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void GoneOrder() {



    }

    /*
    按订单号搜索订单接口
    * uid：
    * Rider_sn：订单号
    * limit 条数，
    * page 页数，
    * */
    public void SearchOrder(){
        // The map holds Object values because uid, page and the limit of 10 orders per page go as
        // integers beside string fields.
        Map<String,Object> map=new HashMap<>();
        map.put(StaticValue.service,StaticValue.SearchOrder);
        map.put(StaticValue.uid,uid);
        map.put(StaticValue.rider_sn,rider_sn);
        map.put(StaticValue.page,page);
        map.put(StaticValue.limit,10);
        OkHttpManager.getInstance().postRequest(map,this,StaticValue.SearchOrder);
    }
    public void SearchOrderResult(SearchOrder_Result result){
        // A non-empty page 1 replaces list_all, and later pages append to it. For example, 20 rows
        // plus a third page of 4 gives 24 rows. An empty reply leaves the list unchanged and only
        // shows the no-more-data toast, even when page is 1.
        if(result.getData().getInfo().size()>0){
            if(page==1){
                list_all.clear();
                list_all.addAll(result.getData().getInfo());
            }else{
                list_all.addAll(result.getData().getInfo());
            }
        }else{
            Toast.makeText(this,"没有更多数据",Toast.LENGTH_SHORT).show();
        }
        // This runs on both branches, so the refresh spinner stops after every parsed reply.
        order_adapter.notifyDataSetChanged();
        activity_Order_scrollView.onRefreshComplete();
        //点击搜索后键盘自动消失
        InputMethodManager imm = ( InputMethodManager )getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard after each reply, using the search box's window token.
        if ( imm.isActive() ){
            imm.hideSoftInputFromWindow( activity_OrderSearch_ESearch.getApplicationWindowToken() , 0);
        }
    }

    /**
     * http接口返回值解析
     *
     * @param Tag
     */
    @Override
    public void onResponse(String Tag, String json) {
        // Only replies tagged StaticValue.SearchOrder are handled; other tags are dropped.
        if(Tag.equals(StaticValue.SearchOrder)){
            OrderSearch_OrderList orderSearch_orderList=new OrderSearch_OrderList(this);
            new HttpAsyncTask(json,this,orderSearch_orderList).execute();
        }
    }

    @Override
    public void onFailure(String Tag, String json) {
        // For example, a pull-up that moved page from 2 to 3 and then failed sets it back to 2, so
        // the next pull-up asks for page 3 again. Page 1 is never lowered.
        Toast.makeText(this,"网络出现故障",Toast.LENGTH_SHORT).show();
        activity_Order_scrollView.onRefreshComplete();
        if(page>1){
            page--;
        }
    }

    public Info GetUser() {
        // Needs db from onCreate and is called only when DateUtil.isLogin() is true.
        return db.getUserInfo();
    }
}
