/*
 * Checks the orders tab of the main screen and the order search against ten paid deliveries that
 * two of the tests share. mainWithTenOrders logs in, places the orders only while the static
 * placed list is empty, then opens MainActivity on its orders tab. Each test then enters history
 * or today through the tab's buttons. Paging is driven by pulling the scroll view up and down,
 * offline and online, and the assertions read both the visible child rows and the adapter. The
 * third test covers the refusal without a login and the empty list's link back to the market.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.GetListOrderInfo;
import com.velmenia.hemainew.model.MyOrderDetailModel;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My orders: today's and history lists paged by pulling, and searching them by number. */
public class OrderListTest extends AppTest {

    private static final String PHONE = "13800000025";
    /** The user's ten paid deliveries, newest first (one full page). */
    private static final List<String> placed = new ArrayList<>();

    private static MainActivity mainWithTenOrders() throws Exception {
        logIn(PHONE);
        clearStartedScreens();
        // Orders are placed only while the static list is empty, so a later test reuses the same
        // ten; the login above still runs every time.
        if (placed.isEmpty()) {
            int uid = DBDao.getInstance().getUserInfo().getId();
            int deliveryCoupon = 0;
            for (JsonElement c : info("Coupon.GetListCoupon", "uid", uid).getAsJsonArray()) {
                // Keeps the id of the last coupon whose type is "1". If none matches, 0 is passed,
                // as it is for the other nine orders.
                if (c.getAsJsonObject().get("type").getAsString().equals("1")) deliveryCoupon = c.getAsJsonObject().get("id").getAsInt();
            }
            // Each new order number is inserted at the front, so placed ends newest first; only
            // the tenth and newest order gets the coupon.
            for (int i = 0; i < 10; i++) placed.add(0, paidDelivery(uid, 1012, "0.01", 0, i == 9 ? deliveryCoupon : 0));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clearStartedScreens();
        click(main, R.id.activity_main_LOrder);
        // Runs pending main-looper work so the orders fragment is attached before callers click
        // its buttons.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String row(ListView list, int i, int id) {
        // Reads from child views, so only rows the ListView has laid out can be read.
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void ordersTabShowsHistoryAndTodayPagedByPulling() throws Exception {
        MainActivity main = mainWithTenOrders();
        click(main, R.id.fragment_Order_RHistory);
        OrderActivity history = next(OrderActivity.class);
        ListView list = history.findViewById(R.id.activity_Order_Llistview);
        PullToRefreshScrollView scroll = history.findViewById(R.id.activity_Order_scrollView);
        waitUntil("the first page", () -> list.getChildCount() == 10);
        assertEquals("历史订单", ((TextView) history.findViewById(R.id.activity_Order_TTittle)).getText().toString());
        assertEquals(View.VISIBLE, history.findViewById(R.id.activity_Order_ISerch).getVisibility());
        assertEquals(placed.get(0), row(list, 0, R.id.item_OrderList_TOrder_Sn));
        assertEquals("土豆", row(list, 0, R.id.item_OrderList_TName));
        // With address 0, every one of these orders is a pickup.
        assertEquals("自提", row(list, 0, R.id.item_OrderList_TState));

        pullOffline(scroll, true);
        // The offline pull leaves the page as it is. The online pull up then loads a second page;
        // with exactly ten orders that page adds nothing, so the adapter still holds ten.
        pull(scroll, true);
        assertTrue(scroll.isRefreshing());
        waitUntil("the second page", () -> !scroll.isRefreshing());
        assertEquals(10, list.getAdapter().getCount());
        // Pulling down reloads the first page instead of adding to it, so there are still ten rows
        // with the oldest order last.
        pull(scroll, false);
        assertTrue(scroll.isRefreshing());
        waitUntil("the first page again", () -> !scroll.isRefreshing());
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(placed.get(9), ((GetListOrderInfo) list.getAdapter().getItem(9)).getRider_sn());

        click(main, R.id.fragment_Order_RToday);
        OrderActivity today = next(OrderActivity.class);
        ListView todays = today.findViewById(R.id.activity_Order_Llistview);
        waitUntil("today's orders", () -> todays.getChildCount() == 10);
        assertEquals("今日订单", ((TextView) today.findViewById(R.id.activity_Order_TTittle)).getText().toString());
        // Today's list hides the search button that the history list shows.
        assertEquals(View.GONE, today.findViewById(R.id.activity_Order_ISerch).getVisibility());
        // Clicking the fourth row stores that order's rider number in MyOrderDetailModel for the
        // detail screen.
        todays.performItemClick(todays.getChildAt(3), 3, 3);
        next(OrderDetailActivity.class);
        assertEquals(placed.get(3), MyOrderDetailModel.getRider_sn());
    }

    @Test
    public void searchFindsMyOrdersByNumberPagedByPulling() throws Exception {
        MainActivity main = mainWithTenOrders();
        click(main, R.id.fragment_Order_RHistory);
        OrderActivity history = next(OrderActivity.class);
        click(history, R.id.activity_Order_ISerch);
        OrderSearchActivity search = next(OrderSearchActivity.class);
        ListView list = search.findViewById(R.id.activity_search_Llistview);
        PullToRefreshScrollView scroll = search.findViewById(R.id.activity_search_scrollView);

        // A full order number finds just that order.
        type(search, R.id.activity_OrderSearch_ESearch, placed.get(4));
        click(search, R.id.activity_OrderSearch_ISearch);
        waitUntil("the order found", () -> list.getChildCount() == 1);
        assertEquals(placed.get(4), row(list, 0, R.id.item_OrderList_TOrder_Sn));
        assertEquals("自提", row(list, 0, R.id.item_OrderList_TState));

        // The first nine characters of the newest number match all ten orders, so the search
        // returns a full page.
        type(search, R.id.activity_OrderSearch_ESearch, placed.get(0).substring(0, 9));
        click(search, R.id.activity_OrderSearch_ISearch);
        waitUntil("all ten", () -> list.getChildCount() == 10);
        pullOffline(scroll, true);
        assertEquals("网络出现故障", ShadowToast.getTextOfLatestToast());
        pull(scroll, true);
        waitUntil("the empty second page", () -> !scroll.isRefreshing());
        // The empty second page is reported with a toast, and the ten rows stay.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(10, list.getAdapter().getCount());

        list.performItemClick(list.getChildAt(9), 9, 9);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra tells the detail screen that it was opened from the search.
        assertEquals("OrderSearch", detail.getStringExtra("OrderDtailTag"));
        assertEquals(placed.get(9), MyOrderDetailModel.getRider_sn());

        // Resetting the toasts ensures the empty-input toast read next is newly shown and not left
        // over from before.
        ShadowToast.reset();
        type(search, R.id.activity_OrderSearch_ESearch, "");
        click(search, R.id.activity_OrderSearch_ISearch);
        assertEquals("订单号不可以为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordersNeedALoginAndNoOrdersShowTheWayToTheMarket() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clearStartedScreens();
        click(main, R.id.activity_main_LOrder);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.fragment_Order_RToday);
        // Without a login, the today button only toasts and sends the user to the login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class);

        logIn("13800000125");
        clearStartedScreens();
        // Built directly with the History tag. This user has no orders, so the empty layout
        // replaces the list.
        OrderActivity empty = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("OrderFragmentTag", "History"))
                .setup().get();
        waitUntil("the empty list", () -> empty.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.activity_Order_scrollView).getVisibility());
        click(empty, R.id.go_to_see);
        Intent market = shadowOf(empty).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), market.getComponent().getClassName());
        // The link to the market reopens MainActivity with showMarket set and finishes this
        // screen.
        assertTrue(market.getBooleanExtra("showMarket", false));
        assertTrue(empty.isFinishing());
    }
}
