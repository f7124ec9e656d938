/*
 * Notice that a group is silenced, with text picked by isAuto: the automatic case yields only a
 * fixed tip, while otherwise the silence message is followed by a comma and a clickable label.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

class GroupInSilence(
    val gid: Long,
    var isAuto: Boolean = false
) : NotificationConvert {

    override fun toNotificationString(): String {
        return UiUtil.instance.getString(if (isAuto) R.string.group_silent_auto_time_chat_tip else R.string.notification_group_in_silence)
    }

    override fun convertMeta(): NotificationMeta = create(MetaFlag.GROUP_IN_SILENCE, this)

    override fun toNotificationSpannable(): NotificationSpan? {

        // Auto mode returns plain text with no click spans, matching toNotificationString.
        if (isAuto) {
            return NotificationSpan(SpannableStringBuilder(UiUtil.instance.getString(R.string.group_silent_auto_time_chat_tip)), null)
        }
        val builder = SpannableStringBuilder(UiUtil.instance.getString(R.string.notification_group_in_silence))
        builder.append(",")
        val string = UiUtil.instance.getString(R.string.use_rel_ban_card)

        // Wraps the ban-card label in a NotificationUser with id -999 and the label as both names,
        // so getShowNameSpan yields the styled span and its click span, which is returned as the
        // only one.
        val notificationUser = NotificationUser(-999, string, string)
        val showNameSpan = notificationUser.getShowNameSpan(false)
        builder.append(
            showNameSpan.span
        )
        return NotificationSpan(builder, arrayOf(showNameSpan.clickSpan))
    }
}
