/*
 * Sends a receipt status query using a fresh 24-byte ID. The ID uses the current server time and
 * type 3, with byte 15 set to 2, and is passed with 192 and two nulls.
 */
package com.calnevio.base.message

import com.calnevio.base.imp.MsgApi
import com.calnevio.socket.client.kit.ServerSync

private object OfflineReceiptSender : () -> Unit {
    override fun invoke() {
        val mid = IdUtils.buildMidFromStamp(ServerSync.currentServerTime(), 3)
        mid[15] = 2
        MsgApi.getInstance().queryReceiptStatus(
            192,
            mid,
            null,
            null
        )
    }
}
