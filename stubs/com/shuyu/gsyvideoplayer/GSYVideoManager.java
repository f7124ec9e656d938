package com.shuyu.gsyvideoplayer;

/** Stand-in for GSYVideoPlayer's GSYVideoManager (not served): the shared player state; plays nothing. */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** There is no playing video to release. */
    public static void releaseAllVideos() {
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Nothing plays, so there is no playing position (-1) and no tag (""). */
    public int getPlayPosition() {
        return -1;
    }

    public String getPlayTag() {
        return "";
    }

    public void stop() {
    }

    /** The current player manager; none plays here. */
    public Object getPlayer() {
        return null;
    }

    public static boolean isFullState(android.app.Activity activity) {
        return false;
    }

    public static void onResume(boolean seek) {
    }

    public static void onPause() {
    }

    /** No window is ever full screen, so there is nothing to go back from. */
    public static boolean backFromWindowFull(android.content.Context context) {
        return false;
    }
}
