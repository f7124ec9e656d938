/*
 * Callbacks a connection core uses to report state, decoded messages, errors, idleness and send
 * results, and to build outgoing packages such as heartbeats.
 */
package com.calnevio.socket.client.layer

import com.calnevio.socket.client.bean.InternetAddress

interface CoreListener {
    fun onStateChanged(state: ConnectSate, address: InternetAddress): Unit

    fun onMessage(pack: Message.MessagePackage): Unit

    fun onError(e: Throwable): Unit

    fun onConnected(address: InternetAddress): Unit
    fun onIdle()

    fun createPackage(fid: Int): Message.MessagePackage

    fun onSendResult(success: Boolean, pack: Message.MessagePackage)
}
