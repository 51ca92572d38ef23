/*
 * Follows the launch path from the launcher activity on a first run and on a return visit. On the
 * first run the splash ends by itself and leads to a three-page guide, whose last page opens the
 * login and stores guide tag 2. With tag 2 saved and a logged-in user, the splash goes to the main
 * screen instead. The second test restarts the application in place, so the IM client starts
 * logged out and must log in again from what was stored.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.NetEase.AuthPreferences;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts from its launcher activity: splash, the guide on the first run, then the login.
 */
public class StartTest extends AppTest {

    @Test
    public void firstRunGoesFromTheSplashThroughTheGuideToTheLogin() throws Exception {
        // The manifest's launcher intent must point at the splash, so the test starts where a
        // device would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        waitUntil("the splash to end", welcome::isFinishing);

        GuideActivity guide = next(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.activity_Guide_ViewPage);
        assertEquals(3, pages.getAdapter().getCount());
        // Moves to the third page and idles the main looper so its views are laid out before the
        // click.
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.view_guide3_RClick).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(2, DBDao.getInstance().getGuideTag());

        LoginActivity login = next(LoginActivity.class);
        // The login reached from the guide shows its close button and starts nothing further.
        assertEquals(View.VISIBLE, login.findViewById(R.id.activity_login_Close).getVisibility());
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
    }

    @Test
    public void aReturningUserGoesFromTheSplashStraightToTheMainScreen() throws Exception {
        // Storing tag 2 first keeps the splash from showing the guide.
        DBDao.getInstance().saveGuideTag(2);
        logIn("13800000001");
        waitUntil("the IM login", () -> AuthPreferences.getUserAccount() != null);
        // The login's own started screens are cleared, so only what the splash starts is checked
        // later.
        clearStartedScreens();
        // Terminating and recreating the application drops the IM session, shown by UNLOGIN, while
        // the stored user stays.
        RuntimeEnvironment.getApplication().onTerminate();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitUntil("the splash to end", welcome::isFinishing);
        next(MainActivity.class);
        // The splash path logs the IM client back in with the stored account.
        waitUntil("the IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        assertEquals(DBDao.getInstance().getUserInfo().getAccid(), AuthPreferences.getUserAccount());
        // Any remaining started intent must have no component, so MainActivity was started by name
        // only once.
        for (Intent more; (more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNull("the main screen once", more.getComponent());
        }
    }
}
