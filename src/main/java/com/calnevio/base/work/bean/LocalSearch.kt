/*
 * Wraps a stored user as a local search hit and picks the name to show for it.
 */
package com.calnevio.base.work.bean

import com.calnevio.base.database.entity.UserTable

data class LocalSearch(
    val searchTag: String = "",
    val userDb: UserTable,
    val isChecked: Boolean = false,
    val alias: String = "",
) {

    /**
     * Falls back in order: stored alias, this hit's own alias, then showName; an empty string
     * counts as absent.
     */
    fun displayName(): String {
        if (userDb.alias.isNotEmpty()) {
            return userDb.alias
        } else if (alias.isNotEmpty()) {
            return alias
        }
        return userDb.showName
    }
}
