/*
 * Renders a group-creation event for group gid as notification text naming the creator and the
 * added members. The styled form appends the creator, an invite phrase, the member names and a
 * lowercased join word into one builder, collecting click spans as names are appended. The plain
 * form fills notify_create_group with the same parts. A creator who is the current user appears as
 * you_str with no click span.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import java.util.Locale

data class CreateGroupMeta(
    val gid: Long,
    val creator: NotificationUser,
    val members: List<NotificationUser>
) : NotificationConvert {
    override fun toNotificationSpannable(): NotificationSpan {
        val charSpan = SpannableStringBuilder()
        val nickName = if (isSelf(creator.uid)) {
            charSpan.append(UiUtil.getString2(R.string.you_str)) // 你创建了这个群
            null
        } else {
            memberNameSpan(3, creator, charSpan, 0)
        }

        charSpan.append(" ").append(UiUtil.getString2(R.string.notify_create_group_span_invite)) // 创建群时拉人进群

        val clickInvite = convertUserToSpan(members, charSpan, gid)
        // Lowercasing with the default locale lets the word sit mid-sentence.
        charSpan.append(UiUtil.getString2(R.string.join).lowercase(Locale.getDefault())) // 加入群聊

        // The list is created only once some click span exists, so the result carries null rather
        // than an empty array when nothing is clickable.
        var clickSpans: MutableList<NotificationClickSpan>? = nickName?.let { arrayListOf(it) }
        if (!clickInvite.isNullOrEmpty()) {
            if (clickSpans == null) {
                clickSpans = arrayListOf()
            }
            clickSpans.addAll(clickInvite)
        }
        return NotificationSpan(charSpan, clickSpans?.toTypedArray()) // 你 邀请 成员 加入群聊
    }

    override fun toNotificationString(): String {
        val creatorString = if (isSelf(creator.uid)) {
            UiUtil.getString2(R.string.you_str)
        } else {
            getMemberName(3, creator, gid)
        }
        return UiUtil.getFormattedString(
            R.string.notify_create_group,
            creatorString,
            convertUserToString(members, gid)
        )
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.CREATE_GROUP, this)
    }
}
