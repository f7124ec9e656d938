/*
 * Pairs a SpannableString with the NotificationClickSpan that goes with it.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableString

data class NotificationUserSpan(
    val span: SpannableString,
    val clickSpan: NotificationClickSpan,
)
