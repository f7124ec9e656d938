/*
 * Binds file-message search rows: the file's type icon, name and size, plus the time, avatar and
 * sender-name header shared with the other record rows. convert returns before touching any view
 * unless the record is a MessagePayload whose media has an original entry.
 */
package com.calnevio.conversation.search.multi

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.search.RecordSearchResult
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils

/**
 * 文件
 */
class RecordFileProvider : BaseItemProvider<RecordSearchResult>() {

    override fun convert(helper: BaseViewHolder, item: RecordSearchResult) {
        val record = item.record ?: return
        if (record !is MessagePayload) return
        val file = record.message.mediaMeta?.media?.original ?: return
        val tvTimes = helper.getView<AppCompatTextView>(R.id.tvTimes)
        val avatarView = helper.getView<ConversationAvatarView>(R.id.imgHead)
        val prettyNameView = helper.getView<PrettyVipNameView>(R.id.tvNames)
        val ivIcon = helper.getView<AppCompatImageView>(R.id.fileIcon)
        val tvName = helper.getView<AppCompatTextView>(R.id.fileName)
        val tvSize = helper.getView<AppCompatTextView>(R.id.fileSize)
        val ext = FileApiUtil.getFileExtension(file.name)
        ivIcon.setImageResource(FileFormatUtils.matchFormat(ext).icon)
        tvSize.text = FileApiUtil.formatFileSize(file.size, true)
        tvName.text = file.name
        tvTimes.text = DateUtil.formatMessageTime(item.timestamp)
        // The avatar id is anonymousHash when nonzero, else fromId, and the anonymous flag follows
        // the same test; e.g. anonymousHash 0 shows fromId's avatar as not anonymous.
        avatarView.bindAvatar(
            if (item.anonymousHash != 0L) item.anonymousHash else item.fromId,
            item.fromName,
            FileApiUtil.resolvePathUrl(item.fromAvatar),
            0,
            item.anonymousHash != 0L,
            item.vipExpireTm
        )
        // The name view gets the sender name, both expiry times and the user's flag fields;
        // showOnlyIcon and showSfzIcon come from isUni and isVef.
        prettyNameView.bindDataWithBytes(
            item.fromName,
            item.prettyExpireTm,
            item.vipExpireTm,
            true, true,
            userBytes = item.sets, flags = item.official, showOnlyIcon = item.isUni, showSfzIcon = item.isVef
        )
    }
    /**
     * Rows whose message.type is 7 are routed here by RecordSearchSimpleAdapter.getItemType.
     */
    override val itemViewType: Int = 7
    override val layoutId: Int = R.layout.item_record_file
}
