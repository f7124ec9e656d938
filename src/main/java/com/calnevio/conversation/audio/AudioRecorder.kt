/*
 * Records a voice clip into a new file in the app's voice directory, using a codec picked by
 * format and capped by a timer. startRecording runs on an IO thread: it creates the file,
 * schedules a LimitTask, then starts the codec with this object as its result listener. onResult
 * reports the outcome to the listener and clears the per-recording state. When the limit fires on
 * the Timer thread, onTimeLimitReached stops the codec. release2 detaches the listener and cancels
 * the timer.
 */
package com.calnevio.conversation.audio

import com.calnevio.audiorecord.AudioCodec
import com.calnevio.audiorecord.AudioCodecFactory
import com.calnevio.conversation.R
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil
import java.io.File
import java.util.Timer
import java.util.TimerTask

class AudioRecorder
@JvmOverloads constructor(
    maxSeconds: Int = UiUtil.instance.getResources2().getInteger(R.integer.voice_record_max_seconds)
) :
    AudioCodec.OnRecordingResultListener {

    private var maxDurationSeconds = maxSeconds

    private var codec: AudioCodec? = null

    private var listener: OnAudioRecordingListener? = null

    private var audioFile: File? = null

    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    // 录音文件默认格式为amr
    private var codecFormat = "amr"

    /**
     * 设置codec的格式
     */
    fun setCodecFormat(codecFormat: String) {
        // Format changes are ignored while a limit task is pending, that is, between
        // startRecording and the result or the time limit.
        if (timerTask != null) {
            return
        }


        this.codecFormat = codecFormat
    }

    override fun onResult(result: Boolean, duration: Long) {
        if (result) {
            audioFile?.let {
                listener?.onRecordingComplete(it, duration)
            } ?: listener?.onRecordingFailed()
        } else {
            listener?.onRecordingFailed()
        }

        // Clears the per-recording state so a later limit call finds no codec; the Timer itself is
        // kept for reuse.
        audioFile = null
        codec?.release()
        codec = null
        timerTask?.cancel()
        timerTask = null
    }

    inner class LimitTask : TimerTask() {
        override fun run() {
            onTimeLimitReached()
        }
    }

    fun onTimeLimitReached() {
        // Runs on the Timer thread; if onResult has already cleared the codec, this reports
        // failure.
        if (codec == null) {
            listener?.onRecordingFailed()
        } else {
            stopRecording()
            timerTask?.cancel()
            timerTask = null
        }
    }

    fun setMaxDurationSeconds(maxDurationSeconds: Int) {
        this.maxDurationSeconds = maxDurationSeconds
    }

    fun startRecording() {
        CoroutineTaskHelper.instance.runIoThread {
            val voiceDirPath =
                FileApiUtil.instance.getVoiceDirPath(UiUtil.instance.getAppContext())
            if (voiceDirPath.isEmptyText()) {
                listener?.onRecordingFailed()
                return@runIoThread
            }
            val dir = File(voiceDirPath)
            if (!dir.isDirectory) {
                listener?.onRecordingFailed()
                return@runIoThread
            }

            // Any previous codec is released before it is replaced, so repeated starts don't keep
            // the old one.
            codec?.release()
            codec = AudioCodecFactory.instance.create(codecFormat, UiUtil.instance.getAppContext())

            // The name is the nanoTime plus the format, for example "123456789.amr". The path is
            // plain concatenation, so voiceDirPath must end with a separator.
            val fileName: String = System.nanoTime().toString() + "." + codecFormat
            val file = File(voiceDirPath + fileName)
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
            timerTask?.cancel()
            timerTask = LimitTask()

            // Seconds become Long milliseconds, for example 60 gives 60000, so large limits can't
            // overflow Int.
            timer?.schedule(timerTask, maxDurationSeconds * 1000L)
            codec?.start(file.absolutePath, maxDurationSeconds, this@AudioRecorder)
        }
    }

    fun stopRecording() {
        codec?.stop()
    }

    // Afterwards no results reach the old listener; a later startRecording creates a fresh Timer
    // because it is null.
    fun release2() {
        stopRecording()
        listener = null
        codec = null
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }

    fun setOnAudioRecordingListener(listener: OnAudioRecordingListener) {
        this.listener = listener
    }

    interface OnAudioRecordingListener {

        fun onRecordingFailed()

        fun onRecordingComplete(audio: File, duration: Long)
    }
}
