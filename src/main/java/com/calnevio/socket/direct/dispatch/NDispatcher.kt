package com.calnevio.socket.direct.dispatch

import com.calnevio.socket.direct.layer.NMessage
import java.util.Vector

/**
 * Implementations receive the observers already given the package; null means none, so the filter
 * then passes every observer.
 */
internal interface NDispatcher {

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
}
