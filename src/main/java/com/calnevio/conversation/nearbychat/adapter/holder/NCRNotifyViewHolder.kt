/*
 * Shows a notification message as text. When the notification carries span data, the span text is
 * shown. Link movement is turned on only when the span lists users, so taps can reach onSpanClick
 * and then the user-click listener. Without a span it falls back to the notification's plain
 * content, or to an empty string when there is no notification.
 */
package com.calnevio.conversation.nearbychat.adapter.holder

import android.text.method.LinkMovementMethod
import android.view.View

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationClickSpan
import com.dorlarix.basic.view.span.IClickableSpan
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.ConversationClickableSpanTextView

/**
 *@desc   附近人页面：通知消息样式
 */
class NCRNotifyViewHolder(view: View) : NCRBasicViewHolder(view) {

    private companion object {
        /**
         * 点击通知中的用户链接时回调点击监听
         */
        private fun onSpanClick(
            holder: NCRNotifyViewHolder,
            data: MessagePayload,
            span: IClickableSpan
        ): Boolean {

            // Only a NotificationClickSpan is forwarded. Other spans are still reported as handled
            // by returning true.
            if (span !is NotificationClickSpan) return true
            // The uid passed is the message's uid, not one taken from the span.
            holder.clickListener?.onUserClick(data.message.uid, data)
            return true
        }
    }

    override fun bind(data: MessagePayload) {
        super.bind(data)
        val tvNotify = getView<ConversationClickableSpanTextView>(R.id.tvNotify)

        // The listener is set again on every bind, so the captured data always matches the row now
        // bound.
        tvNotify.setOnSpanClickListener { span -> onSpanClick(this, data, span) }

        val notification = data.message.notification
        val span = notification?.span
        span?.resetSpanClickListener()
        when {
            span != null -> {
                // With no users, movementMethod is null and the text does not respond to link
                // taps.
                tvNotify.movementMethod =
                    if (!span.userArray.isNullOrEmpty()) LinkMovementMethod.getInstance() else null
                tvNotify.text = span.span
                span.userArray
                        ?.filter { it -> it.user.uid != 0L }
                        ?.apply {
                            forEach {
                            }
                        }
            }
            // The fallbacks always assign text, so a recycled row never keeps an earlier message's
            // content.
            notification != null -> {
                tvNotify.text = notification.content ?: ""
            }
            else -> {
                tvNotify.text = ""
            }
        }
    }
}
