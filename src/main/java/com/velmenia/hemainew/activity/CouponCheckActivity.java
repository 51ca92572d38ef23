/*
 * Lets the user pick one coupon for an order and hands the choice back to the calling screen as
 * result extras. onCreate reads the order total and optional market id, then requests pages of ten
 * coupons for the stored user. GetListCouponResult merges each page into list_Coupon and marks
 * coupons with state 2 when the total or today's date rules them out. A tap on a usable coupon
 * records its id, amount and type through onBackPressed and saves the id under "mycouponid", so
 * the next visit can reselect it. A tap on an unusable coupon or on cancel stores "noCheck"
 * instead.
 */
package com.velmenia.hemainew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_CouponCheck_Adapter;
import com.velmenia.hemainew.asynctask.HttpAsyncTask;
import com.velmenia.hemainew.base.BaseActivity;
import com.velmenia.hemainew.command.CouponCheck_GetListCoupon;
import com.velmenia.hemainew.customview.MyListView;
import com.velmenia.hemainew.model.Coupon;
import com.velmenia.hemainew.model.Info;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.resultbeen.GetListCoupon_Result;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.utils.ShareUtils;
import com.velmenia.hemainew.utils.log.LogUtils;
import com.velmenia.hemainew.viewinterface.HttpCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCheckActivity extends BaseActivity implements HttpCallBack {
    private RelativeLayout activity_CouponCheck_LReturn;
    private RelativeLayout cancle_choose;

    private PullToRefreshScrollView activity_CouponCheck_ScrollView;
    private MyListView activity_CouponCheck_RListview;

    /**
     * Page number sent with each request: set back to 1 by a pull-down and raised by a pull-up;
     * onFailure undoes a failed raise.
     */
    private int page = 1;
    /**
     * 0 stays in the "couponid" extra until a usable coupon is tapped or restored.
     */
    private int couponid = 0; //优惠券ID
    private double coupon_Total = 0;//优惠券的额度
    private Info info;
    private String marketid = null;
    /**
     * Order total from the "total" extra, 0 if absent; GetListCouponResult compares it with each
     * fixed-amount coupon's pay_full.
     */
    private Double total = null;  //订单总价
    private int uid;
    private Intent mIntent;

    private Activity_CouponCheck_Adapter adapter;

    private ImageView coupon_check_tag;

    private static final String TAG = CouponCheckActivity.class.getSimpleName();

    private DBDao db;

    private List<Coupon> list_Coupon;

    /**
     * Holds the chosen coupon's type string ("0" or "1") and is returned in the "type" extra.
     */
    private String type = null;       //区分优惠券的类型 0定额  1 配送费

    private int TYPE_0 = 0;         //定额优惠券

    private int TYPE_1 = 1;        //配送费券

    /**
     * Result code used by onBackPressed once a coupon is recorded; all other paths set code 1.
     */
    private int resultCode = 0;

    @Override
    protected int layoutId() {
        return R.layout.activity_coupon_check;
    }

    @Override
    protected void initView() {

        cancle_choose = (RelativeLayout) findViewById(R.id.cancle_choose);
        cancle_choose.setOnClickListener(this);   //一点击就让其没有选择上优惠卷
        activity_CouponCheck_RListview = (MyListView) findViewById(R.id.activity_CouponCheck_RListview);
        /**
         * 加载更多
         */

        activity_CouponCheck_ScrollView = (PullToRefreshScrollView) findViewById(R.id.activity_CouponCheck_ScrollView);
        activity_CouponCheck_LReturn = (RelativeLayout) findViewById(R.id.activity_CouponCheck_LReturn);
        activity_CouponCheck_LReturn.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        list_Coupon = new ArrayList<>();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIntent = getIntent();
        // Sets result code 1 with the incoming intent up front, so a screen closed before any
        // choice reports 1 rather than 0.
        setResult(1,mIntent);

        total = mIntent.getDoubleExtra("total", 0);
        marketid = mIntent.getStringExtra("marketid");

        db = DBDao.getInstance();

        info = GetUser();

        // uid is sent with every list request, so the user record must be loaded before the first
        // GetListCoupon call.
        uid = info.getId();

        //下拉刷新和上拉加载更多
        activity_CouponCheck_ScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        activity_CouponCheck_ScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                page = 1;
                GetListCoupon();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                page++;
                GetListCoupon();
            }
        });

        GetListCoupon();

        // The adapter shares list_Coupon, so changes made by GetListCouponResult show up after
        // notifyDataSetChanged; it must exist before any result is applied, because that method
        // calls the adapter.
        adapter = new Activity_CouponCheck_Adapter(list_Coupon, this);


        activity_CouponCheck_RListview.setAdapter(adapter);




        activity_CouponCheck_RListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();

                // TYPE_0+"" gives "0" and TYPE_1+"" gives "1", matching the string type from the
                // server; the check-mark view picked depends on the row layout for that type.
                if (list_Coupon.get(position).getType().equals(TYPE_0+"")) {

                    coupon_check_tag = (ImageView) view.findViewById(R.id.type0_check_tag);

                }else if(list_Coupon.get(position).getType().equals(TYPE_1+"")){

                    coupon_check_tag = (ImageView) view.findViewById(R.id.coupon_check_tag);

                }
                // Only state 0 is usable; GetListCouponResult sets state 2 for coupons failing the
                // total or date checks.
                if (list_Coupon.get(position).getState() == 0) {

                    //判断现在的时间在不在优惠券的使用范围内
                    Date date = new Date();
                    SimpleDateFormat mats = new SimpleDateFormat("yyyy-MM-dd");
                    String nowTime = mats.format(date);
                    String startTime = list_Coupon.get(position).getStart_time();
                    String endTime = list_Coupon.get(position).getEnd_time();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    try {

                        Date dtnowTime = df.parse(nowTime);
                        Date dtstarTime = df.parse(startTime);
                        Date dtendTime = df.parse(endTime);
                        // Both ends are inclusive, so a coupon can still be chosen on its start
                        // day and on its end day.
                        if (dtnowTime.getTime() >= dtstarTime.getTime() && dtnowTime.getTime()
                                <= dtendTime.getTime()) {

                            LogUtils.e(TAG, "position: " + position);

                            couponid = list_Coupon.get(position).getId();
                            coupon_Total = list_Coupon.get(position).getCoupon(); //优惠券的额度
                            type = list_Coupon.get(position).getType();

                            // onBackPressed fills the result extras with code 0; the id saved
                            // right after lets a later visit reselect this coupon.
                            onBackPressed();
                            ShareUtils.putString("mycouponid", couponid+"");

                        } else {
                            // Clears the highlight set above, forgets the saved choice and
                            // restores result code 1.
                            adapter.setSelectedPosition(-1);               //超出使用範圍內不被选中
                            ShareUtils.putString("mycouponid", "noCheck");
                            adapter.notifyDataSetChanged();
                            setResult(1,mIntent);
                            Toast.makeText(CouponCheckActivity.this, "此优惠劵未在使用范围内", Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {                                                            //不满足条件不被选中
                    adapter.setSelectedPosition(-1);
                    ShareUtils.putString("mycouponid", "noCheck");
                    adapter.notifyDataSetChanged();
                    setResult(1,mIntent);
                    Toast.makeText(CouponCheckActivity.this, "此优惠劵未满足条件", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //返回键直接关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen here directly, so the caller gets whatever setResult last
        // stored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return false;
        } else {

            return super.onKeyDown(keyCode, event);

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_CouponCheck_LReturn:

                LogUtils.e(TAG, "..222222..");
                finish();
                break;

            case R.id.cancle_choose:
                if (adapter != null) {
                    // Cancel clears the highlight and saved id, and result code 1 is set again
                    // even if the adapter is not yet built.
                    adapter.setSelectedPosition(-1);
                    ShareUtils.putString("mycouponid", "noCheck");
                    adapter.notifyDataSetChanged();
                }
                setResult(1,mIntent);
                break;

            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {

        // Only writes the extras and sets the result; the activity stays open until finish is
        // called elsewhere.
        mIntent.putExtra("couponid", couponid);
        mIntent.putExtra("coupon_Total", coupon_Total);
        mIntent.putExtra("type", type);
        setResult(resultCode, mIntent);
    }


    //获取用户数据
    public Info GetUser() {

        return db.getUserInfo();
    }

    /**
     * 获取优惠卷列表
     */
    public void GetListCoupon() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put(StaticValue.service, StaticValue.GetListCoupon);
        map.put(StaticValue.uid, uid);
        map.put(StaticValue.page, page);

        // marketid is sent as an int and only when the caller passed it.
        if (marketid != null) {

            map.put(StaticValue.marketid, Integer.parseInt(marketid));
        }
        // Pages hold at most 10 coupons.
        map.put(StaticValue.limit, 10);
        OkHttpManager.getInstance().postRequest(map, this, StaticValue.GetListCoupon);
    }

    public void GetListCouponResult(GetListCoupon_Result getListCoupon_Result) {         //优惠券

        // Page 1 replaces the list, so a pull-down drops earlier pages; later pages are appended.
        if (page == 1) {
            list_Coupon.clear();
            list_Coupon.addAll(getListCoupon_Result.getData().getInfo());
        } else {
            list_Coupon.addAll(getListCoupon_Result.getData().getInfo());
        }
        try {

            Date date = new Date();
            SimpleDateFormat mats = new SimpleDateFormat("yyyy-MM-dd");
            String nowTime = mats.format(date);
            // Rechecks every loaded coupon, including ones from earlier pages, on each result; a
            // state already 2 is never reset to 0.
            if (list_Coupon.size() >= 1) { //定额优惠券

                for (int i = 0; i < list_Coupon.size(); i++) {
                    if (list_Coupon.get(i).getType().equals("0")){

                        // For a fixed-amount coupon, a total of 30 against a pay_full of 50 gives
                        // state 2, so tapping it shows the "not met" toast.
                        if (total < list_Coupon.get(i).getPay_full()) {

                            list_Coupon.get(i).setState(2);
                        }
                        // Today before the start day or after the end day marks either coupon type
                        // unusable; a parse error stops the loop, leaving later coupons unchecked.
                        if (mats.parse(nowTime).getTime() < mats.parse(list_Coupon.get(i).getStart_time()).getTime() || mats.parse(nowTime).getTime()
                                > mats.parse(list_Coupon.get(i).getEnd_time()).getTime()) {

                            list_Coupon.get(i).setState(2);

                        }

                    }if (list_Coupon.get(i).getType().equals("1")){  //配送费券

                        if (mats.parse(nowTime).getTime() < mats.parse(list_Coupon.get(i).getStart_time()).getTime() || mats.parse(nowTime).getTime()
                                > mats.parse(list_Coupon.get(i).getEnd_time()).getTime()) {

                            list_Coupon.get(i).setState(2);

                        }

                    }

                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        adapter.notifyDataSetChanged();

        activity_CouponCheck_ScrollView.onRefreshComplete();
        // Restores a choice from an earlier visit if it can still be used (state 0); "noCheck"
        // matches no id, so nothing is reselected then.
        String couponTag = ShareUtils.getString("mycouponid");
        if (list_Coupon.size() >= 1) {
            for (int i = 0; i < list_Coupon.size(); i++) {

                // On a match the coupon is recorded and the result set to code 0, the same as a
                // fresh tap.
                if ((list_Coupon.get(i).getId() + "").equals(couponTag) && list_Coupon.get(i).getState() == 0) {

                    adapter.setSelectedPosition(i);
                    adapter.notifyDataSetChanged();
                    couponid = list_Coupon.get(i).getId();
                    coupon_Total = list_Coupon.get(i).getCoupon(); //优惠券的额度
                    type = list_Coupon.get(i).getType();
                    onBackPressed();  //执行此方法

                }

            }
        }

    }

    @Override
    public void onFailure(String Tag, String json) {
        // Stops the refresh spinner and steps page back, so a failed page 3 load leaves page 2 and
        // the next pull-up asks for page 3 again.
        activity_CouponCheck_ScrollView.onRefreshComplete();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onResponse(String Tag, String json) {
        Log.d("优惠券数据", json);
        // Only responses tagged for the coupon list are parsed, in the background, by an
        // HttpAsyncTask built around this activity.
        if (Tag.equals(StaticValue.GetListCoupon)) {


            CouponCheck_GetListCoupon couponCheck_GetListCoupon = new CouponCheck_GetListCoupon(this);
            new HttpAsyncTask(json, this, couponCheck_GetListCoupon).execute();

        }
    }

}
