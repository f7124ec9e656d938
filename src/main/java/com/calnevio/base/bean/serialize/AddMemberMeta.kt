/*
 * Turns an add-member event into notification text: the actor `user` with role `level` added
 * `members` to group `gid`. `toNotificationSpannable` builds a styled span with clickable names,
 * and `toNotificationString` builds a plain formatted string. Both split the same three cases: the
 * actor passes `isSelf`, one member equal to the actor (a self-join), or another actor inviting
 * members. `convertMeta` wraps the object under `MetaFlag.ADD_MEMBER`.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.message.notification.NotificationHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class AddMemberMeta(
    val gid: Long,
    val user: NotificationUser,
    val level: Int, val members: List<NotificationUser>
) : NotificationConvert {

    /**
     * Appends every piece to one `SpannableStringBuilder` in reading order. Click targets come
     * from the actor's name span and from the array `convertUserToSpan` returns after it is handed
     * the same builder.
     */
    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        if (isSelf(user.uid)) {
            // Only a single member who also passes `isSelf` is shown as a join by `you_str`; any
            // other member list falls through to the add wording.
            if (members.size == 1 && isSelf(members[0].uid)) {
                builder.append(UiUtil.instance.getFormattedString(R.string.notify_join_group_def, UiUtil.instance.getString2(R.string.you_str)))
                return NotificationSpan(builder, null)
            }
            builder.append(UiUtil.instance.getString2(R.string.notify_add_member_for_you_span))
            // `0L` replaces `gid` when `isRootAdmin(level)` holds. The returned array, which may
            // be null, is the whole click list for this case.
            val convertUserToSpan = convertUserToSpan(members, builder, if (isRootAdmin(level)) 0L else gid)
            builder.append(UiUtil.instance.getString2(R.string.notify_add_member_span))
            return NotificationSpan(builder, convertUserToSpan)
        } else {
            val clickList = ArrayList<NotificationClickSpan>()
            // level 3 is shown without a role prefix
            if (3 != level) {
                builder.append(NotificationHelper.instance.getRoleNameByCode(level)).append(" ")
            }
            val userNameClickSpan = user.getShowNameSpan(isIsolate(gid))
            clickList.add(userNameClickSpan.clickSpan)
            // Self-join check, one member whose uid equals the actor's: only that member's click
            // span is returned, and no invite text is added.
            if (members.size == 1 && members[0].uid == user.uid) {
                val firstUserSpan = members.first().getShowNameSpan(isIsolate(gid));
                builder.append(firstUserSpan.span).append(" ")
                builder.append(UiUtil.instance.getString2(R.string.notify_add_member_span_joined))
                return NotificationSpan(builder, arrayOf(firstUserSpan.clickSpan))
            }
            builder.append(userNameClickSpan.span).append(" ")
            builder.append(UiUtil.instance.getString2(R.string.invite))
            // Unlike the `isSelf` case, `gid` is passed unchanged whatever the level.
            val convertUserToSpan = convertUserToSpan(members, builder, gid)
            if (!convertUserToSpan.isNullOrEmpty()) {
                clickList.addAll(convertUserToSpan)
            }
            builder.append(UiUtil.instance.getString2(R.string.notify_add_member_span))
            return NotificationSpan(builder, clickList.toTypedArray())
        }
    }

    /**
     * Follows the same case order as `toNotificationSpannable` but returns resource strings with
     * no click targets.
     */
    override fun toNotificationString(): String {
        if (isSelf(user.uid)) {
            if (members.size == 1 && isSelf(members[0].uid)) {
                return UiUtil.instance.getFormattedString(R.string.notify_join_group_def, UiUtil.instance.getString2(R.string.you_str))
            } else {
                return UiUtil.instance.getFormattedString(R.string.notify_add_member_for_you, convertUserToString(members, if (isRootAdmin(level)) 0L else gid))
            }
        } else {
            if (members.size == 1 && members[0].uid == user.uid) {
                return UiUtil.instance.getFormattedString(R.string.notify_join_group_def, user.getShowName(isIsolate(gid)))
            }
            val manager = getMemberName(level, user, gid)
            // Level 3 gets the shorter template.
            if (3 == level) {
                return UiUtil.instance.getFormattedString(R.string.notify_add_member_for_other, manager, convertUserToString(members, gid))
            } else {
                // Non-3 levels fill three placeholders: `manager`, the actor alone rendered with
                // `0` as group id, then the members.
                return UiUtil.instance.getFormattedString(
                    R.string.notify_add_member_for_manager,
                    manager,
                    convertUserToString(listOf(user), 0),
                    convertUserToString(members, gid)
                )
            }
        }
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.ADD_MEMBER, this)
    }
}
