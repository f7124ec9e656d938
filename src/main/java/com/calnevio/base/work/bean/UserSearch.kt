/*
 * Pairs a stored user row with the tag, labels and check state of one hit.
 */
package com.calnevio.base.work.bean

import com.calnevio.base.database.entity.UserTable

data class UserSearch(
    val searchTag: String = "",
    val userLabels: List<String>? = null,
    val isCheck: Boolean = false,
    val userDb: UserTable,
) {
    companion object
}
