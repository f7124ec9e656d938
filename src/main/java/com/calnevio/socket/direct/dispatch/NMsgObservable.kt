package com.calnevio.socket.direct.dispatch

import com.calnevio.socket.direct.layer.NMessage

/**
 * One instance per client id is handed out by NMessageObservable.getInstance.
 */
internal interface NMsgObservable {

    /**
     * Notify all observes to dispatch the message to the proper receivers.
     */
    fun notifyObservers(pack: NMessage.MessagePackage)
}
