/*
 * Builds the text for a message-recall notice in two forms: a styled span with click targets, and
 * a plain string. Both toNotificationSpannable and toNotificationString branch the same way. They
 * first split one-to-one chat from group, then check whether the recalling user is the message's
 * sender (msgUser), then whether that user is the current one per isSelf. convertMeta wraps the
 * instance under MetaFlag.RECALL_MESSAGE. Only the spannable form can add a clickable retry-edit
 * label, and only when the current user recalled their own message and extraText is non-empty.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.message.notification.NotificationHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

/**
 * The level default of 3 only matters when a group member recalls someone else's message, where it
 * selects the role name. extraText is only ever tested for emptiness.
 */
data class RecallMessageMeta(
    val gid: Long,
    val isGroup: Boolean,
    val user: NotificationUser,
    val msgUser: Long,
    val level: Int = 3,
    val extraText: String = "",
) :
    NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.RECALL_MESSAGE, this)
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        // Resolved up front even though only the self-recall branches with non-empty extraText use
        // it, where it fills both name fields of the placeholder NotificationUser.
        val found = UiUtil.instance.getString2(R.string.retry_edit)
        if (!isGroup) {
            // Stays null unless the retry label is appended, so the returned click array is null
            // rather than empty in that case.
            var span: NotificationUserSpan? = null
            if (isSelf(user.uid)) {
                builder.append(
                    UiUtil.instance.getString2(R.string.self_recall_a_message)
                )
                if (extraText.isNotEmpty()) {
                    span = NotificationUser(7852L, found, found)
                        .getShowNameSpan(false)
                    builder.append(" ").append(span.span)
                }
            } else {
                builder.append(
                    UiUtil.instance.getString2(R.string.other_side_recall_a_message)
                )
            }
            return NotificationSpan(
                builder,
                span?.let { arrayOf(it.clickSpan) }
            )
        } else {
            // The isIsolate result is passed as the mask flag to every name lookup in the group
            // branch.
            val isMask = isIsolate(gid)
            // Equal ids mean the sender withdrew their own message; otherwise another member
            // recalled it, and the wording names that member by role.
            if (user.uid == msgUser) {
                if (isSelf(user.uid)) {
                    builder.append(
                        UiUtil.instance.getString2(R.string.self_recall_a_message)
                    )
                    var span: NotificationUserSpan? = null
                    if (extraText.isNotEmpty()) {
                        span = NotificationUser(7852L, found, found)
                            .getShowNameSpan(false)
                        builder.append(" ").append(span.span)
                    }
                    return NotificationSpan(
                        builder, span?.let { arrayOf(it.clickSpan) }
                    )
                } else {
                    val span = user.getShowNameSpan(isMask)
                    // The name is padded by a space on each side so it does not run into the
                    // surrounding text.
                    builder.append(" ").append(span.span).append(" ")
                    builder.append(
                        UiUtil.instance.getString2(
                            R.string.notify_recall_message_span
                        )
                    )
                    return NotificationSpan(builder, arrayOf(span.clickSpan))
                }
            } else {
                // When the current user recalled another member's message, nothing is clickable,
                // so the click array is null.
                return if (isSelf(user.uid)) {
                    builder.append(
                        UiUtil.instance.getString2(R.string.you_str) +
                                UiUtil.instance.getString2(R.string.notify_recall_message_manager)
                    )
                    NotificationSpan(builder, null)
                } else {
                    // managerNameSpan is handed the builder, and its returned click span is the
                    // only one in the result.
                    val span = managerNameSpan(
                        NotificationHelper.instance.getRoleNameByCode(level),
                        user,
                        builder,
                        isMask
                    )
                    builder.append(
                        UiUtil.instance.getString2(
                            R.string.notify_recall_message_manager
                        )
                    )
                    NotificationSpan(builder, arrayOf(span))
                }
            }
        }
    }

    /**
     * Mirrors the spannable branches but never adds the retry label or the padding spaces.
     */
    override fun toNotificationString(): String {
        if (!isGroup) {
            return if (isSelf(user.uid)) {
                UiUtil.instance.getString2(R.string.self_recall_a_message)
            } else {
                UiUtil.instance.getString2(R.string.other_side_recall_a_message)
            }
        } else {
            if (user.uid == msgUser) {
                if (isSelf(user.uid))
                    return UiUtil.instance.getString2(R.string.self_recall_a_message)
                else {
                    // The mask flag is only computed in the branch that actually shows another
                    // member's name.
                    val isMask = isIsolate(gid)
                    return UiUtil.instance.getFormattedString(
                        R.string.notify_recall_message,
                        user.getShowName(isMask)
                    )
                }
            } else {
                if (isSelf(user.uid)) {
                    return UiUtil.instance.getString2(R.string.you_str) +
                            UiUtil.instance.getString2(R.string.notify_recall_message_manager)
                }
                return getManagerName(
                    NotificationHelper.instance.getRoleNameByCode(level),
                    user
                ) + UiUtil.instance.getString2(R.string.notify_recall_message_manager)
            }
        }
    }
}
