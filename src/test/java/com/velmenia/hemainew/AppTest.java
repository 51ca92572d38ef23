package com.velmenia.hemainew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velmenia.hemainew.activity.LoginActivity;
import com.velmenia.hemainew.utils.DateUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * Base of the job tests: a fresh backend stand-in per test class on 127.0.0.1, the app pointed at
 * it through the server-host setting (read as a restart reads it), and what a user does to wait
 * for replies, read the SMS code from the backend's log, follow the screens and log in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer backend;
    private static final ByteArrayOutputStream backendLog = new ByteArrayOutputStream();

    @BeforeClass
    public static void startBackend() throws Exception {
        backendLog.reset();
        OutputStream both = new OutputStream() {
            @Override
            public void write(int b) {
                synchronized (backendLog) {
                    backendLog.write(b);
                }
                System.out.write(b);
            }
        };
        backend = new BackendServer(0, new PrintStream(both, true, "UTF-8"));
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAppAtBackend() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server-host", Context.MODE_PRIVATE).edit()
                .putString("current-server-host", backend.getBaseUrl()).commit();
        app.onCreate();
    }

    /** The device holds the app signed, as an installed app is (MainActivity reads the signature). */
    @Before
    public void signApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("30820122300d06092a864886f70d0101")};
    }

    /** Runs the main looper until the condition holds (replies come from other threads). */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The last SMS code the backend sent to the phone, as its log shows it. */
    protected static String smsCode(String phone) {
        String log;
        synchronized (backendLog) {
            log = new String(backendLog.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("SMS " + phone + " code (\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** The next screen the app started must be cls; it is created and shown. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void clearStartedScreens() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** Logs in with the SMS code as a user does on the login screen; returns the login screen. */
    protected static LoginActivity logIn(String phone) throws Exception {
        return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
    }

    protected static LoginActivity logIn(LoginActivity login, String phone) throws Exception {
        type(login, R.id.activity_login_tel, phone);
        String before = smsCode(phone);
        click(login, R.id.activity_login_getsign);
        waitUntil("the SMS code", () -> smsCode(phone) != null && !smsCode(phone).equals(before));
        type(login, R.id.activity_login_password, smsCode(phone));
        click(login, R.id.activity_login_loginbtn);
        waitUntil("the login", DateUtil::isLogin);
        return login;
    }

    /** Calls a backend service directly (state a test needs that other screens make); returns the reply. */
    protected static String call(String service, Object... keyValues) throws Exception {
        StringBuilder form = new StringBuilder("service=" + service);
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=')
                    .append(java.net.URLEncoder.encode(String.valueOf(keyValues[i + 1]), "UTF-8"));
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(backend.getBaseUrl() + "/clientV2/").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Pulls a list up past its end and lets go (it shows refreshing until the screen completes it). */
    protected static void pullUp(com.handmark.pulltorefresh.library.PullToRefreshBase<?> list) throws Exception {
        list.setRefreshing(false);
        java.lang.reflect.Field listener = com.handmark.pulltorefresh.library.PullToRefreshBase.class
                .getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2) listener.get(list)).onPullUpToRefresh(list);
    }
}
