/*
 * Shows a group's notes in a RecyclerView, one row per NoteInfo, each drawn as text, image, video,
 * voice, sticker or a fallback label according to its mt code. The adapter hands each item and the
 * group id to NoteHolder.bind, which fills the header (author tags, avatar, floor number, time)
 * and then calls the binder for that type. Parsed media metadata is stored back on the NoteInfo,
 * so later binds of the same item skip the parse. Voice playback state lives in companion weak
 * references shared by every holder, so only one row is marked as playing at a time. Author
 * details come from the member memory cache, or else from a coroutine that checks the holder still
 * shows the same note.
 */
package com.calnevio.conversation.conversation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.serialize.NoteInfo
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.message.MessageParser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.MediaPreviewActivity
import com.calnevio.conversation.conversation.file.ConversationItemSizeUtils
import com.calnevio.conversation.view.components.ConversationBubbleTagLayout
import com.calnevio.conversation.view.components.ConversationContentTextView
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.bumptech.glide.Glide
import com.dorlarix.basic.animator.ViewAnimator
import com.calnevio.base.bean.ImageLimitSize
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaMediaInfo
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.emotion.SquareLottieImageView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryOrDefault
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.calnevio.base.utils.record.AudioPlayerManager
import com.dorlarix.basic.view.ClickMovementMethod
import com.dorlarix.basic.view.components.SquareImageView
import com.dorlarix.im.PbMeta
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Keeps a reference to the caller's mutable list rather than a copy, so changes the caller makes
 * show up once the adapter is notified.
 */
class GroupNoteAdapter(
    private val context: Context,
    private val groupId: Long,
    private val itemList: MutableList<NoteInfo>
) : RecyclerView.Adapter<GroupNoteAdapter.NoteHolder>() {

    /**
     * A single holder type serves every message kind, so each binder sets the visibility of all
     * content views itself; otherwise a recycled row would keep views from its previous item.
     */
    class NoteHolder(private val context: Context, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val imgChatAvatar: ConversationAvatarView = itemView.findViewById(R.id.imgChatAvatar)
        private val tagLayout: ConversationBubbleTagLayout = itemView.findViewById(R.id.tagLayout)
        private val tvFloor: AppCompatTextView = itemView.findViewById(R.id.tvFloor)
        private val tvTime: AppCompatTextView = itemView.findViewById(R.id.tvTime)
        private val tvContent: ConversationContentTextView = itemView.findViewById(R.id.tvContent)
        private val imgThumb: ImageFilterView = itemView.findViewById(R.id.imgThumb)
        private val ivTgSticker: SquareLottieImageView = itemView.findViewById(R.id.ivTgSticker)
        private val btnPlay: SquareImageView = itemView.findViewById(R.id.btnPlay)
        private val contentGroup: ConstraintLayout = itemView.findViewById(R.id.contentGroup)
        private val voiceLayout: ConstraintLayout = itemView.findViewById(R.id.voiceLayout)
        private val tvDuration: AppCompatTextView = itemView.findViewById(R.id.tvDuration)
        private val voiceIcon: AppCompatImageView = itemView.findViewById(R.id.voiceIcon)

        /**
         * The animator and drawable are held weakly, so the holder does not keep them alive on its
         * own.
         */
        private var animatorRef: WeakReference<ViewAnimator>? = null
        /**
         * Set by bind and read by the playback, user-info and click code; bindUserInfo checks
         * isInitialized before using it.
         */
        private lateinit var noteInfo: NoteInfo
        private var groupId: Long = 0L
        /**
         * Lazily wraps completionListener; the completionListener field keeps the listener
         * strongly reachable for the holder's lifetime, so this weak reference can still resolve
         * it.
         */
        private var listenerRef: WeakReference<MediaPlayer.OnCompletionListener>? = null
        private var drawableRef: WeakReference<AnimationDrawable>? = null
        /**
         * Created once per holder, so every playback started from this row reports completion to
         * the same listener, which resets this row's icon and playing flag.
         */
        private val completionListener =
            MediaPlayer.OnCompletionListener { onPlaybackComplete(this@NoteHolder) }

        companion object {
            /**
             * Shared by all holders: the row and the note whose voice was started last, so the
             * next playVoice can clear that note's flag and stop that row's animation.
             */
            private var playingHolder: WeakReference<NoteHolder>? = null
            private var playingNote: WeakReference<NoteInfo>? = null
        }

        // 延迟初始化的常用值
        private val emotionPlus by lazy { UiUtil.instance.dpToPx(5f) }
        private val emotionWidth by lazy { UiUtil.instance.dpToPx(150f) }
        private val atColor by lazy { UiUtil.instance.getColor(R.color.color_007EFA) }
        /**
         * Built once per holder on first use and passed to
         * ConversationItemSizeUtils.computeImageSize as the size limits for image and video
         * thumbnails.
         */
        private val imageLimit by lazy {
            ImageLimitSize(
                UiUtil.instance.dpToPx(150f),
                UiUtil.instance.dpToPx(150f),
                UiUtil.instance.getWidthPixels() - UiUtil.instance.dpToPx(145f),
                UiUtil.instance.dpToPx(200f)
            )
        }

        /**
         * noteInfo and groupId are stored before loadUserInfo runs, because it reads the groupId
         * field and the coroutine compares against the noteInfo field. Each call then resets the
         * shared views: it hides the sticker view and cancels any download pulse left from the
         * row's previous item.
         */
        fun bind(mGroupId: Long, info: NoteInfo) {
            this.noteInfo = info
            this.groupId = mGroupId

            loadUserInfo(info)

            // The floor label is the comment id with an F suffix, for example commentId 12 gives
            // "12F".
            tvFloor.text = String.format("%dF", info.commentId)

            // The time is taken from the message id when there is one, and from createTime only
            // when mid is an empty string.
            val msgTime = if (info.mid.isNotEmpty()) {
                val mid = IdUtils.parseMid(info.mid)
                mid.time
            } else {
                info.createTime
            }
            tvTime.text = DateUtil.formatDateTime(msgTime)

            ivTgSticker.visibility = View.GONE
            resetDownloadAnimation()
            // 1: text, 2/3: image/video, 4: voice, 8: sticker
            when (info.mt) {
                1 -> bindTextMessage(info)
                2, 3 -> bindImageVideoMessage(info, info.mt == 2)
                4 -> bindAudioMessage(info)
                8 -> bindStickerMessage(info)
                else -> bindSystemText(info)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun bindTextMessage(noteInfo: NoteInfo) {
            imgThumb.visibility = View.GONE
            btnPlay.visibility = View.GONE
            voiceLayout.visibility = View.GONE
            tvContent.visibility = View.VISIBLE

            // Falls back to an empty string when the decode result is null, so the rest of the
            // method always has a string to style.
            val text = tryOrDefault {
                String(noteInfo.messageContent)
            }.orEmpty()

            // Mentions are looked up in the note's own @ collection; with none, parseRemind gets
            // an empty list.
            val target = noteInfo.atCollection?.ats ?: arrayListOf()
            tvContent.setEmoticonSize(tvContent.textSize.toInt() + emotionPlus)
            val styledText = SpannableString(text)
            //@相关
            val remindResult = ConversationHelper.parseRemind(
                Qid.createTypeThree(groupId),
                styledText, atColor, target
            )

            val emoticonText = EmoticonHandler.findEmoticons(
                context,
                remindResult.content,
                tvContent.textSize.toInt() + emotionPlus,
            )

            // The link colour depends on whether parseRemind reported a round background for the
            // mentions.
            tvContent.setLinkColor(
                ContextCompat.getColorStateList(
                    context,
                    if (remindResult.hasRoundBackground) R.color.color_007EFA
                    else R.color.qmui_s_link_color
                )
            )
            tvContent.text = emoticonText
            // Cleared on every bind so a recycled row does not keep the touch handling of a
            // previous note with clickable mentions.
            tvContent.setOnTouchListener(null)

            if (remindResult.clickableList.isEmpty()) return

            // Mentions with uid -1 get no click listener; if only such mentions remain, the touch
            // handler stays unset.
            val validSpans = remindResult.clickableList.filter {
                -1L != it.user.uid
            }

            if (validSpans.isEmpty()) return

            // The movement handler is attached only when at least one span will receive a click
            // listener.
            tvContent.setOnTouchListener(ClickMovementMethod.create())
            validSpans.forEach { span ->
                span.setClickListener { user ->
                    handleUserClick(noteInfo, this, user)
                }
            }
        }

        private fun handleUserClick(
            noteInfo: NoteInfo,
            holder: NoteHolder,
            user: NotificationUser
        ) {
            // Opens a profile only when userData is present and marked not anonymous; a null
            // userData also blocks the jump.
            if (noteInfo.userData?.anonymous == false) {
                ArouterUtils.openUserProfile(holder.groupId, user.uid)
            }
        }

        /**
         * usePreview is true for images (mt 2) and uses the display path; videos use the thumbnail
         * path and show the play button. Empty bytes, a failed parse, a non-MediaMeta result or
         * missing media all fall back to the text label.
         */
        private fun bindImageVideoMessage(noteInfo: NoteInfo, usePreview: Boolean) {
            btnPlay.visibility = View.GONE
            tvContent.visibility = View.GONE
            voiceLayout.visibility = View.GONE
            imgThumb.visibility = View.VISIBLE

            if (noteInfo.messageContent.isEmpty()) {
                showFallbackLabel(this, noteInfo)
                return
            }

            // Parses the protobuf only on the first bind and caches the converted content on the
            // note, so rebinding the same item reuses it.
            if (noteInfo.mediaContent == null) {
                val pbMeta = tryOrDefault {
                    PbMeta.MsgMetaContent.parseFrom(noteInfo.messageContent)
                }
                if (null == pbMeta) {
                    showFallbackLabel(this, noteInfo)
                    return
                }
                noteInfo.mediaContent = ProtoConvert.fromPbMetaContent(pbMeta)
            }

            val mediaMeta = noteInfo.mediaContent as? MediaMeta
            if (null == mediaMeta) {
                showFallbackLabel(this, noteInfo)
                return
            }
            val mediaInfo = mediaMeta.media
            if (null == mediaInfo) {
                showFallbackLabel(this, noteInfo)
                return
            }

            val imagePath: String = if (usePreview) {
                ConversationHelper.getImageDisplayPath(mediaInfo)
            } else {
                btnPlay.visibility = View.VISIBLE
                ConversationHelper.getThumbPath(mediaInfo)
            }

            // The thumbnail view is resized to the computed size before loading, so the loaded
            // image is requested at that exact width and height.
            val size = ConversationItemSizeUtils.computeImageSize(imagePath, mediaInfo, imageLimit)

            imgThumb.layoutParams?.width = size.size.width
            imgThumb.layoutParams?.height = size.size.height
            loadImage(imagePath, size.size.width, size.size.height)

            btnPlay.forbidAccessibility()
            // A tap counts only if more than 800 ms have passed since the last accepted tap on
            // this button, or the button is Checkable; for example, taps at 1000 ms and 1500 ms
            // open the preview once.
            btnPlay.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val clickTime = System.currentTimeMillis()
                    val lastClickTime = btnPlay.getLastClickTime()
                    if (clickTime - lastClickTime > 800L || btnPlay is Checkable) {
                        btnPlay.setLastClickTime(clickTime)
                        openMediaPreview(this@NoteHolder, noteInfo, mediaInfo)
                    }
                }
            })

            imgThumb.forbidAccessibility()
            imgThumb.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val clickTime = System.currentTimeMillis()
                    val lastClickTime = imgThumb.getLastClickTime()
                    if (clickTime - lastClickTime > 800L || imgThumb is Checkable) {
                        imgThumb.setLastClickTime(clickTime)
                        openMediaPreview(this@NoteHolder, noteInfo, mediaInfo)
                    }
                }
            })
        }

        /**
         * Hands the preview screen a list holding a single bundle for this note's media and opens
         * it at position 0.
         */
        private fun openMediaPreview(
            holder: NoteHolder,
            noteInfo: NoteInfo,
            mediaInfo: MetaMediaInfo
        ) {
            val bundle = ConversationHelper.buildNoteMediaBundle(
                3,
                holder.groupId,
                noteInfo,
                mediaInfo
            )
            val mediaList = listOf(bundle)
            // The bundles are set on MediaPreviewActivity before navigation, so they are in place
            // when the preview screen starts.
            MediaPreviewActivity.setMediaBundles(ArrayList(mediaList))
            ARouter.getInstance()
                .build("/conversation/MediaPreviewActivity")
                .withBoolean("is_conversation", false)
                .withInt(
                    "media_position",
                    0
                )
                .navigation()
        }

        private fun loadImage(path: String, width: Int, height: Int) {
            SimpleUtils.loadImage(context, path, imgThumb, width = width, height = height)
        }

        private fun loadGlideImage(drawableId: Int, width: Int, height: Int) {
            Glide.with(context).load(drawableId).placeholder(R.mipmap.img_main_default)
                .error(R.mipmap.img_main_deffailed).into(imgThumb)
        }

        /**
         * Replaces the media views with the message's standard coloured summary text, built from
         * the note key and type.
         */
        private fun showFallbackLabel(holder: NoteHolder, noteInfo: NoteInfo) {
            holder.imgThumb.visibility = View.GONE
            holder.btnPlay.visibility = View.GONE
            holder.voiceLayout.visibility = View.GONE
            holder.tvContent.visibility = View.VISIBLE
            holder.tvContent.text = ConversationHelper.getColoredMessageDisplay(
                noteInfo.key,
                noteInfo.mt,
                false,
                false,
                0,
                ""
            )
        }

        /**
         * Used for any mt outside 1, 2, 3, 4 and 8: the row shows the summary text from
         * getColoredMessageDisplay.
         */
        private fun bindSystemText(noteInfo: NoteInfo) {
            imgThumb.visibility = View.GONE
            btnPlay.visibility = View.GONE
            voiceLayout.visibility = View.GONE
            tvContent.visibility = View.VISIBLE
            tvContent.text = ConversationHelper.getColoredMessageDisplay(
                noteInfo.key,
                noteInfo.mt,
                false,
                false,
                0,
                ""
            )
        }

        /**
         * Decodes sticker metadata once and caches it on the note, then picks a view by scheme and
         * host. Every sticker is drawn in a fixed square of emotionWidth with CENTER_INSIDE
         * scaling.
         */
        private fun bindStickerMessage(noteInfo: NoteInfo) {
            // Clears the preview click that an earlier image or video bind may have left on the
            // thumbnail.
            imgThumb.setOnClickListener(null)
            btnPlay.visibility = View.GONE
            tvContent.visibility = View.GONE
            voiceLayout.visibility = View.GONE

            // With empty content or content that is not a StickerMeta, the row shows the summary
            // text instead.
            if (noteInfo.messageContent.isEmpty()) {
                showFallbackText(this, noteInfo)
                return
            }
            if (null == noteInfo.mediaContent) {
                noteInfo.mediaContent = StickerMeta.asSticker(noteInfo.messageContent)
            }
            val mediaContent = noteInfo.mediaContent as? StickerMeta
            mediaContent?.let {
                imgThumb.layoutParams.width = emotionWidth
                imgThumb.layoutParams.height = emotionWidth
                imgThumb.setAdjustViewBounds(true)
                imgThumb.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // The emoji scheme loads a local drawable resource, found by the sticker path,
                // through Glide into the thumbnail view.
                if (it.scheme == "emoji") {
                    ivTgSticker.visibility = View.GONE
                    imgThumb.visibility = View.VISIBLE
                    loadGlideImage(
                        EmotionUtils.getEmotionResId(it.path),
                        emotionWidth,
                        emotionWidth
                    )
                } else if (it.scheme == "stickers") {
                    // Hosts tg_stickers and gif_stickers are drawn in the animated sticker view at
                    // 160 dp, with the path used for both of PicEmotion's first two arguments.
                    if (it.host == "tg_stickers" || it.host == "gif_stickers") {
                        ivTgSticker.visibility = View.VISIBLE
                        imgThumb.visibility = View.GONE
                        ivTgSticker.loadEmotion(
                            PicEmotion(
                                it.path,
                                it.path,
                                UiUtil.instance.dpIntToPx(160),
                                UiUtil.instance.dpIntToPx(160),
                                it.host
                            )
                        )
                    } else {
                        // Other hosts under the stickers scheme are loaded into the thumbnail from
                        // a URL resolved from the sticker path.
                        ivTgSticker.visibility = View.GONE
                        imgThumb.visibility = View.VISIBLE
                        loadImage(
                            FileApiUtil.resolvePathUrl(it.path),
                            emotionWidth,
                            emotionWidth
                        )
                    }
                }
            } ?: showFallbackText(this, noteInfo)
        }

        private fun showFallbackText(holder: NoteHolder, noteInfo: NoteInfo) {
            holder.imgThumb.visibility = View.GONE
            holder.btnPlay.visibility = View.GONE
            holder.voiceLayout.visibility = View.GONE
            holder.tvContent.visibility = View.VISIBLE
            holder.tvContent.text = ConversationHelper.getColoredMessageDisplay(
                noteInfo.key,
                noteInfo.mt,
                false,
                false,
                0,
                ""
            )
        }

        /**
         * Parses voice metadata the same way as image and video, sizes the bubble by duration,
         * shows the seconds, and sets the tap handling. Empty bytes, a failed parse, a
         * non-MediaMeta result or missing media show the plain audio label instead.
         */
        private fun bindAudioMessage(noteInfo: NoteInfo) {
            imgThumb.visibility = View.GONE
            btnPlay.visibility = View.GONE
            tvContent.visibility = View.GONE
            voiceLayout.visibility = View.VISIBLE

            if (noteInfo.messageContent.isEmpty()) {
                showAudioFallback(this)
                return
            }
            if (null == noteInfo.mediaContent) {
                val pbMeta = tryOrDefault {
                    PbMeta.MsgMetaContent.parseFrom(noteInfo.messageContent)
                }
                if (null == pbMeta) {
                    showAudioFallback(this)
                    return
                }
                noteInfo.mediaContent = ProtoConvert.fromPbMetaContent(pbMeta)
            }
            val meta = noteInfo.mediaContent as? MediaMeta
            meta?.let { audioMeta ->
                if (audioMeta.media == null) {
                    showAudioFallback(this)
                } else {
                    val audioInfo = checkNotNull(audioMeta.media)
                    // Held in lazy wrappers; each value is computed when first read in the width
                    // calculation below.
                    val maxDuration = lazy { SpUserHelper.getVipCreateInterval() }
                    val maxWidth = lazy {
                        UiUtil.instance.getWidthPixels() - UiUtil.instance.dpToPx(145f)
                    }
                    val minWidth = lazy { UiUtil.instance.getWidthPixels() / 4 }
                    val widthDiff = lazy { maxWidth.value - minWidth.value }

                    val durationSeconds = audioInfo.duration
                    // The bubble grows in proportion to duration between a quarter of the screen
                    // width and the screen width minus 145 dp. For example, on a 1080 px screen
                    // where 145 dp is 435 px, min is 270 and max is 645, so 30 s out of a 60 s
                    // maximum gives 270 + 0.5 × 375 = 457 px. The offset is not clamped, so a
                    // duration above the maximum gives a width above maxWidth.
                    val offset =
                        ((durationSeconds * 1.0f / maxDuration.value) * widthDiff.value).toInt()
                    val targetWidth = minWidth.value + offset

                    voiceLayout.layoutParams =
                        voiceLayout.layoutParams.apply { width = targetWidth }
                    tvDuration.text = String.format("%d″", durationSeconds)
                    voiceIcon.setBackgroundResource(R.mipmap.icon_c_audio4)

                    // Restarts the pulse when a rebind finds the note still downloading, so a
                    // recycled row matches the note's state.
                    if (noteInfo.isDownloading) {
                        startDownloadAnimation()
                    } else {
                        resetDownloadAnimation()
                    }

                    contentGroup.forbidAccessibility()
                    contentGroup.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val clickTime = System.currentTimeMillis()
                            val lastClickTime = contentGroup.getLastClickTime()
                            if (clickTime - lastClickTime > 800L || contentGroup is Checkable) {
                                contentGroup.setLastClickTime(clickTime)
                                // A tap while playing stops the row and releases the shared
                                // player. When the note is not downloading, a tap with no
                                // downloaded file starts the prefetch and the pulse, and a tap
                                // with a file plays it. Taps during a download do nothing.
                                if (noteInfo.isVoicePlaying) {
                                    stopVoice()
                                    if (AudioPlayerManager.isPlaying()) {
                                        AudioPlayerManager.release()
                                    }
                                } else if (!noteInfo.isDownloading) {
                                    resetDownloadAnimation()
                                    if (noteInfo.downloadedFilePath.isEmpty()) {
                                        MessageParser.prefetchAudio(
                                            audioMeta, noteInfo.mt, Qid.create(3, groupId).checksum, noteInfo.key
                                        )
                                        startDownloadAnimation()
                                    } else {
                                        playVoice()
                                    }
                                }
                            }
                        }
                    })
                }
            } ?: showAudioFallback(this)
        }

        /**
         * Unlike the other fallbacks, shows a fixed audio string and not the summary from
         * getColoredMessageDisplay.
         */
        private fun showAudioFallback(holder: NoteHolder) {
            holder.imgThumb.visibility = View.GONE
            holder.btnPlay.visibility = View.GONE
            holder.voiceLayout.visibility = View.GONE
            holder.tvContent.visibility = View.VISIBLE
            holder.tvContent.text = UiUtil.instance.getString2(R.string.msg_audio)
        }

        /**
         * Stops any earlier playback before starting this one: it clears the previous note's flag,
         * stops the previous row if it is not this one, and registers this row and note as the
         * current pair.
         */
        private fun playVoice() {
            stopVoice()
            playingNote?.get()?.isVoicePlaying = false
            playingHolder?.get()?.takeIf { it !== this }?.stopVoice()
            playingHolder = WeakReference(this)
            playingNote = WeakReference(noteInfo)

            noteInfo.isVoicePlaying = true
            voiceIcon.setBackgroundResource(R.drawable.voice_animation_black)
            // The cast assumes voice_animation_black is an animation-list drawable, and the weak
            // reference is stored so stopVoice can stop it later.
            val animDrawable = voiceIcon.background as AnimationDrawable
            val drawable = WeakReference(animDrawable).apply { drawableRef = this }.get()
            if (drawable == null) {
                LogUtil.instance.logError("==> AnimationDrawable be null.")
                return
            }
            drawable.start()

            // A running player is released before playFromPath, so at most one clip plays through
            // AudioPlayerManager.
            if (AudioPlayerManager.isPlaying()) {
                AudioPlayerManager.release()
            }
            AudioPlayerManager.playFromPath(
                noteInfo.downloadedFilePath,
                getCompletionListener()?.get()
            )
        }

        /**
         * Creates the weak wrapper on the first call and returns the same one after that.
         */
        private fun getCompletionListener(): WeakReference<MediaPlayer.OnCompletionListener>? {
            if (listenerRef == null) {
                listenerRef = WeakReference(completionListener)
            }
            return listenerRef
        }

        private fun onPlaybackComplete(holder: NoteHolder) {
            holder.stopVoice()
        }

        /**
         * Resets the note flag, stops and drops the voice animation, and restores the static audio
         * icon; the completion listener also calls it when a clip ends.
         */
        private fun stopVoice() {
            noteInfo.isVoicePlaying = false
            drawableRef?.get()?.stop()
            drawableRef = null
            voiceIcon.setBackgroundResource(R.mipmap.icon_c_audio4)
        }

        /**
         * Pulses the bubble's alpha through the given keyframes in 3000 ms cycles until cancelled,
         * and keeps only a weak reference to the animator.
         */
        private fun startDownloadAnimation() {
            val animator = ViewAnimator.create(contentGroup)
                .alphaKeyframes(1f, 0.6f, 0.4f, 0.2f, 0.4f, 0.6f, 1f)
                .setRepeatMode(1)
                .setRepeatCount(-1)
                .setDuration(3000)
                .setStopListener {
                    // The stop listener restores full opacity on the UI thread, so the bubble is
                    // not left partly faded.
                    onDownloadAnimationEnd(this)
                }
                .start()
            animatorRef = WeakReference(animator)
        }

        private fun onDownloadAnimationEnd(holder: NoteHolder) {
            UiUtil.instance.runOnUiThread {
                holder.animatorRef = null
                holder.contentGroup.alpha = 1f
            }
        }

        /**
         * Safe to call when nothing is running: it cancels any held animator and always resets the
         * alpha to 1.
         */
        private fun resetDownloadAnimation() {
            animatorRef?.get()?.cancel()
            animatorRef = null
            contentGroup.alpha = 1f
        }

        /**
         * Chooses how much of the author to reveal. Anonymous notes show only the note name and a
         * name-based avatar. When the group is marked by isGroupMemberHelp or the member is
         * isolated, full tags and the real avatar are shown only if the current user is a group
         * admin. Otherwise every viewer sees them.
         */
        private fun bindUserInfo(bundle: GroupMemberBundle) {
            tagLayout.reset()
            // Returns early when bind has not yet set a note; the tag layout has still been reset.
            if (!::noteInfo.isInitialized) return
            val note = noteInfo
            val displayName = ConversationHelper.getAppointName(
                Qid.createTypeThree(groupId),
                bundle.uid,
                note.userData?.anonymous ?: false,
                note.name
            )

            if (note.userData?.anonymous == true) {
                tagLayout.bindUser(
                    note.name, false, VipStatus.NONE, null
                )
                imgChatAvatar.setAvatarByName(note.uid, displayName, "", 0, 0)
            } else {
                // Reads the group from its cache; when it is not cached, the isolate flag alone
                // decides whether the restricted branch applies.
                val randomUser = GroupCache.getCached(groupId)
                if (randomUser?.isGroupMemberHelp() == true || bundle.isolate) {
                    val selfBundle = GroupMemberCache.getFromMemoryCache(
                        groupId, ConversationHelper.getSelfUid()
                    )
                    // Admins see the VIP status, the special name flags and the stored avatar,
                    // like the unrestricted branch below.
                    if (selfBundle?.isGroupAdmin == true) {
                        val vipStatus = SpUserHelper.getVipStatus(bundle.vipExpireTm)
                        tagLayout.bindUser(
                            displayName, bundle.isPrettyExpired, vipStatus, bundle.sets,
                            0, bundle.isOfficialFlagged, bundle.isOfficialRestricted,
                            bundle.isOfficialHidden
                        )
                        tagLayout.setPersonRange(bundle.vipExpireTm, bundle.official)
                        note.userTable?.let {
                            imgChatAvatar.loadUserAvatar(it)
                        } ?: run {
                            imgChatAvatar.setAvatarByName(note.uid, displayName, "", bundle.vipExpireTm, 0)
                        }
                    } else {
                        tagLayout.bindUser(
                            displayName, false, VipStatus.NONE, null
                        )
                        imgChatAvatar.setAvatarByName(note.uid, displayName, note.userTable?.avatar ?: "", 0, 0)
                    }
                } else {
                    val vipStatus = SpUserHelper.getVipStatus(bundle.vipExpireTm)
                    tagLayout.bindUser(
                        displayName, bundle.isPrettyExpired, vipStatus, bundle.sets,
                        0, bundle.isOfficialFlagged, bundle.isOfficialRestricted,
                        bundle.isOfficialHidden
                    )
                    tagLayout.setPersonRange(bundle.vipExpireTm, bundle.official)
                    note.userTable?.let {
                        imgChatAvatar.loadUserAvatar(it)
                    } ?: run {
                        imgChatAvatar.setAvatarByName(note.uid, displayName, "", bundle.vipExpireTm, 0)
                    }
                }
                // The manager tag is applied to every non-anonymous author, whichever branch ran
                // above.
                tagLayout.setManager(bundle.adminFlag)
            }

            // Hides the tag row when none of the bindUser calls added a child view.
            tagLayout.visibility = if (tagLayout.childCount > 0) View.VISIBLE else View.GONE
        }

        /**
         * Uses the member memory cache at once when it holds the author. Otherwise it loads the
         * bundle in a coroutine, and if none is found it asks for the member to be fetched.
         */
        private fun loadUserInfo(noteInfo: NoteInfo) {
            val cached = GroupMemberCache.getFromMemoryCache(groupId, noteInfo.uid)
            if (cached != null) {
                bindUserInfo(cached)
            } else {
                CoroutineTaskHelper.instance.launch {
                    // The holder may have been rebound to another note before the coroutine runs;
                    // the identity check stops it from writing stale author data into the row.
                    if (this@NoteHolder.noteInfo !== noteInfo) return@launch
                    tagLayout.reset()
                    val bundle = GroupMemberCache.getBundle(groupId, noteInfo.uid)
                    // Checked again after the suspending lookup, because the row can be recycled
                    // while getBundle is running.
                    if (this@NoteHolder.noteInfo !== noteInfo) return@launch
                    if (bundle != null) {
                        bindUserInfo(bundle)
                    } else {
                        // When no bundle is found, the row keeps its reset tag layout and a member
                        // fetch is requested.
                        GroupMemberCache.fetchMembers(groupId, noteInfo.uid)
                    }
                    tagLayout.visibility =
                        if (tagLayout.childCount > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Skips binding when the position is not a valid index into itemList, leaving the row as it
     * was.
     */
    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        if (!itemList.isIndexValidFor(position)) return
        holder.bind(groupId, itemList[position])
    }

    /**
     * Every row, whatever the message type, inflates the same layout; the viewType argument is not
     * used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_group_note_detail_layout, parent, false)
        return NoteHolder(context, view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
