/*
 * Builds the notification for a forwarded bundle of chat records from one user, optionally within
 * a group. It produces a meta record tagged SOME_ONE_MERGE_FORWARD_MSG, a plain string and a
 * spannable. Both text forms treat a nonzero gid as a group and ask whether it is isolated, which
 * changes how the sender's name is shown.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

/**
 * 某人将一组聊天记录转发给你了
 */
class SomeOneMergeForwardMsgMeta(
    private val user: NotificationUser,
    private val gid: Long,
) : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.SOME_ONE_MERGE_FORWARD_MSG, this)
    }

    override fun toNotificationString(): String {
        // gid 0 means no group, so the isolation check is skipped and treated as false.
        val isIsolated = if (gid != 0L) {
            gid.isIsolate()
        } else {
            false
        }
        return user.getShowName(isIsolated) +
                UiUtil.instance.getString2(R.string.some_one_merge_forward_msg)
    }

    override fun toNotificationSpannable(): NotificationSpan? {
        val isIsolated = if (gid != 0L) {
            gid.isIsolate()
        } else {
            false
        }
        val spannableBuilder = SpannableStringBuilder()
        // Picks the name part. The current user gets the "you" text and no clickable names. A
        // sender with no group gets the "opposite" text. Otherwise the sender's name span is
        // appended and its click span is the only clickable entry.
        val buildNames = if (user.uid.isSelf()) {
            spannableBuilder.append(UiUtil.instance.getString2(R.string.you_str)).append(" ")
            null
        } else {
            if (gid == 0L) {
                spannableBuilder.append(UiUtil.instance.getString2(R.string.opposite_str))
                null
            } else {
                arrayOf(
                    user.getShowNameSpan(isIsolated)
                        .apply {
                            spannableBuilder.append(span)
                        }
                        .clickSpan
                )
            }
        }
        // For the current user this adds a second space after the one already appended, giving
        // "you", space, space, message text.
        return spannableBuilder.append(" ").append(
                UiUtil.instance.getString2(R.string.some_one_merge_forward_msg)
            ).let {
            NotificationSpan(
                it,
                buildNames
            )
        }
    }
}
