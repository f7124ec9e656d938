/*
 * Turns one request outcome into a single NOnRequestCallback call, and postResponse runs it on the
 * UI thread. When status is 0 and resultCode is 0, a missing package gives onSuccess with code
 * 200. A header code that the delegate accepts as success gives onSuccess with the transformed
 * body. Any other code gives onError with the body read as UTF-8 text. The other known statuses
 * map to fixed codes 4004, 4001, 4002 and 4999, and an unknown status produces no callback.
 */
package com.calnevio.socket.direct.surface

import com.calnevio.socket.direct.layer.NMessage
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite

class NRequesterApiCallRunnable(
    var status: Long,
    var resultCode: Long,
    var pack: NMessage.MessagePackage?,
    var callback: NOnRequestCallback<MessageLite>,
    var extra: Any?,
    var requester: NRequester,
    var transform: (NMessage.MessagePackage?) -> MessageLite
) : Runnable {

    override fun run() {
        when (status) {
            0L -> {
                if (resultCode == 0L) { // 成功
                    if (pack == null) {
                        callback.onSuccess(200L, null, false, extra)
                    } else {
                        try {
                            val code = pack!!.getHeader().code.toLong()
                            // Example: header code 206 that the delegate accepts leads to
                            // onSuccess(206, parsed body, true, extra). The flag is true only for
                            // 206.
                            if (NApiDelegate.getDelegate(NRequester.clientIdOf(requester))
                                    .isRequestSuccessCode(code)
                            ) {
                                callback.onSuccess(
                                    code, transform(pack), code == 206L, extra
                                )
                            } else {
                                // An empty body gives an empty error message, not a decoded
                                // string.
                                val errMsg = if (pack!!.getBody().isNotEmpty())
                                    String(pack!!.getBody(), Charsets.UTF_8)
                                else ""
                                callback.onError(code, errMsg, extra, pack!!.getBody())
                            }
                        } catch (e: InvalidProtocolBufferException) {
                            // A body that transform cannot parse is reported as 4003, with the raw
                            // bytes attached.
                            callback.onError(
                                4003L,
                                "Parse protocol error",
                                extra,
                                pack!!.getBody()
                            )
                        }
                    }
                } else {
                    // A non-zero resultCode is passed through as the error code. The body is
                    // optional here, and a missing package becomes an empty byte array.
                    val body = (pack?.getBody() ?: ByteArray(0))
                    val errMsg = if (body.isNotEmpty()) String(body, Charsets.UTF_8) else ""
                    callback.onError(resultCode, errMsg, extra, body)
                }
            }

            // Timeouts, missing network and empty requests carry no body bytes in their error
            // callbacks.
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
                callback.onError(4002L, "Request no body", extra)
            }

            -1L -> {
                callback.onError(4999L, "Unknown error", extra)
            }

            else -> {}
        }
    }

}
