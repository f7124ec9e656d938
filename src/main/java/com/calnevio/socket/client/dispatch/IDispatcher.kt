package com.calnevio.socket.client.dispatch

import com.calnevio.socket.client.layer.Message.MessagePackage
import java.util.Vector

interface IDispatcher {
    /**
     * Custom dispatch
     *
     * @param fid
     * @param pack
     * @param observable
     * @param dispatched
     */
    fun dispatch(fid: Int, pack: MessagePackage, observable: MsgObservable, dispatched: Vector<MsgObserver>?) {
        // Iterates a snapshot so observers may unsubscribe during delivery; anything already in
        // dispatched (the DEFAULT observers) is skipped, so no observer gets one message twice.
        observable.getObservers(fid).orEmpty()
            .toTypedArray()
            .asSequence()
            .filter { dispatched == null || !dispatched.contains(it) }
            .forEach { it.onMessage(fid, pack) }
    }

    /**
     * Dispatch
     *
     * @param pack
     * @param dispatched
     */
    fun dispatch(pack: MessagePackage, dispatched: Vector<MsgObserver>?)
}
