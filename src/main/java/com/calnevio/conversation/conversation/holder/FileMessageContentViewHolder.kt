/*
 * Shows a file message as its name, formatted size and an icon chosen from the file extension. For
 * the user's own messages it also shows send status and upload progress. Progress comes from a
 * LiveData that ConversationMediaUploader returns for the message key. The holder passes itself as
 * the lifecycle owner and draws each value as a fan-style CircleProgress over the file icon. The
 * observer is registered at most once while uploadProgress is null. It is removed and the field
 * cleared on a send-status refresh, in recycle and on detach, so a later full bind registers it
 * again.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.calnevio.logger.LogUtil
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.UiUtil
import com.calnevio.base.progress.CircleProgress
import com.calnevio.base.progress.enums.CircleStyle
import kotlinx.coroutines.CoroutineScope

/**
 * 文件消息 会话消息体view holder
 */
@ConversationContentType(msgTypes = [7])
@ConversationGeneralLayout(layoutName = "holder_file_message_content_layout")
@ConversationClickable(longClickable = true, clickable = true)
class FileMessageContentViewHolder(glideManager: RequestManager, itemView: View,
                                   coroutineScope: CoroutineScope) :
        NormalMessageViewHolder(glideManager, itemView, coroutineScope) {
    private val coroutineScope7: CoroutineScope = coroutineScope
    private lateinit var fileIcon: AppCompatImageView
    private lateinit var fileNameView: ConversationFontSizeTextView
    private lateinit var fileDesView: ConversationFontSizeTextView
    private lateinit var fileLengthView: AppCompatTextView
    private lateinit var circleProgress: CircleProgress
    private var uploadProgress: LiveData<Int>? = null

    // 按发送状态切换发送中/发送失败视图
    private fun updateStatus(content: MessageContent) {
        // Each branch sets the level to 100, the maximum set in initViews. Status 1 shows the
        // sending indicator, status 2 shows the failure indicator, and any other value hides both.
        when (content.sendStatus) {
            1 -> {
                circleProgress.setLevel(100)
                pbSending?.visibility = View.VISIBLE
                sentFailed?.visibility = View.GONE
            }
            2 -> {
                circleProgress.setLevel(100)
                sentFailed?.visibility = View.VISIBLE
                pbSending?.visibility = View.GONE
            }
            else -> {
                circleProgress.setLevel(100)
                pbSending?.visibility = View.GONE
                sentFailed?.visibility = View.GONE
            }
        }
    }

    /**
     * A fixed card width read from resources once per holder and applied to the content view in
     * initViews.
     */
    private val itemWidth: Float by lazy {
        UiUtil.instance.getResources2().getDimension(R.dimen.loc_card_item_width)
    }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        contentView.layoutParams.width = itemWidth.toInt()
        fileLengthView = itemView.findViewById(R.id.fileLength)
        fileIcon = itemView.findViewById(R.id.fileIcon)
        fileNameView = itemView.findViewById(R.id.fileName)
        fileDesView = itemView.findViewById(R.id.tvDes)
        // A fan-style progress of 15 dp radius drawn on the file icon. With max 100, a progress
        // value of 40 sets level 40 of 100.
        circleProgress = CircleProgress.Builder()
                .style(CircleStyle.FAN)
                .show(false)
                .progressColor(UiUtil.instance.getColor(R.color.color_F3F4F8))
                .radius(UiUtil.instance.dpToPx(15f))
                .progress
        circleProgress.setImageView(fileIcon)
        circleProgress.setMax(100L)
    }

    override fun bind(messagePayload: MessagePayload, position: Int, payloads: MutableList<Any>) {
        super.bind(messagePayload, position, payloads)
        val message = messagePayload.message

        // These partial refreshes need nothing from this view beyond what super.bind already did.
        if (payloads.contains("refresh_user_info")
                || payloads.contains("refresh_group_info")
                || payloads.contains("refresh_received_status")) {
            return
        }
        // A send-status refresh for a message that is not the user's own falls through to the full
        // bind below.
        if (payloads.contains("refresh_send_status") && isSelfMessage) {
            updateStatus(message)
            // The old observer is dropped here, so the next full bind asks the uploader for a
            // fresh LiveData.
            uploadProgress?.removeObservers(this)
            uploadProgress = null
            return
        }
        if (!updateDecryptVisibility()) {
            return
        }
        // Prefers the original media entry and falls back to the local one; with neither, the text
        // views keep their previous content.
        val fileMeta = message.mediaMeta?.media?.original ?: message.mediaMeta?.media?.originalLocal
        ?: return
        fileNameView.text = fileMeta.name
        fileLengthView.text = FileApiUtil.formatFileSize(fileMeta.size)
        fileIcon.setImageResource(FileFormatUtils.matchFormat(FileApiUtil.getFileExtension(fileMeta.name)).icon)
        fileNameView.setTextColor(UiUtil.instance.getThemeColor(contentView.context, R.attr.title_color))
        if (isSelfMessage) {
            updateStatus(message)
            // The null check stops repeated binds from stacking observers on the same LiveData.
            if (uploadProgress == null) {
                uploadProgress = ConversationMediaUploader.getProgressLiveData(message.key)
                uploadProgress?.observe(this@FileMessageContentViewHolder) { progress ->
                    circleProgress.setLevel(progress)
                    // Once progress reaches 100, the sending indicator is shown while the status
                    // update is still pending.
                    if (progress >= 100) pbSending?.visibility = View.VISIBLE
                }
            }
        } else {
            // Received files always show the full level, since no upload is tracked for them.
            circleProgress.setLevel(100)
        }
    }

    override fun recycle() {
        super.recycle()
        try {
            // Errors during cleanup are logged as warnings and do not stop recycling.
            uploadProgress?.removeObservers(this)
            uploadProgress = null
        } catch (e: Exception) {
            LogUtil.logWarnThrowable(e)
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Detaching stops progress updates; a later bind with uploadProgress null observes again.
        uploadProgress?.removeObservers(this)
        uploadProgress = null
    }
}
