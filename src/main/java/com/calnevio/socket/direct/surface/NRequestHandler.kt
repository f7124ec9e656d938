/*
 * Keeps one HandlerCore per client id, holding that client's request sequence, send-status
 * listeners and timeout handling. The first getHandlerCore call for an id builds the core under a
 * lock, stores it and binds its timeout listener to that client's TimeoutScheduler. Later calls
 * reuse the stored core. On a timeout, the task gets TIME_OUT and is then removed from the
 * scheduler by its qid. DeferredTimeout tasks are handled on the calling thread and all other
 * tasks on the UI thread.
 */
package com.calnevio.socket.direct.surface

import android.util.SparseArray
import com.calnevio.socket.direct.layer.Manager
import com.calnevio.socket.direct.timeout.DeferredTimeout
import com.calnevio.socket.direct.timeout.ITimeout
import com.calnevio.socket.direct.timeout.OnTimeoutListener
import com.calnevio.socket.direct.timeout.TimeoutScheduler
import com.calnevio.utils.thread.ThreadUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * 管理每个网络Socket的请求者集合。
 */
interface NRequestHandler {

    companion object {

        private val handlerManager: Manager<HandlerCore> by lazy {
            Manager<HandlerCore>()
        }

        fun getHandlerCore(clientId: Int): HandlerCore {
            synchronized(
                handlerManager) {
                var handlerCore = handlerManager[clientId]
                if (null == handlerCore) {
                    handlerCore = HandlerCore(clientId)
                    handlerManager.put(clientId, handlerCore)
                    // Binding happens once per id, inside the lock and after the core is stored.
                    handlerCore.bindTimeoutListener()
                }
                return handlerCore
            }
        }

        /**
         * Creates the client's core first if it does not exist yet.
         */
        fun getSendStatusListeners(clientId: Int) =
            getHandlerCore(clientId).sendStatusListeners

        class HandlerCore(private val clientId: Int) {
            /**
             * Starts at 0, so the first nextSequence call returns 0 and the second returns 1.
             */
            private val sequence = AtomicInteger(0)

            /**
             * The next request id of this client.
             */
            fun nextSequence(): Int = sequence.getAndIncrement()

            private val pendingIds: MutableSet<Int> = mutableSetOf<Int>()

            /**
             * 清除所有的超时任务。
             */
            private fun clearTimeouts() {
                val scheduler = TimeoutScheduler.getScheduler(clientId)
                scheduler.cancelAll()
            }

            fun clearTimeoutsAsync() {
                // Posted, so the scheduler's cancelAll runs later on the UI thread, not before
                // this returns.
                ThreadUtils.instance.runOnUiThread {
                    clearTimeouts()
                }
            }

            /**
             * Created on first access and keyed by an int.
             */
            val sendStatusListeners: SparseArray<NRequestSendStatusListener> by lazy {
                SparseArray<NRequestSendStatusListener>()
            }

            /**
             * 请求的超时监听处理。
             */
            private val timeoutListener: OnTimeoutListener = object : OnTimeoutListener {
                override fun onTimeout(task: ITimeout) {
                    // DeferredTimeout直接处理，其它任务经ThreadUtils切换线程处理。
                    if (task is DeferredTimeout<*>) {
                        // The error is reported before the task is removed from the scheduler.
                        task.onError(NRequestCode.TIME_OUT)
                        TimeoutScheduler.getScheduler(clientId).removeTask(task.qid)
                    } else {
                        ThreadUtils.instance.runOnUiThread {
                            task.onError(NRequestCode.TIME_OUT)
                            TimeoutScheduler.getScheduler(clientId).removeTask(task.qid)
                        }
                    }
                }
            }

            fun bindTimeoutListener() {
                val scheduler = TimeoutScheduler.getScheduler(clientId)
                // Replaces whatever listener the scheduler held for this client.
                scheduler.setOnTimeoutListener(
                    timeoutListener
                )
            }
        }

    }

}
