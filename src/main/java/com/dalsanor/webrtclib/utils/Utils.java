package com.dalsanor.webrtclib.utils;

import android.content.Context;

/**
 * The application context this library works with; SingleCallManager.init sets it.
 */
public final class Utils {

    public static Context context;

    private Utils() {
    }
}
