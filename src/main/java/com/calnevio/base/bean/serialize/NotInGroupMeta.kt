/*
 * Not-in-group notice whose text comes from a string resource and whose meta code is
 * MetaFlag.NOT_IN_GROUP (5).
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

/**
 * 不在群组中的通知
 */
data class NotInGroupMeta(val any: String = "") :NotificationConvert {


    override fun toNotificationSpannable(): NotificationSpan {
        val builder = SpannableStringBuilder()
        builder.append(toNotificationString())
        // The span is built from the plain resource text alone, and its second argument is null.
        return NotificationSpan(builder, null)
    }

    override fun convertMeta(): NotificationMeta = create(MetaFlag.NOT_IN_GROUP, this)

    override fun toNotificationString(): String = UiUtil.getString2(R.string.notify_not_in_group)


}
