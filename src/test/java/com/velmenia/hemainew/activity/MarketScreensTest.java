/*
 * Exercises the screens reached from the market page, setting up each one through the static model
 * fields or shared preference it reads rather than through the market page itself. SearchActivity
 * is checked for paging, offline pulls, item clicks that open a live room or refuse a closed shop,
 * and a keyword history capped at eight. OldShopActivity is checked for the visited shops of one
 * market, SeasonfoodActivity for an article and its shops, and EvaluateActivity for scores, paging
 * and filters. The rows helper reduces any of these lists to the names or review texts the
 * assertions compare. A final test binds both review adapters directly to check view recycling.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.adapter.Activity_Evaluate2_Adapter;
import com.velmenia.hemainew.adapter.Activity_Evaluate_Adapter;
import com.velmenia.hemainew.model.CommentShopList;
import com.velmenia.hemainew.model.MyLiveRoomModel;
import com.velmenia.hemainew.model.MyLookC;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.SearchListModel;
import com.velmenia.hemainew.model.Shops;
import com.velmenia.hemainew.model.TxtModel;
import com.velmenia.hemainew.sqlites.DBDao;
import com.velmenia.hemainew.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The screens the market page opens, with the state it sets for them: search in the market,
 * visited shops, the article, a shop's reviews.
 */
public class MarketScreensTest extends AppTest {

    /**
     * Set by openSearch; search() types into and clicks this instance, so openSearch must run
     * first.
     */
    private SearchActivity search;

    /** The rows of a list of type: names of shops, contents of reviews. */
    private static List<String> rows(View list) {
        // A pull-to-refresh wrapper is unwrapped to the AdapterView it holds; anything else must
        // already be an AdapterView, or the cast throws.
        AdapterView<?> view = list instanceof PullToRefreshBase ? (AdapterView<?>) ((PullToRefreshBase<?>) list).getRefreshableView() : (AdapterView<?>) list;
        List<String> rows = new ArrayList<>();
        // The null-adapter check in the loop condition returns an empty list before any adapter is
        // attached, so waitUntil can poll before loading finishes.
        for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            Object item = view.getAdapter().getItem(i);
            // Items of any other type add nothing, so only shops, search results and reviews
            // appear in the returned list.
            if (item instanceof Shops) rows.add(((Shops) item).getSname());
            if (item instanceof SearchListModel) rows.add(((SearchListModel) item).getSname());
            if (item instanceof CommentShopList) rows.add(((CommentShopList) item).getContent());
        }
        return rows;
    }

    private static Intent started(Class<?> screen) {
        // Reads from the application's shadow, so an intent started by any activity counts.
        // Reading consumes the intent, so each call checks the next one started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void openSearch() {
        // Stored before the activity is built, so the search screen created next finds the market
        // id at setup.
        ShareUtils.putString("nowMarkid", "52");
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private void search(String keyword) {
        type(search, R.id.activity_Search_ESearch, keyword);
        click(search, R.id.activity_Search_ISearch);
    }

    @Test
    public void searchFindsShopsOfTheMarketAndOpensAnOpenOnesLiveRoom() throws Exception {
        openSearch();
        search("鲜");
        View results = search.findViewById(R.id.view_SearchShop_Listview);
        List<String> found = Arrays.asList("张记鲜肉", "海鲜阿强");
        waitUntil("the shops", () -> rows(results).equals(found));
        // An offline pull must show the network-failure toast without losing the rows.
        pullOffline((PullToRefreshBase<?>) results, true);
        assertEquals("网络出现故障", ShadowToast.getTextOfLatestToast());
        pull((PullToRefreshBase<?>) results, true);
        // The online pull for the next page returns nothing, which the no-result toast shows. The
        // first page stays, the layout stays visible and the refresh indicator is stopped.
        waitUntil("the end of the results", () -> "暂无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(found, rows(results));
        assertEquals(View.VISIBLE, search.findViewById(R.id.main_layout).getVisibility());
        assertFalse(((PullToRefreshBase<?>) results).isRefreshing());

        ListView list = (ListView) ((PullToRefreshBase<?>) results).getRefreshableView();
        // The shop at position 2 is closed: the click only toasts and starts nothing, which the
        // null next intent confirms.
        list.performItemClick(null, 2, 0);
        assertEquals("商家打烊了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        list.performItemClick(null, 1, 0);
        Intent live = started(LiveActivity.class);
        assertEquals("102", live.getStringExtra("pid"));
        assertEquals("shop102", live.getStringExtra("accid"));
        // Opening the room also stores the room key in MyLiveRoomModel for the live screen.
        assertEquals("A361000102", MyLiveRoomModel.getKey());

        search("香");
        // A new keyword replaces the earlier results with its own first page instead of appending
        // to them.
        waitUntil("the first page for 香", () -> rows(results).equals(Arrays.asList("老王蔬菜", "四季果园")));
    }

    @Test
    public void searchKeepsTheLastEightKeywordsNewestFirstUntilCleared() throws Exception {
        openSearch();
        // An empty keyword is refused with a toast.
        search("");
        assertEquals("搜索内容不可以为空", ShadowToast.getTextOfLatestToast());
        // Ten searches with one repeat: the earlier copy of the repeated keyword is dropped and it
        // moves to the newest place. Of the nine distinct keywords the oldest remaining one falls
        // out, leaving eight stored oldest first.
        for (String keyword : "鱼 虾 菜 肉 蛋 果 菇 鲜 香 鱼".split(" ")) search(keyword);
        assertEquals(Arrays.asList("菜", "肉", "蛋", "果", "菇", "鲜", "香", "鱼"), DBDao.getInstance().getRecordsList());

        openSearch();
        GridView history = search.findViewById(R.id.view_SearchSearch_HGridview);
        // The grid shows the stored order reversed: the newest keyword is item 0, and item 1 is
        // the one before it, which the click searches again.
        assertEquals(8, history.getAdapter().getCount());
        assertEquals("鱼", history.getAdapter().getItem(0));
        history.performItemClick(null, 1, 0);
        waitUntil("the shops selling 香", () -> rows(search.findViewById(R.id.view_SearchShop_Listview))
                .equals(Arrays.asList("老王蔬菜", "四季果园")));
        // Clearing empties the stored records and hides the whole history section.
        search.findViewById(R.id.view_SearchSearch_IDelete).performClick();
        assertEquals(0, DBDao.getInstance().getRecordsList().size());
        assertEquals(View.GONE, search.findViewById(R.id.search_laout).getVisibility());
    }

    @Test
    public void visitedShopsOfThisMarketNewestFirstPaged() throws Exception {
        logIn("13900000121");
        clearStartedScreens();
        // Visits are recorded oldest to newest. Pid 201 is not among this market's shops, so
        // market 52 must show the other three, newest first.
        for (int pid : new int[]{101, 201, 103, 104}) {
            call("Order.ShopIndex", "uid", DBDao.getInstance().getUserInfo().getId(), "pid", pid);
        }
        // The screen takes its market id and title from the static MyLookC fields, so they are set
        // before building it.
        MyLookC.setId("52");
        MyLookC.setEname("文三路菜场");
        OldShopActivity screen = Robolectric.buildActivity(OldShopActivity.class).setup().get();
        assertEquals("文三路菜场", text(screen, R.id.activity_oldShop_TCName));
        PullToRefreshBase<?> grid = screen.findViewById(R.id.activity_oldShop_GGridView);
        List<String> visited = Arrays.asList("四季果园", "海鲜阿强", "老王蔬菜");
        waitUntil("the visited shops", () -> rows(grid).equals(visited));
        // Neither the offline pull nor the next-page pull changes the three rows, so all of the
        // visits fit on one page.
        pullOffline(grid, true);
        pull(grid, true);
        waitUntil("the next page", () -> !grid.isRefreshing());
        assertEquals(visited, rows(grid));

        GridView shops = (GridView) grid.getRefreshableView();
        // Inflates row 1, a busy shop, and hands it to row 0 as the recycled view; row 0 must
        // still show its open label, so getView resets the label on reuse.
        View closed = shops.getAdapter().getView(1, null, shops);
        assertEquals("营业", ((TextView) shops.getAdapter().getView(0, closed, shops).findViewById(R.id.item_OldShop_TLiveGo)).getText().toString());
        // Positions 0 to 2 follow the visit order 104, 103, 101. The busy shop only toasts, and
        // position 2 opens the live room of 101 and stores its room id.
        shops.performItemClick(null, 1, 0);
        assertEquals("商家正忙", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shops.performItemClick(null, 2, 0);
        assertEquals("101", started(LiveActivity.class).getStringExtra("pid"));
        assertEquals("room101", MyLiveRoomModel.getRoomID());
    }

    @Test
    public void theArticleWithItsShopsInThisMarket() throws Exception {
        TxtModel.setArticle_id(1);
        // The article screen lists only the shops of the market set here, 53.
        MyOrederMoudle.setMarketid("53");
        SeasonfoodActivity screen = Robolectric.buildActivity(SeasonfoodActivity.class).setup().get();
        waitUntil("the article", () -> "春笋上市".equals(text(screen, R.id.activity_seasonfood_TFooddescribe)));
        assertEquals("春笋鲜嫩，油焖、腌笃鲜都相宜。下面这些摊位今天有新鲜春笋和时令蔬菜。",
                text(screen, R.id.activity_seasonfood_TFoodCheck));
        ListView shops = screen.findViewById(R.id.activity_seasonfood_LList);
        assertEquals(Arrays.asList("刘姐菜摊"), rows(shops));
        shops.performItemClick(null, 0, 0);
        started(EvaluateActivity.class);
        // Clicking a shop opens the review screen and stores that shop's pid in the same
        // MyOrederMoudle field the review test sets before building EvaluateActivity.
        assertEquals("201", MyOrederMoudle.getPid());
    }

    /**
     * Runs with a 1000dp screen height.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aShopsScoresAndAllTextAndPictureReviewsTenAPage() throws Exception {
        MyOrederMoudle.setPid("202");
        EvaluateActivity screen = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        PullToRefreshBase<?> reviews = screen.findViewById(R.id.activity_Evalute_LCommentList);
        waitUntil("the first page", () -> rows(reviews).size() == 10);
        assertEquals("古荡土鸡", text(screen, R.id.activity_Evalute_TRecommendTime));
        assertEquals("4.5", text(screen, R.id.activity_Evalute_TScore));
        assertEquals("4.5分", text(screen, R.id.activity_Evalute_TServiceScore));
        assertEquals("4.5分", text(screen, R.id.activity_Evalute_TCommodityScore));
        assertEquals("4.3分", text(screen, R.id.activity_Evalute_TRiderScore));
        assertEquals("老母鸡适合煲汤。", rows(reviews).get(0));
        pullOffline(reviews, true);
        pull(reviews, true);
        // The second page brings one more review, so the shop has eleven in all.
        waitUntil("the second page", () -> rows(reviews).size() == 11);
        assertEquals("土鸡炖汤很香。", rows(reviews).get(10));

        click(screen, R.id.activity_Evalute_TCommentTxt);
        // The text filter shows seven of the eleven reviews and the picture filter three; All goes
        // back to the first page of ten.
        waitUntil("the reviews with text", () -> rows(reviews).size() == 7);
        click(screen, R.id.activity_Evalute_TCommentImg);
        waitUntil("the reviews with pictures", () -> rows(reviews).equals(Arrays.asList("帮忙切好了，很方便。", "老板称重很准。", "土鸡炖汤很香。")));
        click(screen, R.id.activity_Evalute_TCommentAll);
        waitUntil("all reviews again", () -> rows(reviews).size() == 10);
    }

    /** A review row recycled for a review without text and with fewer pictures keeps none of the earlier review (a loaded picture is no plain bitmap). */
    @Test
    public void aRecycledReviewRowShowsOnlyItsOwnReview() throws Exception {
        List<CommentShopList> list = new ArrayList<>();
        // Two reviews. The first has text and three pictures, and the second has no text and one
        // picture, so binding the second into the first's view must clear the text and two picture
        // slots.
        for (List<String> pics : Arrays.asList(Arrays.asList("review1", "review2", "review3"), Arrays.asList("review4"))) {
            CommentShopList review = new CommentShopList();
            review.setTogether("4.5");
            review.setContent(list.isEmpty() ? "排骨分量足。" : null);
            review.setPics(new ArrayList<>());
            for (String pic : pics) review.getPics().add("/upload/catalogue/" + pic + ".png");
            list.add(review);
        }
        // The same list backs the list adapter and the RecyclerView adapter, so both recycling
        // paths are checked with the same data.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        Activity_Evaluate_Adapter rows = new Activity_Evaluate_Adapter(list, parent.getContext());
        Activity_Evaluate2_Adapter cards = new Activity_Evaluate2_Adapter(list, parent.getContext());
        RecyclerView.ViewHolder card = cards.onCreateViewHolder(parent, 0);
        View row = rows.getView(0, null, parent);
        cards.onBindViewHolder(card, 0);
        for (View view : new View[]{row, card.itemView}) {
            ImageView third = view.findViewById(R.id.item_ShopEvaluateImg_IImg3);
            // The first review's third picture must have finished loading before the view is
            // reused; otherwise the later check could pass without any leftover to clear.
            waitUntil("the third picture", () -> !(third.getDrawable() instanceof BitmapDrawable));
        }
        // Rebinds the same row and the same holder to the second review.
        rows.getView(1, row, parent);
        cards.onBindViewHolder(card, 1);
        for (View view : new View[]{row, card.itemView}) {
            assertEquals(View.GONE, view.findViewById(R.id.item_ShopEvaluateImg_Txt2).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.item_ShopEvaluateImg_TComment).getVisibility());
            for (int slot : new int[]{R.id.item_ShopEvaluateImg_IImg2, R.id.item_ShopEvaluateImg_IImg3}) {
                // Slots two and three must be back to a plain bitmap, so neither keeps a picture
                // of the first review.
                assertTrue(((ImageView) view.findViewById(slot)).getDrawable() instanceof BitmapDrawable);
            }
        }
    }
}
