/*
 * Renders each stored batch message as a row with the recipient count, their nicknames, a
 * timestamp and a content area that switches by the message's type code between text, image,
 * video, voice and sticker. convert fills the shared header views and listeners, then hands off to
 * one bind method. Each bind method sets the gone state of every content view itself, because a
 * recycled holder may still show another type's views. Clicks and long presses are forwarded to
 * the one listener set through setBulkAssistantEvent. Sticker rows decode protobuf bytes from
 * messageContent and then show an emoji resource, an animated sticker or an image loaded from a
 * resolved path.
 */
package com.calnevio.conversation.conversation.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.database.entity.BatchMessageDatabase
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.emotion.SquareLottieImageView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMeta
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class BulkAssistantListAdapter : BaseQuickAdapter<BatchMessageDatabase, BaseViewHolder>(layoutResId = R.layout.item_bulk_assistant_layout, data = null) {

    /**
     * Null until setBulkAssistantEvent is called; every callback goes through a safe call, so
     * events fired before then are dropped.
     */
    private var eventListener: BulkAssistantEvent? = null

    /**
     * A quarter of the screen width in pixels, computed on first use, for example 270 on a
     * 1080-pixel-wide screen; used as the square size of image stickers and as the decode size of
     * emoji.
     */
    private val emotionWidth by lazy {
        UiUtil.instance.getWidthPixels() / 4
    }

    /**
     * Fixed 120 dp size for animated stickers, converted to pixels once and reused for both width
     * and height.
     */
    private val tgEmotionWidth by lazy {
        UiUtil.instance.dpToPx(120f)
    }

    override fun convert(holder: BaseViewHolder, item: BatchMessageDatabase) {
        // The count passed into the format string falls back to 0 when either the user list
        // wrapper or its list is null.
        val str = UiUtil.instance.getString2(R.string.msg_will_send_to_friends).format(item.userList?.userList?.size ?: 0)
        // The count sentence comes first, then the comma-joined nicknames on a new line.
        holder.setText(R.id.tvFriends, "$str \n${formatUserNames(item.userList?.userList)}")
        holder.setText(R.id.tvTime, TimeUtils.millis2String(item.timeStamp, "MM-dd HH:mm"))
        val btnAnother = holder.getView<AppCompatTextView>(R.id.btnAnother)
        val tvFriends = holder.getView<AppCompatTextView>(R.id.tvFriends)
        btnAnother.forbidAccessibility()
        btnAnother.singleClick {
            // holder.adapterPosition is read when the click happens, not when the row was bound,
            // so it follows later moves; RecyclerView reports NO_POSITION (-1) for a row no longer
            // in the adapter.
            eventListener?.onAnotherClick(item, holder.adapterPosition)
        }
        holder.itemView.setOnLongClickListener {
            eventListener?.onItemLongClick(item, tvFriends)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        // message type codes: 2 image, 3 video, 4 voice, 8 sticker, anything else is text
        when (item.type) {
            2 -> bindImageItem(holder, item)
            3 -> bindVideoItem(holder, item)
            4 -> bindVoiceItem(holder, item)
            8 -> bindStickerItem(holder, item)
            else -> bindTextItem(holder, item)
        }
    }

    private fun bindTextItem(holder: BaseViewHolder, item: BatchMessageDatabase) {
        val textView: AppCompatTextView = holder.getView(R.id.textContent)
        holder.setGone(R.id.clEmotion, true)
        holder.setGone(R.id.textContent, false)
        holder.setGone(R.id.btnPlay, true)
        holder.setGone(R.id.tvDuration, true)
        holder.setGone(R.id.voice, true)
        holder.setGone(R.id.imageContent, true)
        val emoticonHandler = EmoticonHandler
        // findEmoticons turns emoticon codes in the text into image spans sized from the view's
        // current text size.
        holder.setText(R.id.textContent,
            emoticonHandler.findEmoticons(
                context, item.text, textView.textSize.toInt()
            )
        )
        textView.text = emoticonHandler.findEmoticons(context, item.text, textView.textSize.toInt())
    }

    private fun bindImageItem(holder: BaseViewHolder, item: BatchMessageDatabase) {
        holder.setGone(R.id.clEmotion, true)
        holder.setGone(R.id.textContent, true)
        holder.setGone(R.id.btnPlay, true)
        holder.setGone(R.id.tvDuration, true)
        holder.setGone(R.id.voice, true)
        holder.setGone(R.id.imageContent, false)
        val imageView = holder.getView<AppCompatImageView>(R.id.imageContent)
        // Image rows load from remotePath, while video rows load their preview from localPath and
        // also show the play button.
        SimpleUtils.loadImage(
            context,
            item.remotePath,
            imageView
        )
        imageView.forbidAccessibility()
        imageView.singleClick {
            eventListener?.onMediaClick(item)
        }
    }

    private fun bindVideoItem(holder: BaseViewHolder, item: BatchMessageDatabase) {
        holder.setGone(R.id.clEmotion, true)
        holder.setGone(R.id.textContent, true)
        holder.setGone(R.id.btnPlay, false)
        holder.setGone(R.id.tvDuration, true)
        holder.setGone(R.id.voice, true)
        holder.setGone(R.id.imageContent, false)
        val imageView = holder.getView<AppCompatImageView>(R.id.imageContent)
        SimpleUtils.loadImage(
            context,
            item.localPath,
            imageView
        )
        imageView.forbidAccessibility()
        imageView.singleClick {
            eventListener?.onMediaClick(item)
        }
    }

    private fun bindVoiceItem(holder: BaseViewHolder, item: BatchMessageDatabase) {
        holder.setGone(R.id.clEmotion, true)
        holder.setGone(R.id.textContent, true)
        holder.setGone(R.id.btnPlay, true)
        holder.setGone(R.id.tvDuration, false)
        holder.setGone(R.id.voice, false)
        holder.setGone(R.id.imageContent, true)
        // Duration is followed by two apostrophes, so a duration of 15 shows as 15''.
        holder.setText(R.id.tvDuration, "${item.duration}''")
        val imageView = holder.getView<AppCompatImageView>(R.id.ivAudio)
        val voice = holder.getView<ConstraintLayout>(R.id.voice)
        voice.forbidAccessibility()
        voice.singleClick {
            // The audio icon view is handed to the listener together with the item.
            eventListener?.onVoiceClick(item, imageView)
        }
    }

    private fun bindStickerItem(holder: BaseViewHolder, item: BatchMessageDatabase) {
        val tgSticker = holder.getView<SquareLottieImageView>(R.id.ivTgSticker)
        val emotionSticker = holder.getView<ImageFilterView>(R.id.iMotion)
        holder.setGone(R.id.clEmotion, false)
        holder.setGone(R.id.textContent, true)
        holder.setGone(R.id.btnPlay, true)
        holder.setGone(R.id.tvDuration, true)
        holder.setGone(R.id.voice, true)
        holder.setGone(R.id.imageContent, true)
        // When messageContent is null the method returns after the other content views are hidden,
        // leaving both sticker views as the previous binding left them; protobuf parseFrom throws
        // on malformed bytes.
        val stickers = PbMeta.MsgMetaContentStickers.parseFrom(
            item.messageContent ?: return)
        val metaSticker = StickerMeta.CREATOR.asSticker(stickers)
        if (metaSticker.scheme == "emoji") {
            tgSticker.visibility = View.GONE
            emotionSticker.visibility = View.VISIBLE
            emotionSticker.setAdjustViewBounds(true)
            // Emoji stickers use a local drawable resource looked up from the sticker path.
            val resId = EmotionUtils.getEmotionResId(metaSticker.path)
            loadEmoji(emotionSticker, resId)
        } else if(metaSticker.scheme == "stickers") {
            // Only the tg_stickers and gif_stickers hosts use the animated view; any other host
            // under the stickers scheme falls through to a static image from a resolved URL, and a
            // scheme other than emoji or stickers changes neither view.
            if (metaSticker.scheme == "stickers" && (metaSticker.host == "tg_stickers" || metaSticker.host == "gif_stickers") ){
                tgSticker.visibility = View.VISIBLE
                emotionSticker.visibility = View.GONE
                // The same path serves as both of PicEmotion's first two arguments, and the size
                // is the fixed 120 dp square.
                val picEmotion = PicEmotion(metaSticker.path, metaSticker.path, tgEmotionWidth.toInt(), tgEmotionWidth.toInt(), "tg_stickers")
                tgSticker.loadEmotion(picEmotion)
            } else {
                tgSticker.visibility = View.GONE
                emotionSticker.visibility = View.VISIBLE
                emotionSticker.layoutParams.width = emotionWidth
                emotionSticker.layoutParams.height = emotionWidth
                emotionSticker.setAdjustViewBounds(true)
                val path = FileApiUtil.resolvePathUrl(metaSticker.path)
                loadPath(emotionSticker, path)
            }
        }
    }

    private fun loadPath(
        imageView: ImageView,
        url: String?
    ) {
        // A null URL is passed to the loader as an empty string.
        SimpleUtils.loadImage(context, url.orEmpty(), imageView)
    }

    private fun loadEmoji(
        imageView: ImageView,
        resId: Int
    ) {
        // Centers the image inside the view without upscaling and then rounds its corners with the
        // avatar corner radius; the placeholder shows while loading, the failure image if loading
        // fails.
        var requestOptions: RequestOptions = RequestOptions.bitmapTransform(
            MultiTransformation(
                CenterInside(),
                RoundedCornersTransformation(
                    context.resources.getDimension(R.dimen.conversation_avatar_corner_radius).toInt(), 0
                )
            )
        ).placeholder(R.mipmap.img_main_default)
            .error(R.mipmap.img_main_deffailed)
        // Decodes at emotionWidth by emotionWidth pixels rather than at the view's measured size.
        requestOptions = requestOptions.override(emotionWidth, emotionWidth)
        Glide.with(context).load(resId).apply(requestOptions).into(imageView)
    }

    /**
     * Callbacks the hosting screen implements to handle row interactions.
     */
    interface BulkAssistantEvent {
        fun onMediaClick(item: BatchMessageDatabase)
        fun onAnotherClick(item: BatchMessageDatabase, position: Int)
        fun onVoiceClick(item: BatchMessageDatabase, imageView: AppCompatImageView)
        fun onItemLongClick(item: BatchMessageDatabase, tv: View)
    }

    fun setBulkAssistantEvent(listener: BulkAssistantEvent) {
        this.eventListener = listener
    }

    fun clearList() {
        // Passing null to setList empties the list, so every row is removed.
        setList(null)
    }

    /**
     * Joins nicknames with a comma and two spaces and no trailing separator, so A, B, C becomes
     * "A,  B,  C"; a null list gives an empty string and a one-element list gives just that name.
     */
    private fun formatUserNames(list: List<BatchMessageDatabase.UserOutline>?): CharSequence {
        list ?: return ""
        val builder = StringBuilder()
        val lastIndex = list.lastIndex
        for (i in 0 until list.size) {
            builder.append(list[i].nickname)
            if (i != lastIndex) {
                builder.append(",  ")
            }
        }
        return builder
    }
}
