/*
 * Group-dismissed notice that converts to notification metadata and to plain or spannable text,
 * both built from one fixed string resource.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class GroupDismissedMeta(val any: String = "") : NotificationConvert {
    override fun convertMeta(): NotificationMeta = create(MetaFlag.GROUP_DISMISSED, this)

    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder().apply {
            append(toNotificationString())
        }
        // Click spans are null because the dismissal text has no clickable part.
        return NotificationSpan(builder, null)
    }

    override fun toNotificationString(): String {
        return UiUtil.instance.getString(R.string.notify_group_dismissed)
    }
}
