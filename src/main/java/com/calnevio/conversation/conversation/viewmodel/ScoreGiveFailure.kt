/*
 * Logs the received throwable at info level through LogUtils only.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.blankj.utilcode.util.LogUtils

internal class ScoreGiveFailure {

    operator fun invoke(it: Throwable) {

        LogUtils.i("打赏失败=>$it")

    }

}
