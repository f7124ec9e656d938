/*
 * Supplies the socket client with what it needs to connect and stay alive: a heartbeat packet, the
 * server address from the current AppConfig environment, and the shared requester from NetApi.
 */
package com.fennenex.lib_ganghood.net

import com.calnevio.jh.PbjhSys
import com.calnevio.socket.direct.bean.NInternetAddress
import com.calnevio.socket.direct.bean.NProvidePackage
import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.socket.direct.surface.NClientProvider
import com.calnevio.socket.direct.surface.NRequester
import com.fennenex.lib_ganghood.AppConfig

class ClientProviderImp : NClientProvider {

    // Heartbeat query package
    override fun getProvidePackage(qid: Int): NProvidePackage<NMessage.MessagePackage> {
        val requestBody = PbjhSys.SysHeartBeatQuery.newBuilder().build()
        // Wraps the empty heartbeat query body with the caller's qid; the other positional values
        // are fixed on every call.
        val messagePackage = NMessage.MessagePackage(0, qid, 2, 0, requestBody.toByteArray())
        return NProvidePackage<NMessage.MessagePackage>().apply { message = messagePackage }
    }

    override fun getInternetAddress(): NInternetAddress? {
        return AppConfig.environment.getInternetAddress()
    }

    override fun getRequester(clientId: Int): NRequester {
        // clientId is ignored, so every client gets the same requester.
        return NetApi.getRequester()
    }
}
