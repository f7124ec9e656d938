package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class GroupInfoMember(
    override val itemType: Int = 0,
    val admin: Int = 0,
    var alias: String = "",
    var userDb: UserTable? = null
) : MultiItemEntity {
    // prefers the user's own alias, then the member alias, then the user's display name
    fun getAliasName(): String {
        // A missing user and an empty alias both fall through to the member alias.
        return if (!userDb?.alias.isNullOrEmpty()) {
            userDb?.alias.orEmpty()
        } else if (alias.isNotEmpty()) {
            alias
        } else {
            userDb?.showName.orEmpty()
        }
    }
}
