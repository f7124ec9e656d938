package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

class Friends(
    var userTable: UserTable?=null,
    var isHeader: Boolean = false,
    var onlineTime: String = "",
    var position:Int = 0,
    var status: Int = 0,
    // The pinned rows at the top of the contact list (new friends, groups, labels ...): the kind
    // of row and its unread count
    var isTop: Boolean = false,
    var unreadCount: Int = 0,
    var type: Int = 0
) : BaseIndexPinyinBean(), MultiItemEntity {
    override fun getTarget(): String {
        return getShowName()
    }


    fun getShowName():String{
        // With no user, the shown name and pinyin target are empty.
        userTable ?: return ""
        // An alias that is missing or empty falls back to the nickname, then to batId when
        // the nickname is also empty.
        return if (userTable?.alias.isNullOrEmpty()) {
            userTable?.nickname.orEmpty().ifEmpty { userTable?.batId.orEmpty() }
        } else {
            userTable?.alias.orEmpty()
        }
    }

    override fun isNeedToPinyin(): Boolean {
        // 当前条目是否需要转成拼音（常规 普通条目 需要；置顶条目自带索引字母）
        return !isHeader && !isTop
    }

    override fun isShowSuspension(): Boolean {
        // 当前条目是否需要被悬停 （常规 普通条目 需要）
        return !isHeader
    }

    override val itemType: Int get() {
        // header items are type 0, normal items type 1
        return if (isHeader) {
            0
        } else {
            1
        }
    }

    /**
     * Sets the index tag and returns this instance so calls can chain.
     */
    fun withIndexTag(index: String): Friends {
        index.let { setIndexTag(it) }
        return this
    }

    /** [withIndexTag] under the name other callers use. */
    fun setLetter(letter: String): Friends = withIndexTag(letter)
}
