package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.MyLiveRoomModel;
import com.velmenia.hemainew.model.SearchListModel;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Searching goods and shops of the market I am in, with the last 8 keywords kept. */
public class SearchTest extends AppTest {

    private SearchActivity screen;

    /** The market page opens the search after noting its market. */
    @Before
    public void openInMarket() {
        ShareUtils.putString("nowMarkid", "52");
        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private ListView results() {
        return ((PullToRefreshListView) screen.findViewById(R.id.view_SearchShop_Listview)).getRefreshableView();
    }

    private List<String> shops() {
        ListAdapter adapter = results().getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof SearchListModel) {
                names.add(((SearchListModel) adapter.getItem(i)).getSname());
            }
        }
        return names;
    }

    private void search(String keyword) {
        type(screen, R.id.activity_Search_ESearch, keyword);
        click(screen, R.id.activity_Search_ISearch);
    }

    @Test
    public void findsShopsOfTheMarketAndOpensAnOpenOnesLiveRoom() throws Exception {
        search("鲜");
        waitUntil("the shops", () -> shops().equals(Arrays.asList("张记鲜肉", "海鲜阿强")));
        pullUp((PullToRefreshListView) screen.findViewById(R.id.view_SearchShop_Listview));
        waitUntil("the end of the results", () -> "暂无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("张记鲜肉", "海鲜阿强"), shops());

        results().performItemClick(null, 2, 0);
        assertEquals("商家打烊了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        results().performItemClick(null, 1, 0);
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("102", live.getStringExtra("pid"));
        assertEquals("shop102", live.getStringExtra("accid"));
        assertEquals("A361000102", MyLiveRoomModel.getKey());
    }

    @Test
    public void keepsTheLastEightKeywordsNewestFirstUntilCleared() throws Exception {
        search("");
        assertEquals("搜索内容不可以为空", ShadowToast.getTextOfLatestToast());
        for (String keyword : new String[]{"鱼", "虾", "菜", "肉", "蛋", "果", "菇", "鲜", "香", "鱼"}) {
            search(keyword);
        }
        assertEquals(Arrays.asList("菜", "肉", "蛋", "果", "菇", "鲜", "香", "鱼"), DBDao.getInstance().getRecordsList());

        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        GridView history = screen.findViewById(R.id.view_SearchSearch_HGridview);
        assertEquals(8, history.getAdapter().getCount());
        assertEquals("鱼", history.getAdapter().getItem(0));
        history.performItemClick(null, 1, 0);
        waitUntil("the shops selling 香", () -> shops().equals(Arrays.asList("老王蔬菜", "四季果园")));

        screen.findViewById(R.id.view_SearchSearch_IDelete).performClick();
        assertEquals(0, DBDao.getInstance().getRecordsList().size());
        assertEquals(View.GONE, screen.findViewById(R.id.search_laout).getVisibility());
    }
}
