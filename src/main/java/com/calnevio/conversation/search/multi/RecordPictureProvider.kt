/*
 * Binds picture-message search rows: a rounded thumbnail loaded through SimpleUtils.loadImage,
 * then the time, avatar and sender-name header. Rows whose record is missing or is not a
 * MessagePayload are left unbound.
 */
package com.calnevio.conversation.search.multi

import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.search.RecordSearchResult
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil

/**
 * 图片
 */
class RecordPictureProvider : BaseItemProvider<RecordSearchResult>() {
    override fun convert(helper: BaseViewHolder, item: RecordSearchResult) {
        val record = item.record ?: return
        if (record !is MessagePayload) return
        val message = record.message
        val recordImg = helper.getView<RoundedImageView>(R.id.recordImg)
        val tvTimes = helper.getView<AppCompatTextView>(R.id.tvTimes)
        val avatarView = helper.getView<ConversationAvatarView>(R.id.imgHead)
        val prettyNameView = helper.getView<PrettyVipNameView>(R.id.tvNames)
        // A non-empty fileLocal is used as is; only when it is empty does
        // ConversationHelper.getImageThumbPath supply the path.
        val thumbPath = if (!message.fileLocal.isEmptyText()) {message.fileLocal} else {ConversationHelper.getImageThumbPath(message)
            }
        SimpleUtils.loadImage(
            context, thumbPath, recordImg
        )
        // The time comes from DateUtil.formatMessageTime on the search result's timestamp, not
        // from the message.
        tvTimes.text = DateUtil.formatMessageTime(item.timestamp)
        // The avatar falls back to fromId only when anonymousHash is 0; any other hash is used as
        // the id and also makes the anonymous flag true.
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
     * Rows whose message.type is 2 reach this provider through
     * RecordSearchSimpleAdapter.getItemType.
     */
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_record_picture
}
