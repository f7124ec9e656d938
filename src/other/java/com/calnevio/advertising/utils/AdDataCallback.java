/*
 * Singleton holding one process-wide ad event listener in a static field, so every caller of
 * INSTANCE reads and replaces the same listener.
 */
package com.calnevio.advertising.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdDataCallback {

    private AdDataCallback() {
    }

    @NotNull
    public static final AdDataCallback INSTANCE = new AdDataCallback();

    @Nullable
    private static DataCallbackListener listener;

    @Nullable
    public final DataCallbackListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable DataCallbackListener dataCallbackListener) {
        // Passing null clears the listener; getListener then returns null until a new one is set.
        AdDataCallback.listener = dataCallbackListener;
    }

    public interface DataCallbackListener {

        void onEvent(@NotNull String str, @NotNull String str1);

        //最大的次数
        int getMaxAdCount();

        //当前次数
        int getAdCount();

        void onComplete();
    }
}
