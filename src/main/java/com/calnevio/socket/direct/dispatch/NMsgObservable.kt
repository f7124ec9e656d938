package com.calnevio.socket.direct.dispatch

import com.calnevio.socket.direct.layer.NMessage

/**
 * One instance per client id is handed out by NMessageObservable.getInstance.
 */
interface NMsgObservable {

    /**
     * Adds [observer] for messages of [type]; an observer is held once per type.
     */
    fun addObserver(observer: NMsgObserver, type: Int)

    fun removeObserver(observer: NMsgObserver, type: Int)

    /**
     * The observers of [type], or null when it has none.
     */
    fun getObservers(type: Int): List<NMsgObserver>?

    /**
     * Sets the dispatcher for packages whose header fid is [fid], replacing an earlier one.
     */
    fun addDispatcher(fid: Int, dispatcher: NDispatcher)

    /**
     * Removes the dispatcher of [fid] only if it is [dispatcher].
     */
    fun removeDispatcher(fid: Int, dispatcher: NDispatcher)

    /**
     * Notify all observes to dispatch the message to the proper receivers.
     */
    fun notifyObservers(pack: NMessage.MessagePackage)
}
