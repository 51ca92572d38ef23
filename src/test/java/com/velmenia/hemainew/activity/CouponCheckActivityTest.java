/*
 * Tests coupon picking against the backend set up by PayTest. It covers CouponCheckActivity opened
 * with an order total, and CouponSendActivity for the delivery fee. coupons() builds the screen
 * and waits for its rows, and result() checks the result code the screen has set and returns its
 * intent. In these tests a pick returns code 0 with the coupon's value, type and id and stores the
 * id under mycouponid. No pick, a refused pick or a cleared pick leaves code 1.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.velmenia.hemainew.PayTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Picking coupons for an order (CouponCheckActivity) and for the delivery fee (CouponSendActivity). */
public class CouponCheckActivityTest extends PayTest {

    /** The coupon list as OrderPayActivity opens it for an order of total yuan, loaded. */
    private static ListView coupons(double total, int rows) throws Exception {
        // The total extra is what decides whether a coupon's condition is met: the same order
        // coupon is taken at 25 and refused at 12.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponCheckActivity.class).putExtra("total", total);
        ListView list = Robolectric.buildActivity(CouponCheckActivity.class, intent).setup().get()
                .findViewById(R.id.activity_CouponCheck_RListview);
        // Rows arrive asynchronously, so the caller says how many to wait for.
        waitUntil("my coupons", () -> list.getAdapter().getCount() == rows);
        return list;
    }

    private static Activity screen(ListView list) {
        // The list's context is the activity that holds it.
        return (Activity) list.getContext();
    }

    private static Intent result(ListView list, int code) {
        assertEquals(code, shadowOf(screen(list)).getResultCode());
        return shadowOf(screen(list)).getResultIntent();
    }

    @Test
    public void pickTheOrderCouponThenClearThePick() throws Exception {
        shopper("13800000241", false);
        ListView list = coupons(25, 2);
        clickRow(list, 0);
        // At a total of 25, the ¥5 order coupon (type "0") is accepted.
        Intent picked = result(list, 0);
        assertEquals(5.0, picked.getDoubleExtra("coupon_Total", 0), 0);
        assertEquals("0", picked.getStringExtra("type"));
        assertEquals(String.valueOf(picked.getIntExtra("couponid", 0)), ShareUtils.getString("mycouponid"));
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.type0_check_tag).getVisibility());

        // A second screen at a total of 12, with nothing picked, keeps code 1.
        ListView lower = coupons(12, 2);
        result(lower, 1);
        pullOffline(screen(lower).findViewById(R.id.activity_CouponCheck_ScrollView), true);

        // Clearing the pick on the first screen stores noCheck in place of the id and hides the
        // row's check mark.
        click(screen(list), R.id.cancle_choose);
        result(list, 1);
        assertEquals("noCheck", ShareUtils.getString("mycouponid"));
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.type0_check_tag).getVisibility());
        click(screen(list), R.id.activity_CouponCheck_LReturn);
        assertTrue(screen(list).isFinishing());
    }

    @Test
    public void couponsFollowPayFullTypeAnEarlierPickAndTheirDates() throws Exception {
        shopper("13800000242", false);
        ListView list = coupons(12, 2);
        // At a total of 12, the order coupon is refused with a message and the code stays 1. The
        // delivery coupon (type "1") is then taken.
        clickRow(list, 0);
        assertEquals("此优惠劵未满足条件", ShadowToast.getTextOfLatestToast());
        result(list, 1);
        clickRow(list, 1);
        Intent delivery = result(list, 0);
        assertEquals("1", delivery.getStringExtra("type"));
        int id = delivery.getIntExtra("couponid", 0);

        // A new screen returns the earlier pick's id at once, without a click.
        assertEquals(id, result(coupons(12, 2), 0).getIntExtra("couponid", 0));

        CouponSendActivity send = Robolectric.buildActivity(CouponSendActivity.class).setup().get();
        ListView sendList = send.findViewById(R.id.activity_SCoupon_RListview);
        waitUntil("my delivery coupon", () -> sendList.getAdapter().getCount() == 1);
        pullOffline(send.findViewById(R.id.activity_SCoupon_ScrollView), false);
        click(send, R.id.activity_SCoupon_LReturn);
        assertTrue(send.isFinishing());
        // Leaving the delivery screen without a pick returns couponid 0.
        assertEquals(0, shadowOf(send).getResultIntent().getIntExtra("couponid", -1));

        // Moves the default zone ten hours back; for example, UTC+8 would become UTC−2. Under it,
        // both coupons on the order screen are refused, even at a total of 25, and so is the
        // delivery coupon.
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset() - 10 * 3600000, "the evening before"));
        ListView before = coupons(25, 2);
        for (int row = 0; row < 2; row++) {
            ShadowToast.reset();
            clickRow(before, row);
            assertEquals("此优惠劵未满足条件", ShadowToast.getTextOfLatestToast());
        }
        send = Robolectric.buildActivity(CouponSendActivity.class).setup().get();
        ListView late = send.findViewById(R.id.activity_SCoupon_RListview);
        waitUntil("my delivery coupon", () -> late.getAdapter().getCount() == 1);
        clickRow(late, 0);
        assertEquals("此优惠劵未满足条件", ShadowToast.getTextOfLatestToast());
    }
}
