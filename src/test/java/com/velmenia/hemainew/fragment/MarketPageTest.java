/*
 * Tests the market page that MainActivity shows for market 52. enterMarket reaches it the way home
 * does and waits until its first replies are drawn. names() reads any of the page's lists as a
 * string of names, and started() takes and checks the next screen the app opened. The tests cover
 * the categories, the recommended and hot shops, the stalls of a category and a classify choice,
 * and the screens they open. They also cover two steps of back and a failed reply parsed after the
 * page is gone.
 */
package com.velmenia.hemainew.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.EvaluateActivity;
import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.activity.OldShopActivity;
import com.velmenia.hemainew.activity.SearchActivity;
import com.velmenia.hemainew.activity.SeasonfoodActivity;
import com.velmenia.hemainew.model.GetListStallList;
import com.velmenia.hemainew.model.GoodsModel;
import com.velmenia.hemainew.model.MyLiveRoomModel;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.Shops;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.model.TxtModel;
import com.velmenia.hemainew.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The market page: categories, recommended and hot shops, stalls, and the screens it opens. */
public class MarketPageTest extends AppTest {

    /**
     * Set by enterMarket; every helper below reads the page view, so each test must call
     * enterMarket first.
     */
    private MainActivity main;
    private View page;

    /** Enters market 52 as the home page does: the market in MyLookC, then enterMarket. */
    private void enterMarket(String phone) throws Exception {
        logIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MyLookC is static; the id and name set here are what enterMarket opens.
        MyLookC.setId("52");
        MyLookC.setEname("文三路菜场");
        main.enterMarket();
        // Runs the fragment transaction, so the main frame holds the market fragment before its
        // view is taken.
        shadowOf(Looper.getMainLooper()).idle();
        page = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_LFragment).getView();
        // Cleared after setup, so started() sees only screens that the test's own clicks open.
        clearStartedScreens();
        // Waits for the first replies: a non-empty recommended list and the categories grid.
        waitUntil("the market page", () -> !names(R.id.View_recommend_LShop).equals("[]") && categories() != null);
    }

    /**
     * The categories grid is the first child of the navigation pager. It is null until the pager
     * has children, and the cast fails if that child is not a GridView.
     */
    private GridView categories() {
        return (GridView) ((ViewPager) page.findViewById(R.id.activity_second_VNavigation)).getChildAt(0);
    }

    /**
     * The stall grid sits inside the pull-to-refresh wrapper and is read through
     * getRefreshableView.
     */
    private GridView stalls() {
        return ((PullToRefreshGridView) page.findViewById(R.id.activity_second_recycler)).getRefreshableView();
    }

    private String names(int id) {
        // The stall list's id names the wrapper, not an AdapterView, so that id is routed to the
        // inner grid.
        return names((AdapterView<?>) (id == R.id.activity_second_recycler ? stalls() : page.findViewById(id)));
    }

    /**
     * Handles three item types, and anything else fails the last cast. A list with no adapter
     * gives "[]".
     */
    private static String names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof Shops ? ((Shops) item).getSname() : item instanceof GoodsModel
                    ? ((GoodsModel) item).getName() : ((GetListStallList) item).getSname());
        }
        return names.toString();
    }

    /**
     * Takes and removes the next started activity. If none was started, getComponent throws on the
     * null intent.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsCategoriesShopsAndStallsAndOpensALiveRoom() throws Exception {
        enterMarket("13900000101");
        assertEquals("文三路菜场", ((TextView) page.findViewById(R.id.activity_second_title)).getText().toString());
        assertEquals("[老王蔬菜, 张记鲜肉]", names(R.id.View_recommend_LShop));
        assertEquals("[老王蔬菜, 海鲜阿强, 四季果园]", names(R.id.View_recommend_LHot));
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.View_recommend_LBanner)).getChildCount());
        assertEquals("[蔬菜, 肉禽, 水产, 水果]", names(categories()));

        // Clicks position 0 (vegetables) with no view, which is enough to reach the grid's item
        // listener.
        categories().performItemClick(null, 0, 0);
        waitUntil("the vegetable stalls", () -> names(R.id.activity_second_recycler).equals("[老王蔬菜]"));
        // Choosing a category moves the content pager to page 1, the stall list.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.activity_second_VFragment)).getCurrentItem());
        stalls().performItemClick(null, 0, 0);
        Intent live = started(LiveActivity.class);
        assertEquals("101", live.getStringExtra("pid"));
        assertEquals("shop101", live.getStringExtra("accid"));
        // Opening a live room also fills MyLiveRoomModel's statics with the room's key and id.
        assertEquals("A361000101", MyLiveRoomModel.getKey());
        assertEquals("room101", MyLiveRoomModel.getRoomID());
    }

    @Test
    public void aClosedStallSaysSoAndThePageLeadsToTheArticleVisitedShopsSearchAndReviews() throws Exception {
        enterMarket("13900000102");
        ((ViewGroup) page.findViewById(R.id.View_recommend_LBanner)).getChildAt(0).performClick();
        // The first banner opens the article screen and leaves article id 1 and market id "52" in
        // statics.
        started(SeasonfoodActivity.class);
        assertEquals(1, TxtModel.getArticle_id());
        assertEquals("52", MyOrederMoudle.getMarketid());
        page.findViewById(R.id.View_recommend_TTittleMore).performClick();
        started(OldShopActivity.class);
        // Search also stores the current market as "nowMarkid" in ShareUtils.
        page.findViewById(R.id.activity_second_ISearch).performClick();
        started(SearchActivity.class);
        assertEquals("52", ShareUtils.getString("nowMarkid"));

        categories().performItemClick(null, 0, 0);
        waitUntil("the vegetable stalls", () -> names(R.id.activity_second_recycler).equals("[老王蔬菜]"));
        // The classify spinner has four entries; entry 2 switches the stalls to seafood.
        Spinner classify = page.findViewById(R.id.activity_second_SClassify);
        assertEquals(4, classify.getAdapter().getCount());
        classify.setSelection(2);
        waitUntil("the seafood stalls", () -> names(R.id.activity_second_recycler).equals("[海鲜阿强]"));
        // A closed stall only toasts and starts no screen, as the null next activity shows.
        stalls().performItemClick(null, 0, 0);
        assertEquals("商家打烊了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The row's edit button opens EvaluateActivity for stall 103, stored as MyOrederMoudle's
        // pid.
        stalls().getAdapter().getView(0, null, stalls()).findViewById(R.id.item_liststall_TEdit).performClick();
        started(EvaluateActivity.class);
        assertEquals("103", MyOrederMoudle.getPid());

        // The first back only returns the content pager to page 0; the second leaves for home.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, ((ViewPager) page.findViewById(R.id.activity_second_VFragment)).getCurrentItem());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_main_LFragment) instanceof HomePageFragment);
    }

    /** A failed reply still being parsed as the page is left shows no toast: the page has no screen by then. */
    @Test
    public void aFailedReplyParsedAfterThePageIsLeftShowsNothing() throws Exception {
        enterMarket("13900000103");
        SecondActivityFragment market = (SecondActivityFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_LFragment);
        // With this executor, the parsing task's background step runs at once on this thread. Only
        // its result step stays queued on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears earlier toasts, so the final null check sees only what the reply produced.
        ShadowToast.reset();
        // A reply with ret 200 but data code 1 is the failed case.
        market.onResponse(StaticValue.GetIndexShop, "{\"ret\":200,\"data\":{\"code\":1}}");
        main.leaveMarket();
        main.getSupportFragmentManager().executePendingTransactions();
        // The queued result step runs only here, after the page has left and its transaction has
        // been applied.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
