package com.calnevio.base.model.bean

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class Friends(
    var userDb: UserTable? = null,
    var isTop: Boolean = false,
    var onLineTime: String = "",
    var redNum: Int = 0,
    var type: Int = 0
) : BaseIndexPinyinBean(), MultiItemEntity {
    /**
     * Sets the index tag in place and returns the same instance so calls can be chained.
     */
    fun withIndexTag(index: String): Friends {
        this.indexTag = index

        return this

    }

    override fun isShowSuspension(): Boolean {

        return !isTop
    }


    override fun getTarget(): String {
        return getShowName()
    }

    override fun isNeedToPinyin(): Boolean {
        return !isTop
    }

    /**
     * Top friends use view type 0, and all other friends use type 1.
     */
    override val itemType: Int
        get() = if (!isTop) 1 else 0

    // alias first, then nickname, then batId
    fun getShowName(): String {
        // A missing userDb gives "". Otherwise alias comes first, then nickname, then batId, and
        // only empty strings are skipped.
        return if (userDb == null) {
            ""
        } else if (userDb!!.alias.isEmpty()) {
            if (userDb!!.nickname.isEmpty()) userDb!!.batId else userDb!!.nickname
        } else {
            userDb!!.alias
        }
    }
}
