/*
 * Turns a group-dismissal event into notification text in two forms: a styled span with a
 * clickable user link, and a plain formatted string. Both forms first test isSelf on the user's
 * uid and then return the same first-person message. Otherwise the manager name from
 * getManagerName(isOwner) comes before the user. convertMeta wraps this object under
 * MetaFlag.DISMISS_GROUP.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class DismissGroupMeta(val gid: Long,
                            val user: NotificationUser,
                            val isOwner: Boolean) :
    NotificationConvert {
    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        // The self case returns early with a null click target, so the caller gets no user link to
        // tap.
        if (isSelf(user.uid)) {
            builder.append(
                UiUtil.getFormattedString(
                    R.string.notify_dismiss_group_for_you,
                    UiUtil.getString2(R.string.you_str)
                )
            )
            return NotificationSpan(builder, null)
        }
        builder.append(getManagerName(isOwner)).append(" ")
        // Passes 0 as the group argument rather than gid, as the plain-string path does with
        // convertUserToString.
        val clickSpan = convertUserToSpan(listOf(user), builder, 0)
        builder.append(UiUtil.getString2(R.string.notify_dismiss_group_for_manager_span))
        return NotificationSpan(builder, clickSpan)
    }

    override fun toNotificationString(): String {
        if (isSelf(user.uid)) {
            return UiUtil.getFormattedString(
                R.string.notify_dismiss_group_for_you,
                UiUtil.getString2(R.string.you_str)
            )
        }
        return UiUtil.getFormattedString(
            R.string.notify_dismiss_group_for_manager,
            getManagerName(isOwner), convertUserToString(listOf(user), 0)
        )
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.DISMISS_GROUP, this)
    }
}
