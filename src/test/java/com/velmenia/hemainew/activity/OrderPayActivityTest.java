/*
 * Drives the order payment screen through PayTest's helpers. Each test sets up a shopper and
 * orders, opens the pay screen, and presses its views, the time wheel and the coupon list. It then
 * checks the shown text and what the backend recorded. Totals are traced through a coupon, points
 * and a delivery coupon, and the screen lets a coupon and points exclude each other. Replies
 * arrive asynchronously, so checks that follow a tap wait first. Cases tied to delivery hours call
 * clockAt before opening a new pay screen, because the screen checks the hours as it opens.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.velmenia.hemainew.PayTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.customview.WheelView;
import com.velmenia.hemainew.model.RiderSign;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderPayActivityTest extends PayTest {

    /** Picks my coupon in that row (ordinary ¥5 coupon 0, delivery coupon 1), or clears the pick (-1), and returns. */
    private static void coupon(OrderPayActivity pay, int row) throws Exception {
        click(pay, R.id.activity_OrderPay_RCoupon);
        CouponCheckActivity coupons = next(CouponCheckActivity.class);
        ListView list = coupons.findViewById(R.id.activity_CouponCheck_RListview);
        // The list fills asynchronously. Waiting for both rows keeps rows 0 and 1 in place before
        // the click.
        waitUntil("my coupons", () -> list.getAdapter().getCount() == 2);
        if (row < 0) {
            // cancle_choose clears any pick instead of choosing a row, which is how -1 undoes an
            // earlier coupon.
            click(coupons, R.id.cancle_choose);
        } else {
            clickRow(list, row);
        }
        click(coupons, R.id.activity_CouponCheck_LReturn);
        // The choice reaches the pay screen only as this activity result, so totals must be read
        // after it.
        returnResult(coupons, pay);
    }

    @Test
    public void payTwoShopsWithATimeAndACouponByAlipayThenWeChatLeavesThemUnpaid() throws Exception {
        shopper("13800000201", true);
        order(1011, "12");
        order(1021, "13");
        // payScreen(2) opens payment for the two orders just placed. The address loads
        // asynchronously, hence the wait.
        OrderPayActivity pay = payScreen(2);
        waitUntil("my address", () -> text(pay, R.id.name).length() > 0);
        assertEquals("张三 13800000201", text(pay, R.id.name));
        assertEquals("杭州市西湖区文三路1号", text(pay, R.id.place_name));
        assertEquals("[余2000积分]可抵扣20.0元", text(pay, R.id.activity_OrderPay_TIntegralTxt2));
        assertEquals("25.00元", text(pay, R.id.pay_num));
        // The total is 6 above the goods amount, and the third test shows that 6 as the delivery
        // fee: 12 + 13 = 25.00, and 25 + 6 = 31.00.
        assertEquals("31.00元", text(pay, R.id.activity_OrderPay_TOrderTotal));

        click(pay, R.id.activity_OrderPay_RShopName);
        AlertDialog times = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Picks the second hour entry. The label below updates before the dialog is confirmed.
        String slot = pick((WheelView) times.findViewById(R.id.wheelview_date_WHour), 1);
        // Keeps the text after the first character and before '~'. An entry shaped like
        // "[10:00~10:30]" would give "10:00", which is the start that service_time must end with.
        String start = slot.substring(1, slot.indexOf('~'));
        assertEquals("预计送达时间[" + start + "]", text(pay, R.id.delivery_time));
        times.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        coupon(pay, 0);
        assertEquals("-5.0元", text(pay, R.id.activity_OrderPay_TCouponMoney));
        // The ¥5 coupon comes off both figures: 25 − 5 = 20.00 and 31 − 5 = 26.00.
        assertEquals("20.00元", text(pay, R.id.pay_num));
        assertEquals("26.00元", text(pay, R.id.activity_OrderPay_TOrderTotal));

        // No Alipay app: under this clock (< 3 s up) the SDK's repeat guard answers 5000, past it its gateway call fails.
        click(pay, R.id.activity_OrderPay_IPlayAlipayICheck);
        click(pay, R.id.activity_OrderPay_BAddOrder);
        waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The backend got an Alipay request for the couponed 26.00 but left the order unpaid.
        assertTrue(backendLog().contains(" 26.00 aliwap (stays unpaid)"));

        // RiderSign holds the last bill number issued. A WeChat answer is recognised by the number
        // changing from the Alipay one.
        String alipaySn = RiderSign.getRiderSign();
        click(pay, R.id.activity_OrderPay_IPlayWechatICheck);
        click(pay, R.id.activity_OrderPay_BAddOrder);
        waitUntil("the WeChat bill", () -> RiderSign.getRiderSign() != null && !RiderSign.getRiderSign().equals(alipaySn));
        String sn = RiderSign.getRiderSign();
        // Status 0 means the WeChat bill stays unpaid, unlike the status 1 the free order gets in
        // the next test.
        assertEquals(0, info("Order.VerifyOrder", "rider_sn", sn).getAsJsonObject().get("status").getAsInt());
        // The chosen slot is stored as the service time, prefixed with today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + start,
                info("OrderRecord.GetOrderDetail", "rider_sn", sn).getAsJsonObject().get("service_time").getAsString());
        // Both orders still wait for payment, no payment is logged, and the pay screen stays open
        // with no next screen.
        assertEquals(2, info("OrderRecord.GetWaitPayOrder", "uid", uid).getAsJsonArray().size());
        assertFalse(backendLog().contains("PAYLOG"));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void pointsCoveringTheTotalMakeAFreeOrderThatCompletes() throws Exception {
        shopper("13800000202", true);
        order(1011, "12");
        OrderPayActivity pay = payScreen(1);
        waitUntil("my address", () -> text(pay, R.id.name).length() > 0);
        ((CheckBox) pay.findViewById(R.id.activity_OrderPay_CIntegralCheck)).setChecked(true);
        assertEquals("0.00元", text(pay, R.id.activity_OrderPay_TOrderTotal));
        // The default time label is kept to prove that cancelling the wheel leaves it unchanged.
        String shown = text(pay, R.id.delivery_time);
        click(pay, R.id.activity_OrderPay_RShopName);
        AlertDialog times = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        pick((WheelView) times.findViewById(R.id.wheelview_date_WHour), 1);
        times.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs pending main-thread work so that any label change from the cancel would show before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, text(pay, R.id.delivery_time));
        click(pay, R.id.activity_OrderPay_BAddOrder);
        // A free order skips the payment apps and finishes the screen, handing the order number to
        // PayDistributionActivity.
        waitUntil("the order to complete", pay::isFinishing);
        String sn = next(PayDistributionActivity.class).getIntent().getStringExtra("order_no");
        // The default label's text between '[' and its last character becomes the stored time,
        // after today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + shown.substring(shown.indexOf('[') + 1, shown.length() - 1),
                info("OrderRecord.GetOrderDetail", "rider_sn", sn).getAsJsonObject().get("service_time").getAsString());
        // Status 1 plus no waiting orders means the order completed without any payment app.
        assertEquals(1, info("Order.VerifyOrder", "rider_sn", sn).getAsJsonObject().get("status").getAsInt());
        // Two hundred points left fits 1800 spent on 18.00 at the rate the first test shows (2000
        // points for 20.0), if this shopper also starts with 2000.
        assertEquals("200", info("User.GetUserInfo", "uid", uid).getAsJsonObject().get("integral").getAsString());
        assertEquals(0, info("OrderRecord.GetWaitPayOrder", "uid", uid).getAsJsonArray().size());
    }

    @Test
    public void totalsFollowTheCouponThePointsAndTheDeliveryCoupon() throws Exception {
        shopper("13800000203", true);
        order(1011, "12");
        OrderPayActivity pay = payScreen(1);
        CheckBox points = pay.findViewById(R.id.activity_OrderPay_CIntegralCheck);
        points.setChecked(true);
        assertEquals("0.00元", text(pay, R.id.activity_OrderPay_TOrderTotal));
        points.setChecked(false);
        // Unchecking restores the full 12 + 6 = 18.00.
        assertEquals("18.00元", text(pay, R.id.activity_OrderPay_TOrderTotal));

        coupon(pay, 1);
        // The delivery coupon is worth the 6 fee, so rider_pay_num falls to 0 and the total to 18
        // − 6 = 12.00.
        assertEquals("-6.0元", text(pay, R.id.activity_OrderPay_TCouponMoney));
        assertEquals("0元", text(pay, R.id.rider_pay_num));
        assertEquals("12.00元", text(pay, R.id.activity_OrderPay_TOrderTotal));
        // A coupon and points can't both apply. Checking points drops the coupon with a toast and
        // restores the 6 fee, and the points then cover everything.
        points.setChecked(true);
        assertEquals("优惠券和积分不能同时使用！", ShadowToast.getTextOfLatestToast());
        assertEquals("选择优惠券", text(pay, R.id.activity_OrderPay_TCouponMoney));
        assertEquals("6元", text(pay, R.id.rider_pay_num));
        assertEquals("0.00元", text(pay, R.id.activity_OrderPay_TOrderTotal));

        // Choosing the coupon again works the other way and unchecks the points.
        coupon(pay, 1);
        assertFalse(points.isChecked());
        assertEquals("0元", text(pay, R.id.rider_pay_num));
        // Clearing the pick brings back the coupon prompt, the 6 fee and 18.00.
        coupon(pay, -1);
        assertEquals("选择优惠券", text(pay, R.id.activity_OrderPay_TCouponMoney));
        assertEquals("6元", text(pay, R.id.rider_pay_num));
        assertEquals("18.00元", text(pay, R.id.activity_OrderPay_TOrderTotal));
    }

    @Test
    public void payingNeedsAnAddressAPayWayAndDeliveryHours() throws Exception {
        // false gives a shopper with no default address, so the screen warns as it opens.
        shopper("13800000204", false);
        order(1011, "12");
        OrderPayActivity pay = payScreen(1);
        waitUntil("no default address", () -> "暂无默认地址或默认地址不在配送范围内!".equals(ShadowToast.getTextOfLatestToast()));
        // Paying checks in order: the address first, then the pay way, then the delivery hours.
        click(pay, R.id.activity_OrderPay_BAddOrder);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // A status-1 address added on the backend becomes the default the next pay screen loads.
        info("Address.AddAddress", "uid", uid, "contacts", "李四", "phone", "13800000204", "address", "杭州市西湖区古荡1号", "status", 1);
        OrderPayActivity again = payScreen(1);
        waitUntil("my address", () -> text(again, R.id.name).length() > 0);
        click(again, R.id.activity_OrderPay_BAddOrder);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // At 21 the screen reports that delivery hours are over as soon as it opens, and paying
        // only repeats that toast.
        clockAt(21);
        OrderPayActivity late = payScreen(1);
        assertEquals("已超出配送时间", ShadowToast.getTextOfLatestToast());
        click(late, R.id.activity_OrderPay_IPlayAlipayICheck);
        click(late, R.id.activity_OrderPay_BAddOrder);
        assertEquals("已超出配送时间", ShadowToast.getTextOfLatestToast());
        // Even after pending main-thread work runs, the backend never saw an Order.EndShop call
        // for this user.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backendLog().contains("Order.EndShop uid=" + uid));

        clockAt(23.5); // no slot of the next day
        click(payScreen(1), R.id.activity_OrderPay_RShopName);
        assertEquals("暂无其他可选择的时间", ShadowToast.getTextOfLatestToast());
    }
}
