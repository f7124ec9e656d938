/*
 * Turns the outcome of one pending request into an NMessageResponse and completes a
 * CompletableDeferred with it, so a coroutine awaiting it gets either a parsed protobuf body or a
 * code and message. Error codes map to fixed response codes, while bodies are parsed with the
 * response class's static parser() found by reflection. A 206 code yields a response that carries
 * a fresh deferred, scheduled as its own DeferredTimeout with the same qid and timeout.
 */
package com.calnevio.socket.direct.timeout

import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.socket.direct.surface.NApiDelegate
import com.calnevio.socket.direct.surface.NMessageResponse
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import kotlinx.coroutines.CompletableDeferred
import java.lang.reflect.InvocationTargetException

internal class DeferredTimeout<T : MessageLite>(
    private val clientId: Int,
    private val deferred: CompletableDeferred<NMessageResponse<T>>,
    private val responseClass: Class<T>,
    override val qid: Int,
    override val timeout: Int,
    val extra: Any?
) : ITimeout {

    override fun onError(err: Long) {
        // err 1 becomes 4004 "Request timeout", 3 becomes 4001 and 4 becomes 4002; any other
        // value, 2 included, falls through to 4999.
        val response: NMessageResponse<T> = when {
            err == 1L -> NMessageResponse.create(4004L, "Request timeout", extra)
            err == 3L -> NMessageResponse.create(4001L, "Network be unconnected", extra)
            err == 4L -> NMessageResponse.create(4002L, "Request no body", extra)
            else -> NMessageResponse.create(4999L, "Unknown error", extra)
        }
        deferred.complete(response)
    }

    override fun onResponse(pack: NMessage.MessagePackage?, status: Long) {
        // Only status 0 is parsed; any nonzero status goes to the else branch and is reported as
        // the response code.
        if (status == 0L) {
            // Status 0 with no package completes with code 200 and an empty message.
            if (pack == null) {
                val response: NMessageResponse<T> = NMessageResponse.create(200L, "", extra)
                deferred.complete(response)
                return
            }

            if (!MessageLite::class.java.isAssignableFrom(responseClass)) {
                throw RuntimeException("Response class is not a subclass of MessageLite.")
            }

            try {
                // parser() is looked up on responseClass itself and invoked with a null receiver,
                // so it must be static there; its result is cast unchecked to Parser<T>.
                val method = responseClass.getDeclaredMethod("parser")
                @Suppress("UNCHECKED_CAST")
                val parser = method.invoke(null) as Parser<T>

                val result = when {
                    (NApiDelegate.getDelegate(clientId).isRequestSuccessCode(pack.header.code.toLong())) -> {
                        val parsed = parser.parseFrom(pack.body)
                        // For example, code 200 gives a null follow-up, while 206 gives a new
                        // deferred that is scheduled before the response is built.
                        val deferredObject = if (206L == pack.header.code.toLong()) CompletableDeferred<NMessageResponse<T>>() else null
                        deferredObject?.let {
                            TimeoutScheduler.getScheduler(clientId).schedule(
                                DeferredTimeout(clientId, deferredObject, responseClass, qid, timeout, extra)
                            )
                        }
                        NMessageResponse(pack.header.code.toLong(), "", parsed, deferredObject, extra)
                    }

                    // 206 responses are followed by another one, awaited through a new deferred
                    (pack.header.code.toLong() == 206L) -> {
                        val parsed = parser.parseFrom(pack.body)
                        val deferredObject = CompletableDeferred<NMessageResponse<T>>()
                        TimeoutScheduler.getScheduler(clientId).schedule(
                            DeferredTimeout(clientId, deferredObject, responseClass, qid, timeout, extra)
                        )
                        NMessageResponse(pack.header.code.toLong(), "", parsed, deferredObject, extra)
                    }

                    else -> {
                        // Codes in neither branch are not parsed: a non-empty body is decoded as
                        // UTF-8 into the message text, otherwise the message is empty.
                        NMessageResponse.create(pack.header.code.toLong(), if (pack.body.isNotEmpty()) pack.body.toString(Charsets.UTF_8) else "", extra)
                    }
                }
                deferred.complete(result)
            } catch (e: Exception) {
                // Only reflection failures and InvalidProtocolBufferException become 4003 "Parse
                // protocol error"; any other exception is rethrown and the deferred is left
                // uncompleted.
                if (e !is NoSuchMethodException && e !is IllegalAccessException && e !is IllegalArgumentException &&
                    e !is InvocationTargetException && e !is InvalidProtocolBufferException
                ) {
                    throw e
                }
                val response: NMessageResponse<T> = NMessageResponse.create(4003L, "Parse protocol error", extra)
                deferred.complete(response)
            }
        } else {
            // A null package and an empty body both give an empty message; for example, status 500
            // with body "busy" completes with code 500 and message "busy".
            val response: NMessageResponse<T> = NMessageResponse.create(status, if ((pack?.body ?: ByteArray(0)).isNotEmpty()) (pack?.body ?: ByteArray(0)).toString(Charsets.UTF_8) else "", extra)
            deferred.complete(response)
        }
    }
}
