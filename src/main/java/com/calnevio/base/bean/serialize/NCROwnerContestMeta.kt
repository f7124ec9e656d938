/*
 * Builds a fixed, three-part notice about an owner contest from string resources. It holds no
 * data, so every instance renders the same text. The spannable wraps the middle fragment in a
 * made-up NotificationUser so that convertUserToSpan can mark it.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class NCROwnerContestMeta : NotificationConvert {
    override fun convertMeta(): NotificationMeta {
        return create(1003, this)
    }

    override fun toNotificationString(): String {
        return String.format(
            "%s%s%s",
            UiUtil.instance.getString(R.string.ncr_owner_contest1),
            UiUtil.instance.getString(R.string.ncr_owner_contest2),
            UiUtil.instance.getString(R.string.ncr_owner_contest3),
        )
    }

    override fun toNotificationSpannable(): NotificationSpan {
        // The id and the empty third field are fixed. Only the name, which is the middle fragment,
        // appears in the text.
        val user: NotificationUser = NotificationUser(45132, UiUtil.instance.getString(R.string.ncr_owner_contest2), "")
        val spl = SpannableStringBuilder()
        spl.append(UiUtil.instance.getString(R.string.ncr_owner_contest1))

        val positions = convertUserToSpan(mutableListOf(user), spl, 0)

        spl.append(UiUtil.instance.getString(R.string.ncr_owner_contest3))

        return NotificationSpan(spl, positions)
    }
}
