package com.calnevio.emotion.tgs.tgslib;

import android.content.Context;

import java.util.Random;

/**
 * Holds what the sticker classes share: the application context, set once by init, and a random
 * source for queue names.
 */
public class LottieLoader {

    /**
     * Numbers the DispatchQueuePool pools and their queue threads.
     */
    public static final Random a = new Random();

    /**
     * The application context; null until init has run.
     */
    public static volatile Context c;

    public static void init(Context context) {
        c = context.getApplicationContext();
    }
}
