/*
 * Tracks pending ITimeout entries by qid, removing one or cancelling all.
 */
package com.calnevio.socket.direct.timeout

internal interface ITimeoutScheduler {

    fun schedule(task: ITimeout)

    fun setOnTimeoutListener(listener: OnTimeoutListener)

    fun cancelAll()

    fun getTask(qid: Int): ITimeout?

    fun removeTask(qid: Int): ITimeout?
}
