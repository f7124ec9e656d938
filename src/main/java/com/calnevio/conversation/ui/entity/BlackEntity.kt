/*
 * Wraps a user record as a blacklist entry for a pinyin-indexed list, with the user's display name
 * as the index target.
 */
package com.calnevio.conversation.ui.entity

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

// 黑名单实体
data class BlackEntity(
    val userDb: UserTable? = null,
) : BaseIndexPinyinBean() {
    override fun getTarget(): String? {
        return getShowName()
    }

    //  展示名
    fun getShowName(): String {
        // Stays empty when the user or its showNameId is null.
        var showName = ""
        if (userDb != null) {
            userDb?.showNameId?.let {
                showName = it
            }
        }
        return showName
    }
}
