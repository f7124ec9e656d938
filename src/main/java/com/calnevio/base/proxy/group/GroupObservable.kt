/*
 * Holds the process-wide set of GroupInfoObserver instances and relays group info, block state and
 * member messages to them. Each notify method first copies the observer list and then walks the
 * copy. An observer may therefore add or remove observers during a callback without disturbing the
 * current round.
 */
package com.calnevio.base.proxy.group

import com.calnevio.base.database.entity.GroupInfoTable
import java.util.Vector

/**
 * 管理群组信息发生改变状态通知的管理类
 *
 */
object GroupObservable {

    /** The object itself, for callers that write GroupObservable.instance. */
    @JvmField
    val instance: GroupObservable = this

    /* 群信息变化监听器集合容器 */
    private val groupInfoObservers by lazy { Vector<GroupInfoObserver?>() }

    /* 群成员监听器集合容器 */
    private val groupMemObservers by lazy { Vector<Any?>() }

    fun addObserver(observer: GroupInfoObserver) {
        if (!groupInfoObservers.contains(observer))
            groupInfoObservers.add(observer)
    }

    /**
     * 通知有群信息更新
     */
    fun notifyGroupInfoChanged(info: GroupInfoTable) {
        // Because the loop walks a toList copy, observers registered during it are reached only
        // from the next notification, and removed ones still receive this one.
        val list: List<GroupInfoObserver?> = groupInfoObservers.toList()
        for (i in list.indices) {
            list[i]?.onGroupInfoChanged(info)
        }
    }

    fun notifyBlockChanged(block: Boolean) {
        val list: List<GroupInfoObserver?> = groupInfoObservers.toList()
        for (i in list.indices) {
            list[i]?.onBlockChanged(block)
        }
    }

    fun notifyMessage(msg: String, groupId: Long, memberId: Long) {
        val list: List<GroupInfoObserver?> = groupInfoObservers.toList()
        for (i in list.indices) {
            list[i]?.onMessage(msg, groupId, memberId)
        }
    }

    fun removeObserver(observer: GroupInfoObserver) {
        groupInfoObservers.remove(observer)
    }
}
