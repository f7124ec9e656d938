/*
 * Builds the notification for a friend's greeting: its meta is tagged FRIEND_SAY_HI, and the
 * spannable form only wraps the localized string.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

/**
 * 打招呼
 */
class FriendSayHiMeta : NotificationConvert {

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.FRIEND_SAY_HI, this)
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        builder.append(toNotificationString())
        // Null because this text has no clickable parts.
        return NotificationSpan(builder, null)
    }

    override fun toNotificationString(): String {
        return UiUtil.getString2(R.string.notify_friend_say_hi)
    }

}
