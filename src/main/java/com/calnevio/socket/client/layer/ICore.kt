/*
 * Connection operations that SocketCore implements, reporting outcomes through CoreListener.
 */
package com.calnevio.socket.client.layer

import com.calnevio.socket.client.bean.InternetAddress

interface ICore {

    fun send(pack: Message.MessagePackage): Unit

    // disconnect
    fun close2(): Unit

    fun connect(address: InternetAddress): Unit

    fun getState(): ConnectSate

    fun isActive(): Boolean
}
