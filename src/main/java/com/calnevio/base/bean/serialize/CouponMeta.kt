/*
 * Describes one coupon passing from sender to getter and renders it as notification text. Outside
 * group chats the styled form falls back to the interface default, and the plain form picks one of
 * two fixed strings by whether the current user is the sender. In group chats both forms name the
 * getter and the sender, with names resolved against id.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

/**
 * 发送者发给接受者一个优惠券
 */
data class CouponMeta(
    val type: Int,
    val id: Long,
    val hash: Long,
    val sender: NotificationUser,
    val getter: NotificationUser,
    val couponName: String
) : NotificationConvert {
    override fun toNotificationSpannable(): NotificationSpan? {
        if (ConversationHelper.isGroupChat(type).not()) {
            return super.toNotificationSpannable()
        }
        // The same isIsolate(id) result styles both name spans.
        val isIsolate = isIsolate(id)
        val getterStr = convertUserToString(listOf(getter), id)
        val senderStr = convertUserToString(listOf(sender), id)
        // Each new NotificationUser keeps the original uid but carries the converted string in
        // both name positions before its span is built.
        val getterSpan = NotificationUser(getter.uid, getterStr, getterStr).getShowNameSpan(isIsolate)
        val senderSpan = NotificationUser(sender.uid, senderStr, senderStr).getShowNameSpan(isIsolate)

        val clickList = arrayListOf<NotificationClickSpan>()
        // The getter's click span goes first and the sender's is added only when the sender is
        // someone else, so the array follows the order of clickable names in the text.
        clickList.add(getterSpan.clickSpan)
        return NotificationSpan(
            SpannableStringBuilder().apply {
                append(getterSpan.span)
                append(" ")
                append(UiUtil.getString2(R.string.got_cou))
                append(" ")
                // The current user's own name is appended as plain text with no click span.
                if (ConversationHelper.isSelf(sender.uid)) {
                    append(senderStr)
                } else {
                    clickList.add(senderSpan.clickSpan)
                    append(senderSpan.span)
                }
                append(" ")
                append(UiUtil.getString2(R.string.of_coupon))
            }, clickList.toTypedArray()
        )
    }

    override fun toNotificationString(): String {
        if (ConversationHelper.isGroupChat(type).not()) {
            // In a one-to-one chat no names are inserted; the string depends only on whether the
            // current user is the sender.
            return if (ConversationHelper.isSelf(sender.uid)) {
                UiUtil.getString2(R.string.other_got_your_coupon)
            } else {
                UiUtil.getString2(R.string.you_got_other_coupon)
            }
        }
        // In groups the getter fills the first format argument and the sender the second.
        return UiUtil.getFormattedString(
            R.string.someone_got_your_coupon,
            convertUserToString(listOf(getter), id),
            convertUserToString(listOf(sender), id)
        )
    }

    override fun convertMeta(): NotificationMeta {
        return create(31, this)
    }
}
