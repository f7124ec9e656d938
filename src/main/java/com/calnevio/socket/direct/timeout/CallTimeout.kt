/*
 * Adapts one callback to the ITimeout contract: an error calls it with a null package, status 0
 * and the error code, and a response calls it with the package, its status and error 0, always
 * passing extra through.
 */
package com.calnevio.socket.direct.timeout

import com.calnevio.socket.direct.layer.NMessage

internal class CallTimeout(
    override val qid: Int,
    override val timeout: Int,
    val extra: Any?,
    private val handler: (pack: NMessage.MessagePackage?, status: Long, err: Long, extra: Any?) -> Unit
) : ITimeout {

    override fun onError(err: Long) {
        handler(null, 0, err, extra)
    }

    override fun onResponse(pack: NMessage.MessagePackage?, status: Long) {
        handler(pack, status, 0, extra)
    }

    override fun toString(): String {
        return "Timeout(handler=$handler, qid=$qid, timeout=$timeout, extra=$extra)"
    }
}
