/*
 * Drives the unpaid-orders screen against the backend. Two orders are placed through post calls,
 * then ManagerActivity is built and its list and total are checked. A cancel tried while the
 * network is off must land on the failure page and leave both orders and the total as they were.
 * Retrying after reconnecting cancels for real, and the backend then reports one order still
 * waiting for payment. The remaining row's go-to-shop button and the pay-all flow are checked
 * through the intents they start and through the list MyOrederMoudle holds for the payment screen.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The unpaid-orders screen (job 18): the sum less a cancelled order, "go to shop" handed on from
 * ShopCarAdapter to the shop's live room, and paying all hands the list to OrderPayActivity.
 */
public class ManagerActivityTest extends AppTest {

    @Test
    public void unpaidOrdersScreenCancelsOneGoesToAShopAndPaysTheRest() throws Exception {
        logIn("13800000028");
        int uid = DBDao.getInstance().getUserInfo().getId();
        post("Order.AddCart", "uid", uid, "pid", 101, "gid", 1011, "price", 6, "amount", 2);
        post("Order.AddOrder", "uid", uid, "pid", 101);
        post("Order.AddCart", "uid", uid, "pid", 102, "gid", 1023, "price", 2.4, "amount", 2);
        post("Order.AddOrder", "uid", uid, "pid", 102);
        // Empties the record of started screens so that the intents read below come from
        // ManagerActivity and not from the login.
        clearStartedScreens();
        ManagerActivity manager = Robolectric.buildActivity(ManagerActivity.class).setup().get();
        ListView list = manager.findViewById(R.id.activity_Order_Llistview);
        TextView sum = manager.findViewById(R.id.total_money);
        waitUntil("the unpaid orders", () -> list.getAdapter().getCount() == 2);
        // 8.40 is 6 + 2.4, the two posted prices; the amount of 2 on each order is not multiplied
        // into this total.
        assertEquals("8.40元", sum.getText().toString());

        click(manager, R.id.activity_Order_ISerch);
        network(false);
        // Row 1 is the 2.4 order, the one a later successful cancel removes; with the network off
        // this first attempt must fail.
        list.getAdapter().getView(1, null, list).findViewById(R.id.cancle_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        waitUntil("the failure page", () -> manager.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        network(true);
        click(manager, R.id.go_to_see);
        waitUntil("the orders again", () -> manager.findViewById(R.id.rl_null).getVisibility() == View.GONE);
        assertEquals(2, list.getAdapter().getCount());
        // The failed cancel changed nothing: both rows and the 8.40 total are intact after the
        // retry page.
        assertEquals("8.40元", sum.getText().toString());
        list.getAdapter().getView(1, null, list).findViewById(R.id.cancle_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        waitUntil("the cancel", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // 8.40 − 2.40 leaves 6.00, and the backend's wait-pay list confirms that the cancel was
        // stored and not only hidden on screen.
        assertEquals("6.00元", sum.getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, ((org.json.JSONArray) post("OrderRecord.GetWaitPayOrder", "uid", uid)).length());

        list.getAdapter().getView(0, null, list).findViewById(R.id.go_to_shop).performClick();
        Intent shop = shadowOf(manager).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), shop.getComponent().getClassName());
        // The pid extra carries the remaining order's shop, 101, as a string.
        assertEquals("101", shop.getStringExtra("pid"));

        click(manager, R.id.rl_to_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals(OrderPayActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        // The pay list holds only the surviving order, so the cancelled one is not paid for.
        assertEquals("老王蔬菜 6.00", MyOrederMoudle.getList().get(0).get("name") + " " + MyOrederMoudle.getList().get(0).get("price"));
        assertEquals(1, MyOrederMoudle.getList().size());
    }
}
