package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.HostGeocoder;
import com.velmenia.hemainew.R;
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
        HostGeocoder.knowPlace("浙江省杭州市西湖区文三路100号", "文三路", 30.2750, 120.1290);
        HostGeocoder.knowPlace("浙江省杭州市西湖区古荡新村东路12号", "古荡新村东路", 30.2870, 120.1150);
        HostGeocoder.knowPlace("浙江省杭州市西湖区翠苑路66号", "翠苑路", 30.2920, 120.1320);
        MyLocation.setLatitude(null);
        MyCheckAddress.setLatitude(0.0);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String pinDistance(MainActivity main, String market) {
        ViewGroup map = main.findViewById(R.id.fragment_homepage_LMap);
        String distance = null;
        for (int i = 0; i < map.getChildCount(); i++) {
            if (text(map.getChildAt(i), R.id.fragment_homepage_TMaketName).equals(market)) {
                distance = text(map.getChildAt(i), R.id.fragment_homepage_TMaketCM);
            }
        }
        return distance;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aTypedAddressMovesTheHomeMarketsToIt() throws Exception {
        HostGeocoder.fixAt(30.2750, 120.1290);
        logIn("13900000081");
        clearStartedScreens();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitUntil("the markets near my fix", () -> "文三路".equals(text(main, R.id.fragment_homepage_TLocation))
                && pinDistance(main, "古荡农贸市场") != null);

        main.findViewById(R.id.fragment_homepage_LLocation).performClick();
        home.pause();
        CheckAddressActivity check = next(CheckAddressActivity.class);
        assertEquals("浙江省杭州市西湖区文三路100号", text(check, R.id.activity_checkAddress_TNowLocation));
        type(check, R.id.activity_login_tel, "古荡新村东路12号");
        click(check, R.id.activity_checkAddress_TSearch);
        waitUntil("the address to be found", check::isFinishing);

        home.resume();
        waitUntil("the markets near the address", () -> "0.0m".equals(pinDistance(main, "古荡农贸市场")));
        assertEquals("古荡新村东路12号", text(main, R.id.fragment_homepage_TLocation));
        float toWensan = Float.parseFloat(pinDistance(main, "文三路菜场").replace("m", ""));
        assertEquals(1680, toWensan, 30);
    }

    @Test
    public void aSavedAddressTheCurrentFixOrAWrongAddress() throws Exception {
        logIn("13900000082");
        clearStartedScreens();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("no fix: the empty map", () -> main.findViewById(R.id.fragment_homepage_LNullMap).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.fragment_homepage_BUpdateAddress).performClick();
        CheckAddressActivity check = next(CheckAddressActivity.class);

        click(check, R.id.activity_checkAddress_TSearch);
        assertEquals("地址不能为空！", ShadowToast.getTextOfLatestToast());
        type(check, R.id.activity_login_tel, "火星路1号");
        click(check, R.id.activity_checkAddress_TSearch);
        waitUntil("the wrong-address notice", () -> "请填写正确地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());

        HostGeocoder.fixAt(30.2920, 120.1320);
        click(check, R.id.activity_checkAddress_IAgainLocation);
        waitUntil("the fix", () -> text(check, R.id.activity_checkAddress_TNowLocation).equals("浙江省杭州市西湖区翠苑路66号"));
        assertEquals(30.2920, MyCheckAddress.getLatitude(), 1e-6);
        assertFalse(check.isFinishing());

        int uid = DBDao.getInstance().getUserInfo().getId();
        call("Address.AddAddress", "uid", uid, "contacts", "王芳", "phone", "13900000082",
                "address", "浙江省杭州市西湖区古荡新村东路12号", "house_number", "3幢", "gender", "女");
        CheckAddressActivity again = Robolectric.buildActivity(CheckAddressActivity.class).setup().get();
        ListView list = again.findViewById(R.id.activity_checkAddress_RList);
        waitUntil("my saved address", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        waitUntil("the saved address to be found", again::isFinishing);
        assertEquals("王芳", MyCheckAddress.getContacts());
        assertEquals(30.2870, MyCheckAddress.getLatitude(), 1e-6);
        assertEquals(120.1150, MyCheckAddress.getLongitude(), 1e-6);
    }

    @Test
    public void showsMyPositionAndAddressAndLocatesAgain() throws Exception {
        HostGeocoder.fixAt(30.2750, 120.1290);
        logIn("13900000083");
        clearStartedScreens();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("my fix", () -> "30.275".equals(MyLocation.getLatitude()));

        ActivityController<GpsLocationActivity> gps = Robolectric.buildActivity(GpsLocationActivity.class).setup();
        TextView address = gps.get().findViewById(R.id.activity_GpsLocation_TNowLocation);
        assertEquals("浙江省杭州市西湖区文三路100号", address.getText().toString());
        Bundle state = new Bundle();
        gps.saveInstanceState(state);
        assertEquals(30.2750, state.getDouble("amap-camera-latitude"), 1e-6);
        assertEquals(120.1290, state.getDouble("amap-camera-longitude"), 1e-6);

        HostGeocoder.fixAt(30.2920, 120.1320);
        gps.get().findViewById(R.id.activity_GpsLocation_IAgainLocation).performClick();
        waitUntil("the new address", () -> address.getText().toString().equals("浙江省杭州市西湖区翠苑路66号"));
    }
}
