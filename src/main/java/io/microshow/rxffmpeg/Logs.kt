package io.microshow.rxffmpeg

import android.util.Log

/**
 * FFmpeg 任务队列的日志，仅在 [FFmpeg.allowPrintLog] 允许时打印。
 */
internal object Logs {
    private const val TAG = "FFmpeg"

    fun i(message: String) {
        if (FFmpeg.allowLog) Log.i(TAG, message)
    }

    fun e(message: String) {
        if (FFmpeg.allowLog) Log.e(TAG, message)
    }
}
