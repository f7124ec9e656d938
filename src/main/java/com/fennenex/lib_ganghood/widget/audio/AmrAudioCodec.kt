/*
 * Records from the microphone with MediaRecorder straight to a file as mono AMR narrowband at 8000
 * Hz and 7950 bps. start configures and starts the recorder and returns at once. stop later
 * reports the result through the listener saved by start, together with the stopwatch time. The
 * running flag stops a result from being reported twice.
 */
package com.fennenex.lib_ganghood.widget.audio

import android.media.MediaRecorder
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.fennenex.lib_ganghood.ext.runSafely

class AmrAudioCodec : BaseAudioCodec() {
    override val extension: String
        get() = AudioCodec.FORMAT_AMR

    private var recorder: MediaRecorder? = null
    private var listener: AudioCodec.OnRecordingResultListener? = null
    private val stopwatch = Stopwatch(AmrAudioCodec::class.java.simpleName)
    private val amrFormat = 1
    private val aacFormat = 2
    private var running = true

    /**
     * 1 selects AMR_NB at 8000 Hz and 2 selects AMR_WB at 16000 Hz. Any other value leaves the
     * format unset.
     */
    private fun configureFormat(format: Int, recorder: MediaRecorder) {
        if (amrFormat == format) {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder.setAudioSamplingRate(8000)
        } else if (aacFormat == format) {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB)
            recorder.setAudioSamplingRate(16000)
        }
    }

    override fun start(outputPath: String, maxSeconds: Int, recordListener: AudioCodec.OnRecordingResultListener) {
        // this.recorder is assigned only after start succeeds, so this local keeps a handle that
        // can be released if a setup step throws.
        var created: MediaRecorder? = null
        try {
            this.listener = recordListener

            requestFocus()

            val recorder = MediaRecorder().also { created = it }
            recorder.setOutputFile(outputPath)
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setAudioChannels(1)
            // MediaRecorder takes milliseconds, so 60 seconds becomes 60000.
            recorder.setMaxDuration(maxSeconds * 1000)
            recorder.setAudioEncodingBitRate(7950)
            configureFormat(amrFormat, recorder)
            recorder.prepare()
            stopwatch.start()
            recorder.start()
            this.recorder = recorder
        } catch (e: Exception) {
            LogUtil.logException(e)
            running = false
            runSafely { created?.release() }
            runSafely {
                recorder?.stop()
                recorder?.release()
            }
            recordListener.onResult(false, stopwatch.stop())
        }

    }

    override fun release() {
        runCatching {
            super.release()
            stop()
            recorder = null
        }
    }

    override fun stop() {
        try {
            abandonFocus()
            // After a failed start or an earlier stop, nothing is left to finish or report.
            if (!running) {
                return
            }
            // stopped is true only when runSafely returns the block's true, so a failing stop or
            // release is reported as false.
            val stopped = runSafely {
                recorder?.stop()
                recorder?.release()
                true
            } == true
            running = false
            listener?.onResult(stopped, stopwatch.stop())
        } catch (e: Exception) {
            LogUtil.logException(e)
            runSafely {
                recorder?.stop()
                recorder?.release()
            }
        }
    }
}
