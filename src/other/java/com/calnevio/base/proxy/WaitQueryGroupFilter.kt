/*
 * Predicate that keeps a gid only when that group is not already being refreshed.
 */
package com.calnevio.base.proxy

internal object WaitQueryGroupFilter : (Long) -> Boolean {
    override fun invoke(gid: Long): Boolean {
        // 此gid不在群刷新队列中
        return !ContactQuerier.getRequestingGroupOf(ContactQuerier).contains(gid)
    }
}
