package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.view.m.b

data class SelectUserNew(var uDb: UserDatabase,
                                          var isChecked: Boolean = false,
                                          var alias: String = ""
) : b() {
    override fun getTarget(): String {
        return getShowName()
    }

    /**
     * Falls back to nickname, not showName.
     */
    fun getGpAtName(): String {
        return if (alias.length > 0) alias else uDb.nickname
    }

    /**
     * Stored alias first, then this alias, then showName; empty means unset.
     */
    fun getShowName(): String {
        return if (uDb.alias.length > 0) uDb.alias else if (alias.length > 0) alias else uDb.showName
    }
}
