/*
 * Displays forwarded chat-record messages (type 52) in one general layout. The holder's text views
 * are looked up in initViews, so that must run before bind. After the base binding, bind parses
 * the message's original content bytes as a forwarded-message protobuf. It then fills a title line
 * and a content summary, and marks the bubble with a forward notice in the theme's small-title
 * colour.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import android.widget.TextView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.CoroutineScope

@ConversationGeneralLayout(layoutName = "holder_chat_record")
@ConversationContentType(msgTypes = [52])
@ConversationClickable(clickable = true, longClickable = true)
class ForwardChatRecordViewHolder(private val glideManager: RequestManager,
                                  itemView: View,
                                  coroutineScope: CoroutineScope) :
        NormalMessageViewHolder(glideManager, itemView, coroutineScope) {
    private val holderScope = coroutineScope
    private lateinit var headTextView: TextView
    private lateinit var contentTextView: TextView

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        headTextView = itemView.findViewById(R.id.tvHead)
        contentTextView = itemView.findViewById(R.id.tvChatContent)
    }

    override fun bind(messagePayload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(messagePayload, position, tags)
        var messageForword: PbMsg.MsgMessageForword? = null
        // tryLogOrNull logs and swallows a parse failure, so malformed or empty bytes leave
        // messageForword null instead of throwing out of bind.
        tryLogOrNull { messageForword = PbMsg.MsgMessageForword.parseFrom(messagePayload.message.originalContent) }
        // When parsing failed, the method stops here: the title, content and forward notice are
        // not set on this pass.
        if (messageForword == null) return
        headTextView.text = messageForword!!.org.title
        // Turning the forwarded record into visible text is delegated to ConversationHelper, which
        // writes straight into contentTextView.
        ConversationHelper.forwardChatRecordShow(messageForword!!, contentTextView)
        // The false argument and the chat_record label together with the theme-resolved colour
        // configure the forward notice shown on this bubble.
        this.setForwardNotice(false, UiUtil.getString2(R.string.chat_record),
                UiUtil.getThemeColor(getContext(), R.attr.small_title_color))
    }
}
