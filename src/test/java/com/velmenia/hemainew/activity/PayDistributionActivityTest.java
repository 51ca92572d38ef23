package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.velmenia.hemainew.PayTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.MyOrederMoudle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The payment-done screens: PayDistributionActivity and PayYesActivity. */
public class PayDistributionActivityTest extends PayTest {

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
        PayDistributionActivity done = Robolectric.buildActivity(PayDistributionActivity.class, paid).setup().get();
        click(done, R.id.activity_PayDistrbution_BContinue);
        assertTrue(done.isFinishing());
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil("the paid order", () -> sn.equals(text(detail, R.id.activity_OrderDetail_TOrderSn)));

        done = Robolectric.buildActivity(PayDistributionActivity.class, paid).setup().get();
        done.onBackPressed();
        assertMain("homeFragment", null);
        assertFalse(done.isFinishing());
        click(done, R.id.activity_PayDistrbution_BHomepage);
        assertMain("homeFragment", "1");

        order(1021, "13");
        MyOrederMoudle.setPName("张记鲜肉");
        MyOrederMoudle.setgName("五花肉");
        MyOrederMoudle.setMarketid("52");
        PayYesActivity yes = Robolectric.buildActivity(PayYesActivity.class).setup().get();
        assertEquals("张记鲜肉", text(yes, R.id.activity_PayYes_TPName));
        assertEquals("五花肉", text(yes, R.id.activity_PayYes_TGName));
        click(yes, R.id.activity_PayYes_BContinue);
        assertMain("secondActivity", "2");
        yes = Robolectric.buildActivity(PayYesActivity.class).setup().get();
        click(yes, R.id.activity_PayYes_BEnd);
        assertTrue(yes.isFinishing());
        ListView shops = next(DistributionActivity.class).findViewById(R.id.activity_Distribution_LList);
        waitUntil("the open order", () -> shops.getAdapter().getCount() == 1);
    }
}
