/*
 * Renders a sticker or emoji message without a bubble background, choosing between a sticker view
 * and an image view by the sticker's scheme and host. Emoji resolve to local drawables loaded with
 * Glide into a square a quarter of the screen wide; stickers with host "tg_stickers" go to
 * SquareLottieImageView at 120dp; other stickers load from their path through SimpleUtils into the
 * same quarter-width square. Any exception thrown during binding is logged rather than propagated.
 */
package com.calnevio.conversation.nearbychat.adapter.holder

import android.view.View

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.emotion.EmotionData
import com.calnevio.base.emotion.PicEmotion
import com.calnevio.base.emotion.SquareLottieImageView
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class NCREmotionViewHolder(view: View) : NCRBasicViewHolder(view) {

    /**
     * A quarter of the cached screen width, for example 1080px gives a 270px square.
     */
    private val emotionWidth by lazy { UiUtil.cachedScreenWidth / 4 }

    private val tgEmotionWidth by lazy { UiUtil.dpToPx(120f) }

    /**
     * Looked up again on every bind before use.
     */
    private lateinit var ivTgSticker: SquareLottieImageView
    private lateinit var imageContent: ImageFilterView

    private fun loadEmotion(resId: Int) {
        // CenterInside runs before the rounded corners, whose radius comes from the avatar corner
        // dimen with zero margin; override decodes at emotionWidth in both dimensions.
        val requestOptions =  RequestOptions.bitmapTransform(
            MultiTransformation(
                CenterInside(),
                RoundedCornersTransformation(
                    context.resources.getDimension(R.dimen.conversation_avatar_corner_radius).toInt(),
                    0
                )
            )
        )
            .placeholder(R.mipmap.img_main_default)
            .error(R.mipmap.img_main_deffailed)
            .override(emotionWidth, emotionWidth)
        Glide.with(context)
            .load(resId)
            .apply(requestOptions)
            .into(imageContent)
    }

    override fun bind(data: MessagePayload) {
        resetChatBackground()
        imageContent = getView<ImageFilterView>(R.id.imageContent)
        ivTgSticker = getView<SquareLottieImageView>(R.id.ivTgSticker)

        val message = data.message
        try {
            // A message without a sticker returns early, and the view visibility from the previous
            // bind stays as it was.
            val sticker = message.sticker?: return
            if (sticker.scheme ==  "emoji") {
                ivTgSticker.isGone = true
                imageContent.isVisible = true
                imageContent.adjustViewBounds = true

                // Falls back from the picture map to the lovely map, then to a default drawable,
                // so an unknown path still renders.
                val emotionRes = EmotionData.picEmotion[sticker.path]
                    ?: EmotionData.lovelyEmotion[sticker.path]
                    ?: R.drawable.img_main_default

                loadEmotion(emotionRes)
            }
            else if (sticker.scheme ==  "stickers") {
                if (sticker.host == "tg_stickers") {
                    ivTgSticker.isVisible = true
                    imageContent.isGone = true

                    // The path fills both of the first two arguments, and the width and height are
                    // both tgEmotionWidth.
                    val emotion = PicEmotion(
                        sticker.path,
                        sticker.path, tgEmotionWidth, tgEmotionWidth, "tg_stickers"
                    )

                    ivTgSticker.setEmotion(emotion)
                } else {
                    ivTgSticker.isGone = true
                    imageContent.isVisible = true

                    // Sizes the view to the same square that is requested from the loader.
                    imageContent.layoutParams.width = emotionWidth
                    imageContent.layoutParams.height = emotionWidth
                    imageContent.adjustViewBounds = true
                    SimpleUtils.loadImage(
                        context,
                        sticker.path,
                        imageContent,
                        roundDp = 12,
                        width = emotionWidth,
                        height = emotionWidth
                    )
                }
            }
        }catch (exception: Exception) {
            // Catches every Exception from the branches above, so a failing sticker leaves the row
            // as partially bound.
            LogUtil.logException(exception)
        }

    }
}
