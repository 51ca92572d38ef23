/*
 * Checks what the application keeps across a restart. It covers the server host picked through
 * hidden host menus and the connectivity broadcast wired to NetworkManager's listeners. A host is
 * chosen by revealing a hidden view, clicking it and picking a row in the list dialog that
 * appears. The restart is simulated by calling onTerminate and onCreate on the same application
 * object.
 */
package com.velmenia.hemainew.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.activity.AboutActivity;
import com.velmenia.hemainew.activity.LoginActivity;
import com.velmenia.hemainew.manager.NetworkManager;
import com.velmenia.hemainew.model.StaticValue;
import com.velmenia.hemainew.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the app sets up at its start: the chosen server host, and the network change broadcast.
 */
public class MyApplicationTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void chooseHost(View hiddenLink, int which) {
        // The host link is hidden in normal use, so it is made visible before the click.
        hiddenLink.setVisibility(View.VISIBLE);
        hiddenLink.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    private static String hostLabel(LoginActivity login) {
        return ((TextView) login.findViewById(R.id.tv_server_host)).getText().toString();
    }

    @Test
    public void theChosenServerHostSurvivesARestart() throws Exception {
        String given = app.getResources().getStringArray(R.array.server_host)[0];
        logIn("13800000040");
        clearStartedScreens();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Choosing a host from About sets API_PATH to that host plus /clientV2/ and logs the user
        // out, which opens the login.
        chooseHost(about.findViewById(R.id.rl_change_server_host), 0);
        assertEquals(given + "/clientV2/", StaticValue.API_PATH);
        assertFalse(DateUtil.isLogin());

        LoginActivity login = next(LoginActivity.class);
        chooseHost(login.findViewById(R.id.tv_server_host), 1);
        assertEquals("点我，点我！本机服务器", hostLabel(login));
        assertEquals("http://127.0.0.1:8080/clientV2/", StaticValue.API_PATH);

        // The static host is put back to the first entry before the restart. Finding the local
        // path afterwards shows onCreate reloads the choice rather than keeping the static.
        StaticValue.HOST = given;
        StaticValue.update();
        app.onTerminate();
        app.onCreate();
        assertEquals("http://127.0.0.1:8080/clientV2/", StaticValue.API_PATH);
        assertEquals("点我，点我！本机服务器", hostLabel(Robolectric.buildActivity(LoginActivity.class).setup().get()));
    }

    @Test
    public void aConnectivityChangeReachesTheNetworkListeners() {
        // A one-element array lets the lambda count calls, since a lambda can only capture
        // effectively final locals.
        int[] heard = {0};
        NetworkManager.OnNetworkStatusChangeListener listener = () -> heard[0]++;
        assertTrue(NetworkManager.getInstance().addOnNetworkStatusChangedListener(listener));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Only at least one call is required, not an exact count.
        assertTrue(heard[0] > 0);

        // Once removed, the listener hears nothing from the next broadcast.
        assertTrue(NetworkManager.getInstance().removeOnNetworkStatusChangedListner(listener));
        heard[0] = 0;
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, heard[0]);
    }
}
