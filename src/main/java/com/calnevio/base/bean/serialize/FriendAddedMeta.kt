/*
 * Builds the notification for an accepted friendship in span and plain-string form. The applicant
 * flag picks the wording and word order. When it is true the user's name leads; when it is false
 * the name follows a leading phrase. Each span variant ends with the start-chat phrase.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class FriendAddedMeta(
    val user: NotificationUser,
    val applicant: Boolean
) : NotificationConvert {
    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        // The name span is built once and reused in both branches, so one click target exists
        // whichever wording is chosen.
        val showNameSpan = user.getShowNameSpan(false)
        if (applicant) {
            builder.append(showNameSpan.span)
                .append(" ")
            builder.append(UiUtil.getString2(R.string.notify_friend_apply_from_me_span))
            builder.append(UiUtil.getString2(R.string.notify_friend_approve_start_chat))
        } else {
            builder.append(UiUtil.getString2(R.string.notify_friend_approve_from_me_span))
                .append(" ")
                .append(showNameSpan.span)
                .append(" ")
            builder.append(UiUtil.getString2(R.string.notify_friend_approve_start_chat))
        }
        // Each branch yields exactly one click target, the user's name span, wherever it sits in
        // the text.
        return NotificationSpan(
            builder, arrayOf(showNameSpan.clickSpan)
        )
    }

    override fun toNotificationString(): String {
        // Unlike the span path, no separate start-chat string is appended here.
        return if (applicant) {
            UiUtil.getFormattedString(R.string.notify_friend_apply_from_me, user.getShowName(false))
        } else UiUtil.getFormattedString(
            R.string.notify_friend_approve_from_me,
            user.getShowName(false)
        )
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.FRIEND_ADDED, this)
    }
}
