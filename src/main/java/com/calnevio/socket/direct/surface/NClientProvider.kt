/*
 * Supplies a socket client with its server address, a package per request id and the requester for
 * a client id.
 */
package com.calnevio.socket.direct.surface

import com.calnevio.socket.direct.bean.NInternetAddress
import com.calnevio.socket.direct.bean.NProvidePackage
import com.calnevio.socket.direct.layer.NMessage

/**
 * Socket客户端提供器：地址、数据包与请求者。
 */
interface NClientProvider {

    fun getProvidePackage(qid: Int): NProvidePackage<NMessage.MessagePackage>

    /**
     * Socket通讯的地址。
     */
    fun getInternetAddress(): NInternetAddress?

    /**
     * 获取具体的请求者。
     */
    fun getRequester(clientId: Int): NRequester
}
