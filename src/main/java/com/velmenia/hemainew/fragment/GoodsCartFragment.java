/*
 * Shows the logged-in user's unpaid orders as a cart with one row per shop order, and lets the
 * user delete an order or go on to pay. onResume clears both lists and calls GetListShopCar, which
 * posts a request. onResponse routes the reply by its tag to a command run in an HttpAsyncTask.
 * GetUnpaidListResult and DeleteShopCar take the parsed results and update the views. list_all
 * holds the order objects the adapter draws, while list holds a map per order that is copied to
 * MyOrederMoudle and ShareUtils after each load or successful delete. The host activity must
 * implement FragmentInteraction, and it is told the order count as that count changes.
 */
package com.velmenia.hemainew.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.activity.OrderPayActivity;
import com.velmenia.hemainew.adapter.ShopCarAdapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.DeleteShopCarListCart;
import com.velmenia.hemainew.command.ShopCarListCart;
import com.velmenia.hemainew.customview.MyDialog;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.MyManageTag;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.model.UnpaidInfo;
import com.velmenia.hemainew.resultbeen.UnpaidList;
import com.velmenia.hemainew.services.MySendReceiver;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.GsonUtils;
import com.velmenia.hemainew.utils.NetworkUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GoodsCartFragment extends BaseFragment implements HttpCallBack, View.OnClickListener,
        MySendReceiver.Message {

    // 店铺列表
    private PullToRefreshScrollView activity_Order_scrollView;
    // 联网获取的订单数据
    private List<UnpaidInfo> list_all;
    // 订单列表适配器
    private ShopCarAdapter shopCarAdapter;
    // 用户信息
    private int uid;
    /**
     * The stored user read from DBDao. onResume reads it again before each load and copies its id
     * into uid.
     */
    private Info info;
    /**
     * Loading dialog shown while a list or delete request runs. The result methods, onFailure and
     * cancleDialog dismiss it.
     */
    ProgressDialog pd;

    private RelativeLayout pay_button, total_money;
    private ImageView delete;
    private TextView total_money_num, txt_finish;
    /**
     * Sum of every order's total in list_all. It is recomputed after each load and after each
     * successful delete.
     */
    private Double total;
    private LinearLayout null_page;
    private TextView null_txt, next_step;
    private Handler myHandler;
    /**
     * Selects what the shared empty-page button does. While true it opens a market. onFailure sets
     * it to false, and the button then reloads the cart instead.
     */
    private boolean isNoGoods = true;
    /**
     * Per-order maps with the keys name, price, order_sn and market_id. They are built from
     * list_all and handed to MyOrederMoudle, and each load only appends to them, so they must be
     * cleared before a reload.
     */
    private List<HashMap<String, Object>> list = new ArrayList<>();
    private DBDao db;
    private MainActivity mainActivity;
    MySendReceiver mySendReceiver;

    /**
     * Set in onAttach and cleared in onDetach. It receives order counts and the CreatFHomePage
     * request.
     */
    private FragmentInteraction listterner;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement FragmentInteraction makes attaching fail with
        // IllegalArgumentException.
        if (!(activity instanceof FragmentInteraction)) {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");

        }
        listterner = (FragmentInteraction) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listterner = null;
    }

    /**
     * Fragment与Activity之间的回调接口
     */
    public interface FragmentInteraction {
        void process(String msg);
    }

    // 绑定视图布局

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_main_goodscart, container, false);
        // 构造界面
        list_all = new ArrayList<UnpaidInfo>();
        // The cast requires the host to be MainActivity. The go_to_see branch uses it to enter a
        // market.
        mainActivity = (MainActivity) getActivity();
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(true);
        pd.setMessage("努力加载中...");
        // This later call wins, so the back key cannot dismiss the loading dialog.
        pd.setCancelable(false);
        // Bound to the main looper so that onFailure can post its view changes to the UI thread.
        myHandler = new Handler(Looper.getMainLooper());
        mySendReceiver = new MySendReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // 注册广播接收
        intentFilter.addAction("com.nangch.broadcasereceiver.MYRECEIVER");
        // Registered on the host activity and unregistered in onDestroy. setMessage routes
        // received messages to getMsg.
        getActivity().registerReceiver(mySendReceiver, intentFilter);
        mySendReceiver.setMessage(this);
        initView(rootview);
        // db must be set before GetUser runs, because GetUser reads from it.
        db = DBDao.getInstance();
        info = GetUser();
        return rootview;// 最后一定是return rootview
    }

    private void initView(View view) {
        // 布局初始化

        delete = (ImageView) view.findViewById(R.id.activity_Order_ISerch);
        activity_Order_scrollView = (PullToRefreshScrollView) view
                .findViewById(R.id.activity_Order_scrollView);
        MyListView activity_Order_Llistview = (MyListView) view
                .findViewById(R.id.activity_Order_Llistview);
        null_page = (LinearLayout) view.findViewById(R.id.rl_null);
        pay_button = (RelativeLayout) view.findViewById(R.id.rl_to_pay);
        txt_finish = (TextView) view.findViewById(R.id.txt_finish);
        txt_finish.setOnClickListener(this);
        total_money = (RelativeLayout) view.findViewById(R.id.rl_total_money);
        total_money_num = (TextView) view.findViewById(R.id.total_money);
        null_txt = (TextView) view.findViewById(R.id.txt_info);
        next_step = (TextView) view.findViewById(R.id.next_txt);
        RelativeLayout go_to_see = (RelativeLayout) view.findViewById(R.id.go_to_see);


        go_to_see.setOnClickListener(this);
        pay_button.setOnClickListener(this);
        // The adapter shares list_all itself, so any change to that list appears after
        // notifyDataSetChanged.
        shopCarAdapter = new ShopCarAdapter(list_all, getActivity());
        activity_Order_Llistview.setAdapter(shopCarAdapter);

        delete.setOnClickListener(this);

        shopCarAdapter.setOnItemDeleteClickListener(new ShopCarAdapter.onItemDeleteListener() {

            @Override
            public void onDeleteClick(int i) {


                // Only asks for confirmation here. The order is removed if the user confirms in
                // the dialog.
                showDeleteDialog(i);


            }
        });

        // 点击进入单个商品界面
        shopCarAdapter.setOnItemIntentClickListener(new ShopCarAdapter.onItemIntentListener() {

            @Override
            public void onIntentClick(int i) {
                // Opens the product screen for the pid of the tapped row.
                startIntent(list_all.get(i).getPid());

            }


        });

        // Pulling is turned off. In this class the cart reloads only through onResume and the
        // reconnect button.
        activity_Order_scrollView
                .setMode(PullToRefreshBase.Mode.DISABLED);
        activity_Order_scrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {


                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                    }
                });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Enters edit mode: the delete icon gives way to the finish text, and the rows are
            // redrawn with setCancleBtn(true). The txt_finish case reverses all three steps.
            case R.id.activity_Order_ISerch:
                delete.setVisibility(View.GONE);
                txt_finish.setVisibility(View.VISIBLE);
                shopCarAdapter.setCancleBtn(true);
                shopCarAdapter.notifyDataSetChanged();

                break;
            case R.id.rl_to_pay:
                // 跳转商品支付界面
                showPayDialog();

                break;
            // The cases after default still match by their ids, because case order does not affect
            // matching and each case ends in break.
            default:
                break;

            case R.id.txt_finish:

                delete.setVisibility(View.VISIBLE);
                txt_finish.setVisibility(View.GONE);
                shopCarAdapter.setCancleBtn(false);
                shopCarAdapter.notifyDataSetChanged();


                break;

            case R.id.go_to_see:
                // After a failure this same button reads as reconnect, and isNoGoods is false, so
                // the else branch reloads the cart.
                if (isNoGoods) {
                    // Uses the stored market id when there is one and a fixed id otherwise.
                    // enterMarket and changeState then switch the host's screen.
                    if (MyOrederMoudle.getMarketid() != null) {
                        MyLookC.setId(MyOrederMoudle.getMarketid());
                        Log.e("-------------", MyOrederMoudle.getMarketid());
                    } else {
                        MyLookC.setId("54");
                    }

                    mainActivity.enterMarket();
                    mainActivity.changeState();
                } else {
                    // The reload replaces the rows, as onResume's does.
                    list_all.clear();
                    list.clear();
                    GetListShopCar();

                }
                break;

        }
    }

    // 跳入单个商品界面
    private void startIntent(String mpid) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LiveActivity.class);
        intent.putExtra("pid", mpid);
        startActivity(intent);

    }

    // 获取购物车列表
    public void GetListShopCar() {

        // The loading dialog appears only when a network is connected, but the request is posted
        // either way.
        if (NetworkUtil.isNetworkConnected(getContext())) {
            if (pd != null) {
                pd.show();
            }
        }
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.GetWaitPayOrder);
        // uid is assigned in onResume. Until the first logged-in resume it keeps the int default
        // of 0.
        map.put(StaticValue.uid, uid);
        // The tag is passed back to onResponse, which uses it to pick the list command.
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetWaitPayOrder);

    }

    /**
     * Appends the server orders to list_all without clearing it. onResume and the reconnect button
     * clear both lists before requesting, so a second call without that step would double every row.
     */
    public void GetUnpaidListResult(UnpaidList unpaidList) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        // These views are null until initView runs. A reply that arrives before then skips the
        // view updates but still updates the count and the stored lists below.
        if (activity_Order_scrollView != null && pay_button != null
                && delete != null && txt_finish != null && total_money != null
                && null_page != null) {
            //购物车有数据
            if (unpaidList != null) {

                // A non-empty info list shows the cart and hides the empty page.
                if (unpaidList.getData().getInfo().size() != 0) {

                    activity_Order_scrollView.setVisibility(View.VISIBLE);
                    pay_button.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    txt_finish.setVisibility(View.GONE);
                    total_money.setVisibility(View.VISIBLE);
                    null_page.setVisibility(View.GONE);
                    list_all.addAll(unpaidList.getData().getInfo());
                    // Each order's total string is parsed and summed, for example "12.50" and
                    // "7.30" give 19.8, shown as "19.80元". A total that is not a number throws
                    // NumberFormatException.
                    total = 0.00;
                    for (int i = 0; i < list_all.size(); i++) {
                        String pay_total = list_all.get(i).getTotal();
                        total = total + Double.parseDouble(pay_total);
                    }

                    total_money_num.setText(String.format("%1$.2f元", total));
                } else {
                    // An empty list and a null result both show the empty page. Setting isNoGoods
                    // to true makes its button open a market.
                    isNoGoods = true;
                    activity_Order_scrollView.setVisibility(View.GONE);
                    pay_button.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    txt_finish.setVisibility(View.GONE);
                    total_money.setVisibility(View.GONE);
                    null_page.setVisibility(View.VISIBLE);
                    null_txt.setText("购物车为空，请去菜场商家选择菜品~");
                    next_step.setText("去逛逛");

                }


            } else {
                //购物车为空
                isNoGoods = true;
                activity_Order_scrollView.setVisibility(View.GONE);
                pay_button.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                txt_finish.setVisibility(View.GONE);
                total_money.setVisibility(View.GONE);
                null_page.setVisibility(View.VISIBLE);
                null_txt.setText("购物车为空，请去菜场商家选择菜品~");
                next_step.setText("去逛逛");
            }

            // Redraws the rows from list_all, which is shared with the adapter, and ends any
            // refresh indicator.
            shopCarAdapter.notifyDataSetChanged();
            activity_Order_scrollView.onRefreshComplete();
        }
        // Sends the order count to the host, e.g. "2", and mirrors it into MyManageTag. A reply
        // that arrives after onDetach has no host to tell.
        if (listterner != null) {
            listterner.process(list_all.size() + "");
        }
        MyManageTag.setTextNum(list_all.size() + "");


        // Appends one map per order. Without the clearing done in onResume, entries from an
        // earlier load would stay in list.
        for (int i = 0; i < list_all.size(); i++) {
            HashMap<String, Object> hm = new HashMap<>();
            hm.put("name", list_all.get(i).getSname());
            hm.put("price", list_all.get(i).getTotal());
            hm.put("order_sn", list_all.get(i).getOrder_sn());
            hm.put("market_id", list_all.get(i).getMarketid());
            list.add(hm);
        }

        // "total" stores the number of orders, not money. For example, two orders store "2".
        ShareUtils.putString("total", list.size() + "");
        MyOrederMoudle.setList(list);
        // Stores the first order's market id, or an empty string when the cart is empty.
        if (list_all != null && list_all.size() > 0) {
            ShareUtils.putString("market_id", list_all.get(0).getMarketid());
        } else {
            ShareUtils.putString("market_id", "");
        }


    }

    // 删除购物车
    public void DeleteListShopCar(String order_no) {
        // Unlike GetListShopCar, this shows the dialog without checking the network first.
        pd.show();
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.CancelOrder);
        map.put(StaticValue.order_no, order_no);
        // The CancelOrder tag routes the reply to the delete command in onResponse.
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.CancelOrder);
    }

    /**
     * When this runs, showDeleteDialog has already removed the order from list_all. On success the
     * views are refreshed and list, total and the stored values are rebuilt from what remains; on
     * failure list keeps every order, as the server still does.
     */
    public void DeleteShopCar(String result) {
        if (result != null) {
            // A code of "0" means success. Any other code, or a null result, only dismisses the
            // dialog and shows the failure toast.
            if (GsonUtils.getCode(result).equals("0")) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();

                shopCarAdapter.notifyDataSetChanged();
                // list_all was already shortened in showDeleteDialog, so its size here is the
                // number of orders left.
                MyManageTag.setTextNum(list_all.size() + "");
                if (list_all.size() == 0) {
                    isNoGoods = true;
                    activity_Order_scrollView.setVisibility(View.GONE);
                    pay_button.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    txt_finish.setVisibility(View.GONE);
                    total_money.setVisibility(View.GONE);
                    null_page.setVisibility(View.VISIBLE);
                    null_txt.setText("购物车为空，请去菜场商家选择菜品~");
                    next_step.setText("去逛逛");
                } else {
                    shopCarAdapter.notifyDataSetChanged();
                }

                // Clearing and then refilling makes list match the orders left in list_all.
                if (list != null && list.size() > 0) {
                    list.clear();
                }
                for (int i = 0; i < list_all.size(); i++) {
                    HashMap<String, Object> hm = new HashMap<>();
                    hm.put("name", list_all.get(i).getSname());
                    hm.put("price", list_all.get(i).getTotal());
                    hm.put("order_sn", list_all.get(i).getOrder_sn());
                    hm.put("market_id", list_all.get(i).getMarketid());
                    list.add(hm);
                }

                ShareUtils.putString("total", list.size() + "");
                MyOrederMoudle.setList(list);
                if (list_all != null && list_all.size() > 0) {
                    ShareUtils.putString("market_id", list_all.get(0).getMarketid());
                } else {
                    ShareUtils.putString("market_id", "");
                }
                // Recomputed from the orders left. For example, deleting the "7.30" order from
                // 12.50 + 7.30 leaves "12.50元".
                total = 0.00;
                for (int i = 0; i < list_all.size(); i++) {
                    String pay_total = list_all.get(i).getTotal();
                    total = total + Double.parseDouble(pay_total);
                }
                total_money_num.setText(String.format(Locale.getDefault(), "%1$.2f元", total));

            } else {
                // On failure list and the stored values are left as they were, but list_all has
                // already lost the order.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                Toast.makeText(getActivity(), "网络出现故障，删除失败",
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }

            Toast.makeText(getActivity(), "网络出现故障，删除失败", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Dismisses the loading dialog whether or not it is showing.
     */
    public void cancleDialog() {
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * onResume loads the cart only when this returns a non-null user.
     */
    public Info GetUser() {
        return db.getUserInfo();
    }

    @Override
    public void onFailure(String Tag, String json) {
        Log.d("onFailure", "请求失败" + json);
        cancleDialog();
        // Turns the empty-page button into a reload for as long as the failure page is shown.
        isNoGoods = false;
        if (myHandler != null) {
            // Views are changed only inside the posted runnable, so they run on the main thread
            // whatever thread reports the failure.
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "网络出现异常", Toast.LENGTH_SHORT).show();
                    activity_Order_scrollView.setVisibility(View.GONE);
                    pay_button.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    txt_finish.setVisibility(View.GONE);
                    total_money.setVisibility(View.GONE);
                    null_page.setVisibility(View.VISIBLE);
                    null_txt.setText("网络连接失败，请重新尝试");
                    next_step.setText("重新连接");
                }
            });
        }
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Replies for the list and delete tags are parsed off the UI thread by HttpAsyncTask. Any
        // other tag is ignored.
        if (Tag.equals(StaticValue.GetWaitPayOrder)) {
            ShopCarListCart shopCarListCart = new ShopCarListCart(this);
            new HttpAsyncTask(json, getActivity(), shopCarListCart).execute();
        } else if (Tag.equals(StaticValue.CancelOrder)) {
            DeleteShopCarListCart deleteshopCarListCart = new DeleteShopCarListCart(this);
            new HttpAsyncTask(json, getActivity(), deleteshopCarListCart).execute();
        }
    }

    // 弹出dialog

    private void showDeleteDialog(final int i) {

        // Builds a confirmation dialog that the back key cannot dismiss. Position i is captured
        // for the yes handler.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_layout, null);

        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_title.setText("删除商品");

        TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        dialog_content.setText("确认删除该店铺全部商品？");

        TextView btnYes = (TextView) view.findViewById(R.id.dialog_sure);

        TextView btlNo = (TextView) view.findViewById(R.id.dialog_cancle);

        final MyDialog builder = new MyDialog(getActivity(), 0, 0, view,
                R.style.DialogTheme);

        builder.setCancelable(false);
        builder.show();
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Reads the order number before remove(i), because removing shifts later rows
                // down. The row is gone from list_all before the server replies.
                DeleteListShopCar(list_all.get(i).getOrder_sn());
                list_all.remove(i);
                // 删除订单
                listterner.process(list_all.size() + "");
                // With no orders left the empty page is shown, but its text keeps whatever was
                // last set.
                if (list_all.size() == 0) {
                    // 显示缺省页
                    activity_Order_scrollView.setVisibility(View.GONE);
                    pay_button.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    txt_finish.setVisibility(View.GONE);
                    total_money.setVisibility(View.GONE);
                    null_page.setVisibility(View.VISIBLE);
                } else {
                    shopCarAdapter.notifyDataSetChanged();
                }


                // The dialog closes in both branches once the delete request has been sent.
                builder.cancel();
            }

        });
        btlNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
    }

    // 显示支付Dialog
    private void showPayDialog() {
        // Builds the pay dialog on the same layout as the delete dialog, with its own title,
        // message and button labels.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_layout, null);

        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_title.setText("确认付款");

        TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        dialog_content.setText("还需要再逛逛其他店吗？可以逛逛然后一起选择配送哦~");

        TextView btnYes = (TextView) view.findViewById(R.id.dialog_sure);
        btnYes.setText("确认付款");
        TextView btnNo = (TextView) view.findViewById(R.id.dialog_cancle);
        btnNo.setText("再逛逛");

        final MyDialog builder = new MyDialog(getActivity(), 0, 0, view,
                R.style.DialogTheme);
        builder.setCancelable(false);
        builder.show();
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Written before startActivity, so the value is already in place when
                // OrderPayActivity starts.
                ShareUtils.putString("mycouponid", "noCheck");
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderPayActivity.class);
                startActivity(intent);
                builder.cancel();
            }

        });
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.cancel();
                // Passes CreatFHomePage to the host's process after the dialog closes.
                listterner.process("CreatFHomePage");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when logged in and a user is stored. info is read again here, so uid is the
        // user logged in now.
        info = GetUser();
        if (DateUtil.isLogin() && info != null) {
            uid = info.getId();
            // When the user is not logged in, nothing is cleared or loaded, so rows from an
            // earlier load stay on screen.
            if (list_all != null && list_all.size() > 0) {
                list_all.clear();
            }
            if (list != null && list.size() > 0) {
                list.clear();
            }
            GetListShopCar();
        }
    }

    @Override
    public void getMsg(String str) {
        if (str.equals("hello")) {
            if (list_all != null && list_all.size() > 0) {

            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. getActivity must still return the host
        // here.
        getActivity().unregisterReceiver(mySendReceiver);
    }

}
