/*
 * Drives the checkout screen for a market's pending orders, where the user picks rider delivery or
 * self-pickup, a delivery time slot and an optional coupon, then pays through the Alipay SDK.
 * onCreate reads the user from the local database and posts two requests: order details and
 * default address. onResponse sends each reply by tag to a command object run in an HttpAsyncTask,
 * and the matching public ...Result method then receives the data. The order-detail result chains
 * the pickup-address request. Confirming builds the EndShop request from this shared state; its
 * reply starts AliPay on a worker thread, which posts the outcome back to mHandler on the UI
 * thread.
 */
package com.velmenia.hemainew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.View_Distribution_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.Distribution_DefaultAddress;
import com.velmenia.hemainew.command.Distribution_EndShop;
import com.velmenia.hemainew.command.Distribution_EndShopDetail;
import com.velmenia.hemainew.command.Distribution_GetSinceAddress;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.customview.WheelView;
import com.velmenia.hemainew.model.CheckAddressModel;
import com.velmenia.hemainew.model.EndShopDetailInfo;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyAddressModel;
import com.velmenia.hemainew.model.MyHaveOrder;
import com.velmenia.hemainew.model.MyManageTag;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.Order;
import com.velmenia.hemainew.model.PayResult;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.DefaultAddress_Result;
import com.velmenia.hemainew.resultbeen.EndShopDetail_Result;
import com.velmenia.hemainew.resultbeen.GetSinceAddress_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request is posted with this activity as its HttpCallBack, so onResponse and onFailure
 * receive all replies and tell them apart only by the tag string passed at request time.
 */
public class DistributionActivity extends BaseActivity implements HttpCallBack {
    private DBDao db;                                                                                        //数据库的单例
    /**
     * Read once in onCreate; only its id is used, copied into uid for every request.
     */
    private Info info;

    /**
     * 页面布局ID
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_distribution;
    }

    /**
     * Scratch values that CreatTime advances while it builds time slots.
     */
    public int hour;
    public int minute;
    /**
     * Default arrival time shown before any slot is picked (now plus 48 minutes); it is shown
     * again when the slot dialog is cancelled.
     */
    int hour_now;
    int minute_now;

    /**
     * Start and end of the slot being built in CreatTime, as "H:mm" text.
     */
    String CEnd_time;
    private String CStart_time;
    /**
     * The raw slot last picked in the wheel, such as "14:30~15:00"; cleared when the dialog is
     * cancelled.
     */
    String time;

    /**
     * Id of the delivery address sent with a rider-delivery order; onRestart and EndShop fill it
     * from the chosen or default address.
     */
    private int address;
    /**
     * Signed order string returned by EndShop and passed to PayTask.payV2.
     */
    public String AlipayStr;
    /**
     * Message.what used by the payment thread to post the SDK result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 2;

    private TextView activity_Distrbution_TOwnAddress;
    private TextView activity_Distrbution_TOwnPhone;
    private TextView activity_Distrbution_TOwnName;


    private RelativeLayout activity_live_LReturn;
    private Button activity_Distrbution_BConfirmPlay;
    private TextView activity_Distrbution_TConfirmPlayMoney;


    private RelativeLayout activity_Distrbution_RAddress;
    private RelativeLayout activity_Distrbution_RHaveAddress;
    private RelativeLayout activity_Distrbution_RNoAddress;
    private TextView activity_Distrbution_TAddressName;
    private TextView activity_Distrbution_TAddressPhone;
    private TextView activity_Distrbution_TAddressAddress;


    private TextView activity_Distrbution_TfreightTxt1;
    private RelativeLayout activity_Distrbution_Rfreight;
    private TextView activity_Distrbution_TFreightTMoney;


    private RelativeLayout activity_Distrbution_RTime;
    private TextView activity_Distrbution_TTime;

    private RelativeLayout activity_Distrbution_ROwn;

    private CheckBox activity_Distrbution_IModeRiderICheck;
    private CheckBox activity_Distrbution_IModeOwnICheck;

    private MyListView activity_Distribution_LList;

    //地址
    private String OwnAddress;

    private String phone;
    private String real_name;
    /**
     * Start time of the picked slot, e.g. "14:30". EndShop joins it to today's date only when Year
     * is non-zero.
     */
    private String IndexTime;
    /**
     * Delivery mode sent to the server: "0" for rider delivery, "3" for self-pickup, set by the
     * two mode checkboxes.
     */
    private String status = "0";
    private String dateString;
    private String marketid;
    private String order_no;

    /**
     * Freight in yuan: 6 for rider delivery, 2 for pickup. It is sent as price only when no coupon
     * is chosen.
     */
    private double payMoney = 6;
    private String type = "aliwap";
    /**
     * Coupon chosen in CouponSendActivity; 0 means none, and any other value makes EndShop send
     * price 0 with the coupon id.
     */
    private int couponid = 0;

    /**
     * Shops with their orders from EndShopDetail. The adapter and EndShop both read this same
     * list, so it is filled in place and never replaced.
     */
    private List<EndShopDetailInfo> list_all;

    private int uid;

    private View_Distribution_Adapter distribution_adapter;

    /**
     * Built as a field, so the Handler binds to the main thread's looper; the payment thread posts
     * here so Toasts and activity starts run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        try {
                            // On success the result string is JSON, and out_trade_no inside
                            // alipay_trade_app_pay_response is the order number passed on. If
                            // parsing fails, order_no keeps its earlier value and the success path
                            // still runs.
                            JSONObject jsonObject_Alipay = new JSONObject(resultInfo);
                            JSONObject jsonObject_AlipayResponse = jsonObject_Alipay.getJSONObject("alipay_trade_app_pay_response");
                            DistributionActivity.this.order_no = jsonObject_AlipayResponse.getString("out_trade_no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(DistributionActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(DistributionActivity.this, PayDistributionActivity.class);
                        intent.putExtra("order_no", order_no);
                        startActivity(intent);
                        // Both shared flags are reset after payment, as also happens on the
                        // no-payment path in EndShopResult.
                        MyHaveOrder.setEndOrder_Tag(false);
                        MyManageTag.setManageTag(false);
                    } else {
                        Toast.makeText(DistributionActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * list_Time holds raw slots ("14:30~15:00") and list_STime the same slots labeled for display,
     * index for index. The wheel shows list_STime, and the picked index is read back from
     * list_Time.
     */
    private List<String> list_Time = new ArrayList<>();
    private List<String> list_STime = new ArrayList<>();
    /**
     * Year of the slot base time, set by CreatTime; 0 means no slot, so EndShop sends an empty
     * time. Cancelling the dialog resets it.
     */
    private int Year;

    @Override
    protected void initView() {
        // The adapter keeps this list, so EndShopDetailResult only adds to it and notifies.
        list_all = new ArrayList<>();
        activity_Distribution_LList = (MyListView) findViewById(R.id.activity_Distribution_LList);
        distribution_adapter = new View_Distribution_Adapter(list_all, DistributionActivity.this);
        activity_Distribution_LList.setAdapter(distribution_adapter);
        activity_live_LReturn = (RelativeLayout) findViewById(R.id.activity_live_LReturn);
        activity_live_LReturn.setOnClickListener(this);

        activity_Distrbution_BConfirmPlay = (Button) findViewById(R.id.activity_Distrbution_BConfirmPlay);
        activity_Distrbution_BConfirmPlay.setOnClickListener(this);

        activity_Distrbution_TConfirmPlayMoney = (TextView) findViewById(R.id.activity_Distrbution_TConfirmPlayMoney);
        // Shows the starting freight of 6.0, matching the rider mode that status "0" stands for.
        activity_Distrbution_TConfirmPlayMoney.setText(payMoney + "");


        activity_Distrbution_TfreightTxt1 = (TextView) findViewById(R.id.activity_Distrbution_TfreightTxt1);
        activity_Distrbution_RAddress = (RelativeLayout) findViewById(R.id.activity_Distrbution_RAddress);
        activity_Distrbution_RNoAddress = (RelativeLayout) findViewById(R.id.activity_Distrbution_RNoAddress);
        activity_Distrbution_RHaveAddress = (RelativeLayout) findViewById(R.id.activity_Distrbution_RHaveAddress);
        activity_Distrbution_TAddressName = (TextView) findViewById(R.id.activity_Distrbution_TAddressName);
        activity_Distrbution_TAddressPhone = (TextView) findViewById(R.id.activity_Distrbution_TAddressPhone);
        activity_Distrbution_TAddressAddress = (TextView) findViewById(R.id.activity_Distrbution_TAddressAddress);


        activity_Distrbution_Rfreight = (RelativeLayout) findViewById(R.id.activity_Distrbution_Rfreight);
        activity_Distrbution_Rfreight.setOnClickListener(this);
        activity_Distrbution_TFreightTMoney = (TextView) findViewById(R.id.activity_Distrbution_TFreightTMoney);


        activity_Distrbution_RTime = (RelativeLayout) findViewById(R.id.activity_Distrbution_RTime);
        activity_Distrbution_RTime.setOnClickListener(this);
        activity_Distrbution_TTime = (TextView) findViewById(R.id.activity_Distrbution_TTime);

        activity_Distrbution_RNoAddress.setOnClickListener(this);
        activity_Distrbution_RHaveAddress.setOnClickListener(this);

        activity_Distrbution_ROwn = (RelativeLayout) findViewById(R.id.activity_Distrbution_ROwn);

        activity_Distrbution_TOwnAddress = (TextView) findViewById(R.id.activity_Distrbution_TOwnAddress);
        activity_Distrbution_TOwnPhone = (TextView) findViewById(R.id.activity_Distrbution_TOwnPhone);
        activity_Distrbution_TOwnName = (TextView) findViewById(R.id.activity_Distrbution_TOwnName);

        activity_Distrbution_IModeRiderICheck = (CheckBox) findViewById(R.id.activity_Distrbution_IModeRiderICheck);
        // The two checkboxes act as a radio pair. Checking one unchecks the other, swaps the
        // address/time panels for the pickup panel, and resets price and status.
        activity_Distrbution_IModeRiderICheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the checked state is handled, so unchecking the rider box leaves the pickup
                // box as it is.
                if (isChecked) {
                    activity_Distrbution_IModeOwnICheck.setChecked(false);
                    activity_Distrbution_RAddress.setVisibility(View.VISIBLE);
                    activity_Distrbution_RTime.setVisibility(View.VISIBLE);
                    activity_Distrbution_ROwn.setVisibility(View.GONE);
                    DistributionActivity.this.payMoney = 6.0;
                    DistributionActivity.this.status = "0";
                    activity_Distrbution_TConfirmPlayMoney.setText("" + payMoney);
                    activity_Distrbution_TFreightTMoney.setText("" + payMoney);
                }
            }
        });
        activity_Distrbution_IModeOwnICheck = (CheckBox) findViewById(R.id.activity_Distrbution_IModeOwnICheck);
        activity_Distrbution_IModeOwnICheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    activity_Distrbution_IModeRiderICheck.setChecked(false);
                    activity_Distrbution_RAddress.setVisibility(View.GONE);
                    activity_Distrbution_RTime.setVisibility(View.GONE);
                    activity_Distrbution_ROwn.setVisibility(View.VISIBLE);
                    // Fills the pickup panel from the values GetSinceAddressResult stored; before
                    // that reply arrives they are still null.
                    activity_Distrbution_TOwnAddress.setText(OwnAddress);
                    activity_Distrbution_TOwnPhone.setText(phone);
                    activity_Distrbution_TOwnName.setText(real_name);
                    DistributionActivity.this.payMoney = 2.0;
                    DistributionActivity.this.status = "3";
                    activity_Distrbution_TConfirmPlayMoney.setText("" + payMoney);
                    activity_Distrbution_TFreightTMoney.setText("" + payMoney);
                } else {
                    activity_Distrbution_IModeRiderICheck.setChecked(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Market id from the shared order model; every request in this class sends it.
        marketid = MyOrederMoudle.getMarketid();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The requests below use marketid and the views, which are set in initData and initView;
        // those are not called here, so they must have run by the end of super.onCreate.
        super.onCreate(savedInstanceState);
        db = DBDao.getInstance();
        info = GetUser();
        uid = info.getId();
        // Both requests go out at once. The pickup-address request waits for the order-detail
        // reply, which chains it.
        EndShopDetail();
        DefaultAddress();
        // Default arrival label is now plus 48 minutes, with only the minute zero-padded. For
        // example, 13:20 gives " 14:08 ]", and 9:55 gives " 10:43 ]".
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 48);
        hour_now = cal.get(Calendar.HOUR_OF_DAY);
        minute_now = cal.get(Calendar.MINUTE);
        if (minute_now < 10) {
            activity_Distrbution_TTime.setText(" " + hour_now + ":0" + minute_now + " ]");
        } else {
            activity_Distrbution_TTime.setText(" " + hour_now + ":" + minute_now + " ]");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_live_LReturn:
                // The return button opens MainActivity with secondActivity "2" and closes this
                // screen, unlike the system back key handled in onBackPressed.
                Intent intent_Main = new Intent(DistributionActivity.this, MainActivity.class);
                intent_Main.putExtra("secondActivity", "2");
                startActivity(intent_Main);
                DistributionActivity.this.finish();
                break;
            case R.id.activity_Distrbution_BConfirmPlay:
                EndShop();
                break;
            // The no-address panel opens the address manager on its add form; the has-address
            // panel opens its list. A choice made there is read back in onRestart.
            case R.id.activity_Distrbution_RNoAddress:
                Intent intent = new Intent(DistributionActivity.this, AddressManageActivity.class);
                intent.putExtra("AddressManageTag", "AddAddressFragment");
                startActivity(intent);
                break;
            case R.id.activity_Distrbution_RHaveAddress:
                Intent intent_AddressList = new Intent(DistributionActivity.this, AddressManageActivity.class);
                intent_AddressList.putExtra("AddressManageTag", "AddressListFragment");
                startActivity(intent_AddressList);
                break;
            case R.id.activity_Distrbution_RTime:
                // Only list_STime is cleared here; list_Time is cleared when the dialog is
                // dismissed. Both must be empty before CreatTime appends, or slots would repeat.
                list_STime.clear();
                DistributionActivity.this.CreatTime();
                DistributionActivity.this.CreatDateTime();
                break;
            case R.id.activity_Distrbution_Rfreight:
                Intent intent_Coupon = new Intent(DistributionActivity.this, CouponSendActivity.class);
                // Request code 0 is the one onActivityResult checks to read the chosen coupon.
                int requestCode = 0;
                startActivityForResult(intent_Coupon, requestCode);
                break;
        }
    }


    /**
     * A raw Map is used because uid is an int while the other values are strings.
     */
    public void EndShopDetail() {
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.EndShopDetail);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.marketid, marketid);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.EndShopDetail);
    }

    /**
     * Adds the shops to the adapter's list, then requests the pickup address; that request is made
     * only from here.
     */
    public void EndShopDetailResult(EndShopDetail_Result endShopDetail_Result) {
        list_all.addAll(endShopDetail_Result.getData().getInfo());
        distribution_adapter.notifyDataSetChanged();
        GetSinceAddress();
    }

    public void GetSinceAddress() {
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.GetSinceAddress);
        map.put(StaticValue.marketid, marketid);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetSinceAddress);
    }

    /**
     * Stores the market's pickup contact; it is shown only when the pickup box is checked.
     */
    public void GetSinceAddressResult(GetSinceAddress_Result getSinceAddress_result) {
        OwnAddress = getSinceAddress_result.getData().getInfo().getAddress();
        phone = getSinceAddress_result.getData().getInfo().getPhone();
        real_name = getSinceAddress_result.getData().getInfo().getReal_name();
    }


    /**
     * Builds and posts the order submission. With no picked slot (Year 0 or IndexTime null) time
     * is empty; otherwise it is today's date in yyyy-MM-dd plus the slot start, e.g. "yyyy-MM-dd
     * 14:30".
     */
    public void EndShop() {
        if (Year == 0 || IndexTime == null) {
            dateString = "";
        } else {
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            dateString = formatter.format(currentTime);
            dateString = dateString + " " + IndexTime;
        }
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.EndShop);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.status, status);
        map.put(StaticValue.marketid, marketid);
        map.put(StaticValue.time, dateString);
        // Flattens every order number of every shop into one "|"-separated string. Shops
        // [[A,B],[C]] give "A|B|C". A shop with no orders still adds its separator, so [[],[C]]
        // gives "|C".
        String Order_sn = "";
        for (int i = 0; i < list_all.size(); i++) {
            List<Order> list_order = list_all.get(i).getOrder();
            for (int j = 0; j < list_order.size(); j++) {
                Order_sn = Order_sn + list_order.get(j).getOrder_sn();
                if (j != list_order.size() - 1) {
                    Order_sn = Order_sn + "|";
                }
            }
            if (i != list_all.size() - 1) {
                Order_sn = Order_sn + "|";
            }
        }
        // An empty string means no order details arrived, and nothing is sent.
        if (!Order_sn.equals("")) {
            map.put(StaticValue.order_sn, Order_sn);
            if (couponid != 0) {
                map.put(StaticValue.couponid, couponid);
                map.put(StaticValue.price, 0);
            } else {
                map.put(StaticValue.price, payMoney);
            }
            // Rider delivery needs an address. An address picked in the manager (non-zero
            // CheckAddressModel id) wins over the default one; with neither, a Toast is shown and
            // no request is made.
            if (activity_Distrbution_IModeRiderICheck.isChecked()) {
                if (CheckAddressModel.getId() != 0) {
                    address = CheckAddressModel.getId();
                    map.put(StaticValue.address, address);
                    map.put(StaticValue.type, type);
                    OkHttpManager.getInstance().postRequest(map, this, StaticValue.EndShop);
                } else if (MyAddressModel.getAddress() != null) {
                    address = MyAddressModel.getId();
                    map.put(StaticValue.address, address);
                    map.put(StaticValue.type, type);
                    OkHttpManager.getInstance().postRequest(map, this, StaticValue.EndShop);
                } else {
                    Toast.makeText(DistributionActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Self-pickup sends no address.
                map.put(StaticValue.type, type);
                OkHttpManager.getInstance().postRequest(map, this, StaticValue.EndShop);
            }
        } else {
            ShowToast(DistributionActivity.this, "订单获取失败请返回重新进入此页面");
        }
    }

    /**
     * Only ret 200 with data.code 0 counts as success. Any other value shows the "network
     * unstable" Toast, and a JSON error is only logged.
     */
    public void EndShopResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("ret") == 200) {
                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                if (jsonObject_data.getInt("code") == 0) {
                    AlipayStr = jsonObject_data.getString("info");
                    // A non-empty info string is the Alipay order string. An empty one skips
                    // payment and opens PayDistributionActivity directly, with no order_no extra.
                    if (!AlipayStr.equals("")) {
                        AliPay();
                    } else {
                        Intent intent = new Intent(DistributionActivity.this, PayDistributionActivity.class);
                        DistributionActivity.this.startActivity(intent);
                        MyHaveOrder.setEndOrder_Tag(false);
                        MyManageTag.setManageTag(false);
                    }
                } else {
                    ShowToast(DistributionActivity.this, "网络不稳定");
                }
            } else {
                ShowToast(DistributionActivity.this, "网络不稳定");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void DefaultAddress() {
        Map map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.DefaultAddress);
        map.put(StaticValue.uid, uid);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.DefaultAddress);
    }

    /**
     * Copies the default address into the static MyAddressModel, which EndShop later falls back to
     * when no address was picked in the manager.
     */
    public void DefaultAddressResult(DefaultAddress_Result defaultAddress_result) {
        MyAddressModel.setName(defaultAddress_result.getData().getInfo().getContacts());
        MyAddressModel.setPhone(defaultAddress_result.getData().getInfo().getPhone());
        MyAddressModel.setAddress(defaultAddress_result.getData().getInfo().getAddress());
        MyAddressModel.setId(defaultAddress_result.getData().getInfo().getId());
        MyAddressModel.setGender(defaultAddress_result.getData().getInfo().getGender());
        MyAddressModel.setHouse_number(defaultAddress_result.getData().getInfo().getHouse_number());
        MyAddressModel.setStatus(defaultAddress_result.getData().getInfo().getStatus());
        // The has-address panel replaces the no-address one only when the server returned an
        // address text.
        if (MyAddressModel.getAddress() != null) {
            activity_Distrbution_RNoAddress.setVisibility(View.GONE);
            activity_Distrbution_RHaveAddress.setVisibility(View.VISIBLE);
            activity_Distrbution_TAddressName.setText(MyAddressModel.getName());
            activity_Distrbution_TAddressPhone.setText(MyAddressModel.getPhone());
            activity_Distrbution_TAddressAddress.setText(MyAddressModel.getAddress());

        }
    }

    public Info GetUser() {
        return db.getUserInfo();
    }

    /**
     * payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread and its
     * result map goes back to mHandler under SDK_PAY_FLAG.
     */
    public void AliPay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DistributionActivity.this);
                Map<String, String> result = alipay.payV2(AlipayStr, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onFailure(String Tag, String json) {
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Tags other than the four request names are ignored.
        if (Tag.equals(StaticValue.EndShopDetail)) {
            Distribution_EndShopDetail rEndShopDetail = new Distribution_EndShopDetail(DistributionActivity.this);
            new HttpAsyncTask(json, DistributionActivity.this, rEndShopDetail).execute();
        } else if (Tag.equals(StaticValue.GetSinceAddress)) {
            Distribution_GetSinceAddress rGetSinceAddress = new Distribution_GetSinceAddress(DistributionActivity.this);
            new HttpAsyncTask(json, DistributionActivity.this, rGetSinceAddress).execute();
        } else if (Tag.equals(StaticValue.EndShop)) {
            Distribution_EndShop rEndShop = new Distribution_EndShop(DistributionActivity.this);
            new HttpAsyncTask(json, DistributionActivity.this, rEndShop).execute();
        } else if (Tag.equals(StaticValue.DefaultAddress)) {
            Distribution_DefaultAddress rDefaultAddress = new Distribution_DefaultAddress(DistributionActivity.this);
            new HttpAsyncTask(json, DistributionActivity.this, rDefaultAddress).execute();
        }
    }

    /**
     * Shows the slot wheel from list_STime at the bottom of the screen. The wheel pads the list
     * with 2 blank rows, so the reported index is shifted back by 2 before reading list_Time.
     */
    public void CreatDateTime() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dateview, null);
        WheelView wheelView = (WheelView) dialogView.findViewById(R.id.wheelview_date_WHour);
        wheelView.setOffset(2);
        wheelView.setItems(list_STime);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // 减去滚轮的偏移量
                selectedIndex = selectedIndex - 2;
                time = list_Time.get(selectedIndex);
                // list_Time entries have no "[", so indexOf gives -1 and the +1 makes the start 0;
                // "14:30~15:00" yields "14:30".
                IndexTime = time.substring(time.indexOf("[")+1, time.indexOf("~"));
                activity_Distrbution_TTime.setText(time + "]");
            }
        });
        AlertDialog alertDialog = new AlertDialog
                .Builder(this)
                .setView(dialogView)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    // Confirm does nothing more: the pick already made in onSelected stays in
                    // effect.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling clears the pick. With Year 0, EndShop sends an empty time
                        // whatever IndexTime still holds, and the default label comes back.
                        time = "";
                        Year = 0;
                        if (minute_now < 10) {
                            activity_Distrbution_TTime.setText(" " + hour_now + ":0" + minute_now + " ]");
                        } else {
                            activity_Distrbution_TTime.setText(" " + hour_now + ":" + minute_now + " ]");
                        }
                    }
                })
                .create();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every close, so the next opening rebuilds list_Time alongside the
                // freshly cleared list_STime.
                list_Time.clear();
            }
        });
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Window attributes are set after create and before show: 70% opacity, and width and
        // height given in pixels.
        lp.alpha = 0.7f;
        lp.width = 70;
        lp.height = 20;
        dialogWindow.setAttributes(lp);
        alertDialog.show();

    }

    /**
     * Builds 30-minute slots starting 40 minutes from now and ending no later than 20:00. No slots
     * are added if that start is at or past 20:00 or falls on the next day, which would leave the
     * wheel empty.
     */
    public void CreatTime() {

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 40);
        Year = cal.get(Calendar.YEAR);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        // Comparing day of month with the current day catches a start time that crossed midnight.
        if (hour >= 20 || cal.get(Calendar.DATE) != Calendar.getInstance().get(Calendar.DATE)) {

        } else {
            // 以30分钟为间隔生成送达时间段，最晚到20:00
            while (true) {
                if (minute < 10) {
                    CStart_time = hour + ":" + "0" + minute;
                } else {
                    CStart_time = hour + ":" + minute;
                }
                cal.add(Calendar.MINUTE, 30);
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);
                // Once the next boundary reaches 20:00 or later, the last slot is capped at
                // "20:00" and the loop stops. For example, a 19:15 start gives 19:15~19:45, then
                // 19:45 plus 30 is 20:15, so the last slot is 19:45~20:00.
                if (hour >= 20) {
                    if (minute < 10) {
                        list_STime.add("预计送达[" + CStart_time + "~" + 20 + ":" + "00" + "]");
                        list_Time.add(CStart_time + "~" + 20 + ":" + "00");
                    } else {
                        list_STime.add("预计送达[" + CStart_time + "~" + 20 + ":" + "00" + "]");
                        list_Time.add(CStart_time + "~" + 20 + ":" + "00");
                    }
                    break;
                } else {
                    if (minute < 10) {
                        CEnd_time = hour + ":" + "0" + minute;
                    } else {
                        CEnd_time = hour + ":" + minute;
                    }
                    list_STime.add("预计送达[" + CStart_time + "~" + CEnd_time + "]");
                    list_Time.add(CStart_time + "~" + CEnd_time);
                }
            }
        }
    }


    /**
     * Returning from the address manager shows the address picked there, if CheckAddressModel
     * holds a non-zero id; otherwise the default address panel stays.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        address = CheckAddressModel.getId();
        if (address != 0) {
            activity_Distrbution_RNoAddress.setVisibility(View.GONE);
            activity_Distrbution_RHaveAddress.setVisibility(View.VISIBLE);
            activity_Distrbution_TAddressName.setText(CheckAddressModel.getName());
            activity_Distrbution_TAddressPhone.setText(CheckAddressModel.getPhone());
            activity_Distrbution_TAddressAddress.setText(CheckAddressModel.getAddress());
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays on the back stack; MainActivity opens when the
        // shared manage intent is 1, and LoginActivity otherwise.
        if (MyManageTag.getManageIntent() == 1) {
            Intent intent = new Intent(DistributionActivity.this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(DistributionActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // A return without data (e.g. backing out of the coupon screen) keeps the current
                // coupon.
                if (data == null) {
                    break;
                }
                // A missing extra reads as 0, meaning no coupon. A non-zero id shows 0 as the
                // amount, and EndShop sends price 0 with it.
                couponid = data.getIntExtra("couponid", 0);
                if (couponid != 0) {
                    activity_Distrbution_TFreightTMoney.setText("0");
                    activity_Distrbution_TConfirmPlayMoney.setText("0");
                }
                break;
        }
    }
}
