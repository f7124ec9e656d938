/*
 * Renders an event about one manager user as notification text, both styled and plain, and wraps
 * itself into a NotificationMeta. Both forms branch alike: a fixed string when the manager is the
 * current user, else a role label chosen by isOwner followed by the manager's name.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

data class RecallMemberMeta(
    val managerUser: NotificationUser,//撤回管理员
    val isOwner: Boolean,//是否群主
) : NotificationConvert {

    override fun convertMeta(): NotificationMeta {
        return create(4, this)
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val build = android.text.SpannableStringBuilder()
        if (isSelf(managerUser.uid)) {
            build.append(UiUtil.instance.getString2(R.string.notify_recall_member_for_you))
            // No name is shown here, so no user spans are attached.
            return NotificationSpan(build, null)
        } else {
            build.append(getManagerName(isOwner)).append(" ")
            val spans = convertUserToSpan(listOf(managerUser), build, 0)
            build.append(UiUtil.instance.getString2(R.string.notify_recall_member_for_manager_span))
            return NotificationSpan(build, spans)
        }
    }

    override fun toNotificationString(): String {
        return if (isSelf(managerUser.uid)) {
            UiUtil.instance.getString2(R.string.notify_recall_member_for_you)
        } else {
            // Keep this branch in step with the spannable one above.
            UiUtil.instance.getFormattedString(
                R.string.notify_recall_member_for_manager,
                getManagerName(isOwner),
                convertUserToString(listOf(managerUser), 0)
            )
        }
    }

}
