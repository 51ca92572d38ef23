/*
 * Tests the cart tab of MainActivity against orders placed straight on the backend. The backend is
 * the source of truth, and each test checks the screen against it. One test lists two shops'
 * unpaid orders with their sums, cancels one, opens a shop and pays the rest. One shows that a
 * failed or refused cancel keeps the payable list intact and that a reconnect lists the orders
 * once. One shows that the tab follows a change of login, and that a reply arriving after the tab
 * was left still closes its loading dialog.
 */
package com.velmenia.hemainew.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.activity.OrderPayActivity;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.sqlites.DBDao;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart tab: the unpaid orders per shop with their sum, cancel one, go to a shop, pay all (job 18).
 */
public class GoodsCartFragmentTest extends AppTest {

    @Test
    public void cartTabListsCancelsOpensAShopAndPaysAll() throws Exception {
        // Sets up two unpaid orders. Shop 301 has two cart lines priced 14 and 3.5 plus a remark;
        // shop 303 has one line priced 50. The amounts are not multiplied in, as the sums below
        // show (14 + 3.5 = 17.50, not 31.50).
        logIn("13800000018");
        int uid = DBDao.getInstance().getUserInfo().getId();
        post("Order.AddCart", "uid", uid, "pid", 301, "gid", 3011, "price", 14, "amount", 2);
        post("Order.AddCart", "uid", uid, "pid", 301, "gid", 0, "price", 3.5, "amount", 1);
        post("Order.AddOrder", "uid", uid, "pid", 301, "remark", "要新鲜");
        post("Order.AddCart", "uid", uid, "pid", 303, "gid", 3031, "price", 50, "amount", 2);
        post("Order.AddOrder", "uid", uid, "pid", 303);
        clearStartedScreens();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.activity_main_lgoodscart);
        waitUntil("the cart tab", () -> main.findViewById(R.id.activity_Order_Llistview) != null);
        ListView list = main.findViewById(R.id.activity_Order_Llistview);
        waitUntil("the unpaid orders", () -> list.getAdapter().getCount() == 2);
        // The total 67.50 is 17.50 + 50. The badge shows 2, one for each unpaid order, not each
        // cart line.
        assertEquals("翠苑时蔬 春笋+其他 共2样 要新鲜 17.50元", row(list, 0));
        assertEquals("67.50元", ((TextView) main.findViewById(R.id.total_money)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.view_LiveCheckType_TShopCarNumber)).getText().toString());

        click(main, R.id.activity_Order_ISerch);
        // Cancelling row 0 only opens a confirm dialog; nothing is sent until the dialog's sure
        // button is clicked.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cancle_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认删除该店铺全部商品？", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.dialog_sure).performClick();
        waitUntil("the cancel", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Shop 303 has moved up to row 0. Its remark is empty, but row() still adds its separator,
        // which gives the double space.
        assertEquals("东海渔家 带鱼 共1样  50.00元", row(list, 0));
        assertEquals("50.00元", ((TextView) main.findViewById(R.id.total_money)).getText().toString());
        // Checks the backend as well, so a screen that only hid the row would fail here.
        JSONArray unpaid = (JSONArray) post("OrderRecord.GetWaitPayOrder", "uid", uid);
        assertEquals(1, unpaid.length());

        // Go-to-shop starts LiveActivity with the row's shop id as a string extra, read here as
        // "303".
        list.getAdapter().getView(0, null, list).findViewById(R.id.go_to_shop).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("303", shop.getStringExtra("pid"));

        // Pay-all also asks for confirmation. It then opens OrderPayActivity with MyOrederMoudle's
        // static list holding just the remaining order, matched to the backend by order_sn.
        click(main, R.id.rl_to_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals(OrderPayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, MyOrederMoudle.getList().size());
        assertEquals(unpaid.getJSONObject(0).getString("order_sn"), MyOrederMoudle.getList().get(0).get("order_sn"));
    }

    /**
     * Places an unpaid order at one shop with a single cart line priced 5, and returns the
     * order_sn the backend gives it.
     */
    private static String order(int uid, int pid) throws Exception {
        info("Order.AddCart", "uid", uid, "pid", pid, "gid", 0, "price", 5);
        return info("Order.AddOrder", "uid", uid, "pid", pid).getAsJsonObject().get("order_sn").getAsString();
    }

    /**
     * The list view exists only once the cart fragment has built its view, so callers must use the
     * returned list and not look it up earlier.
     */
    private static ListView cartTab(MainActivity main) throws Exception {
        click(main, R.id.activity_main_lgoodscart);
        waitUntil("the cart tab", () -> main.findViewById(R.id.activity_Order_Llistview) != null);
        return main.findViewById(R.id.activity_Order_Llistview);
    }

    /**
     * Confirms at once in the latest dialog. This relies on the cancel click being what opened
     * that dialog.
     */
    private static void cancelFirst(ListView list) {
        list.getAdapter().getView(0, null, list).findViewById(R.id.cancle_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
    }

    @Test
    public void aFailedCancelKeepsTheOrdersToPayAndReconnectingListsThemOnce() throws Exception {
        logIn("13800000019");
        int uid = DBDao.getInstance().getUserInfo().getId();
        String first = order(uid, 301), second = order(uid, 303);
        clearStartedScreens();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = cartTab(main);
        waitUntil("the unpaid orders", () -> list.getAdapter().getCount() == 2);

        // With the network down, the cancel fails and both orders must stay payable.
        network(false);
        cancelFirst(list);
        waitUntil("the failed cancel", () -> "网络出现异常".equals(ShadowToast.getTextOfLatestToast()));
        network(true);
        click(main, R.id.go_to_see); // 重新连接
        // The test waits for at least two rows and then asserts exactly two. This catches a
        // reconnect that appends the orders again on top of those already shown; MyOrederMoudle
        // must not double either.
        waitUntil("the orders again", () -> list.getAdapter().getCount() >= 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, MyOrederMoudle.getList().size());

        // Because the first order is already gone on the backend, cancelling it from the stale row
        // is refused. The second order must stay at index 1 of the payable list.
        post("Order.CancelOrder", "uid", uid, "order_no", first); // cancelled elsewhere meanwhile
        cancelFirst(list);
        waitUntil("the refused cancel", () -> "网络出现故障，删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(second, MyOrederMoudle.getList().get(1).get("order_sn"));
    }

    @Test
    public void theCartFollowsTheAccountLoggedInAndOutlivesItsTab() throws Exception {
        logIn("13800000020");
        order(DBDao.getInstance().getUserInfo().getId(), 301);
        clearStartedScreens();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = cartTab(main.get());
        waitUntil("the first account's order", () -> list.getAdapter().getCount() == 1);

        // Logs in a second account while MainActivity stays alive. The wait confirms the stored
        // user has switched before orders are placed under its uid.
        logIn("13800000021");
        waitUntil("the second login", () -> "13800000021".equals(DBDao.getInstance().getUserInfo().getPhone()));
        int uid = DBDao.getInstance().getUserInfo().getId();
        order(uid, 301);
        order(uid, 303);
        // Pausing and resuming makes the tab reload, and it must now show the second account's two
        // orders instead of the first account's one.
        main.pause().resume();
        waitUntil("the second account's orders", () -> list.getAdapter().getCount() == 2);

        // Each tab switch is applied with executePendingTransactions before the next click. The
        // cart tab is re-entered to start a load with a loading dialog, then left before the reply
        // comes. The reply must still close that dialog.
        click(main.get(), R.id.activity_main_lhomepage);
        FragmentManager fragments = main.get().getSupportFragmentManager();
        fragments.executePendingTransactions();
        click(main.get(), R.id.activity_main_lgoodscart);
        fragments.executePendingTransactions();
        Dialog loading = ShadowDialog.getLatestDialog();
        click(main.get(), R.id.activity_main_lhomepage); // left before the cart's reply
        fragments.executePendingTransactions();
        waitUntil("the cart's reply", () -> !loading.isShowing());
    }

    /** A row as the user reads it: shop, goods, count, remark, sum. */
    private static String row(ListView list, int position) {
        // Builds a fresh row and joins its five TextViews with one space each. An empty field
        // still gets its separator, which is why an empty remark leaves two spaces.
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.store_title, R.id.goods_title, R.id.count, R.id.txt_comment, R.id.money}) {
            b.append(b.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
        }
        return b.toString();
    }
}
