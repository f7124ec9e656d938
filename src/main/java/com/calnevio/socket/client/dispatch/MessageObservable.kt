/*
 * Routes incoming message packages to registered observers through a lazily created singleton.
 * Observers are stored per observe type, and observers of ObserveType.DEFAULT receive every
 * package first. The package is then handed to the IDispatcher registered for its header fid,
 * together with the list of observers already notified. Dispatchers must be added with
 * addDispatcher before packages of that fid can reach type-specific observers.
 */
package com.calnevio.socket.client.dispatch

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.layer.Message.MessagePackage
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

internal class MessageObservable : MsgObservable, CoroutineScope by MainScope() {

    /**
     * Maps each observe type to its observers; add and remove also lock the map itself so that the
     * check-then-put and check-then-remove steps stay atomic.
     */
    private val observersByType = ConcurrentHashMap<Int, Vector<MsgObserver>>()
    private val dispatchers = mutableMapOf<Int, IDispatcher>()

    override fun addObserver(msgObserver: MsgObserver, vararg types: Int) {
        synchronized(observersByType) {
            // One observer can be registered under several types at once; a repeat registration
            // for the same type is ignored.
            types.forEach { type ->
                observersByType[type].run {
                    if (this == null) {
                        Vector<MsgObserver>().run {
                            addElement(msgObserver)
                            observersByType[type] = this
                        }
                    } else {
                        if (!contains(msgObserver)) {
                            addElement(msgObserver)
                        }
                    }
                }
            }
        }
    }

    override fun removeObserver(msgObserver: MsgObserver, vararg types: Int) {
        synchronized(observersByType) {
            types.forEach { type ->
                observersByType[type].run {
                    if (this == null) {
                        return@run
                    }
                    if (isNotEmpty()) {
                        remove(msgObserver)
                    }
                    // Empty vectors are dropped, so getObservers returns null for a type with no
                    // observers, and the emptiness check in notifyObservers sees only live types.
                    if (isEmpty()) {
                        observersByType.remove(type)
                    }
                }
            }
        }
    }

    /**
     * Returns the live Vector, not a copy; the default IDispatcher.dispatch copies it with
     * toTypedArray before iterating.
     */
    override fun getObservers(type: Int): List<MsgObserver>? = observersByType[type]

    /**
     * 通知观察者
     * 1 默认接收所有消息
     * 2 根据观察者接收的消息类型来[dispatch]
     *
     * @param pack
     */
    @Synchronized
    override fun notifyObservers(pack: MessagePackage) {
        // With no observers of any type, the method returns before the dispatcher runs, so nothing
        // is logged even for an unknown fid.
        if (observersByType.isEmpty()) {
            return
        }

        // DEFAULT observers are collected into dispatched so the default IDispatcher.dispatch
        // skips them: an observer registered for DEFAULT and fid 5 gets onMessage(DEFAULT, pack)
        // once and is not called again with 5.
        val dispatched = observersByType[ObserveType.DEFAULT].let {
            if (it == null) {
                null
            } else {
                Vector<MsgObserver>().apply {
                    val observers = it.toTypedArray()
                    // 倒序通知
                    for (index in observers.size - 1 downTo 0) {
                        observers[index].onMessage(ObserveType.DEFAULT, pack)
                        addElement(observers[index])
                    }
                }
            }
        }

        // Without a dispatcher for this fid, only DEFAULT observers have seen the package.
        dispatchers[pack.header.fid].also {
            if (it == null) {
                LogUtil.instance.logError("==> NotifyObservers. Unknown type message. Fid:${pack.header.fid}.")
            } else {
                it.dispatch(pack, dispatched)
            }

        }
    }

    override fun addDispatcher(fid: Int, dispatcher: IDispatcher, conflictReplace: Boolean) {
        // With conflictReplace false the first dispatcher registered for a fid is kept.
        if (!dispatchers.containsKey(fid) || conflictReplace) {
            dispatchers[fid] = dispatcher
        }
    }

    /**
     * 单例
     */
    companion object Subject {
        val observable: MsgObservable by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageObservable() }
    }
}
