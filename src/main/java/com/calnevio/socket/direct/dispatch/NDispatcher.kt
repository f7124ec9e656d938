package com.calnevio.socket.direct.dispatch

import com.calnevio.socket.direct.layer.NMessage
import java.util.Vector

/**
 * Implementations receive the observers already given the package; null means none, so the filter
 * then passes every observer.
 */
interface NDispatcher {

    /**
     * Dispatch message.
     *
     * @param pack The message package.
     * @param dispatched The set of the observers who have handled the package.
     */
    fun dispatch(pack: NMessage.MessagePackage, dispatched: Vector<NMsgObserver>?)

    /**
     * Filter that skips the observers which have already handled the package.
     */
    fun startDispatchMessage(dispatched: Vector<NMsgObserver>?): (NMsgObserver) -> Boolean =
        { dispatched == null || !dispatched.contains(it) }

    /**
     * Hands [message] to the observers of [type] in [observable] that are not in [delegate].
     */
    fun dispatchToObservers(type: Int, message: NMessage.MessagePackage, observable: NMsgObservable, delegate: Vector<NMsgObserver>?) {
        // A snapshot, so observers may unsubscribe during delivery.
        observable.getObservers(type).orEmpty().toTypedArray().filter(startDispatchMessage(delegate))
            .forEach { it.onMessage(type, message) }
    }
}
