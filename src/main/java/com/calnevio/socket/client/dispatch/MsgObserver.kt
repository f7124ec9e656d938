/*
 * Receives a delivered package along with the type it matched.
 */
package com.calnevio.socket.client.dispatch

import com.calnevio.socket.client.layer.Message.MessagePackage

interface MsgObserver {
    fun onMessage(type: Int, pack: MessagePackage)
}
