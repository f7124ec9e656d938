/*
 * Wraps a user row with a check flag, a local alias and trailing text for a pinyin-indexed list.
 * getTarget hands getShowName to the base class as its target string.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

data class SelectBoxDel(var uDb: UserTable,
                                          var isChecked: Boolean = false,
                                          var alias: String = "",
                                          var endStr: String = "") : BaseIndexPinyinBean() {
    override fun getTarget(): String {
        return getShowName()
    }

    fun getGpAtName(): String {
        return if (alias.length > 0) alias else uDb.nickname
    }

    /**
     * Prefers the user's own alias, then the local alias, then showName; empty strings count as
     * absent.
     */
    fun getShowName(): String {
        return if (uDb.alias.length > 0) uDb.alias else if (alias.length > 0) alias else uDb.showName
    }
}
