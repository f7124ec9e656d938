/*
 * Describes a group notification in which someone of a given role assigns one or more users as
 * managers or super administrators. It builds a styled text with clickable user spans and a plain
 * formatted string, taking the assigner's role name from NotificationHelper and localized text
 * from UiUtil. It also wraps itself as notification meta under the ADD_MANAGER flag.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.message.notification.NotificationHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class AddManagerMeta(//指派管理
    val ownerUser: NotificationUser,
    val managers: List<NotificationUser>,
    val isSuper: Boolean,//是否是超级管理员
    val ownerAdmin: Int,//指派人身份
) : NotificationConvert {

    /**
     * Text is appended in this order: role name, owner, the will string, a space, the managers,
     * then the role suffix. Each convertUserToSpan call gets the same builder after the earlier
     * text has been appended.
     */
    override fun toNotificationSpannable(): NotificationSpan {

        var ssb: SpannableStringBuilder = SpannableStringBuilder()
        //将管理员身份进行转换
        val adminName = NotificationHelper.instance.getMemberRoleName(ownerAdmin)
        ssb.append(adminName)

        val ownerSpan = convertUserToSpan(listOf(ownerUser), ssb, 0L, 0)
        ssb.append(UiUtil.instance.getString2(R.string.will_string))

        ssb.append(" ")
        val managerSpan = convertUserToSpan(managers, ssb, 0L, 0)
        ssb.append(UiUtil.instance.getFormattedString(
            R.string.notify_add_manager_span,
            UiUtil.instance.getString2(if (isSuper) R.string.super_administrator else R.string.group_manager)))

        // The list stays null when neither call yields spans, so NotificationSpan gets a null
        // array rather than an empty one.
        var list: ArrayList<NotificationClickSpan>? = null
        if (!ownerSpan.isNullOrEmpty() || !managerSpan.isNullOrEmpty()) {
            list = arrayListOf()
        }
        if (!ownerSpan.isNullOrEmpty()) {
            list?.addAll(ownerSpan)
        }
        if (!managerSpan.isNullOrEmpty()) {
            list?.addAll(managerSpan)
        }

        return NotificationSpan(ssb, list?.toTypedArray())
    }

    override fun toNotificationString(): String {
        //将管理员身份进行转换
        val adminName = NotificationHelper.instance.getMemberRoleName(ownerAdmin)
        return UiUtil.instance.getFormattedString(
            R.string.notify_add_manager,
            adminName + convertUserToString(listOf(ownerUser), 0L),
            convertUserToString(managers, 0L),
            UiUtil.instance.getString2(if (isSuper) R.string.super_administrator else R.string.group_manager))
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.ADD_MANAGER, this)
    }
}
