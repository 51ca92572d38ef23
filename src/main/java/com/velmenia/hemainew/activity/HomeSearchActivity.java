/*
 * Runs a market-search screen built on BaseActivity's layoutId, initView, initData and
 * initListener hooks. A two-page MyViewPage holds a hot-keyword grid on page 0 and a
 * pull-to-refresh result list on page 1. A typed keyword or a tapped hot entry goes to
 * MarketSearch, which moves to page 1 and posts the keyword through OkHttpManager under the
 * MarketSearch tag. onResponse passes the JSON to HttpAsyncTask with a HomeSearch_Search command,
 * and MarketSearchResult refills list_shop and switches between the result and empty layouts.
 * JoinMarket, Distance and modifyAddress are public, and the list adapter is given this activity.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_HomeSearch;
import com.velmenia.hemainew.adapter.HotSearchAdapter;
import com.velmenia.hemainew.adapter.ViewPagerAdapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.HomeSearch_Search;
import com.velmenia.hemainew.customview.MyViewPage;
import com.velmenia.hemainew.model.MyCheckAddress;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.SearchListModel;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.MarketSearch_Result;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜场搜索界面
 */
public class HomeSearchActivity extends BaseActivity implements HttpCallBack {
    private List<String> list_hot;
    /**
     * Backs the result adapter. MarketSearchResult changes it in place with clear and addAll, then
     * notifies the adapter built over it.
     */
    private List<SearchListModel> list_shop;
    private List<View> list_view;
    private LayoutInflater inflater;
    private MyViewPage activity_HomeSearch_VFragment;
    private PullToRefreshListView view_HomeSearchShop_Listview;
    private GridView view_HomeSearch_Gridview;

    private HotSearchAdapter hotSearchAdapter;
    private Activity_HomeSearch adapter;
    private ImageView activity_HomeSearch_ISearch;
    private ImageView activity_HomeSearch_IBack;
    private EditText  activity_HomeSearch_ESearch;
    private String keyword;
    private RelativeLayout rl_main,rl_null;
    private LinearLayout view_HomeSearch_RHot;
    /**
     * Distance rewrites these on every call as strings. They are parsed back to doubles for
     * LatLng.
     */
    String MyLatitude;
    String MyLongitude;
    @Override
    protected int layoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initView() {
        list_hot = new ArrayList<>();
        list_view = new ArrayList<>();
        list_shop=new ArrayList<>();
        inflater = LayoutInflater.from(this);
        activity_HomeSearch_VFragment = (MyViewPage) findViewById(R.id.activity_HomeSearch_VFragment);
        // initContent needs the inflater and pager set just above. initData dereferences
        // hotSearchAdapter, which stays null until initContent has run.
        initContent();
        activity_HomeSearch_IBack= (ImageView) findViewById(R.id.activity_HomeSearch_IBack);
        activity_HomeSearch_IBack.setOnClickListener(this);
        activity_HomeSearch_ESearch= (EditText) findViewById(R.id.activity_HomeSearch_ESearch);
        activity_HomeSearch_ISearch= (ImageView) findViewById(R.id.activity_HomeSearch_ISearch);
        activity_HomeSearch_ISearch.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The hot list holds one fixed entry. The grid is refreshed because the adapter was built
        // over the list while it was still empty.
        list_hot.add("望江路农贸市场");
        hotSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_HomeSearch_IBack://返回
                onBackPressed();
                break;
            case R.id.activity_HomeSearch_ISearch://搜索菜场
                //搜索view变更
                keyword = activity_HomeSearch_ESearch.getText().toString();
                // Only an exactly empty string is rejected. Input of spaces only is still sent as
                // the keyword.
                if (!keyword.equals("")) {
                    MarketSearch();
                } else {
                    Toast.makeText(this, "搜索内容不可以为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 第1，2个ViewPager的初始化
     */
    public void initContent() {
        //第1个view
        View view_Search = inflater.inflate(R.layout.view_homesearch_search, activity_HomeSearch_VFragment, false);
        view_HomeSearch_RHot= (LinearLayout) view_Search.findViewById(R.id.view_HomeSearch_RHot);
        view_HomeSearch_Gridview = (GridView) view_Search.findViewById(R.id.view_HomeSearch_Gridview);
        hotSearchAdapter = new HotSearchAdapter(list_hot, this);
        view_HomeSearch_Gridview.setAdapter(hotSearchAdapter);
        view_HomeSearch_Gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //搜索view变更
                keyword = list_hot.get(position);
                MarketSearch();
            }
        });
        //第2个view
        View view_SearchShop = inflater.inflate(R.layout.view_homesearch_shop, activity_HomeSearch_VFragment, false);
        view_HomeSearchShop_Listview = (PullToRefreshListView) view_SearchShop.findViewById(R.id.view_HomeSearchShop_Listview);
        rl_main= (RelativeLayout) view_SearchShop.findViewById(R.id.rl_main);
        rl_null= (RelativeLayout) view_SearchShop.findViewById(R.id.rl_null);
        //adapter初始化
        adapter = new Activity_HomeSearch(list_shop, this, this);
        view_HomeSearchShop_Listview.setAdapter(adapter);
        //存入ViewPager数据集中
        list_view.add(view_Search);
        list_view.add(view_SearchShop);
        activity_HomeSearch_VFragment.setAdapter(new ViewPagerAdapter(list_view));
        // The screen opens on the hot-keyword page. MarketSearch later switches to page 1.
        activity_HomeSearch_VFragment.setCurrentItem(0);
    }
    /**
     * 计算两个点的直线距离
     */
    public float Distance(double CLatitude,double CLongitude){
        Log.e("CLatitude",String.valueOf(CLatitude)+",CLongitude"+String.valueOf(CLongitude));
        //获取刷新后的用户地址
        if (MyCheckAddress.getLatitude() == 0) {
            //获取定位地址
             MyLatitude = String.valueOf(MyLocation.getLatitude());
             MyLongitude = String.valueOf(MyLocation.getLongitude());
        } else {
            //获取指定地址
             MyLatitude = String.valueOf(MyCheckAddress.getLatitude());
             MyLongitude = String.valueOf(MyCheckAddress.getLongitude());
        }
        Log.e("MyLatitude",String.valueOf(MyLatitude)+",MyLongitude"+String.valueOf(MyLongitude));
        LatLng LatLng_start = new LatLng(Double.valueOf(MyLatitude), Double.valueOf(MyLongitude));
        LatLng LatLng_end = new LatLng(CLatitude, CLongitude);
        // The user's point is the start and the market's point is the end. The float returned is
        // whatever CalculationDistance produces for those two LatLng values.
        return CalculationDistance(LatLng_start, LatLng_end);
    }
    /**
     * 进入菜场
     * @param position
     */
    public void JoinMarket(int position) {
        // position must index into list_shop. Each field of that market is copied into the static
        // MyOrederMoudle and MyLookC holders through String.valueOf, so a null field is stored as
        // the text "null".
        MyOrederMoudle.setMarketid(String.valueOf(list_shop.get(position).getId()));
        MyLookC.setId(String.valueOf(list_shop.get(position).getId()));
        MyLookC.setEname(String.valueOf(list_shop.get(position).getEname()));
        MyLookC.setProvince(String.valueOf(list_shop.get(position).getProvince()));
        MyLookC.setCity(String.valueOf(list_shop.get(position).getCity()));
        MyLookC.setArea(String.valueOf(list_shop.get(position).getArea()));
        MyLookC.setAddress(String.valueOf(list_shop.get(position).getAddress()));
        MyLookC.setCtime(String.valueOf(list_shop.get(position).getCtime()));
        MyLookC.setLongitude(String.valueOf(list_shop.get(position).getLongitude()));
        MyLookC.setLatitude(String.valueOf(list_shop.get(position).getLatitude()));
        MyLookC.setStarttime(String.valueOf(list_shop.get(position).getStarttime()));
        MyLookC.setEndtime(String.valueOf(list_shop.get(position).getEndtime()));
        Intent intent_SendActivity = new Intent(HomeSearchActivity.this, MainActivity.class);
        // MainActivity reads the market from the holders filled above. The extra only signals that
        // it should show the market.
        intent_SendActivity.putExtra("showMarket", true);
        startActivity(intent_SendActivity);
    }
    /**
     * 修改地址
     */
    public void modifyAddress() {
        // A user who is not logged in is sent to LoginActivity with no extras. A logged-in user
        // goes to the address list with an empty market id.
        if (!DateUtil.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent_SendActivity = new Intent(HomeSearchActivity.this, AddressManageActivity.class);
            intent_SendActivity.putExtra("AddressManageTag", "AddressListFragment");
            intent_SendActivity.putExtra("tag", "2");
            intent_SendActivity.putExtra("marketid", "");
            intent_SendActivity.putExtra("isIntent", 1);
            intent_SendActivity.putExtra("Visible_state", 0);
            startActivity(intent_SendActivity);
        }
    }
    /**
     * 菜场搜索
     */
    public void MarketSearch() {
        // The page switches before the request is sent, so the result page shows its previous
        // contents until the response arrives.
        activity_HomeSearch_VFragment.setCurrentItem(1);
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.MarketSearch);
        map.put(StaticValue.keyword, keyword);
        // StaticValue.MarketSearch is both the service name in the request body and the tag passed
        // back to onResponse.
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.MarketSearch);
    }

    /**
     * 菜场搜索结果
     *
     * @param result
     */
    public void MarketSearchResult(MarketSearch_Result result) {
        // peekDecorView returns null if the window's decor view has not been created yet. That is
        // why the keyboard is hidden only when a view is present.
        View view = getWindow().peekDecorView();//当前窗口的DecorView
        if (list_shop != null && list_shop.size() > 0) {
            // Old results are dropped before the new response is checked, so results from one
            // keyword never mix with those of another.
            list_shop.clear();
        }
        if (view != null) {//DecorView已创建时
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            //隐藏输入法
        }
        // Example: three markets returned gives a visible list of three entries. Zero markets
        // hides the list layout, shows the empty layout and shows a toast.
        if (result.getData().getInfo().size() > 0) {
            rl_main.setVisibility(View.VISIBLE);
            rl_null.setVisibility(View.GONE);
            list_shop.addAll(result.getData().getInfo());
            adapter.notifyDataSetChanged();
        } else {
            rl_main.setVisibility(View.GONE);
            rl_null.setVisibility(View.VISIBLE);
            Toast.makeText(this, "暂无搜索结果", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String Tag, String json) {

    }

    /**
     * okhttp回调判断
     *
     * @param Tag
     * @param json
     */
    @Override
    public void onResponse(String Tag, String json) {
        // Only the market-search tag is handled, and responses with any other tag are ignored. The
        // JSON is handed to HttpAsyncTask with a HomeSearch_Search command built on this activity.
        if (Tag.equals(StaticValue.MarketSearch))//菜场搜索
        {
            Log.e("首页搜索菜场接口", json);
            HomeSearch_Search homeSearch_Search = new HomeSearch_Search(this);
            new HttpAsyncTask(json, this, homeSearch_Search).execute();
        }
    }
}
