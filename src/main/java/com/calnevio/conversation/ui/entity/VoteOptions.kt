/*
 * Immutable value describing one option of a group vote as shown in the UI. equals and hashCode
 * cover all six fields, so a changed count or check state makes a new instance unequal to the old
 * one.
 */
package com.calnevio.conversation.ui.entity

import com.google.protobuf.ByteString

/**
 * 投票选项详细
 * @param title    投票标题
 * @param count    该标题投票人数
 * @param isChecked  投票人列表中是否有自己
 * @param gid      群id
 * @param vid      该投票项 id
 * @param index    该投票项的序号
 * */
class VoteOptions(
    val title: String,
    val count: Int,
    val isChecked: Boolean,
    val gid: Long,
    val vid: ByteString,
    val index: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoteOptions) return false

        if (title != other.title) return false
        if (count != other.count) return false
        if (isChecked != other.isChecked) return false
        if (gid != other.gid) return false
        // ByteString equality compares byte content, so option ids decoded separately from the
        // same bytes still match.
        if (vid != other.vid) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Int fields such as count and index are added directly, with no hashCode call.
        result = 31 * result + count
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + gid.hashCode()
        result = 31 * result + vid.hashCode()
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        return "VoteOptions(title=$title, count=$count, checked=$isChecked, gid=$gid, vid=$vid, index=$index)"
    }


}
