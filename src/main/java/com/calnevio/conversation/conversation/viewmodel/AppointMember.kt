package com.calnevio.conversation.conversation.viewmodel

import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

/**
 * One group member of the appoint (@) list. [name] is the group alias, or the user's display name
 * when the alias is empty; [initial] is the index letter, '#' for anything outside A-Z. Members
 * sort by initial, '#' last, then by pinyin.
 */
class AppointMember(
    val id: Long,
    var name: String,
    var pinyin: String,
    var nickname: String,
    var batId: String = "",
    var avatar: String = "",
    var prettyExpireTm: Long = 0L,
    var sets: ByteArray? = null,
    var vip: Long = 0L,
) : BaseIndexPinyinBean(), Comparable<AppointMember> {

    var initial: Char = '#'

    /** The user's friend remark; preferred over [name] when not empty. */
    var remark: String? = null

    override fun getTarget(): String = name

    override fun compareTo(other: AppointMember): Int = compareValuesBy(
        this, other, { it.initial == '#' }, { it.initial }, { it.pinyin }
    )
}
