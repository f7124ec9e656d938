package com.calnevio.emotion.tgs.tgslib;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, where DispatchQueuePool keeps its bookkeeping.
 */
public class AndroidUtilities {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posts runnable to the main thread.
     */
    public static void f(Runnable runnable) {
        g(runnable, 0);
    }

    /**
     * Posts runnable to the main thread after delay milliseconds.
     */
    public static void g(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
