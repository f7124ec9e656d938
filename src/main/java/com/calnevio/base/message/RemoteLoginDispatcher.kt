/*
 * Handles remote-login messages by passing each package to the IDispatcher default dispatch,
 * together with the fixed code 15, the shared observable and the observer vector.
 */
package com.calnevio.base.message

import com.calnevio.socket.client.dispatch.IDispatcher
import com.calnevio.socket.client.dispatch.MessageObservable
import com.calnevio.socket.client.dispatch.MsgObservable
import com.calnevio.socket.client.dispatch.MsgObserver
import com.calnevio.socket.client.layer.Message
import java.util.Vector

/**
 * 异地登录消息调度
 */
internal class RemoteLoginDispatcher : IDispatcher {
    /**
     * The shared message observable, as KickOutDispatcher uses.
     */
    private val observable: MsgObservable get() = MessageObservable.observable
    /**
     * The observable getter reads MessageObservable.observable on every dispatch instead of
     * caching it.
     */
    override fun dispatch(pack: Message.MessagePackage, vector: Vector<MsgObserver>?) {
        super.dispatch(
                15,
                pack,
                observable,
                vector
        )
    }
}
