/*
 * Shows a fixed placeholder line for messages of type 60000. The text is set once in initViews
 * because it never depends on the bound message, so bind from NormalMessageViewHolder needs no
 * override here. A long press on the text is reported as a content-view click.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.CoroutineScope

@ConversationClickable(
    clickable = true,
    longClickable = false
)
@ConversationContentType(msgTypes = [60000])
@ConversationGeneralLayout(
    "holder_unknown_message_content_layout"
)
class UnknownMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    coroutineScope: CoroutineScope
) : NormalMessageViewHolder(
    glideManager,
    itemView,
    coroutineScope
) {

    private lateinit var unknownTextView: ConversationFontSizeTextView

    private val scope: CoroutineScope = coroutineScope

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)

        unknownTextView = itemView.findViewById(R.id.tvUnknown)
        // Set here rather than in bind because every message of this type shows the same string.
        unknownTextView.setText(R.string.unknown_type_conversation_update_version)

        unknownTextView.setOnLongClickListener {

            // Forwards a long press as onContentViewClick with the adapter position and content
            // view, so the listener handles it like a content tap.
            onItemEventListener?.onContentViewClick(
                absoluteAdapterPosition,
                contentView,
                this
            )

            // Returning true consumes the long press, so no further long-click handling follows.
            return@setOnLongClickListener true
        }

    }

}
