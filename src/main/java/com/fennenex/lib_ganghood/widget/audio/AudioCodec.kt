/*
 * Common contract for recorders: start writes to outputPath for at most maxSeconds, stop ends
 * recording, release frees resources, and extension names the format.
 */
package com.fennenex.lib_ganghood.widget.audio

interface AudioCodec {

    companion object {
        const val FORMAT_AMR = "amr"
        const val FORMAT_AAC = "aac"
        const val FORMAT_WAV = "wav"
    }

    fun start(outputPath: String, maxSeconds: Int, recordListener: OnRecordingResultListener)

    fun stop()
    fun release()
    val extension: String

    /**
     * 录音结果
     */
    interface OnRecordingResultListener {
        fun onResult(result: Boolean, millis: Long)
    }

}
