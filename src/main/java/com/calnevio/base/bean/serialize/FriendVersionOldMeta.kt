/*
 * Notification for an incompatible friend app version, tagged FRIEND_VERSION and showing a
 * localized error string.
 */
package com.calnevio.base.bean.serialize

import androidx.annotation.WorkerThread

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class FriendVersionOldMeta : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.FRIEND_VERSION, this)
    }

    /**
     * Only adds the worker-thread annotation and keeps the inherited spannable building.
     */
    @WorkerThread
    override fun toNotificationSpannable(): NotificationSpan? {
        return super.toNotificationSpannable()
    }

    override fun toNotificationString(): String {
        return UiUtil.getString2(R.string.friend_app_version_error)
    }
}
