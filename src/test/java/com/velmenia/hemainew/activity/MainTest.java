/*
 * Tests the main screen: its four tabs and the fragment each shows, the unpaid-order badge, a
 * delivery under way, logging out and leaving with a double back press. Orders are set up straight
 * through backend calls before the screen is built, and shown() idles the main looper so fragment
 * changes are committed before the visible fragment is read. The backend is started with riders
 * accepting at once so a paid order becomes a delivery during the test.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.fragment.GoodsCartFragment;
import com.velmenia.hemainew.fragment.HomePageFragment;
import com.velmenia.hemainew.fragment.MineFragment;
import com.velmenia.hemainew.fragment.OrderFragment;
import com.velmenia.hemainew.fragment.SecondActivityFragment;
import com.velmenia.hemainew.model.MyRiderPositionModel;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.DateUtil;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main shell: its four tabs, the unpaid-order badge, a delivery under way, log out and the
 * double back press that leaves the app.
 */
public class MainTest extends AppTest {

    /** Riders take a paid delivery at once. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // The property is set only while the backend starts and cleared afterwards, so backends of
        // other test classes keep their own setting.
        System.setProperty("backend.riderAcceptSeconds", "0");
        AppTest.startBackend();
        System.clearProperty("backend.riderAcceptSeconds");
    }

    /**
     * Puts one item from shop 101 in the cart and turns it into an order, returning the order
     * number from data.info.
     */
    private static String order(int uid) throws Exception {
        call("Order.AddCart", "uid", uid, "pid", 101, "gid", 0, "price", 5);
        return new JSONObject(call("Order.AddOrder", "uid", uid, "pid", 101))
                .getJSONObject("data").getJSONObject("info").getString("order_sn");
    }

    private static Fragment tab(MainActivity main, int id) {
        click(main, id);
        // Tapping a tab only schedules the fragment change; shown() idles first so the new
        // fragment is in place.
        return shown(main);
    }

    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_LFragment);
        // Fails unless the fragment in the main container is visible.
        assertTrue(shown.isVisible());
        return shown;
    }

    @Test
    public void showsTheTabsTheUnpaidBadgeAndTheDeliveryThenLogsOut() throws Exception {
        logIn("13800000030");
        int uid = DBDao.getInstance().getUserInfo().getId();
        // The address id from the response is needed to pay the second order below.
        String address = new JSONObject(call("Address.AddAddress", "uid", uid, "contacts", "张三", "phone", "13800000030",
                "address", "浙江省杭州市西湖区文三路1号", "house_number", "1幢", "status", 1))
                .getJSONObject("data").getJSONObject("info").getString("id");
        // The first order stays unpaid and gives the badge its count of 1; the second is paid
        // through EndShop with status 1, the address, points and a delivery time, so it becomes
        // the one delivery under way.
        order(uid);
        call("Order.EndShop", "uid", uid, "order_sn", order(uid), "status", 1, "address", address,
                "integral", 2000, "time", "尽快送达");
        // Clears screens started by the login so the logout check at the end sees only the login
        // screen.
        clearStartedScreens();

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        View badge = main.findViewById(R.id.view_LiveCheckType_RShopCarNumber);
        waitUntil("the unpaid badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) main.findViewById(R.id.view_LiveCheckType_TShopCarNumber)).getText().toString());
        waitUntil("the delivery under way", () -> MyRiderPositionModel.getRider_sn().size() == 1);

        assertTrue(tab(main, R.id.activity_main_LOrder) instanceof OrderFragment);
        assertTrue(tab(main, R.id.activity_main_lgoodscart) instanceof GoodsCartFragment);
        // The pay button opens a dialog; cancelling it brings back the home page.
        click(main, R.id.rl_to_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle).performClick();
        assertTrue(shown(main) instanceof HomePageFragment);
        // A new intent switches the shown fragment: secondActivity 2 shows the second fragment,
        // homeFragment 1 the home page.
        screen.newIntent(new Intent().putExtra("secondActivity", "2"));
        assertTrue(shown(main) instanceof SecondActivityFragment);
        screen.newIntent(new Intent().putExtra("homeFragment", "1"));
        assertTrue(shown(main) instanceof HomePageFragment);
        assertTrue(tab(main, R.id.activity_main_lhomepage) instanceof HomePageFragment);
        Fragment me = tab(main, R.id.activity_main_LMe);
        assertTrue(me instanceof MineFragment);

        // The guide entry on the mine page opens the rider position screen.
        me.getView().findViewById(R.id.fragment_mine_TGuide).performClick();
        assertEquals(RiderPositionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Confirming logout clears the login, finishes the main screen and opens the login screen.
        me.getView().findViewById(R.id.fragment_mine_Rend).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DateUtil.isLogin());
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
    }

    /**
     * The main screen is built before anyone logs in; pausing and resuming it makes it load the
     * badge for the user who logged in meanwhile.
     */
    @Test
    public void theUnpaidBadgeIsTheUsersWhoLoggedInOnAnotherScreen() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        logIn("13800000031");
        order(DBDao.getInstance().getUserInfo().getId());
        screen.pause().resume();
        View badge = screen.get().findViewById(R.id.view_LiveCheckType_RShopCarNumber);
        waitUntil("the unpaid badge", () -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keys other than back are not handled, so onKeyDown returns false.
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(main.onKeyDown(volume.getKeyCode(), volume));
        // The first back press only shows the press-again toast; a second one with no time passed
        // finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
