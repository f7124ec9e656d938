/*
 * Builds a screenshot notice in one of three forms: taken by the current user, taken in a single
 * chat, or taken by a named member of a group. Only the group case produces a clickable name.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class ScreenShotMeta(
    val gid: Long,
    val user: NotificationUser,//发起人
    val isGroup: Boolean
) : NotificationConvert {

    override fun toNotificationSpannable(): NotificationSpan {
        val spannable = SpannableStringBuilder()
        // The self and single-chat cases reuse toNotificationString, so both output forms stay the
        // same and carry no click spans.
        if (isSelf(user.uid)) {//自己
            spannable.append(toNotificationString())
            return NotificationSpan(spannable, null)
        } else if (!isGroup) {//单聊
            spannable.append(toNotificationString())
            return NotificationSpan(spannable, null)
        }
        //群聊--发起人可点击跳转
        val clickSpans = convertUserToSpan(listOf(user), spannable, gid)
        val mid = UiUtil.getString(R.string.notify_screenshot_from_group_span)
        spannable.append(mid)
        // Whatever convertUserToSpan returns is passed on without a null or empty check.
        return NotificationSpan(spannable, clickSpans)
    }

    override fun toNotificationString(): String {
        val uiUtil = UiUtil
        if (isSelf(user.uid)) {//自己
            return uiUtil.getString(R.string.notify_screenshot_from_you)
        } else if (!isGroup) {//单聊
            return uiUtil.getString(R.string.notify_screenshot_from_single)
        }
        //群聊
        return uiUtil.getFormattedString(R.string.notify_screenshot_from_group, convertUserToString(listOf(user), gid))
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.SCREEN_SHOT, this)
    }
}
