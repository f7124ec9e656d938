/*
 * Wraps an AudioCodec to record one voice file at a time. startRecording runs on an IO thread: it
 * makes a fresh file in the voice directory, creates a codec for the current format, and starts a
 * limit timer that stops capture after maxSeconds. When the codec reports back through onResult,
 * the outcome is passed to OnAudioRecordingListener, and then the codec and the limit task are
 * released.
 */
package com.fennenex.lib_ganghood.widget.audio

import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.ext.isEmptyText
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.util.Timer
import java.util.TimerTask

class AudioRecorder : AudioCodec.OnRecordingResultListener {
    private var timer: Timer? = null
    private var limitTask: TimerTask? = null
    //录制回调
    private var listener: OnAudioRecordingListener? = null
    //录音文件
    private var audioFile: File? = null
    private var codec: AudioCodec? = null
    private var maxSeconds: Int
    //录制格式
    private var codecFormat: String = "amr"

    constructor(
        maxTimes: Int = Utils.getApp().resources.getInteger(R.integer.voice_record_max_seconds)
    ) {
        this.maxSeconds = maxTimes
    }

    /**
     * A success with no file still counts as a failure. After the listener is notified, the file
     * reference, the codec and the limit task are all cleared, ready for the next recording.
     */
    override fun onResult(result: Boolean, duration: Long) {
        if (result) {
            val file = this.audioFile
            if (file == null) {
                listener?.onRecordingFailed()
            } else {
                listener?.onRecordingFinished(file, duration)
            }
        } else {
            listener?.onRecordingFailed()
        }
        audioFile = null
        codec?.release()
        codec = null
        limitTask?.cancel()
        limitTask = null
    }

    /**
     * Only stops capture; the codec is released later in onResult, once it reports its result.
     */
    public fun stopCodec() {
        codec?.stop()
        limitTask?.cancel()
        limitTask = null
    }

    /**
     * Dropping the listener means results that arrive later are ignored, and nulling timer makes
     * startRecording build a new one.
     */
    public fun cancelRecording() {
        if (codec != null) {
            codec?.stop()
            codec = null
        }
        listener = null
        codec = null
        limitTask?.cancel()
        timer?.cancel()
        limitTask = null
        timer = null
    }

    public fun setMaxSeconds(seconds: Int) {
        this.maxSeconds = seconds
    }

    public fun setCodecFormat(codecFormat: String) {
        // A pending limit task means a recording is in progress, so the format is left unchanged.
        if (limitTask != null)
            return
        this.codecFormat = codecFormat
    }

    fun startRecording() {
        CoroutineTaskHelper.runIoThread {
            // Reports failure through the listener if the directory is empty or is not a
            // directory.
            val voiceDir = FileApiUtils.getVoiceDir(Utils.getApp())
            if (isEmptyText(voiceDir)) {
                listener?.onRecordingFailed()
                return@runIoThread
            }
            if (!File(voiceDir).isDirectory) {
                listener?.onRecordingFailed()
                return@runIoThread
            }
            if (codec != null)
                codec?.release()
            codec = AudioCodecFactory.create(codecFormat)
            // The name is the directory string followed by the nanoTime value and the format, for
            // example a nanoTime of 123 with amr gives voiceDir + "123.amr".
            val file = File(voiceDir + (System.nanoTime()).toString() + "." + codecFormat)
            if (file.exists()) {
                file.delete()
            }

            if (!file.createNewFile()) {
                listener?.onRecordingFailed()
                return@runIoThread
            }
            audioFile = file
            if (timer == null) {
                timer = Timer()
            }
            limitTask?.cancel()
            limitTask = LimitTask()
            // With 60 seconds this is 60000 ms; the Int is multiplied by a Long, so the product is
            // computed as a Long.
            timer?.schedule(limitTask, maxSeconds * 1000.toLong())
            codec?.start(file.getAbsolutePath(), maxSeconds, this@AudioRecorder)
            return@runIoThread
        }
    }

    /**
     * 最大计时器
     */
    inner class LimitTask : TimerTask() {
        override fun run() {
            finishRecording()
        }

    }

    /**
     * With no codec this reports failure at once; otherwise the outcome comes through onResult
     * once the codec stops.
     */
    fun finishRecording() {
        if (codec == null) {
            listener?.onRecordingFailed()
        } else {
            codec?.stop()
            limitTask?.cancel()
            limitTask = null
        }
    }

    interface OnAudioRecordingListener {
        fun onRecordingFinished(audioFile: File, duration: Long)
        fun onRecordingFailed()
    }

    public fun setOnAudioRecordingListener(onAudioRecordingListener: OnAudioRecordingListener) {
        listener = onAudioRecordingListener
    }
}
