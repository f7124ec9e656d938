/*
 * Records microphone audio as 8 kHz mono 16-bit PCM into a temporary .pcm file and converts it to
 * WAV at the requested path when recording stops. start builds and starts the AudioRecord, then
 * writePcm runs on an IO thread and copies buffers to the file until the recorder is released or
 * the time limit passes. stop releases the recorder once, guarded by stopAllowed, and hands the
 * stopwatch duration to convertPcmToWav on another IO thread. That method reports the outcome
 * through the listener, and failures at each step report onResult(false, ...).
 */
package com.fennenex.lib_ganghood.widget.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.fennenex.lib_ganghood.ext.runSafely
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.fennenex.lib_ganghood.widget.audio.convert.PcmToWav
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream

class WavAudioCodec():BaseAudioCodec() {
    private var audioRecord: AudioRecord? = null
    private var recordingResultListener: AudioCodec.OnRecordingResultListener? = null
    private var maxSeconds = 0
    private var bufferSize = 0
    private val stopwatch = Stopwatch(WavAudioCodec::class.java.simpleName)
    private val sampleRate = 8000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private var wavPath = ""
    private var pcmPath = ""
    /**
     * Starts true and is cleared by the first stop or by a write failure; start does not set it
     * again.
     */
    private var stopAllowed = false
    init {
        stopAllowed = true
    }
    override val extension: String
        get() = "wav"

    override fun start(
        outputPath: String,
        maxSeconds: Int,
        recordListener: AudioCodec.OnRecordingResultListener
    ) {
        wavPath = outputPath
        this.maxSeconds = maxSeconds
        recordingResultListener = recordListener

        // createAudioRecord has already reported the failure to the listener.
        if (!createAudioRecord()) {
            return
        }

        // A timestamped name in the voice directory; the PCM data is written here and only
        // converted into outputPath on stop.
        pcmPath =
            FileApiUtils.getVoiceDir(Utils.getApp()) + "pcm_temp_" + System.nanoTime() + ".pcm"

        // A null recorder maps to 0, which is STATE_UNINITIALIZED, so it also lands in this
        // failure branch.
        if (AudioRecord.STATE_INITIALIZED != audioRecord?.state ?: 0) {
            audioRecord?.release()
            audioRecord = null
            recordListener.onResult(false, 0)
            return
        }

        requestFocus()
        audioRecord?.startRecording()
        stopwatch.start()
        CoroutineTaskHelper.runIoThread {
            writePcm()
        }
    }

    @WorkerThread
    private fun convertPcmToWav(mills: Long) {
        // With no output path the recording counts as successful and nothing is converted.
        if (wavPath.isEmpty()) {
            recordingResultListener?.onResult(true, mills)
            return
        }

        val file = File(wavPath)
        if (!file.exists()) {
            if (!file.createNewFile()) {
                recordingResultListener?.onResult(false, mills)
                return
            }
        }

        // The path returned by the converter replaces wavPath.
        wavPath = PcmToWav.makePcmToWav(pcmPath, wavPath, true)
        recordingResultListener?.onResult(true, mills)
    }

    /**
     * Open AudioRecord
     * @return true if successfully
     */
    private fun createAudioRecord(): Boolean {
        // The minimum buffer for these settings; each read in writePcm fills at most this many
        // bytes. At 8000 samples per second of 2 bytes each, one second of audio is 16000 bytes.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        if (AudioRecord.ERROR_BAD_VALUE == bufferSize) {
            recordingResultListener?.onResult(false, 0)
            return false
        }

        try {
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize
            )
        } catch (e: Exception) {
            LogUtil.logException(e)
            recordingResultListener?.onResult(false, 0)
            return false
        }
        return true
    }

    @WorkerThread
    private fun writePcm() {
        // A local copy, so the loop keeps a non-null reference after stop() clears the field.
        val audioRecord = audioRecord
        if (audioRecord == null) {
            recordingResultListener?.onResult(false, 0)
            return
        }

        var pcmStream: FileOutputStream? = null
        try {
            val data = ByteArray(bufferSize)
            val os = FileOutputStream(pcmPath, false).also { pcmStream = it }

            val recordingState = audioRecord.state
            LogUtil.logInfo("writePcm: $recordingState")

            // Leaves the loop once the recording reaches its time limit or stop() releases the
            // recorder
            while (AudioRecord.STATE_INITIALIZED == audioRecord.state) {
                val read: Int = audioRecord.read(data, 0, bufferSize)
                // Negative error codes and zero-length reads are skipped.
                if (AudioRecord.ERROR_INVALID_OPERATION != read && read > 0 && read <= data.size) {
                    os.write(data, 0, read)
                }
                // maxSeconds is in seconds and the stopwatch in milliseconds, so 60 becomes 60000;
                // with 0, the first pass stops the recording.
                if (stopwatch.elapsedTime >= maxSeconds * 1000L) {
                    runSafely {
                        os!!.close()
                    }
                    runSafely {
                        os.flush()
                    }
                    stop()
                    return
                }
            }
            runSafely {
                os!!.close()
            }
            runSafely {
                os.flush()
            }
        } catch (e: Throwable) {
            LogUtil.logException(e)
            runSafely { pcmStream?.close() }
            runSafely {
                audioRecord.stop()
                audioRecord.release()
            }
            this.audioRecord = null
            // Cleared so a later stop neither touches the released recorder nor converts the
            // partial file.
            stopAllowed = false
            recordingResultListener?.onResult(false, 0)
        }
    }
    override fun release() {
        // Exceptions are swallowed, and the steps after a throwing one are skipped.
        kotlin.runCatching {
            super.release()
            stop()
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
        }
    }
    override fun stop() {
        try {
            // Focus is abandoned on every call, even after the first stop.
            abandonFocus()
            // Only the first stop releases the recorder and converts the recording
            if(!stopAllowed){
                return
            }
            runSafely {
                audioRecord?.stop()
                audioRecord?.release()
                audioRecord = null
            }

            stopAllowed =false
            CoroutineTaskHelper.runIoThread {
                convertPcmToWav(stopwatch.stop())
            }
        } catch (e: Exception) {
            LogUtil.logException(e)
            runSafely {
                audioRecord?.stop()
                audioRecord?.release()
                audioRecord = null
            }
        }
    }
}
