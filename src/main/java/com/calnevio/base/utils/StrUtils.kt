/*
 * Picks display names from stored user fields, falling back when one is empty.
 */
package com.calnevio.base.utils

import com.calnevio.base.database.entity.GroupMemberTable

object StrUtils {
    fun getUserDisplayName(): String {
        return if (SpUserHelper.nickname2.isEmpty()) SpUserHelper.batIdx2 else SpUserHelper.nickname2
    }

    fun getMemberDisplayName(memDb: GroupMemberTable): String {
        // An empty alias falls back to the current user's nickname2.
        return if (memDb.alias.isEmpty()) SpUserHelper.nickname2 else memDb.alias
    }
}
