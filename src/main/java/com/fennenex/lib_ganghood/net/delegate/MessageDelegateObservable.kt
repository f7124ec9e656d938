/*
 * Fans each network callback out to every registered MessageDelegate through one lazily created
 * shared instance. Delegates can register and unregister at any time, and each callback loop
 * forwards to the current list in the order the delegates were added.
 */
package com.fennenex.lib_ganghood.net.delegate

import com.calnevio.jh.Hall
import java.util.concurrent.CopyOnWriteArrayList

class MessageDelegateObservable : MessageDelegate {

    /**
     * A copy-on-write list, so a registration from another thread never disturbs a loop that is
     * already running.
     */
    private val delegates = CopyOnWriteArrayList<MessageDelegate>()

    companion object {
        private var instance: MessageDelegateObservable? = null
        fun getInstance(): MessageDelegateObservable {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance =
                            MessageDelegateObservable()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 注册网络消息监听代理
     */
    fun addDelegate(delegate: MessageDelegate) {
        // Duplicates are ignored, so a delegate added twice still gets one call per event.
        if (!delegates.contains(delegate))
            delegates.add(delegate)
    }

    /**
     * 取消网络消息监听代理
     */
    fun removeDelegate(delegate: MessageDelegate) {
        // Removing a delegate that was never registered does nothing.
        if (delegates.contains(delegate)) {
            delegates.remove(delegate)
        }
    }

    fun release() {
    }

    override fun onMessage(msg: Hall.msgRes) {
        // Each loop walks a snapshot, so a delegate may add or remove delegates from inside a
        // callback; the change applies to the next event.
        for (delegate in delegates) {
            delegate.onMessage(msg)
        }
    }


    override fun onError(t:Throwable) {
        for (delegate in delegates) {
            delegate.onError(t)
        }
    }

    override fun onSuccess() {
        for (delegate in delegates) {
            delegate.onSuccess()
        }
    }

}
