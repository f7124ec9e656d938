/*
 * Contract for one socket connection: its state and activity, connecting to an address,
 * disconnecting and sending message packages.
 */
package com.calnevio.socket.direct.layer

import com.calnevio.socket.direct.bean.NInternetAddress
import com.calnevio.socket.direct.surface.NConnectSate

interface ICore {

    val state: NConnectSate

    val isActive: Boolean

    /**
     * 发起连接并准备进行数据传输。
     */
    fun connect(address: NInternetAddress)

    /**
     * 断开连接，停止数据传输。
     */
    fun disconnect()

    /**
     * 发送消息。
     */
    fun sendMessage(pack: NMessage.MessagePackage)
}
