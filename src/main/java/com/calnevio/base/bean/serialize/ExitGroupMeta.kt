/*
 * Renders a group-exit notification for a list of users, either as a span whose user part is
 * clickable or as a plain formatted string. Both paths pass gid to the user conversion.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class ExitGroupMeta(val gid: Long,
                         val users: List<NotificationUser>) :
    NotificationConvert {
    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        // The user names are written first, so the exit phrase is appended after them.
        val span = convertUserToSpan(users, builder, gid)
        builder.append(UiUtil.getString2(R.string.notify_exit_group_span))
        return NotificationSpan(builder, span)
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.EXIT_GROUP, this)
    }

    override fun toNotificationString(): String {
        return UiUtil.getFormattedString(
            R.string.notify_exit_group,
            convertUserToString(users, gid)
        )
    }
}
