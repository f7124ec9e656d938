/*
 * Carries a group disable notice and turns it into notification metadata or a localized message
 * chosen by the sign of its time.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.DateUtil

data class GroupDisableMeta(
    val msg: String,
    val time: Long, // 解除禁言时间
) : NotificationConvert {
    override fun convertMeta(): NotificationMeta = create(MetaFlag.GROUP_DISABLE, this)

    override fun toNotificationString(): String {
        // A negative time means a permanent disable, a positive one a timed disable shown as a
        // full date-time, and zero means it was lifted.
        return when {
            time < 0 -> UiUtil.instance.getString(R.string.notify_group_disable_forever)
            time > 0 -> UiUtil.instance.getFormattedString(R.string.notify_group_disable_temporary, DateUtil.instance.formatFullDateTime(time))
            else -> UiUtil.instance.getString(R.string.notify_group_undisable)
        }
    }
}
