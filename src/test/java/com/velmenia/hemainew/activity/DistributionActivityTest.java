/*
 * Drives the delivery-and-payment screen against the backend. Each test reaches
 * DistributionActivity with one shop's open order, sets the address, time and pickup choices,
 * applies the single delivery coupon, confirms, and then reads the backend's log and order
 * records. The static helpers run in a fixed order within a test. listing waits for the orders,
 * and pickup switches to the market's pickup point. deliveryCoupon asserts that the shown fare
 * drops to 0, so it only makes sense once a fare is shown. Shopper setup, clock control, polling
 * and backend queries are inherited from PayTest.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.velmenia.hemainew.PayTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.customview.WheelView;
import com.velmenia.hemainew.model.MyOrederMoudle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DistributionActivityTest extends PayTest {

    /** The delivery screen once it lists the open orders of shops. */
    private static DistributionActivity listing(DistributionActivity screen, int shops) throws Exception {
        ListView list = screen.findViewById(R.id.activity_Distribution_LList);
        // Polls until the adapter holds exactly the given count, so an extra or partial load keeps
        // the wait going instead of passing.
        waitUntil("the open orders", () -> list.getAdapter().getCount() == shops);
        return screen;
    }

    /** Taps pickup (again, until the market's pickup point has come) and returns its address. */
    private static String pickup(DistributionActivity screen) throws Exception {
        CheckBox rider = screen.findViewById(R.id.activity_Distrbution_IModeRiderICheck);
        CheckBox own = screen.findViewById(R.id.activity_Distrbution_IModeOwnICheck);
        // Each poll checks the rider box and then the own box, so pickup is chosen afresh on every
        // try until the pickup address text has been filled in.
        waitUntil("the pickup point", () -> {
            rider.setChecked(true);
            own.setChecked(true);
            return text(screen, R.id.activity_Distrbution_TOwnAddress).length() > 0;
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_Distrbution_ROwn).getVisibility());
        // With pickup chosen and no coupon applied yet, the payable shown is 2.0.
        assertEquals("2.0", text(screen, R.id.activity_Distrbution_TConfirmPlayMoney));
        return text(screen, R.id.activity_Distrbution_TOwnAddress);
    }

    /** Picks my delivery coupon on CouponSendActivity and returns with it. */
    private static void deliveryCoupon(DistributionActivity screen) throws Exception {
        click(screen, R.id.activity_Distrbution_Rfreight);
        CouponSendActivity coupons = next(CouponSendActivity.class);
        ListView list = coupons.findViewById(R.id.activity_SCoupon_RListview);
        // The coupon list must hold exactly one row, which is then tapped.
        waitUntil("my delivery coupon", () -> list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        // Tapping the row finishes the coupon screen, and returnResult hands its result back to
        // the delivery screen, which then shows nothing to pay.
        assertTrue(coupons.isFinishing());
        returnResult(coupons, screen);
        assertEquals("0", text(screen, R.id.activity_Distrbution_TConfirmPlayMoney));
    }

    @Test
    public void riderAtAChosenTimeWithADeliveryCouponByAlipayLeavesTheOrdersUnpaid() throws Exception {
        shopper("13800000231", true);
        click(orderInRoom(), R.id.activity_PayYes_BEnd);
        DistributionActivity screen = listing(next(DistributionActivity.class), 1);
        waitUntil("my address", () -> "张三".equals(text(screen, R.id.activity_Distrbution_TAddressName)));
        assertEquals("杭州市西湖区文三路1号", text(screen, R.id.activity_Distrbution_TAddressAddress));
        assertEquals("翠苑路66号菜场南门", pickup(screen));
        assertEquals("陈大姐", text(screen, R.id.activity_Distrbution_TOwnName));
        ((CheckBox) screen.findViewById(R.id.activity_Distrbution_IModeRiderICheck)).setChecked(true);
        assertEquals("6.0", text(screen, R.id.activity_Distrbution_TConfirmPlayMoney));

        click(screen, R.id.activity_Distrbution_RTime);
        AlertDialog times = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String slot = pick((WheelView) times.findViewById(R.id.wheelview_date_WHour), 1);
        // Takes the text between the brackets of the picked wheel entry. For an entry such as
        // "x[09:00~10:00]", chosen is "09:00~10:00", the time field shows "09:00~10:00]", and
        // service_time later ends in "09:00".
        String chosen = slot.substring(slot.indexOf('[') + 1, slot.indexOf(']'));
        assertEquals(chosen + "]", text(screen, R.id.activity_Distrbution_TTime));
        times.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        deliveryCoupon(screen);

        click(screen, R.id.activity_Distrbution_BConfirmPlay);
        // Payment fails here, so the orders stay unpaid, and the backend log's 10.50 Alipay bill
        // line supplies the delivery number.
        waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Matcher bill = Pattern.compile("BILL (\\d+) 10.50 aliwap").matcher(backendLog());
        assertTrue(bill.find());
        JsonObject delivery = info("OrderRecord.GetOrderDetail", "rider_sn", bill.group(1)).getAsJsonObject();
        assertEquals("待支付", delivery.get("rider_status").getAsString());
        assertEquals("0.00", delivery.get("rider_pay").getAsString());
        // The expected service time is today's date plus the start of the slot, the part of chosen
        // before "~".
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + chosen.substring(0, chosen.indexOf('~')),
                delivery.get("service_time").getAsString());
        assertEquals(1, info("OrderRecord.GetWaitPayOrder", "uid", uid).getAsJsonArray().size());
    }

    @Test
    public void aRiderNeedsAnAddressAndAFreePickupCompletes() throws Exception {
        shopper("13800000232", false);
        info("Order.AddCart", "uid", uid, "pid", 101, "gid", 1011, "price", "12");
        info("Order.AddOrder", "uid", uid, "pid", 101, "integral", 1200);
        MyOrederMoudle.setMarketid("52");
        // The screen is built directly rather than reached from the pay screen, so market 52 is
        // set on the static order model first.
        DistributionActivity screen = listing(Robolectric.buildActivity(DistributionActivity.class).setup().get(), 1);
        waitUntil("no default address", () -> "没有默认地址".equals(ShadowToast.getTextOfLatestToast()));
        // With no default address, confirming is refused until an address is picked.
        click(screen, R.id.activity_Distrbution_BConfirmPlay);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        for (double late : new double[]{21, 23.5}) { // past the last slot's start, and near midnight: no slot
            // The clock is set before the time dialog opens, and each dialog is dismissed so
            // getLatestDialog returns the next one.
            clockAt(late);
            click(screen, R.id.activity_Distrbution_RTime);
            AlertDialog none = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(4, ((ViewGroup) ((WheelView) none.findViewById(R.id.wheelview_date_WHour)).getChildAt(0)).getChildCount());
            none.dismiss();
        }
        // At 9 the dialog's default slot is accepted with the positive button.
        clockAt(9);
        click(screen, R.id.activity_Distrbution_RTime);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        pickup(screen);
        deliveryCoupon(screen);
        click(screen, R.id.activity_Distrbution_BConfirmPlay);
        // Polls the application for a started activity, because the done screen opens only after
        // the backend has answered.
        waitUntil("the done screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(PayDistributionActivity.class);
        // Pickup plus the delivery coupon leaves nothing due, so the backend logs the delivery as
        // paid instead of billing it.
        Matcher paid = Pattern.compile("PAID (\\d+) amount due 0").matcher(backendLog());
        assertTrue(paid.find());
        JsonObject delivery = info("OrderRecord.GetOrderDetail", "rider_sn", paid.group(1)).getAsJsonObject();
        // Joining status and service time with a space checks both at once: the pickup status
        // followed by an empty service time.
        assertEquals("自提 ", delivery.get("rider_status").getAsString() + " " + delivery.get("service_time").getAsString());
    }
}
