/*
 * Stand-in for the Jovision camera SDK's native player calls on a connected window. No video or
 * sound is played: each call returns false when the window has no connected device.
 */
package com.jovision;

import android.view.Surface;

public class JniUtil {

    public static boolean resumeSurface(int window, Surface surface) {
        return connected(window);
    }

    public static boolean pauseSurface(int window) {
        return connected(window);
    }

    /** Starts capturing the microphone and sending it to the device. */
    public static boolean startRecordSendAudio(int window) {
        return connected(window);
    }

    public static boolean stopRecord(int window) {
        return connected(window);
    }

    /** Stops playing the device's sound. */
    public static boolean closeSound(int window) {
        return connected(window);
    }

    private static boolean connected(int window) {
        SovUtil.Window w = SovUtil.window(window);
        return w != null && w.connected;
    }
}
