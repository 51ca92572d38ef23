/*
 * Builds the market screen for the market held in MyLookC and keeps it filled from server replies.
 * onCreateView resets the paging state, builds the goods-class pager and the two lower pages, then
 * requests the goods classes; onResume requests the recommended shops. Each request is tagged with
 * its service name, and onResponse hands the reply to HttpAsyncTask with the matching command. The
 * Get…Result methods put parsed data into the lists behind the adapters. gid, page, stallService
 * and classifyPosition are shared by the class grid, the spinner and the stall grid, and they
 * decide what GetStall asks for next.
 */
package com.velmenia.hemainew.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.EvaluateActivity;
import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.activity.OldShopActivity;
import com.velmenia.hemainew.activity.SearchActivity;
import com.velmenia.hemainew.activity.SeasonfoodActivity;
import com.velmenia.hemainew.adapter.Activity_OldShop_list;
import com.velmenia.hemainew.adapter.Activity_second_Goods;
import com.velmenia.hemainew.adapter.CustemSpinerAdapter;
import com.velmenia.hemainew.adapter.ListStallAdapter;
import com.velmenia.hemainew.adapter.ViewPagerAdapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.Second_GetGoods;
import com.velmenia.hemainew.command.Second_GetIndexShop;
import com.velmenia.hemainew.command.Second_GetListShop;
import com.velmenia.hemainew.command.Second_GetListStall;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.customview.MyViewPage;
import com.velmenia.hemainew.model.GetIndexShopInfo;
import com.velmenia.hemainew.model.GetListStallInfo;
import com.velmenia.hemainew.model.GetListStallList;
import com.velmenia.hemainew.model.GetListStallclassify;
import com.velmenia.hemainew.model.GoodsModel;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyLiveRoomModel;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.Shops;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.model.TxtModel;
import com.velmenia.hemainew.resultbeen.GetGoods_Result;
import com.velmenia.hemainew.resultbeen.GetIndexShop_Result;
import com.velmenia.hemainew.resultbeen.GetListShop_Result;
import com.velmenia.hemainew.resultbeen.GetListStall_Result;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.utils.log.LogUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜场页：当前菜场（MyLookC）的商品分类、推荐店铺和摊位，点店铺进直播间。
 * 下方两页：0 推荐，1 所选分类的摊位（上拉翻页）。
 */
public class SecondActivityFragment extends BaseFragment implements HttpCallBack, View.OnClickListener {
    /**
     * 每页分类个数（4 列 2 行）
     */
    private static final int PAGER_SIZE = 8;
    /**
     * Set in onCreateView by a cast. It is used for leaving the market, the back key and the login
     * screen.
     */
    private MainActivity mainActivity;
    private TextView activity_second_title;
    private ViewPager activity_second_VNavigation;
    private LinearLayout activity_second_LDot;
    private MyViewPage activity_second_VFragment;
    private Spinner activity_second_SClassify;
    private PullToRefreshGridView activity_second_recycler;
    /**
     * Banner container, emptied and refilled on each GetIndexShop reply.
     */
    private LinearLayout View_recommend_LBanner;

    //商品分类
    private List<GoodsModel> list_goods;
    /**
     * One adapter per class page, all sharing list_goods, so selectGoods can update the highlight
     * on every page.
     */
    private List<Activity_second_Goods> list_goodsAdapter;
    //摊位
    private List<GetListStallList> list_stall;
    private ListStallAdapter stallAdapter;
    //摊位分类
    private List<GetListStallclassify> list_classify;
    private CustemSpinerAdapter spinerAdapter;
    /**
     * Spinner index currently shown. It starts at 0, so the spinner's own first selection of 0 is
     * ignored by the listener.
     */
    private int classifyPosition;
    //推荐、热门、逛过的店铺：点击用摊位 bean，显示用 Shops
    private List<GetListStallList> list_recommend, list_hot, list_history;
    /**
     * Both lists of a pair are built from the same JSON in the same order. ListView position i
     * therefore matches list_xxx.get(i).
     */
    private List<Shops> shops_recommend, shops_hot, shops_history;
    private Activity_OldShop_list adapter_recommend, adapter_hot, adapter_history;

    /**
     * Stays 0 when the user is not logged in or GetUser returns null. It is sent with
     * GetIndexShop.
     */
    private int uid;
    /**
     * Goods class id that filters the stalls. 0 means none has been chosen yet.
     */
    private int gid;
    /**
     * 1-based page of the stall grid. ShowStall steps it back when a later page comes back empty.
     */
    private int page = 1;
    /**
     * Number of stalls requested per page.
     */
    private int limit = 10;
    /**
     * 摊位列表当前用的接口：选分类用 GetListStall，换摊位分类用 GetListShop，翻页沿用
     */
    private String stallService;
    private Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_second_activity, container, false);
        // The host must be MainActivity: leaving the market and the login screen go through it.
        mainActivity = (MainActivity) getActivity();
        if (DateUtil.isLogin()) {
            Info info = mainActivity.GetUser();
            uid = info != null ? info.getId() : 0;
        }
        // The fields outlive the view, so a recreated view starts again at page 1 with no class
        // and the GetListStall service.
        page = 1;
        gid = 0;
        stallService = StaticValue.GetListStall;
        // The views and lists must exist before GetGoods, because its reply writes into them.
        initView(rootView, inflater);
        GetGoods();
        return rootView;
    }

    private void initView(View rootView, LayoutInflater inflater) {
        RelativeLayout activity_second_back = (RelativeLayout) rootView.findViewById(R.id.activity_second_back);
        activity_second_back.setOnClickListener(this);
        activity_second_title = (TextView) rootView.findViewById(R.id.activity_second_title);
        activity_second_title.setText(MyLookC.getEname());
        EditText activity_second_ESearch = (EditText) rootView.findViewById(R.id.activity_second_ESearch);
        activity_second_ESearch.setOnClickListener(this);
        ImageView activity_second_ISearch = (ImageView) rootView.findViewById(R.id.activity_second_ISearch);
        activity_second_ISearch.setOnClickListener(this);

        //商品分类，每页 PAGER_SIZE 个
        list_goods = new ArrayList<>();
        list_goodsAdapter = new ArrayList<>();
        activity_second_VNavigation = (ViewPager) rootView.findViewById(R.id.activity_second_VNavigation);
        activity_second_LDot = (LinearLayout) rootView.findViewById(R.id.activity_second_LDot);
        // The dots are built in the same loop as the pages, so each page index has a dot at that
        // position.
        activity_second_VNavigation.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < activity_second_LDot.getChildCount(); i++) {
                    ((ImageView) activity_second_LDot.getChildAt(i))
                            .setImageResource(i == position ? R.drawable.selected : R.drawable.not_selected);
                }
            }
        });

        activity_second_VFragment = (MyViewPage) rootView.findViewById(R.id.activity_second_VFragment);
        List<View> list_view = new ArrayList<>();
        list_view.add(initRecommend(inflater));
        list_view.add(initStall(inflater));
        // Fixed pages: index 0 is the recommendations and 1 is the stalls. MyViewPage only changes
        // page through setCurrentItem.
        activity_second_VFragment.setAdapter(new ViewPagerAdapter(list_view));
        activity_second_VFragment.setCurrentItem(0);
    }

    /**
     * 推荐页：横幅、推荐店铺、热门推荐、逛过的店铺
     */
    private View initRecommend(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_recommend, activity_second_VFragment, false);
        View_recommend_LBanner = (LinearLayout) view.findViewById(R.id.View_recommend_LBanner);
        TextView View_recommend_TTittleMore = (TextView) view.findViewById(R.id.View_recommend_TTittleMore);
        View_recommend_TTittleMore.setOnClickListener(this);

        list_recommend = new ArrayList<>();
        shops_recommend = new ArrayList<>();
        adapter_recommend = new Activity_OldShop_list(shops_recommend, getActivity(), getResources());
        MyListView View_recommend_LShop = (MyListView) view.findViewById(R.id.View_recommend_LShop);
        View_recommend_LShop.setAdapter(adapter_recommend);
        // The listener keeps this list instance. setShops clears and refills it rather than
        // replacing it, so clicks keep matching the shown rows.
        View_recommend_LShop.setOnItemClickListener(openShopListener(list_recommend));

        list_hot = new ArrayList<>();
        shops_hot = new ArrayList<>();
        adapter_hot = new Activity_OldShop_list(shops_hot, getActivity(), getResources());
        MyListView View_recommend_LHot = (MyListView) view.findViewById(R.id.View_recommend_LHot);
        View_recommend_LHot.setAdapter(adapter_hot);
        View_recommend_LHot.setOnItemClickListener(openShopListener(list_hot));

        list_history = new ArrayList<>();
        shops_history = new ArrayList<>();
        adapter_history = new Activity_OldShop_list(shops_history, getActivity(), getResources());
        MyListView View_recommend_LHistory = (MyListView) view.findViewById(R.id.View_recommend_LHistory);
        View_recommend_LHistory.setAdapter(adapter_history);
        View_recommend_LHistory.setOnItemClickListener(openShopListener(list_history));
        return view;
    }

    /**
     * 摊位页：摊位分类下拉框和摊位网格
     */
    private View initStall(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_second_stall, activity_second_VFragment, false);
        list_classify = new ArrayList<>();
        spinerAdapter = new CustemSpinerAdapter(getActivity());
        activity_second_SClassify = (Spinner) view.findViewById(R.id.activity_second_SClassify);
        activity_second_SClassify.setAdapter(spinerAdapter);
        activity_second_SClassify.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position set from the reply is not a choice of the user.
                if (position == classifyPosition) return;
                // Setting classifyPosition first means a repeated callback for the same index is
                // ignored.
                classifyPosition = position;
                // The spinner adapter is refreshed from list_classify, so spinner positions index
                // this list directly.
                gid = list_classify.get(position).getId();
                selectGoods(list_classify.get(position).getName());
                page = 1;
                // Choosing from the spinner switches to GetListShop. Pull-to-refresh keeps using
                // whichever service was set last.
                stallService = StaticValue.GetListShop;
                GetStall();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        list_stall = new ArrayList<>();
        stallAdapter = new ListStallAdapter(list_stall, getActivity(), getResources(), this);
        activity_second_recycler = (PullToRefreshGridView) view.findViewById(R.id.activity_second_recycler);
        // Pulling down reloads page 1, and pulling up asks for the next page.
        activity_second_recycler.setMode(PullToRefreshBase.Mode.BOTH);
        activity_second_recycler.setAdapter(stallAdapter);
        activity_second_recycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page = 1;
                GetStall();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request. ShowStall undoes this if the page comes
                // back empty.
                page++;
                GetStall();
            }
        });
        activity_second_recycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openShop(list_stall.get(position));
            }
        });
        return view;
    }

    private AdapterView.OnItemClickListener openShopListener(final List<GetListStallList> list) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openShop(list.get(position));
            }
        };
    }

    /**
     * 营业中的店铺进直播间，打烊的只提示
     */
    public void openShop(GetListStallList shop) {
        // Only status "0" opens the live room. Any other value, including null, shows the closed
        // toast.
        if ("0".equals(shop.getStatus())) {
            // The camera and room ids are stored in static fields before LiveActivity starts.
            MyLiveRoomModel.setKey(shop.getCameraid());
            MyLiveRoomModel.setRoomID(shop.getRoomid());
            Intent intent_Live = new Intent(getActivity(), LiveActivity.class);
            // pid is sent as a String through concatenation.
            intent_Live.putExtra("pid", "" + shop.getPid());
            intent_Live.putExtra("accid", shop.getAccid());
            startActivity(intent_Live);
        } else {
            ShowToast(getActivity(), "商家打烊了");
        }
    }

    /**
     * 摊位的评价（ListStallAdapter 点击评分）
     */
    public void Evaluate(String pid) {
        // The stall's pid is put in the static MyOrederMoudle before EvaluateActivity starts.
        MyOrederMoudle.setPid(pid);
        Intent intent_Evaluate = new Intent(getActivity(), EvaluateActivity.class);
        startActivity(intent_Evaluate);
    }

    /**
     * 高亮所选的商品分类
     */
    private void selectGoods(String name) {
        for (Activity_second_Goods adapter : list_goodsAdapter) {
            adapter.setSelectedName(name);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取菜场的商品分类
     */
    public void GetGoods() {
        Map<String, Object> map = new HashMap<>();
        // The service name is also the request tag, which is how onResponse routes the reply.
        map.put(StaticValue.service, StaticValue.GetGoodsClass);
        map.put(StaticValue.marketid, MyLookC.getId());
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetGoodsClass);
    }

    public void GetGoodsResult(GetGoods_Result result) {
        // 回复在后台解析完时页面可能已离开
        if (!isAdded()) return;
        list_goods.clear();
        // A null info leaves list_goods empty, so no class pages or dots are built.
        if (result.getData().getInfo() != null) list_goods.addAll(result.getData().getInfo());
        list_goodsAdapter.clear();
        // Old dots and adapters are discarded before rebuilding, so repeated replies do not stack
        // pages.
        activity_second_LDot.removeAllViews();
        List<View> pages = new ArrayList<>();
        // Dots are 8 dp square with half that as margin on each side. At density 2 that is 16 px
        // plus 8 px on each side.
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        // One page per started group of 8 classes. With 17 classes, i takes the values 0, 1 and 2
        // (0, 8 and 16 are below 17), so there are 3 pages.
        for (int i = 0; i * PAGER_SIZE < list_goods.size(); i++) {
            GridView gridView = new GridView(getActivity());
            gridView.setNumColumns(4);
            // Each adapter gets the whole list together with its page index and the page size.
            Activity_second_Goods adapter = new Activity_second_Goods(list_goods, getActivity(), i, PAGER_SIZE);
            list_goodsAdapter.add(adapter);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item comes from the adapter, so the position is the one within this
                    // page.
                    GoodsModel goods = (GoodsModel) parent.getItemAtPosition(position);
                    selectGoods(goods.getName());
                    gid = goods.getId();
                    page = 1;
                    // Choosing a class resets to page 1 and the GetListStall service, then shows
                    // the stall page.
                    stallService = StaticValue.GetListStall;
                    GetStall();
                    activity_second_VFragment.setCurrentItem(1);
                }
            });
            pages.add(gridView);
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(i == 0 ? R.drawable.selected : R.drawable.not_selected);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.setMargins(dot / 2, 0, dot / 2, 0);
            activity_second_LDot.addView(imageView, lp);
        }
        // Each reply gets a new adapter, so the pager shows only the pages just built.
        activity_second_VNavigation.setAdapter(new ViewPagerAdapter(pages));
    }

    /**
     * 获取所选分类的摊位（GetListStall 或 GetListShop，参数相同）
     */
    public void GetStall() {
        Map<String, Object> map = new HashMap<>();
        map.put(StaticValue.service, stallService);
        map.put(StaticValue.marketid, MyLookC.getId());
        map.put(StaticValue.gid, gid);
        map.put(StaticValue.page, page);
        map.put(StaticValue.limit, limit);
        // Tagging with stallService sends the reply to GetListStallResult or GetListShopResult.
        OkHttpManager.getInstance().postRequest(map, this, stallService);
    }

    public void GetListStallResult(GetListStall_Result result) {
        if (!isAdded()) return;
        GetListStallInfo info = result.getData().getInfo();
        // A classify list in the reply replaces the spinner data. The position is the entry whose
        // id equals gid, or 0 if none matches.
        if (info.getClassify() != null) {
            list_classify.clear();
            list_classify.addAll(info.getClassify());
            classifyPosition = 0;
            for (int i = 0; i < list_classify.size(); i++) {
                if (list_classify.get(i).getId() == gid) classifyPosition = i;
            }
            spinerAdapter.refreshData(list_classify);
            // classifyPosition is set before this call, so the listener sees the same index and
            // does not request again. For example, gid 7 at index 3 sets classifyPosition 3, and
            // setSelection(3) is ignored.
            activity_second_SClassify.setSelection(classifyPosition);
        }
        // The stalls sit one level deeper, in info.getList().getList(). A missing wrapper counts
        // as an empty page.
        ShowStall(info.getList() != null ? info.getList().getList() : null);
    }

    public void GetListShopResult(GetListShop_Result result) {
        if (!isAdded()) return;
        // A GetListShop reply carries only the stall list, so the spinner stays as it is.
        ShowStall(result.getData().getInfo().getList());
    }

    /**
     * 第 1 页替换列表，之后的页追加
     */
    private void ShowStall(List<GetListStallList> list) {
        if (page == 1) list_stall.clear();
        if (list != null) list_stall.addAll(list);
        stallAdapter.notifyDataSetChanged();
        // The pull indicator is stopped whatever the result.
        activity_second_recycler.onRefreshComplete();
        if (list == null || list.size() == 0) {
            if (page > 1) {
                // Stepping back lets the next pull-up ask for the same page again. For example, an
                // empty page 3 sets page to 2, and the next pull-up requests 3 again.
                page--;
                ShowToast(getActivity(), "没有更多了");
            } else {
                ShowToast(getActivity(), "暂无摊位");
            }
        }
    }

    /**
     * 获取菜场首页推荐的店铺
     */
    public void GetIndexShop() {
        Map<String, Object> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.GetIndexShop);
        map.put(StaticValue.marketid, MyLookC.getId());
        map.put(StaticValue.uid, uid);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetIndexShop);
    }

    public void GetIndexShopResult(GetIndexShop_Result result) {
        if (!isAdded()) return;
        GetIndexShopInfo info = result.getData().getInfo();
        // Clearing first keeps repeated onResume calls from stacking banners.
        View_recommend_LBanner.removeAllViews();
        if (info.getBanner() != null) {
            // Each banner is full width and 120 dp high.
            int height = (int) (120 * getResources().getDisplayMetrics().density);
            for (final GetIndexShopInfo.BannerIamge banner : info.getBanner()) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The banner's pic is a path appended to domain_name. The placeholder shows until
                // the image loads.
                Glide.with(this).load(StaticValue.domain_name + banner.getPic())
                        .placeholder(R.drawable.imageno).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //文章和它的店铺：SeasonfoodActivity 读 TxtModel 和 MyOrederMoudle 的菜场 id
                        TxtModel.setArticle_id(banner.getArticle_id());
                        MyOrederMoudle.setMarketid(MyLookC.getId());
                        startActivity(new Intent(getActivity(), SeasonfoodActivity.class));
                    }
                });
                View_recommend_LBanner.addView(imageView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
        }
        // The three sections fill their own list pairs in the same way.
        setShops(info.getShoprecommend(), list_recommend, shops_recommend, adapter_recommend);
        setShops(info.getHotrecommend(), list_hot, shops_hot, adapter_hot);
        setShops(info.getShophistory(), list_history, shops_history, adapter_history);
    }

    /**
     * Shoprecommend、Hotrecommend、Shophistory 字段相同，经 JSON 转成摊位 bean（点击）和 Shops（显示）
     */
    private void setShops(List<?> beans, List<GetListStallList> list, List<Shops> shops, BaseAdapter adapter) {
        list.clear();
        shops.clear();
        if (beans != null) {
            // The beans are serialised once and parsed into both types. Fields are matched by
            // name, and fields a type lacks are skipped by Gson.
            String json = gson.toJson(beans);
            List<GetListStallList> stalls = gson.fromJson(json, new TypeToken<List<GetListStallList>>() {}.getType());
            List<Shops> shopList = gson.fromJson(json, new TypeToken<List<Shops>>() {}.getType());
            list.addAll(stalls);
            shops.addAll(shopList);
        }
        // The adapter is notified even for null input, so an emptied section is redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * MainActivity 也会直接调用（有待付款订单时）；页面不在时不刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // A call from MainActivity can come before the view exists or after the fragment has gone,
        // so this guard returns early in those cases.
        if (!isAdded() || getView() == null) return;
        // MyLookC is read again, so the title follows whatever market it holds now.
        activity_second_title.setText(MyLookC.getEname());
        GetIndexShop();
    }

    /**
     * 返回键：摊位页回到推荐页，推荐页离开菜场回首页
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false so the caller can handle them.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (activity_second_VFragment.getCurrentItem() == 1) {
            activity_second_VFragment.setCurrentItem(0);
        } else {
            mainActivity.leaveMarket();
        }
        // true reports the back key as handled in both branches.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_second_back:
                // Goes through MainActivity's back key, which first checks for an unpaid order.
                mainActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case R.id.activity_second_ESearch:
            case R.id.activity_second_ISearch:
                //在当前菜场搜索
                ShareUtils.putString("nowMarkid", MyLookC.getId());
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.View_recommend_TTittleMore:
                if (DateUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), OldShopActivity.class));
                } else {
                    mainActivity.ShowToast(getActivity(), "请先登录");
                    mainActivity.launchLoginActivity();
                }
                break;
        }
    }

    @Override
    public void onFailure(String Tag, String json) {
        // A reply for a fragment that has gone is dropped.
        if (!isAdded()) return;
        // The grid is null until initView has run. Stopping it keeps the pull indicator from
        // spinning after a failure.
        if (activity_second_recycler != null) activity_second_recycler.onRefreshComplete();
        ShowToast(getActivity(), "网络出现故障");
    }

    /**
     * 按 tag 把回复交给对应的 command；页面已离开时丢弃
     */
    @Override
    public void onResponse(String Tag, String json) {
        if (!isAdded()) return;
        // Tags are the service names used for each request. A tag that matches none of them is
        // dropped.
        if (Tag.equals(StaticValue.GetGoodsClass)) {
            LogUtils.e("菜场商品分类接口", json);
            new HttpAsyncTask(json, getActivity(), new Second_GetGoods(this)).execute();
        } else if (Tag.equals(StaticValue.GetListStall)) {
            LogUtils.e("摊位列表接口", json);
            new HttpAsyncTask(json, getActivity(), new Second_GetListStall(this)).execute();
        } else if (Tag.equals(StaticValue.GetListShop)) {
            LogUtils.e("店铺列表接口", json);
            new HttpAsyncTask(json, getActivity(), new Second_GetListShop(this)).execute();
        } else if (Tag.equals(StaticValue.GetIndexShop)) {
            new HttpAsyncTask(json, getActivity(), new Second_GetIndexShop(this)).execute();
        }
    }
}
