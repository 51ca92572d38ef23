package com.velmenia.hemainew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velmenia.hemainew.activity.LiveActivity;
import com.velmenia.hemainew.activity.LoginActivity;
import com.velmenia.hemainew.activity.MainActivity;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.utils.DateUtil;
import com.velmenia.hemainew.utils.OkHttpManager;
import com.velmenia.hemainew.viewinterface.HttpCallBack;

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
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
        app.onTerminate();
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

    /**
     * The last SMS code the backend sent to the phone, as a whole line of its log shows it: the log
     * is written a byte at a time, and a line being written may hold part of the code.
     */
    protected static String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS " + phone + " code (\\d+)\\R").matcher(backendLog());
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

    /** 去看看 on the home map enters its market; the first recommended shop's live room opens. */
    protected static LiveActivity firstRecommendedRoom(MainActivity main) throws Exception {
        click(main, R.id.fragment_homepage_BSee);
        waitUntil("the market page", () -> main.findViewById(R.id.View_recommend_LShop) != null);
        ListView shops = main.findViewById(R.id.View_recommend_LShop);
        waitUntil("the recommended shops", () -> shops.getAdapter().getCount() > 0);
        shops.performItemClick(null, 0, 0);
        return next(LiveActivity.class);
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

    /** Sends a service request as the app's commands do (OkHttpManager); returns the reply text. */
    protected static String call(String service, Object... params) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put(StaticValue.service, service);
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        String[] reply = new String[1];
        OkHttpManager.getInstance().postRequest(map, new HttpCallBack() {
            @Override
            public void onFailure(String tag, String response) {
                reply[0] = "failed: " + response;
            }

            @Override
            public void onResponse(String tag, String response) {
                reply[0] = response;
            }
        }, service);
        waitUntil(service, () -> reply[0] != null);
        return reply[0];
    }

    /** Calls a backend service as the app does; returns the reply's data.info, or null. */
    protected static Object post(String service, Object... keysAndValues) throws Exception {
        return new org.json.JSONObject(call(service, keysAndValues)).getJSONObject("data").opt("info");
    }

    /** Calls a backend service as the app sends it; the reply must be code 0; returns data.info. */
    protected static JsonElement info(String service, Object... keyValues) throws Exception {
        JsonObject data = JsonParser.parseString(call(service, keyValues)).getAsJsonObject().getAsJsonObject("data");
        assertEquals(service + ": " + data.get("msg"), 0, data.get("code").getAsInt());
        return data.get("info");
    }

    /** The delivery time paidDelivery asks for, in the form the pay screens send. */
    protected static final String DELIVERY_TIME = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 18:30";

    /**
     * A delivery of one shop order (goods gid for price yuan) paid in full with the user's points:
     * pickup when address is 0; coupon 0 for none. Returns its rider_sn.
     */
    protected static String paidDelivery(int uid, int gid, String price, int address, int coupon) throws Exception {
        info("Order.AddCart", "uid", uid, "pid", gid / 10, "gid", gid, "price", price);
        String order = info("Order.AddOrder", "uid", uid, "pid", gid / 10).getAsJsonObject().get("order_sn").getAsString();
        return info("Order.EndShop", "uid", uid, "order_sn", order, "status", address == 0 ? 3 : 0, "address", address,
                "couponid", coupon, "integral", 2000, "time", DELIVERY_TIME).getAsString();
    }

    /** Pulls a pull-to-refresh view down from its top, or up from its end, as a finger does. */
    protected static void pull(PullToRefreshBase<?> view, boolean up) {
        if (view.getRefreshableView() instanceof AbsListView) {
            AbsListView rows = (AbsListView) view.getRefreshableView();
            rows.setSelection(up ? rows.getCount() - 2 : 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } else {
            view.getRefreshableView().scrollTo(0, up ? Integer.MAX_VALUE / 2 : 0);
        }
        long t = SystemClock.uptimeMillis();
        float y = up ? view.getHeight() - 10 : view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 40; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, y + (up ? -i : i) * 15, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 41, MotionEvent.ACTION_UP, 10, y + (up ? -600 : 600), 0));
    }

    /** Requests fail as with no network (the app pointed at a closed port), or reach the backend again. */
    protected static void network(boolean up) {
        StaticValue.API_PATH = (up ? backend.getBaseUrl() : "http://127.0.0.1:1") + "/clientV2/";
    }

    /** A pull while the network is down: the request fails and the view stops refreshing. */
    protected static void pullOffline(PullToRefreshBase<?> view, boolean up) throws Exception {
        network(false);
        pull(view, up);
        assertTrue(view.isRefreshing());
        waitUntil("the failed load to end the pull", () -> !view.isRefreshing());
        network(true);
    }

    /** What the backend stand-in has logged so far. */
    protected static String backendLog() {
        synchronized (backendLog) {
            return new String(backendLog.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
