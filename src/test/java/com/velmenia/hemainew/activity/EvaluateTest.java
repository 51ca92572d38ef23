package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.CommentShopList;
import com.velmenia.hemainew.model.MyOrederMoudle;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** A shop's scores and reviews: all, with text, with pictures; ten a page. */
public class EvaluateTest extends AppTest {

    private EvaluateActivity screen;
    private PullToRefreshListView pull;

    private List<CommentShopList> reviews() {
        ListAdapter adapter = pull.getRefreshableView().getAdapter();
        List<CommentShopList> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof CommentShopList) {
                rows.add((CommentShopList) adapter.getItem(i));
            }
        }
        return rows;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheScoresAndPagesThroughAllTextAndPictureReviews() throws Exception {
        MyOrederMoudle.setPid("202");
        screen = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        pull = screen.findViewById(R.id.activity_Evalute_LCommentList);
        waitUntil("the first page", () -> reviews().size() == 10);
        assertEquals("古荡土鸡", text(R.id.activity_Evalute_TRecommendTime));
        assertEquals("4.5", text(R.id.activity_Evalute_TScore));
        assertEquals("4.5分", text(R.id.activity_Evalute_TServiceScore));
        assertEquals("4.5分", text(R.id.activity_Evalute_TCommodityScore));
        assertEquals("4.3分", text(R.id.activity_Evalute_TRiderScore));
        assertEquals("老母鸡适合煲汤。", reviews().get(0).getContent());

        pullUp(pull);
        waitUntil("the second page", () -> reviews().size() == 11);
        assertEquals("土鸡炖汤很香。", reviews().get(10).getContent());

        click(screen, R.id.activity_Evalute_TCommentTxt);
        waitUntil("the reviews with text", () -> reviews().size() == 7);
        click(screen, R.id.activity_Evalute_TCommentImg);
        waitUntil("the reviews with pictures", () -> reviews().size() == 3);
        assertEquals("[/upload/catalogue/review4.png]", reviews().get(0).getPics().toString());
        click(screen, R.id.activity_Evalute_TCommentAll);
        waitUntil("all reviews again", () -> reviews().size() == 10);
    }
}
