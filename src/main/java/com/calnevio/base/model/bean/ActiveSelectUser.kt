/*
 * Wraps a nullable user row together with a checked flag, a trailing string, an admin value and
 * group removal info as one entry for a pinyin-indexed list. The uid, showName and getTarget
 * members read through to the user row and fall back to 0 or an empty string when it is null.
 */
package com.calnevio.base.model.bean

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean
import com.dorlarix.im.PbGroupEx

/**
 * 可选择的成员条目，按拼音索引
 *
 */
data class ActiveSelectUser(
        var userBb: UserTable? = null,
        var isChecked: Boolean = false,
        var endStr: String = "",
        var admin: Int = -1,
        var info: PbGroupEx.GroupUserDelInfo? = null
) : BaseIndexPinyinBean() {

    val uid: Long
        get() = userBb?.uid ?: 0

    /**
     * Sets the inherited index tag and returns this same instance, so the call can be chained
     * right after construction.
     */
    fun withIndexTag(index: String): ActiveSelectUser {
        indexTag = index
        return this
    }

    val showName: String
        get() = userBb?.showName ?: ""

    /**
     * Overrides the base class hook and gives the same value as showName.
     */
    override fun getTarget(): String {
        return userBb?.showName ?: ""
    }
}
