/*
 * Voice clip control with a seconds label, a wave animation and a remove button, where each tap on
 * the audio area toggles between playing and stopped. setData stores the clip length, which is
 * used as whole seconds, and the play flag. startTimer schedules a CountdownTask that lowers
 * remainingSeconds once a second on the timer's thread and posts to UpdateHandler on the main
 * looper, which updates the label. Stopping, removing and resetting cancel the timer and task and
 * show the full length again. Play changes are reported through AudioPlayStateListener and removal
 * through RemoveClickListener.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.moment.R;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音播放控件
 */
public final class VoiceAnimationView extends ConstraintLayout {

    public VoiceAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_voice_animation_view, this);
        initViews();
    }

    /**
     * 倒计时任务
     */
    private Timer timer;
    private CountdownTask timerTask;

    /**
     * Duration
     */
    private int remainingSeconds;
    /**
     * Count that each new CountdownTask restarts from; remainingSeconds holds the live value shown
     * on each tick.
     */
    private int totalSeconds;
    /**
     * Full length that is shown again whenever the view resets or the countdown ends.
     */
    private long duration;

    private boolean downloadState;
    private boolean playing;

    /**
     * Created with the view, so ticks posted from the timer thread always reach the main thread.
     */
    private final UpdateHandler messageHandler = new UpdateHandler();

    /**
     * 初始化
     */
    private void initViews() {

        ((TextView) findCachedView(R.id.tv_time)).setText("0”");

        ((AudioAviView) findCachedView(R.id.avi)).stopWave();

        ((ConstraintLayout) findCachedView(R.id.audio)).setOnClickListener(v -> {
            // The current flag picks the action, so taps alternate between start and stop.
            if (playing) {
                stopPlaying();
            } else {
                startPlay();
            }
        });

        ((ImageView) findCachedView(R.id.btn_remove)).setOnClickListener(v -> {
            // Stops the same way as stopPlaying but reports only onRemove, not onStop.
            playing = false;
            ((AudioAviView) findCachedView(R.id.avi)).stopWave();
            resetView();
            if (null != onRemoveClickListener) {
                onRemoveClickListener.onRemove();
            }
        });
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // Starting only sets the flag, starts the wave and tells the listener; the countdown runs
        // only once startTimer is called.
        playing = true;
        ((AudioAviView) findCachedView(R.id.avi)).startWave();
        if (null != audioPlayStateListener) audioPlayStateListener.onStart();
    }

    /**
     * 重置View
     */
    private void resetView() {
        // A cancelled java.util.Timer drops its scheduled tasks and cannot schedule again, which
        // is why startTimer builds a new one.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        ((TextView) findCachedView(R.id.tv_time)).setText(String.valueOf(duration) + "”");
    }

    /**
     * 设置Data
     */
    public final void setData(long duration, boolean play) {
        playing = play;
        ((TextView) findCachedView(R.id.tv_time)).setText(String.valueOf(duration) + "”");
        // The cast keeps only the low 32 bits, so lengths are expected to fit in an int.
        totalSeconds = (int) duration;
        remainingSeconds = totalSeconds;
        this.duration = duration;
    }

    /**
     * 停止
     */
    public final void stopAndReset() {
        playing = false;
        ((AudioAviView) findCachedView(R.id.avi)).stopWave();
        resetView();
    }

    /**
     * 启动倒计时器
     */
    public final void startTimer() {
        // Scheduling on a cancelled Timer throws IllegalStateException, so every start cancels the
        // old timer and creates a fresh one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // The task's constructor resets remainingSeconds to totalSeconds, so each start counts
        // down from the full length.
        timerTask = new CountdownTask();
        // The first tick comes after one second and then one per second; with totalSeconds 3 the
        // label shows 2, 1, 0, and the tick at -1 resets it to the full length.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 停止播放
     */
    public final void stopPlaying() {
        playing = false;
        ((AudioAviView) findCachedView(R.id.avi)).stopWave();
        resetView();
        if (null != audioPlayStateListener) audioPlayStateListener.onStop();
    }


    public final boolean getDownloadState() {
        return downloadState;
    }


    public final RemoveClickListener getOnRemoveClikListener() {
        return onRemoveClickListener;
    }

    /**
     * 是否正在播放
     */
    public final boolean getPlayState() {
        return playing;
    }

    /**
     * 设置删除按钮是否显示
     */
    public final void setBtnRemove(boolean visible) {
        ((ImageView) findCachedView(R.id.btn_remove)).setVisibility(visible ? VISIBLE : GONE);
    }

    private AudioPlayStateListener audioPlayStateListener;

    public final void setOnAudioPlayStateListener(AudioPlayStateListener listener) {
        audioPlayStateListener = listener;
    }

    private RemoveClickListener onRemoveClickListener;

    public final void setOnRemoveClikListener(RemoveClickListener listener) {
        onRemoveClickListener = listener;
    }

    public interface AudioPlayStateListener {
        void onStart();

        void onStop();
    }

    public interface RemoveClickListener {
        void onRemove();
    }

    public final class CountdownTask extends TimerTask {
        public CountdownTask() {
            remainingSeconds = totalSeconds;
        }

        @Override
        public void run() {
            // Runs on the timer's own thread, so no view is touched here; the handler applies the
            // change on the main thread.
            remainingSeconds--;
            Message message = new Message();
            // Code 1 is the only one UpdateHandler acts on.
            message.what = 1;
            messageHandler.sendMessage(message);
        }
    }

    public final class UpdateHandler extends Handler {
        public UpdateHandler() {
            // Tied to the main looper so that handleMessage may update views.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ((TextView) findCachedView(R.id.tv_time)).setText(String.valueOf(remainingSeconds) + "”");
                // Below zero the countdown is over: the timer is cancelled and the label shows the
                // full length again, which replaces the -1 just set, while playing and the wave
                // are left as they are.
                if (remainingSeconds < 0) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    ((TextView) findCachedView(R.id.tv_time)).setText(String.valueOf(duration) + "”");
                }
            }
        }
    }

    private HashMap viewCache;

    /**
     * Same lazy lookup as in VideoThumbView: each id is searched once and a null result is
     * searched again on the next call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

}
