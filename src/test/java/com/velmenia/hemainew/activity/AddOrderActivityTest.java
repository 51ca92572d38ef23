/*
 * Drives the order confirmation screen end to end against the test backend. A user's cart for shop
 * 303 is filled through Order.AddCart, and the shop fields that AddOrderActivity reads from
 * MyOrederMoudle are set. The test then checks the screen's totals, the coupon screen's result and
 * the order it submits. The coupon round trip is done by hand: the request intent is peeked, the
 * started CouponCheckActivity is taken, a row is clicked and its result is fed back with
 * receiveResult. A second pass uses a fresh one-row cart with the coupon cleared, and its first
 * submit is made while the network is off.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.Coupon;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.sqlites.DBDao;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Confirming one shop's cart as an order with the ¥5 coupon and the points (job 19).
 */
public class AddOrderActivityTest extends AppTest {

    @Test
    public void confirmsTheShopsCartWithACouponAndPoints() throws Exception {
        logIn("13800000019");
        int uid = DBDao.getInstance().getUserInfo().getId();
        // Each AddCart returns the new cart row's id (cid), and the two ids are later joined as
        // "cid,cid" for setShopId. The priced row is 50 and the second 4.5, so the screen's order
        // total is 50 + 4.5 = 54.5.
        int fish = ((JSONObject) post("Order.AddCart", "uid", uid, "pid", 303, "gid", 3031, "price", 50, "amount", 2)).getInt("cid");
        // This row has gid 0, and it shows up in the order's goods name as 其他, as in 带鱼+其他 below.
        int other = ((JSONObject) post("Order.AddCart", "uid", uid, "pid", 303, "gid", 0, "price", 4.5, "amount", 1)).getInt("cid");
        clearStartedScreens();
        // what LiveActivity.AddOrder sets before an order of this shop
        MyOrederMoudle.setPid("303");
        MyOrederMoudle.setPName("东海渔家");
        MyOrederMoudle.setShopId(fish + "," + other);
        // The screen is built only after the MyOrederMoudle fields above are set, since those
        // fields are what tell it which shop and cart rows to show.
        AddOrderActivity confirm = Robolectric.buildActivity(AddOrderActivity.class).setup().get();
        ListView rows = confirm.findViewById(R.id.activity_AddOrder_LList);
        // The cart loads asynchronously, and the checks below need both rows in the adapter.
        waitUntil("the cart", () -> rows.getAdapter().getCount() == 2);
        // Shop name, then 2 (the number of rows, though 3 items were added), then the total 50 +
        // 4.5 = 54.5, then the points' money value of 20.0.
        assertEquals("东海渔家 2 54.5 20.0", text(confirm, R.id.activity_AddOrder_TShopName) + " "
                + text(confirm, R.id.activity_AddOrder_TCommodityNumber) + " " + text(confirm, R.id.activity_AddOrder_TOrderTotal)
                + " " + text(confirm, R.id.activity_AddOrder_TIntegralMoney));
        // The first row's money is the price as posted, 50.0, not the price times the amount.
        assertEquals("50.0", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_Addorder_TMoney)).getText());

        click(confirm, R.id.activity_AddOrder_RCoupon);
        // Kept so that receiveResult below can match the coupon screen's result to this request.
        Intent asked = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        CouponCheckActivity coupons = next(CouponCheckActivity.class);
        ListView list = coupons.findViewById(R.id.activity_CouponCheck_RListview);
        waitUntil("the coupons", () -> list.getAdapter().getCount() == 2);
        // The two coupons may come back in either order, so the test picks the row whose type is
        // "0": the order coupon, not the delivery one typed "1".
        int orderCoupon = "0".equals(((Coupon) list.getAdapter().getItem(0)).getType()) ? 0 : 1;
        list.performItemClick(list.getAdapter().getView(orderCoupon, null, list), orderCoupon, orderCoupon);
        click(coupons, R.id.activity_CouponCheck_LReturn);
        // The coupon screen and the confirm screen are separately built activities, so the result
        // code and intent are handed back by hand.
        shadowOf(confirm).receiveResult(asked, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The ¥5 order coupon now shows as a deduction.
        assertEquals("-5.0元", text(confirm, R.id.activity_AddOrder_TCouponMoney));
        ((CheckBox) confirm.findViewById(R.id.activity_AddOrder_CIntegralCheck)).setChecked(true);
        click(confirm, R.id.activity_AddOrder_BAddOrder);

        // Submitting posts the order asynchronously, and the pay screen is started on the
        // application, so the application's shadow is polled.
        waitUntil("the pay screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(OrderPayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // These are the pay screen's inputs: the goods names joined with +, the pre-discount 54.5,
        // the 5.0 coupon and the points flag.
        assertEquals("带鱼+其他 54.5 5.0 true", MyOrederMoudle.getgName() + " " + MyOrederMoudle.getPayMoney() + " "
                + MyOrederMoudle.getCoupon() + " " + MyOrederMoudle.isIntegral_Tag());
        JSONObject order = ((JSONArray) post("OrderRecord.GetWaitPayOrder", "uid", uid)).getJSONObject(0);
        assertEquals(order.getString("order_sn"), MyOrederMoudle.getOrder_sn());
        // The stored order total is 54.5 − 5.0 coupon − 20.0 points = 29.50.
        assertEquals("带鱼+其他 29.50", order.getString("goods") + " " + order.getString("total"));
        // Using the points spends all of them, and the ordered rows leave the cart.
        assertEquals("0", ((JSONObject) post("User.GetUserInfo", "uid", uid)).getString("integral"));
        assertEquals(0, ((JSONArray) post("Order.GetListCart", "uid", uid, "pid", 303)).length());

        // no coupon this time, and the first try finds no network
        MyOrederMoudle.setShopId(((JSONObject) post("Order.AddCart", "uid", uid, "pid", 303, "gid", 3031, "price", 50, "amount", 2)).getString("cid"));
        AddOrderActivity plain = Robolectric.buildActivity(AddOrderActivity.class).setup().get();
        // A total of 50.0 shows that the new screen loaded only the new row.
        waitUntil("the cart", () -> "50.0".equals(text(plain, R.id.activity_AddOrder_TOrderTotal)));
        click(plain, R.id.activity_AddOrder_RCoupon); // a coupon picked, then 不使用
        asked = shadowOf(plain).peekNextStartedActivityForResult().intent;
        CouponCheckActivity none = next(CouponCheckActivity.class);
        ListView left = none.findViewById(R.id.activity_CouponCheck_RListview);
        waitUntil("the coupons", () -> left.getAdapter().getCount() == 2);
        left.performItemClick(left.getAdapter().getView(0, null, left), 0, 0);
        click(none, R.id.cancle_choose);
        shadowOf(plain).receiveResult(asked, shadowOf(none).getResultCode(), shadowOf(none).getResultIntent());
        // Clearing the pick after choosing a coupon leaves no deduction.
        assertEquals("-0.0元", text(plain, R.id.activity_AddOrder_TCouponMoney));
        // The first submit fails offline. The wait ends once the latest dialog is hidden again,
        // and then the same button is pressed with the network back.
        network(false);
        click(plain, R.id.activity_AddOrder_BAddOrder);
        waitUntil("the wait to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        network(true);
        click(plain, R.id.activity_AddOrder_BAddOrder);
        waitUntil("the pay screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        // With no coupon and no points, the sum to pay is the whole 50.0.
        assertEquals(50.0, MyOrederMoudle.getTotalPay(), 0);
    }

    /**
     * Reads a TextView's text as a String for the label checks above.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
