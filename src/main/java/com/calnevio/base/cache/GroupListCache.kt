/*
 * Keeps a process-wide, in-memory set of group roles, each holding a group's stored record, and
 * looks them up by group id. Every read and write locks on the set itself. getRoles returns a
 * copy, so callers can iterate it without holding the lock. Freshness depends on a last-load time
 * kept in user preferences and on the set being non-empty.
 */
package com.calnevio.base.cache

import com.calnevio.base.utils.SpUserHelper
import com.blankj.utilcode.util.TimeUtils

object GroupListCache {

    /**
     * The set keeps insertion order. GroupRole is a data class, so entries match on both fields,
     * and two entries can share a gid.
     */
    private val cache: MutableSet<GroupRole> by lazy {
        LinkedHashSet()
    }

    fun removeRoles(vararg role: GroupRole) {
        if (role.isEmpty()) return
        synchronized(cache) {
            role.forEach {
                cache.remove(it)
            }
        }
    }


    fun addRoles(vararg role: GroupRole) {
        if (role.isEmpty()) return
        synchronized(cache) {
            role.forEach {
                cache.add(it)
            }
        }
    }

    fun findRole(gid: Long): GroupRole? {
        synchronized(cache) {
            // If several entries share a gid, the earliest added one is returned.
            return cache.firstOrNull {
                it.groupInfoDb.gid == gid
            }
        }
    }

    fun getRoles(): List<GroupRole> {
        synchronized(cache) {
            return if (cache.isNotEmpty()) {
                ArrayList<GroupRole>(cache)
            } else {
                return ArrayList()
            }
        }
    }

    fun removeRolesByGid(vararg gid: Long) {
        synchronized(cache) {
            gid.forEach { id ->
                val role = cache.firstOrNull {
                    it.groupInfoDb.gid == id
                }
                if (role != null) {
                    cache.remove(role)
                }
            }
        }
    }

    fun isCacheValid(): Boolean {
        synchronized(cache) {
            val groupListTime = SpUserHelper.getLastGroupListTime2()
            // A stored time of zero counts as no load recorded.
            if (groupListTime != 0L) {
                val span = TimeUtils.getTimeSpan(
                    TimeUtils.getNowMills(), SpUserHelper.getLastGroupListTime2(), 1
                )
                // The cache is fresh only within two hours. For example, a load three hours ago
                // gives 10,800,000 > 7,200,000 ms, so this returns false even when the set is
                // populated.
                return span <= 2L * 60 * 60 * 1000 && cache.isNotEmpty()
            }
            return false
        }
    }

    fun resetTime() {
        SpUserHelper.setLastGroupListTime(0)
    }

    fun setRoleDisable(gid: Long, disable: Long) {
        synchronized(cache) {
            val first =
                cache.firstOrNull { it.groupInfoDb.gid == gid }
            first?.let {
                // This changes the shared record in place, so lists already returned by getRoles
                // see the change too.
                it.groupInfoDb.disable = disable
            }
        }
    }

    fun clearAll() {
        SpUserHelper.setLastGroupListTime(0)
        synchronized(cache) {
            cache.clear()
        }
    }


}
