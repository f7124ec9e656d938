/*
 * Builds the text of a group mute or unmute notification, both as a styled span with click targets
 * and as a plain string. Both renderers check the same cases in the same order. An executor with
 * the GR_Member role short-circuits to a fixed card message. A silentTime of zero or less is
 * rendered as unmute, and anything else as mute with a duration label from convertSilentTimeStr.
 * Within each case the wording depends on whether user.uid.isSelf() holds, and convertMeta pairs
 * the instance with its flag.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbTypes.GroupRoles

/**
 * 禁言
 */

data class GroupUserSilentMeta(
        val gid: Long,
        val user: NotificationUser,
        val leveName: String,
        val silentUserList: List<NotificationUser>,
        val silentTime: Long = 0,
        val executorRoles: GroupRoles,
) : NotificationConvert {
    /**
     * Maps silentTime to a fixed duration label by range. A value in no range, such as 700000
     * between the first two ranges, yields an empty string, so the mute text ends without a
     * duration.
     */
    private fun convertSilentTimeStr(): String {
        return when (silentTime) {
            in 1..660000 -> UiUtil.getString2(R.string.notify_silent_time_10_minutes)
            in 3000000..4200000 -> UiUtil.getString2(R.string.notify_silent_time_1_hour)
            in 82800000..90000000 -> UiUtil.getString2(R.string.notify_silent_time_24_hours)
            in 601200000..608400000 -> UiUtil.getString2(R.string.notify_silent_time_1_week)
            else -> ""
        }
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val notificationSum = SpannableStringBuilder()
        // 对方如果是普通成员视为自己使用了替备卡的情况
        if (executorRoles == GroupRoles.GR_Member) {
            // This branch returns before the role-dependent text is built, and it has no clickable
            // targets.
            notificationSum.append(UiUtil.getFormattedString(R.string.use_reban_card_reban_def, user.name))
            return NotificationSpan(notificationSum, emptyArray())
        }
        return when {
            // Zero, the default for silentTime, and negative values both produce unmute wording.
            silentTime <= 0 -> {
                if (user.uid.isSelf()) {
                    notificationSum.append(UiUtil.getString2(R.string.notify_group_me_silent_off_span)).append(" ")
                    // The self branch passes 0 as gid and returns the helper's spans unchanged,
                    // while the other branch passes gid and adds the executor's name span.
                    val listSpan = convertUserToSpan(silentUserList, notificationSum, 0)
                    notificationSum.append(UiUtil.getString2(R.string.notify_group_silent_span))
                    NotificationSpan(notificationSum, listSpan)
                } else {
                    // Click spans are collected in the order their text is appended: muted users
                    // first, then the executor's name.
                    val targetList = arrayListOf<NotificationClickSpan>()

                    val listSpan = convertUserToSpan(silentUserList, notificationSum, gid)
                    if (!listSpan.isNullOrEmpty()) {
                        targetList.addAll(listSpan)
                    }
                    notificationSum.append(UiUtil.getString2(R.string.be_string)).append(" ")
                    notificationSum.append(leveName).append(" ")
                    val showName = user.getShowNameSpan(false)
                    targetList.add(showName.clickSpan)
                    notificationSum.append(showName.span).append(" ").append(UiUtil.getString2(R.string.notify_group_user_silent_off_span))
                    NotificationSpan(notificationSum, targetList.toTypedArray())
                }
            }
            else -> {
                if (user.uid.isSelf()) {
                    val list = convertUserToSpan(silentUserList, notificationSum, 0)
                    notificationSum.append(UiUtil.getString2(R.string.notify_group_me_silent_on_span)).append(" ")
                    notificationSum.append(convertSilentTimeStr())
                    NotificationSpan(notificationSum, list)
                } else {
                    val targetList = arrayListOf<NotificationClickSpan>()
                    val list = convertUserToSpan(silentUserList, notificationSum, gid)
                    if (!list.isNullOrEmpty()) {
                        targetList.addAll(list)
                    }
                    notificationSum.append(UiUtil.getString2(R.string.be_string)).append(" ")
                    notificationSum.append(leveName).append(" ")
                    val showName = user.getShowNameSpan(false)
                    targetList.add(showName.clickSpan)
                    notificationSum.append(" ").append(showName.span).append(" ")
                            .append(UiUtil.getString2(R.string.silent_string)).append(" ")
                    notificationSum.append(convertSilentTimeStr())
                    val silents = arrayListOf<Long>()
                    silentUserList.forEach {
                        silents.add(it.uid)
                    }
                    // When the stored current uid is among the muted users, a name-style span is
                    // appended after a full-width comma. Its click span is not added to
                    // targetList.
                    if (silents.contains(SpUserHelper.getUid())) {
                        notificationSum.append("\uff0c")
                        val range = UiUtil.getString2(R.string.use_rel_ban_card)
                        val showRebanName = NotificationUser(-999, range, range).getShowNameSpan(false)
                        notificationSum.append(showRebanName.span)
                    }
                    NotificationSpan(notificationSum, targetList.toTypedArray())
                }
            }
        }
    }

    /**
     * Plain-text counterpart of toNotificationSpannable, with the same case order.
     */
    override fun toNotificationString(): String {
        return when {
            // 对方如果是普通成员视为自己使用了替备卡的情况
            executorRoles == GroupRoles.GR_Member -> {
                UiUtil.getFormattedString(R.string.use_reban_card_reban_def, user.name)
            }
            silentTime <= 0 -> {
                // Unmute text always passes 0 as gid to convertUserToString, whereas the mute
                // branch passes the real gid.
                val notificationSum = convertUserToString(silentUserList, 0)
                if (user.uid.isSelf()) {
                    UiUtil.getFormattedString(R.string.notify_group_me_silent_off, notificationSum)
                } else {
                    UiUtil.getFormattedString(R.string.notify_group_user_silent_off, notificationSum, leveName, " ${user.getShowName(false)} ")
                }
            }
            else -> {
                val notificationSum = convertUserToString(silentUserList, gid)
                if (user.uid.isSelf()) {
                    UiUtil.getFormattedString(R.string.notify_group_me_silent_on, notificationSum, convertSilentTimeStr())
                } else {
                    // All spaces are stripped from the user list before formatting, and only in
                    // this branch.
                    UiUtil.getFormattedString(R.string.notify_group_user_silent_on, notificationSum.replace(" ", ""), leveName, " ${user.getShowName(false)} ", convertSilentTimeStr())
                }
            }
        }
    }

    /**
     * Pairs this instance with MetaFlag.GROUP_USER_SILENT through create.
     */
    override fun convertMeta(): NotificationMeta = create(MetaFlag.GROUP_USER_SILENT, this)
}
