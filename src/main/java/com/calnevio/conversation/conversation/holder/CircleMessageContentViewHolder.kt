/*
 * Renders message type 53, a shared circle post, as a fixed-width bubble with text, an author and
 * time line, and at most one image or video thumbnail. initViews sets the content width from a
 * dimension and looks up the views. bind runs after the parent bind and the bindActive and
 * updateDecryptVisibility checks. It then unwraps the share content, parses its JSON into
 * CircleContent and fills the views. A message that is not an SECircleShare, or an exception
 * inside the try block, falls back to the unknown-message text with the images hidden.
 */
package com.calnevio.conversation.conversation.holder

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbShare
import kotlinx.coroutines.CoroutineScope

@ConversationClickable(clickable = true, longClickable = true)
@ConversationContentType(msgTypes = [53])
@ConversationGeneralLayout(layoutName = "holder_circle_message_content_layout")
internal class CircleMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    private val coroutineScope: CoroutineScope
) : NormalMessageViewHolder(glideManager, itemView, coroutineScope) {

    /**
     * All four views are lateinit and assigned in initViews, which must run before bind.
     */
    private lateinit var circleImg: AppCompatImageView
    private lateinit var imgVideoTag: AppCompatImageView
    private lateinit var tvContent: AppCompatTextView
    private lateinit var publishTime: AppCompatTextView
    /**
     * Read once from resources; getDimension returns pixels as a Float, and toInt truncates any
     * fraction.
     */
    private val itemWidth by lazy {
        UiUtil.getAppContext().resources.getDimension(R.dimen.loc_coupon_item_width)
    }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        // Changes contentView's existing layoutParams in place, so they must already be non-null
        // when this runs.
        contentView.layoutParams.width = itemWidth.toInt()
        circleImg = itemView.findViewById(R.id.imgCircle)
        imgVideoTag = itemView.findViewById(R.id.imgVideoTag)
        tvContent = itemView.findViewById(R.id.circleContent)
        publishTime = itemView.findViewById(R.id.circleTime)
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)
        if (!bindActive) return
        if (!updateDecryptVisibility()) return
        // A null shareContent skips everything below, leaving the views as the previous bind set
        // them.
        payload.message.shareContent?.run {
            // A null from obtainMessage leaves the run block without touching any view.
            val message = this.obtainMessage() ?: return@run
            if (message is PbShare.SECircleShare) {
                try {
                    // Parsing can throw on malformed content; the catch hides the image
                    // views, shows the unknown-message text and clears the time.
                    val circleModel = GsonUtils.fromJson(message.content, CircleContent::class.java)
                    tvContent.text = EmoticonHandler.findEmoticons(
                        itemView.context,
                        circleModel.text,
                        tvContent.textSize.toInt()
                    )

                    // TextUtils.isEmpty is true for both null and empty text, so either one hides
                    // the content line.
                    tvContent.visibility = if (TextUtils.isEmpty(circleModel.text)) View.GONE else View.VISIBLE

                    // Anonymous posts show the anonymous-user label instead of username; tm goes
                    // through DateUtil.formatRelativeDate.
                    publishTime.text = UiUtil.getFormattedString(
                        R.string.msg_share_circle_time,
                        if (circleModel.anonymous) UiUtil.getString2(R.string.anonymous_user) else circleModel.username,
                        DateUtil.formatRelativeDate(circleModel.tm)
                    )
                    // Pictures win over a video thumbnail: with three pictures, only the first is
                    // loaded and the video tag stays hidden.
                    val  picsSize = circleModel.media?.pictures?.size ?: 0
                    if(picsSize>0){
                        // A null path falls back to an empty string, which is still passed to
                        // loadImage.
                        val  imgUrl = circleModel.media?.pictures?.get(0)?.path ?: ""
                        circleImg.visibility = View.VISIBLE
                        imgVideoTag.visibility = View.GONE
                        SimpleUtils.loadImage(
                            getContext(), imgUrl, circleImg, roundDp = 6
                        )
                    }else{
                      // With no pictures, a non-empty thumbnail image shows both the image and the
                      // video tag; otherwise both are hidden.
                      val videoUrl = circleModel.media?.videoThumbnail?.image
                        if(videoUrl.isNullOrEmpty()){
                            circleImg.visibility = View.GONE
                            imgVideoTag.visibility = View.GONE
                        }else{
                            circleImg.visibility = View.VISIBLE
                            imgVideoTag.visibility = View.VISIBLE
                            SimpleUtils.loadImage(
                                getContext(), circleModel.media?.videoThumbnail?.image ?: "", circleImg, roundDp = 6
                            )
                        }
                    }

                } catch (e: Exception) {
                    // The fallback resets tvContent visibility too, because the try may have set
                    // it to GONE before a later step threw.
                    circleImg.visibility = View.GONE
                    imgVideoTag.visibility = View.GONE
                    tvContent.text = UiUtil.getString2(R.string.msg_unknow)
                    tvContent.visibility = View.VISIBLE
                    publishTime.text = ""
                }
            } else {
                // This branch sets only the images and the text; tvContent visibility and
                // publishTime keep whatever an earlier bind left.
                circleImg.visibility = View.GONE
                imgVideoTag.visibility = View.GONE
                tvContent.text = UiUtil.getString2(R.string.msg_unknow)
            }
        }

    }
}
