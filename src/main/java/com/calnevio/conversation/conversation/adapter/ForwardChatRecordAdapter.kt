/*
 * Renders a forwarded chat record as a RecyclerView list whose first row is a header and whose
 * later rows are messages. Each message row gets a holder chosen from the bean's itemType.
 * onCreateViewHolder inflates a shared row frame and fills its ViewStub with a body layout for
 * that type. onBindViewHolder lets the holder fill the body, then fills the shared avatar, name
 * and time and installs the row long press. Data enters only through setNewData, and the
 * long-press callback should be set before rows are created, because image holders copy it when
 * they are constructed.
 */
package com.calnevio.conversation.conversation.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.ForwardChatRecordBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.calnevio.utils.expand.emptyBytes
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.FileRecord
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.emotion.SquareLottieImageView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isNullOrEmptyStr
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.VoiceController
import com.dorlarix.basic.view.rv.BaseViewHolder
import com.dorlarix.im.PbMsg
import java.io.File

class ForwardChatRecordAdapter : RecyclerView.Adapter<BaseViewHolder<ForwardChatRecordBean>>() {
    /**
     * Called with the holder and its bean when a message row, or the picture inside an image row,
     * is long-pressed; when null, long presses are still consumed but nothing else happens.
     */
    private var longClickListener: ((BaseViewHolder<ForwardChatRecordBean>, ForwardChatRecordBean) -> Unit)? =
        null
    /**
     * Sentinel view type for the header row, distinct from every message type value listed in
     * onCreateViewHolder.
     */
    private val headViewType = -1
    private val items = arrayListOf<ForwardChatRecordBean>()

    /**
     * Replaces the whole list and redraws every row; the first element is always drawn as the
     * header, so a list of n beans shows one header and n - 1 messages.
     */
    fun setNewData(list: List<ForwardChatRecordBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Row long presses read this field at press time, but image holders keep whatever value was
     * current when they were created, so set it before calling setNewData.
     */
    fun setLongClickListener(block: ((BaseViewHolder<ForwardChatRecordBean>, ForwardChatRecordBean) -> Unit)?) {
        longClickListener = block
    }

    override fun getItemCount() = items.size

    /**
     * Position 0 is the header whatever its bean's itemType is; every other position uses the
     * bean's itemType, e.g. a bean with itemType 2 at position 3 gets the image holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            headViewType
        } else {
            items[position].itemType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ForwardChatRecordBean> {
        // The header has its own layout; every message type shares one row frame, so the avatar,
        // name and time views exist for every message holder.
        if (viewType == headViewType) {
            val headView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_forward_chat_record_head, parent, false)
            return ForwardChatHeadVH(headView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_forward_chat_record, parent, false)
            // A ViewStub can be inflated only once, so each holder is tied to exactly one body
            // layout, chosen here at creation rather than at bind time.
            val itemViewStub = itemView.findViewById<ViewStub>(R.id.viewStub)
            return when (viewType) {
                // 文本
                1 -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_text
                    itemViewStub.inflate()
                    ForwardChatTextVH(itemView)
                }

                // 图片
                2 -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_image
                    itemViewStub.inflate()
                    // The listener is read now and stored in the holder, so a later
                    // setLongClickListener call does not reach image holders that already exist.
                    ForwardChatImageVH(itemView, longClickListener)
                }

                // 视频
                3 -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_video
                    itemViewStub.inflate()
                    ForwardChatVideoVH(itemView)
                }

                // 语音
                4 -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_audio
                    itemViewStub.inflate()
                    ForwardChatAudioVH(itemView)
                }

                // 文件
                7 -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_more
                    itemViewStub.inflate()
                    ForwardChatFileVH(itemView)
                }

                // 群公告、位置
                5, 10 -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_more
                    itemViewStub.inflate()
                    ForwardChatMoreVH(itemView)
                }

                // 表情
                8 -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_emoji
                    itemViewStub.inflate()
                    ForwardChatEmotionVH(itemView)
                }

                // 回复
                51 -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_reply
                    itemViewStub.inflate()
                    ForwardChatReplyVH(itemView)
                }

                // 转发
                52 -> {
                    // Forwarded records reuse the horn body layout but get their own holder, which
                    // fills the title and content from the parsed forward message instead of share
                    // content.
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_horn
                    itemViewStub.inflate()
                    ForwardChatForwardVH(itemView)
                }

                // 群喇叭
                4097 -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_horn
                    itemViewStub.inflate()
                    ForwardChatHornVH(itemView)
                }

                else -> {
                    itemViewStub.layoutResource = R.layout.item_forward_chat_record_text
                    itemViewStub.inflate()
                    ForwardChatTextVH(itemView)
                }
            }
        }
    }

    /**
     * The subclass bind fills the message body first; the shared sender views and the long press
     * are handled afterwards.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ForwardChatRecordBean>, position: Int) {
        val dataBean = items[position]
        // The header row binds only its duration text and gets no avatar, time or long-press
        // handler.
        if (position <= 0) {
            holder.bind(dataBean)
            return
        }
        // A message bean without msgContent is skipped entirely: neither the body, the sender
        // views nor the long-press listener are applied, so the row keeps whatever an earlier bind
        // left in it.
        val msgContent = dataBean.msgContent ?: return
        holder.bind(dataBean)
        var uid: Long
        val userTable = dataBean.user
        // Without a user, avatar, name and time are left untouched, while the body and long press
        // are still set.
        if (userTable != null) {
            uid = userTable.uid
            val ivAvatar = holder.getView(R.id.ivAvatar) as ConversationAvatarView
            val tvTime = holder.getView(R.id.tvTime) as TextView
            val tvName = holder.getView(R.id.tvName) as PrettyVipNameView
            // msgContent.time is treated as epoch milliseconds and shown with the month-day
            // hour:minute pattern.
            tvTime.text = TimeUtils.millis2String(msgContent.time, "MM-dd HH:mm")
            // Anonymous senders are drawn from the anonymous hash and name, with an empty avatar
            // URL and zero values for the name view, so the real user's nickname and avatar are
            // not shown for them.
            if (msgContent.hasAnonymousInfo()) {
                ivAvatar.setAvatar(
                    msgContent.anonymousHash,
                    msgContent.anonymousName,
                    "",
                    position
                )
                tvName.bindData(
                    msgContent.anonymousName,
                    0L,
                    0L
                )
            } else {
                ivAvatar.setAvatar(
                    uid,
                    userTable.nickname,
                    userTable.avatar,
                    position,
                    false,
                    userTable.vip
                )
                tvName.bindUser(
                    userTable,
                    true,
                    true
                )
            }
        }
        // The listener field is read on each press, so a callback replaced after binding still
        // applies to the row long press.
        holder.holderView.setOnLongClickListener {
            longClickListener?.invoke(
                holder,
                dataBean
            )
            // Returning true consumes the long press, so no click follows on release.
            true
        }
    }

    /**
     * 头部
     * */
    class ForwardChatHeadVH(itemView: View) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        override fun bind(data: ForwardChatRecordBean) {
            // Shows the bean's headStr as the header text.
            val tvDuration = getView(R.id.tvDuration) as TextView
            tvDuration.text = data.headStr
        }
    }

    /**
     * 文本
     * */
    class ForwardChatTextVH(itemView: View) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        override fun bind(data: ForwardChatRecordBean) {
            val tvContent = getView(R.id.tvContent) as TextView
            // The !! holds because onBindViewHolder returns before bind when msgContent is null;
            // the text passes through the emotion converter so emoji codes render as images.
            tvContent.text =
                EmotionUtils.toEmotionSpannable(context, data.msgContent!!.textMsgContent)
        }
    }

    /**
     * 图片
     * */
    class ForwardChatImageVH(
        itemView: View,
        private val longClickListener: ((BaseViewHolder<ForwardChatRecordBean>, ForwardChatRecordBean) -> Unit)?
    ) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        private val rootView = itemView

        /**
         * Computes a display box in pixels for a w by h image. With the default limits the long
         * side always ends at 180dp and the short side between 100dp and 180dp. When a view is
         * given, its layout params are also resized.
         */
        private fun fitImageSize(
            w: Int,
            h: Int,
            maxOtherSide: Int = UiUtil.instance.dp2px(100f),
            minOtherSide: Int = UiUtil.instance.dp2px(100f),
            maxSide: Int = UiUtil.instance.dp2px(180f),
            minSide: Int = UiUtil.instance.dp2px(180f),
            view: ImageView? = null
        ): IntArray {
            var width = 0
            var height = 0
            // Zero width or height returns 0 by 0 and leaves the view's layout params unchanged.
            if (w == 0 || h == 0) {
                return intArrayOf(width, height)
            }
            val ratio = w.toFloat() / h
            when {
                // 横图：宽取最大边，高按比例缩放
                ratio > 1 -> {
                    // At 1dp = 1px, a 400 by 200 image has ratio 2: width 180, height 90, which is
                    // then raised to the 100 minimum.
                    width = maxSide
                    height = (width / ratio).toInt()

                    if (height < minOtherSide) {
                        height = minOtherSide
                    }

                }
                // 竖图：高取最大边，宽按比例缩放
                ratio < 1 -> {
                    // At 1dp = 1px, a 200 by 400 image (ratio 0.5) gets height 180 and scaled
                    // width 90, raised to 100; a 300 by 400 image gets width 135.
                    height = minSide
                    val scaledWidth = ratio * height

                    if (scaledWidth < maxOtherSide) {
                        width = maxOtherSide
                    } else {
                        width = scaledWidth.toInt()
                    }

                }
                // 宽高比相等
                else -> {
                    // Square images compare the raw pixel width with the limits: w = 150 or w =
                    // 500 gives 180 by 180, while w = 60 gives 100 by 100.
                    if (w > maxSide || (minOtherSide <= w && w <= maxSide)) {
                        width = maxSide
                        height = maxSide
                    } else if (w < minOtherSide) {
                        width = minOtherSide
                        height = minOtherSide
                    }
                }
            }

            // Writing the layout params back makes the view reserve the computed box before the
            // image finishes loading.
            if (view != null) {
                val la = view.layoutParams
                la.width = width
                la.height = height
                view.layoutParams = la
            }
            return intArrayOf(width, height)
        }

        override fun bind(data: ForwardChatRecordBean) {
            val iv = getView(R.id.iv) as AppCompatImageView
            val meta = data.msgContent?.mediaMeta?.media
            // Without media metadata a failure placeholder is shown, and no click or long-press
            // handler is set in this bind.
            if (meta == null) {
                iv.setImageResource(R.mipmap.img_main_deffailed)
                return
            }
            // Sizes come from the message metadata, not from the decoded bitmap.
            val sizePair = fitImageSize(meta.width, meta.height, view = iv)
            val url =
                if (meta.media.isNullOrEmptyStr()) meta.thumb else meta.media
            SimpleUtils.loadImage(rootView.context, url, iv, width = sizePair.first(), height = sizePair.last(), roundDp = 12)
            iv.forbidAccessibility()
            iv.setOnClickListener {
                // Clicks within 800 ms of the last accepted one are ignored unless the view
                // implements Checkable; the accepted click's time is stored on the view.
                if (System.currentTimeMillis() - iv.getLastClickTime() > 800L || iv is Checkable) {
                    iv.setLastClickTime(System.currentTimeMillis())
                    ArouterUtils.openShowPicVideo(url, 2)
                }
            }
            // A long press on the picture itself reports this holder and bean to the same callback
            // type used for the row long press, and consumes the press.
            iv.setOnLongClickListener {
                longClickListener?.invoke(
                    this,
                    data
                )
                true
            }
        }
    }

    /**
     * 视频
     * */
    class ForwardChatVideoVH(itemView: View) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        private val rootView = itemView
        override fun bind(data: ForwardChatRecordBean) {
            // Without mediaMeta nothing is bound for this row, not even the click handler.
            val meta = data.msgContent?.mediaMeta ?: return

            val context = rootView.context
            val thumb = data.msgContent?.mediaMeta?.media?.thumb ?: ""
            // Missing thumbnail or dimensions pass an empty path and 0 sizes to the loader.
            SimpleUtils.loadImage(
                context, thumb, getView(R.id.ivThumb) as ImageView,
                width = meta.media?.width ?: 0, height = meta.media?.height ?: 0, roundDp = 6
            )
            val tvContentTitle = getView(R.id.tvContentTitle) as TextView
            tvContentTitle.setText(R.string.video)
            val tvContent = getView(R.id.tvContent) as TextView
            // The duration is followed by a double-prime mark, e.g. 12 becomes 12″.
            tvContent.text = String.format("%d″", meta.media?.duration)
            rootView.forbidAccessibility()
            rootView.setOnClickListener {
                if (System.currentTimeMillis() - rootView.getLastClickTime() > 800L || rootView is Checkable) {
                    rootView.setLastClickTime(System.currentTimeMillis())
                    // Opens the viewer with the source path, or an empty string when none is
                    // present.
                    ArouterUtils.openShowPicVideo(meta.media?.soursePath ?: "", 4)
                }
            }
        }
    }

    /**
     * 表情
     * */
    class ForwardChatEmotionVH(private val rootView: View) :
        BaseViewHolder<ForwardChatRecordBean>(rootView) {
        /**
         * Both sizes are lazy, so dp and screen metrics are read on first bind; emotionWidth is a
         * quarter of the screen width, e.g. 1080px gives 270px.
         */
        private val tgEmotionWidth by lazy { UiUtil.instance.dp2px(120f) }
        private val emotionWidth by lazy { UiUtil.instance.getScreenWidth(rootView.context) / 4 }
        override fun bind(data: ForwardChatRecordBean) {
            val ivEmotion = getView(R.id.imageContent) as ImageFilterView
            val ivSquareEmotion = getView(R.id.ivTgSticker) as SquareLottieImageView
            // A null sticker, or a scheme other than the two below, leaves both views as an
            // earlier bind left them.
            data.msgContent?.sticker?.let {
                if (it.scheme == "emoji") {
                    ivEmotion.visibility = View.VISIBLE
                    ivSquareEmotion.visibility = View.GONE
                    ivEmotion.adjustViewBounds = true
                    // For the emoji scheme the sticker path maps to a bundled drawable resource.
                    ivEmotion.setImageResource(EmotionUtils.getEmotionResId(it.path))
                } else if (it.scheme == "stickers") {
                    // These two hosts go to the square animated view at a fixed 120dp square, and
                    // both are labelled "tg_stickers" in the PicEmotion.
                    if (it.host == "tg_stickers" ||
                        it.host == "gif_stickers"
                    ) {
                        ivEmotion.visibility = View.GONE
                        ivSquareEmotion.visibility = View.VISIBLE
                        val picEmotion =
                            PicEmotion(
                                it.path,
                                it.path,
                                tgEmotionWidth,
                                tgEmotionWidth,
                                "tg_stickers"
                            )
                        ivSquareEmotion.loadEmotion(picEmotion)
                    } else {
                        ivEmotion.visibility = View.VISIBLE
                        ivSquareEmotion.visibility = View.GONE
                        // Other stickers load from their path into a quarter-screen-width square.
                        ivEmotion.layoutParams.width = emotionWidth
                        ivEmotion.layoutParams.height = emotionWidth
                        ivEmotion.adjustViewBounds = true
                        SimpleUtils.loadImage(
                            rootView.context,
                            it.path,
                            ivEmotion
                        )
                    }
                }
            }
        }

    }

    /**
     * 回复
     * */
    class ForwardChatReplyVH(itemView: View) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        @SuppressLint("SetTextI18n")
        override fun bind(data: ForwardChatRecordBean) {
            // Without a quote list the body is left unbound.
            val quoteList = data.msgContent?.quoteList?.quoteList ?: return

            val tvContentTitle = getView(R.id.tvContentTitle) as TextView
            val tvContent = getView(R.id.tvContent) as TextView

            // Requires at least one quote; first() throws NoSuchElementException on an empty list,
            // and only the first quote is shown.
            val quote = quoteList.first()

            // The reply text prefers textMsgContent and falls back to displayContent, then to an
            // empty string.
            val content = if (data.msgContent?.textMsgContent.isNullOrEmptyStr()) {
                data.msgContent?.displayContent ?: ""
            } else {
                data.msgContent?.textMsgContent ?: ""
            }
            tvContentTitle.text =
                SpannableStringBuilder("${UiUtil.instance.getString2(R.string.reply)}：").append(
                    EmotionUtils.toEmotionSpannable(
                        context,
                        content
                    )
                )
            // The quoted line is the sender name and a full-width colon, followed by the quote
            // bytes decoded as UTF-8 and shortened by truncateByType according to the quote's
            // message type mt.
            tvContent.text =
                SpannableStringBuilder("${quote.name}：").append(
                    EmotionUtils.toEmotionSpannable(
                        context,
                        ConversationHelper.truncateByType(
                            quote.mt,
                            quote.mc.toString(Charsets.UTF_8),
                            false
                        )
                    )
                )

        }

    }

    /**
     * 群喇叭
     * */
    class ForwardChatHornVH(itemView: View) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        override fun bind(data: ForwardChatRecordBean) {
            val tvContentTitle = getView(R.id.tvContentTitle) as TextView
            // The title is set before the null check, so it still appears when shareContent is
            // missing.
            tvContentTitle.setText(R.string.group_horn_msg)

            val shareContent = data.msgContent?.shareContent ?: return

            val tvContent = getView(R.id.tvContent) as TextView
            tvContent.text =
                EmotionUtils.toEmotionSpannable(context, shareContent.meta.toString(Charsets.UTF_8))
        }
    }

    /**
     * 转发
     * */
    class ForwardChatForwardVH(itemView: View) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        private val rootView: View = itemView
        override fun bind(data: ForwardChatRecordBean) {
            val tvContentTitle = getView(R.id.tvContentTitle) as TextView
            val tvContent = getView(R.id.tvContent) as TextView
            val msgContent = data.msgContent ?: return
            // A parse failure is caught and logged by tryLogOrNull, leaving title and content with
            // earlier values, while the click handler below is still installed.
            tryLogOrNull {
                val forwardContent = PbMsg.MsgMessageForword.parseFrom(msgContent.originalContent)
                tvContentTitle.text = forwardContent.org.title
                ConversationHelper.forwardChatRecordShow(forwardContent, tvContent)
            }
            rootView.forbidAccessibility()
            rootView.setOnClickListener {
                if (System.currentTimeMillis() - rootView.getLastClickTime() > 800L || rootView is Checkable) {
                    rootView.setLastClickTime(System.currentTimeMillis())
                    // The detail screen gets the raw forward bytes and opens only when they are
                    // present.
                    msgContent.originalContent?.let { original ->
                        ArouterUtils.openForwardDetail(original)
                    }
                }
            }
        }
    }

    /**
     * 语音
     * */
    class ForwardChatAudioVH(itemView: View) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        /**
         * The voice directory is resolved lazily, once per holder.
         */
        private val audioPath by lazy { FileApiUtil.getVoiceDirPath(context) }

        /**
         * Sets the voice drawable for the current theme. playAudio later casts this drawable to
         * AnimationDrawable, and setting it again after playback shows the idle frame.
         */
        private fun showPlayIcon(ivThumb: ImageView) {
            ivThumb.setBackgroundResource(R.drawable.circle_blue_alpha_6)
            if (UiUtil.instance.isDarkMode(context)) {
                ivThumb.setImageResource(R.drawable.voice_animation_white)
            } else {
                ivThumb.setImageResource(R.drawable.voice_animation_black)
            }
        }

        private val rootView = itemView
        /**
         * The animation running for this holder; it is stopped and cleared on every start,
         * completion and error.
         */
        private var animationDrawable: AnimationDrawable? = null
        override fun bind(data: ForwardChatRecordBean) {
            val msgContent = data.msgContent ?: return

            val ivThumb = getView(R.id.ivThumb) as AppCompatImageView
            val tvContentTitle = getView(R.id.tvContentTitle) as TextView
            val tvContent = getView(R.id.tvContent) as TextView
            tvContentTitle.setText(R.string.voice_str)
            // A missing duration is shown as 0″.
            tvContent.text = String.format("%d″", msgContent.mediaMeta?.media?.duration ?: 0)
            showPlayIcon(ivThumb)
            rootView.forbidAccessibility()
            rootView.setOnClickListener {
                if (System.currentTimeMillis() - rootView.getLastClickTime() > 800L || rootView is Checkable) {
                    rootView.setLastClickTime(System.currentTimeMillis())
                    // 如果本地文件存在就播放，否则下载完成再播放
                    val media = msgContent.mediaMeta?.media ?: return@setOnClickListener
                    val mid = IdUtils.parseMid(msgContent.mid)
                    // The original file URL is used when non-empty; otherwise the media path is
                    // used, and both are passed through resolvePathUrl.
                    val url = if (media.original != null && media.original?.url?.isNullOrEmptyStr() == false) {
                        FileApiUtil.resolvePathUrl(checkNotNull(media.original?.url))
                    } else {
                        FileApiUtil.resolvePathUrl(msgContent.mediaMeta?.media?.media ?: "")
                    }
                    if (url.isNullOrEmptyStr()) {
                        UiUtil.instance.showToast(R.string.download_path_error)
                        return@setOnClickListener
                    }
                    val extension = FileApiUtil.getFileExtension(url)
                    // The cache file is named after the message id plus the URL's extension, so
                    // later clicks on the same message play the cached file without downloading.
                    val file =
                        File("$audioPath/$mid.$extension")
                    if (file.exists()) {
                        playAudio(file.path, ivThumb)
                    } else {
                        val saveFile = file
                        // The download writes straight to the cache path, and playback starts from
                        // onComplete; a failure only shows a toast.
                        DownloadUtil.startSimpleDownload(
                            url,
                            saveFile.path,
                            object : DownloadUtil.OnDownloadListener {
                                override fun onComplete(download: Download) {
                                    playAudio(saveFile.path, ivThumb)
                                }

                                override fun onProgress(download: Download) {
                                }

                                override fun onError(
                                    download: Download?,
                                    error: Errors,
                                    e: Throwable?
                                ) {
                                    UiUtil.instance.showToast(R.string.download_fail)
                                }

                                override fun onStart(download: Download) {
                                    // Playback is requested once the download completes.
                                }


                            })
                    }
                }
            }
        }


        private fun playAudio(file: String, ivThumb: ImageView) {
            VoiceController.playAudio(rootView.context, file, object :
                VoiceController.OnPlayAudioListener {
                override fun onComplete() {
                    animationDrawable?.stop()
                    animationDrawable = null
                    showPlayIcon(ivThumb)
                }

                override fun onStart() {
                    animationDrawable?.stop()
                    animationDrawable = null

                    // Assumes the drawable set by showPlayIcon is an AnimationDrawable.
                    animationDrawable = ivThumb.drawable as AnimationDrawable
                    animationDrawable?.start()
                }

                override fun onError(errorMsg: String?) {
                    animationDrawable?.stop()
                    animationDrawable = null
                    UiUtil.instance.showToast(
                        errorMsg ?: UiUtil.instance.getString2(R.string.data_error)
                    )
                    showPlayIcon(ivThumb)
                }
            })
        }
    }

    /**
     * 文件
     * */
    class ForwardChatFileVH(itemView: View) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        private val rootView = itemView
        override fun bind(data: ForwardChatRecordBean) {
            val msgContent = data.msgContent ?: return
            val meta = msgContent.mediaMeta ?: return
            // The remote original is preferred and the local copy is the fallback; with neither,
            // nothing is bound and no click handler is set.
            val fileInfo = meta.media?.original ?: meta.media?.originalLocal
            if (fileInfo == null) {
                return
            }
            val mid = IdUtils.parseMid(msgContent.mid)
            val ivThumb = getView(R.id.ivThumb) as AppCompatImageView
            val tvContentTitle = getView(R.id.tvContentTitle) as TextView
            val tvContent = getView(R.id.tvContent) as TextView

            tvContentTitle.text = fileInfo.name
            tvContent.text = FileApiUtil.formatFileSize(fileInfo.size)
            // The icon is chosen from the file name's extension.
            ivThumb.setImageResource(FileFormatUtils.matchFormat(FileApiUtil.getFileExtension(fileInfo.name)).icon)
            rootView.forbidAccessibility()
            rootView.setOnClickListener {
                if (System.currentTimeMillis() - rootView.getLastClickTime() > 800L || rootView is Checkable) {
                    rootView.setLastClickTime(System.currentTimeMillis())
                    // The record carries only the remote original, not originalLocal, along with
                    // the local file and copy fields from msgContent.
                    val fileRecord = FileRecord(
                        mid.idType,
                        msgContent.mid,
                        msgContent.key,
                        meta.media?.original,
                        msgContent.fileLocal,
                        msgContent.copyFile
                    )

                    // Opens the file detail screen through its route, passing the record under the
                    // "conversation_meta" key.
                    ARouter.getInstance()
                        .build("/conversation/FileDetailActivity")
                        .withParcelable("conversation_meta", fileRecord)
                        .navigation()
                }
            }
        }
    }

    /**
     * 群公告 位置等通用消息
     * */
    class ForwardChatMoreVH(itemView: View) : BaseViewHolder<ForwardChatRecordBean>(itemView) {
        private val rootView = itemView
        override fun bind(data: ForwardChatRecordBean) {

            val msgContent = data.msgContent ?: return
            IdUtils.parseMid(msgContent.mid)
            val ivThumb = getView(R.id.ivThumb) as AppCompatImageView
            val tvContentTitle = getView(R.id.tvContentTitle) as TextView
            val tvContent = getView(R.id.tvContent) as TextView
            // Only the two listed types fill the views; any other type leaves them as an earlier
            // bind left them.
            when (msgContent.type) {
                10 -> {
                    ivThumb.setImageResource(R.mipmap.icon_build)
                    tvContentTitle.setText(R.string.logo_title_3)
                    // The note floor is inserted into the format string, or 0 when there is no
                    // note content.
                    tvContent.text = UiUtil.instance.getFormattedString(R.string.item_format,
                        msgContent.noteMessageContent?.floor ?: 0
                    )
                }
                5 -> {
                    ivThumb.setImageResource(R.mipmap.icon_location)
                    // The location title falls back to a generic string, and the address falls
                    // back to empty.
                    val name = msgContent.mediaMeta?.location?.name
                        ?: UiUtil.instance.getString2(R.string.location)
                    tvContentTitle.text = name
                    val addr = msgContent.mediaMeta?.location?.addr ?: ""
                    tvContent.text = addr
                }
            }
            rootView.forbidAccessibility()
            rootView.setOnClickListener {
                if (System.currentTimeMillis() - rootView.getLastClickTime() > 800L || rootView is Checkable) {
                    rootView.setLastClickTime(System.currentTimeMillis())
                    when (msgContent.type) {
                        10 -> {
                            //拿不到noteID，就不走了
                            val noteId =
                                msgContent.noteMessageContent?.noteId ?: emptyBytes()
                            if (!noteId.isNullOrEmpty()) {
                                // The thread id comes from the first latest message id; when there
                                // is no latest entry, a data-error toast is shown instead.
                                val latestMid = msgContent.noteMessageContent?.latest?.firstOrNull()?.mid
                                if (latestMid != null) {
                                    val tid = Mid.fromBytes(latestMid).tid
                                    ArouterUtils.openGroupNoteDetail(
                                        tid,
                                        noteId,
                                        msgContent.noteMessageContent?.floor ?: 0,
                                        msgContent,
                                        data.isMemberProtect
                                    )
                                    return@setOnClickListener
                                }
                                UiUtil.instance.showToast(R.string.data_error)
                            }
                        }
                        5 -> {
                            // The map opens only when location data is present, using its
                            // coordinates, name and address.
                            msgContent.mediaMeta?.location?.let {
                                ArouterUtils.openNavigationMap(
                                    it.latitude,
                                    it.longitude,
                                    it.name,
                                    it.addr
                                )

                            }
                        }
                    }
                }
            }
        }

    }

}
