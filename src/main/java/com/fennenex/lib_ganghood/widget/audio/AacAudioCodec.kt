/*
 * Records mono 16-bit PCM from the microphone at 44100 Hz, encodes it with MediaCodec to AAC LC at
 * 32000 bps, and writes each encoded frame to a file behind a 7-byte ADTS header. The constructor
 * configures and starts both the encoder and the AudioRecord, so capture is already running before
 * start is called. start then runs a blocking loop in which feedInput pushes one PCM chunk and
 * drainOutput writes every ready frame. stop and release only clear the volatile recording flag.
 * The loop then queues an end-of-stream chunk and tears everything down in its finally block.
 */
package com.fennenex.lib_ganghood.widget.audio

import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodec.BUFFER_FLAG_CODEC_CONFIG
import android.media.MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED
import android.media.MediaCodec.INFO_TRY_AGAIN_LATER
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaRecorder
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.blankj.utilcode.util.ThreadUtils
import java.io.Closeable
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class AacAudioCodec : BaseAudioCodec() {

    companion object {
        /**
         * Passed as the queueInputBuffer flags on the last chunk, marking end of stream for the
         * encoder.
         */
        private const val END_OF_STREAM_FLAG = 4

        private const val MONO_CHANNEL_COUNT = 1

        private const val SAMPLE_RATE = 44100

        private const val BITRATE = 32000
    }

    override val extension: String
        get() = AudioCodec.FORMAT_AAC

    /**
     * Sizes each PCM read, the encoder's maximum input size and, multiplied by ten, the
     * AudioRecord buffer.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    /**
     * Written by stop and release on other threads and read once per loop pass in start, hence
     * volatile.
     */
    @Volatile
    private var recording = true
    /**
     * Lets release tell whether a loop's finally block will free the encoder and recorder, or
     * whether release must free them itself.
     */
    @Volatile
    private var started = false
    /**
     * Properties initialize in declaration order, so bufferSize is ready here and both objects
     * exist before the init block starts them.
     */
    private val audioRecord = createAudioRecord(bufferSize)
    private val mediaCodec = createEncoder(bufferSize)
    private var focusRequest2: AudioFocusRequest? = null
    private var audioManager3: AudioManager? = null

    /**
     * If startRecording throws, the encoder that has already started and the recorder are both
     * released and the exception is rethrown, so construction fails without leaking either.
     */
    init {
        mediaCodec.start()
        try {
            audioRecord.startRecording()
        } catch (e: Exception) {
            LogUtil.logException(e)
            mediaCodec.release()
            audioRecord.release()
            throw e
        }
    }

    /**
     * 创建AAC的ADTS帧头
     *
     * @param dataLength 帧数据的长度
     * @return 帧头
     *
     *
     * profile 为AAC LC，所以为2
     * freqIdx 为44100，所以为4
     * chanCfg 为单声道，所以为1
     */
    private fun buildAdtsHeader(dataLength: Int): ByteArray {
        //ADST 头占7个字节
        val adtsLength = dataLength + 7
        val adtsHeader = ByteArray(7)

        /*syncword ：总是：0xFFF, all bits must be 1 代表着一个ADTS帧的开始
            profile：表示使用哪个级别的AAC 01 Low Complexity(LC)--- AACLC
            sampling frequency index：表示使用的采样频率下4 means 44.1KHz
            channel configuration：表示声道数 001 1 channel: front-center
            frame length：一个ADTS帧的长度包括ADTS头和AAC原始流 frame length = (protection_absent == 0 ? 9 : 7) + aac_frame_length
            protection absent：表示是否误码校验
            f.copyright id bit：是一位一位的传输的'<'COPYRIGHT ID'>'/8 这个字段由64位组成，该64位加上location ID字段可以唯一地标识一个副本。版权所有者和相应的版权识别系统。
            f.copyright id start bit​：该位标志着'<'COPYRTGHT ID'>' 是从这个adts帧传出去的1帧有一位来表示。
            f.frame length​：一个ADTS帧的长度包括ADTS头和AAC原始流。
            adts buffer fullness：0x7FF说明是码率可变的码流
                no raw data blocks in frame表示ADTS帧中有一個AAC数据块并不是说没有。(一个ADTS帧有一个或多个AAC数据块)*/

        // fill in ADTS data
        adtsHeader[0] = 0xFF.toByte()
        adtsHeader[1] = 0xF1.toByte()
        // Fields are added rather than ORed because they never overlap: with AACObjectLC = 2, (2 -
        // 1) shl 6 = 64, 4 shl 2 = 16 and 1 shr 2 = 0, which gives 80.
        adtsHeader[2] = ((MediaCodecInfo.CodecProfileLevel.AACObjectLC - 1 shl 6) + (4 shl 2) + (MONO_CHANNEL_COUNT shr 2)).toByte()
        // The 13-bit length, header included, is split 2 + 8 + 3 bits over bytes 3 to 5. For 200
        // data bytes adtsLength is 207, so byte 3 is 64, byte 4 is 207 shr 3 = 25, and byte 5 is
        // (207 and 7) shl 5 = 224 plus 31 = 255. Lengths above 8191 lose their high bits.
        adtsHeader[3] = ((MONO_CHANNEL_COUNT and 3 shl 6) + (adtsLength shr 11 and 3)).toByte()
        adtsHeader[4] = (adtsLength shr 3 and 0xFF).toByte()
        adtsHeader[5] = ((adtsLength and 7 shl 5) + 0x1F).toByte()
        adtsHeader[6] = 0xFC.toByte()
        return adtsHeader
    }

    private fun createAudioRecord(bufferSize: Int): AudioRecord {
        return AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 10)
    }

    private fun createEncoder(bufferSize: Int): MediaCodec {
        val mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        val format = MediaFormat()
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, SAMPLE_RATE)
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, MONO_CHANNEL_COUNT)
        // Each input buffer receives one read of bufferSize bytes, so that is the largest input
        // declared.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize)
        format.setInteger(MediaFormat.KEY_BIT_RATE, BITRATE)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        try {
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        } catch (e: Exception) {
            // The encoder is released before the exception is rethrown, so a codec that failed to
            // configure is not left open.
            LogUtil.logWtfException(e)
            mediaCodec.release()
            throw e
        }

        return mediaCodec
    }

    /**
     * @param audioRecord        recorder
     * @param audioRecordData    the record byte-array audio data for inputting encoder
     * @param mediaCodec         encoder
     * @param codecInputBuffers  buffer for inputting data to the encoder
     * @param running            status of currently AudioRecord
     */
    private fun feedInput(audioRecord: AudioRecord,
                          audioRecordData: ByteArray,
                          mediaCodec: MediaCodec,
                          codecInputBuffers: Array<ByteBuffer>,
                          running: Boolean) {
        val length = audioRecordData.size

        val flags = 0

        // Read the audio data from the recorder
        val readLength = audioRecord.read(audioRecordData, 0, length)

        // Queue it into the encoder
        val codecInputBufferIndex = mediaCodec.dequeueInputBuffer(10 * 1000.toLong())
        // Waits up to 10 ms (the timeout is in microseconds) for a free input buffer. If none is
        // free, the chunk just read is dropped.
        if (codecInputBufferIndex >= 0) {
            val codecBuffer = codecInputBuffers[codecInputBufferIndex]
            codecBuffer.clear()
            codecBuffer.put(audioRecordData)
            // Only readLength bytes are handed over, with presentation time 0. When running is
            // false, this chunk carries END_OF_STREAM_FLAG.
            mediaCodec.queueInputBuffer(codecInputBufferIndex, 0, readLength, 0, if (!running) END_OF_STREAM_FLAG else flags)
        }
    }

    /**
     * @param mediaCodec        encoder
     * @param codecOutputBuffers  buffer for getting data from the encoder
     * @param outDataStream     save converted data to outDataStream
     */
    private fun drainOutput(mediaCodec: MediaCodec,
                            codecOutputBuffers: Array<ByteBuffer>,
                            bufferInfo: MediaCodec.BufferInfo,
                            outDataStream: OutputStream) {
        var outputBuffers = codecOutputBuffers
        var outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
        // With a zero timeout this never blocks. It writes every buffer already available and
        // returns at the first INFO_TRY_AGAIN_LATER, and other negative codes just lead to the
        // next dequeue.
        while (outputBufferIndex != INFO_TRY_AGAIN_LATER) {
            if (outputBufferIndex >= 0) {
                val outputBuffer = outputBuffers[outputBufferIndex]
                outputBuffer.position(bufferInfo.offset)
                outputBuffer.limit(bufferInfo.offset + bufferInfo.size)

                // Codec-config buffers are released without being written, so the file holds only
                // ADTS-framed audio.
                if (bufferInfo.flags and BUFFER_FLAG_CODEC_CONFIG != BUFFER_FLAG_CODEC_CONFIG) {

                    val header = buildAdtsHeader(bufferInfo.size)
                    outDataStream.write(header)
                    val outData = ByteArray(outputBuffer.remaining())

                    outputBuffer.get(outData)
                    outDataStream.write(outData)
                }

                outputBuffer.clear()
                mediaCodec.releaseOutputBuffer(outputBufferIndex, false)
            } else if (outputBufferIndex == INFO_OUTPUT_BUFFERS_CHANGED) {
                // After this signal the old array is stale, so it is refetched before any later
                // index is used.
                outputBuffers = mediaCodec.outputBuffers
            }

            outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
        }
    }

    /**
     * Logs an IOException instead of throwing it, so the rest of start's cleanup still runs.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ioe: IOException) {
            LogUtil.logWtfException(ioe)
        }

    }

    override fun start(outputPath: String,
                       maxSeconds: Int,
                       recordListener: AudioCodec.OnRecordingResultListener) {
        // start blocks until recording ends, so a call from the main thread is refused.
        if (ThreadUtils.isMainThread()) {
            throw IllegalThreadStateException()
        }
        started = true
        requestFocus()
        val outputStream = try {
            FileOutputStream(outputPath)
        } catch (e: IOException) {
            // The try/finally below has not been entered yet, so this path frees the encoder, the
            // recorder and audio focus itself.
            mediaCodec.release()
            audioRecord.release()
            abandonFocus()
            throw e
        }
        val bufferInfo = MediaCodec.BufferInfo()
        val audioData = ByteArray(bufferSize)
        val codecInputBuffers = mediaCodec.inputBuffers  // Note: Array of buffers
        val codecOutputBuffers = mediaCodec.outputBuffers
        val stopwatch = Stopwatch(AacAudioCodec::class.java.simpleName)
        var failureReported = false

        try {
            // recording is read once per pass, so the pass that queues end of stream drains its
            // output and then returns, and finally still runs. Otherwise the loop ends when
            // elapsedTime reaches maxSeconds * 1000, for example 60000 for 60.
            do {
                val isRecording = recording
                feedInput(audioRecord, audioData, mediaCodec, codecInputBuffers, isRecording)
                drainOutput(mediaCodec, mediaCodec.outputBuffers, bufferInfo, outputStream)
                if (!isRecording) {
                    return
                }
            } while (stopwatch.elapsedTime < maxSeconds * 1000)
        } catch (e: IOException) {
            // Only an IOException is reported as a failure. failureReported stops finally from
            // also reporting success.
            LogUtil.logWtfException(e)
            recordListener.onResult(false, stopwatch.stop())
            failureReported = true
        } finally {
            mediaCodec.stop()
            audioRecord.stop()
            mediaCodec.release()
            audioRecord.release()
            outputStream.let { closeQuietly(it) }
            abandonFocus()
            if (!failureReported) {
                recordListener.onResult(true, stopwatch.stop())
            }
        }
    }

    override fun release() {
        runCatching {
            super.release()
            recording = false
            stop()
            // If start never ran, no finally block frees the objects built in the constructor, so
            // they are released here. runCatching swallows any failure.
            if (!started) {
                mediaCodec.release()
                audioRecord.release()
            }
        }
    }

    override fun stop() {
        // Only signals the loop. Teardown happens in start's finally block on its next pass.
        recording = false
        abandonFocus()
    }
}
