/*
 * Keeps one process-wide list of friend-setting observers and passes each status, alias, label or
 * secret change to every registered one, in the order they were added. The list keeps each
 * observer until removeObserver is called.
 */
package com.calnevio.base.proxycontact.friend

import com.dorlarix.im.PbFriend
import java.util.Vector
import kotlin.LazyThreadSafetyMode

object FriendSettingObservable {

    /** The object itself, for callers that write FriendSettingObservable.instance. */
    @JvmField
    val instance: FriendSettingObservable = this
    private val mFriendSetObservable: Vector<FriendSettingObserver> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector<FriendSettingObserver>()
    }

    fun addObserver(observer: FriendSettingObserver) {
        // Duplicates, judged by equals, are skipped, so adding twice still gives one callback per
        // change.
        if (!mFriendSetObservable.contains(observer)) {
            mFriendSetObservable.add(observer)
        }
    }

    fun removeObserver(observer: FriendSettingObserver) {
        mFriendSetObservable.remove(observer)
    }

    fun notifyStatusChanged(ban: Boolean, state: PbFriend.FriendInfoStatus) {
        // Looping over a copied array lets an observer remove itself during its callback without
        // breaking the loop.
        for (observer in mFriendSetObservable.toTypedArray()) {
            observer.onStatusChanged(ban, state)
        }
    }

    fun notifyAliasChanged(alias: CharSequence, aliasBytes: ByteArray?) {
        for (observer in mFriendSetObservable.toTypedArray()) {
            observer.onAliasChanged(alias, aliasBytes)
        }
    }

    fun notifyLabelChanged(label: String) {
        for (observer in mFriendSetObservable.toTypedArray()) {
            observer.onLabelChanged(label)
        }
    }

    fun notifySecretChanged(secret: String) {
        for (observer in mFriendSetObservable.toTypedArray()) {
            observer.onSecretChanged(secret)
        }
    }
}
