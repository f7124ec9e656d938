/*
 * Binds image messages in the conversation list. It sizes the image view from the thumbnail path
 * and media info, then loads the picture with 12dp rounded corners. For the user's own messages it
 * also shows the send status and upload progress. bind() checks the update tags first, so
 * refresh-only updates either return early or just repaint the send state. The upload progress
 * LiveData is kept in progressData and observed with this holder as owner. A send-status refresh,
 * recycle and detach each remove the observers and null the field, so the next bind subscribes
 * afresh.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.LiveData
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.conversation.file.ConversationItemSizeUtils
import com.calnevio.conversation.view.components.CancelableStateProgressBar
import com.calnevio.logger.LogUtil
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.bean.ImageSize
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.FileApiUtil
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 图片消息 holder
 */
@ConversationClickable(true, true)
@ConversationContentType(msgTypes = [2])
@ConversationGeneralLayout("holder_image_message_content_layout")
class ImageMessageContentViewHolder(
    private val glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : NormalMessageViewHolder(glideManager, itemView, coroutineScope) {
    /**
     * Upload progress source for the bound message; once set it is observed right away, and every
     * clearing path removes its observers before nulling it.
     */
    private var progressData: LiveData<Int>? = null
    private lateinit var imageContent: ImageFilterView
    private lateinit var cancelableProgress: CancelableStateProgressBar
    /**
     * Loads imgUrl at the computed pixel size; any exception is logged and the failure drawable is
     * set instead, itself wrapped in tryLogOrNull so a second error is also caught.
     */
    private fun loadImage(imgUrl: String, imageSize: ImageSize) {
        try {
            SimpleUtils.loadImage(imageContent.context, imgUrl, imageContent,
                width = imageSize.size.width, height = imageSize.size.height, roundDp = 12)
        } catch (e: Exception) {
            LogUtil.e(e)
            tryLogOrNull { imageContent.setImageResource(R.drawable.img_main_deffailed) }
        }
    }

    /**
     * Status 1 shows pbSending and status 2 shows sentFailed. Statuses 3 and 5 show
     * cancelableProgress as a spinner or a circle without touching the other two indicators. Any
     * other value hides all three.
     */
    private fun updateSendState(message: MessageContent) {
        when (message.sendStatus) {
            1 -> {
                cancelableProgress.visibility = GONE
                pbSending?.visibility = VISIBLE
                sentFailed?.visibility = GONE
            }

            2 -> {
                cancelableProgress.visibility = GONE
                sentFailed?.visibility = VISIBLE
                pbSending?.visibility = GONE
            }

            3 -> {
                cancelableProgress.visibility = View.VISIBLE
                cancelableProgress.showSpinProgress()
            }

            5 -> {
                cancelableProgress.visibility = View.VISIBLE
                cancelableProgress.showCircleProgress()
            }

            else -> {
                cancelableProgress.visibility = GONE
                sentFailed?.visibility = GONE
                pbSending?.visibility = GONE
            }
        }
    }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        // The lateinit views are assigned here, so initViews must run before bind or recycle touch
        // them.
        imageContent = itemView.findViewById(R.id.imageContent)
        cancelableProgress = itemView.findViewById(R.id.progressBar)
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        // For these tags nothing beyond super.bind runs, so the image and progress state stay as
        // they are.
        if (tags.contains("refresh_user_info") || tags.contains("refresh_group_info") || tags.contains(
                "refresh_received_status"
            )
        ) {
            // ignore
            return
        }
        val message = payload.message
        // A send-status refresh for own messages only repaints the indicators and drops the
        // progress subscription; the image is not reloaded.
        if (tags.contains("refresh_send_status") && isSelfMessage) {
            cancelableProgress.visibility = GONE
            updateSendState(message)
            progressData?.removeObservers(this)
            progressData = null
            return
        }
        if (!bindActive) return
        val mediaMeta = message.mediaMeta ?: return
        val metaMediaInfo = mediaMeta.media ?: return
        val thumbUrl = ConversationHelper.getImageThumbPath(message)
        // The computed size is written into the existing layout params before loading, so the cell
        // is laid out at its final size; with null layoutParams the size only reaches the load
        // call.
        val imageSize = ConversationItemSizeUtils.computeImageSize(thumbUrl, metaMediaInfo)
        imageContent.layoutParams?.width = imageSize.size.width
        imageContent.layoutParams?.height = imageSize.size.height
        if(message.decryptResult){
            cancelableProgress.showSpinProgress()
        }
        if (isSelfMessage) {
            val filePath = message.fileLocal
            // Prefers the own message's local file; for example, a null, empty or invalid
            // fileLocal falls back to thumbUrl.
            val displayUrl: String = if (filePath.isNullOrEmpty() || !FileApiUtil.isValidFile(File(filePath))) {
                thumbUrl
            } else {
                filePath
            }
            loadImage(displayUrl, imageSize)
            updateSendState(message)
            //自己发的消息，监听上传进展
            if (progressData == null) {
                progressData = ConversationMediaUploader.getProgressLiveData(message.key)
                progressData?.observe(this) {
                    cancelableProgress.showCircleProgress()
                    cancelableProgress.setProgress(it)
                }
            }
        } else {
            // Received messages never show upload progress and load only the thumbnail.
            cancelableProgress.visibility = GONE
            loadImage(thumbUrl, imageSize)
        }
    }

    override fun recycle() {
        super.recycle()
        // Clearing the Glide request keeps a late load from landing in the reused view;
        // tryLogOrNull keeps an error here from escaping recycle.
        tryLogOrNull {
            glideManager.clear(imageContent)
            progressData?.removeObservers(this)
            progressData = null
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Unsubscribing on detach stops progress updates for an off-screen cell; the next bind
        // re-subscribes because the field is null.
        progressData?.removeObservers(this)
        progressData = null
    }
}
