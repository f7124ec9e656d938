/*
 * Supplies a fixed notice text from one resource and tags it with code 1006. The spannable form
 * comes from the interface's default implementation.
 */
package com.calnevio.base.bean.serialize

import androidx.annotation.WorkerThread
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class NCRRooterBeOthers : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(1006, this)
    }

    @WorkerThread
    override fun toNotificationSpannable(): NotificationSpan? {
        return super.toNotificationSpannable()
    }

    override fun toNotificationString(): String {
        return UiUtil.instance.getString(R.string.ncr_rooter_be_others)
    }
}
