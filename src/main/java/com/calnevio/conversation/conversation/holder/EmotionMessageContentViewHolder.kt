/*
 * Renders a sticker or emoji message by picking one of two views from the message's sticker
 * metadata: a static image view or an animated sticker view. After the base bind, it stops if the
 * base holder is inactive or if updateDecryptVisibility returns false. Scheme "emoji" loads a
 * bundled drawable through Glide. Scheme "stickers" with the hosts "tg_stickers" or "gif_stickers"
 * goes to the animated view, and any other host loads a resolved URL into the image view.
 * initViews must run before bind or recycle because both views are lateinit, and recycle clears
 * the Glide request on the image view.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.logger.LogUtil
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.emotion.SquareLottieImageView
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.CoroutineScope

/**
 *  表情消息 会话消息体view holder
 */
@ConversationContentType(msgTypes = [8])
@ConversationGeneralLayout(layoutName = "holder_emotion_message_content_layout")
@ConversationClickable(longClickable = true, clickable = true)
class EmotionMessageContentViewHolder(private val glideManager: RequestManager,
                                      itemView: View,
                                      coroutineScope: CoroutineScope) :
        NormalMessageViewHolder(glideManager, itemView, coroutineScope) {

    private val coroutineScope6: CoroutineScope = coroutineScope

    private lateinit var imageContent: ImageFilterView
    private lateinit var tgStickerView: SquareLottieImageView

    /**
     * Loads a local drawable centred inside a square of emotionWidth, with rounded corners from
     * the avatar corner dimension and no margin, and shows placeholder or failure images while
     * loading or on error.
     */
    private fun loadEmotion(@DrawableRes emotionResId: Int) {
        val option = RequestOptions
                .bitmapTransform(MultiTransformation(
                        CenterInside(),
                        RoundedCornersTransformation(
                                contentView.context.resources.getDimension(R.dimen.conversation_avatar_corner_radius).toInt(),
                                0
                        )
                ))
                .placeholder(R.mipmap.img_main_default)
                .error(R.mipmap.img_main_deffailed)
                .override(emotionWidth, emotionWidth)
        glideManager.load(emotionResId)
                .apply(option)
                .into(imageContent)
    }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        imageContent = itemView.findViewById(R.id.imageContent)
        tgStickerView = itemView.findViewById(R.id.ivTgSticker)
    }

    override fun bind(messagePayload: MessagePayload, position: Int, payloads: MutableList<Any>) {
        super.bind(messagePayload, position, payloads)
        // Both early returns leave the views exactly as the previous bind left them.
        if (!bindActive) return
        if (!updateDecryptVisibility()) return
        messagePayload.message.apply {
            try {
                // A message without sticker metadata hides both views and returns from bind itself,
                // because return inside the inline apply block leaves the function.
                val meta = sticker ?: run {
                    tgStickerView.visibility = View.GONE
                    imageContent.visibility = View.GONE
                    return
                }
                // Any scheme other than "emoji" or "stickers" changes neither view, so their
                // earlier visibility stays.
                if (meta.scheme == "emoji") {
                    tgStickerView.visibility = View.GONE
                    imageContent.visibility = View.VISIBLE
                    imageContent.setAdjustViewBounds(true)
                    loadEmotion(emotionResId = EmotionUtils.getEmotionResId(meta.path))
                } else if (meta.scheme == "stickers") {
                    // Hosts other than the two animated ones are treated as plain images: the
                    // image view is forced to an emotionWidth square before loading.
                    if (meta.host != "tg_stickers" && meta.host != "gif_stickers") {
                        tgStickerView.visibility = View.GONE
                        imageContent.visibility = View.VISIBLE
                        imageContent.layoutParams.width = emotionWidth
                        imageContent.layoutParams.height = emotionWidth
                        imageContent.setAdjustViewBounds(true)
                        loadSticker(FileApiUtil.resolvePathUrl(meta.path))
                    } else {
                        tgStickerView.visibility = View.VISIBLE
                        imageContent.visibility = View.GONE
                        // The same path is passed as both arguments of PicEmotion, sized to
                        // tgEmotionWidth on each side.
                        tgStickerView.loadEmotion(PicEmotion(meta.path, meta.path, tgEmotionWidth, tgEmotionWidth, "tg_stickers"))
                    }
                }
            } catch (e: Exception) {
                // A failure is only logged, so the views may keep whatever visibility was set
                // before the exception.
                LogUtil.logErrorThrowable(e)
            }
        }
    }

    override fun recycle() {
        super.recycle()
        try {
            // Clears the pending or finished Glide load so a recycled holder does not show the old
            // image; errors are logged as warnings.
            glideManager.clear(imageContent)
        } catch (e: Exception) {
            LogUtil.logWarnThrowable(e)
        }
    }

    /**
     * A quarter of the screen width, computed once per holder; on a 1080 px wide screen this is
     * 270 px.
     */
    private val emotionWidth: Int by lazy {
        UiUtil.instance.getScreenSize().width / 4
    }

    /**
     * 120 dp converted to pixels once and used as both width and height of animated stickers.
     */
    private val tgEmotionWidth: Int by lazy {
        UiUtil.instance.dpToPx(120f)
    }

    /**
     * Used only for the non-animated "stickers" host; unlike loadEmotion it applies no Glide
     * options here.
     */
    private fun loadSticker(path: String) {
        SimpleUtils.loadImage(imageContent.context, path, imageContent)
    }
}
