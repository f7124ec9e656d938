package com.calnevio.base.utils.audio

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper

/**
 * Records the microphone to [path] as AAC; the listener gets one tick as the recording starts (its
 * view times the recording from there).
 */
class Recorder private constructor(val path: String) {

    interface Listener {
        fun onTick()
    }

    private var listener: Listener? = null
    private var mediaRecorder: MediaRecorder? = null
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            listener?.onTick()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Prepares and starts the recording; false, with nothing recording, when that fails. */
    fun isReady(): Boolean = try {
        MediaRecorder().also { mediaRecorder = it }.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(path)
            prepare()
            start()
        }
        handler.post(tick)
        true
    } catch (e: Exception) {
        reset()
        false
    }

    /** Ends the recording; the file at [path] holds what was recorded. */
    fun stop() {
        handler.removeCallbacks(tick)
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            // Stopping right after the start leaves no valid file; the recorder is released anyway.
        }
        release()
    }

    /** Drops the recording without stopping it cleanly. */
    fun reset() {
        handler.removeCallbacks(tick)
        mediaRecorder?.reset()
        release()
    }

    fun release() {
        mediaRecorder?.release()
        mediaRecorder = null
    }

    companion object {
        @JvmStatic
        fun create(path: String) = Recorder(path)
    }
}
