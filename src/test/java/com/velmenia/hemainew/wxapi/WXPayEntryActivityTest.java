/*
 * Drives WeChat payment results into the app under Robolectric. weChatPay logs a shopper in,
 * places one order, opens its pay screen, picks WeChat and waits until the bill request stores a
 * new RiderSign value. weChatAnswers then delivers a PayResp through the OpenSDK's MMessageActV2
 * channel to WXPayEntryActivity. The tests check the toast and the closing of that entry screen,
 * then what the still-open pay screen does next, using the backend call log and queries from
 * inherited helpers.
 */
package com.velmenia.hemainew.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velmenia.hemainew.PayTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.OrderPayActivity;
import com.velmenia.hemainew.activity.PayDistributionActivity;
import com.velmenia.hemainew.model.RiderSign;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WXPayEntryActivityTest extends PayTest {

    /** WeChat hands its pay response to the app's pay entry screen, as its OpenSDK channel does. */
    private static WXPayEntryActivity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The prepay id carries the current RiderSign value, the one the bill request stored.
        resp.prepayId = "wx" + RiderSign.getRiderSign();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // A false result means no activity was started, so the test stops here instead of looking
        // for a screen that never opened.
        assertTrue(MMessageActV2.send(app, args));
        return next(WXPayEntryActivity.class);
    }

    private String sn;

    /** The pay screen of one order, paid by WeChat: the delivery is billed and WeChat (absent) called. */
    private OrderPayActivity weChatPay(String phone) throws Exception {
        shopper(phone, true);
        sn = order(1011, "12");
        OrderPayActivity pay = payScreen(1);
        // Waits until the name field is filled, so the order is placed with the loaded address.
        waitUntil("my address", () -> text(pay, R.id.name).length() > 0);
        String before = RiderSign.getRiderSign();
        click(pay, R.id.activity_OrderPay_IPlayWechatICheck);
        click(pay, R.id.activity_OrderPay_BAddOrder);
        // A changed, non-null RiderSign shows the WeChat bill reply arrived; comparing with before
        // rules out a value left over from an earlier test.
        waitUntil("the WeChat bill", () -> RiderSign.getRiderSign() != null && !RiderSign.getRiderSign().equals(before));
        return pay;
    }

    @Test
    public void weChatReportsPaidButTheStandInSaysUnpaidSoTheAppKeepsAsking() throws Exception {
        OrderPayActivity pay = weChatPay("13800000211");
        // Baseline count of Order.VerifyOrder calls in the backend log, so the wait below counts
        // only the calls made after this answer.
        int before = logged("Order.VerifyOrder");
        WXPayEntryActivity entry = weChatAnswers(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // Two more verifications show the app asks again after the first one reports the order
        // unpaid.
        waitUntil("a second verification", () -> logged("Order.VerifyOrder") >= before + 2);
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals(1, info("OrderRecord.GetWaitPayOrder", "uid", uid).getAsJsonArray().size());
        info("Order.CancelOrder", "order_no", sn);
        // With the order cancelled on the backend, the next check fails and the app shows its
        // network-fault toast.
        waitUntil("the bill to be gone", () -> "网络出现故障".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCancelFailsAndAPaidDeliveryOpensTheDoneScreen() throws Exception {
        OrderPayActivity pay = weChatPay("13800000212");
        // -2 is the WeChat OpenSDK code for a payment the user cancelled.
        WXPayEntryActivity cancelled = weChatAnswers(-2);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        // Points RiderSign at an order that is already paid, so the next success answer verifies
        // as paid.
        RiderSign.setRiderSign(paidDelivery(uid, 1021, "5", 0, 0));
        weChatAnswers(0);
        waitUntil("the done screen", pay::isFinishing);
        PayDistributionActivity done = next(PayDistributionActivity.class);
        // The done screen receives the paid order's number as order_no.
        assertEquals(RiderSign.getRiderSign(), done.getIntent().getStringExtra("order_no"));
    }
}
