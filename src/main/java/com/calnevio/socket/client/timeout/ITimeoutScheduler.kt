/*
 * Registry of pending requests by qid that expires them and notifies a listener.
 */
package com.calnevio.socket.client.timeout

interface ITimeoutScheduler {

  fun setOnTimeoutListener(listener: OnTimeoutListener)

  fun schedule(task: ITimeout)

  fun findTimeout(qid: Int): ITimeout?

  fun removeTimeout(qid: Int): ITimeout?

  fun cancelAll()

}
