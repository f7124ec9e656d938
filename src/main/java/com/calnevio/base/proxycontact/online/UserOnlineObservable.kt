/*
 * Holds a process-wide, duplicate-free list of observers and hands each new online-user list to
 * all of them through onUsersOnline, in registration order.
 */
package com.calnevio.base.proxycontact.online

import com.calnevio.base.database.entity.UserTable
import java.util.Vector
import kotlin.LazyThreadSafetyMode

object UserOnlineObservable {

    /** The object itself, for callers that write UserOnlineObservable.instance. */
    @JvmField
    val instance: UserOnlineObservable = this
    private val mObservable: Vector<IUserOnlineObserver> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector<IUserOnlineObserver>()
    }

    fun addObserver(observer: IUserOnlineObserver) {
        if (!mObservable.contains(observer)) {
            mObservable.add(observer)
        }
    }

    fun removeObserver(observer: IUserOnlineObserver) {
        mObservable.remove(observer)
    }

    fun notifyUserListChanged(userList: List<UserTable>) {
        // The array copy keeps this loop valid if an observer adds or removes observers while
        // being notified.
        for (observer in mObservable.toTypedArray()) {
            observer.onUsersOnline(userList)
        }
    }
}
