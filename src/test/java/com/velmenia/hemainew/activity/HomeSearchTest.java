/*
 * Checks market search from home, with a host-side geocoder shadow that pins my position so that
 * distances to the backend's markets are fixed. search resets the static location models, logs in,
 * builds home, waits for the fix and runs a keyword search. list, rows and position read the
 * results from the pull-to-refresh list's adapter and skip its non-market items. The home
 * controller is kept in a field so the join intent can be delivered back to the same MainActivity.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.HostGeocoder;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.fragment.SecondActivityFragment;
import com.velmenia.hemainew.model.MyCheckAddress;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.model.SearchListModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Market search: distances from me; a market within 2.5 km can be joined, a farther one asks for another address. */
@Config(shadows = HostGeocoder.class)
public class HomeSearchTest extends AppTest {

    private ActivityController<MainActivity> home;
    private HomeSearchActivity search;

    /** From home, 1.8 km from market 52 and 3.1 km from market 54, a market search. */
    private void search(String phone, String keyword) throws Exception {
        // The address lookup and the device fix are both placed at the same coordinates.
        HostGeocoder.knowPlace("教工路1号", "教工路", 30.2650, 120.1400);
        HostGeocoder.fixAt(30.2650, 120.1400);
        // Clearing the static location and zeroing the checked address lets the wait below see the
        // new fix instead of a value left by another test.
        MyLocation.setLatitude(null);
        MyCheckAddress.setLatitude(0.0);
        logIn(phone);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // The fix appears as the string "30.265", the latitude without its trailing zero.
        waitUntil("my fix", () -> "30.265".equals(MyLocation.getLatitude()));
        home.get().findViewById(R.id.fragment_homepage_ISearch).performClick();
        search = next(HomeSearchActivity.class);
        type(search, R.id.activity_HomeSearch_ESearch, keyword);
        click(search, R.id.activity_HomeSearch_ISearch);
    }

    private ListView list() {
        return ((PullToRefreshListView) search.findViewById(R.id.view_HomeSearchShop_Listview)).getRefreshableView();
    }

    /** The list position of the market's row. */
    private int position(String market) {
        // The loop has no end condition, so it must only be called for a market that is in the
        // list.
        for (int i = 0; ; i++) {
            Object item = list().getAdapter().getItem(i);
            if (item instanceof SearchListModel && ((SearchListModel) item).getEname().equals(market)) return i;
        }
    }

    /** The result rows by market name. */
    private Map<String, View> rows() {
        ListView list = list();
        ListAdapter adapter = list.getAdapter();
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof SearchListModel) {
                // Each row is made fresh with a null convertView, independent of the rows on
                // screen. The LinkedHashMap keeps adapter order, and a repeated name keeps its
                // last row.
                rows.put(((SearchListModel) adapter.getItem(i)).getEname(), adapter.getView(i, null, list));
            }
        }
        return rows;
    }

    private static float km(View row) {
        // Parses the distance after removing its unit, so "1.79公里" gives 1.79.
        return Float.parseFloat(text(row, R.id.item_HomeSearch_TDistance).replace("公里", ""));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void findsMarketsByNameAndJoinsANearOne() throws Exception {
        search("13900000091", "菜");
        waitUntil("the results", () -> rows().size() == 2);
        View near = rows().get("文三路菜场");
        // At 1.79 km the market is within 2.5 km, so the join box is shown.
        assertEquals(1.79, km(near), 0.01);
        assertEquals(View.VISIBLE, near.findViewById(R.id.item_HomeSearch_RJoinMarket).getVisibility());

        near.findViewById(R.id.item_HomeSearch_BJoinMarket).performClick();
        Intent join = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), join.getComponent().getClassName());
        // Delivers the join intent to the kept home screen and idles the looper so that its
        // fragment switch runs.
        home.newIntent(join);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.get().getSupportFragmentManager().findFragmentById(R.id.activity_main_LFragment);
        assertTrue(page instanceof SecondActivityFragment);
        assertEquals("文三路菜场", ((TextView) page.getView().findViewById(R.id.activity_second_title)).getText().toString());
    }

    @Test
    public void aFarMarketLeadsToChangingTheAddressAndEmptyOrUnknownNamesFindNothing() throws Exception {
        search("13900000092", "");
        // An empty keyword is refused. The first grid cell then runs a search with no results and
        // shows the empty view.
        assertEquals("搜索内容不可以为空", ShadowToast.getTextOfLatestToast());
        ((GridView) search.findViewById(R.id.view_HomeSearch_Gridview)).performItemClick(null, 0, 0);
        waitUntil("no result", () -> "暂无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_null).getVisibility());

        type(search, R.id.activity_HomeSearch_ESearch, "菜");
        click(search, R.id.activity_HomeSearch_ISearch);
        waitUntil("the results", () -> rows().size() == 2);
        View far = rows().get("翠苑菜市场");
        // At 3.09 km the market is beyond 2.5 km, so the join box is gone and the distance note
        // shows instead.
        assertEquals(3.09, km(far), 0.01);
        assertEquals(View.VISIBLE, far.findViewById(R.id.item_HomeSearch_TDistanceTxt).getVisibility());
        assertEquals(View.GONE, far.findViewById(R.id.item_HomeSearch_RJoinMarket).getVisibility());
        // a market without a position, bound in the far market's recycled row, takes no distance from it
        ListAdapter adapter = list().getAdapter();
        ((SearchListModel) adapter.getItem(position("文三路菜场"))).setLatitude("");
        // The row view first made for the far market is reused for the near market, whose latitude
        // is now blank, and it reads 0 instead of keeping 3.09.
        View unplaced = adapter.getView(position("文三路菜场"), adapter.getView(position("翠苑菜市场"), null, list()), list());
        assertEquals(0, km(unplaced), 0);
        // The update button opens address management with tag "2" and Visible_state 0.
        far.findViewById(R.id.item_HomeSearch_BUpdate).performClick();
        AddressManageActivity addresses = next(AddressManageActivity.class);
        assertEquals("2", addresses.getIntent().getStringExtra("tag"));
        assertEquals(0, addresses.getIntent().getIntExtra("Visible_state", -1));
    }
}
