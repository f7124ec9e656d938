/*
 * Builds the owner-change notice and picks the wording by whether the stored current user is the
 * new owner. If they are and a previous owner is known, the previous owner's name is shown with
 * the owner-to-self text. Otherwise the new owner's name is shown with the generic text. Both
 * renderings apply the same rule, so any change must be made in both.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.R
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil

data class NCROwnerChangeMeta(
    val oldUse: NotificationUser?,
    val nowUser: NotificationUser
) : NotificationConvert {

    /**
     * This is checked once, at construction, against SpUserHelper's uid, so later changes to the
     * stored uid are not seen. As a body property, it is excluded from the data class's equals and
     * hashCode.
     */
    private val isSelf: Boolean = nowUser.uid == SpUserHelper.instance.uid
    override fun convertMeta(): NotificationMeta {
        return create(1004, this)
    }

    override fun toNotificationString(): String {
        return if (isSelf && oldUse != null) {
            // the current user became the owner: name the previous owner
            String.format(
                "%s%s",
                getName(oldUse),
                UiUtil.instance.getString(R.string.ncr_owner_to_self)
            )
        } else {
            String.format(
                "%s%s",
                getName(nowUser),
                UiUtil.instance.getString(R.string.ncr_to_owner)
            )
        }
    }

    override fun toNotificationSpannable(): NotificationSpan {
        val spl = SpannableStringBuilder()
        return if (isSelf && oldUse != null) {
            val positions = convertUserToSpan(mutableListOf(oldUse), spl, 0)
            spl.append(UiUtil.instance.getString(R.string.ncr_owner_to_self))
            NotificationSpan(spl, positions)
        } else {
            val positions = convertUserToSpan(mutableListOf(nowUser), spl, 0)
            spl.append(UiUtil.instance.getString(R.string.ncr_to_owner))
            NotificationSpan(spl, positions)
        }

    }
}
