/*
 * Renders the notice that a user switched a group setting on or off, as styled text with a
 * clickable name and as a plain string, and wraps itself as a GROUP_SETTING notification meta.
 * Both renderings pick the on/off word the same way and name the actor either as "you" or as
 * levelName followed by the user's name.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class GroupSettingMeta(
    val type: Int,
    val toggle: Boolean,
    val user: NotificationUser,
    val levelName: String,
) : NotificationConvert {
    override fun toNotificationSpannable(): NotificationSpan {
        val str = SpannableStringBuilder()
        var clickSpans: ArrayList<NotificationClickSpan>? = null
        var strTurned = ""
        // settings FINDABLE and JOIN_LEAVE_NOTICE use the inverted on/off wording
        strTurned = if (type == GSTValue.FINDABLE ||
            type == GSTValue.JOIN_LEAVE_NOTICE
        ) {
            // For example, FINDABLE with toggle true yields the turned_off word, while any other
            // type with toggle true yields turned_on.
            UiUtil.instance?.getString(if (toggle) R.string.turned_off else R.string.turned_on)!!
        } else {
            UiUtil.instance?.getString(if (toggle) R.string.turned_on else R.string.turned_off)!!
        }
        when {
            isSelf(user.uid) -> {
                str.append(UiUtil.instance?.getString(R.string.you_str))
            }
            else -> {
                str.append(levelName)
                val span = user.getShowNameSpan(false)
                // Spaces on both sides keep the name apart from levelName and from the on/off
                // word.
                str.append(" ").append(span.span).append(" ")
                clickSpans = ArrayList()
                clickSpans.add(span.clickSpan)
            }
        }
        // The order is actor, on/off word, setting name; in the self case no space is added
        // between "you" and the on/off word.
        str.append(strTurned).append(" ").append(getSettingName(type))
        // When the actor is the current user, no click span is passed and the array is null.
        return NotificationSpan(str, if (clickSpans != null) clickSpans.toTypedArray() else null)
    }

    override fun toNotificationString(): String {
        var str = ""
        var strTurned = ""
        // Must keep the same inversion as toNotificationSpannable so the plain and styled texts
        // agree.
        strTurned =
            if (type == GSTValue.FINDABLE || type == GSTValue.JOIN_LEAVE_NOTICE) {
                UiUtil.instance?.getString(if (toggle) R.string.turned_off else R.string.turned_on)!!
            } else {
                UiUtil.instance?.getString(if (toggle) R.string.turned_on else R.string.turned_off)!!
            }
        when {
            isSelf(user.uid) -> {
                // Matches the styled self case: "you" directly followed by the on/off word, then a
                // space and the setting name.
                str = UiUtil.instance?.getString(R.string.you_str) + strTurned + " " + getSettingName(type)
            }
            else -> {
                // The format arguments are levelName, the user's name, the on/off word and the
                // setting name, in that order.
                str = UiUtil.instance?.getFormattedString(
                    R.string.notify_group_setting_turned,
                    levelName, getName(user), strTurned, getSettingName(type)
                )!!
            }
        }
        return str
    }

    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.GROUP_SETTING, this)
    }
}
