/*
 * Binds a video message row: it sizes and loads the cover thumbnail, shows the duration and, for
 * the user's own messages, switches the progress and status views by send status while observing
 * upload progress. initViews looks up the views and must run before bind. bind returns early for
 * refreshes that carry only tags. progressData is shared by bind, recycle and
 * onViewDetachedFromWindow: bind subscribes only while it is null, and the other two unsubscribe
 * and reset it so a later bind subscribes again.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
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
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.ext.tryLogOrNull
import kotlinx.coroutines.CoroutineScope

@ConversationClickable(clickable = true, longClickable = true)
@ConversationContentType(msgTypes = [3])
@ConversationGeneralLayout(layoutName = "holder_video_message_content_layout")
class VideoMessageContentViewHolder(
    private val glideManager: RequestManager,
    itemView: View,
    coroutineScope: CoroutineScope
): NormalMessageViewHolder(glideManager,itemView,coroutineScope) {


    private val coroutineScope13 = coroutineScope

    private lateinit var videoContent: ImageFilterView

    private lateinit var btnPlay: View

    private lateinit var cancelableProgress: CancelableStateProgressBar

    /**
     * Upload progress stream for the bound message; null means no observer is attached, which is
     * the condition bind checks before subscribing.
     */
    private var progressData: LiveData<Int>? = null

    // Shows the indicator views that match the message's send status
    private fun updateStatusViews(content:MessageContent){
        // Hidden up front, so only status 2 and the else branch show it again; statuses 1, 3 and 5
        // leave the play button hidden.
        btnPlay.visibility = View.GONE
        when(content.sendStatus){
            1 -> {
                cancelableProgress.visibility = View.GONE
                pbSending?.visibility = View.VISIBLE
                sentFailed?.visibility = View.GONE
            }
            // Statuses 3 and 5 do not touch pbSending or sentFailed, so those keep whatever
            // visibility they had before.
            3 -> {
                cancelableProgress.visibility = View.VISIBLE
                cancelableProgress.showSpinProgress()
            }
            5 -> {
                cancelableProgress.visibility = View.VISIBLE
                cancelableProgress.showCircleProgress()
            }
            2 -> {
                cancelableProgress.visibility = View.GONE
                sentFailed?.visibility = View.VISIBLE
                pbSending?.visibility = View.GONE
                btnPlay.visibility = View.VISIBLE
            }
            else -> {
                cancelableProgress.visibility = View.GONE
                pbSending?.visibility = View.GONE
                sentFailed?.visibility = View.GONE
                btnPlay.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Assigns the lateinit view fields, so calling bind before this would throw
     * UninitializedPropertyAccessException.
     */
    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        videoContent = itemView.findViewById(R.id.videoContent)
        btnPlay = itemView.findViewById(R.id.btnPlay)
        cancelableProgress = itemView.findViewById(R.id.progressBar)
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        // These tags are handled by the superclass alone, so the cover, size and indicators stay
        // as they were.
        if (tags.contains("refresh_user_info") || tags.contains("refresh_group_info") || tags.contains("refresh_received_status")) {
            return
        }
        val content = payload.message
        // On a send-status refresh the observer is dropped and the progress bar is hidden last,
        // even if updateStatusViews just showed it for status 3 or 5.
        if (tags.contains("refresh_send_status") && this.isSelfMessage) {
            this.updateStatusViews(content)
            this.progressData?.removeObservers(this)
            this.progressData = null
            this.cancelableProgress.visibility = View.GONE
            return
        }
        // Stops before any cover or size work when updateDecryptVisibility returns false.
        if (!updateDecryptVisibility()) {
            return
        }
        val videoMeta = content.mediaMeta
        // Without media metadata nothing further is bound, so the cover and indicators keep their
        // previous state.
        val videoMedia = videoMeta?.media ?: return
        val coverPath = ConversationHelper.getVideoThumbPath(content)
        // Both dimensions are written to the layout params and passed to loadImage, so the view
        // and the image request use the same size.
        val theSize = ConversationItemSizeUtils.computeImageSize(coverPath, videoMedia)
        videoContent.layoutParams?.let {
            it.width = theSize.size.width
        }
        videoContent.layoutParams?.let {
            it.height = theSize.size.height
        }
        bubbleExtra.setDuration(videoMedia.duration)
        if (content.decryptResult) {
            decryptFailed.visibility = View.GONE
            bubbleExtra.setDuration(videoMedia.duration)
        }
        SimpleUtils.loadImage(
            context = videoContent.context,
            url = coverPath,
            iv = videoContent,
            width = theSize.size.width,
            height = theSize.size.height,
            roundDp = 12
        )
        if (this.isSelfMessage) {
            this.updateStatusViews(content)
            // Subscribes once per binding cycle. Each emitted value switches the bar to circle
            // mode and sets that value as its progress.
            if (this.progressData == null) {
                this.progressData = ConversationMediaUploader.getProgressLiveData(content.key)
                this.progressData?.observe(this) {
                    this.cancelableProgress.showCircleProgress()
                    this.cancelableProgress.setProgress(it)
                }
            }
        } else {
            // Received messages never show upload progress; they only show the play button.
            cancelableProgress.visibility = View.GONE
            btnPlay.visibility = View.VISIBLE
        }
    }

    override fun recycle() {
        super.recycle()
        // Drops the observer and clears the pending cover load, so a reused holder neither gets
        // progress for the old message nor shows its image.
        tryLogOrNull {
            this.progressData?.removeObservers(this)
            this.progressData = null
            glideManager.clear(videoContent)
        }

    }


    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Resetting to null lets the next bind subscribe again.
        this.progressData?.removeObservers(this)
        this.progressData = null
    }

}
