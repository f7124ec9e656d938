/*
 * Contract for one pending request keyed by qid, whose timeout is in seconds and whose outcome
 * arrives through onResponse or onError.
 */
package com.calnevio.socket.client.timeout

import com.calnevio.socket.client.layer.Message

interface ITimeout {

  fun getQid(): Int

  fun getTimeout(): Int

  fun onResponse(pack: Message.MessagePackage?, status: Long)

  fun onError(errorCode: Long)

  interface OnTaskListener {

    fun onTaskTimeout(timeout: ITimeoutTask)

  }
}
