/*
 * Shows the confirm-order screen for one shop's cart and submits the order. onCreate reads the
 * shop and product ids from MyOrederMoudle's static values and the user from DBDao, then posts a
 * GetListCart request. GetListCartResult fills list_cart and sums total. A coupon picked in
 * CouponCheckActivity sets couponid and coupon_Total through onActivityResult. The submit button
 * shows a blocking dialog and posts AddOrder with total, payment, the coupon and, if chosen, the
 * points. Replies reach onResponse and are told apart by the tag each request was posted with.
 * After the order reply, the order details are written into MyOrederMoudle and OrderPayActivity is
 * started.
 */
package com.velmenia.hemainew.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.View_AddOrder_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.AddOrder_AddOrder;
import com.velmenia.hemainew.command.AddOrder_GetListCart;
import com.velmenia.hemainew.model.Cart;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.AddOrder_Result;
import com.velmenia.hemainew.resultbeen.GetListCart_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页面
 */

public class AddOrderActivity extends BaseActivity implements HttpCallBack {

    private ListView activity_AddOrder_LList;
    private TextView activity_AddOrder_TShopName;  //店铺名称
    private TextView activity_AddOrder_TCommodityNumber; //店铺商品数量
    private CheckBox activity_AddOrder_CIntegralCheck;  //积分使用
    private Button activity_AddOrder_BAddOrder; //提交订单
    /**
     * Cart rows given to the adapter in initView; GetListCartResult appends to it, and its size is
     * the item count shown and passed to the pay screen.
     */
    private List<Cart> list_cart;
    private View_AddOrder_Adapter activity_AddOrder_Adapter;
    private String pid;
    private int uid;
    private String vegetable;
    private DBDao db;
    private TextView activity_AddOrder_TOrderTotal; //商品总价
    /**
     * Sum of the row prices, set in GetListCartResult; it stays 0 until the cart reply arrives and
     * is what the coupon screen receives.
     */
    private double total;
    private String PName;
    private Info info;
    /**
     * Point balance of the stored user, sent whole with the order when the points box is checked.
     */
    private int integral;
    private double integral_Money;
    private TextView activity_AddOrder_TIntegralMoney;
    private Dialog dialog_Wait;
    private String order_sn;
    /**
     * total minus coupon_Total, worked out when a coupon result arrives and again in AddOrder,
     * then handed to MyOrederMoudle.setTotalPay.
     */
    private double payment;

    private RelativeLayout activity_AddOrder_RCoupon;
    private TextView activity_AddOrder_TCouponMoney;

    /**
     * Value and id of the chosen coupon; 0 means none, which is also what a coupon screen result
     * code of 1 sets.
     */
    private double coupon_Total=0;
    private int couponid=0;

    private TextView activity_AddOrder_TIntegralMoneyTxt; //最多使用了多少w钱



    @Override
    protected int layoutId() {
        return R.layout.activity_add_order;
    }

    @Override
    protected void initView() {
        // Created before the adapter because the adapter is built on this list.
        list_cart=new ArrayList<>();
        activity_AddOrder_BAddOrder=(Button)findViewById(R.id.activity_AddOrder_BAddOrder);
        activity_AddOrder_BAddOrder.setOnClickListener(this);
        activity_AddOrder_TOrderTotal=(TextView)findViewById(R.id.activity_AddOrder_TOrderTotal);
        activity_AddOrder_TShopName=(TextView)findViewById(R.id.activity_AddOrder_TShopName);
        activity_AddOrder_TCommodityNumber=(TextView)findViewById(R.id.activity_AddOrder_TCommodityNumber);
        activity_AddOrder_LList=(ListView)findViewById(R.id.activity_AddOrder_LList);
        activity_AddOrder_Adapter=new View_AddOrder_Adapter(list_cart,this,this);
        activity_AddOrder_LList.setAdapter(activity_AddOrder_Adapter);
        setListViewHeightBasedOnChildren(activity_AddOrder_LList);
        activity_AddOrder_RCoupon=(RelativeLayout)findViewById(R.id.activity_AddOrder_RCoupon);
        activity_AddOrder_RCoupon.setOnClickListener(this);
        activity_AddOrder_TCouponMoney=(TextView)findViewById(R.id.activity_AddOrder_TCouponMoney);
        // Before any coupon is chosen this reads -0.0元, as String.valueOf(0.0) gives 0.0.
        activity_AddOrder_TCouponMoney.setText("-"+String.valueOf(coupon_Total)+"元");
        activity_AddOrder_TIntegralMoney=(TextView)findViewById(R.id.activity_AddOrder_TIntegralMoney);
        activity_AddOrder_TIntegralMoneyTxt=(TextView)findViewById(R.id.activity_AddOrder_TIntegralMoneyTxt);
        activity_AddOrder_CIntegralCheck=(CheckBox)findViewById(R.id.activity_AddOrder_CIntegralCheck);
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
        // Shop name, product id and shop id come from static fields that must have been set before
        // this screen opens, and the views used below must already be bound by initView at this
        // point.
        PName= MyOrederMoudle.getPName();
        pid= MyOrederMoudle.getPid();
        vegetable= MyOrederMoudle.getShopId();
        db= DBDao.getInstance();
        info=GetUser();
        // uid identifies the user in both the cart request and the order request.
        uid=info.getId();
        integral=info.getIntegral();
        // integral/100 is integer division done before the conversion, so 250 points give 2.0 and
        // 99 points give 0.0.
        integral_Money=Double.valueOf(integral/100);
        activity_AddOrder_TShopName.setText(PName);

        activity_AddOrder_TIntegralMoney.setText(""+integral_Money);
        activity_AddOrder_TIntegralMoneyTxt.setText(""+integral_Money);



        // Posted last, after uid and pid are set, since both go into the request.
        GetListCart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_AddOrder_BAddOrder: //提交订单
                // The dialog is shown before the request is posted and is closed by onFailure or
                // AddOrderResult; each press builds a new dialog.
                EndDialog();
                AddOrder();
                break;
            case R.id.activity_AddOrder_RCoupon:
                Intent intent_Coupon=new Intent(this,CouponCheckActivity.class);
                // Sends the current total; request code 0 is the one onActivityResult handles.
                intent_Coupon.putExtra("total",total);
                startActivityForResult(intent_Coupon,0);
                break;
        }
    }

    @Override
    public void onFailure(String Tag, String json) {
        // Only a failed order closes the wait dialog; a failed cart load leaves the list empty and
        // total at 0.
        if(Tag.equals(StaticValue.AddOrder)){
            DismissDialog();
        }
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Each reply goes to HttpAsyncTask with the command for its tag; replies with any other
        // tag are ignored.
        if(Tag.equals(StaticValue.GetListCart)){
            AddOrder_GetListCart addOrder_getListCart=new AddOrder_GetListCart(this);
            new HttpAsyncTask(json,this,addOrder_getListCart).execute();
        }else if(Tag.equals(StaticValue.AddOrder)){
            AddOrder_AddOrder addOrder_addOrder=new AddOrder_AddOrder(this);
            new HttpAsyncTask(json,this,addOrder_addOrder).execute();
        }
    }

    //Dialog加载框
    private void EndDialog(){
        dialog_Wait = new Dialog(this, R.style.Dialog_Fullscreen);
        dialog_Wait.setContentView(R.layout.dialog_addorder);
        dialog_Wait.setCancelable(false);  //就是将该属性设置为false，使按钮不起作用
        Window dialogWindow = dialog_Wait.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and height with the full-screen style make the non-cancelable dialog cover
        // the screen, so it blocks taps until dismissed.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog_Wait.show();
    }

    //关闭Dialog加载框
    public void DismissDialog(){
        // dialog_Wait is only assigned in EndDialog, so this must come after a submit press.
        dialog_Wait.dismiss();
    }

    //获取本地数据
    public Info GetUser(){
        return db.getUserInfo();
    }

    //获取购物车商品列表
    public void GetListCart(){
        Map<String,Object> map=new HashMap<>();
        map.put(StaticValue.service, StaticValue.GetListCart);
        map.put(StaticValue.uid,uid);
        map.put(StaticValue.pid,pid);
        OkHttpManager.getInstance().postRequest(map,AddOrderActivity.this,StaticValue.GetListCart);

    }

    //获取购物车商品列表返回结果
    public void GetListCartResult(GetListCart_Result getListCart_Result){
        // Rows are appended, not replaced, so a second cart reply would add to the rows already
        // shown.
        list_cart.addAll(getListCart_Result.getData().getInfo());
        activity_AddOrder_Adapter.notifyDataSetChanged();
        activity_AddOrder_TCommodityNumber.setText(""+list_cart.size());
        // Reset before summing. A row's price is what the row costs (its amount is the weight), as
        // LiveActivity sums it: rows of 50.00 and 4.50 give 54.5.
        total=0;
        for(int i=0;i<list_cart.size();i++){
            Double Price=Double.valueOf(list_cart.get(i).getPrice());
            total=total+Price;
        }
        // Shown as the raw double, for example 54.5, with no fixed number of decimals.
        activity_AddOrder_TOrderTotal.setText(""+total);

    }

    //确认下单
    public void AddOrder(){
        Map<String,Object> map=new HashMap<>();
        map.put(StaticValue.service,StaticValue.AddOrder);
        map.put(StaticValue.pid,pid);
        map.put(StaticValue.uid,uid);
        map.put(StaticValue.vegetable,vegetable);
        // total is the full cart sum before any coupon; payment is what is left after the coupon.
        payment=total-coupon_Total;
        map.put(StaticValue.total,total);
        map.put(StaticValue.payment,payment);
        // The coupon id is sent only when both the id and its value are non-zero.
        if(couponid!=0&&coupon_Total!=0){
            map.put(StaticValue.couponid,couponid);
        }
        // Points are sent only when the box is checked at submit time.
        if(activity_AddOrder_CIntegralCheck.isChecked()){
            map.put(StaticValue.integral,integral);
        }
        OkHttpManager.getInstance().postRequest(map,AddOrderActivity.this,StaticValue.AddOrder);
    }

    //下单返回结果
    public void AddOrderResult(AddOrder_Result addOrder_result){
        dialog_Wait.dismiss();
        order_sn=addOrder_result.getData().getInfo().getOrder_sn();
        //获取商品名称
        String gName="";
        // Joins the item names with +, so rows A, B and C give A+B+C, and a single row gives its
        // name alone.
        for(int i=0;i<list_cart.size();i++){
            gName=gName+list_cart.get(i).getGname();
            if(i!=(list_cart.size()-1)){
                gName=gName+"+";
            }

        }


        //跳转支付页面
        Intent_OrderPay(order_sn,PName,""+list_cart.size(),gName,total);
    }

    //跳转支付页面
    public void Intent_OrderPay(String order_sn,String pName,String shop_Number,String gName, double payMoney){
        // The intent carries no extras; the pay screen's values travel through MyOrederMoudle's
        // static setters, all set before startActivity.
        Intent intent_OrderPay=new Intent(this,OrderPayActivity.class);
        MyOrederMoudle.setOrder_sn(order_sn);//订单编号
        MyOrederMoudle.setShop_Number(shop_Number); //购买的店铺数
        MyOrederMoudle.setgName(gName); //商品名称
        MyOrederMoudle.setPayMoney(payMoney); //应支付的金额
        MyOrederMoudle.setCoupon(coupon_Total);
        if(activity_AddOrder_CIntegralCheck.isChecked()){
            MyOrederMoudle.setIntegral_Tag(true);  //积分标识
            MyOrederMoudle.setIntegral_Money(integral_Money);  //积分可提交的金额
        }else{
            MyOrederMoudle.setIntegral_Money(0);
            MyOrederMoudle.setIntegral_Tag(false);
        }

        // setVegetable gets the full point balance as a double, whether or not points are used.
        MyOrederMoudle.setVegetable(Double.valueOf(integral)); //总的积分
        MyOrederMoudle.setTotalPay(payment);
        startActivity(intent_OrderPay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 0:
                // With null data the previous coupon and payment stay as they were.
                if(data==null){
                    break;
                }
                // Code 0 carries the chosen coupon; code 1 means none, whatever extras are left.
                couponid=resultCode==0?data.getIntExtra("couponid",0):0;
                coupon_Total=resultCode==0?data.getDoubleExtra("coupon_Total",0):0;
                activity_AddOrder_TCouponMoney.setText("-"+String.valueOf(coupon_Total)+"元");
               // With total 30 and coupon 5 it is 25; AddOrder works it out again on submitting.
               payment=total-coupon_Total;
                break;
        }
    }
}
