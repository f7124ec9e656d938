/*
 * Delivers the outcome of one pending request, keyed by qid, to an OnRequestCallback. Both
 * onResponse and onError wrap the status, internal code and package in a ResponseRunnable and post
 * it through ThreadUtils.runOnUiThread, so the callback runs there. The runnable maps internal
 * codes to callback error codes and parses accepted acks with the protobuf parser of
 * responseClass.
 */
package com.calnevio.socket.client.timeout

import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.thread.ThreadUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser

class CallTimeout<T : MessageLite>(private val qid: Int, private val timeout: Int, private val responseClass: Class<T>, private val callback: OnRequestCallback<T>, val attachment: Any?) : ITimeout {

  override fun getQid(): Int {
    return qid
  }

  override fun getTimeout(): Int {
    return timeout
  }

  @Suppress("UNCHECKED_CAST")
  private fun parseResponse(mp: Message.MessagePackage): T {
    // Invokes the static parser() of the generated message class with a null receiver; malformed
    // bytes throw InvalidProtocolBufferException, which run catches.
    return responseClass.getDeclaredMethod("parser").invoke(null).let {
      return@let (it as Parser<T>).parseFrom(mp.body)
    }
  }

  private fun postResponse(data: Message.MessagePackage?, status: Long, code: Long) {
    ThreadUtils.runOnUiThread(ResponseRunnable(status, code, data))
  }

  override fun onResponse(pack: Message.MessagePackage?, status: Long) {
    postResponse(pack, status, 0L)
  }

  /**
   * run maps codes 1, 3, 4 and -1 to 4004, 4001, 4002 and 4999; any other nonzero code dispatches
   * nothing.
   */
  override fun onError(errorCode: Long) {
    postResponse(null, 0L, errorCode)
  }

  override fun toString(): String {
    return "Timeout(qid=$qid, timeout=$timeout, attachment=$attachment)"
  }

  inner class ResponseRunnable(private val status: Long, private val code: Long, private val data: Message.MessagePackage?) : Runnable {

    override fun run() {
      when {
        -1L == code -> {
          callback.onError(4999L, "Unknown error", attachment)
        }
        1L == code -> {
          callback.onError(4004L, "Request timeout", attachment)
        }
        3L == code -> {
          callback.onError(4001L, "Network disconnected", attachment)
        }
        4L == code -> {
          callback.onError(4002L, "Empty body", attachment)
        }
        0L == code -> {
          // A nonzero status is an error whose message is the body as UTF-8, e.g. status 500 with
          // body abc gives onError(500, "abc", ...); an absent body gives an empty message.
          if (0L != status) {
            val bytes = data?.body ?: ByteArray(0)
            val errMsg = if (bytes.isNotEmpty()) String(bytes, Charsets.UTF_8) else ""
            callback.onError(status, errMsg, attachment, bytes)
          } else if (null == data) {
            // Status 0 without a package counts as success with no payload.
            callback.onResponse(200, null, false, attachment)
          } else {
            try {
              val qp = data.header
              val ackStatus = qp.code.toLong()
              if (ApiDelegate.containsCode(ackStatus)) {
                // A 206 ack is flagged as partial through the third argument.
                callback.onResponse(ackStatus, parseResponse(data), ackStatus == 206L, attachment)
              } else {
                val bytes = data.body
                val errMsg = if (bytes.isNotEmpty()) String(bytes, Charsets.UTF_8) else ""
                callback.onError(ackStatus, errMsg, attachment, data.body)
              }
            } catch (e: InvalidProtocolBufferException) {
              callback.onError(4003L, "Protocol parse failed", attachment, data.body)
            }
          }
        }
      }
    }
  }
}
