package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.model.MyOrederMoudle;
import com.velmenia.hemainew.model.Shops;
import com.velmenia.hemainew.model.TxtModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A market page banner's article: its picture, title, text and the market's shops that sell it. */
public class SeasonfoodTest extends AppTest {

    @Test
    public void showsTheArticleAndItsShopsInThisMarket() throws Exception {
        TxtModel.setArticle_id(1);
        MyOrederMoudle.setMarketid("53");
        SeasonfoodActivity screen = Robolectric.buildActivity(SeasonfoodActivity.class).setup().get();
        TextView title = screen.findViewById(R.id.activity_seasonfood_TFooddescribe);
        waitUntil("the article", () -> "春笋上市".equals(title.getText().toString()));
        assertEquals("春笋鲜嫩，油焖、腌笃鲜都相宜。下面这些摊位今天有新鲜春笋和时令蔬菜。",
                ((TextView) screen.findViewById(R.id.activity_seasonfood_TFoodCheck)).getText().toString());
        ListView shops = screen.findViewById(R.id.activity_seasonfood_LList);
        assertEquals(1, shops.getAdapter().getCount());
        assertEquals("刘姐菜摊", ((Shops) shops.getAdapter().getItem(0)).getSname());

        shops.performItemClick(null, 0, 0);
        Intent reviews = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("201", MyOrederMoudle.getPid());
    }
}
