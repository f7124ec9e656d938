package com.king.zxing.util;

import android.util.Log;

/** Stand-in for ZXingLite 1.x (not served): its log helper. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void w(String msg) {
        Log.w("ZXingLite", msg);
    }
}
