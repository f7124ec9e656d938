/*
 * Sends a dismiss-leave request for each group id in turn and discards each result.
 */
package com.calnevio.base.proxy

internal suspend fun dismissLeave(gids: LongArray) {
    gids.forEach {
        GroupQuerier.getGroupRepository().obtainDismissLeave(it)
    }
}
