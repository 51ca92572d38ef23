/*
 * Checks where the payment-done screens lead, using a paid delivery order created for the shopper.
 * Each check takes the next started intent off the queue. The taps therefore run in a fixed order,
 * with one intent consumed per check.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velmenia.hemainew.PayTest;
import com.velmenia.hemainew.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The payment-done screens: PayDistributionActivity and PayYesActivity. */
public class PayDistributionActivityTest extends PayTest {

    /**
     * Pops the next intent the application started and requires it to target MainActivity with
     * this extra. A value of null means the extra is absent.
     */
    private static void assertMain(String key, String value) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void doneScreensLeadToTheOrderHomeTheMarketAndTheDeliveryScreen() throws Exception {
        shopper("13800000221", true);
        String sn = paidDelivery(uid, 1011, "5", 0, 0);
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PayDistributionActivity.class).putExtra("order_no", sn);
        // order_no tells the screen which order to show. Continue finishes the screen and opens
        // that order's detail, whose number loads asynchronously.
        PayDistributionActivity done = Robolectric.buildActivity(PayDistributionActivity.class, paid).setup().get();
        click(done, R.id.activity_PayDistrbution_BContinue);
        assertTrue(done.isFinishing());
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil("the paid order", () -> sn.equals(text(detail, R.id.activity_OrderDetail_TOrderSn)));

        done = Robolectric.buildActivity(PayDistributionActivity.class, paid).setup().get();
        // Back goes to the main screen without the homeFragment extra and leaves this screen open.
        // The homepage button passes "1".
        done.onBackPressed();
        assertMain("homeFragment", null);
        assertFalse(done.isFinishing());
        click(done, R.id.activity_PayDistrbution_BHomepage);
        assertMain("homeFragment", "1");

        // orderInRoom yields the other done screen, which shows the stall, the goods joined by "+"
        // and the money. Its Continue finishes the screen and passes secondActivity "2".
        PayYesActivity yes = orderInRoom();
        assertEquals("翠苑时蔬", text(yes, R.id.activity_PayYes_TPName));
        assertEquals("春笋+生菜", text(yes, R.id.activity_PayYes_TGName));
        assertEquals("10.5", text(yes, R.id.activity_PayYes_TOrderMoney));
        click(yes, R.id.activity_PayYes_BContinue);
        assertTrue(yes.isFinishing());
        assertMain("secondActivity", "2");
    }
}
