package com.calnevio.conversation.view.components.conversation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.message.Qid
import com.calnevio.conversation.audio.AudioRecorder
import java.io.File

/**
 * 按住说话按钮：按下开始录音，上滑超过按钮高度松开则取消，不足 1 秒算太短，否则把录音文件交给监听者。
 */
class AudioRecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr), AudioRecorder.OnAudioRecordingListener {

    interface OnRecorderListener {
        fun onRecordStart()
        fun onRecordFinished(path: String, millis: Long)
        fun onTooShort()
        fun onWillCancel(willCancel: Boolean)
        fun onCancel()
        fun getQid(): Qid
    }

    companion object {
        private const val MIN_RECORD_MILLIS = 1000L
    }

    private val recorder = AudioRecorder()
    private var listener: OnRecorderListener? = null
    private var recording = false
    private var willCancel = false
    /** Set when the finished file must be dropped (cancelled or too short). */
    private var discard = false
    private var startMillis = 0L

    init {
        gravity = Gravity.CENTER
        recorder.setOnAudioRecordingListener(this)
    }

    fun setOnRecorderListener(listener: OnRecorderListener) {
        this.listener = listener
    }

    fun setRecordType(codecFormat: String) {
        recorder.setCodecFormat(codecFormat)
    }

    fun destroy() {
        recorder.release2()
        listener = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                recording = true
                willCancel = false
                discard = false
                startMillis = System.currentTimeMillis()
                recorder.startRecording()
                listener?.onRecordStart()
            }

            MotionEvent.ACTION_MOVE -> {
                // Sliding above the button turns the release into a cancel.
                val cancel = event.y < -height
                if (recording && cancel != willCancel) {
                    willCancel = cancel
                    listener?.onWillCancel(cancel)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!recording) return true
                recording = false
                when {
                    willCancel || event.action == MotionEvent.ACTION_CANCEL -> {
                        discard = true
                        listener?.onCancel()
                    }

                    System.currentTimeMillis() - startMillis < MIN_RECORD_MILLIS -> {
                        discard = true
                        listener?.onTooShort()
                    }
                }
                recorder.stopRecording()
            }
        }
        return true
    }

    override fun onRecordingComplete(audio: File, duration: Long) {
        if (discard) {
            audio.delete()
            return
        }
        post { listener?.onRecordFinished(audio.absolutePath, duration) }
    }

    override fun onRecordingFailed() {
        // A failed recording is reported like a cancel, unless the user already cancelled it.
        if (!discard) post { listener?.onCancel() }
    }
}
