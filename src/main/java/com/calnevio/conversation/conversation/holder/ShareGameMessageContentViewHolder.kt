/*
 * Renders game-share messages (type 4098) as a card with title, description and icon, or as an
 * unknown-message label when the decoded share is not an SEGameShare. initViews finds the views
 * and saves the name's original text colors. bind reapplies those colors, because the unknown case
 * recolors shareName on the same recycled holder.
 */
package com.calnevio.conversation.conversation.holder

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbShare
import kotlinx.coroutines.CoroutineScope

@ConversationContentType(msgTypes = [4098])
@ConversationGeneralLayout(layoutName = "holder_share_game_message_content_layout")
@ConversationClickable(clickable = true, longClickable = true)
class ShareGameMessageContentViewHolder(glideManager: RequestManager, itemView: View, coroutineScope: CoroutineScope) :
    NormalMessageViewHolder(glideManager, itemView, coroutineScope) {
    private val itemWidth: Float by lazy {
        UiUtil.instance.getResources2().getDimension(R.dimen.loc_coupon_item_width)
    }

    private lateinit var shareName: ConversationFontSizeTextView
    private lateinit var shareDescription: ConversationFontSizeTextView
    private lateinit var icon: AppCompatImageView
    private lateinit var shareFlag: ConversationFontSizeTextView
    private lateinit var shareNameColors: ColorStateList

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        contentView.layoutParams.width = itemWidth.toInt()
        shareName = itemView.findViewById(R.id.shareName)
        // Captured only on the first initViews, before any bind changes the color, so it keeps the
        // layout's own colors even if initViews runs again.
        if (!::shareNameColors.isInitialized) shareNameColors = shareName.textColors
        shareDescription = itemView.findViewById(R.id.shareDescription)
        shareFlag = itemView.findViewById(R.id.shareFlag)
        icon = itemView.findViewById(R.id.icon)
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        if (!bindActive) return
        if (!updateDecryptVisibility()) return
        val message = payload.message
        // Stops without touching the views when the message has no share content or it cannot be
        // decoded.
        val shareContent = message.shareContent ?: return
        val shareMsg = shareContent.obtainMessage() ?: return
        if (shareMsg is PbShare.SEGameShare) {
            shareName.setTextColor(shareNameColors)
            shareName.text = shareMsg.title
            shareDescription.text = shareMsg.description
            // The remote icon is loaded only for a non-empty string; otherwise a bundled icon is
            // set, so the view does not keep another message's image.
            if (!shareMsg.icon.isEmptyString()) {
                SimpleUtils.loadImage(getContext(), shareMsg.icon, icon)
            } else {
                icon.setImageResource(R.mipmap.icon_mk_wyw)
            }
        } else {
            // The unknown case replaces only the name and its color; the description and icon keep
            // whatever they showed before.
            shareName.setTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
            shareName.text = UiUtil.instance.getString2(R.string.msg_unknow)
        }
    }
}
