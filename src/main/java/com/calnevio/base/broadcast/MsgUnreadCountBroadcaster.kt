package com.calnevio.base.broadcast

import com.calnevio.utils.thread.ThreadUtils

/**
 * 未读数广播
 * Holds the unread counts shown as badges (messages, secret messages, friend applies, circle) and
 * tells the registered listeners on the main thread whenever a count is set.
 */
object MsgUnreadCountBroadcaster {

    /** The object itself, for callers that write MsgUnreadCountBroadcaster.instance. */
    @JvmField
    val instance: MsgUnreadCountBroadcaster = this

    @JvmStatic
    fun getInstance(): MsgUnreadCountBroadcaster = this

    private val msgCountListeners = mutableListOf<MsgCountBroadcast>()
    private val friendListeners = mutableListOf<FriendCountBroadcast>()
    private val momManagerListeners = mutableListOf<MomManagerMsgBroadcast>()
    private val circleListeners = mutableListOf<CircleMsgBroadcast>()

    var msgUnreadCount = 0
        private set
    var secretMsgCount = 0
        private set
    var friendCount = 0
        private set
    var momTotal = 0
        private set
    var circleCount = 0
        private set
    var hasNew = false
        private set

    fun setMsgUnreadCount(count: Int) {
        msgUnreadCount = count
        ThreadUtils.runOnUiThread { msgCountListeners.toList().forEach { it.onMsgCountChanged(count) } }
    }

    fun setSecretMsgCount(count: Int) {
        secretMsgCount = count
    }

    /**
     * 好友申请未读数
     */
    fun setFriendCount(count: Int) {
        friendCount = count
        ThreadUtils.runOnUiThread { friendListeners.toList().forEach { it.onFriendCountChanged(count) } }
    }

    fun getApplyUnreadCount(): Int = friendCount

    /**
     * Type 0 is the circle message count; the circle listeners get it with its type.
     */
    fun setUnreadCountByType(type: Int, count: Int) {
        if (type == 0) circleCount = count
        ThreadUtils.runOnUiThread { circleListeners.toList().forEach { it.onCircleCountChanged(count, type) } }
    }

    fun updateHasNew(hasNew: Boolean) {
        this.hasNew = hasNew
        ThreadUtils.runOnUiThread { circleListeners.toList().forEach { it.onCircleHasNewChanged(hasNew) } }
    }

    fun addMsgCountListener(listener: MsgCountBroadcast) {
        if (!msgCountListeners.contains(listener)) msgCountListeners.add(listener)
    }

    fun removeMsgCountListener(listener: MsgCountBroadcast) {
        msgCountListeners.remove(listener)
    }

    fun addFriendListener(listener: FriendCountBroadcast) {
        if (!friendListeners.contains(listener)) friendListeners.add(listener)
    }

    fun removeFriendListener(listener: FriendCountBroadcast) {
        friendListeners.remove(listener)
    }

    fun addMomManagerListener(listener: MomManagerMsgBroadcast) {
        if (!momManagerListeners.contains(listener)) momManagerListeners.add(listener)
    }

    fun removeMomManagerListener(listener: MomManagerMsgBroadcast) {
        momManagerListeners.remove(listener)
    }

    fun addCircleListener(listener: CircleMsgBroadcast) {
        if (!circleListeners.contains(listener)) circleListeners.add(listener)
    }

    fun removeCircleListener(listener: CircleMsgBroadcast) {
        circleListeners.remove(listener)
    }

    interface MsgCountBroadcast {
        fun onMsgCountChanged(num: Int)
    }

    interface FriendCountBroadcast {
        fun onFriendCountChanged(count: Int)

        fun onFriendTagChanged(count: Int) {}

        fun onFriendTotalChanged(count: Int) {}
    }

    interface MomManagerMsgBroadcast {
        fun onMomCountChanged(count: Int)
        fun onMomHighChanged(count: Int)
        fun onMomStarChanged(count: Int)
        fun onMomTypeThreeChanged(count: Int)
        fun onMomAllChanged(count: Int)
    }

    interface CircleMsgBroadcast {
        fun onCircleCountChanged(count: Int, msgType: Int)
        fun onCircleHasNewChanged(hasNew: Boolean)
    }
}
