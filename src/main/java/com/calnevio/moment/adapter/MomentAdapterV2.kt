/*
 * Binds rows of a moment feed. Ad rows (type 20) get a detached ad view placed in a padded frame.
 * Picture (1, 3), video (4) and voice (5) rows fill a shared MomentContentView with header, text,
 * media or audio area, tags, footer and a tab-dependent status line. The constructor's tabType
 * picks the header buttons, the delete action and the status group, while each row's view type
 * picks the media branch. Taps are forwarded to the OnMomentActionListener set from outside. On
 * first play, voice rows download an mp3 into voiceDir, cached by moment id, and play it through
 * VoicePlayer.
 */
package com.calnevio.moment.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.calnevio.base.bean.serialize.AppointUser
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.model.bean.serialize.MomentBean
import com.dorlarix.basic.utils.SpHoldHelper
import com.calnevio.utils.common.Stopwatch
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.calnevio.base.utils.download.VoiceDownloader
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.calnevio.logger.AppLogger
import com.calnevio.moment.R
import com.calnevio.moment.components.MediaResource
import com.calnevio.moment.components.MomentContentView
import com.calnevio.moment.components.MomentTagLayout
import com.calnevio.moment.components.MomentTextContentView
import com.calnevio.moment.custom.VoiceAnimationView
import com.calnevio.moment.voice.VoicePlayer
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

/**
 * userLongitude and userLatitude are only checked against zero to decide whether a distance is
 * shown, and voiceDir holds the cached voice files.
 */
class MomentAdapterV2(
    private val userLongitude: Double,
    private val userLatitude: Double,
    private val voiceDir: File,
    val tabType: Int
) : BaseMultiItemQuickAdapter<MomentBean, BaseViewHolder>() {

    /**
     * Set only through setOnItemClickListener; while it is null, every forwarded tap does nothing.
     */
    var listener: OnMomentActionListener? = null
        private set

    /**
     * Layouts per view type: 20 uses the ad layout, 1, 3 and 4 share item_moment, and 5 uses the
     * voice layout.
     */
    init {
        addItemType(20, R.layout.item_ad_layout)
        addItemType(1, R.layout.item_moment)
        addItemType(3, R.layout.item_moment)
        addItemType(4, R.layout.item_moment)
        addItemType(5, R.layout.item_voice_moment)
    }

    fun setOnItemClickListener(listener: OnMomentActionListener?) {
        this.listener = listener
    }

    /**
     * Partial rebind: a "refreshLike" payload redraws only the footer like state, passing true
     * where the full bind passes false. Other payloads are ignored here.
     */
    override fun convert(holder: BaseViewHolder, item: MomentBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it is String && it == "refreshLike") {
                val clMainContent = holder.getView<MomentContentView>(R.id.parentItem)
                clMainContent.footerView.setLikeState(item.likeCounts, item.isLike, true)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MomentBean) {
        // Times the whole bind and logs it together with the view type at the end.
        val adapterTimer = Stopwatch("Adapter")
        adapterTimer.start()
        when (holder.itemViewType) {
            20 -> {// 广告
                bindAdView(holder, item)
            }

            4, 1, 3, 5 -> {
                val clMainContent = holder.getView<MomentContentView>(R.id.parentItem)
                clMainContent.headerView.updateHeader(
                    item.headImage,
                    item.postName,
                    item.gender,
                    item.birthday,
                    item.prettyExpireTm,
                    item.vipExpireTm,
                    item.score,
                    item.colorSet,
                    formatRemainTime(item, this.tabType),
                    !item.isCannotComment,
                    !item.isCannotSayHi
                )

                // Tabs 5 and 6 hide both header buttons. Tab 4 shows the hi button relabelled as
                // delete. Any other tab shows more, and shows say hi unless the moment forbids it.
                when (this.tabType) {
                    5, 6 -> {
                        // msg 使用
                        clMainContent.headerView.setMoreVisible(false)
                        clMainContent.headerView.setHiVisible(false)
                    }

                    4 -> {
                        // 关注 删除
                        clMainContent.headerView.setMoreVisible(false)
                        clMainContent.headerView.setHiVisible(true)
                        clMainContent.headerView.hiContent = ResourceUtils.getString(R.string.delete)
                    }

                    else -> {
                        clMainContent.headerView.setMoreVisible(true)
                        clMainContent.headerView.setHiVisible(!item.isCannotSayHi)
                        clMainContent.headerView.hiContent = ResourceUtils.getString(R.string.say_hi)
                    }
                }
                clMainContent.headerView.setRecommendVisible(item.isKeepTop)

                bindTextContent(clMainContent.textContentView, item)
                // The voice type swaps the media area for the audio view; bindMedia may hide the
                // media area again when the moment has nothing to show.
                clMainContent.mediaContentView.isVisible = holder.itemViewType != 5
                clMainContent.audioView.isVisible = holder.itemViewType == 5
                if (holder.itemViewType == 5) {
                    bindVoice(clMainContent.audioView, item)
                } else {
                    // Passes the view type, not the adapter's tabType, so bindMedia's tabType
                    // parameter is really the row's view type.
                    bindMedia(holder.itemViewType, clMainContent, item)
                }
                bindTags(clMainContent.tagLayout, item)
                val footerTimer = Stopwatch("")
                footerTimer.start()
                // A distance is shown only when both the moment and the user have non-zero
                // coordinates; a moment with lat 0.0 always passes -1f.
                clMainContent.footerView.setLocation(if (item.lon != 0.0
                    && item.lat != 0.0
                    && userLongitude != 0.0
                    && userLatitude != 0.0
                ) item.distance else -1f)
                clMainContent.footerView.setCommentNumber(item.commentCounts)
                clMainContent.footerView.setLikeState(item.likeCounts, item.isLike, false)
                clMainContent.footerView.setCommentVisible(!item.isCannotComment)
                AppLogger.log("==> FooterView.\t\ttime:${footerTimer.elapsedTime}")

                // The same stopwatch is restarted so each section is timed separately.
                footerTimer.start()
                bindTitleAndStatus(holder, item)
                AppLogger.log("==> TitleAndCover.\t\ttime:${footerTimer.elapsedTime}")

                footerTimer.start()
                holder.itemView.apply {
                    this.forbidAccessibility()
                    // A new throttled listener is built on every bind, with an 800 ms window
                    // between accepted taps on the row.
                    setOnClickListener(ThrottledClickListener(this, 800, this@MomentAdapterV2, item))
                }

                // The callbacks read the adapter's listener at tap time, so a listener set after
                // binding still receives the taps.
                clMainContent.setOnViewsClickListener(object : MomentContentView.OnViewsClickListener {
                    override fun onMoreClick(view: View) {
                        listener?.onAvatarClick(view, item)
                    }

                    override fun onTagsClick() {
                        listener?.onLikeClick(item)
                    }

                    override fun onFooterClick() {
                        listener?.onSayHiClick(item)
                    }

                    // On tab 4 the hi button is labelled Delete above, so a tap deletes. On every
                    // other tab it goes to onSayHiClick.
                    override fun onHiClick() {
                        if (tabType == 4) {
                            listener?.onDeleteClick(item)
                        } else {
                            listener?.onSayHiClick(item)
                        }
                    }
                })
                clMainContent.tagLayout.setOnTagClickListener(object : MomentTagLayout.OnTagClickListener {
                    override fun onTagClick(tag: String) {
                        listener?.onTagClick(tag)
                    }
                })
                AppLogger.log("==> SetListener.\t\ttime:${footerTimer.elapsedTime}")
            }
        }
        AppLogger.log("==> Adapter. \t\t\ttime:${adapterTimer.elapsedTime}\ttype:${holder.itemViewType}")
    }

    /**
     * The frame is emptied first so a recycled holder never shows a previous ad; a row without an
     * adView stays empty.
     */
    private fun bindAdView(holder: BaseViewHolder, item: MomentBean) {
        try {
            val parentPadding = holder.getView<FrameLayout>(R.id.itemAdPadding)
            parentPadding.removeAllViews()
            if (item.adView == null) return
            // A View can have only one parent and addView throws otherwise, so the ad is detached
            // from wherever it was shown before.
            if (item.adView.parent != null) {
                (item.adView.parent as ViewGroup).removeView(item.adView)
            }
            // Ads are dimmed to 0.4 alpha when the system is in dark mode or the stored dark-mode
            // setting equals 1.
            val isNightMode = UiUtil.isDarkMode(context) || (SpHoldHelper.applyDarkMode == 1)
            parentPadding.alpha = if (isNightMode) 0.4f else 1f
            parentPadding.addView(item.adView)
        } catch (e: Exception) {
        }
    }

    /**
     * View type 4 adds one video entry with its thumbnail and size. Types 1 and 3 add one picture
     * entry per listPic item, using the path as both preview and source. An empty result hides the
     * area, but setMediaResource still receives the empty list.
     */
    private fun bindMedia(tabType: Int, clMainContent: MomentContentView, item: MomentBean) {
        val mediaContentView = clMainContent.mediaContentView
        val mediaResources = ArrayList<MediaResource>()
        if (tabType == 4) {// 视频
            if (item.videoUrl.isNullOrEmpty()) {
                mediaContentView.isVisible = false
            } else {
                mediaResources.add(
                    MediaResource(
                        false, item.thumbImage, item.videoUrl, item.thumbImageW, item.thumbImageH
                    )
                )
            }
        }
        if (tabType == 1 || tabType == 3) {// 纸片 图片
            if (item.listPic.isEmpty()) {
                mediaContentView.isVisible = false
            } else {
                for (pic in item.listPic) {
                    val w = pic.width.toInt()
                    val h = pic.height.toInt()
                    mediaResources.add(MediaResource(true, pic.picPath, pic.picPath, w, h))
                }
            }
        }
        // For pictures, taps report the picture's position in the list; for the video, only the
        // item.
        mediaContentView.setOnMomentMediaClickListener { mediaResource, position ->
            if (mediaResource.isPicture) {
                listener?.onPicClick(item, position)
            } else {
                listener?.onVideoClick(item)
            }
        }
        mediaContentView.setMediaResource(mediaResources)
    }

    /**
     * Hidden when the moment has no tags, so a recycled row does not keep the old ones.
     */
    private fun bindTags(tagLayout: MomentTagLayout, item: MomentBean) {
        if (item.listTag.isNotEmpty()) {
            tagLayout.isVisible = true
            tagLayout.setTags(item.listTag, null)
        } else {
            tagLayout.isVisible = false
        }
    }

    /**
     * Each listEiTa entry becomes an AppointUser of name and uid, so those mentions are
     * highlighted in the content.
     */
    private fun bindTextContent(view: MomentTextContentView, item: MomentBean) {
        val atList = ArrayList<AppointUser>()
        for (eiTa in item.listEiTa) {
            atList.add(AppointUser(eiTa.name, eiTa.uid))
        }
        view.highlightAppointUsers(item.content, atList)
    }

    /**
     * Only tabs 4, 5 and 6 show the mine group, with the creation time formatted as yyyy.MM.dd
     * HH:mm followed by a tab-specific label.
     */
    private fun bindTitleAndStatus(holder: BaseViewHolder, item: MomentBean) {
        val topCover = holder.getView<TextView>(R.id.tvTopCover)
        val momentStatus = holder.getView<TextView>(R.id.tvMomentStatus)

        val groupMine = holder.getView<View>(R.id.groupMine)
        if (tabType == 5 || tabType == 4 || tabType == 6) {
            groupMine.visibility = View.VISIBLE
            val times = TimeUtils.millis2String(item.createTime, "yyyy.MM.dd HH:mm")
            val txt = when (tabType) {
                5 -> ResourceUtils.getString(R.string.msg_star)
                6 -> ResourceUtils.getString(R.string.msg_comment)
                else -> ResourceUtils.getString(R.string.post)
            }
            holder.setText(R.id.tvPostTime, "$times $txt")

            // Status 3 shows a cover over the row, and the no-op touch listener makes the cover
            // consume touches. It is cleared otherwise so a recycled row does not keep it.
            topCover.isVisible = item.status == 3
            if (item.status == 3) {
                topCover.setOnTouchListener(NoOpTouchListener)
            } else {
                topCover.setOnTouchListener(null)
            }
            momentStatus.text = when {
                // Age is measured against server time. Over 24 h (86,400,000 ms) reads as expired,
                // and this is checked before status 3, so an old shielded moment shows the expired
                // text.
                ServerSync.getServerTime() - item.createTime > 24 * 60 * 60 * 1000L -> ResourceUtils.getString(R.string.expired)
                item.status == 3 -> ResourceUtils.getString(R.string.moment_shield)
                else -> ""
            }
        } else {
            // Other tabs hide both the group and the cover.
            groupMine.visibility = View.GONE
            topCover.isVisible = false
        }
    }

    /**
     * Playback starts only from the view's start callback, so nothing is downloaded until the user
     * starts it.
     */
    private fun bindVoice(voiceView: VoiceAnimationView, item: MomentBean) {
        if (item.voiceUrl.isNullOrEmpty()) return
        voiceView.setData(item.voiceTime, false)
        voiceView.setOnAudioPlayStateListener(object : VoiceAnimationView.AudioPlayStateListener {
            override fun onStart() {
                downloadAndPlayVoice(voiceView, item)
            }

            override fun onStop() {
                VoicePlayer.stop()
            }
        })
    }

    /**
     * Voice files are stored as <id>.mp3 in voiceDir. An existing file plays at once; otherwise it
     * is downloaded to that path and played when the download completes.
     */
    private fun downloadAndPlayVoice(view: VoiceAnimationView, item: MomentBean) {
        val f = File(voiceDir.path, "${item.id}.mp3")
        if (f.exists()) {
            playVoiceFile(view, f.path)
        } else {
            // 下载后播放
            VoiceDownloader.download(FileApiUtil.resolvePathUrl(item.voiceUrl), f.absolutePath,
                object : VoiceDownloader.DownloadCallback {
                    override fun onCompleted(download: Download) {
                        // If playing the downloaded file throws, the player and the animation are
                        // stopped and the exception goes no further.
                        try {
                            playVoiceFile(view, f.path)
                        } catch (e: Exception) {
                            VoicePlayer.stop()
                            view.stopPlaying()
                        }
                    }

                    override fun onStarted(download: Download) {
                    }

                    override fun onFailed(download: Download?, error: Errors, t: Throwable?) {
                        // A failed download shows a toast and resets the animation.
                        UiUtil.showToast(R.string.exo_download_failed)
                        view.stopPlaying()
                    }
                })
        }
    }

    /**
     * VoicePlayer.stop is called before every play. The view is then bound, and its animation is
     * reset when the file completes.
     */
    private fun playVoiceFile(view: VoiceAnimationView, path: String) {
        VoicePlayer.stop()
        view.startTimer()
        VoicePlayer.bindView(view)
        VoicePlayer.play(path, VoiceCompletionListener(view))
    }

    companion object {
        /**
         * Zero-pads values below 10 to two digits, e.g. 7 becomes "07".
         */
        private fun padTwo(i: Int) = if (i < 10) "0$i" else i.toString()

        /**
         * Counts down from 24 h after creation, using the item's own currentTime. Elapsed 1 h 30
         * min 15 s gives h=1, m=30, s=15 and the strings "22", "29", "44". From 24 h elapsed on, h
         * exceeds 23 and the text is 00:00:00. On tab 4, a cannot-say-hi note is appended after "
         * · ".
         */
        fun formatRemainTime(item: MomentBean, tabParam: Int): String {
            val h = ((item.currentTime - item.createTime) / 3600000)
            val m = ((item.currentTime - item.createTime - (h * 3600000)) / 60000)
            val s = ((item.currentTime - item.createTime - (h * 3600000) - (m * 60000)) / 1000)
            val time = StringBuilder()
            if (h > 23) {
                time.append("00:00:00")
            } else {
                time.append(
                    UiUtil.getFormattedString(
                        R.string.remain_time_default,
                        padTwo(23 - h.toInt()),
                        padTwo(59 - m.toInt()),
                        padTwo(59 - s.toInt())
                    )
                )
            }

            val isFollowPage = tabParam == 4
            if (isFollowPage && item.isCannotSayHi) {
                time.append(" · ").append(ResourceUtils.getString(R.string.cannot_say_hi))
            }

            return time.toString()
        }
    }

    /**
     * Callbacks raised from the row views, each receiving the bound MomentBean or tag.
     */
    interface OnMomentActionListener {
        fun onItemClick(item: MomentBean)
        fun onVideoClick(item: MomentBean)
        fun onPicClick(item: MomentBean, position: Int)
        fun onCommentClick(item: MomentBean)
        fun onSayHiClick(item: MomentBean)
        fun onAvatarClick(v: View, item: MomentBean)
        fun onDeleteClick(item: MomentBean)
        fun onTagClick(tag: String)
        fun onLikeClick(item: MomentBean)
    }
}
