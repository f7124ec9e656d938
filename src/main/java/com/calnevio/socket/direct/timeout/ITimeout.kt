/*
 * Contract for a pending request keyed by qid, whose outcome arrives through onError or
 * onResponse.
 */
package com.calnevio.socket.direct.timeout

import com.calnevio.socket.direct.layer.NMessage

internal interface ITimeout {

    val qid: Int

    /**
     * Seconds: the scheduler multiplies it by 1000 to get the timer delay.
     */
    val timeout: Int // 秒

    fun onError(err: Long)
    fun onResponse(pack: NMessage.MessagePackage?, status: Long)

    interface OnTaskListener {
        fun onTimeoutTask(timeout: ITimeoutTask)
    }
}
