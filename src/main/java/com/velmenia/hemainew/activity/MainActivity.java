/*
 * Runs the app's main screen: a bottom bar of four tabs (home, orders, cart, mine) that swap
 * fragments into one container, with a market fragment that can take the home tab's place.
 * onCreate caches the user, adds the home fragment, asks the server for a newer build and
 * registers IM login observers, which onDestroy removes. Each onResume refreshes uid and posts
 * requests for in-delivery and unpaid orders; onResponse hands their JSON to HttpAsyncTask
 * commands, and GetOrderIngResult and GetUnpaidListResult apply parsed results to shared static
 * models, the cart badge and the "total" preference. onKeyDown reads that "total" value to keep
 * the user in a market with unsettled orders.
 */
package com.velmenia.hemainew.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.api.AddressApi;
import com.velmenia.hemainew.api.ApiCallback;
import com.velmenia.hemainew.api.ApiResponse;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.base.MyApplication;
import com.velmenia.hemainew.command.Main_OrderIng;
import com.velmenia.hemainew.command.ShopCarListCart3;
import com.velmenia.hemainew.customview.MyDialog;
import com.velmenia.hemainew.fragment.BaseFragment;
import com.velmenia.hemainew.fragment.GoodsCartFragment;
import com.velmenia.hemainew.fragment.HomePageFragment;
import com.velmenia.hemainew.fragment.MineFragment;
import com.velmenia.hemainew.fragment.OrderFragment;
import com.velmenia.hemainew.fragment.SecondActivityFragment;
import com.velmenia.hemainew.manager.AddressManager;
import com.velmenia.hemainew.manager.AppManager;
import com.velmenia.hemainew.manager.CustomerManager;
import com.velmenia.hemainew.manager.HttpClientManager;
import com.velmenia.hemainew.model.Customer;
import com.velmenia.hemainew.model.DefaultAddressModel;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyIsLogin;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.MyManageTag;
import com.velmenia.hemainew.model.MyRiderPositionModel;
import com.velmenia.hemainew.model.SaveLookMarket;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.model.UnpaidInfo;
import com.velmenia.hemainew.resultbeen.GetOrderIng_Result;
import com.velmenia.hemainew.resultbeen.UnpaidList;
import com.velmenia.hemainew.services.MySendReceiver;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.ActivityCollector;
import com.velmenia.hemainew.utils.AppUtils;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.utils.log.LogUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements HttpCallBack,GoodsCartFragment.FragmentInteraction{
    private static final String TAG = MainActivity.class.getSimpleName();
    private static final String AVCHAT_TAG = "[AVCHAT]" + TAG;
    private FragmentManager fragmentManager;
    private boolean FAdd_CreatTag = false, FOrder_CreatTag = false, FMine_CreatTag = false, FGoodsCart_CreatTags = false;
    private RelativeLayout activity_main_lhomepage;
    private Fragment fragment;
    private RelativeLayout activity_main_LOrder, activity_main_LMe;
    private ImageView activity_main_IHomepage, activity_main_IOrder, activity_main_IMe, activity_main_IgoodsCart;
    private TextView activity_main_THomepage, activity_main_TOrder, activity_main_TMe, activity_main_TgoodsCart, activity_main_TAdd;

    private SecondActivityFragment secondActivityFragment;
    private OrderFragment orderFragment;
    private MineFragment mineFragment;
    private GoodsCartFragment goodsCartFragment;
    private HomePageFragment homePageFragment;
    /**
     * rl_num is the badge container over the cart tab and num is its count text; both are shown,
     * hidden or updated by process and GetUnpaidListResult.
     */
    private RelativeLayout activity_main_LgoodsCart,rl_num;
    private DBDao db;
    private Info info;
    private TextView num;
    /**
     * Id of the logged-in user, or 0 when nobody is logged in; it is sent as the uid parameter of
     * both order requests.
     */
    private int uid;
    /**
     * Unpaid orders from the last GetWaitPayOrder result; its size becomes the cart badge count.
     */
    private List<UnpaidInfo> list_all;
    /**
     * Created in initView and registered with MyRiderPositionModel, so it is the shared list that
     * GetOrderIngResult refills and IntentRiderAcvity checks.
     */
    List list_ride;
    MySendReceiver mySendReceiver;
    /**
     * True only between enterMarket and leaveMarket; while set, the home tab and the
     * "CreatFHomePage" message show the market fragment instead of the home page.
     */
    private boolean isSencondActivirtFragment = false;
    private int page = 1;

    /**
     * Layout inflated for this activity; initView looks up the tab views in it by id.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    /**
     * 存放所有权限
     */
    private static final String[] Map_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    // 在线状态变化监听
    private Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        // Runs for each IM login status change; a status that will not log in again on its own
        // ends the session through logout.
        @Override
        public void onEvent(StatusCode statusCode) {
            LogUtils.d(AVCHAT_TAG, "IM 账号用户状态变化, " + statusCode);
            if (statusCode.wontAutoLogin()) {
                MainActivity.this.logout();
            }
        }
    };

    /**
     * Logs details of only the first client in the list; a null or empty list is ignored.
     */
    private Observer<List<OnlineClient>> otherOnlineClientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            if (onlineClients == null || onlineClients.size() == 0) {
                return;
            }
            OnlineClient client = onlineClients.get(0);
            LogUtils.d(AVCHAT_TAG, "其他已登录的客户端, client: " + client.getOs() + ", "
                    + client.getLoginTime() + ", " + client.getClientIp() + ", "
                    + client.getClientType());
        }
    };

    /**
     * Order matters: the IM session and stored account are cleared and the login tag is saved as
     * 1, the viewed market is saved before ActivityCollector.finishAll closes every activity, and
     * only then is a skippable login screen started.
     */
    private void logout() {
        NIMClient.getService(AuthService.class).logout();
        AuthPreferences.delCount();
        SaveLoginTag(1);
        SaveLookMarket();
        ActivityCollector.finishAll();
        Intent in = new Intent(this, LoginActivity.class);
        in.putExtra("isSkippable", true);
        startActivity(in);
    }

    /**
     * Sets up state and views the other methods depend on; fragmentManager must be set here before
     * CreatFHomePage runs. When logged out, or when no user row is stored, uid stays 0.
     */
    @Override
    protected void initView() {
        db = DBDao.getInstance();
        list_ride = new ArrayList<>();
        list_all = new ArrayList<>();
        // Hands this list to the shared model so rider numbers from later results land in the same
        // list object.
        MyRiderPositionModel.setRider_sn(list_ride);
        if (DateUtil.isLogin()) {
            info = GetUser();
            uid = info != null ? info.getId() : 0;
        } else {
            uid = 0;
        }
        fragmentManager = getSupportFragmentManager();

        activity_main_lhomepage = (RelativeLayout) findViewById(R.id.activity_main_lhomepage);
        activity_main_IHomepage = (ImageView) findViewById(R.id.activity_main_IHomepage);
        activity_main_THomepage = (TextView) findViewById(R.id.activity_main_THomepage);
        // All four tab containers report clicks to this activity's onClick, which tells them apart
        // by view id.
        activity_main_lhomepage.setOnClickListener(this);

        activity_main_LOrder = (RelativeLayout) findViewById(R.id.activity_main_LOrder);
        activity_main_IOrder = (ImageView) findViewById(R.id.activity_main_IOrder);
        activity_main_TOrder = (TextView) findViewById(R.id.activity_main_TOrder);
        activity_main_LOrder.setOnClickListener(this);

        activity_main_LMe = (RelativeLayout) findViewById(R.id.activity_main_LMe);
        activity_main_IMe = (ImageView) findViewById(R.id.activity_main_IMe);
        activity_main_TMe = (TextView) findViewById(R.id.activity_main_TMe);
        activity_main_LMe.setOnClickListener(this);

        activity_main_LgoodsCart = (RelativeLayout) findViewById(R.id.activity_main_lgoodscart);
        activity_main_IgoodsCart = (ImageView) findViewById(R.id.activity_main_Igoodscart);
        activity_main_TgoodsCart = (TextView) findViewById(R.id.activity_main_Tgoodscart);
        activity_main_LgoodsCart.setOnClickListener(this);
        rl_num= (RelativeLayout) findViewById(R.id.view_LiveCheckType_RShopCarNumber);
        num = (TextView) findViewById(R.id.view_LiveCheckType_TShopCarNumber);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Startup order: cache the customer, make the status bar translucent, add the home fragment,
     * start location, log the signing fingerprint, start the version check, then register both IM
     * observers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //此处获取完信息后保存到Customer
        DBDao db = DBDao.getInstance();
        // The customer is built from the stored user info only when none is cached yet, so an
        // existing cached customer is never replaced here.
        Customer customer = CustomerManager.getInstance().loadCustomer();
        if(customer == null && db != null) {
            Info info = db.getUserInfo();
            if(info != null)  CustomerManager.getInstance().saveCustomer(new Customer(info));
        }

        // The translucent status bar flag is applied only on API 19 (KitKat) and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        CreatFHomePage();
        StartLication();
        String s = sHA1(this);
        Log.e("签名：", s);
        checkVersion();
        // The true argument registers; onDestroy makes the same calls with false so the observers
        // do not outlive the activity.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver,true);
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(this.otherOnlineClientsObserver, true);
    }


    /**
     * Runs on every return to this screen, so permissions, location, the order counts and the
     * default address are brought up to date each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        requestPermission(Map_PERMISSIONS, 124);

        // Location is started again only while no latitude is known yet.
        if (MyLocation.getLatitude() == null) StartLication();

        // The user may have logged in or out on another screen since initView read uid.
        Info user = DateUtil.isLogin() ? GetUser() : null;
        uid = user != null ? user.getId() : 0;
        // Both requests use the uid just refreshed above; GetOrderIng sends nothing when logged
        // out, while GetListShopCar still posts with uid 0.
        GetOrderIng();
        GetListShopCar();
        // The default address is fetched only for a logged-in user with no cached default address
        // and a stored user row.
        if(DateUtil.isLogin()) {
            DefaultAddressModel model = AddressManager.getInstance().loadDefaultAddress();
            if(model == null && db != null) {
                Info info = db.getUserInfo();
                if(info != null)  defaultAddress(info.getId());
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver,false);
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(this.otherOnlineClientsObserver, false);
    }

    /**
     * Handles three extras on a reused activity. showMarket=true shows the market fragment;
     * homeFragment "1" highlights the home tab and shows the home page; secondActivity "2"
     * highlights the home tab and shows the market. None of these set isSencondActivirtFragment,
     * so a later home tab tap still depends on that flag.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean  showMarket= intent.getBooleanExtra("showMarket", false);
        if(showMarket){
            addSecond2Fragment();
        }
        String mes = intent.getStringExtra("homeFragment");
        if (!TextUtils.isEmpty(mes) && mes.equals("1")) {
            activity_main_IHomepage.setImageResource(R.drawable.home_pre_png);
            activity_main_IOrder.setImageResource(R.drawable.order_png);
            activity_main_IMe.setImageResource(R.drawable.me_png);
            activity_main_IgoodsCart.setImageResource(R.drawable.shopping_png);
            activity_main_THomepage.setTextColor(getResources().getColor(R.color.color_background));
            activity_main_TOrder.setTextColor(getResources().getColor(R.color.color_Black));
            activity_main_TMe.setTextColor(getResources().getColor(R.color.color_Black));
            activity_main_TgoodsCart.setTextColor(getResources().getColor(R.color.color_Black));
            switchFragmentContent(homePageFragment);
            fragment = homePageFragment;
        }
        String secondActivity = intent.getStringExtra("secondActivity");
        if(!TextUtils.isEmpty(secondActivity) && secondActivity.equals("2")){
            activity_main_IHomepage.setImageResource(R.drawable.home_pre_png);
            activity_main_IOrder.setImageResource(R.drawable.order_png);
            activity_main_IMe.setImageResource(R.drawable.me_png);
            activity_main_IgoodsCart.setImageResource(R.drawable.shopping_png);
            activity_main_THomepage.setTextColor(getResources().getColor(R.color.color_background));
            activity_main_TOrder.setTextColor(getResources().getColor(R.color.color_Black));
            activity_main_TMe.setTextColor(getResources().getColor(R.color.color_Black));
            activity_main_TgoodsCart.setTextColor(getResources().getColor(R.color.color_Black));
            addSecond2Fragment();
        }
    }

    /**
     * Switches tabs: each branch highlights its icon and label, blacks out the others, and swaps
     * in that tab's fragment. The mine and cart tabs open LoginActivity when logged out; the order
     * tab does not check login. Tab fragments are created on first use and reused afterwards.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_main_LMe:
                if (!DateUtil.isLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    activity_main_IHomepage.setImageResource(R.drawable.home_png);
                    activity_main_IOrder.setImageResource(R.drawable.order_png);
                    activity_main_IMe.setImageResource(R.drawable.me_pre_png);
                    activity_main_IgoodsCart.setImageResource(R.drawable.shopping_png);
                    activity_main_THomepage.setTextColor(getResources().getColor(R.color.color_Black));
                    activity_main_TOrder.setTextColor(getResources().getColor(R.color.color_Black));
                    activity_main_TMe.setTextColor(getResources().getColor(R.color.color_background));
                    activity_main_TgoodsCart.setTextColor(getResources().getColor(R.color.color_Black));
                    if (mineFragment == null) mineFragment = new MineFragment();
                    switchFragmentContent(mineFragment);
                    fragment = mineFragment;
                }
                break;
                case R.id.activity_main_LOrder:
                        activity_main_IHomepage.setImageResource(R.drawable.home_png);
                        activity_main_IOrder.setImageResource(R.drawable.order_pre_png);
                        activity_main_IMe.setImageResource(R.drawable.me_png);
                        activity_main_IgoodsCart.setImageResource(R.drawable.shopping_png);
                        activity_main_THomepage.setTextColor(getResources().getColor(R.color.color_Black));
                        activity_main_TOrder.setTextColor(getResources().getColor(R.color.color_background));
                        activity_main_TMe.setTextColor(getResources().getColor(R.color.color_Black));
                        activity_main_TgoodsCart.setTextColor(getResources().getColor(R.color.color_Black));
                        if (orderFragment == null) orderFragment = new OrderFragment();
                        switchFragmentContent(orderFragment);
                        fragment = orderFragment;
                    break;
                case R.id.activity_main_lgoodscart:
                    if (!DateUtil.isLogin()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        activity_main_IHomepage.setImageResource(R.drawable.home_png);
                        activity_main_IOrder.setImageResource(R.drawable.order_png);
                        activity_main_IMe.setImageResource(R.drawable.me_png);
                        activity_main_IgoodsCart.setImageResource(R.drawable.shopping_pre_png);
                        activity_main_THomepage.setTextColor(getResources().getColor(R.color.color_Black));
                        activity_main_TOrder.setTextColor(getResources().getColor(R.color.color_Black));
                        activity_main_TMe.setTextColor(getResources().getColor(R.color.color_Black));
                        activity_main_TgoodsCart.setTextColor(getResources().getColor(R.color.color_background));
                        if (goodsCartFragment == null) goodsCartFragment = new GoodsCartFragment();
                        switchFragmentContent(goodsCartFragment);
                        fragment = goodsCartFragment;
                    }
                    break;
            case R.id.activity_main_lhomepage:
                activity_main_IHomepage.setImageResource(R.drawable.home_pre_png);
                activity_main_IOrder.setImageResource(R.drawable.order_png);
                activity_main_IMe.setImageResource(R.drawable.me_png);
                activity_main_IgoodsCart.setImageResource(R.drawable.shopping_png);
                activity_main_THomepage.setTextColor(getResources().getColor(R.color.color_background));
                activity_main_TOrder.setTextColor(getResources().getColor(R.color.color_Black));
                activity_main_TMe.setTextColor(getResources().getColor(R.color.color_Black));
                activity_main_TgoodsCart.setTextColor(getResources().getColor(R.color.color_Black));
                // The home tab shows the market fragment while the user is inside a market, so
                // leaving the tab does not drop them out of it.
                if (isSencondActivirtFragment) {
                    switchFragmentContent(secondActivityFragment);
                    fragment = secondActivityFragment;
                } else {
                    switchFragmentContent(homePageFragment);
                    fragment = homePageFragment;
                }
                break;
        }
    }

    /**
     * Replaces whatever fragment occupies the container, including the home fragment added by
     * CreatFHomePage. commitAllowingStateLoss lets the switch go through even after the activity
     * state has been saved, and any exception from the commit is only printed.
     */
    protected void switchFragmentContent(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.activity_main_LFragment, fragment);
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the first home fragment with a plain commit and records it as the current fragment; it
     * relies on fragmentManager already set by initView.
     */
    public void CreatFHomePage() {
        homePageFragment = new HomePageFragment();
        fragmentManager.beginTransaction().add(R.id.activity_main_LFragment, homePageFragment).commit();
        fragment = homePageFragment;
    }


    /**
     * Receives messages from the cart fragment. A null value is ignored; "0" hides the badge;
     * "CreatFHomePage" highlights the home tab and shows the market or home page by the same rule
     * as a home tab tap; any other value is shown as the badge count, e.g. "5" makes the badge
     * visible with 5.
     */
    @Override
    public void process(String value) {
        if(null !=value){
        if (value.equals("0")) {
            rl_num.setVisibility(View.GONE);
        }  else if (value.equals("CreatFHomePage")) {
            activity_main_IHomepage.setImageResource(R.drawable.home_pre_png);
            activity_main_IOrder.setImageResource(R.drawable.order_png);
            activity_main_IMe.setImageResource(R.drawable.me_png);
            activity_main_IgoodsCart.setImageResource(R.drawable.shopping_png);
            activity_main_THomepage.setTextColor(getResources().getColor(R.color.color_background));
            activity_main_TOrder.setTextColor(getResources().getColor(R.color.color_Black));
            activity_main_TMe.setTextColor(getResources().getColor(R.color.color_Black));
            activity_main_TgoodsCart.setTextColor(getResources().getColor(R.color.color_Black));
            if (isSencondActivirtFragment) {
                switchFragmentContent(secondActivityFragment);
                fragment = secondActivityFragment;
            }else {
                switchFragmentContent(homePageFragment);
                fragment = homePageFragment;
            }
        } else {
            rl_num.setVisibility(View.VISIBLE);
            num.setText(value);
        }
        }
    }


    /**
     * Only restyles the tab bar as if home were selected; the shown fragment is left unchanged.
     */
    public void changeState() {
        activity_main_IHomepage.setImageResource(R.drawable.home_pre_png);
        activity_main_IOrder.setImageResource(R.drawable.order_png);
        activity_main_IMe.setImageResource(R.drawable.me_png);
        activity_main_IgoodsCart.setImageResource(R.drawable.shopping_png);
        activity_main_THomepage.setTextColor(getResources().getColor(R.color.color_background));
        activity_main_TOrder.setTextColor(getResources().getColor(R.color.color_Black));
        activity_main_TMe.setTextColor(getResources().getColor(R.color.color_Black));
        activity_main_TgoodsCart.setTextColor(getResources().getColor(R.color.color_Black));
    }

    /**
     * Creates the market fragment once and reuses it; it does not set isSencondActivirtFragment,
     * which only enterMarket does.
     */
    public void addSecond2Fragment() {
        if (secondActivityFragment == null) secondActivityFragment = new SecondActivityFragment();
        switchFragmentContent(secondActivityFragment);
        fragment = secondActivityFragment;
    }


    /**
     * The flag is set before switching, so later home tab taps keep returning to the market.
     */
    public void enterMarket() {
        isSencondActivirtFragment = true;
        addSecond2Fragment();
    }

    /**
     * Clears the market flag and shows the home page; the market fragment instance is kept for
     * reuse.
     */
    public void leaveMarket() {
        isSencondActivirtFragment = false;
        fragment = homePageFragment;
        switchFragmentContent(homePageFragment);
    }

    public void IntentMineNextAcvity(String MineNextTag, String phone) {
        Intent intent = new Intent(this, MineNextActivity.class);
        intent.putExtra("MineNextTag", MineNextTag);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    public void IntentCheckAddressAcvity() {
        if (DateUtil.isLogin()) {
            Intent intent_CheckAddress = new Intent(this, CheckAddressActivity.class);
            startActivity(intent_CheckAddress);
        } else {
            launchLoginActivity();
        }
    }

    public void IntentGameAcvity() {
        Intent intent_Game = new Intent(this, GameActivity.class);
        startActivity(intent_Game);
    }

    /**
     * Opens the rider map only when GetOrderIngResult has stored at least one rider number;
     * otherwise a toast says there is no order being delivered.
     */
    public void IntentRiderAcvity() {
        if (MyRiderPositionModel.getRider_sn().size() != 0) {
            Intent intent_Rider = new Intent(this, RiderPositionActivity.class);
            startActivity(intent_Rider);
        } else {
            Toast.makeText(this, "您没有待配送的订单", Toast.LENGTH_SHORT).show();
        }
    }

    public void IntentHomeSearchAcvity() {
        Intent intent_HomeSearch = new Intent(this, HomeSearchActivity.class);
        startActivity(intent_HomeSearch);
    }

    /**
     * Sets the static MyIsLogin intent flag before opening the login screen so the flag is already
     * set when that screen starts.
     */
    public void launchLoginActivity() {
        Intent intent_Login = new Intent(this, LoginActivity.class);
        MyIsLogin.setIsIntent(true);
        startActivity(intent_Login);
    }

    public void IntentManage() {
        Intent intent_Manage = new Intent(this, ManagerActivity.class);
        startActivity(intent_Manage);
    }

    /**
     * Always opens the address list with an empty market id, tag "0" and isIntent 1, so only
     * AddressManageTag varies between callers.
     */
    public void IntentAddressManage(String Tag) {
        Intent intent_AddressList = new Intent(this, AddressManageActivity.class);
        intent_AddressList.putExtra("AddressManageTag", Tag);
        intent_AddressList.putExtra("marketid", "");
        intent_AddressList.putExtra("tag", "0");
        intent_AddressList.putExtra("isIntent", 1);
        startActivity(intent_AddressList);
    }

    public void SaveUser(Info user) {
        db.saveUserInfo(user);
    }

    public Info GetUser() {
        return db.getUserInfo();
    }

    /**
     * Returns the SHA-1 digest of the first signing certificate as colon-separated uppercase hex
     * pairs, or null if the package or algorithm is not found. A byte of -1 becomes 0xFF & -1 =
     * 255, hex "ff", then "FF"; a byte of 10 gives "a", upper-cased to "A" and padded to "0A".
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Single hex digits get a leading zero so every byte takes exactly two characters.
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the colon appended after the last byte.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Tag "yes" reloads the home page data; any other tag shows the home page's empty map view.
     * Both are skipped when no home fragment exists.
     */
    @Override
    public void onTrue(String Tag) {
        if (Tag.equals("yes")) {
            if (homePageFragment != null) homePageFragment.GetHomeData();
        } else {
            if (homePageFragment != null) homePageFragment.createNullMapView();
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long Back_Tag = 0;
    /**
     * Created during field initialization, so it posts to the looper of the thread that builds the
     * activity; onFailure uses it to reach the UI thread from network callbacks.
     */
    Handler handler = new Handler();


    /**
     * Handles only the back key and always consumes it. Inside the market, a positive "total"
     * shows a one-button reminder to settle first; otherwise the key goes to the market fragment.
     * Elsewhere, two presses within 2000 ms exit: a press at 10000 ms with Back_Tag 0 toasts and
     * stores 10000; a press at 11500 ms differs by 1500 and exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        if (fragment instanceof SecondActivityFragment) {
            //先判断购物车有没有东西
            //如果有，先提醒要去结算
            if(!TextUtils.isEmpty(ShareUtils.getString("total")) && Integer.parseInt(ShareUtils.getString("total")) > 0){
                showVoiceDialog("提示","您在当前菜场的订单还没有结算，请先结算后再去逛其他菜场！",
                            "我知道了", "",1);
            }else{
                ((SecondActivityFragment) fragment).onKeyDown(keyCode, event);
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            long second_Time = System.currentTimeMillis();
            if (second_Time - Back_Tag > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                Back_Tag = second_Time;
            } else {
                // The viewed market is saved before all activities are finished so it is stored
                // before the app closes.
                SaveLookMarket();
                ActivityCollector.finishAll();
            }
        }
        return true;
    }


    /**
     * @param title      标题
     * @param comment    内容
     * @param btnYes_txt 左侧按钮
     * @param btnNo_txt  右侧按钮
     * @param i          1.一个按钮  2.两个按钮
     */
    private void showVoiceDialog(String title, String comment, String btnYes_txt, String btnNo_txt, final int i) {
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        tvTitle.setText(title);
        TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
        dialog_content.setText(comment);
        final TextView btnYes = (TextView) view.findViewById(R.id.dialog_sure);
        btnYes.setText(btnYes_txt);
        final TextView btnNo = (TextView) view.findViewById(R.id.dialog_cancle);
        btnNo.setText(btnNo_txt);
        final MyDialog builder = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
        builder.setCancelable(false);
        builder.show();
        if (i == 1) {
            btnNo.setVisibility(View.GONE);
            btnYes.setVisibility(View.VISIBLE);
        } else {
            btnNo.setVisibility(View.VISIBLE);
            btnYes.setVisibility(View.VISIBLE);
        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                builder.cancel();
                if (i == 2) onBackPressed();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
    }

    /**
     * Copies the currently viewed market from the static MyLookC fields into a SaveLookMarket
     * record and stores it; nothing is saved while MyLookC has no id.
     */
    public void SaveLookMarket() {
        if (!TextUtils.isEmpty(MyLookC.getId())) {
            SaveLookMarket saveLookMarket = new SaveLookMarket();
            saveLookMarket.setId(MyLookC.getId());
            saveLookMarket.setEname(MyLookC.getEname());
            saveLookMarket.setProvince(MyLookC.getProvince());
            saveLookMarket.setCity(MyLookC.getCity());
            saveLookMarket.setArea(MyLookC.getArea());
            saveLookMarket.setAddress(MyLookC.getAddress());
            saveLookMarket.setCtime(MyLookC.getCtime());
            saveLookMarket.setLongitude(MyLookC.getLongitude());
            saveLookMarket.setLatitude(MyLookC.getLatitude());
            saveLookMarket.setStarttime(MyLookC.getStarttime());
            saveLookMarket.setEndtime(MyLookC.getEndtime());
            saveLookMarket.setX(MyLookC.getX());
            saveLookMarket.setY(MyLookC.getY());
            db.saveLookMarket(saveLookMarket);
        }
    }

    /**
     * Reads back the market record stored by SaveLookMarket.
     */
    public SaveLookMarket GetLookMarket() {
        return db.getLookMarket();
    }

    /**
     * Stores the login tag value; logout passes 1.
     */
    public void SaveLoginTag(int login) {
        db.saveOrUpdateLoginTag(login);
    }

    /**
     * content and update_url are filled by the version check on a network thread and later read by
     * the update dialog and its download button.
     */
    String content = null;
    private File apkFile;
    private String update_url = null;

    /**
     * Posts the in-delivery order query for uid with rider_status 1 only when logged in; the reply
     * reaches onResponse under the GetOrderIng tag.
     */
    public void GetOrderIng() {
        if (DateUtil.isLogin()) {
            Map map = new HashMap();
            map.put(StaticValue.service, StaticValue.GetOrderIng);
            map.put(StaticValue.uid, uid);
            map.put(StaticValue.rider_status, 1);
            OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetOrderIng);
        }
    }

    /**
     * Replaces the shared rider numbers with one per returned order. When the info list is null or
     * empty the list is not cleared, so the previous numbers stay.
     */
    public void GetOrderIngResult(GetOrderIng_Result result) {
        if (result.getData().getInfo() != null && result.getData().getInfo().size() != 0) {
            MyRiderPositionModel.getRider_sn().clear();
            for (int i = 0; i < result.getData().getInfo().size(); i++) {
                MyRiderPositionModel.getRider_sn().add(result.getData().getInfo().get(i).getRider_sn());
            }
        }
    }

    /**
     * 获取购物车列表数据
     */
    public void GetListShopCar() {
        // Clears the unpaid list before posting GetWaitPayOrder; the request is sent even when uid
        // is 0.
        if (list_all != null && list_all.size() > 0) {
            list_all.clear();
        }
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.GetWaitPayOrder);
        map.put(StaticValue.uid, String.valueOf(uid));
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetWaitPayOrder);
    }

    /**
     * Rebuilds the unpaid list and uses its size as the badge text. A size of 0 hides the badge
     * and stores "total" as "0". For 3 orders the badge shows 3, "total" becomes "3" (which
     * onKeyDown checks), the market fragment is refreshed through onResume and the first order's
     * market id is stored.
     */
    public void GetUnpaidListResult(UnpaidList unpaidList) {
        if (list_all != null && list_all.size() > 0) {
            list_all.clear();
        }
        list_all.addAll(unpaidList.getData().getInfo());
        String textNum = "" + list_all.size();
        MyManageTag.setTextNum(textNum);
        if (textNum.equals("0")) {
            rl_num.setVisibility(View.GONE);
            ShareUtils.putString("total","0");
        } else {
            rl_num.setVisibility(View.VISIBLE);
            num.setText(textNum);
            ShareUtils.putString("total",textNum);
            if(secondActivityFragment != null)  secondActivityFragment.onResume();
            if(list_all.size() > 0)  ShareUtils.putString("market_id",list_all.get(0).getMarketid());
        }
    }

    /**
     * Runs the UI work through handler so the dialog dismissal and network error toast happen on
     * the handler's thread; the same toast is shown for any failed request.
     */
    @Override
    public void onFailure(String Tag, String json) {
        handler.post(new Runnable() {
            public void run() {
                if (pd != null) pd.dismiss();
                Toast.makeText(getApplicationContext(), "网络出现异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    ProgressDialog pd;

    /**
     * Dispatches by request tag: the JSON is logged and handed to HttpAsyncTask with a command
     * object built on this activity. Responses with any other tag are ignored.
     */
    @Override
    public void onResponse(String Tag, String json) {
        if (Tag.equals(StaticValue.GetOrderIng)) {
            Log.e("配送中接口", json);
            Main_OrderIng main_OrderIng = new Main_OrderIng(this);
            new HttpAsyncTask(json, this, main_OrderIng).execute();
        }  else if (Tag.equals(StaticValue.GetWaitPayOrder)) {
            Log.e("待支付订单列表接口", json);
            ShopCarListCart3 shopCarListCart = new ShopCarListCart3(this);
            new HttpAsyncTask(json, this, shopCarListCart).execute();
        }
    }



    /**
     * 查询默认收货地址
     */
    private void defaultAddress(int uid) {
        AddressApi.defaultAddress(uid, new ApiCallback<DefaultAddressModel>() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(ApiResponse<DefaultAddressModel> apiResponse) {
                if(apiResponse.getRet() == 200 && apiResponse.getData().getCode() == 0) {
                    AddressManager.getInstance().saveDefaultAddress(apiResponse.getData().getInfo());
                }
            }
        });
    }

    /**
     *  获取服务器上最新apk的版本号
     */
    private void checkVersion() {
        HttpUrl.Builder httpBuilder = HttpUrl.parse(StaticValue.API_PATH).newBuilder();
        httpBuilder.addQueryParameter("service",StaticValue.CheckAppVersion);
        Request request = new Request.Builder().url(httpBuilder.build()).build();
        HttpClientManager.getInstance().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this, "网络有问题，版本号获取失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String s = response.body().string();
                try {
                    JSONObject jo = new JSONObject(s);
                    JSONObject data = jo.optJSONObject("data");
                    // A code of 0 means success; any other code only shows a toast about the
                    // failed version lookup.
                    final Integer code = data.optInt("code");
                    if (code==0){
                        JSONObject info = data.optJSONObject("info");
                        String versionCode = info.optString("android");
                        //获取其他内容
                        content = info.optString("content");
                        update_url = info.optString("url");
                        //判断服务器版本是否比本地新
                        if ( Integer.parseInt(versionCode)>getVersionCode(MainActivity.this)){
                            MyApplication.hasNewVersion = true;
                            //弹出请更新的弹框
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showUpdateDialog(content);
                                }
                            });
                        }
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MainActivity.this, "版本号获取失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns the installed app's versionCode, or 0 if the package lookup fails.
     */
    public int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 弹出是否更新的对话框
     */

    private void showUpdateDialog(String content) {
        View inflate = getLayoutInflater().inflate(R.layout.update_diaolg, null);
        ImageView close = (ImageView) inflate.findViewById(R.id.close);
        TextView update_content = (TextView) inflate.findViewById(R.id.update_content);
        RelativeLayout update = (RelativeLayout) inflate.findViewById(R.id.rl_update);
        MyDialog builder = new MyDialog(this, 0, 0, inflate, R.style.DialogTheme);
        update_content.setText(content);
        builder.setCancelable(false);
        builder.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
                long downloadApkId = AppUtils.downloadApk(MainActivity.this,update_url);
                AppManager.getInstance().setDownloadApkId(downloadApkId);
            }
        });
    }



}
