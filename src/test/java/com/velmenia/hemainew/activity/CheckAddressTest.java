/*
 * Tests how the user's location is set and used. HostGeocoder shadows geocoding, so the places
 * given to knowPlace resolve to fixed coordinates, and fixAt sets the device's fix. A typed
 * address in CheckAddressActivity moves the home map's markets to it. The same screen also takes a
 * saved address or a fresh fix, and it refuses an address the geocoder does not know.
 * GpsLocationActivity shows the fix and saves its map camera. Results are read from the static
 * MyLocation and MyCheckAddress fields and from the home map's pins.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.HostGeocoder;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.ListAddress;
import com.velmenia.hemainew.model.MyCheckAddress;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Setting my location (the host's fix, a typed address, a saved address) and seeing it on the map. */
@Config(shadows = HostGeocoder.class)
public class CheckAddressTest extends AppTest {

    @Before
    public void places() {
        // Each known place gives an address, the street name shown on the home screen, and a
        // latitude and longitude. Addresses not given here, such as 火星路1号, are not found.
        HostGeocoder.knowPlace("文三路100号", "文三路", 30.2750, 120.1290);
        HostGeocoder.knowPlace("古荡新村东路12号", "古荡新村东路", 30.2870, 120.1150);
        HostGeocoder.knowPlace("翠苑路66号", "翠苑路", 30.2920, 120.1320);
        // The location models are static and outlive a test, so each test starts with no fix and
        // no picked address.
        MyLocation.setLatitude(null);
        MyLocation.setAddress(null);
        MyCheckAddress.setLatitude(0.0);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The distance on a market's pin on the home map. */
    private static String pin(MainActivity main, String market) {
        ViewGroup map = main.findViewById(R.id.fragment_homepage_LMap);
        String distance = null;
        for (int i = 0; i < map.getChildCount(); i++) {
            View pin = map.getChildAt(i);
            if (((TextView) pin.findViewById(R.id.fragment_homepage_TMaketName)).getText().toString().equals(market)) {
                distance = ((TextView) pin.findViewById(R.id.fragment_homepage_TMaketCM)).getText().toString();
            }
        }
        return distance;
    }

    @Test
    public void aTypedAddressMovesTheHomeMarketsToIt() throws Exception {
        // A fix at the coordinates of 文三路100号, so the home screen shows the street 文三路.
        HostGeocoder.fixAt(30.2750, 120.1290);
        logIn("13900000081");
        clearStartedScreens();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitUntil("the markets near my fix", () -> "文三路".equals(text(main, R.id.fragment_homepage_TLocation))
                && pin(main, "古荡农贸市场") != null);

        main.findViewById(R.id.fragment_homepage_LLocation).performClick();
        // Pausing the home screen here lets its resume below pick up the address chosen in
        // between.
        home.pause();
        CheckAddressActivity check = next(CheckAddressActivity.class);
        // The check screen opens on the current fix's full address.
        assertEquals("文三路100号", text(check, R.id.activity_checkAddress_TNowLocation));
        type(check, R.id.activity_login_tel, "古荡新村东路12号");
        click(check, R.id.activity_checkAddress_TSearch);
        // The screen finishes once the typed address is geocoded.
        waitUntil("the address to be found", check::isFinishing);

        home.resume();
        // 古荡农贸市场 is now 0.0m from the new address, and 文三路菜场's distance is checked as about 1680
        // m, give or take 30 m.
        waitUntil("the markets near the address", () -> "0.0m".equals(pin(main, "古荡农贸市场")));
        assertEquals("古荡新村东路12号", text(main, R.id.fragment_homepage_TLocation));
        assertEquals(1680, Float.parseFloat(pin(main, "文三路菜场").replace("m", "")), 30);
    }

    @Test
    public void aSavedAddressTheCurrentFixOrAWrongAddress() throws Exception {
        logIn("13900000082");
        clearStartedScreens();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a fix, the home screen shows the empty map with its button for setting an
        // address.
        waitUntil("no fix: the empty map", () -> main.findViewById(R.id.fragment_homepage_LNullMap).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.fragment_homepage_BUpdateAddress).performClick();
        CheckAddressActivity check = next(CheckAddressActivity.class);

        // An empty field is refused at once with a message. An unknown address gets a different
        // message, and the screen stays open.
        click(check, R.id.activity_checkAddress_TSearch);
        assertEquals("地址不能为空！", ShadowToast.getTextOfLatestToast());
        type(check, R.id.activity_login_tel, "火星路1号");
        click(check, R.id.activity_checkAddress_TSearch);
        waitUntil("the wrong-address notice", () -> "请填写正确地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());

        HostGeocoder.fixAt(30.2920, 120.1320);
        // Locating again takes the fix just set and fills in its address and coordinates without
        // leaving the screen.
        click(check, R.id.activity_checkAddress_IAgainLocation);
        waitUntil("the fix", () -> text(check, R.id.activity_checkAddress_TNowLocation).equals("翠苑路66号"));
        assertEquals(120.1320, MyCheckAddress.getLongitude(), 1e-6);
        assertFalse(check.isFinishing());

        call("Address.AddAddress", "uid", DBDao.getInstance().getUserInfo().getId(), "contacts", "王芳",
                "phone", "13900000082", "address", "古荡新村东路12号");
        call("Address.AddAddress", "uid", DBDao.getInstance().getUserInfo().getId(), "contacts", "李雷",
                "phone", "13900000082", "address", "翠苑路66号");
        // A new check screen lists the two addresses saved on the backend.
        CheckAddressActivity again = Robolectric.buildActivity(CheckAddressActivity.class).setup().get();
        ListView list = again.findViewById(R.id.activity_checkAddress_RList);
        waitUntil("my saved addresses", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View second = list.getAdapter().getView(1, null, list);
        // The click passes no view, so the pick must come from position 0 alone.
        list.performItemClick(null, 0, 0);
        list.getAdapter().getView(0, second, list); // the list rebinds the second row's view to the picked first
        waitUntil("the saved address to be found", again::isFinishing);
        // The saved address brings its contact along, and its coordinates come from geocoding
        // 古荡新村东路12号.
        assertEquals("王芳", MyCheckAddress.getContacts());
        assertEquals(120.1150, MyCheckAddress.getLongitude(), 1e-6);

        // a saved address that cannot be found, then a typed one: the typed one is taken
        call("Address.AddAddress", "uid", DBDao.getInstance().getUserInfo().getId(), "contacts", "李雷",
                "phone", "13900000082", "address", "火星路1号");
        CheckAddressActivity third = Robolectric.buildActivity(CheckAddressActivity.class).setup().get();
        ListView saved = third.findViewById(R.id.activity_checkAddress_RList);
        waitUntil("my saved addresses", () -> saved.getAdapter() != null && saved.getAdapter().getCount() == 3);
        int mars = 0;
        while (!"火星路1号".equals(((ListAddress) saved.getAdapter().getItem(mars)).getAddress())) mars++;
        ShadowToast.reset();
        saved.performItemClick(null, mars, mars);
        waitUntil("the wrong-address notice", () -> "请填写正确地址".equals(ShadowToast.getTextOfLatestToast()));
        type(third, R.id.activity_login_tel, "翠苑路66号");
        click(third, R.id.activity_checkAddress_TSearch);
        waitUntil("the typed address to be found", third::isFinishing);
        // The typed address replaces the refused saved one and leaves the contact empty, hence the
        // trailing space.
        assertEquals("翠苑路66号 ", MyCheckAddress.getAddress() + " " + MyCheckAddress.getContacts());
    }

    @Test
    public void showsMyPositionAndAddressAndLocatesAgain() throws Exception {
        HostGeocoder.fixAt(30.2750, 120.1290);
        // Starting the home screen puts the fix into MyLocation, which keeps the latitude as text.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("my fix", () -> "30.275".equals(MyLocation.getLatitude()));

        ActivityController<GpsLocationActivity> gps = Robolectric.buildActivity(GpsLocationActivity.class).setup();
        assertEquals("文三路100号", text(gps.get(), R.id.activity_GpsLocation_TNowLocation));
        Bundle map = new Bundle();
        // The map camera is saved centred on the fix.
        gps.saveInstanceState(map);
        assertEquals(30.2750, map.getDouble("amap-camera-latitude"), 1e-6);
        assertEquals(120.1290, map.getDouble("amap-camera-longitude"), 1e-6);

        HostGeocoder.fixAt(30.2920, 120.1320);
        // Locating again shows the address of the newly set fix.
        click(gps.get(), R.id.activity_GpsLocation_IAgainLocation);
        waitUntil("the new address", () -> text(gps.get(), R.id.activity_GpsLocation_TNowLocation).equals("翠苑路66号"));
    }
}
