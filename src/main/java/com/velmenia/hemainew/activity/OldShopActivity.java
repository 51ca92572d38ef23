/*
 * Shows a paged grid of shops for the market whose id comes from MyLookC, fetched for the current
 * user from the ListShopHistory service ten at a time. Pull-down resets page to 1 and pull-up
 * advances it, and both call ListShopHistory. The reply arrives in onResponse and is handed to an
 * HttpAsyncTask with an OldShop_ListShopHistory command. ListShopHistoryResult replaces or extends
 * list_all depending on page, then notifies the adapter. Tapping a shop whose status is "0" opens
 * LiveActivity; other shops only get a toast.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_OldShop_list;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.OldShop_ListShopHistory;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyLiveRoomModel;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.Shops;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.ListShopHistory_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldShopActivity extends BaseActivity implements HttpCallBack {
    private RelativeLayout activity_oldShop_LReturn;
    private TextView activity_oldShop_TCName;
    private PullToRefreshGridView activity_oldShop_GGridView;
    /**
     * This is the 1-based page sent with each request; pull-up increments it before the request is
     * made.
     */
    private int page = 1;
    /**
     * Handed to the adapter at creation; the code changes it in place and then notifies the
     * adapter.
     */
    private List<Shops> list_all;
    private Activity_OldShop_list adapter;
    private Info info;
    private int uid;
    private DBDao db;
    private String marketid;

    @Override
    protected int layoutId() {
        return R.layout.activity_old_shop;
    }

    @Override
    protected void initView() {
        list_all = new ArrayList<>();
        activity_oldShop_LReturn = (RelativeLayout) findViewById(R.id.activity_oldShop_LReturn);
        activity_oldShop_LReturn.setOnClickListener(this);
        activity_oldShop_TCName = (TextView) findViewById(R.id.activity_oldShop_TCName);
        activity_oldShop_TCName.setText(MyLookC.getEname());
        activity_oldShop_GGridView = (PullToRefreshGridView) findViewById(R.id.activity_oldShop_GGridView);
        // BOTH enables pull-down and pull-up, which are wired to reload from page 1 and to load
        // the next page.
        activity_oldShop_GGridView.setMode(PullToRefreshBase.Mode.BOTH);
        activity_oldShop_GGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page=1;
                ListShopHistory();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                page++;
                ListShopHistory();
            }
        });
        adapter = new Activity_OldShop_list(list_all, this,getResources());
        activity_oldShop_GGridView.setAdapter(adapter);
        activity_oldShop_GGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Status "0" lets the user enter the shop's live room: the camera id and room id
                // go into static fields of MyLiveRoomModel, and the pid goes into the intent as a
                // string. Any other status shows a toast and starts nothing.
                if(list_all.get(position).getStatus().equals("0")){
                    MyLiveRoomModel.setKey(list_all.get(position).getCameraid());
                    MyLiveRoomModel.setRoomID(list_all.get(position).getRoomid());
                    Intent intent_Live=new Intent(OldShopActivity.this, LiveActivity.class);
                    intent_Live.putExtra("pid",""+list_all.get(position).getPid());
                    startActivity(intent_Live);
                }else{
                    Toast.makeText(OldShopActivity.this,"商家正忙",Toast.LENGTH_SHORT).show();
                }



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
        // db, info and uid are set here, after super.onCreate, and the first page is requested
        // only once uid and marketid are known.
        db=DBDao.getInstance();
        info=GetUser();
        uid=info.getId();
        marketid=MyLookC.getId();
        ListShopHistory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_oldShop_LReturn:
                onBackPressed();
                break;
            default:
                break;
        }
    }
    public void ListShopHistory(){
        // The map is raw with mixed values: uid and page as ints, marketid from MyLookC, and a
        // fixed limit of 10. The request tag StaticValue.ListShopHistory is what onResponse
        // matches.
        Map map=new HashMap<>();
        map.put(StaticValue.service, StaticValue.ListShopHistory);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.page, page);
        map.put(StaticValue.marketid, marketid);
        map.put(StaticValue.limit, 10);
        OkHttpManager.getInstance().postRequest(map, this,StaticValue.ListShopHistory);
    }
    public void ListShopHistoryResult(ListShopHistory_Result listShopHistory_Result){
        // Page 1 replaces the grid's contents, as after a pull-down; any later page is appended.
        // For example, page 3 adds items 21 to 30 behind the first 20 when each page is full.
        if(page==1){
            list_all.clear();
            list_all.addAll(listShopHistory_Result.getData().getInfo());
            adapter.notifyDataSetChanged();
        }else{
            list_all.addAll(listShopHistory_Result.getData().getInfo());
            adapter.notifyDataSetChanged();
        }
        activity_oldShop_GGridView.onRefreshComplete();
    }

    @Override
    public void onFailure(String Tag, String json) {
        // A failed page is asked for again by the next pull-up.
        if(page>1) page--;
        activity_oldShop_GGridView.onRefreshComplete();
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Responses with other tags are ignored; this one goes to HttpAsyncTask together with an
        // OldShop_ListShopHistory command built around this activity.
        if(Tag.equals(StaticValue.ListShopHistory)){
            OldShop_ListShopHistory oldShop_ListShopHistory=new OldShop_ListShopHistory(this);
            new HttpAsyncTask(json,this, oldShop_ListShopHistory).execute();
        }
    }

    public Info GetUser(){
        return db.getUserInfo();
    }
}
