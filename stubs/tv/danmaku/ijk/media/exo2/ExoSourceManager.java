package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's exo2 module (not served): holds the app's source intercept listener. */
public final class ExoSourceManager {
    private static ExoMediaSourceInterceptListener listener;

    private ExoSourceManager() {
    }

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener l) {
        listener = l;
    }
}
