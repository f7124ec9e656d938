/*
 * Describes one user named in a notification and gives that user's display name, optionally masked
 * through ConversationHelper.maskName, either as text or as a clickable span.
 */
package com.calnevio.base.bean.serialize

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import com.calnevio.base.utils.ConversationHelper

data class NotificationUser(
    val uid:Long,
    val name:String,
    val alias:String = "",
    val scorePacket:ByteArray? = null
){

    /**
     * Uses only name and ignores alias; an empty name stays empty and is not masked.
     */
    fun getName(isolate: Boolean): String {
        var str = ""
        if (!TextUtils.isEmpty(name)) {
            str = name
            if (isolate) {
                str = ConversationHelper.maskName(name)
            }
        }
        return str
    }

    /**
     * A non-empty alias replaces name, and masking then applies to whichever was chosen. For
     * example, name "kai" with alias "" and isolate false returns "kai".
     */
    fun getShowName(isolate: Boolean): String {
        var userName = name
        if (!TextUtils.isEmpty(alias)) {
            userName = alias
        }
        if (isolate) {
            userName = ConversationHelper.maskName(userName)
        }
        return userName
    }

    /**
     * The click span covers the whole shown name and is returned with the text so the caller can
     * keep a reference to it.
     */
    fun getShowNameSpan(isolate: Boolean): NotificationUserSpan {
        val span = NotificationClickSpan(this)
        val name = getShowName(isolate)
        val spannable = SpannableString(name)
        spannable.setSpan(span, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return NotificationUserSpan(
            spannable,
            span
        )
    }

    /**
     * Compares scorePacket by content, so two users with equal bytes are equal; hashCode uses
     * contentHashCode to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationUser) return false
        if (uid != other.uid) return false
        if (name != other.name) return false
        if (alias != other.alias) return false
        if (scorePacket != null) {
            if (other.scorePacket == null) return false
            if (!scorePacket.contentEquals(other.scorePacket)) return false
        } else if (other.scorePacket != null) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + (scorePacket?.contentHashCode() ?: 0)
        return result
    }


}
