/*
 * Encodes microphone audio to AAC LC at 32 kbit/s and writes it to a file as ADTS frames.
 * Construction already starts both the 44.1 kHz mono AudioRecord and the encoder. start() then
 * blocks its thread in a loop. feedInput passes one PCM chunk to the encoder, and drainOutput
 * writes every finished frame behind a 7-byte header. The loop ends when stop() or release()
 * clears the volatile running flag, or when the duration passes. The encoder is then flushed to
 * end of stream and everything is released.
 */
package com.calnevio.audiorecord

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaRecorder
import android.util.Log
import androidx.annotation.WorkerThread
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import kotlin.experimental.or

class AacAudioCodec(context: Context) : BaseAudioCodec(context) {

    private val tag = "AacAudioCodec:"
    private val minBufferSize = AudioRecord.getMinBufferSize(
        44100,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
    )
    /**
     * Cleared from another thread; start() reads it once per pass, so recording ends at the next
     * chunk.
     */
    @Volatile
    private var running = true
    /**
     * Tells release() whether start()'s finally block will free the codec and recorder.
     */
    @Volatile
    private var started = false
    /**
     * audioRecord is declared first because property initializers run in order, and
     * createEncoder's failure path releases it.
     */
    private val audioRecord = createAudioRecord(minBufferSize)
    private val mediaCodec = createEncoder(minBufferSize)

    /**
     * If startRecording fails, the encoder, already started, and the recorder are released before
     * the exception reaches the caller.
     */
    init {
        mediaCodec.start()
        try {
            audioRecord.startRecording()
        } catch (e: Exception) {
            Log.e(tag, e.message ?: "")
            mediaCodec.release()
            audioRecord.release()
            throw e
        }
    }

    /**
     * If configure throws, both the new codec and the recorder are released and construction fails
     * with that exception.
     */
    private fun createEncoder(minBufferSize: Int): MediaCodec {
        val mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        val mediaFormat = MediaFormat()
        mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 44100)
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1)
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, minBufferSize)
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 32000)
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        try {
            mediaCodec.configure(
                mediaFormat,
                null,
                null,
                MediaCodec.CONFIGURE_FLAG_ENCODE
            )
        } catch (e: Exception) {
            Log.w(tag, e.message ?: "")
            mediaCodec.release()
            audioRecord.release()
            throw e
        }
        return mediaCodec
    }

    /**
     * The read blocks until the chunk is full. The encoder then has 10000 microseconds to offer an
     * input buffer; if none frees up, the chunk is not queued. A running value of false marks this
     * chunk as the end of the stream, which drainToEndOfStream waits for.
     */
    private fun feedInput(audioRecord: AudioRecord, bs: ByteArray, mediaCodec: MediaCodec, inputBuffers: Array<ByteBuffer>, running: Boolean){

        val numBytesRead = audioRecord.read(
            bs, 0,
            bs.size
        )
        val inputBufferIndex = mediaCodec.dequeueInputBuffer(10000)
        if (inputBufferIndex >= 0) {
            val inputBuffer = inputBuffers[inputBufferIndex]
            inputBuffer.clear()
            // Only numBytesRead bytes are queued, so a short read passes just its valid prefix;
            // presentation time is always 0.
            inputBuffer.put(bs)
            mediaCodec.queueInputBuffer(
                inputBufferIndex,
                0,
                numBytesRead,
                0,
                if (running) 0 else MediaCodec.BUFFER_FLAG_END_OF_STREAM
            )
        }

    }

    /**
     * With a timeout of 0 this never waits: INFO_TRY_AGAIN_LATER ends the loop as soon as nothing
     * is ready, and other negative codes, such as a format change, just lead to the next dequeue.
     */
    private fun drainOutput(mediaCodec: MediaCodec, outputBuffers: Array<ByteBuffer>, bufferInfo: MediaCodec.BufferInfo, output: OutputStream){
        var outputBuffers1 = outputBuffers
        var outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
        while (outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (outputBufferIndex >= 0) {
                val outputBuffer = outputBuffers1[outputBufferIndex]
                outputBuffer.position(bufferInfo.offset)
                outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                // Codec-config buffers hold setup data rather than a frame and are not written.
                // Each other buffer becomes a header declaring bufferInfo.size, followed by
                // exactly the bytes between the position and limit set above.
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                    val header = adtsHeader(bufferInfo.size)
                    output.write(header)
                    val data = ByteArray(outputBuffer.remaining())
                    outputBuffer.get(data)
                    output.write(data)
                }
                outputBuffer.clear()
                mediaCodec.releaseOutputBuffer(outputBufferIndex, false)
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // Only the local array is refreshed; the caller passes the codec's current array on
                // each call.
                outputBuffers1 = mediaCodec.outputBuffers
            }
            outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
        }

    }

    /**
     * Waits up to 10000 microseconds per buffer for the encoder's remaining output and writes it,
     * until the end-of-stream buffer arrives or no more output comes.
     */
    private fun drainToEndOfStream(mediaCodec: MediaCodec, bufferInfo: MediaCodec.BufferInfo, output: OutputStream) {
        var outputBuffers = mediaCodec.outputBuffers
        while (true) {
            val index = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000)
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) break
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) outputBuffers = mediaCodec.outputBuffers
            if (index < 0) continue
            val outputBuffer = outputBuffers[index]
            outputBuffer.position(bufferInfo.offset)
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
            // The size check also skips a buffer that carries only the end-of-stream flag, so no
            // empty frame is written.
            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && bufferInfo.size > 0) {
                output.write(adtsHeader(bufferInfo.size))
                val data = ByteArray(bufferInfo.size)
                outputBuffer.get(data)
                output.write(data)
            }
            outputBuffer.clear()
            mediaCodec.releaseOutputBuffer(index, false)
            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
        }
    }

    /**
     * Worked case: with duration 60, isRunning turns false once elapsed reaches 60000 ms. Because
     * elapsed is refreshed at the end of a pass, the next pass queues the end-of-stream chunk,
     * drains and breaks. Inside the loop the listener hears once: false when a write throws
     * IOException, otherwise true from the finally block.
     */
    @WorkerThread
    override fun start(
        outputPath: String,
        duration: Int,
        recordListener: AudioCodec.OnRecordingResultListener
    ) {
        started = true
        requestAudioFocus()
        val bufferInfo = MediaCodec.BufferInfo()
        val bs = ByteArray(minBufferSize)
        val inputBuffers = mediaCodec.inputBuffers
        val outputBuffers = mediaCodec.outputBuffers
        // The try/finally below is not yet entered, so a file that cannot be opened is cleaned up
        // here, and the exception reaches the caller with no result reported.
        val outputFile = try {
            FileOutputStream(outputPath)
        } catch (e: IOException) {
            mediaCodec.release()
            audioRecord.release()
            abandonAudioFocus()
            throw e
        }
        val stopwatch = Stopwatch(AacAudioCodec::class.java.simpleName)
        stopwatch.start()
        var failureReported = false
        try {
            var elapsed: Long = 0
            do {
                try {
                    val isRunning = running && elapsed < duration * 1000
                    feedInput(audioRecord, bs, mediaCodec, inputBuffers, isRunning)
                    drainOutput(mediaCodec, mediaCodec.outputBuffers, bufferInfo, outputFile)
                    if (!isRunning) {
                        // If no input buffer was free on this pass, the end-of-stream flag was not
                        // queued, and this drain ends at its first 10 ms timeout instead.
                        drainToEndOfStream(mediaCodec, bufferInfo, outputFile)
                        break
                    }
                    elapsed = stopwatch.getElapsed()
                } catch (e: IOException) {
                    Log.w(tag, e.message ?: "")
                    recordListener.onResult(false, stopwatch.stopAndGetElapsed())
                    failureReported = true
                    break
                }
            } while (true)
        } finally {
            mediaCodec.stop()
            audioRecord.stop()
            mediaCodec.release()
            audioRecord.release()
            try {
                outputFile.close()
            } catch (e: Exception) {
            }
            abandonAudioFocus()
            if (!failureReported) {
                recordListener.onResult(true, stopwatch.stopAndGetElapsed())
            }
        }
    }

    /**
     * Every step runs inside runCatching. Clearing running lets a loop on another thread finish
     * and clean up by itself. Only when start() never began does release() free the codec and
     * recorder that the constructor started.
     */
    override fun release() {
        runCatching {
            super.release()
            running = false
            stop()
            if (!started) {
                mediaCodec.release()
                audioRecord.release()
            }
        }
    }

    /**
     * Only signals the loop in start(), which flushes and closes the file on its own thread, so
     * the file may be unfinished when this returns.
     */
    override fun stop() {
        running = false
        abandonAudioFocus()
    }

    // 7-byte ADTS header for an AAC LC, 44.1 kHz, mono frame of the given payload length
    private fun adtsHeader(length: Int): ByteArray {
        // The frame length includes the 7 header bytes and is split: its top 2 bits go into byte
        // 3, the next 8 into byte 4 and the low 3 into the top of byte 5. For a 371-byte payload,
        // fullLength is 378, so byte 3 stays 0x40, byte 4 is 47 (0x2F) and byte 5 is (2 shl 5) or
        // 0x1F = 0x5F.
        val fullLength = length + 7
        val bits = ByteArray(7)
        bits[0] = 0xFF.toByte()
        bits[1] = 0xF1.toByte()
        bits[2] = 0x40.toByte()
        bits[2] = bits[2] or 0x10.toByte()
        bits[2] = bits[2] or 0x00.toByte()
        bits[3] = 0x40.toByte()
        bits[3] =
            (bits[3] or ((fullLength shr 11) and 0x03).toByte())
        bits[4] = ((fullLength shr 3) and 0xFF).toByte()
        bits[5] = (((fullLength and 0x07) shl 5) or 0x1F).toByte()
        bits[6] = 0xFC.toByte()
        return bits
    }

    /**
     * Permission checking is suppressed, so record-audio permission must already be granted. The
     * buffer holds ten minimum sizes, which leaves room for audio that arrives while a pass
     * encodes and writes.
     */
    @SuppressLint("MissingPermission")
    private fun createAudioRecord(minBufferSize: Int): AudioRecord {
        return AudioRecord(
            MediaRecorder.AudioSource.MIC, 44100,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 10
        )
    }

    companion object
}
