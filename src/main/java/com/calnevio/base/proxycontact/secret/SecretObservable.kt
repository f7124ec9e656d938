/*
 * Keeps a process-wide, duplicate-free list of secret observers and forwards either a batch of
 * updated users or a single updated user to each of them, in the order they were registered.
 */
package com.calnevio.base.proxycontact.secret

import com.calnevio.base.database.entity.UserTable
import java.util.Vector
import kotlin.LazyThreadSafetyMode

object SecretObservable {
    /**
     * Built on first access under a lock; Vector synchronizes each single add, remove and
     * contains.
     */
    private val mSecretObservable: Vector<SecretObserver> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector<SecretObserver>()
    }

    fun addObserver(observer: SecretObserver) {
        if (!mSecretObservable.contains(observer)) {
            mSecretObservable.add(observer)
        }
    }

    fun removeObserver(observer: SecretObserver) {
        mSecretObservable.remove(observer)
    }

    fun notifyUsersChanged(users: List<UserTable>) {
        for (observer in mSecretObservable.toTypedArray()) {
            observer?.onUsersSecretUpdated(users)
        }
    }

    fun notifyUserChanged(udb: UserTable) {
        for (observer in mSecretObservable.toTypedArray()) {
            observer?.onUserSecretUpdated(udb)
        }
    }
}
