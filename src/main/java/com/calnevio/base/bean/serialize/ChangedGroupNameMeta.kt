/*
 * Renders the notice that a group's name was changed, both as plain text and as text with a
 * clickable actor. When isSelf(managerUser.uid) is true, both paths use
 * notify_changed_group_name_for_you with groupName and no click spans. Otherwise the text is built
 * from the role name from getManagerName(isOwner), then the actor, the change label and groupName.
 * convertMeta files it under CHANGED_GROUP_NAME.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

/**
 * 修改群名称
 */
data class ChangedGroupNameMeta(
    val gid: Long,
    val managerUser: NotificationUser,
    val isOwner: Boolean,
    val groupName: String
) : NotificationConvert {

    override fun toNotificationSpannable(): NotificationSpan {

        val builder = SpannableStringBuilder()
        if(isSelf(managerUser.uid)) {

            val string = UiUtil.instance.getFormattedString(R.string.notify_changed_group_name_for_you, groupName)
            builder.append(string)
            return NotificationSpan(builder, null)
        }

        val managerName = getManagerName(isOwner)
        // The role text and a space are appended before builder is handed to convertUserToSpan, so
        // the actor follows the role. The spans it returns are passed on unchanged.
        builder.append(managerName).append(" ")
        // gid is 0 here, while ChangedMemberAliasMeta passes gid to the same call.
        val managerSpans = convertUserToSpan(listOf(managerUser), builder, gid = 0L)
        builder.append(" ")
        builder.append(UiUtil.instance.getString2(R.string.notify_changed_group_name_for_manager_span)).append(" ")
        builder.append(groupName)

        return NotificationSpan(builder, managerSpans)
    }

    override fun toNotificationString(): String {

        if(isSelf(managerUser.uid)) {
            return UiUtil.instance.getFormattedString(R.string.notify_changed_group_name_for_you, groupName)
        }

        val managerName = getManagerName(isOwner)
        val items = listOf(managerUser)
        val managerString= convertUserToString(items, gid = 0L)
        // Formats the role, the actor string and groupName into a single template, in that order.
        return UiUtil.instance.getFormattedString(R.string.notify_changed_group_name_for_manager,managerName, managerString, groupName)

    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.CHANGED_GROUP_NAME, this)
    }
}
