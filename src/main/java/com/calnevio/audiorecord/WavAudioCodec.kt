/*
 * start() runs a whole recording on the caller's thread. initRecorder builds the AudioRecord and a
 * temporary path is chosen; recording and the stopwatch then start. writePcm loops until the
 * recorder is released or the duration passes, and finishWav then converts the file and reports.
 * stop() releases the recorder, whether it is called from that loop or from another thread, and
 * the loop ends at its next state check. Setup and read failures report false with duration 0;
 * otherwise the listener gets the outcome of finishing the WAV with the elapsed milliseconds.
 */
package com.calnevio.audiorecord

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.annotation.WorkerThread
import com.calnevio.audiorecord.convert.PcmToWav
import java.io.File
import java.io.FileOutputStream

/**
 * Records 8000 Hz mono 16-bit PCM to a temporary .pcm file under filesDir/voice, then converts it
 * to WAV at outputPath once recording ends. start() blocks until the duration elapses or stop()
 * is called.
 */
class WavAudioCodec(private val context: Context) : BaseAudioCodec(context) {

    private val logTag = "WavAudioCodec:"

    private val stopwatch = Stopwatch(WavAudioCodec::class.java.simpleName)

    private val sampleRate = 8000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private var bufferSize = 0
    private var audioRecord: AudioRecord? = null
    private var resultListener: AudioCodec.OnRecordingResultListener? = null
    /**
     * start() sets it to true, and stop() clears it after releasing the recorder, so the release
     * happens once per recording.
     */
    private var recording = true

    private var pcmPath = ""
    private var wavPath = ""
    private var durationSeconds = 0

    @SuppressLint("MissingPermission")
    private fun initRecorder(): Boolean {
        // A bad-parameter result fails at once with duration 0, before any recorder exists.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        if (AudioRecord.ERROR_BAD_VALUE == bufferSize) {
            resultListener?.onResult(false, 0)
            return false
        }
        try {
            audioRecord =
                AudioRecord(
                    MediaRecorder.AudioSource.MIC, sampleRate,
                    channelConfig, audioFormat, bufferSize
                )
        } catch (e: Exception) {
            resultListener?.onResult(false, 0)
            return false
        }
        return true
    }


    /**
     * Returns the filesDir path plus dirName with a trailing separator. It returns an empty string
     * when the directory cannot be created, and the temporary file name then has no directory
     * part.
     */
    private fun ensureDirectory(context: Context, dirName: String): String {
        val directory = context.filesDir.path + File.separator + dirName + File.separator
        val dirFile = File(directory)
        if (dirFile.exists() || dirFile.mkdirs()) {
            return directory
        }
        return ""
    }

    @WorkerThread
    private fun writePcm() {
        val audioRecord = audioRecord
        if (audioRecord == null) {
            resultListener?.onResult(false, 0)
            return
        }
        var pcmStream: FileOutputStream? = null
        kotlin.runCatching {
            checkNotNull(audioRecord)
            val bytesPerRead = bufferSize
            val scratchBuffer = ByteArray(bytesPerRead)
            val pcmOutputStream = FileOutputStream(pcmPath, false).also { pcmStream = it }
            var recordState = audioRecord.state
            Log.e(logTag, "writePcm: $recordState")
            // The state is read on every pass, so the loop ends once stop() releases the recorder.
            while (audioRecord.state == AudioRecord.STATE_INITIALIZED) {
                val chunkSize = audioRecord.read(scratchBuffer, 0, bufferSize)
                // Only a positive count no larger than the buffer is written; negative error codes
                // from read() are skipped and the loop keeps going.
                if (AudioRecord.ERROR_INVALID_OPERATION != chunkSize && chunkSize > 0 && chunkSize <= bytesPerRead) {
                    pcmOutputStream.write(scratchBuffer, 0, chunkSize)
                }
                // durationSeconds is multiplied as a Long: 60 seconds gives 60000 ms.
                if (stopwatch.getElapsed() >= durationSeconds * 1000L) {
                    try {
                        pcmOutputStream.close()
                    } catch (e: Exception) {
                    }
                    try {
                        pcmOutputStream.flush()
                    } catch (e: Exception) {
                    }
                    // stop() releases the recorder, and the WAV conversion follows the loop.
                    stop()
                    break
                }
            }
            // Reached both after the duration break and when stop() from another thread ended the
            // loop; closing an already closed stream does nothing.
            try {
                pcmOutputStream.close()
            } catch (e: Exception) {
            }
            try {
                pcmOutputStream.flush()
            } catch (e: Exception) {
            }
            finishWav(stopwatch.stopAndGetElapsed())
        }.onFailure {
            Log.e(logTag, it.message ?: "")
            runCatching { pcmStream?.close() }
            runCatching {
                audioRecord.stop()
                audioRecord.release()
            }
            this.audioRecord = null
            recording = false
            resultListener?.onResult(false, 0)
        }
    }

    @WorkerThread
    private fun finishWav(wavDuration: Long) {
        // With no output path there is nothing to convert, and success is reported with the
        // recorded time.
        if (wavPath.isEmpty()) {
            resultListener?.onResult(true, wavDuration)
            return
        }
        val file = File(wavPath)
        if (file.exists() || file.createNewFile()) {
            // The conversion returns the resulting path. An empty one counts as failure, and
            // wavPath takes whatever is returned.
            val pathWave = PcmToWav.makePcmToWav(pcmPath, wavPath, true)
            wavPath = pathWave
            resultListener?.onResult(pathWave.isNotEmpty(), wavDuration)
        } else {
            resultListener?.onResult(false, wavDuration)
        }
    }

    override fun start(outputPath: String, duration: Int, recordListener: AudioCodec.OnRecordingResultListener) {
        wavPath = outputPath
        durationSeconds = duration
        resultListener = recordListener
        if (!initRecorder()) {
            return
        }
        val parentPath: String = ensureDirectory(context, "voice")
        // System.nanoTime() gives each recording its own temporary name.
        val tempWav = parentPath + "pcm_temp_" + System.nanoTime() + ".pcm"
        pcmPath = tempWav
        // The constructor can leave the recorder uninitialized without throwing, for example when
        // the microphone cannot be opened; that recorder is released and the failure is reported.
        if (AudioRecord.STATE_INITIALIZED != audioRecord?.state) {
            audioRecord?.release()
            audioRecord = null
            recordListener.onResult(false, 0)
            return
        }
        context.mainLooper.thread
        requestAudioFocus()
        recording = true
        audioRecord?.startRecording()
        stopwatch.start()
        // Blocks until the loop ends and the listener has been told the result.
        writePcm()
    }

    /**
     * After stop(), the recorder is stopped and released again. This covers a recorder that stop()
     * skipped because recording was already false, and all failures are swallowed.
     */
    override fun release() {
        runCatching {
            super.release()
            stop()
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
        }
    }

    override fun stop() {
        try {
            abandonAudioFocus()
            // Only the first stop() releases the recorder; the writer then converts and reports.
            // Later calls only abandon focus.
            if (recording) {
                try {
                    audioRecord?.stop()
                    audioRecord?.release()
                    audioRecord = null
                } catch (e: Exception) {
                }
                recording = false
            }
        } catch (e: Exception) {
            Log.e(logTag, e.message ?: "")
            try {
                audioRecord?.stop()
                audioRecord?.release()
                audioRecord = null
            }catch (ex: Exception){}

        }
    }
}
