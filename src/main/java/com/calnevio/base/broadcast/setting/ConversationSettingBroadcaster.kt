/*
 * Keeps four separate in-memory listener lists, one for each listener interface, and sends each
 * notify call to every listener on the matching list, in the order they were added, on the calling
 * thread. Callers register with the add methods, which skip a listener already present, and detach
 * with the remove methods; clearListeners empties all four lists at once. Because the lists live
 * as long as the object, a listener stays reachable until it is removed or cleared. A notify call
 * with no registered listeners does nothing.
 */
package com.calnevio.base.broadcast.setting

import com.dorlarix.im.PbMeta

/**
 * 会话设置广播管理器
 * 负责管理各种广播通知的监听器和分发
 */
object ConversationSettingBroadcaster {

    /** The object itself, for callers that write ConversationSettingBroadcaster.instance. */
    @JvmField
    val instance: ConversationSettingBroadcaster = this

    // 延迟初始化的监听器列表
    private val settingListeners: MutableList<ConversationSettingListener> by lazy {
        // Each list is built on the first access of its property, so a notify or remove call
        // before any add still creates the list and finds it empty.
        mutableListOf()
    }

    private val burnSettingListeners: MutableList<BurnSettingListener> by lazy {
        mutableListOf()
    }

    private val backgroundSettingListeners: MutableList<ConversationBackgroundSettingListener> by lazy {
        mutableListOf()
    }

    private val hornListeners: MutableList<ConversationHornListener> by lazy {
        mutableListOf()
    }

    /** Drops every registered listener of all four kinds. */
    fun clearListeners() {
        // Touching every property here also builds any list that has not been created yet.
        settingListeners.clear()
        burnSettingListeners.clear()
        backgroundSettingListeners.clear()
        hornListeners.clear()
    }

    /**
     * 添加背景设置监听器
     */
    fun addBackgroundSettingListener(listener: ConversationBackgroundSettingListener) {
        // contains compares by equals, so adding an equal listener a second time does nothing and
        // it is still called only once per notify.
        if (!backgroundSettingListeners.contains(listener)) {
            backgroundSettingListeners.add(listener)
        }
    }

    /**
     * 添加阅后即焚设置监听器
     */
    fun addBurnSettingListener(listener: BurnSettingListener) {
        if (!burnSettingListeners.contains(listener)) {
            burnSettingListeners.add(listener)
        }
    }

    /**
     * 添加喇叭消息监听器
     */
    fun addHornListener(listener: ConversationHornListener) {
        if (!hornListeners.contains(listener)) {
            hornListeners.add(listener)
        }
    }

    /**
     * 添加会话设置监听器
     */
    fun addConversationSettingListener(listener: ConversationSettingListener) {
        if (!settingListeners.contains(listener)) {
            settingListeners.add(listener)
        }
    }

    /**
     * 通知背景设置改变
     */
    fun notifyBackgroundSettingChanged(type: Int, id: Long, localPath: String) {
        // Every background listener receives type, id and localPath unchanged.
        backgroundSettingListeners.forEach {
            it.onBackgroundChanged(type, id, localPath)
        }
    }

    /**
     * 通知阅后即焚时间改变
     */
    fun notifyBurnSettingChanged(id: Long, time: Int) {
        burnSettingListeners.forEach {
            it.onBurnTimeChanged(id, time)
        }
    }

    /**
     * 通知阅后即焚设置状态改变
     */
    fun notifyBurnStatusChanged(status: Int = 1) {
        // When the caller omits status, listeners receive 1.
        burnSettingListeners.forEach {
            it.onBurnAfterReadChanged(status)
        }
    }

    /**
     * 通知别名设置改变
     */
    fun notifyAliasChanged(id: Long, alias: String) {
        // The alias is delivered to setting listeners through onNameChanged.
        settingListeners.forEach {
            it.onNameChanged(id, alias)
        }
    }

    /**
     * 通知群组名称设置改变
     */
    fun notifyGroupNameChanged(id: Long, groupName: String) {
        // The group name is delivered to setting listeners through onRemarkChanged.
        settingListeners.forEach {
            it.onRemarkChanged(id, groupName)
        }
    }

    /**
     * 通知会话设置改变
     */
    fun notifyConversationSettingChanged(type: Int, id: Long, value: Int) {
        settingListeners.forEach {
            it.onSettingChanged(type, id, value)
        }
    }

    /**
     * 通知会话标记改变
     */
    fun notifyConversationFlagChanged(type: Int, id: Long, flag: Boolean) {
        // The flag is delivered to setting listeners through onMuteChanged.
        settingListeners.forEach {
            it.onMuteChanged(type, id, flag)
        }
    }

    /**
     * 通知喇叭消息
     */
    fun notifyHornChanged(horn: String) {
        hornListeners.forEach {
            it.onHornReceived(horn)
        }
    }

    /**
     * 通知背景内容评分接收
     */
    fun notifyBackgroundPacketReceived(packet: PbMeta.MsgMetaContentScorePacket) {
        // Score packets go to the same list as background changes, so any background listener
        // receives both kinds of event.
        backgroundSettingListeners.forEach {
            it.onScorePacketReceived(packet)
        }
    }

    /**
     * 移除背景设置监听器
     */
    fun removeBackgroundSettingListener(listener: ConversationBackgroundSettingListener) {
        // Removing a listener that is absent leaves the list unchanged; since add prevents
        // duplicates, one remove fully detaches a listener.
        backgroundSettingListeners.remove(listener)
    }

    /**
     * 移除阅后即焚设置监听器
     */
    fun removeBurnSettingListener(listener: BurnSettingListener) {
        burnSettingListeners.remove(listener)
    }

    /**
     * 移除喇叭消息监听器
     */
    fun removeHornListener(listener: ConversationHornListener) {
        hornListeners.remove(listener)
    }

    /**
     * 移除会话设置监听器
     */
    fun removeConversationSettingListener(listener: ConversationSettingListener) {
        settingListeners.remove(listener)
    }
}
