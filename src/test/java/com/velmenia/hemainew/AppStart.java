/*
 * Walks the app from its launcher through splash, guide pages and login in one Robolectric test,
 * using AppTest's backend and helpers. The test builds each activity itself: it reads the started
 * Intent from the application's shadow, creates that activity and idles the main looper so queued
 * work runs. It moves from screen to screen by waiting for the current one to finish or by
 * clicking, then reading the next started intent.
 */
package com.velmenia.hemainew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmenia.hemainew.activity.GuideActivity;
import com.velmenia.hemainew.activity.LoginActivity;
import com.velmenia.hemainew.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start (mvn -B test -Dtest=AppStart): the backend stand-in on 127.0.0.1, the
 * server-host setting pointing at it, then the app from its launcher activity, printing each
 * screen it reaches; on the login screen it logs in with the SMS code from the backend's log.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // The intent comes from the manifest's launcher entry; the activity built is
        // WelcomeActivity, given that intent as if opened from the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        show(screen);
        // The lambda below needs an effectively final variable, and screen is reassigned later.
        final Activity splash = screen;
        // waitUntil idles the looper over and over, so the splash's posted or delayed work runs
        // until it calls finish.
        waitUntil("the splash to end", splash::isFinishing);

        screen = next(GuideActivity.class);
        ViewPager pages = screen.findViewById(R.id.activity_Guide_ViewPage);
        // The adapter decides how many pages there are; each page is made current and the looper
        // idled before its texts are printed.
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            show(screen);
        }
        // This click starts the next screen; follow returns the last one shown, which must be
        // LoginActivity or the cast throws ClassCastException.
        screen.findViewById(R.id.view_guide3_RClick).performClick();

        logIn((LoginActivity) follow(), "13800000000");
        // Opens and prints whatever the login started; with nothing started, follow returns null
        // and prints nothing.
        follow();
    }

    /** Opens and shows each screen the app started, as the system would. */
    private static Activity follow() throws Exception {
        // Stays null when nothing was started; the loop also stops at an intent with no component,
        // such as an implicit one, leaving it and any later intents unopened.
        Activity shown = null;
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started.getComponent() != null) {
            // asSubclass throws ClassCastException when the component names a class that is not an
            // Activity.
            Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(cls, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(shown);
        }
        return shown;
    }

    private static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
    }

    /**
     * Depth-first walk that skips an invisible or gone view together with its whole subtree and
     * appends each non-empty TextView text in brackets, giving lines like "== LoginActivity: [a]
     * [b]"; buttons and edit fields count because they extend TextView.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
