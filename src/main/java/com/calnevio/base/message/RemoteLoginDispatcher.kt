package com.calnevio.base.message

import com.calnevio.socket.client.dispatch.IDispatcher
import com.calnevio.socket.client.dispatch.MsgObservable
import com.calnevio.socket.client.dispatch.MsgObserver
import com.calnevio.socket.client.layer.Message
import java.util.Vector

/**
 * 异地登录消息调度
 */
internal class RemoteLoginDispatcher : IDispatcher {
    /**
     * Created once, on first use, under a lock, so concurrent dispatches share one observable.
     */
    private val observable: MsgObservable by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MsgObservable() }
    override fun dispatch(pack: Message.MessagePackage, vector: Vector<MsgObserver>?) {
        dispatchToObservers(
                15,
                pack,
                observable,
                vector
        )
    }
}
