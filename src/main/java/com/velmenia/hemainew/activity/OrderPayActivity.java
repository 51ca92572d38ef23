/*
 * Checkout screen that totals the cart items from MyOrederMoudle, adds a fixed delivery fee of 6,
 * and lets the user trade that total against either a coupon or points (never both) before
 * submitting the order and paying through Alipay or WeChat. initView loads the user and cart,
 * binds the views, requests the point balance and shows the first totals. onCreate and CreatTime
 * work out delivery times. onResume resolves the delivery address from CheckAddressModel. Every
 * network call goes through OkHttpManager with a tag; onResponse routes each tag to a command
 * object, and the matching *Result method updates the screen or moves on to payment. The goods
 * total is also kept as the "totalPay" string in ShareUtils so later recalculations can start
 * again from it.
 */
package com.velmenia.hemainew.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.Distribution_DefaultAddress2;
import com.velmenia.hemainew.command.Distribution_EndShop2;
import com.velmenia.hemainew.command.Mine_GetUserInfo2;
import com.velmenia.hemainew.command.OrderPay_AddPayLog;
import com.velmenia.hemainew.command.OrderPay_OrderPay;
import com.velmenia.hemainew.customview.WheelView;
import com.velmenia.hemainew.model.CheckAddressModel;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyAddressModel;
import com.velmenia.hemainew.model.MyHaveOrder;
import com.velmenia.hemainew.model.MyManageTag;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.MyRiderPositionModel;
import com.velmenia.hemainew.model.PayResult;
import com.velmenia.hemainew.model.RiderSign;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.AddPayLog_Result;
import com.velmenia.hemainew.resultbeen.DefaultAddress_Result;
import com.velmenia.hemainew.resultbeen.GetUserInfo_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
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
 * Implements HttpCallBack so that each OkHttpManager request posted with this as the callback
 * reports back through onResponse or onFailure.
 */
public class OrderPayActivity extends BaseActivity implements HttpCallBack {
    private RelativeLayout receiver_layout;
    private CheckBox activity_OrderPay_CIntegralCheck;
    private RelativeLayout activity_OrderPay_LReturn;
    private TextView activity_OrderPay_TOrderTotal;
    private RecyclerView mRecyclerView;
    private OrderListAdapter mAdapter;
    private Button activity_OrderPay_BAddOrder;
    private ImageView activity_OrderPay_IPlayAlipayIAlipay;
    private Handler myHandler;
    private String order_no;
    private String order_sn;
    /**
     * Point balance from GetResult. It stays 0 until that response arrives, and EndShop sends
     * points only when it is non-zero.
     */
    private Integer Integral = 0;
    /**
     * Number of points sent with the order. applyIntegral sets it, and unchecking the points box
     * resets it to 0.
     */
    private int cost_integral;
    /**
     * Cart rows. Each map needs "price", "market_id", "order_sn" and "name" keys, because
     * toString() is called on each of them.
     */
    private List<HashMap<String, Object>> list = new ArrayList<>();
    private DBDao db;
    private Info info;
    private RelativeLayout activity_OrderPay_RShopName;
    private RelativeLayout activity_OrderPay_RCoupon;
    private TextView activity_OrderPay_TCouponMoney;
    /**
     * Static handle to the live instance, assigned in onCreate so code outside this class can
     * reach the screen.
     */
    public static Activity orderPayActivity;
    private TextView delivery_time;
    private TextView receiver_info;
    private TextView receiver_place;
    private TextView integral_txt;
    private RelativeLayout select_other_place;
    private TextView select_other_time;
    private TextView goods_price;
    private TextView select_place;
    private TextView rider_price;
    /**
     * Sum of the cart item prices, without the delivery fee. initView computes it once, and the
     * coupon and points math starts from it.
     */
    private Double total_money;
    private String CStart_time;
    String CEnd_time;
    private String pay_money;
    private ImageView wechatPay;
    private ImageView ailpay;
    /**
     * Order string returned by the server for Alipay. AliPay hands it to PayTask.payV2 unchanged.
     */
    public String AlipayStr;
    private Integer Coupon_id;
    /**
     * Money value of the point balance at 100 points per unit. For example, 250 points give 2.5.
     */
    private double Integral_Money = 0.0;
    private double Coupon_Money = 0;
    private String out_trade_no;
    /**
     * Message.what value that links the Alipay worker thread to the case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 2;
    ProgressDialog pd;
    /**
     * Order status sent with EndShop. It stays 0 throughout the shown code.
     */
    private int status = 0;
    /**
     * Chosen payment method: "0" means none chosen, "1" means Alipay, "2" means WeChat. The two
     * payment icons in onClick set it.
     */
    private String select_status = "0";

    private String dateString;
    private int uid;
    private int address;
    private String marketid;
    private String pName;
    private String gName;
    //支付宝，微信服务
    private IWXAPI iwxapi;
    public int hour;
    public int minute;

    /**
     * Delivery time as "H:mm". EndShop appends it to today's date to form the time parameter.
     */
    private String IndexTime;
    private double payMoney;
    private String shop_Number;
    /**
     * Amount still payable. A value of exactly 0 lets the user submit without choosing a payment
     * method and skips payment after submission.
     */
    private double totalPay = 0;
    private double totalPay2 = 0;
    /**
     * Coupon kind from CouponCheckActivity. "1" removes the delivery fee; "3" is set whenever the
     * coupon is cleared.
     */
    private String coupon_type;
    /**
     * Coupon id sent with the order. A value of 0 means no coupon; choosing points sets it back to
     * 0.
     */
    private int couponid = 0;
    private int Year;

    @Override
    protected int layoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {
        //获取数据库操作类
        db = DBDao.getInstance();
        //获取用户id
        info = GetUser();
        // The user id read from the local database is used in every request this screen makes.
        uid = info.getId();
        //接取购物车界面商品详情
        list = MyOrederMoudle.getList();
        //获取用户信息请求
        GetRequest();

        delivery_time = (TextView) findViewById(R.id.delivery_time);
        activity_OrderPay_RShopName = (RelativeLayout) findViewById(R.id.activity_OrderPay_RShopName);
        activity_OrderPay_RShopName.setOnClickListener(this);
        select_other_time = (TextView) findViewById(R.id.select_other_time);
        select_other_time.setOnClickListener(this);
        receiver_info = (TextView) findViewById(R.id.name);
        receiver_place = (TextView) findViewById(R.id.place_name);
        select_other_place = (RelativeLayout) findViewById(R.id.place);
        receiver_layout = (RelativeLayout) findViewById(R.id.place1);
        integral_txt = (TextView) findViewById(R.id.activity_OrderPay_TIntegralTxt2);
        select_other_place.setOnClickListener(this);
        goods_price = (TextView) findViewById(R.id.pay_num);
        rider_price = (TextView) findViewById(R.id.rider_pay_num);
        select_place = (TextView) findViewById(R.id.select_place);
        wechatPay = (ImageView) findViewById(R.id.activity_OrderPay_IPlayWechatICheck);
        ailpay = (ImageView) findViewById(R.id.activity_OrderPay_IPlayAlipayICheck);
        wechatPay.setOnClickListener(this);
        ailpay.setOnClickListener(this);

        activity_OrderPay_LReturn = (RelativeLayout) findViewById(R.id.activity_OrderPay_LReturn);
        activity_OrderPay_LReturn.setOnClickListener(this);
        activity_OrderPay_BAddOrder = (Button) findViewById(R.id.activity_OrderPay_BAddOrder);
        activity_OrderPay_BAddOrder.setOnClickListener(this);

        activity_OrderPay_TOrderTotal = (TextView) findViewById(R.id.activity_OrderPay_TOrderTotal);

        activity_OrderPay_IPlayAlipayIAlipay = (ImageView) findViewById(R.id.activity_OrderPay_IPlayAlipayIAlipay);


        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares this list instance, so clearing it in onBackPressed also empties the
        // adapter's data.
        mRecyclerView.setAdapter(mAdapter = new OrderListAdapter(list));

        activity_OrderPay_RCoupon = (RelativeLayout) findViewById(R.id.activity_OrderPay_RCoupon);
        activity_OrderPay_RCoupon.setOnClickListener(this);
        activity_OrderPay_TCouponMoney = (TextView) findViewById(R.id.activity_OrderPay_TCouponMoney);

        activity_OrderPay_TCouponMoney.setText("-" + String.valueOf(Coupon_Money) + "元");


        total_money = 0.0;
        // Sums every cart price. marketid ends up holding the market_id of the last row, so all
        // rows are assumed to share one market.
        for (int i = 0; i < list.size(); i++) {
            String pay_total = list.get(i).get("price").toString();
            //计算商品总金额
            total_money += Double.parseDouble(pay_total);
            marketid = list.get(i).get("market_id").toString();

        }
        //打开页面计算价格
        totalPay = total_money;
        // The goods total is saved as a string so that unchecking points or clearing a coupon can
        // restore it without recomputing. For example, prices 4.5 and 5.5 store "10.0".
        ShareUtils.putString("totalPay", "" + totalPay);


        goods_price.setText(String.format("%1$.2f", totalPay) + "元");
        // The order total shown is the goods total plus the fixed delivery fee of 6. For example,
        // 10.00 displays as 16.00.
        activity_OrderPay_TOrderTotal.setText(String.format("%1$.2f", totalPay + 6) + "元");

        rider_price.setText("6元");

        activity_OrderPay_CIntegralCheck = (CheckBox) findViewById(R.id.activity_OrderPay_CIntegralCheck);
        activity_OrderPay_CIntegralCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Points and coupons exclude each other. Checking the box drops any coupon:
                // couponid goes to 0 and a "noCheck" marker is stored under mycouponid.
                if (isChecked) {
                    couponid = 0;
                    ShareUtils.putString("mycouponid", "noCheck");
                    // The warning appears only if the coupon label shows something other than one
                    // of the two placeholder texts, meaning a coupon had been applied.
                    if (activity_OrderPay_TCouponMoney == null || !(activity_OrderPay_TCouponMoney.getText().toString().equals("选择优惠券") || (activity_OrderPay_TCouponMoney.getText().toString().equals("暂无使用的优惠券")))) {
                        Toast.makeText(OrderPayActivity.this, "优惠券和积分不能同时使用！", Toast.LENGTH_SHORT).show();
                    }
                    if (activity_OrderPay_TCouponMoney != null) {
                        // The label is reset to the placeholder before applyIntegral runs, because
                        // applyIntegral acts only while the label shows a placeholder.
                        activity_OrderPay_TCouponMoney.setText("选择优惠券");
                        rider_price.setText("6元");
                        coupon_type = "3";
                    }
                    applyIntegral();


                } else {
                    activity_OrderPay_RCoupon.setEnabled(true);
                    // Unchecking rebuilds totalPay from the stored goods total rounded to two
                    // decimals. The fee of 6 is added only for display, so totalPay here excludes
                    // it.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    if (!TextUtils.isEmpty(ShareUtils.getString("totalPay"))) {
                        totalPay = Double.valueOf(df.format(Double.parseDouble(ShareUtils.getString("totalPay"))));
                    }
                    activity_OrderPay_TOrderTotal.setText(String.format("%1$.2f", totalPay + 6) + "元");
                    cost_integral = 0;

                }
            }
        });

    }
    //积分判断（价格积分换算）
    public void applyIntegral() {
        if (activity_OrderPay_TCouponMoney != null && (activity_OrderPay_TCouponMoney.getText().toString().equals("选择优惠券") || (activity_OrderPay_TCouponMoney.getText().toString().equals("暂无使用的优惠券")))) {
            if (!TextUtils.isEmpty(ShareUtils.getString("totalPay")) && goods_price != null) {
                goods_price.setText(String.format("%.2f", Double.parseDouble(ShareUtils.getString("totalPay"))) + "元");
            }
            if (!TextUtils.isEmpty(ShareUtils.getString("totalPay"))) {
                totalPay2 = Double.parseDouble(ShareUtils.getString("totalPay")) + 6 - Integral_Money;
            }
            // Rounds the payable amount half-up to cents so the zero test below is not thrown off
            // by floating-point error.
            totalPay2 = new BigDecimal(totalPay2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Points cover the whole order. For example, with goods at 10 and 2000 points (20.0),
            // the amount is 10+6-20 = -4, so totalPay becomes 0.
            if (totalPay2 < 0.01) {
                totalPay = 0;
                activity_OrderPay_TOrderTotal.setText(String.format("%1$.2f", totalPay) + "元");
                DecimalFormat df = new DecimalFormat("0");
                double iMoney = total_money * 100;
                // Spends only the points the order needs. Goods of 10 give 1000 points, plus 600
                // for the fee of 6, so cost_integral is 1600. The local balance is reduced by the
                // goods part only: 2000-1000 leaves 1000.
                cost_integral = Integer.parseInt(df.format(iMoney)) + 600;
                Integral = Integral - (int) iMoney;

            } else {
                DecimalFormat df = new DecimalFormat("######0.00");
                // Points cover only part of the order. For example, with goods at 10 and 250
                // points (2.5), totalPay is 10+6-2.5 = 13.50, and all 250 points are spent.
                totalPay = Double.valueOf(df.format(total_money + 6 - Integral_Money));
                activity_OrderPay_TOrderTotal.setText(String.format("%1$.2f", totalPay) + "元");
                cost_integral = Integral;
            }
        }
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
        // Assigned after super.onCreate, so the static handle is set only once the base setup has
        // run.
        orderPayActivity = OrderPayActivity.this;
        pd = new ProgressDialog(OrderPayActivity.this);
        pd.setCancelable(true);
        pd.setMessage("努力加载中...");

        // This view is assigned in initView, so this call relies on the views being bound by the
        // time super.onCreate returns.
        activity_OrderPay_TCouponMoney.setText("选择优惠券");
        // Bound to the main looper so onFailure can post its toast to the UI thread from any
        // thread.
        myHandler = new Handler(Looper.getMainLooper());
        //获取配送时间
        Calendar cal = Calendar.getInstance();
        // The default estimated arrival is now plus 48 minutes. For example, at 9:15 it shows
        // 10:03. The zero padding applies only to minutes.
        cal.add(Calendar.MINUTE, 48);
        hour_now = cal.get(Calendar.HOUR_OF_DAY);
        minute_now = cal.get(Calendar.MINUTE);
        if (minute_now < 10) {
            IndexTime = hour_now + ":" + "0" + minute_now;
        } else {
            IndexTime = hour_now + ":" + minute_now;
        }
        if (minute_now < 10) {
            delivery_time.setText("预计送达时间[" + IndexTime + "]");
        } else {
            delivery_time.setText("预计送达时间[" + hour_now + ":" + minute_now + "]");
        }
        // hour_now is the estimated arrival hour. From 20 onward, choosing another time is
        // disabled, and onClick refuses to submit.
        if (hour_now >= 20) {
            select_other_time.setClickable(false);
            ShowToast(OrderPayActivity.this, "已超出配送时间");
        }
    }
    //监听类
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_OrderPay_LReturn:
                CheckAddressModel.setId(0);
                onBackPressed();
                break;

            case R.id.activity_OrderPay_RShopName:
                // list_STime is cleared here before CreatTime refills both lists. list_Time is
                // cleared by the dialog's dismiss and cancel handlers, so the two lists stay
                // aligned.
                list_STime.clear();
                CreatTime();
                if (list_Time != null && list_Time.size() > 0) {
                    CreatDateTime();
                } else {
                    ShowToast(OrderPayActivity.this, "暂无其他可选择的时间");
                }

                break;

            case R.id.place:
                // Opens the address list for this market. onResume then reads the chosen address
                // back from CheckAddressModel.
                Intent intent_AddressList = new Intent(this, AddressManageActivity.class);
                intent_AddressList.putExtra("AddressManageTag", "AddressListFragment");
                intent_AddressList.putExtra("Visible_state", 0);
                intent_AddressList.putExtra("isIntent", 1);
                intent_AddressList.putExtra("tag", "1");
                intent_AddressList.putExtra("marketid", marketid);
                startActivity(intent_AddressList);
                break;
            case R.id.activity_OrderPay_RCoupon:
                //点击优惠券跳转
                Intent intent_Coupon = new Intent(this, CouponCheckActivity.class);
                intent_Coupon.putExtra("total", total_money);
                startActivityForResult(intent_Coupon, 0);
                break;
            case R.id.activity_OrderPay_BAddOrder:
                // Address checks come first: no id, an is_out of "3", or any is_out other than "0"
                // all block submission with the same prompt.
                if (CheckAddressModel.getId() != 0 && CheckAddressModel.getIs_out() != null && CheckAddressModel.getIs_out().equals("3")) {
                    Toast.makeText(OrderPayActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                } else {
                    if (CheckAddressModel.getId() == 0) {
                        Toast.makeText(OrderPayActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                    } else if (CheckAddressModel.getIs_out() != null && !CheckAddressModel.getIs_out().equals("0")) {
                        Toast.makeText(OrderPayActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                    } else {
                        // A fully covered order (totalPay 0) needs no payment method. Otherwise a
                        // method must be chosen. Both paths also refuse once the arrival hour is
                        // 20 or later.
                        if (totalPay == 0) {
                            if (hour_now >= 20) {
                                ShowToast(OrderPayActivity.this, "已超出配送时间");
                            } else {
                                EndShop();
                            }
                        } else {
                            if (select_status.equals("0")) {
                                Toast.makeText(OrderPayActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                            } else {
                                if (hour_now >= 20) {
                                    ShowToast(OrderPayActivity.this, "已超出配送时间");
                                } else {
                                    EndShop();
                                }
                            }
                        }
                    }
                }
                break;
            // The two payment icons work as a radio pair. Each click swaps the drawables and sets
            // select_status to "1" for Alipay or "2" for WeChat.
            case R.id.activity_OrderPay_IPlayAlipayICheck:
                wechatPay.setImageDrawable(getResources().getDrawable(R.drawable.not_selected));
                ailpay.setImageDrawable(getResources().getDrawable(R.drawable.selected));
                select_status = "1";
                break;
            case R.id.activity_OrderPay_IPlayWechatICheck:
                wechatPay.setImageDrawable(getResources().getDrawable(R.drawable.selected));
                ailpay.setImageDrawable(getResources().getDrawable(R.drawable.not_selected));
                select_status = "2";
                break;
        }
    }

    //数据部分
    //默认地址
    public void DefaultAddress() {
        // Asks the server for the user's default address. The market id is added only once
        // initView has set marketid from the cart.
        Map map = new HashMap();
        map.put(StaticValue.service, StaticValue.DefaultAddress);
        map.put(StaticValue.uid, uid);
        if (marketid != null) {
            map.put(StaticValue.marketid, Integer.parseInt(marketid));
        }
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.DefaultAddress);

    }

    /**
     * Copies the default address into the shared CheckAddressModel, so onResume and the submit
     * checks read it from there. A null address leaves the "choose address" prompt visible and
     * shows a toast.
     */
    public void DefaultAddressResult(DefaultAddress_Result result) {
        CheckAddressModel.setName(result.getData().getInfo().getContacts());
        CheckAddressModel.setPhone(result.getData().getInfo().getPhone());
        CheckAddressModel.setAddress(result.getData().getInfo().getAddress());
        CheckAddressModel.setId(result.getData().getInfo().getId());
        CheckAddressModel.setGender(result.getData().getInfo().getGender());
        CheckAddressModel.setHouse_number(result.getData().getInfo().getHouse_number());
        CheckAddressModel.setStatus(result.getData().getInfo().getStatus());
        CheckAddressModel.setIs_out(result.getData().getInfo().getIs_out());
        if (CheckAddressModel.getAddress() != null) {
            select_place.setVisibility(View.GONE);
            receiver_layout.setVisibility(View.VISIBLE);
            receiver_info.setText(CheckAddressModel.getName() + " " + CheckAddressModel.getPhone());
            receiver_place.setText(CheckAddressModel.getAddress());
        } else {
            Toast.makeText(OrderPayActivity.this, "当前默认地址超过配送范围，请重新选择地址", Toast.LENGTH_SHORT).show();
        }

    }

    public void setUnVisible() {
        select_place.setVisibility(View.VISIBLE);
        receiver_layout.setVisibility(View.GONE);
    }

    /**
     * Plain slot strings such as "10:45~11:15". onSelected reads them to get the start time.
     */
    private List<String> list_Time = new ArrayList<>();
    /**
     * The same slots wrapped in brackets, used as the wheel's display items.
     */
    private List<String> list_STime = new ArrayList<>();

    //自定义时间段选择UI
    public void CreatDateTime() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dateview, null);
        WheelView wheelView = (WheelView) dialogView.findViewById(R.id.wheelview_date_WHour);

        wheelView.setOffset(2);
        wheelView.setItems(list_STime);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The selected index is treated as shifted by the offset of 2 set above, so
                // subtracting 2 gives the slot's position in list_Time.
                int position = selectedIndex - 2;
                time = list_Time.get(position);
                // indexOf("[") is -1 on the plain slot string, so the substring starts at 0. For
                // "10:45~11:15" this yields "10:45".
                IndexTime = time.substring(time.indexOf("[") + 1, time.indexOf("~"));
                delivery_time.setText("预计送达时间[" + IndexTime + "]");
            }
        });

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel restores the default estimate computed in onCreate, undoing any
                        // slot picked while the wheel was open.
                        time = "";
                        Year = 0;
                        if (minute_now < 10) {
                            IndexTime = hour_now + ":" + "0" + minute_now;
                            delivery_time.setText("预计送达时间[" + hour_now + ":" + "0" + minute_now + "]");
                        } else {
                            IndexTime = hour_now + ":" + minute_now;
                            delivery_time.setText("预计送达时间[" + hour_now + ":" + minute_now + "]");
                        }
                        list_Time.clear();

                    }
                }).create();

        // Clearing list_Time on any dismissal means the next open starts from empty lists once
        // onClick clears list_STime.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                list_Time.clear();
            }
        });
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 0.7f;
        lp.width = 70;
        lp.height = 20;
        dialogWindow.setAttributes(lp);
        alertDialog.show();
    }

    String time;
    int hour_now;
    int minute_now;

    //自定义时间段
    public void CreatTime() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 40);
        Year = cal.get(Calendar.YEAR);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        // No slots are made if the first start is at or after 20:00 or has rolled over to the next
        // day, for example 23:40 plus 40 minutes. onClick then reports that no times are
        // available.
        if (hour < 20 && cal.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE)) {
            while (true) {
                if (minute < 10) {
                    CStart_time = hour + ":" + "0" + minute;
                } else {
                    CStart_time = hour + ":" + minute;
                }
                cal.add(Calendar.MINUTE, 30);
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);
                // The loop ends on the first step that reaches hour 20. The final slot's end is
                // written as 20:00 rather than the computed time.
                if (hour >= 20) {
                    list_STime.add("[" + CStart_time + "~20:00]");
                    list_Time.add(CStart_time + "~20:00");
                    break;
                }
                if (minute < 10) {
                    CEnd_time = hour + ":" + "0" + minute;
                } else {
                    CEnd_time = hour + ":" + minute;
                }
                list_STime.add("[" + CStart_time + "~" + CEnd_time + "]");
                list_Time.add(CStart_time + "~" + CEnd_time);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, including back from the address list. A stored address with is_out
        // "0" is shown. An is_out of "1", a missing is_out or an id of 0 all trigger a fresh
        // default-address request.
        address = CheckAddressModel.getId();
        if (address != 0 && CheckAddressModel.getIs_out() != null && !CheckAddressModel.getIs_out().equals("1")) {
            if (CheckAddressModel.getIs_out() != null && CheckAddressModel.getIs_out().equals("0")) {
                select_place.setVisibility(View.GONE);
                receiver_layout.setVisibility(View.VISIBLE);
                receiver_info.setText(CheckAddressModel.getName() + " " + CheckAddressModel.getPhone());
                receiver_place.setText(CheckAddressModel.getAddress());
            } else if (CheckAddressModel.getIs_out() == null) {
                select_place.setVisibility(View.VISIBLE);
                receiver_layout.setVisibility(View.GONE);
            } else {
                select_place.setVisibility(View.VISIBLE);
                receiver_layout.setVisibility(View.GONE);
                Toast.makeText(OrderPayActivity.this, "当前默认地址超过配送范围，请重新选择地址", Toast.LENGTH_SHORT).show();
            }

        } else {
            DefaultAddress();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    //提交订单
    public void EndShop() {
        pd.show();
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        dateString = formatter.format(currentTime);
        // The time parameter is today's date plus IndexTime. For example, "2020-01-02" becomes
        // "2020-01-02 10:45".
        dateString = dateString + " " + IndexTime;
        Map map = new HashMap();
        map.put(StaticValue.service, StaticValue.EndShop);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.status, status);
        map.put(StaticValue.marketid, Integer.parseInt(marketid));
        map.put(StaticValue.time, dateString);
        String Order_sn = "";
        String Order_sn1 = "";


            // Joins the cart's order numbers with "|". For A and B, Order_sn1 becomes "A|" and
            // then "A|B|", and Order_sn is trimmed to "A|B". A single row gives just "A".
            for (int i = 0; i < list.size(); i++) {
                String order1 = list.get(i).get("order_sn").toString();
                rider_sn_list.add(order1);
                // Every order number is also collected into rider_sn_list and published through
                // MyRiderPositionModel.
                MyRiderPositionModel.setRider_sn(rider_sn_list);
                if (list.size() == 1) {
                    Order_sn = Order_sn + order1;
                } else {
                    Order_sn1 = Order_sn1 + order1 + "|";
                    Order_sn = Order_sn1.substring(0, Order_sn1.length() - 1);
                }

            }
        // Points are sent only when the user has a non-zero balance. cost_integral is then
        // whatever the checkbox logic last set, and 0 if the box is unchecked.
        if (Integral != 0) {
            map.put(StaticValue.integral, cost_integral);
        }
        // An empty joined order number means the cart list was empty, so nothing is posted.
        if (!Order_sn.equals("")) {
            map.put(StaticValue.order_sn, Order_sn);
            String riderPrice ;
            // A type "1" coupon makes the delivery price "0"; every other case sends "6".
            if(coupon_type != null && coupon_type.equals("1") ){
                 riderPrice = "0";
            }else{
                 riderPrice = "6";
            }
            if (couponid != 0) {
                map.put(StaticValue.couponid, couponid);
                map.put(StaticValue.price, riderPrice);
            } else {
                map.put(StaticValue.price, riderPrice);
            }
            // A selected address id takes priority over MyAddressModel. The payment type is added
            // only when a method was chosen, as "aliwap" for Alipay or "wechat" for WeChat.
            if (CheckAddressModel.getId() != 0) {
                address = CheckAddressModel.getId();
                map.put(StaticValue.address, address);
                if (select_status.equals("0")) {

                } else {
                    if (select_status.equals("1")) {
                        map.put(StaticValue.type, "aliwap");
                    } else if (select_status.equals("2")) {
                        map.put(StaticValue.type, "wechat");

                    }
                }
                OkHttpManager.getInstance().postRequest(map, this, StaticValue.EndShop);
            } else if (MyAddressModel.getAddress() != null) {
                address = MyAddressModel.getId();
                map.put(StaticValue.address, address);
                if (select_status.equals("0")) {
                    Toast.makeText(OrderPayActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    if (select_status.equals("1")) {
                        map.put(StaticValue.type, "aliwap");
                    } else if (select_status.equals("2")) {
                        map.put(StaticValue.type, "wechat");
                    }
                }
                OkHttpManager.getInstance().postRequest(map, this, StaticValue.EndShop);
            } else {
                Toast.makeText(OrderPayActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }

        } else {
            ShowToast(OrderPayActivity.this, "订单获取失败请返回重新进入此页面");
        }
    }

    /**
     * Reads the submit response, expecting ret 200 and a data.code of 0. A fully covered order
     * goes straight to PayDistributionActivity. Otherwise WeChat or Alipay payment starts,
     * depending on select_status.
     */
    public void EndShopResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int ret = jsonObject.getInt("ret");

            if (ret == 200) {
                final JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                int code = jsonObject_data.getInt("code");
                if (code == 0) {
                    if(totalPay == 0){
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        // For a zero-cost order, info is read as a plain string holding the order
                        // number passed to the next screen.
                        order_no = jsonObject_data.getString("info");
                        Intent intent = new Intent(this, PayDistributionActivity.class);
                        intent.putExtra("order_no", order_no);
                        startActivity(intent);
                        finish();
                    } else{
                    if (select_status.equals("2")) {
                        // For WeChat, info is an object. Its order_sn is stored in RiderSign, and
                        // weChatPay parses the whole response again to read info.wechat.
                        String rider_sign = jsonObject_data.getJSONObject("info").getString("order_sn");
                        RiderSign.setRiderSign(rider_sign);
                        weChatPay(result);
                    } else {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        // Any status other than "2" is treated as Alipay, with info as the order
                        // string. An empty string skips payment and opens PayDistributionActivity
                        // with no order number.
                        AlipayStr = jsonObject_data.getString("info");
                        if (AlipayStr != null && !AlipayStr.equals("")){
                            AliPay();
                        }else {
                            Intent intent = new Intent(this, PayDistributionActivity.class);
                            startActivity(intent);
                            MyHaveOrder.setEndOrder_Tag(false);
                            MyManageTag.setManageTag(false);
                        }
                    }
                }

                } else {
                    ShowToast(OrderPayActivity.this, "网络不稳定");
                }
            } else {
                ShowToast(OrderPayActivity.this, "网络不稳定");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //支付宝接口
    public void AliPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(AlipayStr, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created without a looper, so it is bound to the thread that constructs the activity. Alipay
     * results are therefore handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        try {
                            JSONObject jsonObject_data = new JSONObject(resultInfo);
                            JSONObject jsonObject_AlipayResponse = jsonObject_data.getJSONObject("alipay_trade_app_pay_response");
                            order_no = jsonObject_AlipayResponse.getString("trade_no");
                            out_trade_no = jsonObject_AlipayResponse.getString("out_trade_no");
                            String total_amount = jsonObject_AlipayResponse.getString("total_amount");
                            String timestamp = jsonObject_AlipayResponse.getString("timestamp");
                            AddPayLog(order_no, out_trade_no, total_amount, timestamp);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Toast.makeText(OrderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();


                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(OrderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    //添加支付后服务器日志
    public void AddPayLog(String order_no, String out_trade_no, String total_amount, String timestamp) {
        Map map = new HashMap();
        map.put(StaticValue.service, StaticValue.AddPayLog);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.order_no, order_no);
        map.put(StaticValue.out_trade_no, out_trade_no);
        map.put(StaticValue.total_amount, total_amount);
        map.put(StaticValue.timestamp, timestamp);
        map.put(StaticValue.state, "1");
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.AddPayLog);
    }

    /**
     * Only a code of 0 moves on to PayDistributionActivity, carrying the merchant-side
     * out_trade_no rather than the Alipay trade number.
     */
    public void AddPayLogResult(AddPayLog_Result addPayLog_Result) {
        if (addPayLog_Result.getData().getCode() == 0) {
            Intent intent = new Intent(this, PayDistributionActivity.class);
            intent.putExtra("order_no", out_trade_no);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(OrderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
    //微信支付接口
    private void weChatPay(String content) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        // The WeChat API object is created and registered with the app id from StaticValue on each
        // payment, and stored in iwxapi for the sending thread.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(StaticValue.weChatPayAppid); // 将该app注册到微信
        try {
            if (content != null) {
                JSONObject jsonObject = new JSONObject(content);
                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                JSONObject jsonObject_wechat = jsonObject_data.getJSONObject("info").getJSONObject("wechat");
                String appid = jsonObject_wechat.optString("appid");
                String partnerid = jsonObject_wechat.optString("partnerid");
                String prepayid = jsonObject_wechat.optString("prepayid");
                String noncestr = jsonObject_wechat.optString("noncestr");
                String timestamp = jsonObject_wechat.optString("timestamp");
                String sign = jsonObject_wechat.optString("sign");
                startWeChatpay(appid, partnerid, prepayid, noncestr, timestamp, sign);
            } else {
                Toast.makeText(OrderPayActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(OrderPayActivity.this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void startWeChatpay(final String appid, final String partnerId, final String prepayId, final String nonceStr, final String timeStamp, final String sign) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appid;
                request.nonceStr = nonceStr;
                // WeChat app payments use the fixed package value "Sign=WXPay". The other fields
                // are copied unchanged from the server's signed prepay data.
                request.packageValue = "Sign=WXPay";
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.timeStamp = timeStamp;
                request.sign = sign;
                iwxapi.sendReq(request);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public Info GetUser() {
        return db.getUserInfo();
    }

    @Override
    public void onFailure(String Tag, String json) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (myHandler != null)
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(OrderPayActivity.this, "网络不太好哦", Toast.LENGTH_SHORT).show();
                }
            });
    }

    @Override
    public void onResponse(String Tag, String json) {
        if (Tag.equals(StaticValue.OrderPay)) {
            OrderPay_OrderPay orderPay_OrderPay = new OrderPay_OrderPay(this);
            new HttpAsyncTask(json, this, orderPay_OrderPay).execute();
        } else if (Tag.equals(StaticValue.AddPayLog)) {
            OrderPay_AddPayLog orderPay_AddPayLog = new OrderPay_AddPayLog(this);
            new HttpAsyncTask(json, this, orderPay_AddPayLog).execute();
        } else if (Tag.equals(StaticValue.GetUserInfo)) {
            Mine_GetUserInfo2 mine_GetUserInfo2 = new Mine_GetUserInfo2(this);
            new HttpAsyncTask(json, this, mine_GetUserInfo2).execute();
        } else if (Tag.equals(StaticValue.DefaultAddress)) {
            Distribution_DefaultAddress2 distribution_DefaultAddress = new Distribution_DefaultAddress2(this);
            new HttpAsyncTask(json, this, distribution_DefaultAddress).execute();
        } else if (Tag.equals(StaticValue.EndShop)) {
            Distribution_EndShop2 distribution_endShop = new Distribution_EndShop2(this);
            new HttpAsyncTask(json, this, distribution_endShop).execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The coupon screen result is handled under RESULT_CANCELED with request code 0. Any other
        // result code takes the else branch, which reapplies points or clears the coupon.
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    // Choosing a coupon unchecks points first. This fires the checkbox listener,
                    // which resets totalPay from the stored total and sets cost_integral to 0.
                    if (activity_OrderPay_CIntegralCheck.isChecked()) {
                        activity_OrderPay_CIntegralCheck.setChecked(false);
                        Toast.makeText(OrderPayActivity.this, "优惠券和积分不能同时使用！", Toast.LENGTH_SHORT).show();
                    }
                    if (data != null) {
                        Coupon_id = data.getIntExtra("couponid", 0);
                        couponid = Coupon_id;
                        Coupon_Money = data.getDoubleExtra("coupon_Total", 0);
                        coupon_type = data.getStringExtra("type");
                    }
                    if (Coupon_Money == 0) {
                        activity_OrderPay_TCouponMoney.setText("选择优惠券");
                    } else {
                        activity_OrderPay_TCouponMoney.setText("-" + String.valueOf(Coupon_Money) + "元");
                    }
                    // A type "1" coupon makes delivery free. Both the goods total and the order
                    // total then show total_money with no fee added.
                    if(coupon_type != null && coupon_type.equals("1")){
                        rider_price.setText("0元");
                        goods_price.setText(String.format("%.2f", total_money) + "元");
                        activity_OrderPay_TOrderTotal.setText(String.format("%.2f", total_money) + "元");

                    }else {

                        // For other coupons, the amount is reduced by the coupon, and totalPay
                        // includes the fee of 6. For example, goods 30 and coupon 5 show 25.00 and
                        // 31.00. A coupon that covers the goods, such as 5 against 4, leaves only
                        // the fee: 6.00.
                        if (total_money > Coupon_Money) {
                            totalPay = (total_money - Coupon_Money) - Integral_Money;
                            if (activity_OrderPay_CIntegralCheck.isChecked()) {
                                totalPay = (total_money - Coupon_Money) - Integral_Money;
                                goods_price.setText(String.format("%.2f", totalPay) + "元");
                                rider_price.setText("6元");
                                activity_OrderPay_TOrderTotal.setText(String.format("%.2f", totalPay + 6) + "元");
                                totalPay += 6;
                            } else {
                                totalPay = total_money - Coupon_Money;
                                goods_price.setText(String.format("%.2f", totalPay) + "元");
                                rider_price.setText("6元");
                                activity_OrderPay_TOrderTotal.setText(String.format("%.2f", totalPay + 6) + "元");
                                totalPay += 6;
                            }

                        } else {
                            totalPay = 0;
                            goods_price.setText(String.format("%.2f", totalPay) + "元");
                            rider_price.setText("6元");
                            activity_OrderPay_TOrderTotal.setText(String.format("%.2f", totalPay + 6) + "元");
                            totalPay += 6;
                        }
                    }
                    break;

            }
        } else {
            // Without a coupon result, points are reapplied if checked. Otherwise the coupon
            // fields are reset and the totals come from the stored "totalPay" string plus 6.
            if (activity_OrderPay_CIntegralCheck.isChecked()) {
                applyIntegral();
            } else {
                if (activity_OrderPay_TCouponMoney != null) {
                    activity_OrderPay_TCouponMoney.setText("选择优惠券");
                    rider_price.setText("6元");
                    coupon_type = "3";
                    couponid = 0;
                }
                if (!TextUtils.isEmpty(ShareUtils.getString("totalPay"))) {
                    if (goods_price != null & activity_OrderPay_TOrderTotal != null) {
                        goods_price.setText(String.format("%1$.2f", Double.parseDouble(ShareUtils.getString("totalPay"))) + "元");
                        activity_OrderPay_TOrderTotal.setText(String.format("%.2f", Double.parseDouble(ShareUtils.getString("totalPay")) + 6) + "元");
                    }
                }
            }

        }

    }


    /**
     * Posts a cancel request for one order number. onResponse has no branch for its tag.
     */
    public void CancelOrder(String order_no) {
        Map<String, String> map = new HashMap<>();
        map.put(StaticValue.service, StaticValue.CancelOrder);
        map.put(StaticValue.order_no, order_no);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.CancelOrder);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        list.clear();
        CheckAddressModel.setId(0);
        this.finish();
    }


    /**
     * Lists the cart rows by name and price. It holds the activity's list instance rather than a
     * copy of it.
     */
    class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {
        private List<HashMap<String, Object>> list = new ArrayList<>();

        public OrderListAdapter(List<HashMap<String, Object>> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(OrderPayActivity.this).inflate(R.layout.receiverview_item, parent, false));
        }


        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Both "name" and "price" must be present in every row, because a missing key makes
            // toString() throw while binding.
            holder.name.setText(list.get(position).get("name").toString());
            holder.price.setText(list.get(position).get("price").toString() + "元");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView price;

            public MyViewHolder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.name);
                price = (TextView) view.findViewById(R.id.price);
            }

        }
    }

    /**
     * Requests the user's profile. GetResult reads only the point balance from it.
     */
    public void GetRequest() {
        Map map_GetMine = new HashMap();
        map_GetMine.put(StaticValue.service, StaticValue.GetUserInfo);
        map_GetMine.put(StaticValue.uid, uid);
        OkHttpManager.getInstance().postRequest(map_GetMine, this, StaticValue.GetUserInfo);


    }

    /**
     * The balance string must parse as an integer. Its money value is points divided by 100, so
     * 250 points show as deductible 2.5.
     */
    public void GetResult(GetUserInfo_Result result) {
        Integral = Integer.valueOf(result.getData().getInfo().getIntegral());
        Integral_Money = Integral.doubleValue() / 100;
        integral_txt.setText("[余" + Integral + "积分]可抵扣" + String.valueOf(Integral_Money) + "元");
    }

    /**
     * Order numbers gathered by EndShop and passed to MyRiderPositionModel. Each EndShop call
     * appends to the same list.
     */
    private List<String> rider_sn_list = new ArrayList<>();
}
