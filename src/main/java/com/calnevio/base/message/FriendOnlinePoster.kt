/*
 * Raises a "friend online" event for a uid at most once per 300_000 ms of its Stopwatch and keeps
 * typing stamps in server time. recordActivity is the entry point: it creates or restarts the
 * uid's watch, and dispatchOnline notifies OnlineListeners on the main thread and saves the server
 * time for that user on a background executor.
 */
package com.calnevio.base.message

import android.util.LongSparseArray
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.UiUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import kotlin.LazyThreadSafetyMode
import java.util.Vector

/**
 *
 * 好友在线状态发射器
 */
object FriendOnlinePoster {

    /** The object itself, for callers that write FriendOnlinePoster.instance. */
    @JvmField
    val instance: FriendOnlinePoster = this
    private val onlineWatchers: LongSparseArray<Stopwatch> by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        LongSparseArray()
    }
    /**
     * Maps uid to its last typing stamp in server-time milliseconds; every access locks this
     * array.
     */
    private val typingStampArray: LongSparseArray<Long> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LongSparseArray()
    }

    private val onlineListeners: Vector<OnlineListener> by lazy { Vector() }

    interface OnlineListener {
        fun onFriendOnline(uid: Long)
    }

    fun addFriendOnlineListener(onlineListener: OnlineListener) {
        if (onlineListeners.contains(onlineListener)) {
            return
        }
        onlineListeners.add(onlineListener)
    }

    fun removeFriendOnlineListener(onlineListener: OnlineListener) {
        onlineListeners.remove(onlineListener)
    }

    private fun notifyListeners(uid: Long) {
        // Locks the Vector, the monitor its own add and remove use, so the listener set cannot
        // change mid-loop.
        synchronized(onlineListeners) {
            for (onlineListener in onlineListeners) {
                onlineListener.onFriendOnline(uid)
            }
        }
    }

    fun isTyping(uid: Long): Boolean {
        synchronized(typingStampArray) {
            typingStampArray[uid]?.let {
                // Example: stamp 1_000_000 and server time 1_020_000 give 20_000, under 30_000, so
                // true; a uid with no stamp gives false.
                return ServerSync.getServerTime() - it < 30_000L
            }
        }
        return false
    }

    @Synchronized
    fun recordActivity(uid: Long) {
        val stopwatch = onlineWatchers[uid]
        if (stopwatch == null) {
            val newStopwatch = Stopwatch(uid.toString())
            onlineWatchers.put(uid, newStopwatch)
            dispatchOnline(uid, newStopwatch)
        } else {
            // Example: a watch at 120_000 ms returns with no event; at 300_000 or more the event
            // fires and the watch is started again.
            if (stopwatch.elapsedTime < 300_000L) return
            dispatchOnline(uid, stopwatch)
        }
    }

    /** Whether activity from uid was seen within the last 300_000 ms (the window recordActivity uses). */
    @Synchronized
    fun isOnline(uid: Long): Boolean = onlineWatchers[uid]?.let { it.elapsedTime < 300_000L } ?: false

    fun setTypingStamp(uid: Long, stamp: Long) {
        synchronized(typingStampArray) {
            typingStampArray.put(uid, stamp)
        }
    }

    /** 保存在线状态 */
    private fun saveOnlineStatus(uid: Long) {
        Dao.getUserDao()?.setTime(uid, ServerSync.getServerTime())
    }

    /** 分发 好友上线事件 */
    private fun dispatchOnline(uid: Long, stopwatch: Stopwatch) {
        stopwatch.start()
        // Callbacks run on the main thread and the database write on the executor, so the caller
        // holding the object lock waits for neither.
        UiUtil.runOnMainThread {
            notifyListeners(uid)
        }
        AsyncTaskExecutors.boundedExecutor.execute {
            saveOnlineStatus(uid)
        }
    }
}
