/*
 * Plays the same role as CallTimeout, but each outcome completes a CompletableDeferred of
 * MessageResponse directly, without posting to another thread. onError maps internal codes, and
 * onResponse handles transport status, empty replies, parsing and code 206. For 206, a fresh
 * deferred is scheduled on the shared TimeoutScheduler under the same qid and timeout and carried
 * in the returned response, so the caller can await the next reply.
 */
package com.calnevio.socket.client.timeout

import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.MessageResponse
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CompletableDeferred

class DeferredTimeout<T : MessageLite>(private val deferred: CompletableDeferred<MessageResponse<T>>, private val responseClass: Class<T>, private val qid: Int, private val timeout: Int, val attachment: Any?): ITimeout {

  override fun getQid(): Int {
    return qid
  }

  override fun getTimeout(): Int {
    return timeout
  }

  override fun onError(errorCode: Long) {
    // Unlike CallTimeout, every unrecognised code, not only -1, becomes 4999.
    val response: MessageResponse<T> = when (errorCode) {
      1L -> {
        MessageResponse.create(4004, "Request timeout", attachment)
      }
      3L -> {
        MessageResponse.create(4001, "Network disconnected", attachment)
      }
      4L -> {
        MessageResponse.create(4002L, "Empty body", attachment)
      }
      else -> {
        MessageResponse.create(4999, "Unknown error", attachment)
      }
    }
    deferred.complete(response)
  }

  override fun onResponse(pack: Message.MessagePackage?, status: Long) {
    // A nonzero status short-circuits before any parsing, and a present, nonempty body becomes the
    // error message.
    if (status != 0L) {
      val bytes = pack?.body ?: ByteArray(0)
      val errMsg = if (bytes.isNotEmpty()) bytes.toString(Charsets.UTF_8) else ""
      deferred.complete(MessageResponse.create(status, errMsg, attachment))
      return
    }
    if (pack == null) {
      deferred.complete(MessageResponse.create(200, "", attachment))
      return
    }

    if (!MessageLite::class.java.isAssignableFrom(responseClass)) {
      throw RuntimeException("Response class is not a subclass of MessageLite.")
    }

    val response: MessageResponse<T> = try {
      // parser() is static on generated message classes, hence the null receiver; a missing method
      // or an access failure yields 4003 below.
      val parser = responseClass.getDeclaredMethod("parser").invoke(null) as Parser<*>
      val ackStatus = pack.header.code.toLong()
      if (ApiDelegate.codes.contains(ackStatus)) {
        val parsing: T = parser.parseFrom(pack.body) as T
        // Only a 206 ack gets a follow-up deferred; other accepted codes carry null.
        val originDeferred = if (206L == ackStatus) CompletableDeferred<MessageResponse<T>>() else null
        originDeferred?.let {
          TimeoutScheduler.instance.schedule(DeferredTimeout(it, responseClass, qid, timeout, attachment))
        }
        MessageResponse(pack.header.code.toLong(), "", parsing, originDeferred, attachment)
      } else if (ackStatus == 206L) {
        val originDeferred = CompletableDeferred<MessageResponse<T>>()
        val parsing: T = parser.parseFrom(pack.body) as T
        TimeoutScheduler.instance.schedule(DeferredTimeout(originDeferred, responseClass, qid, timeout, attachment))
        MessageResponse(pack.header.code.toLong(), "", parsing, originDeferred, attachment)
      } else {
        // Other ack codes become errors with the body as UTF-8 text, e.g. code 403 with body
        // denied.
        val bytes = pack.body
        val errMsg = if (bytes.isNotEmpty()) bytes.toString(Charsets.UTF_8) else ""
        MessageResponse.create(pack.header.code.toLong(), errMsg, attachment)
      }
    } catch (e: InvocationTargetException) {
      // An exception thrown inside parser() itself is rethrown wrapped, not turned into a 4003
      // response.
      throw RuntimeException(e.cause)
    } catch (e: NoSuchMethodException) {
      MessageResponse.create(4003, "Protocol parse failed", attachment)
    } catch (e: IllegalAccessException) {
      MessageResponse.create(4003, "Protocol parse failed", attachment)
    } catch (e: InvalidProtocolBufferException) {
      MessageResponse.create(4003, "Protocol parse failed", attachment)
    }

    deferred.complete(response)
  }
}
