/*
 * Records the microphone to an AMR narrowband file through MediaRecorder, so start() returns as
 * soon as recording begins instead of blocking. start() keeps the recorder and the listener, and
 * stop() or release() later stops it and reports the result with the stopwatch time. No info
 * listener is set, so reaching the maximum duration does not by itself report a result.
 */
package com.calnevio.audiorecord

import android.content.Context
import android.media.MediaRecorder

class AmrAudioCodec(context: Context) : BaseAudioCodec(context) {
    private val stopwatch = Stopwatch(AmrAudioCodec::class.java.simpleName)
    private val AMR_NB = 1
    private val AMR_WB = 2
    private var recorder: MediaRecorder? = null
    private var resultListener: AudioCodec.OnRecordingResultListener? = null
    private var recording = false
    /**
     * Any value other than AMR_NB or AMR_WB leaves the output format, encoder and sampling rate
     * unset; only AMR_NB is passed in.
     */
    private fun encoderType(encoderType: Int, mediaRecorder: MediaRecorder) {
        if (AMR_NB == encoderType) {
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mediaRecorder.setAudioSamplingRate(8000)
        } else if (AMR_WB == encoderType) {
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB)
            mediaRecorder.setAudioSamplingRate(16000)
        }
    }

    /**
     * Records at 8000 Hz with a 7950 bit/s target. On any failure, the half-built recorder and any
     * recorder kept from an earlier start are released, and the listener gets false with the
     * stopwatch's elapsed time.
     */
    override fun start(outputPath: String, duration: Int, recordListener: AudioCodec.OnRecordingResultListener) {
        var mediaRecorder: MediaRecorder? = null
        try {
            resultListener = recordListener
            requestAudioFocus()
            mediaRecorder = MediaRecorder()
            mediaRecorder.setOutputFile(outputPath)
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setAudioChannels(1)
            // duration is in seconds; 30 gives a 30000 ms limit.
            mediaRecorder.setMaxDuration(duration * 1000)
            mediaRecorder.setAudioEncodingBitRate(7950)
            encoderType(AMR_NB, mediaRecorder)
            mediaRecorder.prepare()
            stopwatch.start()
            mediaRecorder.start()
            recorder = mediaRecorder
            recording = true
        } catch (e: Exception) {
            recording = false
            runCatching { mediaRecorder?.release() }
            try {
                recorder?.stop()
                recorder?.release()
            } catch (ex: Exception) {
            }
            recordListener.onResult(false, stopwatch.stopAndGetElapsed())
        }
    }

    /**
     * super.release() drops the focus references first, so the abandon inside stop() does nothing
     * more.
     */
    override fun release() {
        runCatching {
            super.release()
            stop()
            recorder = null
        }
    }

    override fun stop() {
        try {
            abandonAudioFocus()
            // This guard makes the result fire at most once, however many times stop() or
            // release() is called.
            if (recording) {
                // MediaRecorder.stop() throws when it cannot finish the file, for example when no
                // audio was captured; that case is reported as false.
                var stopped = true
                try {
                    recorder?.stop()
                    recorder?.release()
                } catch (e: Exception) {
                    stopped = false
                }
                recording = false
                resultListener?.onResult(stopped, stopwatch.stopAndGetElapsed())
            }
        } catch (e: Exception) {
            try {
                recorder?.stop()
                recorder?.release()
            } catch (ex: Exception) {
            }
        }
    }
}
