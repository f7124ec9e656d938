/*
 * Callbacks a socket core uses to report idle time, connection and state changes, received and
 * sent messages and errors, and to ask for a package by fid.
 */
package com.calnevio.socket.direct.layer

import com.calnevio.socket.direct.bean.NInternetAddress
import com.calnevio.socket.direct.layer.NMessage.MessagePackage
import com.calnevio.socket.direct.surface.NConnectSate

interface CoreListener {
    fun onIdle()

    fun onConnected(address: NInternetAddress)

    fun onMessageReceived(pack: MessagePackage)


    fun getPackageByFid(fid: Int): MessagePackage

    fun onMessageSent(success: Boolean, pack: MessagePackage)

    fun onConnectStateChanged(state: NConnectSate, address: NInternetAddress)

    fun onError(throwable: Throwable)
}
