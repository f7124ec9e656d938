package com.calnevio.conversation.ui.driftbottle.adapter

import android.view.ViewGroup
import com.calnevio.base.model.bean.serialize.BottleChatMsg
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Replies of one drift bottle. View types: 1 own text, 2 own voice, 3 other's text, 4 other's
 * voice; a message with a voice url is a voice message. The voice bubble and the avatar are
 * child-click views.
 */
class DriftBottleChatListAdapter : BaseQuickAdapter<BottleChatMsg, BaseViewHolder>(R.layout.item_bottle_chat_text) {

    init {
        addChildClickViewIds(R.id.clVoice, R.id.imgHead)
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        val voice = item.voiceUrl.isNotEmpty()
        return if (item.uid == SpUserHelper.uid2) {
            if (voice) 2 else 1
        } else {
            if (voice) 4 else 3
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(
            parent,
            if (viewType == 2 || viewType == 4) R.layout.item_bottle_chat_voice else R.layout.item_bottle_chat_text
        )

    override fun convert(holder: BaseViewHolder, item: BottleChatMsg) {
        SimpleUtils.loadUserAvatar(
            context,
            if (item.avator.isNotEmpty()) FileApiUtil.resolveAvatarUrl(item.avator) else "",
            item.nickName,
            holder.getView(R.id.imgHead),
            item.uid
        )
        if (item.voiceUrl.isNotEmpty()) {
            holder.setText(R.id.tvVoiceTime, "${item.voiceTime}\"")
        } else {
            holder.setText(R.id.tvContent, item.answer)
        }
    }
}
