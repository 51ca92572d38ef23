/*
 * Tests the home page through MainActivity. The device fix is placed by HostGeocoder near market
 * 52. Each test logs in a fresh phone, builds MainActivity and waits for three market pins. The
 * pins are then read by name through pins(), and shown() idles the main looper before reporting
 * which fragment fills the main frame. One test checks the distances, a redraw on resume, entering
 * a market and re-entering it from the home shortcut. The other shows that an unpaid order in one
 * market blocks entering another and blocks leaving it by back.
 */
package com.velmenia.hemainew.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.HostGeocoder;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.model.MyCheckAddress;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Home: the markets near my fix as pins with distances; entering one; the unpaid-order rule. */
@Config(shadows = HostGeocoder.class)
public class HomePageTest extends AppTest {

    /**
     * The controller is kept so a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** My fix is near market 52 (文三路菜场) and I am logged in. */
    private void openHome(String phone) throws Exception {
        // Gives the address and the fix the same coordinates, so the home page shows that place's
        // name as its location.
        HostGeocoder.knowPlace("文三路100号", "文三路", 30.2750, 120.1290);
        HostGeocoder.fixAt(30.2750, 120.1290);
        // These location values are static and outlive one test, so they are reset before the
        // login.
        MyLocation.setLatitude(null);
        MyCheckAddress.setLatitude(0.0);
        logIn(phone);
    }

    private void showMain() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Markets 52, 古荡 and 翠苑 give exactly three pins.
        waitUntil("the market pins", () -> pins().size() == 3);
    }

    /** The pins on the home map by market name (a repeated reply stacks equal pins). */
    private Map<String, View> pins() {
        // Keys the pins by market name, so stacked equal pins collapse into one entry. A missing
        // map gives an empty result.
        Map<String, View> pins = new HashMap<>();
        ViewGroup map = main.findViewById(R.id.fragment_homepage_LMap);
        for (int i = 0; map != null && i < map.getChildCount(); i++) {
            View pin = map.getChildAt(i);
            pins.put(((TextView) pin.findViewById(R.id.fragment_homepage_TMaketName)).getText().toString(), pin);
        }
        return pins;
    }

    /**
     * Strips "m" and parses the rest, e.g. "333m" gives 333. Any other text in the label, or a
     * market with no pin, throws.
     */
    private float metres(String market) {
        String text = ((TextView) pins().get(market).findViewById(R.id.fragment_homepage_TMaketCM)).getText().toString();
        return Float.parseFloat(text.replace("m", ""));
    }

    private Fragment shown() {
        // Idling the main looper runs pending fragment transactions, so the lookup sees the
        // fragment that is now shown.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_LFragment);
    }

    private void assertMarketPage(String name) {
        Fragment page = shown();
        assertTrue(page instanceof SecondActivityFragment);
        assertEquals(name, ((TextView) page.getView().findViewById(R.id.activity_second_title)).getText().toString());
    }

    /**
     * Asserts the dialog is still showing before reading its text. Callers read it twice, once as
     * the assertion message.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString();
    }

    @Test
    public void homeShowsNearbyMarketsWithDistancesAndEntersAndReentersOne() throws Exception {
        openHome("13900000071");
        showMain();
        assertEquals("文三路", ((TextView) main.findViewById(R.id.fragment_homepage_TLocation)).getText().toString());
        // The distances are checked with a tolerance of 5 or 10 metres around 333, 1893 and 1907.
        assertEquals(333, metres("文三路菜场"), 5);
        assertEquals(1893, metres("古荡农贸市场"), 10);
        assertEquals(1907, metres("翠苑菜市场"), 10);
        ViewGroup map = main.findViewById(R.id.fragment_homepage_LMap);
        map.removeAllViews(); // so the pins of the list fetched on return are counted alone
        controller.pause().resume();
        // The test waits for any child and then asserts exactly 3, so a second reply drawn on top
        // of the first would fail.
        waitUntil("the pins drawn again", () -> map.getChildCount() > 0);
        assertEquals(3, map.getChildCount());

        pins().get("文三路菜场").performClick();
        assertMarketPage("文三路菜场");
        // Entering a market stores it as the looked-at market in DBDao, with id "52".
        assertEquals("52", DBDao.getInstance().getLookMarket().getId());

        // Back from the market page returns home. Home then names the last market in a shortcut
        // with its prompt visible, and clicking the shortcut re-enters that market.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shown() instanceof HomePageFragment);
        TextView last = main.findViewById(R.id.fragment_homepage_TMarket);
        assertEquals("文三路菜场", last.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_homepage_TPrompt2).getVisibility());
        last.performClick();
        assertMarketPage("文三路菜场");
    }

    @Test
    public void anUnpaidOrderKeepsMeInItsMarket() throws Exception {
        openHome("13900000072");
        int uid = DBDao.getInstance().getUserInfo().getId();
        // The order is placed at shop 201. The dialog below places that shop in 古荡农贸市场, not at the
        // fix's market.
        call("Order.AddCart", "uid", uid, "pid", 201, "gid", 0, "price", 12);
        call("Order.AddOrder", "uid", uid, "pid", 201);
        showMain();
        // Waits until the stored "total" is 1, so the unpaid-order rule is in force before any pin
        // is clicked.
        waitUntil("the unpaid order", () -> "1".equals(ShareUtils.getString("total")));

        // Clicking another market's pin shows the unpaid-order dialog, and home stays in place.
        pins().get("文三路菜场").performClick();
        assertTrue(dialogText(), dialogText().startsWith("您在古荡农贸市场有待支付的订单"));
        assertTrue(shown() instanceof HomePageFragment);

        // The order's own market opens. Back from it is then refused with a settle-first dialog,
        // and the market page stays.
        pins().get("古荡农贸市场").performClick();
        assertMarketPage("古荡农贸市场");
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialogText(), dialogText().startsWith("您在当前菜场的订单还没有结算"));
        assertMarketPage("古荡农贸市场");
    }
}
