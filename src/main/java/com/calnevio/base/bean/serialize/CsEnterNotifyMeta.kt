/*
 * Formats csName into the cs_enter_notice_fomat string for plain text. The styled form uses the
 * interface default, and the notification is tagged CS_ENTER_NOTIFY.
 */
package com.calnevio.base.bean.serialize

import androidx.annotation.WorkerThread
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

class CsEnterNotifyMeta(
    private val csName: String
) : NotificationConvert {
    /**
     * The annotation marks this as a call to make off the main thread.
     */
    @WorkerThread
    override fun toNotificationSpannable(): NotificationSpan? {
        return super.toNotificationSpannable()
    }

    override fun toNotificationString(): String {
        return UiUtil.getFormattedString(R.string.cs_enter_notice_fomat, csName)
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.CS_ENTER_NOTIFY, this)
    }
}
