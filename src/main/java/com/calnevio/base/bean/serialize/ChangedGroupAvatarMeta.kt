/*
 * Builds the notice for a changed group avatar. It uses fixed text when isSelf holds for the
 * manager's uid, and otherwise the manager's name, and converts the notice into NotificationMeta.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class ChangedGroupAvatarMeta(val managerUser: NotificationUser, val isOwner: Boolean) : NotificationConvert {

    override fun toNotificationSpannable(): NotificationSpan {
        // Wraps the plain notice string, passing null as the second argument.
        return NotificationSpan(SpannableStringBuilder().append(toNotificationString()), null)
    }

    override fun toNotificationString(): String = if (isSelf(managerUser.uid)) {
        UiUtil.getString(R.string.notify_changed_group_avatar_for_you)
    } else {
        val managerSpannable = getManagerName(isOwner)
        UiUtil.getFormattedString(R.string.notify_changed_group_avatar_for_manager, managerSpannable)
    }

    /**
     * Tags this object with CHANGED_GROUP_AVATAR.
     */
    override fun convertMeta(): NotificationMeta = create(MetaFlag.CHANGED_GROUP_AVATAR, this)
}
