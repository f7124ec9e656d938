/*
 * Supplies the socket client with a heartbeat frame for each qid, the server address from the
 * shared configuration, and the single shared requester.
 */
package com.calnevio.base.imp.ncr

import com.calnevio.base.constants.NCRConfig
import com.calnevio.base.utils.AddressUtils
import com.calnevio.socket.direct.bean.NInternetAddress
import com.calnevio.socket.direct.bean.NProvidePackage
import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.socket.direct.surface.NClientProvider
import com.calnevio.socket.direct.surface.NRequester
import com.dorlarix.im.PbSys

class NCRClientProviderImp : NClientProvider {
    /**
     * The frame wraps an empty SysHeartBeatQuery and carries the caller's qid. Its url is empty.
     */
    override fun getProvidePackage(qid: Int): NProvidePackage<NMessage.MessagePackage> {
        val packet = PbSys.SysHeartBeatQuery.newBuilder().build()
        var body = packet.toByteArray()
        val messagePackage = NMessage.MessagePackage(
            0,
            qid,
            2,
            0,
            body
        )
        return NProvidePackage<NMessage.MessagePackage>().apply {
            // The outer flag follows whether DNS test mode is on.
            outer = AddressUtils.isDnsTestMode()
            message = messagePackage
        }
    }

    override fun getInternetAddress(): NInternetAddress? {
        // May be null when the configuration holds no address.
        return NCRConfig.config.address
    }

    override fun getRequester(clientId: Int): NRequester {
        // clientId is ignored, so every client shares one requester instance.
        return NCRRequester.instance
    }
}
