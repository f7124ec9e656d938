/*
 * Supplies the packages and parsing the client needs. It provides heartbeat, login and auto-login
 * package providers, and builds per-request packages keyed by qid. Its helpers pull a code, a
 * proxy or ip-port pairs out of raw connection responses, and it also reads and saves the server
 * address.
 */
package com.calnevio.socket.client.surface

import com.calnevio.socket.client.bean.InternetAddress
import com.calnevio.socket.client.bean.ProvidePackage
import com.calnevio.socket.client.bean.Proxy
import com.calnevio.socket.client.layer.Message
import com.google.protobuf.MessageLite

/**
 *desc   : 客户端包管理
 */
interface ClientPackageProvider {
    fun saveServerAddress(address: InternetAddress?, store: Boolean)

    /**
     * 心跳包提供者。
     */
    fun getHeartbeatProvider(): ProvidePackage<MessageLite>

    /**
     * 登陆包提供者。
     */
    fun getLoginProvider(): ProvidePackage<MessageLite>

    /**
     * Builds the provider for one request's package; qid is the id a response is later matched
     * against.
     */
    fun createPackage(qid: Int): ProvidePackage<Message.MessagePackage>

    /**
     * 重登包提供者。
     */
    fun getAutoLoginProvider(): ProvidePackage<MessageLite>?

    /**
     * 将响应报文拆分成ip、port对，成对返回。
     *
     * @param response 响应消息
     * @return 返回包含ip、port对的数组
     */
    fun splitResponse(response: ByteArray): Array<String>

    /**
     * 获取服务器地址。
     */
    fun getServerAddress(): InternetAddress?

    /**
     * socket连接返回的响应数据包中提取出[Proxy]数据
     *
     * @param response
     * @return [Proxy]
     */
    fun parseProxy(response: ByteArray): Proxy?

    /**
     * socket连接返回的响应数据包中提取出code
     *
     * @param response
     */
    fun parseCode(response: ByteArray): Long
}
