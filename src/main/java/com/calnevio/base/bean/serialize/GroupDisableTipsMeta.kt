/*
 * Models the group-disable tip notification: it converts to a GROUP_DISABLE_TIPS meta holding
 * itself and renders one fixed localized string.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class GroupDisableTipsMeta : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.GROUP_DISABLE_TIPS, this)
    }

    override fun toNotificationString(): String {
        return UiUtil.instance.getString2(R.string.notify_group_disable_tips)
    }
}
