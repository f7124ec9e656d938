package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer (not served): which player manager class players use. */
public final class PlayerFactory {
    private static Class<?> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
