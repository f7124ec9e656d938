/*
 * Renders the notice for removing members from a manager role, as a span with click targets or as
 * a plain string. Both forms start with the actor's role name taken from ownerAdmin, followed by
 * ownerUser, and then list the managers. Only the spannable form names which role was removed,
 * chosen by isSuper. convertMeta tags the instance with MetaFlag.REMOVE_MANAGER.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.message.notification.NotificationHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

/* 撤销管理员 */
data class RemoveManagerMeta(
    val gid: Long,
    val ownerUser: NotificationUser,
    val managers: List<NotificationUser>,
    val isSuper: Boolean,
    val ownerAdmin: Int
) : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.REMOVE_MANAGER, this)
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        builder.append(NotificationHelper.instance.getMemberRoleName(ownerAdmin))
        // The owner is always converted with 0 as the third argument. The managers get gid only
        // when the owner is not the current user.
        val managerSpan = convertUserToSpan(
            listOf(ownerUser), builder, 0
        )

        builder.append(UiUtil.instance.getString2(R.string.will_string)).append(" ")

        val memberSpan = convertUserToSpan(
            list = managers,
            builder,
            if (isSelf(ownerUser.uid)) 0 else gid
        )

        builder.append(
            UiUtil.instance.getFormattedString(
                R.string.notify_remove_manager_span,
                UiUtil.instance.getString2(if (isSuper) R.string.super_administrator else R.string.group_manager)
            )
        )
        // Owner spans come first, then manager spans. If both lists are null or empty the result
        // is null. For example, one owner span and two manager spans give an array of three.
        return NotificationSpan(
            builder,
            if (managerSpan.isNullOrEmpty() && memberSpan.isNullOrEmpty()) {
                null
            } else {
                val spans = arrayListOf<NotificationClickSpan>()
                if (!managerSpan.isNullOrEmpty()) {
                    spans.addAll(managerSpan)
                }
                if (!memberSpan.isNullOrEmpty()) {
                    spans.addAll(memberSpan)
                }
                spans
            }?.toTypedArray()
        )
    }

    override fun toNotificationString(): String {
        val manager = convertUserToString(
            list = listOf(ownerUser),
            0
        )

        val member = convertUserToString(
            list = managers,
            if (isSelf(ownerUser.uid)) 0 else gid
        )

        // The role name and owner fill the first placeholder and the managers the second; isSuper
        // is not used in this form.
        return UiUtil.instance.getFormattedString(
            R.string.notify_remove_manager,
            NotificationHelper.instance.getMemberRoleName(ownerAdmin) + manager,
            member
        )
    }

}
