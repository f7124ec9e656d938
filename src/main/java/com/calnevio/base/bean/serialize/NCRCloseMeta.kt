/*
 * Represents the NCR closed notification. convertMeta tags this object with MetaFlag.NCR_CLOSE
 * through create, and its plain text is the ncr_closed string resource.
 */
package com.calnevio.base.bean.serialize

import androidx.annotation.WorkerThread

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class NCRCloseMeta : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.NCR_CLOSE, this)
    }

    /**
     * Keeps the inherited spannable behaviour and adds the worker-thread annotation, so callers
     * must run it off the main thread.
     */
    @WorkerThread
    override fun toNotificationSpannable(): NotificationSpan? {
        return super.toNotificationSpannable()
    }

    override fun toNotificationString(): String {
        return UiUtil.getString2(R.string.ncr_closed)
    }
}
