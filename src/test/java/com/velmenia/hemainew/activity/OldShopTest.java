package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.MyLiveRoomModel;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.Shops;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shops whose live room I opened in this market, newest first, paged. */
public class OldShopTest extends AppTest {

    @Test
    public void listsTheShopsIVisitedHereAndOpensAnOpenOne() throws Exception {
        logIn("13900000121");
        clearStartedScreens();
        int uid = DBDao.getInstance().getUserInfo().getId();
        for (int pid : new int[]{101, 201, 103, 104}) {
            call("Order.ShopIndex", "uid", uid, "pid", pid);
        }
        MyLookC.setId("52");
        MyLookC.setEname("文三路菜场");
        OldShopActivity screen = Robolectric.buildActivity(OldShopActivity.class).setup().get();
        assertEquals("文三路菜场", ((TextView) screen.findViewById(R.id.activity_oldShop_TCName)).getText().toString());
        PullToRefreshGridView pull = screen.findViewById(R.id.activity_oldShop_GGridView);
        GridView grid = pull.getRefreshableView();
        List<String> visited = Arrays.asList("四季果园", "海鲜阿强", "老王蔬菜");
        waitUntil("the visited shops", () -> names(grid).equals(visited));
        pullUp(pull);
        waitUntil("the next page", () -> !pull.isRefreshing());
        assertEquals(visited, names(grid));

        grid.performItemClick(null, 1, 0);
        assertEquals("商家正忙", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        grid.performItemClick(null, 2, 0);
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("101", live.getStringExtra("pid"));
        assertEquals("room101", MyLiveRoomModel.getRoomID());
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            names.add(((Shops) grid.getAdapter().getItem(i)).getSname());
        }
        return names;
    }
}
