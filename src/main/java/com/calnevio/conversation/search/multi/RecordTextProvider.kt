/*
 * Binds text search rows: the result's content with emoticons rendered, its time, and the sender's
 * avatar and name. Unlike the media providers, it reads only fields of RecordSearchResult, so it
 * also serves records that are not a MessagePayload.
 */
package com.calnevio.conversation.search.multi

import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.search.RecordSearchResult
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil

/**
 * 文字
 */
class RecordTextProvider : BaseItemProvider<RecordSearchResult>() {

    override fun convert(helper: BaseViewHolder, item: RecordSearchResult) {
        val tvTimes = helper.getView<AppCompatTextView>(R.id.tvTimes)
        val tvContent = helper.getView<AppCompatTextView>(R.id.tvContent)
        val avatarView = helper.getView<ConversationAvatarView>(R.id.imgHead)
        val prettyNameView = helper.getView<PrettyVipNameView>(R.id.tvNames)
        // Emoticon images are sized to tvContent's text size in pixels, truncated to Int, e.g.
        // 42.5f becomes 42.
        tvContent.text = EmoticonHandler.findEmoticons(context, item.content, tvContent.textSize.toInt(), false, false)
        tvTimes.text = DateUtil.formatMessageTime(item.timestamp)
        // anonymousHash replaces fromId when nonzero and also sets the anonymous flag.
        avatarView.bindAvatar(
            if (item.anonymousHash != 0L) item.anonymousHash else item.fromId,
            item.fromName,
            FileApiUtil.resolvePathUrl(item.fromAvatar),
            0,
            item.anonymousHash != 0L,
            item.vipExpireTm
        )
        prettyNameView.bindDataWithBytes(
            item.fromName,
            item.prettyExpireTm,
            item.vipExpireTm,
            true, true,
            userBytes = item.sets, flags = item.official, showOnlyIcon = item.isUni, showSfzIcon = item.isVef
        )
    }

    /**
     * This is also the type RecordSearchSimpleAdapter returns for any record that is not a
     * MessagePayload.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.item_record_text
}
