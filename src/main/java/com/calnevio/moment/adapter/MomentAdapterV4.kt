/*
 * Binds a feed of moment posts, plus two kinds of ad rows, into a RecyclerView by mapping each
 * item type to its own layout. The full-bind convert first fills the shared header, body, tags and
 * footer for non-ad rows, then dispatches on the view type to the picture, multi-picture, voice,
 * video or ad binder. The constructor's momentType picks the timestamp line, the action button and
 * the remain-time text. Every tap reaches the host through the single nullable ItemClickListener,
 * and voice clips go through the shared VoicePlayer. A payload bind with "refreshLike" updates
 * only the like state.
 */
package com.calnevio.moment.adapter

import android.content.Context
import android.media.MediaPlayer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.VipStatus
import com.calnevio.base.bean.serialize.AppointUser
import com.calnevio.base.model.bean.serialize.MomentBean
import com.calnevio.utils.thread.ThreadUtils
import com.calnevio.base.ext.singleClick
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.FileApiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.calnevio.base.utils.download.VoiceDownloader
import com.dorlarix.basic.view.components.GenderAgeView
import com.dorlarix.basic.emotion.EmoticonHandler
import com.calnevio.base.view.components.decoration.GridSpaceItemDecoration
import com.dorlarix.basic.view.expandable.textview.ExpandableTextView
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.calnevio.moment.R
import com.calnevio.moment.components.MomentFooterView
import com.calnevio.moment.components.MomentTagLayout
import com.calnevio.moment.custom.VoiceAnimationView
import com.calnevio.moment.voice.VoicePlayer
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File
import java.util.regex.Pattern

class MomentAdapterV4(val momentType: Int) : BaseMultiItemQuickAdapter<MomentBean, MomentAdapterV4.MomentViewHolder>() {
    /**
     * Despite the name, downloadAndPlayVoice also caches voice clips here, as <id>.mp3 files.
     */
    private val picCacheDir: File by lazy { File(FileApiUtil.getCacheDirPath(UiUtil.getAppContext())) }
    private val audioCacheDir: File by lazy { File(FileApiUtil.getFilesDirPath(UiUtil.getAppContext())) }
    /**
     * Zero means no location has been set yet; bindFooter hides the distance while either
     * coordinate is 0.0.
     */
    private var myLatitude = 0.0
    private var myLongitude = 0.0
    /**
     * These four bounds are filled once in init (100dp minimum, 180dp maximum, in pixels) and read
     * by fitImageSize.
     */
    private var minImageWidth: Int = 0
    private var minImageHeight: Int = 0
    private var maxImageWidth: Int = 0
    private var maxImageHeight: Int = 0
    private val themeColor by lazy { ResourceUtils.getColor(R.color.color_007EFA) }


    /**
     * Only stores the coordinates and does not refresh rows, so rows already bound keep their old
     * distance until they are bound again.
     */
    fun setUserLocation(latitude: Double, longitude: Double) {
        myLatitude = latitude
        myLongitude = longitude
    }

    /**
     * Each addItemType call maps an item's itemType to a layout, and convert dispatches on the
     * same numbers. Items with any other type have no layout registered here.
     */
    init {
        addItemType(1, R.layout.item_moment_text_one_pic)
        addItemType(3, R.layout.item_moment_pic_more)
        addItemType(5, R.layout.item_moment_audio)
        addItemType(4, R.layout.item_moment_video)
        addItemType(20, R.layout.item_moment_ad_pic_word)
        addItemType(22, R.layout.item_moment_ad_rose)

        // Both cache folders are created up front, so later writes into them need no directory
        // check.
        if (!picCacheDir.exists()) picCacheDir.mkdirs()
        if (!audioCacheDir.exists()) audioCacheDir.mkdirs()
        minImageWidth = ResourceUtils.dp2px(100f)
        minImageHeight = minImageWidth
        maxImageHeight = ResourceUtils.dp2px(180f)
        maxImageWidth = maxImageHeight
    }


    /**
     * Fills the row's top status strip according to momentType: 5 shows the like time, 6 the
     * comment time and 4 the post time. Any other type hides the whole strip and returns early, so
     * the status text below is never computed for it.
     */
    private fun bindStatusBar(holder: BaseViewHolder, item: MomentBean) {
        val tvStatusCover = holder.getView<TextView>(R.id.tvTopCover)
        val tvStatus = holder.getView<TextView>(R.id.tvMomentStatus)
        val statusGroup = holder.getView<View>(R.id.groupMine)
        val state =
            when (momentType) {
                5 -> {
                    statusGroup.visibility = View.VISIBLE
                    "${TimeUtils.millis2String(item.likeTm, "yyyy.MM.dd HH:mm")} ${ResourceUtils.getString(R.string.msg_star)}"
                }
                6 -> {
                    statusGroup.visibility = View.VISIBLE
                    "${TimeUtils.millis2String(item.commentTm, "yyyy.MM.dd HH:mm")} ${ResourceUtils.getString(R.string.msg_comment)}"
                }
                4 -> {
                    statusGroup.visibility = View.VISIBLE
                    "${TimeUtils.millis2String(item.createTime, "yyyy.MM.dd HH:mm")} ${ResourceUtils.getString(R.string.post)}"
                }
                else -> {
                    statusGroup.visibility = View.GONE
                    tvStatusCover.visibility = View.GONE
                    return
                }
            }
        holder.setText(R.id.tvPostTime, state)
        // A status of 3 shows a cover over the row, and tapping the cover reports onShieldClick.
        tvStatusCover.visibility = if (item.status == 3) View.VISIBLE else View.GONE
        if (item.status == 3) {
            tvStatusCover.setOnClickListener {
                itemClickListener?.onShieldClick(item)
            }
        } else {
            // The listener is cleared explicitly because holders are recycled; otherwise a row
            // that was once status 3 would keep the old click handler.
            tvStatusCover.setOnClickListener(null)
        }
        val statusInfo =
            when {
                // The age check runs first, so any post older than 86400000 ms (24 hours) by
                // server time shows the expired text whatever its status. For example, an approved
                // post created 25 hours ago reads as expired, not as passed.
                ServerSync.getServerTime() - item.createTime > 86400000 -> ResourceUtils.getString(R.string.expired)
                item.status == 1 -> ResourceUtils.getString(R.string.moment_in_review)
                item.status == 2 -> ResourceUtils.getString(R.string.already_passed)
                item.status == 3 -> ResourceUtils.getString(R.string.moment_shield)
                item.status == 4 -> ResourceUtils.getString(R.string.already_deleted)
                else -> ""
            }
        tvStatus.text = statusInfo
    }


    /**
     * Rows without a voice URL are skipped. Otherwise the view shows the clip length, its start
     * event downloads (or reuses) and plays the clip, and its stop event halts the shared player.
     */
    private fun bindVoice(holder: MomentViewHolder, item: MomentBean) {
        if (TextUtils.isEmpty(item.voiceUrl)) return
        val voiceView = holder.getView<VoiceAnimationView>(R.id.audioView)
        voiceView.setData(item.voiceTime, false)
        voiceView.setOnAudioPlayStateListener(
            object : VoiceAnimationView.AudioPlayStateListener {
                override fun onStart() {
                    downloadAndPlayVoice(voiceView, item)
                }

                override fun onStop() {
                    VoicePlayer.stop()
                }
            },
        )
    }

    /**
     * Fills the nested picture grid.
     */
    private fun bindMorePics(
        holder: MomentViewHolder,
        item: MomentBean,
    ) {
        if (item.listPic.size == 0) return
        // A two-picture post gets an empty third PicBean appended to item.listPic itself, so the
        // three-column grid fills a full row. After that the list has size 3, so binding the row
        // again adds nothing more.
        if (item.listPic.size == 2) {
            item.listPic.add(MomentBean.PicBean())
        }
        holder.setupMorePics(context, item.listPic)
        // The position indexes item.listPic, the same list handed to the grid adapter. A tap on
        // the empty padding cell (no picPath) acts like a tap on the whole post; a tap on a real
        // picture opens the image at that index.
        holder.getMorePicAdapter()?.setOnItemChildClickListener { _, _, position ->
            val picBean = item.listPic[position]
            if (picBean.picPath.isNullOrEmpty()) {
                itemClickListener?.onItemClick(item)
            } else {
                itemClickListener?.onImageClick(item, position)
            }
        }
    }

    /**
     * Binds the video thumbnail only. A tap hands the item to onVideoThumbClick, and the thumbnail
     * is sized with the thumbnail's own width and height.
     */
    private fun bindVideo(
        holder: MomentViewHolder,
        item: MomentBean,
    ) {
        if (TextUtils.isEmpty(item.videoUrl)) return
        val mediaView: ImageView = holder.getView<ImageFilterView>(R.id.ivImgThumb)
        mediaView.setOnClickListener {
            itemClickListener?.onVideoThumbClick(item)
        }
        val size = fitImageSize(item.thumbImageW.toFloat(), item.thumbImageH.toFloat(), mediaView)
        loadImage(item.thumbImage, mediaView, size)
    }

    private fun bindTags(
        holder: MomentViewHolder,
        item: MomentBean,
    ) {
        val tagLayout = holder.getView<MomentTagLayout>(R.id.tagLayout)
        // The same adapter-held listener object is passed to every row's tag layout, so taps reach
        // onTagClick whichever row is bound.
        tagLayout.setTags(item.listTag, null)
        tagLayout.setOnTagClickListener(tagClickListener)
    }

    /** Held here: MomentTagLayout holds its listener only weakly. */
    private val tagClickListener = object : MomentTagLayout.OnTagClickListener {
        override fun onTagClick(tag: String) {
            itemClickListener?.onTagClick(tag)
        }
    }

    private fun bindContent(
        holder: MomentViewHolder,
        item: MomentBean,
    ) {
        val tvContent = holder.getView<ExpandableTextView>(R.id.tvContent)
        // Empty content hides the view, but the text is still set below, so a hidden view never
        // keeps text from a recycled row.
        tvContent.visibility = if (TextUtils.isEmpty(item.content)) View.GONE else View.VISIBLE
        val spannableString = SpannableStringBuilder(item.content)
        val listEiTa = ArrayList<AppointUser>()
        item.listEiTa.forEach {
            listEiTa.add(AppointUser(it.name, it.uid))
        }
        listEiTa?.forEach { user ->
            val name = "@" + user.name
            // Pattern.quote makes the name match literally, so names with regex characters such as
            // "." or "(" cannot change what is matched.
            val pattern = Pattern.compile(Pattern.quote(name))
            val matcher = pattern.matcher(spannableString)
            // Every occurrence is coloured, not just the first. If two users' names share a
            // prefix, such as "@Al" and "@Alex", both spans can land on the same text.
            while (matcher.find()) {
                val colorSpan = ForegroundColorSpan(themeColor)
                spannableString.setSpan(colorSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        tvContent.setContent(
            EmoticonHandler.findEmoticons(
                context,
                spannableString,
                tvContent.textSize.toInt(),
                true,
                true,
            )
        )
    }


    /**
     * Fills distance, comment count, like state and whether comments are shown, then wires the
     * footer clicks only for posts with status 2.
     */
    private fun bindFooter(
        holder: MomentViewHolder,
        item: MomentBean,
    ) {
        val footerView = holder.getView<MomentFooterView>(R.id.footerView)
        // A distance of -1f is passed when either the post or this device lacks a non-zero
        // latitude and longitude. MomentFooterView is left to treat that value as "no distance".
        val distance = if(item.lon != 0.0 && item.lat != 0.0 && myLatitude != 0.0 && myLongitude != 0.0)item.distance else -1f
        footerView.setLocation(distance)
        footerView.setCommentNumber(item.commentCounts)
        // The last argument is false for a full bind; the "refreshLike" payload bind passes true
        // for the same call.
        footerView.setLikeState(item.likeCounts, item.isLike, false)
        footerView.setCommentVisible(!item.isCannotComment)
        // Posts whose status is not 2 lose any footer listener from a recycled row, so likes and
        // comments cannot be triggered on them.
        if (item.status != 2) {
            footerView.setOnFooterClickListener(null)
            return
        }
        footerView.setOnFooterClickListener(
            object : MomentFooterView.FooterClickListener {
                override fun onLikeClicked() {
                    itemClickListener?.onLikeClick(item)
                }

                override fun onCommentClicked() {
                    itemClickListener?.onCommentClick(item)
                }
            },
        )
    }

    /**
     * Fills the author header: avatar, name, age, time text, VIP badge, grade, the action button
     * and the top/recommend label, and wires their clicks.
     */
    private fun bindUserInfo(
        holder: MomentViewHolder,
        item: MomentBean,
    ) {
        val ivPhotoHolder = holder.getView<ImageView>(R.id.ivUserIcon)
        val tvName = holder.getView<TextView>(R.id.tvUserName)
        val tvGender = holder.getView<GenderAgeView>(R.id.tvAge)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvGrade = holder.getView<TextView>(R.id.tvGrade)
        val tvPretty = holder.getView<TextView>(R.id.tvPretty)
        val tvVip = holder.getView<TextView>(R.id.tvVip)
        val ivMore = holder.getView<ImageView>(R.id.ivMore)
        val tvSayHiCommon = holder.getView<TextView>(R.id.tvSayHi)
        val tvTop = holder.getView<TextView>(R.id.tvKeepTop)
        Formatter.bindUserCard(context, item, ivPhotoHolder, tvName, tvGender, tvTime, momentType)
        tvPretty.visibility =
            if (SpUserHelper.isPrettyExpireValid(item.prettyExpireTm)) View.VISIBLE else View.GONE
        val vipType = SpUserHelper.getVipStatus(item.vipExpireTm)
        // A valid SVIP or VIP expiry shows the matching badge; any other status hides it.
        when (vipType) {
            VipStatus.SVIP -> {
                tvVip.visibility = View.VISIBLE
                tvVip.text = ResourceUtils.getString(R.string.svip_upper_str)
            }
            VipStatus.VIP -> {
                tvVip.visibility = View.VISIBLE
                tvVip.text = ResourceUtils.getString(R.string.vip_upper_str)
            }
            else -> tvVip.visibility = View.GONE
        }
        // The grade is shown only for a positive score, and the displayed number goes through
        // ScoreGradeUtils.clampedScore. The icon appears when either the pretty status or VIP is
        // still valid.
        tvGrade.visibility = if (item.score > 0.0) View.VISIBLE else View.GONE
        if (item.score > 0.0) {
            tvGrade.text = UiUtil.formatString(R.string.grade_num_def, ScoreGradeUtils.clampedScore(item.score))
            if (SpUserHelper.isPrettyExpireValid(item.prettyExpireTm) || SpUserHelper.isVipValid(item.vipExpireTm)) {
                tvGrade.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_batspeed, 0, 0, 0)
            } else {
                tvGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
        // momentType decides the action button: 3 hides it, 4 turns it into delete, and 5 and 6
        // hide it. Every other type shows say-hi unless the post forbids saying hi. Types 3, 5 and
        // 6 still set text on the hidden button.
        when (momentType) {
            3 -> {
                ivMore.visibility = View.VISIBLE
                tvSayHiCommon.visibility = View.GONE
                tvSayHiCommon.text = ResourceUtils.getString(R.string.call_service)
            }
            4 -> {
                ivMore.visibility = View.GONE
                tvSayHiCommon.visibility = View.VISIBLE
                tvSayHiCommon.text = ResourceUtils.getString(R.string.delete)
            }
            5, 6 -> {
                ivMore.visibility = View.GONE
                tvSayHiCommon.visibility = View.GONE
                tvSayHiCommon.text = ResourceUtils.getString(R.string.say_hi)
            }
            else -> {
                ivMore.visibility = View.VISIBLE
                tvSayHiCommon.visibility = if (item.isCannotSayHi) View.GONE else View.VISIBLE
                tvSayHiCommon.text = ResourceUtils.getString(R.string.say_hi)
            }
        }
        // Recommend wins over keep-top when both flags are set. The text is only updated while the
        // label is visible.
        tvTop.visibility = if (!item.isRecommend && !item.isKeepTop) View.GONE else View.VISIBLE
        if (tvTop.visibility == View.VISIBLE) {
            tvTop.text = ResourceUtils.getString(if (item.isRecommend) R.string.setting_recommend else R.string.setting_top)
        }
        // One handler serves both meanings: with momentType 4 the button deletes, otherwise it
        // sends say-hi, matching the text chosen above.
        tvSayHiCommon.singleClick {
            if (momentType == 4) {
                itemClickListener?.onDeleteClick(item)
            } else {
                itemClickListener?.onSayHiClick(item)
            }
        }
        ivMore.singleClick {
            itemClickListener?.onMoreClick(ivMore, item)
        }
        ivPhotoHolder.singleClick {
            itemClickListener?.onUserIconClick(ivPhotoHolder, item)
        }
    }

    /**
     * Shows the first picture of a single-picture post, sized by fitImageSize. Any further
     * pictures in the list are not shown here, and a tap always opens index 0.
     */
    private fun bindSinglePic(holder: MomentViewHolder, item: MomentBean) {
        val ivContent = holder.getView<ImageFilterView>(R.id.iv)
        ivContent.visibility = if (item.listPic == null || item.listPic?.size == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // A null or empty list hides the view and returns before any listener or image is set.
        if (item.listPic == null || item.listPic?.size == 0) return
        val bean = item.listPic[0]
        ivContent.setOnClickListener {
            itemClickListener?.onImageClick(item, 0)
        }
        val size = fitImageSize(bean.width, bean.height, ivContent)
        loadImage(bean.picPath, ivContent, size)
    }

    /**
     * Picks a display size from the source aspect ratio within the min/max bounds, writes it into
     * the view's layout params and returns it as [width, height] for the image loader. A zero
     * width or height returns [0, 0] without touching the layout params.
     */
    private fun fitImageSize(
        originW: Float,
        originH: Float,
        imageView: ImageView,
    ): IntArray {
        if (originW == 0f || originH == 0f) return intArrayOf(0, 0)
        val ratio = originW / originH

        val adjustSize =
            when {
                // Landscape: the width is fixed at the maximum and the height is width/ratio, but
                // never below the minimum. In dp terms, 300x200 (ratio 1.5) gives 180x120, and
                // 400x100 (ratio 4) gives 180x100 because 45 falls below the floor.
                ratio > 1f -> {
                    var width = maxImageWidth
                    var height = minImageHeight
                    if (!(width / ratio < height)) {
                        height = (width / ratio).toInt()
                    }
                    intArrayOf(width, height)
                }
                // Portrait: the height is fixed at the maximum and the width is height*ratio,
                // floored at the minimum. For example, 200x300 (ratio 0.67) gives about 120x180
                // dp.
                ratio < 1f -> {
                    var width = minImageWidth
                    var height = maxImageHeight
                    if (!(height * ratio < width)) {
                        width = (height * ratio).toInt()
                    }
                    intArrayOf(width, height)
                }
                else -> {
                    // Square sources depend on the pixel width only: any width at or above the
                    // minimum gives a 180dp square, and a smaller one gives a 100dp square.
                    val sameSize =
                        when {
                            originW > maxImageWidth -> maxImageWidth
                            originW in (minImageWidth.toFloat()..maxImageWidth.toFloat()) -> maxImageWidth
                            originW < minImageWidth -> minImageWidth
                            else -> 0
                        }
                    intArrayOf(sameSize, sameSize)
                }
            }

        val params = imageView.layoutParams
        params.width = adjustSize[0]
        params.height = adjustSize[1]
        imageView.layoutParams = params
        return adjustSize
    }

    /**
     * Every post image is loaded with 6dp rounded corners at the size fitImageSize returned.
     */
    private fun loadImage(picUrl: String, imageView: ImageView, sizeArray: IntArray) {
        SimpleUtils.loadImage(context, picUrl, imageView, roundDp = 6, width = sizeArray[0], height = sizeArray[1])
    }

    /**
     * The cached file is named by the post id, so each post's clip is downloaded once and later
     * plays straight from disk. Only on a cache miss is the resolved URL downloaded to that path,
     * and playback starts when the download completes.
     */
    private fun downloadAndPlayVoice(voiceView: VoiceAnimationView, item: MomentBean) {
        val filePath = File("${picCacheDir.path}/${item.id}.mp3")
        if (filePath.exists()) {
            playVoiceFile(voiceView, filePath.path)
            return
        }
        VoiceDownloader.download(
            FileApiUtil.resolvePathUrl(item.voiceUrl),
            filePath.absolutePath,
            object : VoiceDownloader.DownloadCallback {
                override fun onStarted(download: Download) {
                }

                // A failed download shows a toast and resets the view so its animation does not
                // keep running.
                override fun onFailed(download: Download?, error: Errors, e1: Throwable?) {
                    UiUtil.showToast(R.string.exo_download_failed)
                    voiceView.stopPlaying()
                }

                override fun onCompleted(download: Download) {
                    // A playback error after a completed download returns the view to its idle state.
                    try {
                        playVoiceFile(voiceView, filePath.path)
                    } catch (e: Exception) {
                        VoicePlayer.stop()
                        voiceView.stopPlaying()
                    }
                }
            },
        )
    }

    /**
     * Stops whatever clip is already playing, then starts the view's timer, binds the view to the
     * shared player and plays the file. This order keeps only one clip audible at a time. Playback
     * ending on its own stops the view's animation.
     */
    private fun playVoiceFile(
        voiceView: VoiceAnimationView,
        filePath: String,
    ) {
        VoicePlayer.stop()
        voiceView.startTimer()
        VoicePlayer.bindView(voiceView)
        VoicePlayer.play(
            filePath,
            object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer) {
                    voiceView.stopPlaying()
                }
            },
        )
    }

    /**
     * The whole bind for this ad is posted through ThreadUtils.runOnUiThread. Both the ad body and
     * its dislike icon report their own taps, not the common item click.
     */
    private fun bindAdRose(holder: MomentViewHolder, item: MomentBean) {
        ThreadUtils.runOnUiThread {
            holder.setText(R.id.tvAdName, item.postName)
            holder.setText(R.id.tvAdContent, item.content)
            val ivAdContent = holder.getView<ImageView>(R.id.ivAdContent)
            // The image is loaded when the ad has at least one picture and hidden otherwise.
            if (item.listPic.size > 0) {
                ivAdContent.visibility = View.VISIBLE
                SimpleUtils.loadImage(context, item.listPic[0].picPath, holder.getView<ImageView>(R.id.ivAdContent), false, false, 6)
            } else {
                ivAdContent.visibility = View.GONE
            }
            val cLayoutAdRose: ConstraintLayout = holder.getView(R.id.cLayoutAdRose)
            cLayoutAdRose.singleClick {
                itemClickListener?.onAdRoseClick(item)
            }
            val ivAdDislike: ImageView = holder.getView(R.id.ivAdDislike)
            ivAdDislike.singleClick {
                itemClickListener?.onAdDislikeClick(item)
            }
        }
    }

    /**
     * Attaches a prebuilt ad view into the row's container.
     */
    private fun bindAd(holder: MomentViewHolder, item: MomentBean) {
        try {
            // Without an ad view the container is only cleared, and exceptions while attaching it
            // are swallowed.
            if (item.adView == null) {
                holder.getView<FrameLayout>(R.id.itemAdPadding).removeAllViews()
                return
            }
            bindAdContainer(holder, item)
        } catch (e: Exception) {
        }
    }

    /**
     * The ad view is a single View object that may still sit in an earlier row's container.
     * Android throws if a view with a parent is added again, so it is detached first.
     */
    private fun bindAdContainer(holder: MomentViewHolder, item: MomentBean) {
        val itemAdPadding: FrameLayout = holder.getView(R.id.itemAdPadding)
        itemAdPadding.removeAllViews()
        if (item.adView?.parent != null) {
            ((item.adView?.parent) as ViewGroup).removeView(item.adView)
        }
        // Alpha drops to 0.4 when the system is in dark mode or SpHoldHelper.applyDarkMode is 1;
        // otherwise it is fully opaque.
        itemAdPadding.alpha = if (!UiUtil.isDarkMode(context) && SpHoldHelper.applyDarkMode != 1) 1F else 0.4F
        itemAdPadding.addView(item.adView)
    }


    /**
     * Full bind. Ad types 20 and 22 skip the shared header, content, tags and footer and only run
     * their own binder.
     */
    override fun convert(
        holder: MomentViewHolder,
        item: MomentBean,
    ) {
        if (item.itemType != 20 && item.itemType != 22) {
            bindStatusBar(holder, item)
            bindUserInfo(holder, item)
            bindContent(holder, item)
            bindTags(holder, item)
            bindFooter(holder, item)
            // 审核成功帖子才有点击事件
            if (item.status == 2) {
                holder.itemView.singleClick {
                    itemClickListener?.onItemClick(item)
                }
            } else {
                holder.itemView.setOnClickListener(null)
            }
            // Returning true consumes the long press so the item click does not also fire.
            holder.itemView.setOnLongClickListener {
                itemClickListener?.onShieldClick(item)
                return@setOnLongClickListener true
            }
        }
        // The dispatch uses holder.itemViewType, which comes from the same numbers registered in
        // init; other types get only the shared parts.
        when (holder.itemViewType) {
            1 -> {
                bindSinglePic(holder, item)
            }
            3 -> {
                bindMorePics(holder, item)
            }
            5 -> {
                bindVoice(holder, item)
            }
            4 -> {
                bindVideo(holder, item)
            }
            20 -> {
                bindAd(holder, item)
            }
            22 -> {
                bindAdRose(holder, item)
            }
        }
    }

    /**
     * Partial bind, used when a notify call carries payloads. Only the String payload
     * "refreshLike" is handled, and it updates just the footer's like count and state from the
     * item. Other payloads change nothing beyond what super.convert does.
     */
    override fun convert(
        holder: MomentViewHolder,
        item: MomentBean,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            if (payload is String) {
                if (payload == "refreshLike") {
                    val footerView = holder.getView<MomentFooterView>(R.id.footerView)
                    footerView.setLikeState(item.likeCounts, item.isLike, true)
                }
            }
        }
    }

    /**
     * Helpers named Formatter, so bindUserInfo calls them as Formatter.bindUserCard; they need no
     * adapter instance.
     */
    companion object Formatter {
        /**
         * Pads to two digits: 7 becomes "07" and 12 stays "12".
         */
        private fun twoDigits(value: Int) = if (value < 10) "0$value" else value.toString()

        /**
         * momentType 3 gets the post's creation date and time. Every other type gets a countdown
         * of what is left of 24 hours since creation, plus the no-say-hi and no-comment notes.
         */
        fun buildRemainText(data: MomentBean, momentType: Int = 0): String {
            // The elapsed time is split into whole hours, minutes and seconds. For example, 1h 30m
            // 15s elapsed gives 1, 30 and 15, and the countdown shown is 22, 29, 44 (23-1, 59-30,
            // 59-15).
            val hour = (data.currentTime - data.createTime) / (1000 * 3600)
            val minutes = (data.currentTime - data.createTime - hour * (1000 * 3600)) / (1000 * 60)
            val second = (data.currentTime - data.createTime - hour * (1000 * 3600) - minutes * 60 * 1000) / 1000
            val builder = StringBuilder()
            if (momentType == 3) {
                builder.append(TimeUtils.millis2String(data.createTime, "yyyy-MM-dd HH:mm"))
            } else {
                // At 24 hours or more elapsed, the countdown is pinned at "00:00:00" rather than
                // going negative.
                if (hour > 23) {
                    builder.append("00:00:00")
                } else {
                    builder.append(
                        UiUtil.formatString(R.string.remain_time_default, twoDigits(23 - hour.toInt()), twoDigits(59 - minutes.toInt()), twoDigits(59 - second.toInt())),
                    )
                }
                if (data.isCannotSayHi) {
                    builder.append(" · ")
                    builder.append(ResourceUtils.getString(R.string.cannot_say_hi))
                }
                if (data.isCannotComment) {
                    builder.append(" · ")
                    builder.append(ResourceUtils.getString(R.string.cannot_comment))
                }
            }
            return builder.toString()
        }

        /**
         * Fills the shared header: avatar, name, gender and age, the remain-time text and the name
         * colour. The name colour comes from the pretty status, the VIP status and the post's
         * colorSet, falling back to the theme's subtitle colour.
         */
        fun bindUserCard(
            context: Context,
            data: MomentBean,
            ivPhotoHolder: ImageView,
            tvName: TextView,
            tvGender: GenderAgeView,
            tvTime: TextView,
            momentType: Int = 0,
        ) {
            SimpleUtils.loadAvatar(context, FileApiUtil.resolvePathUrl(data.getHeadImage()), data.getPostName(), ivPhotoHolder)
            tvName.text = data.getPostName()
            SimpleUtils.showGenderAge(data.birthday, data.gender, tvGender)
            tvTime.text = buildRemainText(data, momentType)
            UserHelper.setNameColor(
                context,
                tvName,
                SpUserHelper.isPrettyExpireValid(data.prettyExpireTm),
                SpUserHelper.getVipStatus(data.vipExpireTm),
                data.colorSet,
                UiUtil.getAttrColor(context, R.attr.subtitle_color),
            )
        }
    }

    /**
     * Holds the nested picture grid for multi-picture rows so it is built once per holder and only
     * re-fed on later binds.
     */
    inner class MomentViewHolder(view: View) : BaseViewHolder(view) {
        private var recyclerView: RecyclerView? = null
        private var morePicAdapter: MomentMorePicAdapter? = null

        fun getMorePicAdapter() = morePicAdapter

        fun getRecyclerView() = recyclerView

        /**
         * The first call for a holder builds the grid: a 3-column vertical layout with its own
         * adapter. Later calls swap in the new list with setNewInstance. Exceptions raised here
         * are swallowed.
         */
        fun setupMorePics(
            context: Context,
            listData: ArrayList<MomentBean.PicBean>,
        ) {
            try {
                if (recyclerView == null) {
                    recyclerView = getView<RecyclerView>(R.id.rvImageMore)
                    morePicAdapter = MomentMorePicAdapter(listData)
                    recyclerView?.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                    recyclerView?.adapter = morePicAdapter
                    // 添加item间距
                    if (recyclerView != null && recyclerView!!.itemDecorationCount == 0) {
                        recyclerView?.addItemDecoration(GridSpaceItemDecoration(3, ResourceUtils.dp2px(5f), false))
                    }
                } else {
                    morePicAdapter?.setNewInstance(listData)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Callbacks for every tap the adapter handles. Each call goes through a nullable field, so
     * with no listener set the taps do nothing.
     */
    interface ItemClickListener {
        fun onItemClick(data: MomentBean)

        fun onSayHiClick(data: MomentBean)

        fun onDeleteClick(data: MomentBean)

        fun onImageClick(
            data: MomentBean,
            position: Int,
        )

        fun onVideoThumbClick(data: MomentBean)

        fun onCommentClick(data: MomentBean)

        fun onLikeClick(data: MomentBean)

        fun onUserIconClick(
            iv: ImageView,
            data: MomentBean,
        )

        fun onTagClick(tag: String)

        fun onMoreClick(
            iv: View,
            data: MomentBean,
        )

        fun onShieldClick(data: MomentBean)

        fun onAdRoseClick(data: MomentBean)
        fun onAdDislikeClick(data: MomentBean)
    }

    /**
     * The click lambdas read this field when tapped, not when bound, so a listener set or replaced
     * later applies to rows already on screen.
     */
    private var itemClickListener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }
}
