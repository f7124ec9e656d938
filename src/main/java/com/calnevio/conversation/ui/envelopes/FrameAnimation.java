/*
 * Plays a frame animation on an ImageView by swapping its background resource from runnables
 * queued with View.postDelayed, so each frame runs on the view's UI thread. The constructor starts
 * the fixed-interval chain at once. Each run shows one frame and queues the next, wrapping to
 * frame 0 when loop is set and otherwise firing onAnimationEnd after the last frame. stop and
 * release only set a flag that the next queued run checks, so playback ends on that run rather
 * than immediately.
 */
package com.calnevio.conversation.ui.envelopes;

import android.view.View;
import android.widget.ImageView;

/**
 *
 * 功能：帧动画
 */
public class FrameAnimation {

    private static final int STATE_PAUSED_PENDING = 1;
    private static final int STATE_PAUSED_NORMAL = 2;
    private static final int STATE_PAUSED_TIMED = 3;
    private static final int STATE_PAUSED_FIXED = 4;

    private ImageView imageView;
    private int[] frameIds;
    private int frameDuration;
    private int lastIndex;
    private int[] durations;
    private int state;
    /**
     * Set once by stop and never cleared in this class, so a stopped instance cannot resume; a new
     * FrameAnimation is needed to play again.
     */
    private boolean stopped;
    private boolean cycleDone;
    private int pausedIndex;
    private int pendingDelay;
    private boolean loop;
    /**
     * Read when each run executes, so a listener set right after construction still gets the first
     * onAnimationStart, which fires frameDuration ms later.
     */
    private AnimationListener listener;
    /**
     * @param imageView     操作的 ImageView 控件，动画效果通过把背景图片不断切换而得到。
     * @param frameIds      按照动画顺序排列的图片资源步骤集合。
     * @param frameDuration 动画每两帧之间的播放间隔时间（单位为毫秒）。
     * @param loop          是否重复播放动画。
     */
    public FrameAnimation(ImageView imageView, int[] frameIds, int frameDuration, boolean loop) {
        this.imageView = imageView;
        this.frameIds = frameIds;
        this.frameDuration = frameDuration;
        // Index of the final frame; an empty array gives -1, and the first run then fails when it
        // indexes frameIds[0].
        this.lastIndex = frameIds.length - 1;
        this.loop = loop;
        // Starts playback immediately, but frame 0 appears only after the first frameDuration
        // delay, not at construction.
        postFixedFrame(0);
    }

    private void postNormalFrame(final int index) {
        View view = imageView;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    if (stopped) {
                        state = STATE_PAUSED_NORMAL;
                        pausedIndex = index;
                    }
                    return;
                }
                cycleDone = false;
                if (index == 0 && listener != null) {
                    listener.onAnimationStart();
                }
                imageView.setBackgroundResource(frameIds[index]);
                if (index == lastIndex) {
                    if (listener != null)
                        listener.onAnimationLoop();
                    cycleDone = true;
                    postNormalFrame(0);
                } else {
                    postNormalFrame(index + 1);
                }
            }
        }, (cycleDone && pendingDelay > 0) ? pendingDelay : frameDuration);
    }

    private void postPendingFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    state = STATE_PAUSED_PENDING;
                    pausedIndex = index;
                    return;
                }
                if (index == 0 && listener != null) {
                    listener.onAnimationStart();
                }
                imageView.setBackgroundResource(frameIds[index]);
                if (index == lastIndex) {
                    if (listener != null)
                        listener.onAnimationLoop();
                    cycleDone = true;
                    postPendingFrame(0);
                } else {
                    postPendingFrame(index + 1);
                }
            }
        }, (cycleDone && pendingDelay > 0) ? pendingDelay : durations[index]);
    }

    /**
     * Schedules frame index after frameDuration ms. With 3 frames at 100 ms and loop on, frames 0,
     * 1 and 2 show at 100, 200 and 300 ms. onAnimationLoop fires at 300 ms, and frame 0 returns at
     * 400 ms with another onAnimationStart.
     */
    private void postFixedFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A stop seen here ends the chain: no further run is queued, the state and index
                // reached are recorded, and onAnimationRepeat is fired.
                if (stopped) {
                    if (stopped) {
                        state = STATE_PAUSED_FIXED;
                        pausedIndex = index;
                        if (listener != null)
                            listener.onAnimationRepeat();
                    }
                    return;
                }
                if (index == 0 && listener != null) {
                    listener.onAnimationStart();
                }
                imageView.setBackgroundResource(frameIds[index]);
                // With loop off the chain ends after the last frame is drawn, leaving that frame
                // as the view's background.
                if (index == lastIndex) {
                    if (loop) {
                        if (listener != null)
                            listener.onAnimationLoop();
                        postFixedFrame(0);
                    } else {
                        if (listener != null)
                            listener.onAnimationEnd();
                    }
                } else {
                    postFixedFrame(index + 1);
                }
            }
        }, frameDuration);
    }

    private void postTimedFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    if (stopped) {
                        state = STATE_PAUSED_TIMED;
                        pausedIndex = index;
                        if (listener != null)
                            listener.onAnimationRepeat();
                    }
                    return;
                }
                if (index == 0 && listener != null) {
                    listener.onAnimationStart();
                }
                imageView.setBackgroundResource(frameIds[index]);
                if (index == lastIndex) {
                    if (loop) {
                        if (listener != null)
                            listener.onAnimationLoop();
                        postTimedFrame(0);
                    } else {
                        if (listener != null)
                            listener.onAnimationEnd();
                    }
                } else {
                    postTimedFrame(index + 1);
                }
            }
        }, durations[index]);
    }


    /**
     * Does not remove queued callbacks; the pending run still executes once, up to frameDuration
     * ms later, and stops there.
     */
    public void stop() {
        stopped = true;
    }

    public void release() {
        stop();
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    public interface AnimationListener {
        void onAnimationStart();
        void onAnimationRepeat();
        void onAnimationLoop();
        void onAnimationEnd();
    }
}
