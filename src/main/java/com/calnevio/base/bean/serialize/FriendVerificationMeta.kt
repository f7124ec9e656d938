/*
 * Builds the friend-verification notification, tagged FRIEND_VERIFICATION, whose spannable form
 * adds a clickable confirm label on a second line.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class FriendVerificationMeta : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.FRIEND_VERIFICATION, this)
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        builder.append(toNotificationString()).append("\n")
        val text = UiUtil.getString2(R.string.confirm_right_now)
        // The label is passed as a user with id -1000 and the same text for both name fields, so
        // the name-span helper gives its styled text and click span.
        val bean = NotificationUser(-1000L, text, text).getShowNameSpan(false)
        builder.append(bean.span)
        return NotificationSpan(builder, arrayOf(bean.clickSpan))
    }

    override fun toNotificationString(): String {
        return UiUtil.getString2(R.string.notify_friend_verfication)
    }
}
