/*
 * Handles responses for post with the same outcome mapping as NRequesterApiCallRunnable, but it
 * posts itself to the UI thread. It parses the body on its own, reflectively, through
 * messageClass. requester is used only to reach this client's delegate, which decides which header
 * codes count as success. extra comes from the constructor, and the payload argument is ignored.
 */
package com.calnevio.socket.direct.surface

import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.utils.thread.ThreadUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser

class NRequesterPostLambda<T : MessageLite>(
    private val requester: NRequester,
    private val callback: NOnRequestCallback<T>,
    private val extra: Any?,
    private val messageClass: Class<T>
) : (NMessage.MessagePackage?, Long, Long, Any?) -> Unit {

    /**
     * All callback work is posted to the UI thread, whichever thread delivers the outcome.
     */
    override fun invoke(pack: NMessage.MessagePackage?, resultCode: Long, status: Long, payload: Any?) {
        ThreadUtils.runOnUiThread {
            when (status) {
                0L -> {
                    if (resultCode == 0L) { // 成功
                        if (pack == null) {
                            callback.onSuccess(200L, null, false, extra)
                        } else {
                            try {
                                val code = pack.getHeader().code.toLong()
                                if (NApiDelegate.getDelegate(NRequester.clientIdOf(requester))
                                        .isRequestSuccessCode(code)
                                ) {
                                    // The body is parsed through messageClass's static parser()
                                    // method. Only InvalidProtocolBufferException from parseFrom
                                    // is turned into error 4003 below.
                                    callback.onSuccess(
                                        code,
                                        (messageClass.getDeclaredMethod("parser")
                                            .invoke(null) as Parser<T>)
                                            .parseFrom(pack.getBody()),
                                        code == 206L,
                                        extra
                                    )
                                } else {
                                    // Example: a rejected code with an empty body leads to
                                    // onError(code, "", extra, empty bytes).
                                    val errMsg = if (pack.getBody().isNotEmpty())
                                        String(pack.getBody(), Charsets.UTF_8)
                                    else ""
                                    callback.onError(code, errMsg, extra, pack.getBody())
                                }
                            } catch (e: InvalidProtocolBufferException) {
                                callback.onError(
                                    4003L,
                                    "Parse protocol error",
                                    extra,
                                    pack.getBody()
                                )
                            }
                        }
                    } else {
                        // When resultCode is non-zero, a missing package is treated as an empty
                        // body, and resultCode becomes the error code.
                        val body = (pack?.getBody() ?: ByteArray(0))
                        val errMsg = if (body.isNotEmpty()) String(body, Charsets.UTF_8) else ""
                        callback.onError(resultCode, errMsg, extra, body)
                    }
                }

                // These statuses come from outside this handler and map to fixed local error
                // codes.
                1L -> {// Request timed out
                    callback.onError(4004L, "Request timeout", extra)
                }

                3L -> {// Network unavailable
                    callback.onError(
                        4001L,
                        "Network be unconnected",
                        extra
                    )
                }

                4L -> {// Request without body
                    callback.onError(
                        4002L,
                        "Request no body",
                        extra
                    )
                }

                -1L -> {
                    callback.onError(4999L, "Unknown error", extra)
                }

                else -> {}
            }
        }
    }

}
