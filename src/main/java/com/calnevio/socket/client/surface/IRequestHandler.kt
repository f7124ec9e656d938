/*
 * Defines the callbacks for send results, responses and auto-login, plus shared request
 * bookkeeping in its companion. The companion holds a request sequence counter, the registered
 * fids, and a per-fid map of write listeners that is guarded by synchronizing on the map. It also
 * owns the timeout handling: installTimeoutListener must run before timed-out requests get their
 * error callback, and timeoutAllRequest cancels everything pending on the UI thread.
 */
package com.calnevio.socket.client.surface

import android.util.SparseArray
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.timeout.DeferredTimeout
import com.calnevio.socket.client.timeout.ITimeout
import com.calnevio.socket.client.timeout.OnTimeoutListener
import com.calnevio.socket.client.timeout.TimeoutScheduler
import com.calnevio.utils.thread.ThreadUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * 请求处理器。
 */
interface IRequestHandler {

    /**
     * Reports whether [pack] was written to the socket.
     */
    fun onSendResult(success: Boolean, pack: Message.MessagePackage)

    /**
     * Hands a response package to the request waiting for its qid.
     */
    fun onMessageReceived(pack: Message.MessagePackage)

    /**
     * Sends the login package again once the socket has connected.
     */
    fun scheduleAutoLogin()

    companion object {
        /**
         * 自增序列，判断响应包。
         */
        val requestSequence: AtomicInteger = AtomicInteger(0)
        /**
         * 请求的fid集合。
         */
        val fids: MutableSet<Int> = LinkedHashSet<Int>()
        /**
         * 地址-请求写入事件监听。
         */
        internal val requestWriteListeners by lazy{ SparseArray<RequestSendStatusListener>() }

        // Fails each timed-out task with error code 1 and then removes it from the scheduler by
        // qid. DeferredTimeout tasks are handled on the calling thread; all other tasks are posted
        // to the UI thread.
        private val timeoutListener = object : OnTimeoutListener {
            override fun onTimeout(task: ITimeout) {
                if (task is DeferredTimeout<*>) {
                    task.onError(1L)
                    TimeoutScheduler.instance.removeTimeout(task.getQid())
                } else {
                    ThreadUtils.runOnUiThread {
                        task.onError(1L)
                        TimeoutScheduler.instance.removeTimeout(task.getQid())
                    }
                }
            }
        }
        @JvmStatic
        fun addHandler(fid: Int, writeListener: RequestSendStatusListener) {
            // The first listener for an fid wins. Later puts for the same fid are ignored until
            // removeHandler(fid) clears it.
            synchronized(requestWriteListeners, {
                if (requestWriteListeners.indexOfKey(fid) < 0) {
                    requestWriteListeners.put(fid, writeListener)
                }
            })
        }

        @JvmStatic
        fun addFids(vararg fid: Int) {
            // Duplicates collapse in the set, and the order of first appearance is kept, so
            // addFids(3, 1, 3) leaves [3, 1].
            for (i in fid) {
                fids.add(i)
            }
        }

        @JvmStatic
        fun timeoutAllRequest() {
            ThreadUtils.runOnUiThread(Runnable {
                TimeoutScheduler.instance.cancelAll()
            })
        }

        @JvmStatic
        fun removeHandler(fid: Int) {
            // Removing an fid that has no listener leaves the map unchanged; afterwards addHandler
            // can register a new listener for that fid.
            synchronized(requestWriteListeners, {
                requestWriteListeners.remove(fid)
            })
        }

        @JvmStatic
        fun installTimeoutListener() {
            TimeoutScheduler.instance.setOnTimeoutListener(timeoutListener)
        }
    }
}
