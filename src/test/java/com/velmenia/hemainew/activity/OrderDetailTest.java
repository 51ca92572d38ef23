/*
 * Checks an order's detail screen and the rider-position screen against deliveries placed through
 * the backend. The static block sets the rider timing properties to 5 seconds to accept and an
 * hour to deliver, and the after-class hook removes them. riderDelivery logs in, adds an address
 * and pays one delivery, and stores the uid that later calls in the same test reuse. waitForRider
 * polls the backend until the rider status is in delivery. Tests reach the detail either through
 * the main screen's order tabs or by setting MyOrderDetailModel's rider number and building
 * OrderDetailActivity directly.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.MyOrderDetailModel;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.AfterClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** An order's detail with its courier, and where the rider of a delivery in progress is. */
public class OrderDetailTest extends AppTest {

    static {
        // Set in a static block, so the values exist before any test in this class places an
        // order. 5 seconds to accept lets the rider take the order while waitForRider polls, and
        // 3600 to deliver keeps it in delivery for the rest of the test.
        System.setProperty("backend.riderAcceptSeconds", "5");
        System.setProperty("backend.riderDeliverSeconds", "3600");
    }

    @AfterClass
    public static void clearRiderTiming() {
        // Cleared after the class so that other test classes do not run with this rider timing.
        System.clearProperty("backend.riderAcceptSeconds");
        System.clearProperty("backend.riderDeliverSeconds");
    }

    /**
     * Set by riderDelivery and read by later calls in the same test, so riderDelivery must run
     * first.
     */
    private static int uid;

    /** Logs in; returns a rider delivery of 1 斤 香菇 (8.00 + 6.00 fee, paid with points) to my address. */
    private static String riderDelivery(String phone) throws Exception {
        logIn(phone);
        clearStartedScreens();
        uid = DBDao.getInstance().getUserInfo().getId();
        // The address is stored with status 1 and its id is passed to the delivery; the detail's
        // contact, phone and address fields show these values.
        int address = info("Address.AddAddress", "uid", uid, "contacts", "李女士", "phone", phone,
                "address", "杭州市西湖区文二路8号", "house_number", "2幢301", "status", 1).getAsJsonObject().get("id").getAsInt();
        // Goods 1013 at 8.00 go to this address, and the final 0 means no coupon is passed.
        return paidDelivery(uid, 1013, "8.00", address, 0);
    }

    private static void waitForRider(String sn) throws Exception {
        // Polls the backend's order detail rather than a screen, so any screen built afterwards
        // loads an order already in delivery.
        waitUntil("a rider to take " + sn, () -> info("OrderRecord.GetOrderDetail", "rider_sn", sn)
                .getAsJsonObject().get("rider_status").getAsString().equals("配送中"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The detail screen finds its order through the static rider number, so it is set before
     * building. The tag extra marks the order list as the screen it was opened from.
     */
    private static OrderDetailActivity detail(String sn) {
        MyOrderDetailModel.setRider_sn(sn);
        return Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("OrderDtailTag", "OrderActivity"))
                .setup().get();
    }

    @Test
    public void orderDetailShowsTheDeliveryAndCallsTheCourier() throws Exception {
        String sn = riderDelivery("13800000026");
        waitForRider(sn);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clearStartedScreens();
        click(main, R.id.activity_main_LOrder);
        // Runs pending main-looper work so the orders fragment shown by the tab click is in place
        // before its buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.fragment_Order_RToday);
        OrderActivity orders = next(OrderActivity.class);
        ListView list = orders.findViewById(R.id.activity_Order_Llistview);
        waitUntil("the order", () -> list.getChildCount() == 1);
        // Passes the child view and position 0 so the list's click listener opens its only order.
        list.performItemClick(list.getChildAt(0), 0, 0);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil("the detail", () -> text(detail, R.id.activity_OrderDetail_TOrderSn).equals(sn));
        assertEquals("配送中", text(detail, R.id.activity_OrderDetail_TOrderSnState));
        assertEquals(DELIVERY_TIME, text(detail, R.id.activity_OrderDetail_TMessageSendTime));
        // Only the format yyyy-MM-dd HH:mm:ss is checked, since the value depends on when the
        // order was placed.
        assertTrue(text(detail, R.id.activity_OrderDetail_TMessageCTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("赵师傅", text(detail, R.id.activity_OrderDetail_TMessageSendPeople));
        assertEquals("李女士", text(detail, R.id.activity_OrderDetail_TMessageName));
        assertEquals("13800000026", text(detail, R.id.activity_OrderDetail_TMessagePhone));
        assertEquals("杭州市西湖区文二路8号2幢301", text(detail, R.id.activity_OrderDetail_TMessageAddress));
        // 14.00 is the 8.00 of goods plus the 6.00 fee; the real-pay field then shows 0.00.
        assertEquals("14.00元", text(detail, R.id.activity_OrderDetail_TTotalPay));
        assertEquals("6.00元", text(detail, R.id.activity_OrderDetail_TSend));
        assertEquals("14.00", text(detail, R.id.activity_OrderDetail_TCode));
        assertEquals("0.00元", text(detail, R.id.activity_OrderDetail_TrealPay));
        View shop = ((ListView) detail.findViewById(R.id.activity_OrderDetail_LList)).getChildAt(0);
        assertEquals("老王蔬菜", ((TextView) shop.findViewById(R.id.item_OrderDetail_TPName)).getText().toString());
        assertEquals("(共1样)", ((TextView) shop.findViewById(R.id.item_OrderDetail_TNumber)).getText().toString());
        assertEquals("8.00元", ((TextView) shop.findViewById(R.id.item_totalPay)).getText().toString());
        View goods = ((ListView) shop.findViewById(R.id.item_OrderDetail_LList)).getChildAt(0);
        assertEquals("香菇", ((TextView) goods.findViewById(R.id.item_food_TFoodName)).getText().toString());
        assertEquals("1.00斤", ((TextView) goods.findViewById(R.id.item_food_TFoodNumber)).getText().toString());

        click(detail, R.id.activity_OrderDetail_TMessageSendPeople);
        // Without the phone permission, the first click only requests it, and Robolectric records
        // the request as a started activity with the permission action.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same click starts a direct call to the rider's
        // number.
        click(detail, R.id.activity_OrderDetail_TMessageSendPeople);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000007", call.getDataString());

        // Review is refused while the order is still in delivery.
        click(detail, R.id.activity_OrderDetail_REvalute);
        assertEquals("订单尚未送达", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewButtonFollowsTheOrderStatus() throws Exception {
        // Without waiting for a rider, the order is still awaiting acceptance, and review is
        // refused with a different message.
        String waiting = riderDelivery("13800000126");
        OrderDetailActivity detail = detail(waiting);
        waitUntil("the detail", () -> text(detail, R.id.activity_OrderDetail_TOrderSnState).equals("待接单"));
        click(detail, R.id.activity_OrderDetail_REvalute);
        assertEquals("订单尚未被接单", ShadowToast.getTextOfLatestToast());

        // Address 0 makes this a pickup order. It has no rider, so clicking the rider requests no
        // permission, and review opens at once with the order's rider number.
        String pickup = paidDelivery(uid, 1011, "3.00", 0, 0);
        OrderDetailActivity picked = detail(pickup);
        waitUntil("the pickup", () -> text(picked, R.id.activity_OrderDetail_TOrderSnState).equals("自提"));
        assertEquals("无", text(picked, R.id.activity_OrderDetail_TMessageSendPeople));
        click(picked, R.id.activity_OrderDetail_TMessageSendPeople);
        assertNull(shadowOf(picked).getLastRequestedPermission());
        click(picked, R.id.activity_OrderDetail_REvalute);
        Intent review = shadowOf(picked).getNextStartedActivity();
        assertEquals(EvaluateOrderActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(pickup, review.getStringExtra("rider_sn"));

        // Posts a review of the pickup through the backend, using the order number that GetComment
        // lists for that rider number. The params JSON carries service, quality and content for
        // each order.
        info("Comment.PostComment", "uid", uid, "rider_sn", pickup, "rider_score", 5, "params",
                "{\"data\":[{\"order_sn\":\"" + info("Comment.GetComment", "rider_sn", pickup).getAsJsonObject()
                        .getAsJsonArray("list").get(0).getAsJsonObject().get("order_sn").getAsString()
                        + "\",\"service\":\"5\",\"quality\":\"5\",\"content\":\"好\"}]}");
        // A freshly built detail shows the reviewed state; the review button then only toasts and
        // starts no screen.
        OrderDetailActivity reviewed = detail(pickup);
        waitUntil("the reviewed order", () -> text(reviewed, R.id.activity_OrderDetail_TOrderSnState).equals("已评价"));
        assertEquals("已评价", text(reviewed, R.id.activity_OrderDetail_TEvalute));
        click(reviewed, R.id.activity_OrderDetail_REvalute);
        assertEquals("已评价", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reviewed).getNextStartedActivity());
    }

    @Test
    public void riderPositionShowsWhereMyDeliveryIs() throws Exception {
        String sn = riderDelivery("13800000029");
        waitForRider(sn);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        clearStartedScreens();
        // The wait covers the mine tab's loading: the rider guide is visible only once it has
        // appeared.
        click(main, R.id.activity_main_LMe);
        waitUntil("the rider guide", () -> main.findViewById(R.id.fragment_mine_TGuide).getVisibility() == View.VISIBLE);
        click(main, R.id.fragment_mine_TGuide);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RiderPositionActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent so the screen receives the extras the mine tab put in it.
        ActivityController<RiderPositionActivity> rider = Robolectric.buildActivity(RiderPositionActivity.class, intent).setup();
        RiderPositionActivity position = rider.get();
        waitUntil("the rider", () -> text(position, R.id.activity_RiderPosition_TRiderSn).equals(sn));
        assertEquals("配送中", text(position, R.id.activity_RiderPosition_TRiderStatus));
        assertEquals("13900000007", text(position, R.id.activity_RiderPosition_TRiderPhone));
        Bundle map = new Bundle();
        // Saving state writes the map camera into the bundle. Its latitude and longitude must
        // match the rider's current position within 1e-4, and its zoom must be exactly 15.
        rider.saveInstanceState(map);
        JsonObject now = info("Order.RiderOrderDetail", "rider_sn", sn).getAsJsonObject().getAsJsonObject("orderInfo");
        assertEquals(now.get("latitude").getAsDouble(), map.getDouble("amap-camera-latitude"), 1e-4);
        assertEquals(now.get("longitude").getAsDouble(), map.getDouble("amap-camera-longitude"), 1e-4);
        assertEquals(15f, map.getFloat("amap-camera-zoom"), 0);
    }
}
