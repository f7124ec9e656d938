package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for GSYVideoPlayer's base view (not served): holds the player state constants.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The manager holding the player of this view. */
    public com.shuyu.gsyvideoplayer.GSYVideoManager getGSYVideoManager() {
        return com.shuyu.gsyvideoplayer.GSYVideoManager.instance();
    }

    /** Nothing goes full screen here. */
    public boolean isIfCurrentIsFullscreen() {
        return false;
    }
}
