/*
 * Callback reporting whether sending a message package succeeded, with a nullable extra value.
 */
package com.calnevio.socket.direct.surface

import com.calnevio.socket.direct.layer.NMessage

interface NRequestSendStatusListener {
    fun onSendStatus(success: Boolean, pack: NMessage.MessagePackage, extra: Any?)
}
