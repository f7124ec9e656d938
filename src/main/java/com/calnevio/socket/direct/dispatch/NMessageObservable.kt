/*
 * Routes each message package first to the generic observers and then to the dispatcher registered
 * for the package header's fid, with one observable per client id. Observers are held per type in
 * a concurrent map of vectors guarded by locking that map, while dispatcher changes and
 * notification lock the instance itself. The dispatcher receives the observers already called so
 * it can skip them.
 */
package com.calnevio.socket.direct.dispatch

import android.util.SparseArray
import com.calnevio.logger.LogUtil
import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.socket.direct.surface.NApiDelegate
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Message observables.
 */
internal class NMessageObservable : NMsgObservable, CoroutineScope by MainScope() {

    /**
     * Starts empty, so a package's fid has no dispatcher and is logged as unknown until
     * addDispatcher registers one.
     */
    private val dispatchers: MutableMap<Int, NDispatcher> = mutableMapOf(
    )
    private val observers: ConcurrentHashMap<Int, Vector<NMsgObserver>> = ConcurrentHashMap()

    override fun addObserver(observer: NMsgObserver, type: Int) {
        synchronized(observers) {
            val list = observers.getOrPut(type) { Vector() }
            if (!list.contains(observer)) list.addElement(observer)
        }
    }

    override fun removeObserver(observer: NMsgObserver, type: Int) {
        synchronized(observers) {
            // An emptied list is dropped so notifyObservers can return early.
            observers[type]?.let { if (it.remove(observer) && it.isEmpty()) observers.remove(type) }
        }
    }

    override fun getObservers(type: Int): List<NMsgObserver>? = observers[type]

    @Synchronized
    override fun addDispatcher(fid: Int, dispatcher: NDispatcher) {
        dispatchers[fid] = dispatcher
    }

    @Synchronized
    override fun removeDispatcher(fid: Int, dispatcher: NDispatcher) {
        dispatchers.remove(fid, dispatcher)
    }

    @Synchronized
    override fun notifyObservers(pack: NMessage.MessagePackage) {
        // Nothing is delivered, not even to a dispatcher, when no type has any observer.
        if (observers.isEmpty()) {
            return
        }
        // Stays null when there are no generic observers, which the dispatcher's filter treats as
        // nothing to skip.
        var dispatched: Vector<NMsgObserver>? = null
        observers[NObserveType.generic]?.let { observers ->
            dispatched = Vector()
            observers.toTypedArray().let { arr ->
                for (i in arr.indices.reversed()) {
                    arr[i].onMessage(NObserveType.generic, pack)
                    dispatched!!.addElement(arr[i])
                }
            }
        }
        dispatchers[pack.header.fid]?.let { it.dispatch(pack, dispatched) }
            ?: LogUtil.instance.logError("==> NotifyObservers. Unknown type message. Fid:${pack.header.fid}.")
    }

    companion object {

        private val observableManager = lazy { SparseArray<NMsgObservable>() }
        private val sparseObservers: SparseArray<NMsgObservable> get() = observableManager.value

        @JvmStatic
        @JvmOverloads
        fun getInstance(clientId: Int = NApiDelegate.defaultClientId): NMsgObservable {
            // Locking the shared array makes concurrent first calls for one client id get the same
            // instance.
            synchronized(sparseObservers) {
                var mo = sparseObservers[clientId]
                if (mo == null) {
                    mo = NMessageObservable()
                    sparseObservers.put(clientId, mo)
                }
                return mo
            }
        }
    }
}
