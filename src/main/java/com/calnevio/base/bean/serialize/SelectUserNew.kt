/*
 * Wraps a user row with a check flag and a local alias for a pinyin-indexed list, and returns
 * getShowName as the base class's target.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

data class SelectUserNew(var uDb: UserTable,
                                          var isChecked: Boolean = false,
                                          var alias: String = ""
) : BaseIndexPinyinBean() {
    override fun getTarget(): String {
        return getShowName()
    }

    /**
     * Takes the local alias if non-empty, else the nickname, and ignores the user's own alias,
     * unlike getShowName.
     */
    fun getGpAtName(): String {
        return if (alias.length > 0) alias else uDb.nickname
    }

    fun getShowName(): String {
        return if (uDb.alias.length > 0) uDb.alias else if (alias.length > 0) alias else uDb.showName
    }
}
