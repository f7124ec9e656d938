/*
 * Sizes and shows an image message in a nearby-chat row. bind resets the chat background and stops
 * early when the message has no media metadata or media. It then gets a display size from the
 * media's width and height through fitImageSize, which also writes that size into the ImageView's
 * layout params. Next it picks a URL from the remote media, the local media or the original local
 * file, and loads it at that size. A tap on the image goes to the shared listener's
 * onMessageClick. updateLoadingVisibility is a separate entry point that shows a spinner for the
 * user's own messages in some send states.
 */
package com.calnevio.conversation.nearbychat.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.singleClick
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R

/**
 *@desc   附近人页面：图片消息样式
 */
class NCRImageViewHolder(view: View) : NCRBasicViewHolder(view) {

    /**
     * 聊天图片宽最小，图片的高按照比例分配
     */
    private val imgWidthMin by lazy { UiUtil.dpToPx(70f) }
    /**
     * 聊天图片高最小
     */
    private val imgHeightMin by lazy { UiUtil.dpToPx(70f) }
    /**
     * 聊天图片高最大
     */
    private val imgHeightMax by lazy { UiUtil.dpToPx(250f) }
    /**
     * 聊天图片宽最大，图片的高按照比例分配
     */
    private val imgWidthMax by lazy { UiUtil.dpToPx(150f) }

    /**
     * 按原图宽高比计算显示尺寸并设置到 iv 上，返回 [宽, 高]
     */
    private fun fitImageSize(width: Int, height: Int, iv: ImageView): IntArray {
        // Both values stay 0 when either source dimension is 0. In that case the layout params are
        // left alone and [0, 0] is returned.
        var chatImgWidth = 0
        var chatImgHeight = 0
        if (width != 0 && height != 0) {
            val scale = 1f * width / height
            // Landscape: the width is pinned to imgWidthMax and the height follows the ratio, but
            // never drops below imgHeightMin. Scale 3 gives 150/3 = 50dp, which is raised to 70dp.
            if (scale > 1) {
                chatImgWidth = imgWidthMax
                val h = (imgWidthMax / scale).toInt()
                chatImgHeight = if (h < imgHeightMin) imgHeightMin else h
            } else if (scale < 1) {
                // Portrait: height is pinned to imgHeightMax (250dp) unless the width would pass
                // imgWidthMax, then width is pinned instead. Scale 0.5 gives a width of
                // 125dp; scale 0.2 gives 50dp, which is raised to 70dp.
                chatImgHeight = imgHeightMax
                val w = (imgHeightMax * scale).toInt()
                chatImgWidth = if (w < imgWidthMin) imgWidthMin else w
                // Scale 0.8 gives w = 200dp, which is over the 150dp cap. The width becomes 150dp
                // and the height becomes 150/0.8 = 187dp.
                if (w > imgWidthMax) {
                    chatImgWidth = imgWidthMax
                    chatImgHeight = (imgWidthMax / scale).toInt()
                }
            } else {
                // Square: the raw source width is compared with the display bounds. The result is
                // imgWidthMin on both sides only when the source is narrower than imgWidthMin;
                // otherwise both sides are imgWidthMax.
                if (width <= imgWidthMax && imgWidthMin <= width) {
                    chatImgWidth = imgWidthMax
                    chatImgHeight = imgWidthMax
                } else if (width < imgWidthMin) {
                    chatImgWidth = imgWidthMin
                    chatImgHeight = imgWidthMin
                } else {
                    chatImgWidth = imgWidthMax
                    chatImgHeight = imgWidthMax
                }
            }
            // The params object is assigned back so the view picks up the new width and height.
            val lp = iv.layoutParams
            lp.width = chatImgWidth
            lp.height = chatImgHeight
            iv.layoutParams = lp
        }
        return intArrayOf(chatImgWidth, chatImgHeight)
    }

    /**
     * The lookup runs once, on first use, and is then reused.
     */
    private val pbLoading by lazy { getView<ProgressBar>(R.id.pbLoading) }

    fun updateLoadingVisibility(data: MessagePayload) {
        // The spinner shows only when isSelf accepts the message uid and sendStatus is 1, 3 or 5.
        // Every other case hides it.
        val isSending = ConversationHelper.isSelf(data.message.uid)
                && (data.message.sendStatus == 1
                || data.message.sendStatus == 3
                || data.message.sendStatus == 5)
        pbLoading.visibility = if (isSending) View.VISIBLE else View.GONE
    }

    override fun bind(data: MessagePayload) {
        super.bind(data)
        val ivImage = getView<ImageFilterView>(R.id.ivImage)
        // This runs before the early returns below, so it applies even to messages without media.
        resetChatBackground()
        val meta = data.message.mediaMeta ?: return
        val media = meta.media ?: return
        val imgSize = fitImageSize(media.width, media.height, ivImage)
        // URL priority: remote media, then local media, then the original local file's url, and an
        // empty string when none is present.
        val url = when {
            !media.media.isNullOrBlank() -> {
                media.media
            }
            !media.mediaLocal.isNullOrBlank() -> {
                media.mediaLocal
            }
            media.originalLocal != null -> {
                media.originalLocal?.url ?: ""
            }
            else -> {
                ""
            }
        }
        // The computed size is passed on and is [0, 0] when the source dimensions are unknown.
        SimpleUtils.loadImage(context, url, ivImage, width = imgSize[0], height = imgSize[1])

        ivImage.forbidAccessibility()

        ivImage.singleClick {
            clickListener?.onMessageClick(data)
        }
    }
}
