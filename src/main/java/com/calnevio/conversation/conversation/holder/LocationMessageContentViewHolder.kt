/*
 * Binds location messages: after the base binding, it fills the card's name and address lines from
 * the message's location metadata and sets a fixed description text.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import com.calnevio.base.bean.MessagePayload
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.bumptech.glide.RequestManager
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.utils.UiUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 位置
 */
@ConversationClickable(true, true)
@ConversationContentType(msgTypes = [5])
@ConversationGeneralLayout("holder_location_message_content_layout")
class LocationMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : NormalMessageViewHolder(glideManager, itemView,coroutineScope) {
    private val itemWidth by lazy { UiUtil.getResources2().getDimension(R.dimen.loc_card_item_width) }

    private lateinit var mapDescription: ConversationFontSizeTextView
    private lateinit var mapAvatar: RoundedImageView
    private lateinit var mapName: ConversationFontSizeTextView
    private lateinit var mapId: ConversationFontSizeTextView

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        mapDescription = itemView.findViewById(R.id.mapDescription)
        mapAvatar = itemView.findViewById(R.id.mapAvatar)
        mapName = itemView.findViewById(R.id.mapName)
        mapId = itemView.findViewById(R.id.mapId)
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        // Binding stops when updateDecryptVisibility() returns false, before the bindActive check
        // and before any text is written.
        if(!updateDecryptVisibility())return
        if (!bindActive) return
        val message = payload.message
        // Without media or location metadata the method returns early, so the text views keep
        // whatever a previous binding left in them.
        val mediaMeta = message.mediaMeta ?: return
        val metMediaLocation = mediaMeta.location ?: return
        mapName.text = metMediaLocation.name
        mapId.text = metMediaLocation.addr
        // The description is the same string resource for every location message, whatever the
        // payload holds.
        mapDescription.text = UiUtil.getString2(R.string.geographical_position)
    }

}
