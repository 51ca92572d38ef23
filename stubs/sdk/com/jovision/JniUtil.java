/*
 * Stand-in for the Jovision camera SDK's native player calls on a connected window. No video or
 * sound is played: each call records the window's state and returns false when the window has no
 * connected device.
 */
package com.jovision;

import android.view.Surface;

public class JniUtil {

    public static boolean resumeSurface(int window, Surface surface) {
        SovUtil.Window w = connected(window);
        if (w != null) {
            w.surface = surface;
            w.paused = false;
        }
        return w != null;
    }

    public static boolean pauseSurface(int window) {
        SovUtil.Window w = connected(window);
        if (w != null) {
            w.paused = true;
        }
        return w != null;
    }

    /** Starts capturing the microphone and sending it to the device. */
    public static boolean startRecordSendAudio(int window) {
        SovUtil.Window w = connected(window);
        if (w != null) {
            w.sendingAudio = true;
        }
        return w != null;
    }

    public static boolean stopRecord(int window) {
        SovUtil.Window w = connected(window);
        if (w != null) {
            w.sendingAudio = false;
        }
        return w != null;
    }

    /** Stops playing the device's sound. */
    public static boolean closeSound(int window) {
        SovUtil.Window w = connected(window);
        if (w != null) {
            w.soundOn = false;
        }
        return w != null;
    }

    private static SovUtil.Window connected(int window) {
        SovUtil.Window w = SovUtil.window(window);
        return w != null && w.connected ? w : null;
    }
}
