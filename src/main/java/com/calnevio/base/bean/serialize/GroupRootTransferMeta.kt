/*
 * Builds the notice shown when a group's root role passes to a user, in styled and plain forms,
 * and wraps itself as a notification meta. Both forms branch on isSelf, so the current user sees
 * the "you" wording instead of a name.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class GroupRootTransferMeta(val gid: Long, val user: NotificationUser) : NotificationConvert {
    override fun toNotificationSpannable(): NotificationSpan {
        val str = SpannableStringBuilder()
        var clickSp: NotificationClickSpan? = null
        when {
            // For the current user the styled text is just the plain string, with no clickable
            // name.
            isSelf(user.uid) -> {
                str.append(toNotificationString())
            }
            else -> {
                str.append(
                    UiUtil.instance?.getString(R.string.notify_group_root_transfer_span)
                )
                val span = user.getShowNameSpan(false)
                str.append(" ").append(span.span)
                clickSp = span.clickSpan
            }
        }
        // The click span array is null rather than empty when no name span was added.
        return NotificationSpan(str, if (clickSp != null) arrayOf(clickSp) else null)
    }

    override fun toNotificationString(): String {
        var str = ""
        when {
            isSelf(user.uid) -> {
                str = UiUtil.instance?.getFormattedString(
                    R.string.notify_group_root_transfer,
                    UiUtil.instance?.getString(R.string.you_str)
                )!!
            }
            else -> {
                str = UiUtil.instance?.getFormattedString(
                    R.string.notify_group_root_transfer,
                    convertUserToString(listOf(user), 0L)
                )!!
            }
        }
        return str
    }

    override fun convertMeta(): NotificationMeta {
        // Wraps this object under the GROUP_ROOT_TRANSFER flag.
        return create(MetaFlag.GROUP_ROOT_TRANSFER, this)
    }
}
