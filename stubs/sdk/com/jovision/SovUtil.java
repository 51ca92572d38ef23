/*
 * Stand-in for the Jovision camera SDK's connection calls (a device; no video is drawn).
 * A device added with addYSTNOS can be connected: connect puts it in a window (the device's
 * window if it has one, else the lowest free index, so the first is 0) and returns 1; any other
 * device number returns -1. The connection state then reaches the resumed BaseActivity
 * through onNotify(what, arg1 = window, arg2, obj): 211 with arg2 1 (connected) followed by 169
 * (stream up), or 211 with arg2 4 when the device refuses an empty user name, which frees the
 * window. disconnect frees the window without a report.
 */
package com.jovision;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.jovision.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SovUtil {
    private static final int WHAT_CONNECT_STATE = 211;
    private static final int WHAT_STREAM_UP = 169;
    private static final int WHAT_DEVICE_REPLY = 214;
    private static final int STATE_CONNECTED = 1;
    private static final int STATE_REFUSED = 4;
    /** The stream level the device sends at. */
    private static final int MOBILE_QUALITY = 0;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> devices = new HashSet<>();
    private static final List<Window> windows = new ArrayList<>();
    private static BaseActivity notifyTarget;

    /** One connected device. */
    static class Window {
        final String device;
        boolean connected;

        Window(String device) {
            this.device = device;
        }
    }

    /**
     * The activity the device reports go to: BaseActivity registers itself while resumed (true)
     * and leaves when destroyed (false).
     */
    public static void setNotify(BaseActivity activity, boolean register) {
        if (register) {
            notifyTarget = activity;
        } else if (notifyTarget == activity) {
            notifyTarget = null;
        }
    }

    public static void addYSTNOS(String[] ystNos) {
        for (String ystNo : ystNos) {
            devices.add(CommonUtil.getGroup(ystNo) + CommonUtil.getYST(ystNo));
        }
    }

    public static int connect(String group, int yst, String user, String pwd, Surface surface) {
        final String device = group + yst;
        if (TextUtils.isEmpty(group) || yst <= 0 || !devices.contains(device)) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < windows.size() && index < 0; i++) {
            Window w = windows.get(i);
            if (w != null && w.device.equals(device)) {
                index = i;
            }
        }
        if (index < 0) {
            index = windows.indexOf(null);
            if (index < 0) {
                index = windows.size();
                windows.add(null);
            }
        }
        final Window window = new Window(device);
        windows.set(index, window);
        final int windowIndex = index;
        final boolean refused = TextUtils.isEmpty(user);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (windows.get(windowIndex) != window) {
                    return;
                }
                if (refused) {
                    windows.set(windowIndex, null);
                    report(WHAT_CONNECT_STATE, windowIndex, STATE_REFUSED, null);
                } else {
                    window.connected = true;
                    report(WHAT_CONNECT_STATE, windowIndex, STATE_CONNECTED, null);
                    report(WHAT_STREAM_UP, windowIndex, 0, null);
                }
            }
        });
        return 1;
    }

    public static void disconnect(int window) {
        if (window(window) != null) {
            windows.set(window, null);
        }
    }

    /**
     * Switches the video data callbacks of the window; with no video, none come.
     */
    public static void enableStreamCatVideoData(int window, boolean enable) {
    }

    /**
     * Asks the device for its stream details, answered as 214 with nCmd 2.
     */
    public static void getStreamCatDataAll(int window) {
        Window w = window(window);
        if (w != null && w.connected) {
            final String reply = String.format(Locale.US,
                    "{\"nPacketType\":0,\"nCmd\":2,\"result\":1,\"data\":\"{\\\"nMobileQuality\\\":%d}\"}", MOBILE_QUALITY);
            final int windowIndex = window;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    report(WHAT_DEVICE_REPLY, windowIndex, 0, reply);
                }
            });
        }
    }

    static Window window(int window) {
        return window >= 0 && window < windows.size() ? windows.get(window) : null;
    }

    private static void report(int what, int arg1, int arg2, Object obj) {
        if (notifyTarget != null) {
            notifyTarget.onNotify(what, arg1, arg2, obj);
        }
    }
}
