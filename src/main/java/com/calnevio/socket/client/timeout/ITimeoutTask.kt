/*
 * A cancellable timer entry holding one ITimeout that reports expiry to its listener.
 */
package com.calnevio.socket.client.timeout

interface ITimeoutTask {

  fun setOnTaskListener(listener: ITimeout.OnTaskListener)

  fun getTimeout(): ITimeout

  fun cancelTask()

}
