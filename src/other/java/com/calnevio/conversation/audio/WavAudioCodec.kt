/*
 * Records mono 16-bit PCM at 8000 Hz from the microphone and turns it into a WAV file. start sets
 * up the recorder, takes audio focus and hands writePcm to an IO thread. That thread copies
 * buffers into a temporary .pcm file until the recorder is released or maxSeconds pass. stop
 * releases the recorder, and the released state ends the writer's loop; the writer then closes the
 * file, converts it and reports the result and the recorded time. The recorder field and
 * stopAllowed are shared between the caller's thread and the writer.
 */
package com.calnevio.conversation.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.annotation.WorkerThread
import com.calnevio.base.BatApplication
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.conversation.audio.convert.PcmToWav
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import java.io.File
import java.io.FileOutputStream

class WavAudioCodec : BaseAudioCodec() {

    private var audioRecord: AudioRecord? = null
    private var resultListener: OnRecordingResultListener? = null
    /**
     * The limit is compared as maxSeconds * 1000 against the stopwatch, so 10 gives a limit of
     * 10000.
     */
    private var maxSeconds = 0
    /**
     * The same size is used for the recorder, the read buffer and each read, so a count above it
     * is treated as invalid.
     */
    private var bufferSize = 0
    private val stopwatch = Stopwatch(WavAudioCodec::class.java.simpleName)

    private val sampleRate = 8000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private var wavPath = ""
    private var pcmPath = ""
    /**
     * This is set to false by the first stop that gets past the focus release, and nothing in this
     * class sets it back to true.
     */
    private var stopAllowed = true

    @WorkerThread
    private fun convertPcmToWav(timeRecorded: Long) {
        // With an empty output path no conversion happens: the PCM file stays as it is and success
        // is still reported.
        if (wavPath.isEmpty()) {
            resultListener?.onRecordingResult(true, timeRecorded)
            return
        }

        val f = File(wavPath)
        // createNewFile is tried only when the file is missing, and if it fails, failure is
        // reported.
        if (!f.exists() && !f.createNewFile()) {
            resultListener?.onRecordingResult(false, timeRecorded)
            return
        }
        // wavPath is replaced by the path that PcmToWav returns.
        wavPath = PcmToWav.makePcmToWav(pcmPath, wavPath, true)
        resultListener?.onRecordingResult(true, timeRecorded)
    }

    private fun initAudioRecord(): Boolean {
        // An unsupported mix of rate, channel and format comes back as ERROR_BAD_VALUE, and that
        // failure is reported with a zero duration.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            resultListener?.onRecordingResult(false, 0L)
            return false
        }
        return try {
            // The constructor can throw for bad parameters; any exception is logged and becomes a
            // failed result.
            audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize)
            true
        } catch (e: Exception) {
            LogUtil.logError(e)
            resultListener?.onRecordingResult(false, 0L)
            false
        }
    }

    @WorkerThread
    private fun writePcm() {
        // With a local copy, the loop keeps polling this recorder after stop() sets the field to
        // null.
        val audioRecord = audioRecord
        if (audioRecord == null) {
            resultListener?.onRecordingResult(false, 0L)
        } else {
            var pcmStream: FileOutputStream? = null
            try {
                val readData = ByteArray(bufferSize)
                val fileOutputStream = FileOutputStream(pcmPath, false)
                pcmStream = fileOutputStream
                val audioState = audioRecord.state
                LogUtil.logInfo("writePcm: $audioState")
                // the state is read on every pass, so the loop ends once stop() releases the recorder
                while (AudioRecord.STATE_INITIALIZED == audioRecord.state) {
                    var i = audioRecord.read(readData, 0, bufferSize)
                    // Only counts from 1 to bufferSize are written; error codes and empty reads
                    // are skipped and the loop goes on.
                    if (!(AudioRecord.ERROR_INVALID_OPERATION == i || i <= 0 || i > bufferSize)) {
                        fileOutputStream.write(readData, 0, i)
                    }

                    // time out, stop record
                    if (stopwatch.elapsed >= maxSeconds * 1000L) {
                        tryLogged { fileOutputStream.close() }
                        tryLogged { fileOutputStream.flush() }

                        stop()
                        // stop() releases the recorder, and the writer converts after the loop.
                        break
                    }
                }
                tryLogged { fileOutputStream.close() }
                tryLogged { fileOutputStream.flush() }
                // The value from stopwatch.stop() goes to the listener as the recorded time.
                convertPcmToWav(stopwatch.stop())
            } catch (e: Throwable) {
                LogUtil.logError(e)
                tryLogged { pcmStream?.close() }
                resultListener?.onRecordingResult(false, 0L)
            }
        }
    }

    override fun start(outputPath: String, maxSeconds: Int, recordListener: OnRecordingResultListener) {
        this.wavPath = outputPath
        this.maxSeconds = maxSeconds
        this.resultListener = recordListener

        if (!initAudioRecord()) return

        // Each recording gets its own temporary file in the voice directory, named with
        // System.nanoTime.
        pcmPath = "${FileApiUtil.getVoiceDir(BatApplication.getInstance())}pcm_temp_${System.nanoTime()}.pcm"
        val state = audioRecord?.state

        // A recorder that failed to initialize is released at once and reported as a failure,
        // before any focus is taken.
        if (AudioRecord.STATE_INITIALIZED != state) {
            tryLogged { audioRecord?.release() }
            audioRecord = null
            recordListener.onRecordingResult(false, 0L)
        } else {
            // The stopwatch is reset after recording starts, so elapsed time counts from the start
            // of capture, and only then does the writer begin reading.
            acquireAudioFocus()
            audioRecord?.startRecording()
            stopwatch.reset()
            CoroutineTaskHelper.runIoThread { writePcm() }
        }
    }

    override fun getFormat() = "wav"

    override fun release() {
        try {
            super.release()
            // super.release() abandons focus first, and stop() then ends the writer, which converts any pending PCM.
            stop()
            // These act only when stop() returned early and left the recorder set; all errors here
            // are swallowed.
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
        } catch (th: Throwable) {
            // no-ops
        }
    }

    override fun stop() {
        try {
            // Focus is abandoned on every call, even when stopAllowed is already false.
            abandonAudioFocus()
            if (!stopAllowed) return

            tryLogged {
                audioRecord?.stop()
                audioRecord?.release()
                audioRecord = null
            }

            stopAllowed = false
            // The writer sees the released recorder, closes the PCM file and then converts it.
        } catch (e: Exception) {
            LogUtil.logError(e)

            // After an unexpected exception the stop and release are tried again, so the recorder
            // is not left running.
            tryLogged {
                audioRecord?.stop()
                audioRecord?.release()
                audioRecord = null
            }
        }
    }
}
