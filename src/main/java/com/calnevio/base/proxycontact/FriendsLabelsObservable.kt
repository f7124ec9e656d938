/*
 * Keeps one shared list of friend-label observers and passes label events on to them. addObserver
 * skips an observer that is already present, so each one is held once. Each notify method walks
 * the list in insertion order and calls one callback per observer on the caller's thread.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.FriendLabelsTable
import java.util.Vector

/**
 * 好友分组标签的观察者管理与通知
 */
object FriendsLabelsObservable {

    /** The object itself, for callers that write FriendsLabelsObservable.instance. */
    @JvmField
    val instance: FriendsLabelsObservable = this
    /**
     * Created on first use; Vector synchronizes each single add, remove, contains and get.
     */
    private val mLabelsObservable: Vector<FriendsLabelsObserver> by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, ::Vector
    )

    fun addObserver(observer: FriendsLabelsObserver) {
        if (mLabelsObservable.contains(observer).not())
            mLabelsObservable.add(observer)
    }

    fun removeObserver(observer: FriendsLabelsObserver) {
        mLabelsObservable.remove(observer)
    }

    fun notifyLabelChanged(position: Int, labelDb: FriendLabelsTable) {
        // With no observers the range is 0..-1, so no callback runs.
        for (i in 0..mLabelsObservable.size - 1) {
            mLabelsObservable[i]?.onLabelUpdated(position, labelDb)
        }
    }

    fun notifyRefresh() {
        for (i in 0..mLabelsObservable.size - 1) {
            mLabelsObservable[i]?.onLabelsChanged()
        }
    }

    fun notifyLabelsLoaded(labelsList: List<FriendLabelsTable>) {
        for (i in 0..mLabelsObservable.size - 1) {
            mLabelsObservable[i]?.onLabelsLoaded(labelsList)
        }
    }
}
