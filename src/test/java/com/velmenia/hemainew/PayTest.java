package com.velmenia.hemainew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.activity.ManagerActivity;
import com.velmenia.hemainew.activity.OrderPayActivity;
import com.velmenia.hemainew.activity.PayYesActivity;
import com.velmenia.hemainew.customview.WheelView;
import com.velmenia.hemainew.manager.AddressManager;
import com.velmenia.hemainew.model.CheckAddressModel;
import com.velmenia.hemainew.model.MyAddressModel;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.ShareUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Base of the payment tests: the local clock in the morning (delivery runs until 20:00), a
 * logged-in user with a default address that market 52 delivers to, and unpaid shop orders.
 */
public abstract class PayTest extends AppTest {

    private final TimeZone zone = TimeZone.getDefault();
    protected int uid;

    @Before
    public void morning() {
        clockAt(9);
        CheckAddressModel.setId(0);
        MyAddressModel.setAddress(null);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Puts the local time at hour now (23.5 is 23:30), through the default time zone the app's Calendar reads. */
    protected static void clockAt(double hour) {
        long utc = System.currentTimeMillis() / 60000 % 1440;
        long offset = (((long) (hour * 60) - utc) % 1440 + 1440) % 1440;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 720 ? offset - 1440 : offset) * 60000, "test"));
    }

    /** Logs a new user in; with address, gives the user a default address in 杭州市西湖区. */
    protected void shopper(String phone, boolean address) throws Exception {
        logIn(phone);
        clearStartedScreens();
        uid = DBDao.getInstance().getUserInfo().getId();
        if (address) {
            info("Address.AddAddress", "uid", uid, "contacts", "张三", "phone", phone, "address",
                    "杭州市西湖区文三路1号", "house_number", "2幢", "gender", "1", "status", 1);
        }
    }

    /** An unpaid shop order of good gid (shop gid / 10) for price yuan; returns its order_sn. */
    protected String order(int gid, String price) throws Exception {
        info("Order.AddCart", "uid", uid, "pid", gid / 10, "gid", gid, "price", price);
        return info("Order.AddOrder", "uid", uid, "pid", gid / 10).getAsJsonObject().get("order_sn").getAsString();
    }

    /**
     * Two goods of 翠苑时蔬 in my cart, ordered in its live room as a user gets there: 去看看 on the
     * home map enters its market, the first recommended shop, 提交订单. Returns the screen that follows.
     */
    protected PayYesActivity orderInRoom() throws Exception {
        info("Order.AddCart", "uid", uid, "pid", 301, "gid", 3011, "price", "7");
        info("Order.AddCart", "uid", uid, "pid", 301, "gid", 3012, "price", "3.5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("my address and orders", () -> AddressManager.getInstance().loadDefaultAddress() != null
                && "0".equals(ShareUtils.getString("total")));
        LiveActivity live = firstRecommendedRoom(main);
        waitUntil("my cart", () -> "10.50元".equals(text(live, R.id.view_LiveCheckType_TManey)));
        click(live, R.id.view_LiveCheckType_BBuy);
        shadowOf(live.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.addPopupwindow_view_LiveCheckType_BBuy).performClick();
        waitUntil("the order", live::isFinishing);
        return next(PayYesActivity.class);
    }

    /** From the unpaid-orders screen: pay all, confirm; the pay screen with address and points loaded. */
    protected static OrderPayActivity payScreen(int orders) throws Exception {
        ManagerActivity cart = Robolectric.buildActivity(ManagerActivity.class).setup().get();
        ListView rows = cart.findViewById(R.id.activity_Order_Llistview);
        waitUntil("the unpaid orders", () -> rows.getAdapter().getCount() == orders);
        click(cart, R.id.rl_to_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        OrderPayActivity pay = next(OrderPayActivity.class);
        waitUntil("my points", () -> text(pay, R.id.activity_OrderPay_TIntegralTxt2).length() > 0);
        return pay;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands the result of the finished screen back to the screen that started it. */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** How many lines of the backend's log end with the text. */
    protected static int logged(String text) {
        return backendLog().split(text + "\n", -1).length - 1;
    }

    protected static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Scrolls the wheel to the row and lifts the finger; returns the row's text. */
    protected static String pick(WheelView wheel, int row) {
        LinearLayout rows = (LinearLayout) wheel.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        wheel.scrollTo(0, row * rows.getChildAt(0).getHeight());
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return ((TextView) rows.getChildAt(row + 2)).getText().toString();
    }
}
