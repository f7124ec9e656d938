/*
 * Renders the notice that a group member's alias was changed. If isSelf(user.uid) is true, only
 * the self label and the new alias are shown, with no click spans. Otherwise the text names the
 * acting user via memberNameSpan or getMemberName with level and gid. It then names the member via
 * convertUserToSpan or convertUserToString, and ends with the alias. convertMeta files it under
 * MEMBER_CHANGED_ALIAS.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

/**
 * 修改群成员昵称
 */
data class ChangedMemberAliasMeta(
    val gid: Long,
    val user: NotificationUser,
    val level: Int,
    val member: NotificationUser,
    val alias: String
) : NotificationConvert {

    override fun toNotificationSpannable(): NotificationSpan {

        val builder = SpannableStringBuilder()

        // 1.操作人是自己, 只展示新的昵称
        if(isSelf(user.uid)) {
            val string = UiUtil.instance.getString2(R.string.notify_changed_group_alias_for_you_span)
            builder.append(string)
            builder.append(" ").append(alias)

            return NotificationSpan(builder, null)
        }

        // 2.操作人是别人, 被操作人是别人/自己
        // 展示用户(群头衔 + 名字)
        // 被操作人
        // 新的名字
        val managerSpan = memberNameSpan(level, user, builder, gid)
        builder.append(UiUtil.instance.getString2(R.string.modified_string))
        val memberSpans = convertUserToSpan(listOf(member), builder, gid = gid)
        builder.append(UiUtil.instance.getString2(R.string.notify_changed_group_alias_for_member_span)).append(" ")
            .append(alias)


        // Spans are merged only when at least one exists. A null manager span together with a null
        // or empty member list gives null rather than an empty array. Otherwise the manager span
        // comes first, followed by the member spans.
        val spans = if(managerSpan == null && (memberSpans == null || memberSpans.isEmpty())) {
            null
        } else {
            arrayListOf<NotificationClickSpan>().apply {
                managerSpan?.let {
                    add(it)
                }
                memberSpans?.let {
                    if(it.isNotEmpty()) {
                        addAll(it)
                    }
                }
            }
        }


        return NotificationSpan(builder, spans?.toTypedArray())
    }

    override fun toNotificationString(): String {
        if(isSelf(user.uid)) {
            return UiUtil.instance.getFormattedString(R.string.notify_changed_group_alias_for_you, alias)
        }


        // Both names use the real gid, and the actor, member and alias fill one template in that
        // order.
        val managerName = getMemberName(level, user, gid)
        val memberName = convertUserToString(listOf(member), gid = gid)

        return UiUtil.instance.getFormattedString(R.string.notify_changed_group_alias_for_member,managerName, memberName, alias)


    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.MEMBER_CHANGED_ALIAS, this)
    }

}
