package com.shuyu.gsyvideoplayer.cache;

/** Stand-in for GSYVideoPlayer (not served): which cache manager class players use. */
public final class CacheFactory {
    private static Class<?> cacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
