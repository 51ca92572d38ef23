/*
 * Covers the quiz and prize-wheel screens without running their pages in a browser. links fetches
 * a /clientweb page over HTTP and collects its href targets, or its redirect target. follow hands
 * one such link to the screen's WebViewClient as if the page had navigated there. openWheel
 * answers the quiz wrongly and then rightly and returns the wheel screen. spin fetches one turn's
 * answer link, feeds it to that screen and returns it, so the tests can read code, type and
 * prizetimes from it.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The quiz and the prize wheel: their /clientweb pages answer through js:// links the screens act on. */
public class GameTest extends AppTest {

    private int uid;

    /** The links of a /clientweb page; of a redirect, its target. */
    private List<String> links(String page) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + page).openConnection();
        // Redirects are not followed, so a 302 can be reported as its Location header instead of
        // its body.
        c.setInstanceFollowRedirects(false);
        List<String> links = new ArrayList<>();
        if (c.getResponseCode() == 302) {
            links.add(c.getHeaderField("Location"));
            return links;
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter makes next() return the whole body, and every href is kept in
            // page order.
            Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(in.useDelimiter("\\A").next());
            while (m.find()) links.add(m.group(1));
        }
        return links;
    }

    private static void follow(WebView page, String url) {
        // The client must claim the link itself by returning true, instead of letting the WebView
        // load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
    }

    /** From home to the quiz; a wrong answer reloads it, the right one opens the wheel. */
    private Game2Activity openWheel(String phone) throws Exception {
        logIn(phone);
        uid = DBDao.getInstance().getUserInfo().getId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clearStartedScreens();
        main.findViewById(R.id.fragment_homepage_RGameTxt).performClick();
        GameActivity quiz = next(GameActivity.class);
        // Closes the rules dialog shown on entering the quiz.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rule_end).performClick();
        WebView page = quiz.findViewById(R.id.activity_Game_WebView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/clientweb/index.html?uid=" + uid));
        List<String> answers = links("/clientweb/index.html?uid=" + uid);
        // The first link is the only code=0 answer, the right one, and the other two are wrong.
        assertEquals("[js://webview?code=0, js://webview?code=1, js://webview?code=1]", answers.toString());
        // Loading a blank page first means that finding the quiz URL last loaded again proves the
        // wrong answer reloaded it.
        page.loadUrl("about:blank");
        follow(page, answers.get(1));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // A wrong answer starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        follow(page, answers.get(0));
        return next(Game2Activity.class);
    }

    /** One turn: the wheel page's link answers js://webview?code=prize&type=kind&prizetimes=turns. */
    private Uri spin(Game2Activity wheel) throws Exception {
        // The turntable page's first link, or its redirect target, leads to a page whose first
        // link is the turn's answer.
        String answer = links(links("/clientweb/turntable.html?uid=" + uid).get(0)).get(0);
        follow(wheel.findViewById(R.id.activity_Game2_WebView), answer);
        return Uri.parse(answer);
    }

    private static String gift(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void aRightAnswerLeadsToThePrizeWheelWhosePrizeIsShown() throws Exception {
        Game2Activity wheel = openWheel("13900000151");
        Uri prize = spin(wheel);
        String code = prize.getQueryParameter("code"), type = prize.getQueryParameter("type");
        // The gift text depends on type. With code 50, type 1 shows "50" plus the points suffix,
        // type 0 shows nothing, and any other type shows the code.
        assertEquals(type.equals("1") ? code + "积分" : type.equals("0") ? "" : code, gift(R.id.dialog_gift_TGift));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gift_TAnswer).performClick();
        // Closing the gift dialog finishes the wheel screen unless the type is 3.
        assertEquals(!type.equals("3"), wheel.isFinishing());
    }

    @Test
    public void theThirdTurnOfTheDaySendsMeHomeAndALaterTurnWinsNothing() throws Exception {
        Game2Activity wheel = openWheel("13900000152");
        Uri prize;
        // Spins until the day's third turn has a type other than 3, the case in which closing the
        // dialog leaves the wheel.
        do {
            prize = spin(wheel);
        } while (!"3".equals(prize.getQueryParameter("prizetimes")) || "3".equals(prize.getQueryParameter("type")));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gift_TAnswer).performClick();
        assertEquals("今天的3次答题已经用完，请明天再来", ShadowToast.getTextOfLatestToast());
        next(MainActivity.class);

        // A further spin on the same screen shows the no-prize text.
        spin(wheel);
        assertEquals("很抱歉您没有抽中大奖", gift(R.id.dialog_gift_Txt1));
    }
}
