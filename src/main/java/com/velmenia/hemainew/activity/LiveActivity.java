/*
 * Runs the customer side of a merchant's live shop. It plays the merchant's camera feed through
 * the SovUtil/JniUtil video SDK and shows goods, categories and a cart loaded over HTTP, so a
 * logged-in customer can add, edit or delete cart rows and place an order. Each HTTP reply comes
 * back through onResponse, which hands the JSON to HttpAsyncTask with a per-request command
 * object; the public *Result methods then rebuild the lists and views. Alongside this it sends NIM
 * custom P2P messages to the merchant account passed as the "accid" extra: entering and leaving
 * the shop, asking for voice, and joining or leaving an audio room. While voice is on, heartbeats
 * go both ways, timed on imCountdownHandler. onStart checks login and default address, and
 * getShopInfo then decides whether the shop is open and whether voice starts on its own.
 */
package com.velmenia.hemainew.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_Live_AddOrder_Adapter;
import com.velmenia.hemainew.adapter.DrawerAdapter;
import com.velmenia.hemainew.adapter.ViewPagerAdapter;
import com.velmenia.hemainew.adapter.View_LiveCheckType_Adapter;
import com.velmenia.hemainew.adapter.View_LiveShopCar_Adapter;
import com.velmenia.hemainew.api.ApiCallback;
import com.velmenia.hemainew.api.ApiResponse;
import com.velmenia.hemainew.api.IndexApi;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.command.Live_AddCart;
import com.velmenia.hemainew.command.Live_AddOrder;
import com.velmenia.hemainew.command.Live_DefaultAddress;
import com.velmenia.hemainew.command.Live_DelCart;
import com.velmenia.hemainew.command.Live_EditCart;
import com.velmenia.hemainew.command.Live_GetListCart;
import com.velmenia.hemainew.command.Live_ShopIndex;
import com.velmenia.hemainew.customview.HeadDialog;
import com.velmenia.hemainew.customview.MyViewPage;
import com.velmenia.hemainew.manager.AddressManager;
import com.velmenia.hemainew.manager.CustomerManager;
import com.velmenia.hemainew.manager.NetworkManager;
import com.velmenia.hemainew.message.AVChatResponseCode;
import com.velmenia.hemainew.message.CloseShopAttachment;
import com.velmenia.hemainew.message.EnterShopAttachment;
import com.velmenia.hemainew.message.ExitShopAttachment;
import com.velmenia.hemainew.message.HeartbeatCustomerAttachment;
import com.velmenia.hemainew.message.HeartbeatMerchantAttachment;
import com.velmenia.hemainew.message.IMMerchantAttachment;
import com.velmenia.hemainew.message.JoinAVChatAttachment;
import com.velmenia.hemainew.message.LeaveAVChatAttachment;
import com.velmenia.hemainew.message.RequestAVChatAttachment;
import com.velmenia.hemainew.message.RespondAVChatAttachment;
import com.velmenia.hemainew.message.model.IMCustomer;
import com.velmenia.hemainew.model.Cart;
import com.velmenia.hemainew.model.Category;
import com.velmenia.hemainew.model.DefaultAddressModel;
import com.velmenia.hemainew.model.Goodslist;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyIsLogin;
import com.velmenia.hemainew.model.MyLiveRoomModel;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.ShopInfoModel;
import com.velmenia.hemainew.model.Shopinfo;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.permission.MPermission;
import com.velmenia.hemainew.permission.annotation.OnMPermissionDenied;
import com.velmenia.hemainew.permission.annotation.OnMPermissionGranted;
import com.velmenia.hemainew.permission.annotation.OnMPermissionNeverAskAgain;
import com.velmenia.hemainew.permission.util.MPermissionUtil;
import com.velmenia.hemainew.resultbeen.AddOrder_Result;
import com.velmenia.hemainew.resultbeen.GetListCart_Result;
import com.velmenia.hemainew.resultbeen.ShopIndex_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.GsonUtils;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ScreenUtils;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.utils.log.LogUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.jovision.CommonUtil;
import com.jovision.JniUtil;
import com.jovision.SovUtil;
import com.jovision.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家直播间
 */
public class LiveActivity extends BaseActivity implements View.OnClickListener, HttpCallBack, AVChatStateObserver,
        CompoundButton.OnCheckedChangeListener, NetworkManager.OnNetworkStatusChangeListener {

    private static final String TAG = LiveActivity.class.getSimpleName();
    /**
     * Separate prefixes so that voice-room logs and messaging logs can be filtered apart from the
     * activity's other output.
     */
    private static final String AVCHAT_TAG = "[AVChat]" + TAG;
    private static final String IM_TAG = "[IM]" + TAG;

    /**
     * One preferences file holds two flags: whether the voice tip dialog is suppressed (read with
     * default false) and whether voice was last left on (read with default true).
     */
    private static final String PREFERENCE_NAME_AVCHAT = "AVChat";
    private static final String PREFERENCE_KEY_AVCHAT_TIP_DIALOG_HIDE = "tip-dialog-hide";
    private static final String PREFERENCE_KEY_AVCHAT_OPTION_ON = "option-on";

    /**
     * All four must be granted before a voice request is sent; if any is missing, requestAVChat
     * goes through the MPermission request, and the grant callback sends the request.
     */
    protected static final String[] LIVE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
            "android.permission.READ_PHONE_STATE"};

    public static float alpha = 1.0f;

    /**
     * Messages whose timestamp is more than 50 s from the local clock, in either direction because
     * of Math.abs, are logged as invalid and skipped. Example: sent 12:00:00, received with local
     * clock 12:00:55, a 55 s gap, so the message is dropped.
     */
    private static final long MESSAGE_INVALID_TIME = 50 * 1000;
    /**
     * Period at which sendHeartbeatCustomerRunnable sends itself again while in a voice room.
     */
    private static final long HEARTBEAT_SEND_INTERVAL = 30 * 1000;
    /**
     * If no merchant heartbeat arrives within 60 s, heartbeatMerchantCountdownTimeoutRunnable ends
     * voice. Each received heartbeat restarts this window.
     */
    private static final long HEARTBEAT_RECEIVE_TIMEOUT = 60 * 1000;
    /**
     * Used twice: as the wait for a merchant reply before the timeout dialog, and as the maximum
     * age of a respond message that is still acted on.
     */
    private static final long REQUEST_AVCHAT_TIMEOUT = 30 * 1000;

    private DrawerAdapter menuDrawerAdapter;
    private DrawerLayout mDrawerLayout;
    private List<Category> categoryList;
    private LinearLayout menuDrawer;
    private ImageView edit_open, delete_open;
    private RelativeLayout rl_null, rl_not_null, view_LiveCheckType_RShopCarNumber, view_null, view_LiveCheckType_RShopCar;
    private TextView categoryName, view_LiveBuyNumber_TName, count_num, view_LiveCheckType_TShopCarNumber;
    private LinearLayout view_LiveCheckType_RNoLogin;
    private HeadDialog dialog;
    /**
     * True while the video fills the screen in landscape; the close icon in onClick and
     * onBackPressed are the two places that switch it back.
     */
    boolean closeTag = false;

    /**
     * Stays 0 when the user is not logged in and is still sent as the uid field in every request.
     */
    private int uid;
    private TextView view_LiveCheckType_TManey, tv_price;
    private EditText text_comment;
    private ListView listView, view_LiveCheckType_LShop;
    private View_LiveCheckType_Adapter view_LiveCheckType_Adapter;
    private View_LiveShopCar_Adapter view_LiveShopCar_Adapter;
    /**
     * pid and accid come from the launching intent. cid is null until a drawer category is picked.
     * textBeforeChange is the last amount text, used to undo a third decimal. amount is the
     * confirmed amount sent by EditCart.
     */
    private String pid, cid, textBeforeChange, amount;
    String gName;
    /**
     * Quantity worked out from entered money divided by the unit price; the TextWatcher and the
     * confirm button set it, and GetAddCart and EditCart send it as the amount field.
     */
    private BigDecimal weight;
    /**
     * Static, so the camera credentials and device key last past this activity instance;
     * initSettings and onResume fill them from MyLiveRoomModel.
     */
    private static String devUser, devPwd, key;
    private String group = "";
    private String accid;
    private int gid;
    /**
     * Derived from key by CommonUtil in initSettings and passed to SovUtil.connect; they keep
     * their defaults ("" and 0) when key is empty.
     */
    private int ystNo = 0;
    /**
     * Set by SDK callback 169 and cleared by 211 with arg2 6. The surface callback, onResume and
     * onPause check it to choose between resuming or pausing the surface and connecting anew.
     */
    private boolean isConnected = false;//是否已经连接成功过
    /**
     * Not changed in this file, so every SovUtil/JniUtil call here that takes a window argument
     * receives 0.
     */
    private int window = 0;
    private Shopinfo shopinfo;
    private DBDao db;
    /**
     * price is the unit price of the goods being entered or edited. money is the entered amount
     * that GetAddCart sends as the price field.
     */
    private String price, money;// money中转金额
    private EditText pay;
    /**
     * Sum of all cart row prices, recomputed by Refresh_CarLayout, shown in both cart summaries
     * and sent with the order.
     */
    double total;
    private TextView tv_product;
    private MyViewPage actvity_Live_VViewPage;
    private List<View> ViewPagerList;
    private RelativeLayout activity_live_tittle, activity_live_Lsurface;
    private TextView activity_live_TTittle;
    private String currentContentName = "全部";
    /**
     * isAnother switches the amount watcher to free entry for "其他" goods. isOther is "1" for other
     * goods, "2" when editing a normal row and "3" when adding a normal goods item; EditCart sends
     * amount "1" only for "1". amountError becomes "1" when the current confirm finds an amount it
     * cannot parse or divide.
     */
    private boolean isAnother = false;
    private String isOther = "0";
    private String amountError = "0";
    ProgressDialog pd;
    private TextView tv_login_address_tip;
    public Button dialog_nologin_login;
    private Button cb_isturn, view_LiveCheckType_BBuy;
    private List<Goodslist> goodslist;
    private List<Cart> cart;
    private TextView linkState;
    private TextView tvNetworkStatus;
    private TextView tvRequestAVChat;
    SurfaceView playSurface;
    SurfaceHolder surfaceHolder;
    PopupWindow popupWindow;
    PopupWindow popupWindow_AddOrder;
    private CustomMessageConfig messageConfig;
    private AlertDialog avchatCustomersOverflowDialog;
    private AlertDialog requestAVChatTimeoutDialog;
    private AlertDialog joinAVChatFailedDialog;
    private AlertDialog heartbeatMerchantTimeoutDialog;
    private AlertDialog netBrokenDialog;
    private AlertDialog closeShopDialog;

    /**
     * True between onStart and onStop. A merchant reply is acted on only while it is set, and a
     * room joined after it was cleared is left at once.
     */
    private boolean active;

    /**
     * IM消息接收观察者
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        // Called by the NIM SDK with each batch of incoming messages for every session, not only
        // this merchant's, so each message is filtered for age and sender before any handler runs.
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            LogUtils.d(IM_TAG, "receive messages, size " + messages.size());
            for (IMMessage message : messages) {
                // Staleness filter applied before the type dispatch, so an old close-shop or
                // heartbeat message does nothing.
                if (Math.abs(message.getTime() - System.currentTimeMillis()) > MESSAGE_INVALID_TIME) {
                    logMessage(message, false);
                    continue;
                }

                // Merchant-typed attachments from a merchant account other than this shop's accid
                // are ignored. Attachments of other types are not checked here and fall through to
                // the dispatch below, where only the three known types do anything.
                if (message.getAttachment() instanceof IMMerchantAttachment) {
                    IMMerchantAttachment attachment = (IMMerchantAttachment) message.getAttachment();
                    if (!accid.equals(attachment.getImMerchant().getAccid())) {
                        logMessage(message, false);
                        continue;
                    }
                }

                if (message.getAttachment() instanceof RespondAVChatAttachment) {
                    // The tighter 30 s window means a reply that arrives after the request
                    // countdown has fired, or after the user left the screen, is only logged.
                    if (Math.abs(message.getTime() - System.currentTimeMillis()) <= REQUEST_AVCHAT_TIMEOUT &&
                            active) {
                        receiveRespondAVChat(message);
                    } else {
                        logMessage(message, false);
                    }
                } else if (message.getAttachment() instanceof CloseShopAttachment) {
                    receiveCloseShop(message);
                } else if (message.getAttachment() instanceof HeartbeatMerchantAttachment) {
                    receiveHeartbeatMerchant(message);
                }
            }
        }
    };

    /**
     * IM消息发送完成回调
     */
    RequestCallback<Void> sendMessageCallback = new RequestCallback<Void>() {
        // Shared by every outgoing message; success and exceptions are only logged.
        @Override
        public void onSuccess(Void param) {
            LogUtils.d(IM_TAG, "发送消息成功");
        }

        @Override
        public void onFailed(int code) {
            LogUtils.d(IM_TAG, "发送消息失败, code: " + code);

            // deal with 408 code.
            if (code == 408 && NetworkManager.getInstance().isNetworkAvailable()) {
                // reconnect
                if (NIMClient.getStatus().wontAutoLogin()) {
                    doLogin(AuthPreferences.getUserAccount(), AuthPreferences.getUserToken());
                }
            }
        }

        @Override
        public void onException(Throwable exception) {
            LogUtils.d(IM_TAG, "发送消息异常", exception);
        }
    };

    /**
     * Used only to print message times in logs; SimpleDateFormat is not thread-safe, and this
     * instance is used from the SDK observer and callbacks.
     */
    private DateFormat imTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
    /**
     * Holds the request timeout, the merchant-heartbeat deadline and the customer-heartbeat loop.
     * Because it runs on the main looper, these runnables may touch views; onDestroy clears
     * everything on it.
     */
    private Handler imCountdownHandler = new Handler(Looper.getMainLooper());

    /**
     * 请求语音倒计时任务
     */
    private Runnable avchatCountdownTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            hideRequestAVChatTip();
            showRequestAVChatTimeoutDialog();
            LogUtils.d(IM_TAG, "request avchat timeout");
        }
    };

    /**
     * 心跳检测商家倒计时任务
     */
    private Runnable heartbeatMerchantCountdownTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (AVChatManager.getInstance().getCurrentChatId() != 0) {
                finishAVChat();
                cb_isturn.setActivated(false);
                if (NetworkManager.getInstance().isNetworkAvailable()) {
                    showHeartbeatMerchantTimeoutDialog();
                    LogUtils.d(IM_TAG, "heartbeat merchant timeout");
                } else {
                    showNetBrokenDialog();
                    LogUtils.d(IM_TAG, "net broken");
                }
            }
        }
    };

    /**
     * 发送心跳检测顾客倒计时任务
     */
    private Runnable sendHeartbeatCustomerRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartbeatCustomer();

            imCountdownHandler.removeCallbacks(sendHeartbeatCustomerRunnable);
            imCountdownHandler.postDelayed(sendHeartbeatCustomerRunnable, HEARTBEAT_SEND_INTERVAL);
        }
    };

    /**
     * TagShopCar records whether the cart popup was opened from the cart icon. A second tap closes
     * it, and GetListCartResult refreshes the popup's adapter only while it is set.
     */
    private boolean TagShopCar = false;
    /**
     * keyBordTag is true while amount entry is in progress; onBackPressed then returns to page 0
     * instead of leaving. confirmAction "添加" makes confirm add a new row, and "修改" makes it edit
     * row UpdateCar_Position.
     */
    boolean keyBordTag = false;
    String confirmAction = "添加";
    int UpdateCar_Position;

    /**
     * Updated from the stream-detail reply (nCmd 2) in onHandler and shown in the stream-switch
     * toast.
     */
    private int currentMobileQuality = 0;// 当前码流等级，默认0

    /**
     * Set when opening talkback succeeds, so the talkback-closed reply can tell the two cases
     * apart.
     */
    private boolean doubleCalling = false;//是否正在双向对讲

    private boolean recording = false;//是否正在录音

    private boolean enableSound = false;//是否正在播放声音

    /**
     * Posts toasts to the main thread for callbacks that may run elsewhere. onFailure sends what
     * 1. What 2 also returns the user to the previous screen.
     */
    @SuppressLint("HandlerLeak")
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgId = msg.what;
            switch (msgId) {
                case 1://网络出现异常
                    Toast.makeText(LiveActivity.this, "网络出现异常", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    showToast("商家已经打烊了,您可以刷新一下看看哦");
                    onBackPressed();
                    break;
            }

        }
    };

    /**
     * Links requestLivePermissions to the three annotated result methods below; they must share
     * this value for MPermission to route to them.
     */
    private static final int LIVE_PERMISSION_REQUEST_CODE = 100;

    /**
     * 获取当前缺失的直播需要的权限
     */
    private List<String> checkLivePermissions() {
        List<String> lackPermissions = new ArrayList<>();
        for (String permission : LIVE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                lackPermissions.add(permission);
            }
        }
        return lackPermissions;
    }

    /**
     * 请求所有权限
     */
    protected void requestLivePermissions() {
        MPermission.with(this)
                .addRequestCode(LIVE_PERMISSION_REQUEST_CODE)
                .permissions(LIVE_PERMISSIONS)
                .request();
    }

    /**
     * MPermission runs first so it can call the annotated grant, deny or never-ask method for this
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(LIVE_PERMISSION_REQUEST_CODE)
    public void onLivePermissionGranted() {
        LogUtils.d(AVCHAT_TAG, "onLivePermissionGranted 授权成功");
        sendRequestAVChat();
    }

    @OnMPermissionDenied(LIVE_PERMISSION_REQUEST_CODE)
    public void onLivePermissionDenied() {
        // Toasts which permissions were refused; the voice button state is not changed here.
        List<String> deniedPermissions = MPermission.getDeniedPermissions(this, LIVE_PERMISSIONS);
        String tip = "您拒绝了权限" + MPermissionUtil.toString(deniedPermissions) + "，无法开启语音";
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    @OnMPermissionNeverAskAgain(LIVE_PERMISSION_REQUEST_CODE)
    public void onLivePermissionDeniedAsNeverAskAgain() {
        List<String> deniedPermissions = MPermission.getDeniedPermissionsWithoutNeverAskAgain(this, LIVE_PERMISSIONS);
        List<String> neverAskAgainPermission = MPermission.getNeverAskAgainPermissions(this, LIVE_PERMISSIONS);
        StringBuilder sb = new StringBuilder();
        sb.append("无法开启语音，请到系统设置页面开启权限");
        sb.append(MPermissionUtil.toString(neverAskAgainPermission));
        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            sb.append(",下次询问请授予权限");
            sb.append(MPermissionUtil.toString(deniedPermissions));
        }
        Toast.makeText(this, sb.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * 登录网易云
     */
    private void doLogin(String account, String token) {
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtils.d(IM_TAG, "登录网易云失败, code: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                };

        // 调用SDK登录接口，登录结果通过回调函数处理
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                .setCallback(callback);
    }

    private String formatTime(long time) {
        return imTimeFormat.format(time);
    }

    /**
     * Writes a log line only for respond, close-shop and merchant-heartbeat attachments; other
     * types produce no output even when dropped.
     */
    private void logMessage(IMMessage message, boolean valid) {
        String validTag;
        if (valid) {
            validTag = "[VALID]";
        } else {
            validTag = "[INVALID]";
        }

        if (message.getAttachment() instanceof RespondAVChatAttachment) {
            LogUtils.d(IM_TAG, validTag + "receive respond avchat time: " + formatTime(message.getTime()) + ", " +
                    message.getAttachment().toJson(false));
        } else if (message.getAttachment() instanceof CloseShopAttachment) {
            LogUtils.d(IM_TAG, validTag + "receive close shop time: " + formatTime(message.getTime()) + ", " +
                    message.getAttachment().toJson(false));
        } else if (message.getAttachment() instanceof HeartbeatMerchantAttachment) {
            LogUtils.d(IM_TAG, validTag + "receive heartbeat merchant time: " + formatTime(message.getTime()) + ", " +
                    message.getAttachment().toJson(false));
        }
    }

    /**
     * Every outgoing custom message is built with this config, so it must exist before the first
     * send; onCreate builds it before sendEnterShop. History and roaming are off, so these signals
     * are not stored as chat history.
     */
    private void initMessageConfig() {
        messageConfig = new CustomMessageConfig();
        messageConfig.enableHistory = false;
        messageConfig.enableRoaming = false;
    }

    /**
     * The entry point for starting voice: it sends the request now if all permissions are held, or
     * after the user grants them.
     */
    private void requestAVChat() {
        LogUtils.d(IM_TAG, "request avchat " + accid);

        // 申请权限
        List<String> lackPermissions = checkLivePermissions();
        if (lackPermissions.isEmpty()) {
            // 直接开始
            sendRequestAVChat();
        } else {
            // 申请权限
            requestLivePermissions();
        }
    }

    /**
     * Stops both heartbeat runnables, then leaves the room. It can be called when no room is
     * joined, because leaveAVChatChannel returns early in that case. The request countdown is not
     * touched.
     */
    private void finishAVChat() {
        LogUtils.d(IM_TAG, "finish avchat roomId " + roomId + ", accid " + accid);

        imCountdownHandler.removeCallbacks(heartbeatMerchantCountdownTimeoutRunnable);
        imCountdownHandler.removeCallbacks(sendHeartbeatCustomerRunnable);

        leaveAVChatChannel(roomId);
    }

    /**
     * Room id from the merchant's permit. finishAVChat uses it to leave, so it keeps the last
     * permitted room.
     */
    private String roomId;

    /**
     * 接收IM消息，商家响应语音请求
     */
    private void receiveRespondAVChat(IMMessage message) {
        LogUtils.d(IM_TAG, "receive respond avchat, time: " + formatTime(message.getTime()) + ", " +
                message.getAttachment().toJson(false));
        RespondAVChatAttachment avChatAttachment = (RespondAVChatAttachment) message.getAttachment();
        if (avChatAttachment.getRespondAVChat().getResponse_code() == AVChatResponseCode.PERMIT.ordinal()) {
            // 准许语音，加入语音房间
            roomId = avChatAttachment.getRespondAVChat().getRoom_id();
            joinAVChatChannel(avChatAttachment.getRespondAVChat().getRoom_id());
        } else {
            // 取消请求
            imCountdownHandler.removeCallbacks(avchatCountdownTimeoutRunnable);
            hideRequestAVChatTip();
            showAVChatCustomersOverflowDialog();
        }
    }

    /**
     * 接收IM消息，商家已打烊
     */
    private void receiveCloseShop(IMMessage message) {
        LogUtils.d(IM_TAG, "receive close shop, time: " + formatTime(message.getTime()) + ", " +
                message.getAttachment().toJson(false));
        finishAVChat();
        showToast("商家已打烊！");
        showCloseShopDialog();
    }

    /**
     * 接收IM消息，商家心跳检测
     */
    private void receiveHeartbeatMerchant(IMMessage message) {
        LogUtils.d(IM_TAG, "receive heartbeat merchant, time: " + formatTime(message.getTime()) + ", " +
                message.getAttachment().toJson(false));
        imCountdownHandler.removeCallbacks(heartbeatMerchantCountdownTimeoutRunnable);
        imCountdownHandler.postDelayed(heartbeatMerchantCountdownTimeoutRunnable, HEARTBEAT_RECEIVE_TIMEOUT);
    }

    /**
     * 发送IM消息，发送顾客进店通知
     */
    private void sendEnterShop() {
        IMCustomer imCustomer = CustomerManager.getInstance().loadIMCustomer();

        EnterShopAttachment attachment = new EnterShopAttachment(imCustomer);
        // Same pattern as the other senders: the current IMCustomer is wrapped in a typed
        // attachment and sent as a P2P custom message to the merchant accid, with the shared
        // callback.
        IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment.toString(), attachment, messageConfig);

        LogUtils.d(IM_TAG, "send enter shop " + attachment.toJson());
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(sendMessageCallback);
    }

    /**
     * 发送IM消息，发送顾客语音请求
     */
    private void sendRequestAVChat() {
        IMCustomer imCustomer = CustomerManager.getInstance().loadIMCustomer();

        RequestAVChatAttachment attachment = new RequestAVChatAttachment(imCustomer);
        IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment.toString(), attachment, messageConfig);

        LogUtils.d(IM_TAG, "send request avchat " + attachment.toJson());
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(sendMessageCallback);

        startRequestAVChatCountdown();
    }

    /**
     * 发送IM消息，发送顾客心跳检测
     */
    private void sendHeartbeatCustomer() {
        IMCustomer imCustomer = CustomerManager.getInstance().loadIMCustomer();

        HeartbeatCustomerAttachment attachment = new HeartbeatCustomerAttachment(imCustomer);
        IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment.toString(), attachment, messageConfig);

        LogUtils.d(IM_TAG, "send heartbeat customer " + attachment.toJson());
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(sendMessageCallback);
    }

    /**
     * Removing before posting leaves at most one pending timeout when requests repeat. The tip
     * also sets avChatRequesting, which makes cb_isturn ignore taps until the request ends.
     */
    private void startRequestAVChatCountdown() {
        imCountdownHandler.removeCallbacks(avchatCountdownTimeoutRunnable);
        imCountdownHandler.postDelayed(avchatCountdownTimeoutRunnable, REQUEST_AVCHAT_TIMEOUT);
        showRequestAVChatTip();
    }

    /**
     * True from the voice request until a timeout, refusal, join success or join failure clears it
     * through hideRequestAVChatTip.
     */
    private boolean avChatRequesting;

    /**
     * The null check covers calls made before initUi has bound the view.
     */
    private void showRequestAVChatTip() {
        avChatRequesting = true;
        if (tvRequestAVChat != null) {
            tvRequestAVChat.setVisibility(View.VISIBLE);
        }
    }

    private void hideRequestAVChatTip() {
        avChatRequesting = false;
        if (tvRequestAVChat != null) {
            tvRequestAVChat.setVisibility(View.GONE);
        }
    }

    /**
     * Like the other dialog helpers, this builds its dialog once, reuses it, and skips showing it
     * when the activity is finishing or destroyed, because a dialog cannot be attached to a dead
     * window. The OK button turns the voice button off.
     */
    private void showRequestAVChatTimeoutDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (requestAVChatTimeoutDialog == null) {
            requestAVChatTimeoutDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("与商家语音连接失败，请稍后再试！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cb_isturn.setActivated(false);
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        if (!requestAVChatTimeoutDialog.isShowing()) {
            requestAVChatTimeoutDialog.show();
        }
    }

    /**
     * Shown when the merchant refuses a voice request; its button resets the voice button.
     */
    private void showAVChatCustomersOverflowDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (avchatCustomersOverflowDialog == null) {
            avchatCustomersOverflowDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("当前参与语音人数过多，请稍候再试！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cb_isturn.setActivated(false);
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        if (!avchatCustomersOverflowDialog.isShowing()) {
            avchatCustomersOverflowDialog.show();
        }
    }

    /**
     * Shown on a failed or broken join attempt; the pending tip has already been hidden by the
     * caller.
     */
    private void showJoinAVChatFailedDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (joinAVChatFailedDialog == null) {
            joinAVChatFailedDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("与商家语音连接失败，请稍后再试！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cb_isturn.setActivated(false);
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        if (!joinAVChatFailedDialog.isShowing()) {
            joinAVChatFailedDialog.show();
        }
    }

    private void showJoinAVChatSuccessToast() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        showToast("与商家语音连接成功");
    }

    /**
     * Unlike the other dialogs, "重试" turns the voice button back on and sends a new request, while
     * "取消" leaves voice off.
     */
    private void showHeartbeatMerchantTimeoutDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (heartbeatMerchantTimeoutDialog == null) {
            heartbeatMerchantTimeoutDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("商家网络不稳定，语音连接已断开，请稍后重试！")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cb_isturn.setActivated(true);
                            requestAVChat();
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cb_isturn.setActivated(false);
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        if (!heartbeatMerchantTimeoutDialog.isShowing()) {
            heartbeatMerchantTimeoutDialog.show();
        }
    }

    /**
     * Used both for a lost merchant heartbeat without network and for a server disconnect from the
     * AV SDK.
     */
    private void showNetBrokenDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (netBrokenDialog == null) {
            netBrokenDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("网络不稳定，请检查网络")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cb_isturn.setActivated(false);
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        if (!netBrokenDialog.isShowing()) {
            netBrokenDialog.show();
        }
    }

    /**
     * 发送IM消息，发送顾客加入语音
     */
    private void sendJoinAVChat() {
        IMCustomer imCustomer = CustomerManager.getInstance().loadIMCustomer();

        JoinAVChatAttachment attachment = new JoinAVChatAttachment(imCustomer);
        IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment.toString(), attachment, messageConfig);

        LogUtils.d(IM_TAG, "send join avchat " + attachment.toJson());
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(sendMessageCallback);
    }

    /**
     * 发送IM消息，发送顾客离开语音
     */
    private void sendLeaveAVChat() {
        IMCustomer imCustomer = CustomerManager.getInstance().loadIMCustomer();

        LeaveAVChatAttachment attachment = new LeaveAVChatAttachment(imCustomer);
        IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment.toString(), attachment, messageConfig);

        LogUtils.d(IM_TAG, "send leave avchat " + attachment.toJson());
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(sendMessageCallback);
    }

    /**
     * 发送IM消息，发送顾客离开商店
     */
    private void sendExitShop() {
        IMCustomer imCustomer = CustomerManager.getInstance().loadIMCustomer();

        ExitShopAttachment attachment = new ExitShopAttachment(imCustomer);
        IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment.toString(), attachment, messageConfig);

        LogUtils.d(IM_TAG, "send exit shop " + attachment.toJson());
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(sendMessageCallback);
    }

    /**
     * 进入语音通道
     */
    private void joinAVChatChannel(final String roomId) {
        if (AVChatManager.getInstance().getCurrentChatId() != 0) {
            LogUtils.d(AVCHAT_TAG, "重复加入语音房间", new Exception());

            imCountdownHandler.removeCallbacks(avchatCountdownTimeoutRunnable);
            imCountdownHandler.post(sendHeartbeatCustomerRunnable);

            // 启动商家心跳检测倒计时
            imCountdownHandler.removeCallbacks(heartbeatMerchantCountdownTimeoutRunnable);
            imCountdownHandler.postDelayed(heartbeatMerchantCountdownTimeoutRunnable, HEARTBEAT_RECEIVE_TIMEOUT);

            hideRequestAVChatTip();
        } else {
            // 初始化参数
            AVChatManager.getInstance().observeAVChatState(this, true);
            AVChatManager.getInstance().enableRtc();
            // Role 0 and the speaker and microphone settings are applied before the room is
            // joined; the per-call parameters come next.
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
            AVChatManager.getInstance().setSpeaker(true);
            AVChatManager.getInstance().setMicrophoneMute(false);

            try {
                AVChatParameters parameters = new AVChatParameters();
                parameters.set(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
                parameters.set(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, true);
                parameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
                AVChatManager.getInstance().setParameters(parameters);
            } catch (Exception e) {
                LogUtils.d(AVCHAT_TAG, "通话参数设置出现异常", e);
            }

            AVChatManager.getInstance().joinRoom2(roomId, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
                @Override
                public void onSuccess(AVChatData avChatData) {
                    // Order on success: tell the merchant, cancel the request timeout, start
                    // customer heartbeats, then arm the 60 s merchant deadline, so the deadline
                    // starts only once the room is really joined.
                    if (active) {
                        LogUtils.d(AVCHAT_TAG, "进入语音房间成功, roomId: " + roomId);
                        sendJoinAVChat();

                        imCountdownHandler.removeCallbacks(avchatCountdownTimeoutRunnable);
                        imCountdownHandler.post(sendHeartbeatCustomerRunnable);

                        // 启动商家心跳检测倒计时
                        imCountdownHandler.removeCallbacks(heartbeatMerchantCountdownTimeoutRunnable);
                        imCountdownHandler.postDelayed(heartbeatMerchantCountdownTimeoutRunnable, HEARTBEAT_RECEIVE_TIMEOUT);

                        hideRequestAVChatTip();
                        showJoinAVChatSuccessToast();
                    } else {
                        // The join finished after onStop cleared active, so the room is left at
                        // once instead of keeping a voice session in the background.
                        LogUtils.d(AVCHAT_TAG, "加入房间成功时已退到后台, 立即退出房间, roomId: " + roomId);
                        leaveAVChatChannel(roomId);
                        hideRequestAVChatTip();
                    }
                }

                @Override
                public void onFailed(int code) {
                    showJoinAVChatFailedDialog();
                    LogUtils.d(AVCHAT_TAG, "进入语音房间失败，roomId: " + roomId + "，code: " + code);
                    hideRequestAVChatTip();
                    // The observer added before joinRoom2 is removed again, so a later attempt
                    // registers it fresh.
                    AVChatManager.getInstance().observeAVChatState(LiveActivity.this, false);
                }

                @Override
                public void onException(Throwable throwable) {
                    hideRequestAVChatTip();
                    showJoinAVChatFailedDialog();
                    LogUtils.d(AVCHAT_TAG, "进入语音房间异常, roomId: " + roomId, throwable);
                    AVChatManager.getInstance().observeAVChatState(LiveActivity.this, false);
                }
            });
        }
    }

    /**
     * Returns early when the SDK reports no chat. leaveRoom2 runs asynchronously, but RTC is
     * disabled and the observer removed right after the call, without waiting for its callback.
     * The merchant is notified only on success.
     */
    private void leaveAVChatChannel(final String roomId) {
        if (AVChatManager.getInstance().getCurrentChatId() == 0) {
            LogUtils.d(AVCHAT_TAG, "语音状态, 重复退出语音房间, roomId: " + roomId, new Exception());
            return;
        }

        AVChatManager.getInstance().leaveRoom2(roomId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtils.d(AVCHAT_TAG, "离开语音房间成功, roomId: " + roomId);
                sendLeaveAVChat();
            }

            @Override
            public void onFailed(int code) {
                LogUtils.d(AVCHAT_TAG, "离开语音房间失败, roomId: " + roomId);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.d(AVCHAT_TAG, "离开语音房间异常, roomId: " + roomId, exception);
            }
        });

        AVChatManager.getInstance().disableRtc();
        AVChatManager.getInstance().observeAVChatState(this, false);
    }

    /**
     * The empty methods here and below are required by AVChatStateObserver; this screen only logs
     * joins, leaves and live events, and reacts to a server disconnect.
     */
    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
        LogUtils.d(AVCHAT_TAG, "onJoinedChannel, code: " + code + ", audioFile: " + audioFile + ", videoFile: " + videoFile + ", elapsed: " + elapsed);
    }

    @Override
    public void onLeaveChannel() {
        LogUtils.d(AVCHAT_TAG, "onLeaveChannel");
    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onDisconnectServer(int code) {
        LogUtils.d(AVCHAT_TAG, "onDisconnectServer, 服务器连接中断, code: " + code);
        showNetBrokenDialog();
        finishAVChat();
    }

    @Override
    public void onNetworkQuality(String user, int quality, AVChatNetworkStats stats) {

    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    @Override
    public void onConnectionTypeChanged(int netType) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onFirstVideoFrameRendered(String user) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String user, int width, int height, int rotate) {

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    /**
     * Both frame filters return false and do nothing with the frames they receive.
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return false;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }

    @Override
    public void onAudioDeviceChanged(int device) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onLiveEvent(int event) {
        Log.d(AVCHAT_TAG, event + "");
    }

    @Override
    public void onUserJoined(String account) {
        LogUtils.d(AVCHAT_TAG, "onUserJoined, 用户加入语音房间, account: " + account);
    }

    @Override
    public void onUserLeave(String account, int event) {
        LogUtils.d(AVCHAT_TAG, "onUserLeave, 用户退出语音房间, account: " + account + ", event: " + event);
    }

    /**
     * Not cancelable, so the user must press OK, which finishes the activity; onStop does not
     * dismiss it.
     */
    private void showCloseShopDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (closeShopDialog == null) {
            closeShopDialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("商家已打烊，暂时无法进行购买！您可以先逛逛其他店铺。")
                    .setTitle("提示")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .create();
        }

        if (!closeShopDialog.isShowing()) {
            closeShopDialog.show();
        }
    }

    /**
     * Called by NetworkManager and once from initUi to set the first banner state. The null check
     * covers a call before initUi has bound the banner. On recovery it logs in again if the SDK
     * will not do so itself.
     */
    @Override
    public void onNetworkStatusChange() {
        if (tvNetworkStatus != null) {
            if (NetworkManager.getInstance().isNetworkAvailable()) {
                tvNetworkStatus.setVisibility(View.GONE);

                if (NIMClient.getStatus().wontAutoLogin()) {
                    // reconnect
                    doLogin(AuthPreferences.getUserAccount(), AuthPreferences.getUserToken());
                }
            } else {
                tvNetworkStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the device key. Only a key that is neither null nor empty fills the group, number and
     * camera credentials; initUi and onResume use the same test to decide whether to connect
     * video.
     */
    @Override
    protected void initSettings() {
        key = MyLiveRoomModel.getKey();
        if (key != null && !key.equals("")) {
            group = CommonUtil.getGroup(key);
            ystNo = CommonUtil.getYST(key);
            devUser = MyLiveRoomModel.getDevUser();
            devPwd = MyLiveRoomModel.getDevPwd();
        }

    }

    /**
     * The video surface is wired here only when initSettings has produced a key, so it relies on
     * initSettings having run first.
     */
    @Override
    protected void initUi() {
        setContentView(R.layout.activity_live);
        //为4.4以上系统添加占位view
        // 一定要在setContentView之后调用，否则无效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent status bar lets content draw under it, so the placeholder view is
            // resized to the status bar height to keep the layout below it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            findViewById(R.id.view_placeholder).setLayoutParams(lp);
        }

        tvNetworkStatus = (TextView) findViewById(R.id.tv_network_status);
        tvRequestAVChat = (TextView) findViewById(R.id.tv_request_avchat);
        // Sets the banner from the current network state right after the view is bound, instead of
        // waiting for the first change.
        onNetworkStatusChange();

        activity_live_TTittle = (TextView) findViewById(R.id.activity_live_TTittle);
        RelativeLayout activity_live_LReturn = (RelativeLayout) findViewById(R.id.activity_live_LReturn);
        cb_isturn = (Button) findViewById(R.id.cb_isturn);// 语音开关
        cb_isturn.setOnClickListener(this);
        cb_isturn.setVisibility(View.VISIBLE);
        activity_live_LReturn.setOnClickListener(this);
        activity_live_Lsurface = (RelativeLayout) findViewById(R.id.activity_live_Lsurface);
        playSurface = (SurfaceView) findViewById(R.id.playsurface);
        linkState = (TextView) findViewById(R.id.linkState);
        ImageView activity_live_IClose = (ImageView) findViewById(R.id.activity_live_IClose);
        activity_live_IClose.setOnClickListener(this);
        activity_live_tittle = (RelativeLayout) findViewById(R.id.activity_live_tittle);
        if (key != null && !key.equals("")) {
            devAddToServe();
            surfaceHolder = playSurface.getHolder();

            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // After returning from the background the existing connection is reused and
                    // only the surface is reattached.
                    if (isConnected) {
                        JniUtil.resumeSurface(window, surfaceHolder.getSurface());//从后台还原时恢复画面
                    } else {
                        linkState.setText("连接中…");
                        // Results map to texts: above 0 and not 9 shows success, 9 shows an
                        // unstable signal, -5 shows a camera error, and anything else is printed.
                        // Example: -1 gives "连接失败,连接错误值=-1".
                        int result = SovUtil.connect(group, ystNo, devUser, devPwd, surfaceHolder.getSurface());
                        if (result > 0 && result != 9) {
                            linkState.setText("调用连接成功");
                        } else if (result == 9) {
                            linkState.setText("视频信号不稳定，请退出重试!");
                        } else if (result == -5) {
                            linkState.setText("商家摄像头连接异常！");
                        } else {
                            linkState.setText(String.format(Locale.getDefault(), "连接失败,连接错误值=%d", result));
                        }
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
        }

    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    /**
     * Reads the pid and accid extras. accid must be present, because message filtering and every
     * send use it. IntViewPage binds the page views that onStart and the result methods use, so it
     * must run here. The message observer and network listener registered here are removed in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pd = new ProgressDialog(this);
        pd.setCancelable(true);// 设置进度条是否可以按退回键取消
        pd.setMessage("努力加载中...");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 设置直播时屏幕常亮
        db = DBDao.getInstance();
        Intent intent_Live = getIntent();
        pid = intent_Live.getStringExtra("pid");
        accid = intent_Live.getStringExtra("accid");
        actvity_Live_VViewPage = (MyViewPage) findViewById(R.id.actvity_Live_VViewPage);
        ViewPagerList = new ArrayList<>();
        goodslist = new ArrayList<>();
        categoryList = new ArrayList<>();
        cart = new ArrayList<>();
        // uid is loaded from the local user store only when logged in; otherwise it stays 0.
        if (DateUtil.isLogin()) {
            Info info = GetUser();
            uid = info.getId();
        }

        IntViewPage();

        initMessageConfig();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        NetworkManager.getInstance().addOnNetworkStatusChangedListener(this);

        // Entering the shop is announced only for a logged-in user, matching the exit message in
        // onDestroy.
        if (DateUtil.isLogin()) {
            sendEnterShop();
        }
    }

    /**
     * Three cases on every start: not logged in shows a login prompt, logged in without a default
     * address shows an address prompt, and otherwise the prompt is hidden. Only the last case
     * passes true to getShopInfo and so allows voice; all three re-check whether the shop is open.
     */
    @Override
    public void onStart() {
        super.onStart();
        active = true;
        if (!DateUtil.isLogin()) {//检测是否登录，没登录时显示登录提示
            dialog_nologin_login.setText("登录账号");
            tv_login_address_tip.setText("请您登录账号后完善配送地址再购买");
            view_LiveCheckType_RNoLogin.setVisibility(View.VISIBLE);
            dialog_nologin_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyIsLogin.setIsIntent(true);
                    Intent intent_login = new Intent(LiveActivity.this, LoginActivity.class);
                    intent_login.putExtra("isIntent", 1);//告诉登录页面是从直播页过来的
                    startActivity(intent_login);
                }
            });
            getShopInfo(false);
        } else {
            DefaultAddressModel defaultAddress = AddressManager.getInstance().loadDefaultAddress();
            if (defaultAddress == null) {
                dialog_nologin_login.setText("完善地址");
                tv_login_address_tip.setText("请完善配送地址再购买");
                view_LiveCheckType_RNoLogin.setVisibility(View.VISIBLE);
                dialog_nologin_login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LiveActivity.this, AddressManageActivity.class);
                        intent.putExtra("AddressManageTag", "AddAddressFragment");
                        intent.putExtra("Visible_state", 3);
                        intent.putExtra("isIntent", 1);
                        startActivity(intent);
                    }
                });
                getShopInfo(false);
            } else {
                view_LiveCheckType_RNoLogin.setVisibility(View.GONE);
                getShopInfo(true);
            }
        }
    }

    /**
     * Re-reads the key each time, so a key that appears after creation still connects the video.
     */
    @Override
    protected void onResume() {
        super.onResume();
        key = MyLiveRoomModel.getKey();
        if (key != null && !key.equals("")) {

            devAddToServe();
            // The surface callback is added once: by initUi, or here on the first resume with a key;
            // both show the same connection texts.
            boolean addCallback = surfaceHolder == null;
            if (surfaceHolder == null) {
                surfaceHolder = playSurface.getHolder();
            }
            // When already connected, the surface is reattached here as well as in surfaceCreated.
            if (isConnected) {
                JniUtil.resumeSurface(window, surfaceHolder.getSurface());//从后台还原时恢复画面
            }
            if (addCallback) surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (isConnected) {
                        JniUtil.resumeSurface(window, surfaceHolder.getSurface());//从后台还原时恢复画面
                    } else {
                        linkState.setText("连接中…");
                        int result = SovUtil.connect(group, ystNo, devUser, devPwd, surfaceHolder.getSurface());
                        if (result > 0 && result != 9) {
                            linkState.setText("调用连接成功");
                        } else if (result == 9) {
                            linkState.setText("视频信号不稳定，请退出重试!");
                        } else if (result == -5) {
                            linkState.setText("商家摄像头连接异常！");
                        } else {
                            linkState.setText(String.format(Locale.getDefault(), "连接失败,连接错误值=%d", result));
                        }
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });

        }
        // Runs with or without a key; onPause turns stream data off again, but only when
        // connected.
        SovUtil.enableStreamCatVideoData(window, true);//回调码流数据开关，true 打开，false 关闭

    }

    /**
     * The order popup is closed so it does not stay over a paused screen; video callbacks and the
     * surface pause only when a connection exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow_AddOrder != null) {
            popupWindow_AddOrder.dismiss();
        }
        if (isConnected) {
            SovUtil.enableStreamCatVideoData(window, false);
            JniUtil.pauseSurface(window);
        }
    }

    /**
     * Clears active first, so replies that arrive now are treated as invalid. The open voice
     * dialogs are closed, and an ongoing voice session is ended, because voice is not kept in the
     * background.
     */
    @Override
    public void onStop() {
        super.onStop();
        active = false;
        if (avchatCustomersOverflowDialog != null && avchatCustomersOverflowDialog.isShowing()) {
            avchatCustomersOverflowDialog.dismiss();
        }
        if (requestAVChatTimeoutDialog != null && requestAVChatTimeoutDialog.isShowing()) {
            requestAVChatTimeoutDialog.dismiss();
        }
        if (avchatCustomersOverflowDialog != null && avchatCustomersOverflowDialog.isShowing()) {
            avchatCustomersOverflowDialog.dismiss();
        }
        if (joinAVChatFailedDialog != null && joinAVChatFailedDialog.isShowing()) {
            joinAVChatFailedDialog.dismiss();
        }
        if (heartbeatMerchantTimeoutDialog != null && heartbeatMerchantTimeoutDialog.isShowing()) {
            heartbeatMerchantTimeoutDialog.dismiss();
        }
        if (netBrokenDialog != null && netBrokenDialog.isShowing()) {
            netBrokenDialog.dismiss();
        }

        if (AVChatManager.getInstance().getCurrentChatId() != 0) {
            finishAVChat();
        }
    }

    /**
     * Announces the exit if logged in, clears all pending heartbeat and timeout runnables, then
     * unregisters the message observer and network listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (DateUtil.isLogin()) {
            sendExitShop();
        }

        imCountdownHandler.removeCallbacksAndMessages(null);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        NetworkManager.getInstance().removeOnNetworkStatusChangedListner(this);
    }

    /**
     * Runs after each shop index reply, so the adapter and toggle are rebuilt over the same
     * categoryList each time. The drawer stays locked closed and opens only through the
     * all-category tap.
     */
    private void initDrawerlayout() {
        menuDrawer = (LinearLayout) findViewById(R.id.left_drawer_layout);
        listView = (ListView) findViewById(R.id.left_drawer);
        menuDrawerAdapter = new DrawerAdapter(LiveActivity.this, categoryList);
        listView.setAdapter(menuDrawerAdapter);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                menuDrawerAdapter.setSelectedPosition(position);
                showToast(categoryList.get(position).getName());
            }

            // Picking a category stores its cid and refetches the index, so the goods list then
            // shows only that category; the header text is set in setTitle.
            void selectItem(int position) {
                // 改变选中的Item设置title，并关闭抽屉
                listView.setItemChecked(position, true);
                String str = categoryList.get(position).getName();
                cid = categoryList.get(position).getCid();
                GetShopIndex();
                setTitle(str);
                mDrawerLayout.closeDrawer(menuDrawer);

            }

            void setTitle(String title) {
                currentContentName = title;
                categoryName.setText(currentContentName);
            }
        });
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);// 不能通过拖拽打开抽屉
        ActionBarDrawerToggle mDrawerToggle = new DrawerMenuToggle(
                this,
                mDrawerLayout,
                R.drawable.ic_stat_notify_msg,
                R.string.ssdk_mingdao_share_content,
                R.string.ssdk_mingdao_share_content);
        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    /**
     * 复选框选择状态监听器
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.fragment_addaddress_CDefaultAddress:
                if (isChecked) {
                    setAVChatTipDialogHide(true);
                } else {
                    setAVChatTipDialogHide(false);
                }

                break;
        }
    }

    /**
     * 设置AVChat开启提示对话框隐藏标识
     */
    private void setAVChatTipDialogHide(boolean isHide) {
        SharedPreferences sp = getSharedPreferences(PREFERENCE_NAME_AVCHAT, MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putBoolean(PREFERENCE_KEY_AVCHAT_TIP_DIALOG_HIDE, isHide);
        spe.apply();
    }

    /**
     * 获取AVChat开启提示对话框是否隐藏
     */
    private boolean isAVChatTipDialogHide() {
        SharedPreferences sp = getSharedPreferences(PREFERENCE_NAME_AVCHAT, MODE_PRIVATE);
        return sp.getBoolean(PREFERENCE_KEY_AVCHAT_TIP_DIALOG_HIDE, false);
    }

    /**
     * Builds the two pager pages. Page 0 holds the goods list, cart summary and login prompt; page
     * 1 holds the name label that the confirm check reads. The fields bound here are used by
     * onStart and the result methods, so this must run before them.
     */
    private void IntViewPage() {
        //第一页
        View view_List = getLayoutInflater().inflate(R.layout.view_livechecktype, actvity_Live_VViewPage, false);
        RelativeLayout allCategory = (RelativeLayout) view_List.findViewById(R.id.all_category);
        allCategory.setOnClickListener(this);
        categoryName = (TextView) view_List.findViewById(R.id.category_name);
        view_LiveCheckType_RNoLogin = (LinearLayout) view_List.findViewById(R.id.view_LiveCheckType_RNoLogin);
        tv_login_address_tip = (TextView) view_List.findViewById(R.id.tv_login_address_tip);
        dialog_nologin_login = (Button) view_List.findViewById(R.id.dialog_nologin_login);
        ImageView view_LiveCheckType_ICheckOther = (ImageView) view_List.findViewById(R.id.view_LiveCheckType_ICheckOther);
        view_LiveCheckType_ICheckOther.setOnClickListener(this);
        view_LiveCheckType_RShopCar = (RelativeLayout) view_List.findViewById(R.id.view_LiveCheckType_RShopCar);
        view_null = (RelativeLayout) view_List.findViewById(R.id.rl_null);
        view_LiveCheckType_LShop = (ListView) view_List.findViewById(R.id.view_LiveCheckType_LShop);
        // The adapter is bound to the goodslist object itself; GetShopIndexResult changes that
        // list in place and then calls notifyDataSetChanged.
        view_LiveCheckType_Adapter = new View_LiveCheckType_Adapter(goodslist, this, this);
        view_LiveCheckType_LShop.setAdapter(view_LiveCheckType_Adapter);
        ImageView view_LiveCheckType_IShopCar = (ImageView) view_List.findViewById(R.id.view_LiveCheckType_IShopCar);
        view_LiveCheckType_IShopCar.setOnClickListener(this);
        view_LiveCheckType_TManey = (TextView) view_List.findViewById(R.id.view_LiveCheckType_TManey);
        view_LiveCheckType_BBuy = (Button) view_List.findViewById(R.id.view_LiveCheckType_BBuy);
        view_LiveCheckType_BBuy.setOnClickListener(this);
        view_LiveCheckType_RShopCarNumber = (RelativeLayout) view_List.findViewById(R.id.view_LiveCheckType_RShopCarNumber);
        view_LiveCheckType_TShopCarNumber = (TextView) view_List.findViewById(R.id.view_LiveCheckType_TShopCarNumber);
        //第二页
        View view_Number = getLayoutInflater().inflate(R.layout.view_livebuynumber, actvity_Live_VViewPage, false);
        view_LiveBuyNumber_TName = (TextView) view_Number.findViewById(R.id.view_LiveBuyNumber_TName);
        ViewPagerList.add(view_List);
        ViewPagerList.add(view_Number);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(ViewPagerList);
        actvity_Live_VViewPage.setAdapter(viewPagerAdapter);
        actvity_Live_VViewPage.setCurrentItem(0);

    }

    /**
     * Builds a new cart popup on each call, bound to the shared cart list. Its adapter starts in
     * mode "2"; the delete and edit icons switch it to mode "1". rl_null, rl_not_null and the two
     * icons are bound here, so GetListCartResult needs this popup to have been created.
     */
    @SuppressLint("WrongConstant")
    public void CreatShopCar_Dialog(View v) {
        // 利用layoutInflater获得View
        View view_ShopCar = View.inflate(this, R.layout.dialog_live_shopcar, null);
        ListView dialog_LiveShopCar_RLList = (ListView) view_ShopCar.findViewById(R.id.dialog_LiveShopCar_RLList);
        view_LiveShopCar_Adapter = new View_LiveShopCar_Adapter(cart, this, this, getResources());
        dialog_LiveShopCar_RLList.setAdapter(view_LiveShopCar_Adapter);
        view_LiveShopCar_Adapter.setButtonChoosed("2");
        ImageView dialog_LiveShopCar_Close = (ImageView) view_ShopCar.findViewById(R.id.shop_dialog_close);
        dialog_LiveShopCar_Close.setOnClickListener(this);
        rl_null = (RelativeLayout) view_ShopCar.findViewById(R.id.rl_null);
        rl_not_null = (RelativeLayout) view_ShopCar.findViewById(R.id.dialog_LiveShopCar);
        edit_open = (ImageView) view_ShopCar.findViewById(R.id.edit_open);
        delete_open = (ImageView) view_ShopCar.findViewById(R.id.delete_open);
        if (cart != null && cart.size() > 0) {
            rl_null.setVisibility(View.GONE);
            rl_not_null.setVisibility(View.VISIBLE);
            edit_open.setVisibility(View.VISIBLE);
            delete_open.setVisibility(View.VISIBLE);
        } else {
            rl_null.setVisibility(View.VISIBLE);
            rl_not_null.setVisibility(View.GONE);
            edit_open.setVisibility(View.GONE);
            delete_open.setVisibility(View.GONE);
        }
        ImageView delete_product = (ImageView) view_ShopCar.findViewById(R.id.delete_open);
        ImageView edit_product = (ImageView) view_ShopCar.findViewById(R.id.edit_open);
        delete_product.setOnClickListener(this);
        edit_product.setOnClickListener(this);
        view_ShopCar.measure(0, 0);

        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(view_ShopCar, getResources().getDisplayMetrics().widthPixels, actvity_Live_VViewPage.getHeight());
        v.getHeight();
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        // 不允许在外点击消失
        popupWindow.setOutsideTouchable(false);
        // 设置输入状态(软键盘弹出后调整布局大小)
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        int[] location = new int[2];
        // The x offset is the anchor's left edge plus half its width, e.g. 40 + 200/2 = 140. The y
        // offset lifts the popup above the navigation bar when the device has one.
        v.getLocationOnScreen(location);
        // 设置窗口的弹出位置
        // 参数1：parent
        // 参数2：consult the android.view.Gravity
        // 参数3：xoff;表示相对于父控件的x轴的偏移，正值向右偏移，负值向左偏移
        // 参数4：yoff
        if (ScreenUtils.checkDeviceHasNavigationBar(this)) {
            popupWindow.showAtLocation(v, Gravity.START | Gravity.BOTTOM, location[0] + v.getWidth() / 2, ScreenUtils.getNavigationBarHeight(this));//NavigationBarHeight
        } else {
            popupWindow.showAtLocation(v, Gravity.START | Gravity.BOTTOM, location[0] + v.getWidth() / 2, 0);
        }

    }

    /**
     * Shows the order summary with total, item count and an optional remark field. text_comment is
     * bound only here, and AddOrder reads it, so ordering goes through this popup. Touching
     * outside closes it, and closing resets the buy button text.
     */
    @SuppressLint("WrongConstant")
    public void CreatAddOrder_Dialog(View v) {
        // 利用layoutInflater获得View
        View view_AddOrder = View.inflate(this, R.layout.dialog_liveaddorder, null);
        RelativeLayout dialog_LiveAddOrder_IClose = (RelativeLayout) view_AddOrder.findViewById(R.id.dialog_LiveAddOrder_IClose);
        dialog_LiveAddOrder_IClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_AddOrder.dismiss();
            }
        });
        TextView dialog_LiveAddOrder_TShopName = (TextView) view_AddOrder.findViewById(R.id.dialog_LiveAddOrder_TShopName);
        TextView dialog_LiveAddOrder_TCommodityNumber = (TextView) view_AddOrder.findViewById(R.id.dialog_LiveAddOrder_TCommodityNumber);
        ListView view_LiveAddOrder_LList = (ListView) view_AddOrder.findViewById(R.id.view_LiveAddOrder_LList);
        Button addPopupwindow_view_LiveCheckType_BBuy = (Button) view_AddOrder.findViewById(R.id.addPopupwindow_view_LiveCheckType_BBuy);
        addPopupwindow_view_LiveCheckType_BBuy.setOnClickListener(this);
        TextView addPopupwindow_view_LiveCheckType_TManey = (TextView) view_AddOrder.findViewById(R.id.addPopupwindow_view_LiveCheckType_TManey);
        // Formats total to two decimals, e.g. 12.5 gives "12.50元".
        addPopupwindow_view_LiveCheckType_TManey.setText(String.format(Locale.getDefault(), "%1$.2f元", total));
        ImageView addPopupwindow_view_LiveCheckType_IShopCar = (ImageView) view_AddOrder.findViewById(R.id.addPopupwindow_view_LiveCheckType_IShopCar);
        addPopupwindow_view_LiveCheckType_IShopCar.setOnClickListener(this);
        RelativeLayout addPopupwindow_view_LiveCheckType_RShopCarNumber = (RelativeLayout) view_AddOrder.findViewById(R.id.addPopupwindow_view_LiveCheckType_RShopCarNumber);
        TextView addPopupwindow_view_LiveCheckType_TShopCarNumber = (TextView) view_AddOrder.findViewById(R.id.addPopupwindow_view_LiveCheckType_TShopCarNumber);
        if (cart.size() != 0) {
            addPopupwindow_view_LiveCheckType_RShopCarNumber.setVisibility(View.VISIBLE);
            addPopupwindow_view_LiveCheckType_TShopCarNumber.setText(String.format(Locale.getDefault(), "%d", cart.size()));
        } else {
            addPopupwindow_view_LiveCheckType_RShopCarNumber.setVisibility(View.GONE);
        }
        text_comment = (EditText) view_AddOrder.findViewById(R.id.comment);
        String hintStr = "请输入信息(可不填)";
        SpannableString ss = new SpannableString(hintStr);
        // The 14 dp size span applies to the hint text only; typed text keeps the field's own
        // size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        text_comment.setHintTextColor(getResources().getColor(R.color.reset_text));
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_comment.setHint(new SpannedString(ss));
        text_comment.setTextColor(getResources().getColor(R.color.color_gray));
        Activity_Live_AddOrder_Adapter view_LiveAddOrder_Adapter = new Activity_Live_AddOrder_Adapter(cart, this);
        view_LiveAddOrder_LList.setAdapter(view_LiveAddOrder_Adapter);
        if (shopinfo != null) {
            dialog_LiveAddOrder_TShopName.setText(shopinfo.getSname());
        }
        dialog_LiveAddOrder_TCommodityNumber.setText(String.format(Locale.getDefault(), "%d", cart.size()));
        view_AddOrder.measure(0, 0);
        // 创建一个PopuWidow对象
        popupWindow_AddOrder = new PopupWindow(view_AddOrder, getResources().getDisplayMetrics().widthPixels, actvity_Live_VViewPage.getHeight());
        // 使其聚集
        popupWindow_AddOrder.setFocusable(true);
        // 设置背景颜色
        popupWindow_AddOrder.setBackgroundDrawable(new ColorDrawable(0x66000000));
        // 设置允许在外点击消失
        popupWindow_AddOrder.setOutsideTouchable(true);
        // 设置输入状态(软键盘弹出后调整布局大小)
        popupWindow_AddOrder.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow_AddOrder.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow_AddOrder.setAnimationStyle(R.style.take_photo_anim);
        popupWindow_AddOrder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_LiveCheckType_BBuy.setText("提交清单");
                popupWindow_AddOrder.dismiss();
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // 设置窗口的弹出位置
        // 参数1：parent
        // 参数2：consult the android.view.Gravity
        // 参数3：xoff;表示相对于父控件的x轴的偏移，正值向右偏移，负值向左偏移
        // 参数4：yoff
        if (ScreenUtils.checkDeviceHasNavigationBar(this)) {
            popupWindow_AddOrder.showAtLocation(v, Gravity.START | Gravity.BOTTOM, location[0] + v.getWidth() / 2, 0);
        } else {
            popupWindow_AddOrder.showAtLocation(v, Gravity.START | Gravity.BOTTOM, location[0] + v.getWidth() / 2, 0);
        }

    }


    /**
     * Built and shown at most once per activity instance, since a non-null dialog skips
     * everything. Its checkbox and its open and close texts report to this activity's listeners.
     */
    private void PromptDialog() {
        if (dialog == null) {
            dialog = new HeadDialog(this, R.style.Dialog);
            dialog.setContentView(R.layout.dialog_prompt);
            CheckBox cbPrompt = (CheckBox) dialog.findViewById(R.id.fragment_addaddress_CDefaultAddress);
            TextView tvClose = (TextView) dialog.findViewById(R.id.tv_close_sy);
            TextView tvOpen = (TextView) dialog.findViewById(R.id.tv_open_sy);
            cbPrompt.setOnCheckedChangeListener(this);
            tvClose.setOnClickListener(this);
            tvOpen.setOnClickListener(this);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Opens amount entry for one goods item in add mode, and only for a logged-in user.
     * showPopupwindow must run first because it binds tv_product, tv_price and count_num. gid and
     * price are then set for GetAddCart.
     */
    public void CheckAmount(Goodslist goodlists) {
        if (DateUtil.isLogin()) {
            keyBordTag = true;
            isAnother = false;
            isOther = "3";
            confirmAction = "添加";
            showPopupwindow(goodlists.getPrice(), goodlists.getUnit());
            tv_product.setText(goodlists.getGname());//商品名字
            tv_price.setText(String.format("%s元/%s", goodlists.getPrice(), goodlists.getUnit()));
            count_num.setText(goodlists.getUnit());// 单位
            gid = goodlists.getId();
            price = goodlists.getPrice();
        }
    }


    /**
     * SDK回调，转发到主线程的handler处理
     */
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    /**
     * 处理SDK各类回调
     */
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 162://正在缓冲
                linkState.setText("正在缓冲1");
                break;
            case 211: {//连接状态
                switch (arg2) {
                    case 1: {
                        linkState.setText("连接成功，正在接收数据");
                        break;
                    }
                    case 6: {//连接异常断开
                        // The connection is dropped here so the next surfaceCreated connects anew
                        // instead of resuming.
                        isConnected = false;
                        SovUtil.disconnect(window);
                        linkState.setText(String.format(Locale.getDefault(), "连接异常断开,错误码:arg1=%d;arg2=%d", arg1, arg2));
                        break;
                    }
                    default:
                        // Example: arg2 3 shows "连接失败,错误码=3".
                        if (arg2 == 9) {
                            linkState.setText("视频信号不稳定，请退出重试!");
                        } else {
                            linkState.setText(String.format(Locale.getDefault(), "连接失败,错误码=%d", arg2));
                        }
                        break;
                }
                break;
            }
            case 169:
                isConnected = true;//连接成功
                linkState.setVisibility(View.GONE);
                SovUtil.getStreamCatDataAll(window);
                break;
            case 214: {//设备命令应答
                JSONObject jsonObject;
                try {
                    // The reply must hold integer fields nPacketType, nCmd and result (result for
                    // commands 4 and 19); a missing field throws JSONException, which is only
                    // printed.
                    jsonObject = new JSONObject(obj.toString());
                    int nType = jsonObject.getInt("nPacketType");
                    int nCmd = jsonObject.getInt("nCmd");
                    switch (nCmd) {
                        case 4: {//语音对讲
                            int result = jsonObject.getInt("result");
                            if (nType == 1) {//开启对讲
                                if (result == 1) {
                                    Toast.makeText(this, "语音已开启！", Toast.LENGTH_SHORT).show();
                                    JniUtil.startRecordSendAudio(window);// 音频采集并发送
                                    doubleCalling = true;
                                } else if (result == 0) {
                                    Log.e("CATCAT", "开启对讲--失败");
                                }
                            } else if (nType == 2) {//关闭对讲
                                if (result == 1) {
                                    Log.e("CATCAT", "关闭对讲--成功");
                                    Toast.makeText(this, "语音已关闭！", Toast.LENGTH_SHORT).show();
                                    // When talkback closes but this client had not opened it,
                                    // local sound is also closed here.
                                    if (doubleCalling) {
                                        Log.e("CATCAT", "正在对讲_结束对讲");
                                    } else {
                                        Log.e("CATCAT", "设备已在其他客户端开启对讲");
                                        JniUtil.closeSound(window);
                                    }
                                    doubleCalling = false;
                                } else if (result == 0) {
                                    Log.e("CATCAT", "关闭对讲--失败");
                                }
                            }
                            break;
                        }
                        case 19://码流切换应答，nType为5时不提示
                            int result = jsonObject.getInt("result");
                            if (1 == result && nType != 5) {
                                Toast.makeText(this, "码流切换成功了,currentMobileQuality=" + currentMobileQuality, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 2://码流详情
                            try {
                                String dataStr = jsonObject.getString("data");
                                // The nested data field is a JSON string, parsed separately to
                                // read the stream level.
                                currentMobileQuality = com.alibaba.fastjson.JSONObject.parseObject(dataStr).getInteger("nMobileQuality");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Adds up each cart row's price string. Example: "3.5" and "2" sum to 5.5, shown as "5.50元". A
     * price that is not a number throws NumberFormatException from Double.valueOf.
     */
    public void Refresh_CarLayout() {
        total = 0;
        double sum = 0;
        for (int i = 0; i < cart.size(); i++) {
            double itemPrice = Double.valueOf(cart.get(i).getPrice());
            sum = sum + itemPrice;
        }
        total = sum;
        view_LiveCheckType_TManey.setText(String.format(Locale.getDefault(), "%1$.2f元", total));
    }

    private void setAVChatOption(boolean option) {
        SharedPreferences sp = getSharedPreferences(PREFERENCE_NAME_AVCHAT, MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putBoolean(PREFERENCE_KEY_AVCHAT_OPTION_ON, option);
        spe.apply();
    }

    /**
     * Defaults to true, so a user who hides the tip before choosing anything starts voice
     * automatically.
     */
    private boolean getAVChatOption() {
        SharedPreferences sp = getSharedPreferences(PREFERENCE_NAME_AVCHAT, MODE_PRIVATE);
        return sp.getBoolean(PREFERENCE_KEY_AVCHAT_OPTION_ON, true);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // closeTag true means full screen. Width and height MATCH_PARENT make the video fill
            // the window in landscape.
            case R.id.activity_live_IClose://切换全屏
                if (!closeTag) {//不是全屏时隐藏tittle、viewpager并横屏
                    actvity_Live_VViewPage.setVisibility(View.GONE);
                    closeTag = true;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity_live_Lsurface.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    activity_live_Lsurface.setLayoutParams(params);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
                    activity_live_tittle.setVisibility(View.GONE);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                } else {//当前横屏进行竖屏
                    actvity_Live_VViewPage.setVisibility(View.VISIBLE);
                    closeTag = false;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity_live_Lsurface.getLayoutParams();
                    // Portrait height is set back to a fixed 640 pixels; onBackPressed uses the
                    // same value when leaving full screen.
                    params.height = 640;
                    activity_live_Lsurface.setLayoutParams(params);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
                    activity_live_tittle.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                break;
            case R.id.activity_live_LReturn:
                onBackPressed();
                break;
            case R.id.all_category:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (mDrawerLayout != null) {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.shop_dialog_close:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.view_LiveCheckType_BBuy:
                CreatAddOrder_Dialog(view_LiveCheckType_RShopCar);
                break;
            case R.id.addPopupwindow_view_LiveCheckType_BBuy:
                // The order goes out only when the cart has rows; the popup closes right after the
                // request, and the result arrives in AddOrderResult.
                if (cart != null && cart.size() == 0) {
                    Toast.makeText(this, "你还没有选购", Toast.LENGTH_SHORT).show();
                } else {
                    AddOrder();//创建订单
                    popupWindow_AddOrder.dismiss();
                }
                break;
            case R.id.addPopupwindow_view_LiveCheckType_IShopCar:
                popupWindow_AddOrder.dismiss();
                CreatShopCar_Dialog(view_LiveCheckType_RShopCar);
                break;
            case R.id.view_LiveCheckType_ICheckOther://选择其他
                // Free-amount entry for "其他" goods opens only for a logged-in user, but gid and
                // isOther are reset whether or not the popup opens.
                if (DateUtil.isLogin()) {
                    keyBordTag = true;
                    isAnother = true;
                    confirmAction = "添加";
                    showPopupwindow("", "元");
                    tv_product.setText("其他");
                    tv_price.setText("");
                    count_num.setText("元");
                }
                gid = 0;
                isOther = "1";
                break;
            case R.id.view_LiveCheckType_IShopCar:
                if (DateUtil.isLogin()) {
                    if (popupWindow_AddOrder != null) {
                        popupWindow_AddOrder.dismiss();
                    }
                    // The cart icon toggles the cart popup; TagShopCar tracks whether the popup is
                    // open.
                    if (!TagShopCar) {
                        CreatShopCar_Dialog(view_LiveCheckType_RShopCar);
                        TagShopCar = true;
                    } else {
                        popupWindow.dismiss();
                        TagShopCar = false;
                    }
                }
                break;
            case R.id.tv_close_sy:
                // Closing voice from the prompt dialog stores off as the choice, which the next
                // start follows when the tip is hidden.
                finishAVChat();
                setAVChatOption(false);
                cb_isturn.setActivated(false);
                dialog.dismiss();
                break;
            case R.id.tv_open_sy:
                setAVChatOption(true);
                cb_isturn.setActivated(true);
                requestAVChat();
                dialog.dismiss();
                break;
            case R.id.cb_isturn:
                // Taps are ignored while a request is pending. An active button stops voice. An
                // inactive one starts it only for a logged-in user with a default address, the
                // same condition under which onStart allows voice.
                if (!avChatRequesting) {
                    if (cb_isturn.isActivated()) {
                        finishAVChat();
                        setAVChatOption(false);
                        cb_isturn.setActivated(false);
                    } else {
                        DefaultAddressModel defaultAddress = AddressManager.getInstance().loadDefaultAddress();
                        if(DateUtil.isLogin() && defaultAddress != null){
                            requestAVChat();
                            setAVChatOption(true);
                            cb_isturn.setActivated(true);
                        }
                    }

                }
                break;
            case R.id.delete_open:
                // Mode "1" with setDelete(true) shows delete actions on the rows; the edit icon
                // below sets the same mode with setDelete(false).
                view_LiveShopCar_Adapter.setButtonChoosed("1");
                view_LiveShopCar_Adapter.setDelete(true);//true 为删除
                break;
            case R.id.edit_open:
                view_LiveShopCar_Adapter.setButtonChoosed("1");
                view_LiveShopCar_Adapter.setDelete(false);//false 为编辑
                break;
            default:
                break;
        }
    }


    /**
     * Amount-entry popup; tv_product, tv_price, count_num and pay are rebound each time it is
     * rebuilt.
     */
    private PopupWindow myPopupWindow;

    @SuppressLint("WrongConstant")
    private void showPopupwindow(String mprice, String unit) {

        if (myPopupWindow == null || !myPopupWindow.isShowing()) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.select_popwindow, null);
            myPopupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView btn_cancel = (TextView) layout.findViewById(R.id.tv_cancle);
            TextView btn_sure = (TextView) layout.findViewById(R.id.tv_sure);
            tv_product = (TextView) layout.findViewById(R.id.product);//商品名字
            tv_price = (TextView) layout.findViewById(R.id.count);// 单价
            count_num = (TextView) layout.findViewById(R.id.real_count);// 单位
            pay = (EditText) layout.findViewById(R.id.input);// 金额键入

            /** 金额输入监听，最多保留两位小数 */
            pay.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    // In free-amount mode the unit label repeats the typed amount in yuan; a lone
                    // "." is cleared.
                    if (isAnother) {
                        if (pay.getText().toString().equals(".")) {// 小数点无效
                            pay.setText("");
                        } else if (pay.getText().equals("")) {
                            count_num.setText("");
                        } else {
                            count_num.setText(String.format("%s元", pay.getText()));
                        }
                    } else {//按商品单价换算数量
                        if (!pay.getText().toString().equals("")) {
                            if (!pay.getText().toString().equals(".")) {
                                try {
                                    if (!TextUtils.isEmpty(pay.getText().toString()) && !TextUtils.isEmpty(mprice)) {
                                        BigDecimal decimal_pay = new BigDecimal(pay.getText().toString());
                                        BigDecimal decimal_price = new BigDecimal(mprice);
                                        weight = decimal_pay.divide(decimal_price, 2, BigDecimal.ROUND_HALF_UP);
                                    }
                                } catch (Exception e) {
                                    Log.d("liveActivity", "斤两出现异常" + e.toString());
                                    e.printStackTrace();
                                }
                            } else {
                                pay.setText("");
                                weight = new BigDecimal("0");
                            }
                            if (weight != null) {
                                if (unit.equals("斤")) {
                                    count_num.setText(String.format(Locale.getDefault(), "%1$.2f斤", weight));
                                } else {
                                    count_num.setText(String.format(Locale.getDefault(), "%1$.2f%2$s", weight, unit));
                                }
                            }
                            // 记录输入金额
                            money = pay.getText().toString();// 单位为元
                        } else {
                            count_num.setText("斤");
                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Snapshot taken before each change so onTextChanged can undo an input with a
                    // third decimal digit.
                    textBeforeChange = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String trim = s.toString().trim();
                    amountError = "0";// 初始化
                    if (!TextUtils.isEmpty(trim)) {
                        // 小数点后超过两位时恢复原输入
                        if (trim.contains(".")) {
                            String[] split = trim.split("\\.");
                            if (split.length > 1) {
                                String decimals = split[1];
                                if (!TextUtils.isEmpty(decimals)) {
                                    // Exactly three digits after the point restores the previous
                                    // text and puts the cursor at the end. Example: "1.23" plus
                                    // "4" becomes "1.234" and is turned back into "1.23".
                                    if (decimals.length() == 3) {
                                        pay.setText(textBeforeChange);
                                        try {
                                            String trim1 = pay.getText().toString().trim();
                                            pay.setSelection(trim1.length());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }

                        //输入框只能输入一位小数点
                        if (pay.getText().toString().indexOf(".") >= 0
                                && pay.getText().toString().indexOf(".", pay.getText().toString().indexOf(".") + 1) > 0) {
                            pay.setText(pay.getText().toString().substring(0, pay.getText().toString().length() - 1));
                            pay.setSelection(pay.getText().toString().length());
                        }
                    }
                }
            });
            // Cancel also returns to add mode, so a closed edit does not leave the next confirm
            // editing a row.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myPopupWindow.dismiss();
                    confirmAction = "添加";
                }
            });
            /*** 点击确定：校验金额并提交购物车 ***/
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = pay.getText().toString();

                    if (!str.equals("")) {
                        // 末尾为小数点时补零
                        for (int i = 0; i < str.length(); i++) {

                            // Only a point at the end is padded. Example: "5." becomes "5.00",
                            // while "5.5" is unchanged.
                            if (".".equals(str.substring(i, i + 1))) {
                                if (i == str.length() - 1) {
                                    str = str + "00";
                                }
                            }
                        }
                        // 解析输入金额
                        double str_number = 0;
                        // A parse failure sets amountError to "1". This check matters for "other" goods,
                        // where str_number then stays 0 and the minimum-amount check below rejects
                        // the entry.
                        try {
                            str_number = new BigDecimal(str).doubleValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                            amountError = "1";
                        }
                        // 非"其他"商品
                        if (!view_LiveBuyNumber_TName.getText().equals("其他") && !isOther.equals("1")) {
                            if (unit.equals("斤")) {
                                // For 斤 the check is on the unit price, not on the entered amount;
                                // the weight worked out by the watcher is what gets sent.
                                if (new BigDecimal(price).doubleValue() < 0.01) {
                                    showToast("请输入价格大于分的金额");
                                    keyBordTag = false;
                                    actvity_Live_VViewPage.setCurrentItem(0);
                                    return;
                                }
                                amount = str;// 金额
                                money = str;
                                // confirmAction decides whether confirming adds a new cart row or edits
                                // the row at UpdateCar_Position.
                                if (confirmAction.equals("添加")) {
                                    GetAddCart();
                                } else {
                                    confirmAction = "修改";
                                    EditCart(UpdateCar_Position);
                                }
                            } else {//非斤单位，金额必须为单价的整数倍
                                try {
                                    if (!TextUtils.isEmpty(pay.getText().toString()) && !TextUtils.isEmpty(mprice)) {
                                        BigDecimal decimal_pay = new BigDecimal(pay.getText().toString());
                                        BigDecimal decimal_price = new BigDecimal(mprice);
                                        // Division without a scale throws on non-terminating
                                        // results, which marks the amount as bad. Examples at unit
                                        // price 4: "12" gives 3 and is accepted, "10" gives 2.5
                                        // and is rejected as not a whole multiple. At unit price
                                        // 3, "10" throws and shows the error toast.
                                        weight = decimal_pay.divide(decimal_price);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    amountError = "1";
                                }
                                if (amountError.equals("1")) {
                                    showToast("当前输入金额异常");
                                } else if (!TextUtils.isEmpty(pay.getText().toString()) && new BigDecimal(pay.getText().toString()).doubleValue() == 0) {
                                    showToast("请输入大于0的金额");
                                } else if (!TextUtils.isEmpty(pay.getText().toString()) && new BigDecimal(pay.getText().toString()).doubleValue() < 0.0001) {
                                    showToast("当前输入金额过小");
                                } else if (isIntegerForDouble(weight.doubleValue())) {
                                    amount = str;// 金额
                                    money = str;
                                    if (confirmAction.equals("添加")) {
                                        GetAddCart();
                                    } else {
                                        confirmAction = "修改";
                                        EditCart(UpdateCar_Position);
                                    }
                                } else {
                                    showToast("输入的金额必须为单价的整数倍");
                                }
                            }
                        } else {// "其他"商品
                            if (str_number < 0.01) {
                                showToast("请输入价格大于分的价钱");
                                keyBordTag = false;
                                actvity_Live_VViewPage.setCurrentItem(0);
                                return;
                            }
                            amount = str;// 金额
                            money = str;
                            if (confirmAction.equals("添加")) {
                                GetAddCart();
                            } else {
                                confirmAction = "修改";
                                EditCart(UpdateCar_Position);
                            }
                        }
                        // Entry mode ends after any submission attempt, so back then leaves
                        // normally.
                        keyBordTag = false;
                    } else {
                        showToast("您还没有输入金额哦");
                        keyBordTag = false;
                        actvity_Live_VViewPage.setCurrentItem(0);
                    }


                }
            });

            myPopupWindow.setFocusable(true);
            // Not closed by outside touches; only cancel, a successful add or a successful edit
            // close it.
            myPopupWindow.setOutsideTouchable(false);
            myPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            myPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            myPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            myPopupWindow.setAnimationStyle(R.style.take_photo_anim);

            int[] location = new int[2];
            layout.getLocationOnScreen(location);

            // 在底部弹出
            myPopupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * True when the fractional part is under 1e-10. Example: 3.0 gives true and 2.5 gives false;
     * 2.9999999999 has a fraction near 1 and gives false.
     */
    public static boolean isIntegerForDouble(double obj) {

        double eps = 1e-10; // 精度范围
        return obj - Math.floor(obj) < eps;
    }

    /**
     * Fetches goods, cart and categories for the shop; cid is null until a drawer category has
     * been picked.
     */
    public void GetShopIndex() {
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.ShopIndex);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.pid, pid);
        map.put(StaticValue.cid, cid);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.ShopIndex);
    }

    /**
     * Refills goodslist, cart and categoryList in place, so the adapters holding these lists see
     * the new data, then rebuilds the drawer, recomputes the total and updates the cart badge.
     */
    public void GetShopIndexResult(ShopIndex_Result shopIndex_Result) {
        activity_live_TTittle.setText(shopIndex_Result.getData().getInfo().getShopinfo().getSname());
        shopinfo = shopIndex_Result.getData().getInfo().getShopinfo();
        goodslist.clear();
        goodslist.addAll(shopIndex_Result.getData().getInfo().getGoodslist());
        cart.clear();
        cart.addAll(shopIndex_Result.getData().getInfo().getCart());
        categoryList.clear();
        categoryList.addAll(shopIndex_Result.getData().getInfo().getCategory());
        initDrawerlayout();
        view_LiveCheckType_Adapter.notifyDataSetChanged();
        Refresh_CarLayout();

        // 购物车数量更新
        if (cart.size() != 0) {
            view_LiveCheckType_RShopCarNumber.setVisibility(View.VISIBLE);
            view_LiveCheckType_TShopCarNumber.setText(String.format(Locale.getDefault(), "%d", cart.size()));
        } else {
            view_LiveCheckType_RShopCarNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 取消显示进度条
     */
    public void dialCancle() {
        pd.dismiss();
    }

    /**
     * For "其他" goods (gid 0) the amount field is 1 and the price is the entered money; for other
     * goods the amount is the computed weight. The progress dialog opened here is closed by the
     * result handler or by onFailure.
     */
    public void GetAddCart() {
        pd.show();
        if (gid == 0) {
            Map map = new HashMap<>();
            map.put(StaticValue.service, StaticValue.AddCart);
            map.put(StaticValue.gid, gid);
            map.put(StaticValue.uid, uid);
            map.put(StaticValue.pid, pid);
            map.put(StaticValue.price, money);
            map.put(StaticValue.amount, 1);
            OkHttpManager.getInstance().postRequest(map, this, StaticValue.AddCart);
        } else {
            Map map = new HashMap<>();
            map.put(StaticValue.service, StaticValue.AddCart);
            map.put(StaticValue.gid, gid);
            map.put(StaticValue.uid, uid);
            map.put(StaticValue.pid, pid);
            map.put(StaticValue.price, money);
            map.put(StaticValue.amount, weight);//金钱转化成重量
            OkHttpManager.getInstance().postRequest(map, this, StaticValue.AddCart);
        }
    }

    /**
     * A code of "0" counts as success: the entry popup closes and the shop index is fetched again.
     * A failure or a null body toasts. Every path closes the progress dialog and returns to page
     * 0.
     */
    public void GetAddCartResult(String result) {
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                showToast("添加成功");
                if (myPopupWindow != null && myPopupWindow.isShowing()) {
                    myPopupWindow.dismiss();
                }
                GetShopIndex();
                actvity_Live_VViewPage.setCurrentItem(0);
            } else {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                showToast("网络出现故障，添加失败");
                actvity_Live_VViewPage.setCurrentItem(0);
            }
        } else {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            showToast("网络出现故障，添加失败");
            actvity_Live_VViewPage.setCurrentItem(0);
        }
    }

    public void GetListCart() {
        pd.show();
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.GetListCart);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.pid, pid);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetListCart);
    }

    /**
     * Replaces the cart in place. The empty-state views belong to the cart popup, so this relies
     * on CreatShopCar_Dialog having run. The popup's adapter is refreshed only while TagShopCar is
     * set.
     */
    public void GetListCartResult(GetListCart_Result getListCart_Result) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        cart.clear();
        cart.addAll(getListCart_Result.getData().getInfo());
        if (cart != null && cart.size() == 0) {
            rl_null.setVisibility(View.VISIBLE);
            rl_not_null.setVisibility(View.GONE);
            delete_open.setVisibility(View.GONE);
            edit_open.setVisibility(View.GONE);
        }
        if (TagShopCar) {
            view_LiveShopCar_Adapter.notifyDataSetChanged();
        }
        Refresh_CarLayout();
        // 购物车数量更新
        if (cart.size() != 0) {
            view_LiveCheckType_RShopCarNumber.setVisibility(View.VISIBLE);
            view_LiveCheckType_TShopCarNumber.setText(String.format(Locale.getDefault(), "%d", cart.size()));
        } else {
            view_LiveCheckType_RShopCarNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 删除购物车—网络通讯
     */
    public void DeleteShopCar(int Delete_Position) {
        pd.show();
        confirmAction = "添加";
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.DelCart);
        map.put(StaticValue.cid, cart.get(Delete_Position).getCid());
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.DelCart);
    }

    public void DeleteShopCarResult() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        GetListCart();
        confirmAction = "添加";
    }

    /**
     * Opens amount entry to edit an existing row; positions outside the cart are ignored.
     * popupWindow must exist because it is closed first. A row named "其他" takes the free-amount
     * path; any other takes the unit-price path with the row's unit price and unit.
     */
    public void UEditCart(int Update_Position) {
        if (cart != null && cart.size() > Update_Position) {
            UpdateCar_Position = Update_Position;
            confirmAction = "修改";
            popupWindow.dismiss();
            if (cart.get(Update_Position).getGname().equals("其他")) {
                isAnother = true;
                isOther = "1";
            } else {
                isAnother = false;
                isOther = "2";
            }
            showPopupwindow(cart.get(Update_Position).getUnitprice(), cart.get(Update_Position).getUnit());
            tv_product.setText(cart.get(Update_Position).getGname());//商品名字
            if (cart.get(Update_Position).getGname().equals("其他")) {
                count_num.setText("");
            } else {
                count_num.setText(cart.get(Update_Position).getUnit());// 单位
            }
            tv_price.setText(String.format("%s元", cart.get(Update_Position).getPrice()));
            gid = cart.get(Update_Position).getGid();
            price = cart.get(Update_Position).getPrice();
        }
    }

    /**
     * Sends the row's own cid, gid, uid and pid with the confirmed amount as the new price. The
     * amount field is "1" for other goods and the computed weight otherwise. Out-of-range
     * positions do nothing.
     */
    public void EditCart(int Update_Position) {
        if (cart != null && cart.size() > Update_Position) {
            pd.show();
            Map map = new HashMap<>();
            map.put(StaticValue.service, StaticValue.EditCart);
            map.put(StaticValue.cid, cart.get(Update_Position).getCid());
            map.put(StaticValue.gid, cart.get(Update_Position).getGid());
            map.put(StaticValue.uid, cart.get(Update_Position).getUid());
            map.put(StaticValue.pid, cart.get(Update_Position).getPid());
            map.put(StaticValue.price, amount);
            if (isOther.equals("1")) {
                map.put(StaticValue.amount, "1");
            } else {
                map.put(StaticValue.amount, weight);
            }
            OkHttpManager.getInstance().postRequest(map, this, StaticValue.EditCart);
        }

    }

    /**
     * Success closes the entry popup, returns to add mode and reloads the shop index; every path
     * returns to page 0.
     */
    public void EditCartResult(String result) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (result != null) {
            if (GsonUtils.getCode(result).equals("0")) {
                showToast("修改成功");
                myPopupWindow.dismiss();
                confirmAction = "添加";
                GetShopIndex();
                view_LiveShopCar_Adapter.notifyDataSetChanged();
                actvity_Live_VViewPage.setCurrentItem(0);
            } else {
                showToast("网络出现故障，修改失败");
                actvity_Live_VViewPage.setCurrentItem(0);
            }
        } else {
            showToast("网络出现故障，修改失败");
            actvity_Live_VViewPage.setCurrentItem(0);
        }
    }

    /**
     * Joins the cart cids with commas for the vegetable field, e.g. rows 11, 12 and 13 give
     * "11,12,13". Shop id, name and that list also go into MyOrederMoudle for the next screen. The
     * remark is sent only when typed.
     */
    public void AddOrder() {
        pd.show();
        MyOrederMoudle.setPid(pid);
        if (shopinfo != null) {
            MyOrederMoudle.setPName(shopinfo.getSname());
        }
        StringBuilder tmp = new StringBuilder();
        for (int i = 0; i < cart.size(); i++) {
            if (cart.get(i) != null) {
                tmp.append(cart.get(i).getCid());
                if (i != cart.size() - 1) {
                    tmp.append(",");
                }
            }
        }
        String vegetable = tmp.toString();

        MyOrederMoudle.setShopId(vegetable);//购物车cid以逗号拼接
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.AddOrder);
        map.put(StaticValue.pid, pid);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.vegetable, vegetable);
        map.put(StaticValue.total, total);
        map.put(StaticValue.marketid, MyLookC.getId());
        if (!TextUtils.isEmpty(text_comment.getText().toString())) {
            map.put(StaticValue.remark, text_comment.getText().toString());
        }
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.AddOrder);
    }

    /**
     * Acts only when the reply has both data and info. It sends a broadcast, adds one to the
     * stored "total" count, stores the goods names joined by "+", the total and the market id,
     * then opens PayYesActivity. Example names: "白菜+猪肉".
     */
    public void AddOrderResult(AddOrder_Result addOrder_Result) {
        if (addOrder_Result != null) {
            if (addOrder_Result.getData() != null) {
                if (addOrder_Result.getData().getInfo() != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    Intent intent = new Intent("com.nangch.broadcasereceiver.MYRECEIVER");
                    intent.putExtra("hello", "hello");// 发送广播
                    sendBroadcast(intent);
                    String orderCount = ShareUtils.getString("total");
                    // The stored count is a string; it must parse as an integer, or parseInt
                    // throws.
                    ShareUtils.putString("total", "" + (Integer.parseInt(orderCount) + 1));
                    StringBuilder tmp = new StringBuilder();
                    for (int i = 0; i < cart.size(); i++) {
                        if (cart.get(i) != null) {
                            tmp.append(cart.get(i).getGname());
                            if (i != cart.size() - 1) {
                                tmp.append("+");
                            }
                        }
                    }
                    gName = tmp.toString();
                    MyOrederMoudle.setgName(gName);
                    MyOrederMoudle.setTotal_amount(String.valueOf(this.total));
                    MyOrederMoudle.setMarketid(MyLookC.getId());
                    startActivity(new Intent(this, PayYesActivity.class));
                }
            }
        }
    }

    public void showToast(String msg) {
        Toast.makeText(LiveActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every request failure ends up here: the progress dialog closes and the toast is posted
     * through mhandler, which was created with the activity on the main thread.
     */
    @Override
    public void onFailure(String Tag, String json) {
        Log.d("onFailure", json);
        if (pd != null) {
            pd.dismiss();
        }
        mhandler.sendEmptyMessage(1);
    }

    /**
     * Routes each reply by the tag given to postRequest to the matching command object and runs it
     * in HttpAsyncTask; unknown tags are ignored.
     */
    @Override
    public void onResponse(String Tag, String json) {
        if (Tag.equals(StaticValue.ShopIndex)) {
            Live_ShopIndex live_ShopIndex = new Live_ShopIndex(this);
            new HttpAsyncTask(json, this, live_ShopIndex).execute();
        } else if (Tag.equals(StaticValue.AddCart)) {
            Live_AddCart live_AddCart = new Live_AddCart(this);
            new HttpAsyncTask(json, this, live_AddCart).execute();
        } else if (Tag.equals(StaticValue.GetListCart)) {
            Live_GetListCart live_GetListCart = new Live_GetListCart(this);
            new HttpAsyncTask(json, this, live_GetListCart).execute();
        } else if (Tag.equals(StaticValue.DelCart)) {
            Live_DelCart live_delCart = new Live_DelCart(this);
            new HttpAsyncTask(json, this, live_delCart).execute();
        } else if (Tag.equals(StaticValue.AddOrder)) {
            Live_AddOrder live_AddOrder = new Live_AddOrder(this);
            new HttpAsyncTask(json, this, live_AddOrder).execute();
        } else if (Tag.equals(StaticValue.EditCart)) {
            Live_EditCart live_editCart = new Live_EditCart(this);
            new HttpAsyncTask(json, this, live_editCart).execute();
        } else if (Tag.equals(StaticValue.DefaultAddress)) {
            Live_DefaultAddress live_DefaultAddress = new Live_DefaultAddress(this);
            new HttpAsyncTask(json, this, live_DefaultAddress).execute();
        }
    }

    /**
     * 从数据库得到存储在本地的用户信息
     */
    public Info GetUser() {
        return db.getUserInfo();
    }

    /**
     * 将设备号添加到SDK
     */
    public void devAddToServe() {
        String[] ystArray = {key};
        SovUtil.addYSTNOS(ystArray);
    }

    /**
     * Back steps in order: leave amount entry; otherwise stop recording, then close the drawer, or
     * leave full screen, or disconnect the video and exit. Example: in full screen with the drawer
     * closed, the first back restores portrait and the second exits.
     */
    @Override
    public void onBackPressed() {
        if (keyBordTag) {
            actvity_Live_VViewPage.setCurrentItem(0);
            keyBordTag = false;
        } else {
            if (recording) {
                JniUtil.stopRecord(window);
                recording = false;
            }
            if (enableSound) {
                enableSound = false;
            }

            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(menuDrawer)) {
                mDrawerLayout.closeDrawers();
            } else if (closeTag) {//退出全屏
                actvity_Live_VViewPage.setVisibility(View.VISIBLE);
                closeTag = false;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity_live_Lsurface.getLayoutParams();
                params.height = 640;
                activity_live_Lsurface.setLayoutParams(params);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
                activity_live_tittle.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {//断开视频连接并退出
                SovUtil.disconnect(window);
                super.onBackPressed();//退出activity
            }
        }
    }

    /**
     * Drawerlayout监听扩展监听类
     */
    private class DrawerMenuToggle extends ActionBarDrawerToggle {
        DrawerMenuToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
                         int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        /**
         * Called when a drawer has settled in a completely closed state.
         */
        @Override
        public void onDrawerClosed(View view) {
            // Shows the empty view when the chosen category has no goods, otherwise refreshes the
            // list, then restores the header text.
            super.onDrawerClosed(view);
            if (goodslist.size() == 0) {
                view_LiveCheckType_LShop.setVisibility(View.GONE);
                view_null.setVisibility(View.VISIBLE);
            } else {
                view_LiveCheckType_LShop.setVisibility(View.VISIBLE);
                view_null.setVisibility(View.GONE);
                view_LiveCheckType_Adapter.notifyDataSetChanged();
            }
            categoryName.setText(currentContentName);
            invalidateOptionsMenu();
        }

        /**
         * Called when a drawer has settled in a completely open state.
         */
        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
        }
    }
    //存在默认地址的回调
    public void DefaultAddressResult() {
        view_LiveCheckType_RNoLogin.setVisibility(View.GONE);
    }
    //没有默认地址的回调
    public void NoDefaultAddressResult() {
        view_LiveCheckType_RNoLogin.setVisibility(View.VISIBLE);
        dialog_nologin_login.setText("完善信息");
    }

    /**
     * Fetches shop status by pid, which must parse as an integer. Status "0" means open: the index
     * is loaded and, if voice is allowed, the prompt or the stored choice decides what happens.
     * Any other status toasts and goes back. Network failures are ignored.
     */
    private void getShopInfo(final boolean avchatPermitted) {
        IndexApi.getShopInfo(Integer.valueOf(pid), new ApiCallback<ShopInfoModel>() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(ApiResponse<ShopInfoModel> apiResponse) {
                if (apiResponse.getRet() != 200) {
                    showToast(apiResponse.getMsg());
                } else {
                    if (apiResponse.getData().getCode() == 0) {
                        if ("0".equals(apiResponse.getData().getInfo().getStatus())) {
                            GetShopIndex();
                            if (avchatPermitted) {
                                // On a first visit the tip flag is false and dialog is null, so
                                // the prompt shows once with voice off. On later starts the dialog
                                // exists and is not showing, so the stored choice decides.
                                // Example: after "开启" is picked, the next start turns voice on and
                                // requests it.
                                if (!isAVChatTipDialogHide() && (dialog == null || dialog.isShowing())) {
                                    if (dialog == null) {
                                        PromptDialog();
                                    }
                                    cb_isturn.setActivated(false);
                                } else {
                                    if (getAVChatOption()) {
                                        cb_isturn.setActivated(true);
                                        requestAVChat();
                                    } else {
                                        cb_isturn.setActivated(false);
                                    }
                                }
                            }
                        } else {
                            showToast("商家已经打烊了,您可以刷新一下看看哦");
                            onBackPressed();
                        }
                    } else {
                        showToast(apiResponse.getData().getMsg());
                    }
                }
            }
        });
    }
}
