/*
 * Builds the notice shown when a user joins. It is the user's name followed by the localized join
 * text, both as plain text and as a spannable whose user positions come from convertUserToSpan.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

data class NCRJoinMeta(
    val user: NotificationUser
) : NotificationConvert {

    override fun convertMeta(): NotificationMeta {
        return create(1002, this)
    }

    override fun toNotificationString(): String {
        return String.format(
            "%s%s",
            user.name,
            UiUtil.instance.getString(R.string.ncr_join_chat)
        )
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val spl = SpannableStringBuilder()
        // The builder is still empty here, so the name lands at the very start, before the join
        // text appended next.
        val positions = convertUserToSpan(mutableListOf(user), spl, 0)
        spl.append(UiUtil.instance.getString(R.string.ncr_join_chat))

        return NotificationSpan(spl, positions)
    }
}
