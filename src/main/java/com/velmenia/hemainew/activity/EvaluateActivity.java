/*
 * Shows a shop's rating summary and a paged list of its customer comments, filtered by three tabs.
 * onCreate sends the first list request. Replies come back through onResponse, which passes the
 * JSON with a command object to HttpAsyncTask. GetListCommentResult and GetSearchCommentResult
 * take the parsed replies and write into list_all, which backs the adapter. page and keyword hold
 * the paging and filter state that tab clicks, pull-to-refresh callbacks and both Result methods
 * read and change. The header views are filled only from the first list reply.
 */
package com.velmenia.hemainew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_Evaluate_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.Evaluate_GetListComment;
import com.velmenia.hemainew.command.Evaluate_GetSearchComment;
import com.velmenia.hemainew.model.CommentShopList;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetListComment_Result;
import com.velmenia.hemainew.resultbeen.GetSearchComment_Result;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateActivity extends BaseActivity implements HttpCallBack {

    private RelativeLayout activity_Evalute_RBack;
    private ImageView activity_Evalute_IFong;
    private TextView activity_Evalute_TRecommendTime;
    private TextView activity_Evalute_TScore;
    private TextView activity_Evalute_TTxt2;
    private RatingBar activity_Evalute_RServiceScoreStart;
    private TextView activity_Evalute_TServiceScore;
    private RatingBar activity_Evalute_RCommodityScoreStart;
    private TextView activity_Evalute_TCommodityScore;
    private RatingBar activity_Evalute_RRiderScoreStart;
    private TextView activity_Evalute_TRiderScore;
    private TextView activity_Evalute_TCommentAll;
    private TextView activity_Evalute_TCommentTxt;
    private TextView activity_Evalute_TCommentImg;
    private PullToRefreshListView activity_Evalute_LCommentList;
    /**
     * One-based page number sent with every request, each page asking for 10 comments. Tab clicks
     * and pull-down reset it to 1, pull-up adds 1, and onFailure takes a failed pull-up back by
     * one.
     */
    private int page=1;
    private Activity_Evaluate_Adapter adapter;
    private List<CommentShopList> list_all;
    /**
     * Empty until the first list reply sets it to 全部; afterwards it is 全部, word or pic. It picks
     * which request a pull sends, and word or pic is also sent as the search filter.
     */
    private String keyword;//获取全部   word文字     pic   图文
    /**
     * Becomes true once the first list reply has filled the shop header, and is never set back to
     * false.
     */
    private boolean headerShown;

    @Override
    protected void initView() {
        keyword="";
        list_all=new ArrayList<>();
        activity_Evalute_RBack= (RelativeLayout) findViewById(R.id.activity_Evalute_RBack);
        activity_Evalute_RBack.setOnClickListener(this);
        activity_Evalute_IFong= (ImageView) findViewById(R.id.activity_Evalute_IFong);
        activity_Evalute_TRecommendTime= (TextView) findViewById(R.id.activity_Evalute_TRecommendTime);
        activity_Evalute_TScore= (TextView) findViewById(R.id.activity_Evalute_TScore);
        activity_Evalute_TTxt2= (TextView) findViewById(R.id.activity_Evalute_TTxt2);
        activity_Evalute_RServiceScoreStart= (RatingBar) findViewById(R.id.activity_Evalute_RServiceScoreStart);
        activity_Evalute_TServiceScore= (TextView) findViewById(R.id.activity_Evalute_TServiceScore);
        activity_Evalute_RCommodityScoreStart= (RatingBar) findViewById(R.id.activity_Evalute_RCommodityScoreStart);
        activity_Evalute_TCommodityScore= (TextView) findViewById(R.id.activity_Evalute_TCommodityScore);
        activity_Evalute_RRiderScoreStart= (RatingBar) findViewById(R.id.activity_Evalute_RRiderScoreStart);
        activity_Evalute_TRiderScore= (TextView) findViewById(R.id.activity_Evalute_TRiderScore);
        activity_Evalute_TCommentAll= (TextView) findViewById(R.id.activity_Evalute_TCommentAll);
        activity_Evalute_TCommentAll.setOnClickListener(this);
        activity_Evalute_TCommentTxt= (TextView) findViewById(R.id.activity_Evalute_TCommentTxt);
        activity_Evalute_TCommentTxt.setOnClickListener(this);
        activity_Evalute_TCommentImg= (TextView) findViewById(R.id.activity_Evalute_TCommentImg);
        activity_Evalute_TCommentImg.setOnClickListener(this);
        activity_Evalute_LCommentList= (PullToRefreshListView) findViewById(R.id.activity_Evalute_LCommentList);
        // BOTH enables pull-down to reload page 1 and pull-up to load the next page.
        activity_Evalute_LCommentList.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter is given list_all, which the Result methods edit in place before each
        // notifyDataSetChanged.
        adapter=new Activity_Evaluate_Adapter(list_all,EvaluateActivity.this);
        activity_Evalute_LCommentList.setAdapter(adapter);
        activity_Evalute_LCommentList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                // While keyword is still empty, before the first list reply, neither branch
                // matches and a pull sends no request.
                if(keyword.equals("全部")) {
                    GetListComment();
                }else if(keyword.equals("word")||keyword.equals("pic")){
                    GetSearchComment();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, with keyword word and page going from 1 to 2, the search asks for
                // the second page of 10 comments.
                page++;
                if(keyword.equals("全部")) {
                    GetListComment();
                }else if(keyword.equals("word")||keyword.equals("pic")){
                    GetSearchComment();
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
    protected int layoutId() {
        return R.layout.activity_evaluate;
    }

    /**
     * The first load is sent with keyword still empty. GetListCommentResult fills the shop header
     * from its reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetListComment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_Evalute_RBack:
                onBackPressed();
                break;
            case R.id.activity_Evalute_TCommentAll:
                // Each tab sets its filter, restarts at page 1 and colours itself with
                // color_background while the other two turn black, then sends the request for that
                // filter.
                keyword="全部";
                page=1;
                activity_Evalute_TCommentAll.setTextColor(getResources().getColor(R.color.color_background));
                activity_Evalute_TCommentTxt.setTextColor(getResources().getColor(R.color.color_Black));
                activity_Evalute_TCommentImg.setTextColor(getResources().getColor(R.color.color_Black));
                // Once the header is filled, this reply reaches the page==1 branch of
                // GetListCommentResult and replaces the list.
                GetListComment();
                break;
            case R.id.activity_Evalute_TCommentTxt:
                keyword="word";
                page=1;
                activity_Evalute_TCommentTxt.setTextColor(getResources().getColor(R.color.color_background));
                activity_Evalute_TCommentAll.setTextColor(getResources().getColor(R.color.color_Black));
                activity_Evalute_TCommentImg.setTextColor(getResources().getColor(R.color.color_Black));
                GetSearchComment();
                break;
            case R.id.activity_Evalute_TCommentImg:
                keyword="pic";
                page=1;
                activity_Evalute_TCommentImg.setTextColor(getResources().getColor(R.color.color_background));
                activity_Evalute_TCommentTxt.setTextColor(getResources().getColor(R.color.color_Black));
                activity_Evalute_TCommentAll.setTextColor(getResources().getColor(R.color.color_Black));
                GetSearchComment();
                break;
        }
    }

    /**
     * Posts the unfiltered list request for the current page, tagged GetListComment so that
     * onResponse can route the reply.
     */
    public void GetListComment(){
        Map<String,Object> map=new HashMap<>();
        map.put(StaticValue.service,StaticValue.GetListComment);
        map.put(StaticValue.pid, MyOrederMoudle.getPid());
        map.put(StaticValue.page,page);
        map.put(StaticValue.limit,10);
        OkHttpManager.getInstance().postRequest(map,EvaluateActivity.this,StaticValue.GetListComment);
    }
    /**
     * The first response after opening fills the shop header and switches the page to the "全部"
     * tab, also when the "全部" tab was tapped before it arrived. Later "全部" loads set keyword in
     * onClick before the request, so they skip this branch and the header is not filled again.
     */
    public void GetListCommentResult(GetListComment_Result object){
        if(!keyword.equals("全部")||!headerShown){
            headerShown=true;
            keyword="全部";
            list_all.clear();
            list_all.addAll(object.getData().getInfo().getList());
            adapter.notifyDataSetChanged();
            activity_Evalute_LCommentList.onRefreshComplete();
            // Loads the shop picture from domain_name joined with the path in the reply, at
            // original size, showing the inside drawable until it arrives.
            Glide
                    .with(getApplicationContext())
                    .load(StaticValue.domain_name+object.getData().getInfo().getShopinfo().getPic())
                    .placeholder(R.drawable.inside)
                    .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                    .into(activity_Evalute_IFong);//设置商家图片
            activity_Evalute_TRecommendTime.setText(object.getData().getInfo().getShopinfo().getSname());
            activity_Evalute_TScore.setText(object.getData().getInfo().getShopinfo().getTogether());
            activity_Evalute_RServiceScoreStart.setRating(Float.valueOf(object.getData().getInfo().getShopinfo().getService()));
            activity_Evalute_TServiceScore.setText(object.getData().getInfo().getShopinfo().getService()+"分");
            activity_Evalute_RCommodityScoreStart.setRating(Float.valueOf(object.getData().getInfo().getShopinfo().getQuality()));
            activity_Evalute_TCommodityScore.setText(object.getData().getInfo().getShopinfo().getQuality()+"分");
            activity_Evalute_RRiderScoreStart.setRating(Float.valueOf(object.getData().getInfo().getShopinfo().getPrice()));
            activity_Evalute_TRiderScore.setText(object.getData().getInfo().getShopinfo().getPrice()+"分");
            return;
        }
        // page is read when the reply arrives, not when the request was sent, so a tab click or
        // pull in between decides whether the rows replace or extend the list.
        if(page==1){
            list_all.clear();
            adapter.notifyDataSetChanged();
            list_all.addAll(object.getData().getInfo().getList());
            adapter.notifyDataSetChanged();
            activity_Evalute_LCommentList.onRefreshComplete();
        }else{
            // Pull-up pages are appended after the rows already shown.
            list_all.addAll(object.getData().getInfo().getList());
            adapter.notifyDataSetChanged();
            activity_Evalute_LCommentList.onRefreshComplete();
        }
    }
    //搜索评价
    public void GetSearchComment(){
        // Same request as GetListComment plus keyword, which is word or pic when sent from a tab
        // or a pull.
        Map<String,Object> map=new HashMap<>();
        map.put(StaticValue.service,StaticValue.GetSearchComment);
        map.put(StaticValue.pid, MyOrederMoudle.getPid());
        map.put(StaticValue.page,page);
        map.put(StaticValue.limit,10);
        map.put(StaticValue.keyword,keyword);
        OkHttpManager.getInstance().postRequest(map,EvaluateActivity.this,StaticValue.GetSearchComment);
    }
    public void GetSearchCommentResult(GetSearchComment_Result object){
        // Uses the same page rule as GetListCommentResult but never touches the header.
        if(page==1){
            list_all.clear();
            adapter.notifyDataSetChanged();
            list_all.addAll(object.getData().getInfo().getList());
            adapter.notifyDataSetChanged();
            activity_Evalute_LCommentList.onRefreshComplete();
        }else{
            list_all.addAll(object.getData().getInfo().getList());
            adapter.notifyDataSetChanged();
            activity_Evalute_LCommentList.onRefreshComplete();
        }
    }

    /**
     * Example: a pull-up moves page from 2 to 3 and fails, so page returns to 2 and the next
     * pull-up asks for 3 again; page 1 is never lowered.
     */
    @Override
    public void onFailure(String Tag, String json) {
        // A failed page is asked for again by the next pull-up.
        if(page>1) page--;
        // Ends the pull indicator so the list can be pulled again after the failure.
        activity_Evalute_LCommentList.onRefreshComplete();
    }

    @Override
    public void onResponse(String Tag, String json) {
        // The tag given to postRequest chooses the command, and a reply with any other tag is
        // ignored. Each reply is logged with Log.e, then its JSON goes to HttpAsyncTask with a
        // command built on this activity.
        if(Tag.equals(StaticValue.GetListComment)){
            Log.e("店铺评价详情页",json);
            Evaluate_GetListComment evaluate_getListComment=new Evaluate_GetListComment(EvaluateActivity.this);
            new HttpAsyncTask(json, EvaluateActivity.this,evaluate_getListComment).execute();
        }else if(Tag.equals(StaticValue.GetSearchComment)){
            Log.e("评价",json);
            Evaluate_GetSearchComment evaluate_getSearchComment=new Evaluate_GetSearchComment(EvaluateActivity.this);
            new HttpAsyncTask(json, EvaluateActivity.this,evaluate_getSearchComment).execute();
        }
    }
}
