/*
 * Verbose logging switch for screenshot detection, off by default. Messages are formatted with
 * String.format only when logging is enabled.
 */
package com.calnevio.base.screenshot;

import android.util.Log;

public class MLog {

    private static boolean enabled = false;

    private static final String TAG = "ScreenshotManager";

    static void setEnabled(boolean enabled) {
        MLog.enabled = enabled;
    }

    public static void log(String msg, Object... args) {
        if (!enabled) {
            return;
        }
        Log.v(TAG, String.format(msg, args));
    }
}
