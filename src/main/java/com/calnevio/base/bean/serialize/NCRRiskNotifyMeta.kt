/*
 * Produces a fixed risk-warning notice from one string resource. The spannable colors the whole
 * text with color_007EFA through SpanUtils and pairs it with a single click span.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.SpanUtils

class NCRRiskNotifyMeta : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(1001, this)
    }

    override fun toNotificationString(): String {
        return UiUtil.instance.getString(R.string.ncr_risk_notify_str)
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val content = UiUtil.instance.getString(R.string.ncr_risk_notify_str)
        val user: NotificationUser = NotificationUser(-10, content, content)
        val span = NotificationClickSpan(user)

        val spl: SpannableStringBuilder =
            SpanUtils().append(content).setForegroundColor(UiUtil.instance.getColor(R.color.color_007EFA)).create()
        return NotificationSpan(spl, arrayOf(span))
    }
}
