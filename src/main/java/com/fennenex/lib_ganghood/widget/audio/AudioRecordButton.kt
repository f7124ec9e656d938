/*
 * Drives voice recording from touch gestures on a FrameLayout. Pressing starts a 300 ms delay, and
 * only then does AudioRecorder begin capturing. Sliding the finger outside the view switches to a
 * want-cancel state, and lifting the finger stops the codec. The recorder's result then comes back
 * through onRecordingFinished, which checks three cases in order: the user cancelled, the clip is
 * too short, or the clip is accepted. It then reports the outcome to OnRecorderListener on the
 * main thread. The flags prepared, recording and cancelled, together with state, are shared
 * between the touch handler, the timer task and the recorder callbacks.
 */
package com.fennenex.lib_ganghood.widget.audio

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.ext.safeRun
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.util.Timer
import java.util.TimerTask

class AudioRecordButton : FrameLayout, AudioRecorder.OnAudioRecordingListener {

    companion object {
        private const val STATE_NORMAL = 1
        private const val STATE_RECORDING = 2
        private const val STATE_WANT_CANCEL = 3
        /**
         * Vertical slack for the cancel gesture: the finger may go up to 100dp above the top or
         * below the bottom edge before it counts as outside. At density 3 that is 300px.
         */
        private val CANCEL_OFFSET_PX = SizeUtils.dp2px(100F)
        /**
         * Given in whole seconds; onRecordingFinished multiplies it by 1000 before comparing it
         * with the millisecond duration.
         */
        private val MIN_RECORD_SECONDS = Utils.getApp()
            .resources.getInteger(R.integer.voice_record_min_seconds)
    }

    /**
     * True from the moment capture actually starts until the finger lifts; onRecordingFinished
     * applies the too-short check only after this has gone false.
     */
    private var recording: Boolean = false

    /**
     * Set only once the 300 ms delay has elapsed and capture has started, so a release before that
     * does not stop the codec.
     */
    private var prepared = false
    private var sending = false
    private var cancelled = false
    private var recorderListener: OnRecorderListener? = null

    /*获取准备的定时器*/
    private var prepareTask: TimerTask? = null

    //状态
    private var state = STATE_NORMAL

    private val recorder = AudioRecorder()
    /**
     * The Timer and its background thread are created on first access through prepareTouchTimer;
     * once destroy cancels it, scheduling on it again throws IllegalStateException.
     */
    private val touchTimerLazy = lazy { Timer() }
    private val prepareTouchTimer: Timer get() = touchTimerLazy.value

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The listener returns false, so a long press is never consumed here.
        setOnLongClickListener { suppressLongClick(it) }
        recorder.setOnAudioRecordingListener(this)
    }

    private fun reset() {
        prepared = false
        recording = false
        setState(STATE_NORMAL)
        prepareTask?.cancel()
        prepareTask = null
    }

    /**
     * Returns early when the state is unchanged, so cancelled is cleared only on a real transition
     * into recording or normal; entering want-cancel leaves it as it is.
     */
    private fun setState(state: Int) {
        if (state == this.state) {
            return
        }
        this.state = state
        when (state) {
            STATE_RECORDING -> {
                cancelled = false
            }
            STATE_NORMAL -> {
                cancelled = false
            }
        }
    }

    private fun resetRecording() {
        recording = false
        reset()
    }

    private fun startPrepareTimer() {
        prepareTask?.cancel()
        prepareTask = PrepareRecorder()
        // Capture begins only after the finger has stayed down 300 ms; a quicker release cancels
        // this task in onTouchEvent, so nothing is recorded.
        prepareTouchTimer.schedule(prepareTask, 300L)
    }

    inner class PrepareRecorder : TimerTask() {
        override fun run() {
            ThreadUtils.runOnUiThread {
                // A task that was cancelled or replaced after it had already posted this block
                // finds a different prepareTask and does nothing.
                if (prepareTask !== this@PrepareRecorder) return@runOnUiThread
                prepared = true
                recording = true
                // Stops any voice playback before the microphone is opened.
                NAudioPlayer.stopAndNotifyListener()
                recorder.startRecording()
                recorderListener?.onPrepared()
            }
        }

    }


    //判断手指是否滑动到了边界
    private fun isOutOfBounds(x: Float, y: Float): Boolean {
        // Horizontal movement must stay within the view's width, while vertical movement gets the
        // extra offset: with height 120 and an offset of 300, y = -250 is still inside and y =
        // -301 is outside.
        if (x < 0 || x > width || y < -CANCEL_OFFSET_PX || y > height + CANCEL_OFFSET_PX) {
            return true
        }
        return false
    }

    private fun notifyCancel() {
        recorderListener?.onCancel()
    }

    private fun notifyTooShort() {
        recorderListener?.onRecordTooShort()
    }

    private fun notifyFinished(audioFile: File, duration: Long) {
        recorderListener?.onRecordFinished(audioFile.absolutePath, duration)
    }

    /**
     * Start failure: shows a toast, reports onCancel, clears the recording flags and stops the
     * codec.
     */
    private fun notifyStartFailed() {
        prepared = false
        ToastUtils.showShort(R.string.recorder_failed)
        cancelled = true
        recorderListener?.onCancel()
        resetRecording()
        recorder.stopCodec()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setState(STATE_RECORDING)
                startPrepareTimer()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves that arrive before capture has started go straight to the default
                // handling.
                if (!recording) {
                    return super.onTouchEvent(event)
                }
                if (recording) {
                    if (isOutOfBounds(x, y)) {
                        setState(STATE_WANT_CANCEL)
                        // The listener hears this on every move event, even when the state did not
                        // change.
                        recorderListener?.onCancelStateChanged(true)
                    } else {
                        setState(STATE_RECORDING)
                        recorderListener?.onCancelStateChanged(false)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                prepareTask?.cancel()
                prepareTask = null
                // recording is cleared before the codec stops so the result callback can apply the
                // too-short check; the result itself arrives later through onRecordingFinished.
                if (prepared) {
                    recording = false
                    recorder.stopCodec()
                }
            }
            else -> {

            }
        }
        return super.onTouchEvent(event)
    }

    fun destroy() {
        // Releases the recorder's listener first so no result is delivered afterwards, then stops
        // any pending prepare task, the codec and the timer.
        safeRun {
            recorder.cancelRecording()
            prepareTask?.cancel();prepareTask = null
            recorder.stopCodec()
            prepareTouchTimer.cancel()
        }
    }

    fun setOnRecorderListener(finishListener: OnRecorderListener) {
        this.recorderListener = finishListener
    }

    /**
     * 录制完毕
     */
    override fun onRecordingFinished(audioFile: File, duration: Long) {
        // Want-cancel takes priority. Too-short is checked only after the finger has lifted, so a
        // stop from the length limit while the finger is still down skips it. For example, with a
        // minimum of 1 second, 800 ms is rejected and 1500 ms is sent.
        if (STATE_WANT_CANCEL == state) {
            ThreadUtils.runOnUiThread { notifyCancel() }
            recorder.stopCodec()
            reset()
            cancelled = true
        } else if (!recording && (duration < MIN_RECORD_SECONDS * 1000L)) {
            ThreadUtils.runOnUiThread { notifyTooShort() }
            recorder.stopCodec()
            reset()
            cancelled = true
            resetRecording()
        } else if (STATE_RECORDING == state || STATE_NORMAL == state) {
            sending = true
            // Listener notifications are posted to the main thread.
            ThreadUtils.runOnUiThread {
                notifyFinished(audioFile, duration)
            }
            recorder.finishRecording()
            sending = false
            // Writing the field directly makes the state differ from normal, so the
            // setState(STATE_NORMAL) inside reset is not skipped.
            state = STATE_RECORDING
            reset()
            recording = false
        }
    }

    //录制失败
    override fun onRecordingFailed() {
        ThreadUtils.runOnUiThread { notifyStartFailed() }
    }

    open fun onReleaseHook() {

    }

    fun setRecordMaxSeconds(seconds: Int) {
        recorder.setMaxSeconds(seconds)
    }

    /**
     * 设置录制类型 默认是amr
     */
    fun setRecordType(codecFormat: String) {
        // The format can change only while nothing is being recorded.
        if (!recording && state != STATE_RECORDING)
            recorder.setCodecFormat(codecFormat)
    }

    interface OnRecorderListener {
        fun onPrepared()

        /**
         * 录音取消状态变化
         */
        fun onCancelStateChanged(isCancelled: Boolean)

        /**
         * 取消
         */
        fun onCancel()

        /**
         * 录制完毕
         */
        fun onRecordFinished(audioPath: String, duration: Long)

        /**
         * 录制时长太短
         */
        fun onRecordTooShort()

        fun getMaxRecordMillis(): Long
    }

    private fun suppressLongClick(view: View): Boolean {
        return false
    }
}
