/*
 * A tap-to-record widget: a click on btn_recorder first goes through an audio permission request
 * and then toggles between starting and stopping, growing or shrinking imgBack and swapping the
 * tv_state text. Timing is driven by the Recorder: each onTick callback becomes a message to a
 * main-looper Handler, which posts RecordTimerTask every 100 ms to count elapsedTicks and refresh
 * tv_seconds. Stopping before minTicks discards the take through resetRecording; otherwise, or
 * when maxTicks is reached, notifyRecordingComplete hands the file path and duration to the
 * RecorderListener and stops the Recorder. The recording flag and elapsedTicks are shared by all
 * of these paths, and release() cancels pending timer work and drops the Recorder.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.utils.UiUtil;
import com.calnevio.base.utils.FileUtils;
import com.calnevio.base.utils.PermissionHelper;
import com.calnevio.base.utils.audio.Recorder;
import com.calnevio.moment.R;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicRecorderView extends ConstraintLayout {
    /**
     * Lookup cache for findCachedViewById, keyed by the boxed view id.
     */
    private HashMap viewCache;
    /**
     * True between a successful start and the next stop or reset; RecordTimerTask stops reposting
     * itself once it reads false.
     */
    private boolean recording;

    private Animation shrinkAnimation;

    private Animation largeAnimation;

    private Recorder recorder;

    private RecorderListener recorderListener;

    /**
     * Computed on the first getFilePath call and then kept, so every Recorder created in this
     * class gets the same path.
     */
    private final Lazy<String> filePathLazy = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Context context = getContext();
            return FileUtils.instance.getRecordFilePath(context);
        }
    });

    private final String getFilePath() {
        return this.filePathLazy.getValue();
    }

    public MusicRecorderView(Context context) {
        super(context);
        initView(context, null);
    }

    public MusicRecorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    public MusicRecorderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    /**
     * Runs in every constructor after the field initializers, so recorderCallback and
     * recordHandler, declared further down, already exist when setupListeners uses them.
     */
    private void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.widget_music_recorder_view, this);

        this.shrinkAnimation = AnimationUtils.loadAnimation(context, R.anim.recorder_scale_shrink);
        this.largeAnimation = AnimationUtils.loadAnimation(context, R.anim.recorder_scale_large);
        this.recorder = Recorder.create(getFilePath());
        setupListeners();
    }

    private final void setupListeners() {

        Recorder recorder = this.recorder;
        recorder.setListener(this.recorderCallback);

        ((Button) findCachedViewById(R.id.btn_recorder)).setOnClickListener(new RecordClickListener(this));
    }

    private void toggleRecording() {
        if (this.recording)
            stopRecording();
        else
            startRecording();
    }

    /**
     * Sets the flag first and clears it again if the Recorder is not ready, in which case no
     * animation, text change or listener call happens. The timer does not start here; it starts
     * when the Recorder calls onTick.
     */
    private void startRecording() {
        this.recording = true;

        Recorder recorder = this.recorder;
        if (!recorder.isReady()) {
            UiUtil.INSTANCE.showToast(R.string.recorder_failed);
            Recorder.create(getFilePath()).reset();
            this.recording = false;
            return;
        }

        ((ImageView) findCachedViewById(R.id.imgBack)).startAnimation(this.largeAnimation);

        TextView tv_state = (TextView) findCachedViewById(R.id.tv_state);
        tv_state.setText(UiUtil.INSTANCE.getString(R.string.recording_click_finish));


        RecorderListener recorderListener = this.recorderListener;
        if (recorderListener != null) {
            recorderListener.onRecordingStarted();
        }
    }

    /**
     * Clears the flag first so a running RecordTimerTask blanks tv_seconds and stops reposting on
     * its next run. With minTicks at 20 and 100 ms per tick, a take shorter than 20 ticks (about 2
     * s) is discarded, and an exception from either branch also ends in resetRecording.
     */
    private void stopRecording() {
        try {
            this.recording = false;
            if (this.elapsedTicks < this.minTicks) {
                UiUtil.INSTANCE.showToast(R.string.record_time_too_short);
                resetRecording();
                ((ImageView) findCachedViewById(R.id.imgBack)).startAnimation(this.shrinkAnimation);
            } else {
                notifyRecordingComplete();
            }
        } catch (Exception ex) {
            resetRecording();
        }
    }

    /**
     * Discards the current take: resets the Recorder if one is still held (release() sets it to
     * null), zeroes the tick count, restores the idle texts and tells the listener.
     */
    private void resetRecording() {
        this.recording = false;
        Recorder recorder = this.recorder;
        if (recorder != null) {
            recorder.reset();
        }
        this.elapsedTicks = 0;

        ((TextView) findCachedViewById(R.id.tv_seconds)).setText(R.string.string_second_empty);
        ((TextView) findCachedViewById(R.id.tv_state)).setText(R.string.click_music_recorder);
        RecorderListener listener = this.recorderListener;
        if (listener != null) {
            listener.onRecordingReset();
        }
    }

    /**
     * Reports the finished take to the listener before stopping the Recorder, then zeroes the
     * counter and restores the idle UI; reached from stopRecording and from the stopMessage branch
     * of RecorderHandler.
     */
    private void notifyRecordingComplete() {
        this.recording = false;
        Recorder recorder = this.recorder;
        String path = recorder.getPath();
        // Ticks are tenths of a second, so this is whole seconds by integer division: 25 ticks
        // give 250 / 100 = 2, passed on as 2.0.
        float duration = (float) ((this.elapsedTicks * 10) / 100);
        RecorderListener recorderListener = this.recorderListener;
        if (recorderListener != null) {
            recorderListener.onRecordingFinished(path, duration);
        }

        recorder = this.recorder;
        recorder.stop();
        this.elapsedTicks = 0;

        ((ImageView) findCachedViewById(R.id.imgBack)).startAnimation(this.shrinkAnimation);
        ((TextView) findCachedViewById(R.id.tv_seconds)).setText(R.string.string_second_empty);
        ((TextView) findCachedViewById(R.id.tv_state)).setText(R.string.click_music_recorder);
    }

    public void setRecorderListener(RecorderListener mRecorderListener) {
        this.recorderListener = mRecorderListener;
    }

    /**
     * Removes every pending tick message and posted timer task (a null token matches all of them),
     * stops and frees the Recorder, and drops the reference so later resetRecording calls skip it.
     */
    public void release() {

        this.recordHandler.removeCallbacksAndMessages((Object) null);

        Recorder recorder = this.recorder;
        if (recorder != null) {
            recorder.stop();
        }

        Recorder recorder2 = this.recorder;
        if (recorder2 != null) {
            recorder2.release();
        }


        this.recorder = null;
        ((ImageView) findCachedViewById(R.id.imgBack)).clearAnimation();

    }


    /**
     * Turns Recorder ticks into handler messages.
     */
    private final Recorder.Listener recorderCallback = new RecorderCallback(this);

    /**
     * Bound to the main looper, so timer runs and view updates happen on the UI thread whatever
     * thread delivers onTick.
     */
    private final MusicRecorderView.RecorderHandler recordHandler = new MusicRecorderView.RecorderHandler(this, Looper.getMainLooper());

    /**
     * Upper bound of 600 ticks at 100 ms each, 60 seconds, after which RecordTimerTask sends
     * stopMessage.
     */
    private final int maxTicks = 600;

    /**
     * Count of 100 ms timer runs since the last stop or reset.
     */
    private int elapsedTicks;

    /**
     * Created once by ensureTimerTask and reused for every repost.
     */
    private Runnable timerTask;

    /**
     * What-codes RecorderHandler dispatches on: tickMessage schedules the timer, stopMessage
     * finishes the take.
     */
    private final int tickMessage = 4;

    private final int stopMessage = 7;

    /**
     * Minimum of 20 ticks, 2 seconds, that stopRecording needs to keep a take.
     */
    private final int minTicks = 20;

    private final void ensureTimerTask() {
        if (this.timerTask == null)
            this.timerTask = new MusicRecorderView.RecordTimerTask();
    }

    /**
     * Looks a view up once and keeps it; a null result is stored as null, so the next call
     * searches again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Callbacks for the host; onRecordingFinished gets the Recorder's path and the duration in
     * whole seconds computed in notifyRecordingComplete.
     */
    public interface RecorderListener {
        void onRecordingStarted();
        void onRecordingFinished(String str, float duration);
        void onRecordingReset();
    }

    // Runs every 100 ms while recording and updates the elapsed time display
    private final class RecordTimerTask implements Runnable {
        @Override
        public void run() {
            // The display shows ten times the tick count split at 100: 25 ticks give 250, shown as
            // "02:50", and tv_seconds is only updated while a listener is set.
            elapsedTicks = elapsedTicks + 1;
            if (recorderListener != null) {
                int hundredths = elapsedTicks * 10;
                String text = String.format(Locale.getDefault(), "%02d:%02d", hundredths / 100, hundredths % 100);
                TextView tvSeconds = (TextView) findCachedViewById(R.id.tv_seconds);
                tvSeconds.setText(text);
            }
            // Once the flag is off, the chain ends here and the counter display is blanked.
            if (!recording) {
                TextView tvSeconds = (TextView) findCachedViewById(R.id.tv_seconds);
                tvSeconds.setText(UiUtil.INSTANCE.getString(R.string.string_second_empty));
                return;
            }
            // At maxTicks the handler finishes the take instead of this task scheduling another
            // run.
            if (maxTicks <= elapsedTicks) {
                recordHandler.sendEmptyMessage(stopMessage);
                return;
            }
            Runnable task = timerTask;
            if (task != null) {
                recordHandler.postDelayed(task, 100L);
            }
        }
    }

    /**
     * Static class holding the view explicitly; handleMessage routes tick and stop messages.
     */
    static final class RecorderHandler extends Handler {

        final MusicRecorderView recorderView;

        RecorderHandler(MusicRecorderView recorderView, Looper looper) {
            super(looper);
            this.recorderView = recorderView;
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Each tick message posts the shared timer task 100 ms later, creating it on first
            // use.
            if (what == recorderView.tickMessage) {
                recorderView.ensureTimerTask();
                Runnable task = recorderView.timerTask;

                if (task != null)
                    this.postDelayed(task, 100L);
                return;
            }

            // Skipped when elapsedTicks is already 0, as it is after notifyRecordingComplete or
            // resetRecording.
            if (what == recorderView.stopMessage && recorderView.elapsedTicks != 0)
                recorderView.notifyRecordingComplete();
        }
    }

    /**
     * Forwards each Recorder tick to the handler instead of touching views from inside the
     * callback.
     */
    static final class RecorderCallback implements Recorder.Listener {
        final MusicRecorderView recorderView;

        RecorderCallback(MusicRecorderView recorderView) {
            this.recorderView = recorderView;
        }

        @Override
        public final void onTick() {
            recorderView.recordHandler.sendEmptyMessage(recorderView.tickMessage);
        }

    }

    /**
     * Click handler for btn_recorder, attached in setupListeners.
     */
    static final class RecordClickListener implements View.OnClickListener {

        final MusicRecorderView recorderView;

        RecordClickListener(MusicRecorderView voiceLayoutView) {
            this.recorderView = voiceLayoutView;
        }

        @Override
        public final void onClick(View view) {
            // The toggle runs only from the callback handed to PermissionHelper, not directly from
            // the click.
            PermissionHelper.INSTANCE.requestRecodeAudioPermission("", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    recorderView.toggleRecording();
                    // Returns Unit because the callback is a Kotlin Function0<Unit>.
                    return Unit.INSTANCE;
                }
            }, null, null, false);
        }
    }
}
