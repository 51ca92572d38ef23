/*
 * Tests the Coupon screen of MineNextActivity for a shopper who has placed an order naming the
 * first listed coupon. Both coupons are listed with different state overlays. A pull while offline
 * shows the network-fault toast. A pull up and then a pull down each send exactly one more
 * coupon-list request and keep the row count at two.
 */
package com.velmenia.hemainew.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velmenia.hemainew.PayTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MineNextActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CouponFragmentTest extends PayTest {

    /**
     * Builds the row afresh from the adapter, with no view to reuse, and reads the alpha of the
     * given overlay view. Row 0 and row 1 use different overlay ids, so the id must match that
     * row's layout or findViewById returns null.
     */
    private static float overlay(ListView list, int row, int id) {
        return list.getAdapter().getView(row, null, list).findViewById(id).getAlpha();
    }

    @Test
    public void myCouponsAreListedWithTheirStatesAndPaged() throws Exception {
        shopper("13800000251", false);
        int coupon = info("Coupon.GetListCoupon", "uid", uid).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        info("Order.AddCart", "uid", uid, "pid", 101, "gid", 1011, "price", "25");
        info("Order.AddOrder", "uid", uid, "pid", 101, "couponid", coupon);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineNextActivity.class)
                .putExtra("MineNextTag", "Coupon").putExtra("phone", "");
        MineNextActivity screen = Robolectric.buildActivity(MineNextActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.fragment_Coupon_RListview);
        waitUntil("my coupons", () -> list.getAdapter().getCount() == 2);
        assertEquals(0f, overlay(list, 0, R.id.item_CouponType1_RState2), 0);
        // Row 0's overlay is fully transparent (0), while row 1's is dimmed to 0.32; the float is
        // compared within 0.001.
        assertEquals(0.32f, overlay(list, 1, R.id.item_CouponType2_RState2), 0.001);

        PullToRefreshScrollView scroll = screen.findViewById(R.id.fragment_Coupon_ScrollView);
        pullOffline(scroll, true);
        assertEquals("网络出现故障", ShadowToast.getTextOfLatestToast());
        for (boolean up : new boolean[]{true, false}) {
            // Reads the request count before the pull. The wait then needs exactly one more
            // request and the refresh to be over, so each pull sends a single request and has
            // finished before the rows are counted.
            int asked = logged("Coupon.GetListCoupon uid=" + uid);
            pull(scroll, up);
            waitUntil(up ? "page 2" : "page 1 again", () -> logged("Coupon.GetListCoupon uid=" + uid) == asked + 1 && !scroll.isRefreshing());
            assertEquals(2, list.getAdapter().getCount());
        }
    }
}
