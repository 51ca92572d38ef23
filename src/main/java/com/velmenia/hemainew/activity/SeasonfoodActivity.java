/*
 * Shows one seasonal-food article with its picture, title and text, plus a list of recommended
 * shops whose rows open the evaluation screen. onCreate reads the article id from TxtModel and the
 * market id from MyOrederMoudle, then posts a GetArticleDetails request. onResponse passes the
 * JSON to an HttpAsyncTask with a Seasonfood_GetArticleDetails command, and
 * GetArticleDetailsResult fills the views. User info is read from DBDao only when DateUtil reports
 * a login.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_seasonfood_list;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.Seasonfood_GetArticleDetails;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.Content;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.Shops;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.model.TxtModel;
import com.velmenia.hemainew.resultbeen.GetArticleDetails_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当季时蔬
 */
public class SeasonfoodActivity extends BaseActivity implements HttpCallBack{
    //列表布局
    private MyListView activity_seasonfood_LList;
    /**
     * Adapter over list_shops, which GetArticleDetailsResult adds to in place before notifying it.
     */
    private Activity_seasonfood_list adapter;
    private List<Shops> list_shops;
    //顶部
    private RelativeLayout TTittle_seasonfood_LReturn;
    //介绍
    private ImageView activity_seasonfood_IFoodImg;
    private TextView activity_seasonfood_TFooddescribe;
    private TextView activity_seasonfood_TFoodCheck;

    private int article_id;
    private String marketid;
    /**
     * Stays 0 when DateUtil reports no login.
     */
    private int uid;
    private Info info;
    private Content content;
    @Override
    protected int layoutId() {
        return R.layout.activity_seasonfood;
    }

    /**
     * 初始化控件和内容
     */
    @Override
    protected void initView() {
        list_shops=new ArrayList<Shops>();
        //返回
        TTittle_seasonfood_LReturn=(RelativeLayout)findViewById(R.id.TTittle_seasonfood_LReturn);
        TTittle_seasonfood_LReturn.setOnClickListener(this);
        //介绍
        activity_seasonfood_IFoodImg=(ImageView)findViewById(R.id.activity_seasonfood_IFoodImg);
        activity_seasonfood_TFooddescribe=(TextView)findViewById(R.id.activity_seasonfood_TFooddescribe);
        activity_seasonfood_TFoodCheck=(TextView)findViewById(R.id.activity_seasonfood_TFoodCheck);
        //推荐菜品
        activity_seasonfood_LList=(MyListView)findViewById(R.id.activity_seasonfood_LList);
        adapter=new Activity_seasonfood_list(list_shops,this,this);
        activity_seasonfood_LList.setAdapter(adapter);
        // The chosen shop's pid reaches EvaluateActivity through the static MyOrederMoudle field,
        // not as an intent extra.
        activity_seasonfood_LList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击评价传递数据
                MyOrederMoudle.setPid(""+list_shops.get(position).getPid());
                //跳转到评价页面
                Intent intent_Evaluate=new Intent(SeasonfoodActivity.this,EvaluateActivity.class);
                startActivity(intent_Evaluate);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 点击事件
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // db must be set before GetUser below reads the user info.
        db=DBDao.getInstance();
        if (DateUtil.isLogin()){
            info=GetUser();
            uid=info.getId();
        }
        //获取应用分类详情数据
        article_id= TxtModel.getArticle_id();
        //获取市场Id
        marketid=MyOrederMoudle.getMarketid();
        // Sent once per creation, after both ids have been read into fields, because the request
        // map takes them from those fields.
        GetArticleDetails();
    }

    /**
     * 点击事件监听
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.TTittle_seasonfood_LReturn:
                onBackPressed();
                break;
        }
    }

    /**
     * 获取应用分类详情
     */
    public void GetArticleDetails(){
        Map<String,Object> map=new HashMap<String,Object>();
        map.put(StaticValue.service,StaticValue.GetArticleDetails);
        //文章id
        map.put(StaticValue.article_id,article_id);
        //市场id
        map.put(StaticValue.marketid,marketid);
        OkHttpManager.getInstance().postRequest(map,this,StaticValue.GetArticleDetails);
    }

    /**
     * 获取应用分类详情接口解析
     * @param getArticleDetails_Data
     */
    public void GetArticleDetailsResult(GetArticleDetails_Result getArticleDetails_Data){
         content=getArticleDetails_Data.getData().getInfo().getContent();
         // Appends rather than replaces, so shops would pile up if this result arrived more than
         // once.
         list_shops.addAll(getArticleDetails_Data.getData().getInfo().getShops());
         adapter.notifyDataSetChanged();
        //美食图
        Glide.with(this).load(StaticValue.domain_name+content.getPic()).placeholder(R.drawable.imageno).override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).into(activity_seasonfood_IFoodImg);
        //标题
        activity_seasonfood_TFooddescribe.setText(content.getName());
        //内容
        activity_seasonfood_TFoodCheck.setText(content.getContent());
    }

    @Override
    public void onTrue(String Tag) {

    }

    @Override
    public void onFailure(String Tag, String json) {

    }

    @Override
    public void onResponse(String Tag, String json) {
        // Only the article-details reply is processed; replies with other tags are ignored.
        if (Tag.equals(StaticValue.GetArticleDetails)){
            Seasonfood_GetArticleDetails articleDetails=new Seasonfood_GetArticleDetails(this);
            new HttpAsyncTask(json,this,articleDetails).execute();
        }
    }

    public void ClickEvaluate(int position){

    }
    /**
     * Set in onCreate; GetUser reads the stored user info through it.
     */
    private DBDao db;
    //获取用户信息
    public Info GetUser(){
        return db.getUserInfo();
    }
}
