/*
 * Logs a failed reward attempt and its thrown error at debug level.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.blankj.utilcode.util.LogUtils

internal class ScoreGiveErrorHandler {
    fun invoke(e: Throwable) {
        LogUtils.d("打赏失败=>$e")
    }
}
