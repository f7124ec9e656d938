/*
 * Base holder for chat message rows that stores an optional item click listener and provides
 * helpers for subclasses to decide message ownership and strip the bubble background.
 */
package com.calnevio.conversation.nearbychat.adapter.holder

import android.view.View
import android.widget.FrameLayout

import com.calnevio.base.bean.MessagePayload
import com.dorlarix.basic.view.rv.BaseViewHolder
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.proxy.NCRItemClickListener
import com.calnevio.socket.client.surface.ApiDelegate

abstract class NCRBasicViewHolder(view: View) : BaseViewHolder<MessagePayload>(view) {

    var clickListener: NCRItemClickListener? = null

    fun setItemClickListener(listener: NCRItemClickListener?) {
        clickListener = listener
    }

    override fun bind(data: MessagePayload) {
        super.bind(data)
    }

    fun isOwnMessage(payload: MessagePayload): Boolean {
        // A message is the user's own when its uid equals ApiDelegate.userId.
        return payload.message.uid == ApiDelegate.userId
    }

    /**
     * Clears the chat bubble background and padding.
     */
    fun resetChatBackground() {
        val frameLayout = getView<FrameLayout>(R.id.layoutChatBg)
        // Resource id 0 removes the background, and zero padding lets content fill the frame.
        frameLayout.setBackgroundResource(0)
        frameLayout.setPadding(0, 0, 0, 0)
    }
}
