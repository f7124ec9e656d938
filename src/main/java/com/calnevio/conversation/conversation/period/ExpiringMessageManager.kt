/*
 * Runs a countdown for each self-deleting message and removes the message when it ends.
 * tryStartExpiring builds an ExpiringTask, keeps it in taskMap under the message id and schedules
 * it on one shared Timer every second. Each tick posts the seconds left to the task's LiveData. At
 * zero the task calls expireListener, which leads to onTaskExpired: it drops the map entry,
 * deletes the message's search row and tells the registered BurnExpireListeners on the main
 * thread. Burn start times are stored through the DAO on the bounded executor, and cancelExpiring,
 * startBurn and updateMessageId keep taskMap in step with each message.
 */
package com.calnevio.conversation.conversation.period

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrDefault
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap

object ExpiringMessageManager {

    /** The object itself, for callers that write ExpiringMessageManager.instance. */
    val instance: ExpiringMessageManager = this
    /**
     * A java.util.Timer runs all its tasks on one background thread, so every countdown, and every
     * expiry reached through onExpire, shares that thread.
     */
    private val timer: Timer by lazy { Timer() }
    private val expireListeners: Vector<BurnExpireListener> by lazy { Vector() }
    /**
     * A message id is present only while its countdown runs; tryStartExpiring and startBurn check
     * it to avoid a second countdown for the same message.
     */
    private val taskMap: ConcurrentHashMap<Long, ExpiringTask> by lazy { ConcurrentHashMap() }
    private val expireListener: ExpireListener by lazy {
        object : ExpireListener {
            override fun onExpire(task: ExpiringTask) {
                onTaskExpired(task.type, task.conversationId, task.messageId)
            }
        }
    }

    @WorkerThread
    private fun onTaskExpired(type: Int, conversationId: Long, messageId: Long) {
        // The entry is removed before the user check, so it is gone even when the return below
        // skips deletion.
        ExpiringMessageManager.taskMap.remove(messageId)
        val lastTm = SpUserHelper.userRegisterTm
        // With no registered user (userRegisterTm or userId not positive), the map entry is dropped
        // but nothing is deleted and no listener hears of it.
        if (lastTm <= 0 || BasicConstants.userId <= 0) return
        FtsHelper.deleteRowByType(type, messageId)
        // This runs on the timer thread or the executor, so listeners are moved to the main
        // thread.
        UiUtil.runOnMainThread {
            ExpiringMessageManager.expireListeners.forEach {
                it.onBurnExpire(type, conversationId, messageId)
            }
        }
    }

    /**
     * The write runs off the caller's thread; if the DAO is null nothing is stored.
     */
    private fun markBurnStartTime(messageId: Long, burnStartTime: Long) {
        LogUtils.d("==> markBurnStartTime. $burnStartTime")
        AsyncTaskExecutors.boundedExecutor.execute {
            Dao.getConversationSingleDao()?.updateBurnEnd(messageId, burnStartTime)
        }
    }

    fun addExpireListener(burnExpireListener: BurnExpireListener) {
        // A listener added twice is kept once, so it hears each expiry once.
        if (this.expireListeners.contains(burnExpireListener)) return
        this.expireListeners.add(burnExpireListener)
    }

    /**
     * Cancelling stops further ticks, and the task then never reaches onExpire; ids without a task
     * are ignored and exceptions are only logged.
     */
    @Synchronized
    fun cancelExpiring(vararg mids: Long) {
        tryLogOnly {
            mids.forEach { taskMap.remove(it)?.cancel() }
        }
    }

    /**
     * Marks now as the burn start of each message, so its countdown runs from this moment when it
     * is next tracked. Messages whose countdown already runs keep their start.
     */
    fun startBurn(vararg mids: Long) {
        val now = System.currentTimeMillis()
        mids.filterNot { taskMap.containsKey(it) }.forEach { markBurnStartTime(it, now) }
    }

    /**
     * Moves a running countdown to its new id and sets the task's own messageId, so the expiry
     * reports the new id; an unknown old id changes nothing.
     */
    fun updateMessageId(oldMessageId: Long, newMessageId: Long) {
        val task = this.taskMap[oldMessageId] ?: return
        task.messageId = newMessageId
        this.taskMap.remove(oldMessageId)
        this.taskMap[newMessageId] = task
    }

    /**
     * Does nothing if the message is already counting down or burnDuration is not positive. For
     * example, burnStartTime 1000 with burnDuration 5 expires at once when serverTime is 6000 or
     * more.
     */
    fun tryStartExpiring(type: Int, conversationId: Long, messageId: Long, burnDuration: Int, burnStartTime: Long) {
        if (taskMap.containsKey(messageId)) return
        if (burnDuration <= 0) return
        // A positive burnStartTime whose burn duration has passed by ServerSync.serverTime expires
        // at once, on the executor rather than the caller's thread.
        if (burnStartTime > 0 && burnStartTime + burnDuration * 1000L <= ServerSync.serverTime) {
            AsyncTaskExecutors.boundedExecutor.execute {
                onTaskExpired(type, conversationId, messageId)
            }
            return
        }
        // On any exception the map entry is removed, so a later call can start the countdown
        // again.
        tryLogOrDefault(tryBlock = {
            val startTime = if (burnStartTime <= 0) System.currentTimeMillis() else burnStartTime
            val current = getRemainingSeconds(messageId)
            val remainingSeconds = if (current > 0) current else {
                val serverTime = System.currentTimeMillis()
                // The elapsed seconds are truncated: a start 12.4 s ago gives 12, and burnDuration
                // 30 then leaves 18 seconds.
                val writeDuration = ((serverTime - startTime) / 1000f).toInt()
                burnDuration - writeDuration
            }
            // Only start the countdown while burn time is left
            if (remainingSeconds > 0) {
                val liveData = getLiveData(messageId)
                val timerTask = ExpiringTask(
                        type,
                        conversationId,
                        messageId,
                        remainingSeconds,
                        SoftReference(liveData ?: MutableLiveData()),
                        this.expireListener
                )
                this.taskMap[messageId] = timerTask
                // A delay of 0 makes the first tick run at once, so one second is taken off
                // immediately.
                this.timer.schedule(timerTask, 0, 1000)
                // Stores startTime, which is the current time when no positive burnStartTime was
                // given.
                markBurnStartTime(messageId, startTime)
            }
        }, catchBlock = {
            ExpiringMessageManager.taskMap.remove(messageId)
        })
    }

    /**
     * Returns null when no countdown runs or the softly held LiveData has been reclaimed.
     */
    fun getLiveData(messageId: Long): MutableLiveData<Int>? {
        return taskMap[messageId]?.liveDataRef?.get()
    }

    fun getRemainingSeconds(messageId: Long): Int {
        // -1 means no countdown is running for this id.
        return taskMap[messageId]?.remainingSeconds ?: -1
    }

    fun removeExpireListener(burnExpireListener: BurnExpireListener) {
        this.expireListeners.remove(burnExpireListener)
    }
}
