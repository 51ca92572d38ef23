/*
 * Lets the user search dishes and shops in a two-page pager: page 0 shows saved search history and
 * a fixed hot-word list, and page 1 shows paged results in a pull-to-refresh list. Typing a
 * keyword, tapping a history or hot word, or pulling the list sets keyword and page and calls
 * Search. Search switches to page 1 and posts a request tagged StaticValue.Search. onResponse
 * hands the JSON to an HttpAsyncTask with a Search_Search command, and SearchResult fills
 * list_shop, replacing it on page 1 and appending on later pages. History is read, added and
 * cleared through the DBDao singleton in db, which initView sets before GetSearch runs.
 */
package com.velmenia.hemainew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_Search;
import com.velmenia.hemainew.adapter.HotSearchAdapter;
import com.velmenia.hemainew.adapter.ViewPagerAdapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.Search_Search;
import com.velmenia.hemainew.customview.MyViewPage;
import com.velmenia.hemainew.model.MyLiveRoomModel;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.SearchListModel;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.Search_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements HttpCallBack {

    /**
     * Two-page pager built in initContent: index 0 is the history and hot-word page, index 1 is
     * the results page that Search switches to.
     */
    private MyViewPage activity_Search_VFragment;
    //全部商家
    private PullToRefreshListView view_SearchShop_Listview;
    /**
     * Results adapter over list_shop; SearchResult changes list_shop in place and then notifies
     * this adapter, so the adapter keeps seeing the same list object.
     */
    private Activity_Search adapter_SearchShop;
    private List<SearchListModel> list_shop;

    private List<String> list_hot;
    private List<String> list_histtory;
    private List<View> list_view;
    private LayoutInflater inflater;
    private GridView view_SearchSearch_HGridview;
    /**
     * Briefly holds the history adapter, but initContent reassigns it to the hot-word adapter, so
     * later notifyDataSetChanged calls on this field refresh the hot-word grid.
     */
    private HotSearchAdapter hotSearchAdapter;

    private ImageView activity_Search_IBack;
    private EditText activity_Search_ESearch;
    //搜索页面
    private LinearLayout view_SearchSearch_RHistory;
    private GridView view_SearchSearch_Gridview;
    private LinearLayout view_SearchSearch_RHot;
    private ImageView view_SearchSearch_IDelete;
    private ImageView activity_Search_ISearch;
    private RelativeLayout search_laout,rl_main,rl_null;

    /**
     * 1-based page number sent with each request; reset to 1 for a new keyword or pull-down,
     * raised by pull-up, and stepped back by onFailure.
     */
    private int page = 1;
    /**
     * Page size sent as limit with every request.
     */
    private int limit = 10;
    private String keyword;
    private String marketid;

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    /**
     *初始化控件和内容
     */
    @Override
    protected void initView() {
        // Must run before GetSearch on the next line, which reads the history through db.
        db=DBDao.getInstance();
        //列表数据
        list_hot=new ArrayList<String>();
        list_histtory=GetSearch();
        list_view=new ArrayList<View>();
        list_shop=new ArrayList<SearchListModel>();

        //填充器
        inflater=LayoutInflater.from(this);
        //列表布局
        activity_Search_VFragment=(MyViewPage)findViewById(R.id.activity_Search_VFragment);
        //初始化数据
        initContent();
        //返回上一级
        activity_Search_IBack=(ImageView)findViewById(R.id.activity_Search_IBack);
        activity_Search_IBack.setOnClickListener(this);
        //搜索内容
        activity_Search_ESearch=(EditText)findViewById(R.id.activity_Search_ESearch);
        //开始搜索
        activity_Search_ISearch=(ImageView)findViewById(R.id.activity_Search_ISearch);
        activity_Search_ISearch.setOnClickListener(this);

    }

    /**
     *初始化数据
     */
    @Override
    protected void initData() {
        list_hot.add("淡水鱼");
        list_hot.add("花甲");
        list_hot.add("示例集贸中心");
        list_hot.add("茼蒿");
        list_hot.add("样例生鲜广场");
        list_hot.add("大闸蟹");
        // Relies on hotSearchAdapter already wrapping list_hot, which initContent sets up; the six
        // words are added to that same list so the adapter sees them.
        hotSearchAdapter.notifyDataSetChanged();
    }

    /**
     *点击事件监听
     */
    @Override
    protected void initListener() {

    }

    /**
     *设置软键盘模式
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * 点击事件监听
     * @param v
     */
        @Override
        public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_Search_IBack:
                onBackPressed();
                break;
            case R.id.activity_Search_ISearch:
                // The keyword is taken as typed; only an exactly empty string is rejected below,
                // so text made only of spaces is still searched and saved.
                keyword=activity_Search_ESearch.getText().toString();
                marketid=MyOrederMoudle.getMarketid();
                if (!keyword.equals("")){
                    // A new keyword always starts from page 1, so SearchResult replaces the old
                    // results instead of appending to them.
                    page=1;
                    Search();
                    // The keyword is stored after the request is sent; the history grid on page 0
                    // is not rebuilt here.
                    SaveSearch(keyword);
                }else {
                    Toast.makeText(this, "搜索内容不可以为空", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
    //初始化列表
    public void initContent(){
        /*搜索页面*/
        View view_Search=inflater.inflate(R.layout.view_search_search,activity_Search_VFragment,false);
        view_SearchSearch_RHistory=(LinearLayout)view_Search.findViewById(R.id.view_SearchSearch_RHistory);
        search_laout=(RelativeLayout)view_Search.findViewById(R.id.search_laout);
        //没有搜索记录就不显示 “搜索记录”
        if(list_histtory.size()==0){
            view_SearchSearch_RHistory.setVisibility(View.GONE);
        }
        //搜索记录删除
        view_SearchSearch_IDelete=(ImageView)view_Search.findViewById(R.id.view_SearchSearch_IDelete);
        view_SearchSearch_IDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteSearch();
                // Clears every stored record, then hides the whole search_laout container rather
                // than only the history section.
                search_laout.setVisibility(View.GONE);

            }
        });
        //搜索记录
        view_SearchSearch_HGridview=(GridView)view_Search.findViewById(R.id.view_SearchSearch_HGridview);
        hotSearchAdapter=new HotSearchAdapter(list_histtory,this);
        view_SearchSearch_HGridview.setAdapter(hotSearchAdapter);
        view_SearchSearch_HGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list_histtory!=null&&list_histtory.size()>=1){
                    // Positions are read from the end of the list: with three entries, position 0
                    // gives index 2 and position 2 gives index 0.
                    keyword=list_histtory.get(list_histtory.size()-position-1);
                    marketid=MyOrederMoudle.getMarketid();
                    page=1;
                    Search();
                }
            }
        });
        //热门搜索
        view_SearchSearch_RHot=(LinearLayout)view_Search.findViewById(R.id.view_SearchSearch_RHot);
        //热门搜索
        view_SearchSearch_Gridview=(GridView)view_Search.findViewById(R.id.view_SearchSearch_Gridview);
        // Overwrites the field set above; the history grid keeps its own adapter, but the field
        // now points to the hot-word one.
        hotSearchAdapter=new HotSearchAdapter(list_hot,this);
        view_SearchSearch_Gridview.setAdapter(hotSearchAdapter);
        view_SearchSearch_Gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              if (list_hot!=null&&list_hot.size()>=1){
                  // Same reversed lookup: with the six words from initData, position 0 gives index
                  // 5 and position 5 gives index 0.
                  keyword=list_hot.get(list_hot.size()-position-1);
                  marketid=MyOrederMoudle.getMarketid();
                  page=1;
                  Search();
              }
            }
        });
        //全部商家
        View view_SearchShop=inflater.inflate(R.layout.view_search_shop,activity_Search_VFragment,false);
        view_SearchShop_Listview=(PullToRefreshListView)view_SearchShop.findViewById(R.id.view_SearchShop_Listview);
         rl_main = (RelativeLayout) view_SearchShop.findViewById(R.id.main_layout);
         rl_null = (RelativeLayout) view_SearchShop.findViewById(R.id.rl_null);

        adapter_SearchShop=new Activity_Search(list_shop,this,getResources());
        view_SearchShop_Listview.setAdapter(adapter_SearchShop);
        //下拉刷新，上拉加载更多
        view_SearchShop_Listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads the current keyword from page 1, so the list is replaced.
                page=1;
                Search();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request, so SearchResult sees page greater than 1 and appends.
                page++;
                Search();
            }
        });
        view_SearchShop_Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Adapter positions run one ahead of list_shop indices here, so position 1
                    // reads index 0; a status of "0" opens the live room, and any other status
                    // shows the shop-closed toast.
                    if (list_shop.get(position - 1).getStatus().equals("0")) {
                        // The camera key and room id travel through static MyLiveRoomModel fields,
                        // while pid and accid go as intent extras.
                        MyLiveRoomModel.setKey(list_shop.get(position - 1).getCameraid());
                        MyLiveRoomModel.setRoomID(list_shop.get(position - 1).getRoomid());
                        Intent intent_Live = new Intent(SearchActivity.this, LiveActivity.class);
                        intent_Live.putExtra("pid", "" + list_shop.get(position - 1).getPid());
                        intent_Live.putExtra("accid", list_shop.get(position - 1).getAccid());
                        startActivity(intent_Live);
                    } else {
                        Toast.makeText(SearchActivity.this, "商家打烊了", Toast.LENGTH_SHORT).show();
                    }
            }
        });
        // The order of adding fixes the pager indices that setCurrentItem(0) here and
        // setCurrentItem(1) in Search rely on.
        list_view.add(view_Search);
        list_view.add(view_SearchShop);
        activity_Search_VFragment.setAdapter(new ViewPagerAdapter(list_view));
        activity_Search_VFragment.setCurrentItem(0);
    }
    /**
     *搜索菜品和店铺
     */
    public void Search(){
        // Shows the results page at once, before the reply arrives.
        activity_Search_VFragment.setCurrentItem(1);
        Map<String,Object> map=new HashMap<String,Object>();
        map.put(StaticValue.service,StaticValue.Search);
        //当前市场Id
        if (!TextUtils.isEmpty(ShareUtils.getString("nowMarkid"))){
            map.put(StaticValue.marketid,ShareUtils.getString("nowMarkid"));
        }
        //关键词
        map.put(StaticValue.keyword,keyword);
        //当前页
        map.put(StaticValue.page,page);
        //数量
        map.put(StaticValue.limit,limit);
        // Tagged with StaticValue.Search so that onResponse can pick out this reply.
        OkHttpManager.getInstance().postRequest(map,this,StaticValue.Search);
    }

    public void SearchResult(Search_Result search_result){
        // peekDecorView can return null before the window has a view, so the keyboard is hidden
        // only when one exists.
        View view=getWindow().peekDecorView();
        if (view!=null){
            InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
        // An empty first page shows rl_null; an empty later page keeps the list shown. Either way
        // list_shop stays as it was.
        if(search_result.getData().getInfo().getList().size()>0){
            rl_main.setVisibility(View.VISIBLE);
            rl_null.setVisibility(View.GONE);
            // Page 1 replaces the list, for example after a new keyword; later pages append to
            // what earlier pull-ups loaded.
            if (page==1){
                list_shop.clear();
                list_shop.addAll(search_result.getData().getInfo().getList());
                adapter_SearchShop.notifyDataSetChanged();
                view_SearchShop_Listview.onRefreshComplete();
            }else {
                list_shop.addAll(search_result.getData().getInfo().getList());
                adapter_SearchShop.notifyDataSetChanged();
                view_SearchShop_Listview.onRefreshComplete();
            }
        }else {
            if (page==1){
                rl_main.setVisibility(View.GONE);
                rl_null.setVisibility(View.VISIBLE);
            }
            // Ends the pull animation in both empty cases, whatever the page.
            view_SearchShop_Listview.onRefreshComplete();
            Toast.makeText(SearchActivity.this, "暂无搜索结果", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onFailure(String Tag, String json) {
        // A failed page is asked for again by the next pull-up.
        Log.d("SearchActivity","错误"+json);
        // The guard keeps a failed first page at 1 instead of dropping it to 0.
        if (page>1) page--;
        view_SearchShop_Listview.onRefreshComplete();
        Toast.makeText(SearchActivity.this, "网络出现故障", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Replies with any other tag are ignored here.
        if (Tag.equals(StaticValue.Search)){
            Log.e("搜索菜品和店铺接口",json);
            Search_Search search_Search=new Search_Search(this);
            // The raw JSON is processed by an HttpAsyncTask with a Search_Search command bound to
            // this activity.
            new HttpAsyncTask(json,this,search_Search).execute();
        }
    }
    /**
     * Set at the start of initView; SaveSearch, GetSearch and DeleteSearch all go through it.
     */
    private DBDao db;
    /**
     * 添加搜索记录
     */
    public void SaveSearch(String str){
        db.addRecords(str);
    };
    /**
     * 获取所有搜索记录
     */
    public  List GetSearch(){
       // Returned as a raw List and used directly as the history grid's data.
       return  db.getRecordsList();
    }
    /**
     * 删除搜索记录
     */
    public void DeleteSearch(){
        db.deleteAllRecords();
    }


}
