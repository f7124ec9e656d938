/*
 * Builds the notice that a user became a manager, with the name placed between two localized
 * fragments in both renderings. convertMeta tags this instance with code 1005.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

data class NCRManagerChangeMeta(val user: NotificationUser) : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(1005, this)
    }

    override fun toNotificationString(): String {
        return String.format(
            "%s%s%s",
            UiUtil.instance.getString(R.string.ncr_tobe_manage1),
            user.name,
            UiUtil.instance.getString(R.string.ncr_tobe_manage2)
        )
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val spb = SpannableStringBuilder()

        spb.append(UiUtil.instance.getString(R.string.ncr_tobe_manage1))

        // This runs after the first fragment is appended, so the name follows it. Keep this order
        // in step with the plain string's format.
        val positions = convertUserToSpan(mutableListOf(user), spb, 0)

        spb.append(UiUtil.instance.getString(R.string.ncr_tobe_manage2))

        return NotificationSpan(spb, positions)
    }
}
