/*
 * Renders a message of type 6 as a card with an avatar, a name, an ID line and a description
 * chosen by the card's idType. initViews must run before bind, because bind writes into the views
 * it looks up. bind lets the parent NormalMessageViewHolder bind first. It stops when bindActive
 * is false or updateDecryptVisibility returns false, and only then fills the fields from
 * mediaMeta.card.
 */
package com.calnevio.conversation.conversation.holder

import android.annotation.SuppressLint
import android.view.View
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.bean.MessagePayload
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.bumptech.glide.RequestManager
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.bean.AvatarEquals
import com.dorlarix.basic.utils.FileApiUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 名片消息
 */
@ConversationClickable(clickable = true, longClickable = true)
@ConversationContentType(msgTypes = [6])
@ConversationGeneralLayout(layoutName = "holder_card_message_content_layout")
internal class CardMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : NormalMessageViewHolder(glideManager, itemView, coroutineScope) {

    /**
     * These four views are lateinit and set only in initViews, so reading them before it runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cardDescription: ConversationFontSizeTextView

    private lateinit var cardAvatar: RoundedImageView

    private lateinit var cardName: ConversationFontSizeTextView

    private lateinit var cardId: ConversationFontSizeTextView

    /**
     * Created on first use and kept for the life of this holder, so every bind on the same holder
     * consults one instance.
     */
    private val cardAvatarEquals: AvatarEquals by lazy { AvatarEquals() }
    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        cardDescription = itemView.findViewById(R.id.cardDescription)
        cardAvatar = itemView.findViewById(R.id.cardAvatar)
        cardName = itemView.findViewById(R.id.cardName)
        cardId = itemView.findViewById(R.id.cardId)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        if (!bindActive) return
        if (!updateDecryptVisibility()) return

        val meta = payload.message.mediaMeta
        // A null mediaMeta or card writes no field, so a recycled holder keeps what its last bind
        // showed.
        meta?.card?.let {
            // When isDuplicateKey returns true for this id, name, avatar and adapter position, the
            // rest of the binding is skipped and the views stay as they are.
            if (cardAvatarEquals.isDuplicateKey(it.id, it.name, it.avatar, adapterPosition)) {
                return
            }
            // The card id goes in as the conversation id, and the avatar field is resolved through
            // FileApiUtil before it is used as the path.
            AvatarLoader.createBuilder(itemView.context)
                .setConversationType(1)
                .setConversationId(it.id)
                .setNickname(it.name)
                .setPath(FileApiUtil.resolvePathUrl(it.avatar))
                .into(cardAvatar)
            cardName.text = it.name
            // A batId of 1024 shows as ID:1024; this literal prefix is why SetTextI18n is
            // suppressed on bind.
            cardId.text = "ID:${it.batId}"
            // id type 3 marks a group card
            if (3 == it.idType) {
                cardDescription.setText(R.string.card_description_group)
            } else {
                // Any other idType, unknown values included, gets the friend description.
                cardDescription.setText(R.string.card_description_friend)
            }
        }
    }


}
