/*
 * Notification content for the BLACK_IN meta flag, shown as a fixed resource string.
 */
package com.calnevio.base.bean.serialize

import androidx.annotation.WorkerThread

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class BlackInMeta : NotificationConvert {
    override fun convertMeta() = create(MetaFlag.BLACK_IN, this)

    /**
     * Only delegates to the inherited implementation, and is marked to be called off the main
     * thread.
     */
    @WorkerThread
    override fun toNotificationSpannable(): NotificationSpan? {
        return super.toNotificationSpannable()
    }

    override fun toNotificationString() = UiUtil.getString2(R.string.msg_send_suc_but_refused)
}
