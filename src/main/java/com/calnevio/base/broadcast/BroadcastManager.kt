package com.calnevio.base.broadcast

import com.calnevio.utils.thread.ThreadUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the unread counters of the moment inbox (at-me, comment, star, greeting, nearby) and tells
 * the registered listeners, on the main thread, when they change.
 */
class BroadcastManager private constructor() {

    /** The screens that show the inbox tabs. */
    interface Listener {
        fun onStarChanged(count: Int)
        fun onAtMeChanged(count: Int)
        fun onCommentChanged(count: Int)
        fun onGreetingChanged(count: Int)
        fun onNoticeChanged(count: Int)
    }

    /** The screens that show the inbox total. */
    interface MessageListener {
        fun updateMessageCount(count: Int)
        fun onErrorMessage(code: Int, msg: String) {}
        fun onLikeCountChanged(count: Int) {}
        fun onCommentCountChanged(count: Int) {}
        fun onVisitorCountChanged(count: Int) {}
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val messageListeners = CopyOnWriteArrayList<MessageListener>()
    private var atMeCount = 0
    private var commentCount = 0
    private var starCount = 0
    private var greetingCount = 0
    private var nearbyCount = 0

    fun addListener(listener: Listener) = listeners.addIfAbsent(listener)
    fun removeListener(listener: Listener) = listeners.remove(listener)
    fun addMessageListener(listener: MessageListener) = messageListeners.addIfAbsent(listener)
    fun removeMessageListener(listener: MessageListener) = messageListeners.remove(listener)

    fun getAtMeCount() = atMeCount
    fun getCommentCount() = commentCount
    fun getStarCount() = starCount
    fun getGreetingCount() = greetingCount

    /** All unread inbox entries, the nearby ones included. */
    fun getUnreadMessageCount() = atMeCount + commentCount + starCount + greetingCount + nearbyCount

    /** The at-me messages were read. */
    fun notifyMomentChange() {
        atMeCount = 0
        dispatch { it.onAtMeChanged(atMeCount) }
    }

    /** The comments were read. */
    fun notifyMomentComment() {
        commentCount = 0
        dispatch { it.onCommentChanged(commentCount) }
    }

    /** The likes were read. */
    fun notifyMomentLike() {
        starCount = 0
        dispatch { it.onStarChanged(starCount) }
    }

    fun notifyChangeSayHiCount(count: Int) = updateSayHiCount(count)

    fun updateSayHiCount(count: Int) {
        greetingCount = count
        refreshSayHiCount()
    }

    /** Tells the listeners the greeting count again. */
    fun refreshSayHiCount() = dispatch { it.onGreetingChanged(greetingCount) }

    fun setNearbyUnreadCount(count: Int) {
        nearbyCount = count
        dispatch { }
    }

    /** Runs [action] for each listener and then updates the totals, on the main thread. */
    private fun dispatch(action: (Listener) -> Unit) {
        ThreadUtils.runOnUiThread {
            listeners.forEach(action)
            val total = getUnreadMessageCount()
            messageListeners.forEach { it.updateMessageCount(total) }
        }
    }

    companion object {
        /** The one manager, for callers that write `instance` or `getInstance()`. */
        @get:JvmName("instanceValue")
        val instance: BroadcastManager by lazy { BroadcastManager() }

        fun getInstance(): BroadcastManager = instance
    }
}
