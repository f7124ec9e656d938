/*
 * Wraps one ITimeout in a cancellable timed task that reports expiry.
 */
package com.calnevio.socket.direct.timeout

internal interface ITimeoutTask {

    fun getTask(): ITimeout

    fun setOnTaskListener(listener: ITimeout.OnTaskListener)

    fun cancelTask()
}
