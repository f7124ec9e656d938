/*
 * Keeps a process-wide set of uids in memory. Every read and write locks the same set, which is
 * reached through cacheSet. reset also writes an empty secret password through SpUserHelper, while
 * clear3 only empties the set.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper

object SecretFriends {

    /** The object itself, for callers that write SecretFriends.instance. */
    @JvmField
    val instance: SecretFriends = this
    /**
     * Created on first use; cacheSet returns this same instance, so all synchronized blocks share
     * one lock.
     */
    private val cache: MutableSet<Long> by lazy { HashSet<Long>() }

    fun addUids(vararg uidList: Long) {
        // An empty vararg returns without taking the lock.
        if (uidList.isEmpty()) return
        synchronized(cacheSet) {
            for (qid in uidList) {
                cacheSet.add(qid)
            }
        }
    }

    fun reset() {
        SpUserHelper.setSecretPsd("")
        synchronized(cacheSet) {
            cacheSet.clear()
        }
    }

    /**
     * Builds a new list under the lock, so callers can iterate it while the set keeps changing.
     */
    fun toQidList(): List<Qid> {
        synchronized(cacheSet) {
            return if (cacheSet.isNotEmpty()) {
                val qid = ArrayList<Qid>()
                for (uid in cacheSet) {
                    qid.add(Qid.CREATOR.ofId(uid))
                }
                qid
            } else {
                ArrayList()
            }
        }
    }

    fun isSecretFriend(uid: Long): Boolean {
        synchronized(cacheSet) {
            return cacheSet.contains(uid)
        }
    }

    fun hasFriends(): Boolean {
        synchronized(cacheSet) {
            return cacheSet.isNotEmpty()
        }
    }

    @WorkerThread
    fun clear3() {
        synchronized(cacheSet) {
            cacheSet.clear()
        }
    }

    fun removeUids(vararg uidList: Long) {
        if (uidList.isEmpty()) return
        synchronized(cacheSet) {
            for (qid in uidList) {
                cacheSet.remove(qid)
            }
        }
    }

    private val cacheSet: MutableSet<Long> get() = cache

}
