package com.calnevio.base.message

import com.calnevio.base.imp.MsgApi
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.utils.IdUtils

internal object OfflineReceiptQueryAction : () -> Unit {

    override fun invoke() {
        // The fid comes from server-synced time, not the device clock.
        val fid = ServerSync.getServerTime()
        val midKey = IdUtils.encodeShortMid(fid, 3)
        // last byte of the generated id is overwritten before the query is sent
        midKey[15] = 2
        MsgApi.getInstance().queryReceiptStatus(192, midKey, null, null)
    }
}
