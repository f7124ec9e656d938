/*
 * Builds the notice that a user recalled all messages in a group. When isSelf matches the acting
 * user's uid, the text starts with the localized "you" string and the spannable carries no user
 * positions. Otherwise it starts with a role label and then the actor's name, which becomes the
 * marked user span.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

data class NCRRecallAllMessageMeta(
    val isRooter: Boolean,
    val user: NotificationUser,
    /**
     * 被操作的目标用户
     */
    val executedUser: NotificationUser?,
) : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(1008, this)
    }

    override fun toNotificationString(): String {
        return if (isSelf(user.uid)) {
            String.format(
                "%s %s",
                UiUtil.instance.getString(R.string.you_str),
                UiUtil.instance.getString(R.string.notify_recall_all_message_for_group_span)
            )
        } else {
            String.format(
                "%s %s %s",
                UiUtil.instance.getString(if (isRooter) R.string.ncr_rooter else R.string.group_manager),
                user.getShowName(false),
                UiUtil.instance.getString(R.string.notify_recall_all_message_for_group_span)
            )
        }
    }

    override fun toNotificationSpannable(): NotificationSpan? {
        val spl = SpannableStringBuilder()

        return if (isSelf(user.uid)) {
            spl.append(UiUtil.instance.getString(R.string.you_str))
                .append(UiUtil.instance.getString(R.string.notify_recall_all_message_for_group_span))
            // The positions are null because no name is rendered, so there is nothing for
            // convertUserToSpan to mark.
            NotificationSpan(spl, null)
        } else {
            spl.append(UiUtil.instance.getString(if (isRooter) R.string.ncr_rooter else R.string.group_manager))
            val positions = convertUserToSpan(mutableListOf(user), spl, 0)
            spl.append(UiUtil.instance.getString(R.string.notify_recall_all_message_for_group_span))
            NotificationSpan(spl, positions)
        }

    }
}
