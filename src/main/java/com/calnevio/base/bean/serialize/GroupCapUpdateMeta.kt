/*
 * Describes a notification that a group's member cap changed, and renders it as plain text or as a
 * styled span. Both renderers branch on user.uid: below 100000 the change is shown as a system
 * message carrying only the new cap. Otherwise the message names the manager role, the user and
 * the cap. convertMeta wraps the object under MetaFlag.GROUP_CAP_UPDATE.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class GroupCapUpdateMeta(val gid: Long, val user: NotificationUser, val level: Int, val cap: Int) : NotificationConvert {

    override fun toNotificationSpannable(): NotificationSpan {
        return when {
            // The system branch reuses toNotificationString, so its span has no click targets and
            // passes null.
            user.uid < 100000 -> {
                val builder = SpannableStringBuilder()
                builder.append(toNotificationString())
                NotificationSpan(builder, null)
            }
            else -> {
                val builder = SpannableStringBuilder()
                // Built in this order: manager label, space-padded user name span, first string
                // resource, space-padded cap, second string resource; only the name span is
                // clickable.
                builder.append(getManagerName(level == 1))
                val countSpan = user.getShowNameSpan(isIsolate(gid))
                builder.append(" ").append(countSpan.span).append(" ")
                builder.append(UiUtil.instance.getString2(R.string.notify_group_cap_update_user_span_1))
                builder.append(" ").append("$cap").append(" ")
                builder.append(UiUtil.instance.getString2(R.string.notify_group_cap_update_user_span_2))
                NotificationSpan(builder, arrayOf(countSpan.clickSpan))
            }
        }
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.GROUP_CAP_UPDATE, this)
    }

    override fun toNotificationString(): String {

        return when {
            user.uid < 100000 -> {
                UiUtil.instance.getFormattedString(R.string.notify_group_cap_update_system, cap)
            }
            else -> UiUtil.instance.getFormattedString(R.string.notify_group_cap_update_user, getMemberName(level, user, gid), convertUserToString(listOf(user), gid), cap)
        }
    }
}
