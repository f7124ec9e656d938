/*
 * Renders the notice for members leaving or being removed from a group, as a clickable span or as
 * a plain string. Both methods pick among matching cases. If the actor is the current user, either
 * the current user is the sole member (an exit) or the current user removed others. If the actor
 * is someone else and there is exactly one member, that member is either the current user or the
 * actor (a voluntary exit). Every other case yields a general sentence naming roleName, the actor
 * and the members. convertMeta tags the instance with MetaFlag.REMOVE_MEMBER.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

/* 移除群成员 */
data class RemoveMemberMeta(
    val gid: Long,
    val managerUser: NotificationUser,
    val roleName: String,
    val members: List<NotificationUser>
) :
    NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.REMOVE_MEMBER, this)
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        if (isSelf(managerUser.uid)) {
            // With an empty list, count() is 0, so first() is never reached and the other-members
            // branch runs.
            if (members.count() == 1 && isSelf(members.first().uid)) {
                builder.append(
                    UiUtil.instance.getFormattedString(
                        R.string.notify_exit_group,
                        UiUtil.instance.getString2(R.string.you_str)
                    )
                )
                return NotificationSpan(builder, null)
            } else {
                builder.append(
                    UiUtil.instance.getString2(R.string.notify_remove_member_for_you_span_1)
                )

                // Names in this branch are converted with 0 instead of gid.
                val member = convertUserToSpan(
                    members, builder, 0
                )

                builder.append(
                    UiUtil.instance.getString2(R.string.notify_remove_member_span)
                )

                // The click spans come straight from convertUserToSpan and may be null.
                val span = NotificationSpan(builder, member)

                return span
            }
        } else {
            // Here managerUser is not the current user, so at most one of the two checks below can
            // hold. A single member matching neither falls through to the general sentence.
            if (members.count() == 1) {
                if (isSelf(members[0].uid)) {
                    // Unlike the general case below, there is no space between the role name and
                    // the actor's name.
                    builder.append(roleName)
                    val maskForSuffix = isIsolate(gid)
                    val owner = managerUser.getShowNameSpan(maskForSuffix)

                    builder.append(owner.span).append(" ")

                    builder.append(UiUtil.instance.getString2(R.string.will_string)).append(
                        UiUtil.instance.getString2(R.string.you_str)
                    )

                    builder.append(
                        UiUtil.instance.getString2(R.string.notify_remove_member_span)
                    )

                    val span = NotificationSpan(
                        builder,
                        arrayOf(
                            owner.clickSpan,
                        )
                    )

                    return span
                }
                else if (members[0].uid == managerUser.uid) {
                    // A sole member equal to the actor is worded as leaving the group, with only
                    // that member's spans and no separate actor span.
                    val member = convertUserToSpan(
                        members, builder, gid
                    )

                    builder.append(
                        UiUtil.instance.getString2(R.string.notify_exit_group_span)
                    )
                    val span = NotificationSpan(
                        builder,
                        member
                    )
                    return span
                }
            }

            builder.append(
                roleName
            )

            val maskForSuffix = isIsolate(gid)
            val owner = managerUser.getShowNameSpan(maskForSuffix)

            builder.append(" ").append(owner.span).append(" ")

            builder.append(UiUtil.instance.getString2(R.string.will_string))

            val member = convertUserToSpan(
                members, builder, gid
            )
            builder.append(
                UiUtil.instance.getString2(R.string.notify_remove_member_span)
            )
            // The actor's span is always first, so this array is never empty even when
            // convertUserToSpan returns nothing.
            val spans = arrayListOf<NotificationClickSpan>(
                owner.clickSpan
            )
            if (!member.isNullOrEmpty()) {
                spans.addAll(member)
            }
            val span = NotificationSpan(
                builder,
                spans.toTypedArray()
            )
            return span
        }
    }

    override fun toNotificationString(): String {
        // The plain string follows the same cases, but the actor-as-self branch passes 0 instead
        // of gid when converting the members.
        if (isSelf(managerUser.uid)) {
            if (members.count() == 1 && isSelf(members.first().uid)) {
                return UiUtil.instance.getFormattedString(
                    R.string.notify_exit_group,
                    UiUtil.instance.getString2(R.string.you_str),
                )
            }
            val member = convertUserToString(
                members, 0
            )
            return UiUtil.instance.getFormattedString(
                R.string.notify_remove_member_for_you,
                member
            )
        } else {
            if (members.count() == 1) {
                // The actor check comes before the self check here, the reverse of the spannable
                // form. This is harmless because both cannot be true in this branch.
                if (members[0].uid == managerUser.uid) {
                    val member = convertUserToString(
                        members, gid
                    )
                    return UiUtil.instance.getFormattedString(
                        R.string.notify_exit_group,
                        member
                    )
                } else if (isSelf(members[0].uid)) {
                    val owner = convertUserToString(
                        listOf(managerUser),
                        gid
                    )

                    return UiUtil.instance.getFormattedString(
                        R.string.notify_remove_member_for_manager,
                        roleName,
                        owner,
                        UiUtil.instance.getString2(R.string.you_str)
                    )
                }
            }

            // In the general case both the actor and the members are converted with gid before
            // filling the three placeholders.
            val owner = convertUserToString(
                listOf(managerUser),
                gid
            )

            val member = convertUserToString(
                members,
                gid
            )

            return UiUtil.instance.getFormattedString(
                R.string.notify_remove_member_for_manager,
                roleName,
                owner,
                member
            )
        }
    }
}
