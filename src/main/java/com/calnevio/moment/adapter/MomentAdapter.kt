/*
 * Binds moment feed rows for a multi-type RecyclerView list. Each row's type code picks its
 * layout, and convert fills the shared user header, text and click handlers for regular posts. A
 * type-specific binder then fills images, a video thumbnail, a voice clip or an ad view. Clicks go
 * to one OnMomentActionListener set from outside. Voice clips play through the shared VoicePlayer,
 * so starting one stops whatever was playing, and a clip is played from the cache directory once
 * it has been downloaded there. Expanded or collapsed text state lives on the MomentBean and is
 * shown by re-binding the row.
 */
package com.calnevio.moment.adapter

import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.model.bean.serialize.MomentBean
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.ad.AdProxy
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.calnevio.base.utils.download.VoiceDownloader
import com.dorlarix.basic.view.components.GenderAgeView
import com.calnevio.base.view.wight.PrettyVipNameView
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.calnevio.moment.R
import com.calnevio.moment.custom.TopicCustomTextView
import com.calnevio.moment.custom.VoiceAnimationView
import com.calnevio.moment.voice.VoicePlayer
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

class MomentAdapter() : BaseMultiItemQuickAdapter<MomentBean, BaseViewHolder>() {

    /**
     * Lives in the companion so the header can be bound without an adapter instance, given the
     * views directly instead of a view holder.
     */
    companion object MomentBinder {
        fun bindHeader(
            context: Context, item: MomentBean, iv: ImageView, tvUserName: TextView, tvAge: GenderAgeView,
            tvTime: TextView
        ) {
            // The stored head image path is resolved to a loadable URL before loading, and the
            // poster name is passed along with it.
            val avatarUrl = FileApiUtil.resolvePathUrl(item.headImage)
            SimpleUtils.loadAvatar(context, avatarUrl, item.postName, iv)
            tvUserName.text = item.postName
            SimpleUtils.showGenderAge(item.birthday, item.gender, tvAge)

            showRemainTime(tvTime, item)

            // The name color depends on whether the pretty and VIP expiry times are still valid,
            // with the theme's subtitle color passed as well.
            UserHelper.setNameColor(
                context, tvUserName, SpUserHelper.isPrettyExpireValid(item.prettyExpireTm),
                SpUserHelper.getVipStatus(item.vipExpireTm), item.colorSet,
                UiUtil.getAttrColor(context, R.attr.subtitle_color)
            )
        }

        /**
         * Shows a 24-hour countdown from the elapsed time. For example, an elapsed 5,025,000 ms
         * gives hour 1, minute 23 and second 45, so the text shows 22, 36 and 14 as two-digit
         * fields.
         */
        private fun showRemainTime(view: TextView, bean: MomentBean) {
            val remainingTime = bean.currentTime - bean.createTime

            val hour = remainingTime / 3600000L
            val minute = (bean.currentTime - bean.createTime - 3600000L * hour) / 60000L
            val second = (bean.currentTime - bean.createTime - 3600000L * hour - 60000L * minute) / 1000L
            // Once more than 23 whole hours have elapsed, the post shows as expired instead of a
            // countdown.
            view.text = if (hour > 23) {
                UiUtil.getString(R.string.expired)
            } else {
                UiUtil.getFormattedString(
                    R.string.remain_time_default,
                    padTwoDigits(23 - hour.toInt()),
                    padTwoDigits(59 - minute.toInt()),
                    padTwoDigits(59 - second.toInt())
                )
            }
        }

        /**
         * Left-pads single digits, so 7 becomes "07" and 12 stays "12".
         */
        private fun padTwoDigits(value: Int): String {
            return if (value < 10) "0$value" else value.toString()
        }
    }

    /**
     * Registers one layout per item type code; BaseMultiItemQuickAdapter inflates the layout that
     * matches each bean's itemType.
     */
    init {
        addItemType(MomentComponent.TYPE_ADVERTISING, R.layout.item_moment_ad)

        addItemType(MomentComponent.MomentItemType.TYPE_TEXT.value, R.layout.item_moment_text)
        addItemType(MomentComponent.MomentItemType.TYPE_SINGLE_IMAGE.value, R.layout.item_moment_single_image)
        addItemType(MomentComponent.MomentItemType.TYPE_MORE_IMAGE.value, R.layout.item_moment_more_image)
        addItemType(MomentComponent.MomentItemType.TYPE_VOICE.value, R.layout.item_moment_voice)
        addItemType(MomentComponent.MomentItemType.TYPE_VIDEO.value, R.layout.item_moment_video)
    }

    /**
     * Resolved on first access only, then reused for every voice row.
     */
    private val voiceCacheDir: File by lazy { File(FileApiUtil.getCacheDirPath(UiUtil.getAppContext())) }

    /**
     * Bounds used by resizeImage: landscape pictures start from maxWidth and maxHeight, portrait
     * pictures from minWidth and minHeight.
     */
    private var minWidth: Int = 0
    private var maxHeight: Int = 0
    private var minHeight: Int = 0
    private var maxWidth: Int = 0

    /**
     * Distance is shown only when both of these coordinates are positive.
     */
    private var userLatitude = 0.0
    private var userLongitude = 0.0

    /**
     * 0 default,1 moment
     */
    private var listMode = 0

    /**
     * Type codes 20 and 22 skip the shared header, content, say-hi and row-click binding; every
     * other type gets them before its type-specific binder runs.
     */
    override fun convert(holder: BaseViewHolder, item: MomentBean) {
        if (item.itemType != 20 &&
            item.itemType != 22
        ) {
            bindUserInfo(holder, item)
            bindExtras(holder, item)
            val tvContent = holder.getView<TopicCustomTextView>(R.id.tvContent)
            tvContent.visibility = if (TextUtils.isEmpty(item.content)) View.GONE else View.VISIBLE
            // The position comes from an equals lookup in the current data, so it is the first
            // matching index, or -1 if the item is absent.
            val position = data.indexOf(item)
            bindContent(tvContent, item, position)
            holder.getView<TextView>(R.id.tvSayHi).setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    itemListener?.onSayHiClick(item)
                }
            })

            // The row is clickable only when ads is 22. The else branch clears the listener
            // because a recycled holder may still carry one from an earlier item.
            if (item.ads == 22) {
                holder.getView<LinearLayout>(R.id.lLayoutItem).setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        itemListener?.onItemClick(item)
                    }
                })
            } else {
                holder.getView<LinearLayout>(R.id.lLayoutItem).setOnClickListener(null)
            }

            bindFooter(holder, item)
        }

        // Dispatches on the holder's view type. A code with no branch here gets only the shared
        // binding above.
        when (holder.itemViewType) {
            1 -> {
                bindSingleImage(holder, item)
            }

            20 -> {
                bindAd(holder, item)
            }

            3 -> {
                bindMorePics(holder, item)
            }

            4 -> {
                bindVideo(holder, item)
            }

            5 -> {
                bindVoice(holder, item)
            }
        }
    }

    private fun bindVoice(holder: BaseViewHolder, item: MomentBean) {
        // With no voice URL, the view keeps whatever state it already had.
        if (TextUtils.isEmpty(item.voiceUrl)) return

        val audioView = holder.getView<VoiceAnimationView>(R.id.audioView)
        audioView.setData(item.voiceTime, false)
        audioView.setOnAudioPlayStateListener(object : VoiceAnimationView.AudioPlayStateListener {

            // Voices are cached as "<id>.mp3" under voiceCacheDir (the app's cache directory) and
            // downloaded to that same path on first play.
            override fun onStart() {
                val fileName = "${item.id}.mp3"
                val file = File(voiceCacheDir.getPath() + "/" + fileName)
                if (file.exists()) {
                    playLocalVoice(audioView, file.getPath())
                } else {
                    val url = FileApiUtil.resolvePathUrl(item.voiceUrl)
                    val downloadPath = file.getAbsolutePath()
                    VoiceDownloader.download(url, downloadPath, object : VoiceDownloader.DownloadCallback {
                        override fun onStarted(download: Download) {
                        }

                        // A failure to play the downloaded file returns the view to its idle state.
                        override fun onCompleted(download: Download) {
                            try {
                                playLocalVoice(audioView, file.getPath())
                            } catch (e: Exception) {
                                VoicePlayer.stop()
                                audioView.stopPlaying()
                            }
                        }

                        // A failed download shows a toast and returns the view to its idle state.
                        override fun onFailed(download: Download?, error: Errors, throwable: Throwable?) {
                            UiUtil.showToast(R.string.exo_download_failed)
                            audioView.stopPlaying()
                        }
                    })
                }
            }

            override fun onStop() {
                VoicePlayer.stop()
            }
        })
    }

    /**
     * Stops any current playback first, so only one clip plays at a time through the shared
     * VoicePlayer. The view is then bound to the player, and it is reset when the clip completes.
     */
    private fun playLocalVoice(view: VoiceAnimationView, path: String?) {
        VoicePlayer.stop()

        view.startTimer()
        VoicePlayer.bindView(view)

        VoicePlayer.play(path, object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                view.stopPlaying()
            }
        })
    }

    /**
     * Callbacks for user actions on a row. onPicClick also receives the tapped picture's index
     * within the grid.
     */
    interface OnMomentActionListener {
        fun onItemClick(item: MomentBean)
        fun onVideoClick(item: MomentBean)
        fun onPicClick(item: MomentBean, pos: Int)
        fun onSayHiClick(item: MomentBean)
        fun onImageClick(item: MomentBean)
    }

    fun setOnItemClickListener(itemListener: OnMomentActionListener) {
        this.itemListener = itemListener
    }

    /**
     * Every call site uses a null-safe call, so clicks do nothing until a listener is set.
     */
    private var itemListener: OnMomentActionListener? = null

    private fun bindExtras(holder: BaseViewHolder, item: MomentBean) {
    }

    private fun bindFooter(holder: BaseViewHolder, item: MomentBean) {
    }

    /**
     * Renders the text in its stored expanded or collapsed state. Toggling it writes the new state
     * back to the bean and re-binds the row at the position captured at bind time, so the state
     * survives recycling.
     */
    private fun bindContent(tvContent: TopicCustomTextView, item: MomentBean, position: Int) {
        if (TextUtils.isEmpty(item.content)) {
            tvContent.visibility = View.GONE
            return
        }
        tvContent.visibility = View.VISIBLE
        tvContent.setChangeState(item.isExtend)
        val content = item.content
        tvContent.bindData(
            content, item.isExtend,
            null
        )
        tvContent.setOnExpandedListener(object : TopicCustomTextView.TopicLabelListener {
            override fun onExpanded() {
                item.isExtend = true
                notifyItemChanged(position)
            }

            override fun onCollapsed() {
                item.isExtend = false
                notifyItemChanged(position)
            }
        })
    }

    /**
     * Fills the shared header and then adds the tag, grade and location or status lines, depending
     * on listMode.
     */
    private fun bindUserInfo(holder: BaseViewHolder, bean: MomentBean) {
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        bindHeader(
            context, bean,
            holder.getView<ImageView>(R.id.ivUserIcon),
            holder.getView<TextView>(R.id.tvUserName),
            holder.getView<GenderAgeView>(R.id.tvAge),
            tvTime
        )
        val prettyVipNameView = holder.getView<PrettyVipNameView>(R.id.tvTag)
        val tvGrade = holder.getView<TextView>(R.id.tvGrade)
        // An empty name is passed, so the tag view gets only the pretty and VIP expiry data and
        // the color set.
        prettyVipNameView.applyName(
            "", bean.prettyExpireTm, bean.vipExpireTm, true, true,
            colorSet = bean.colorSet
        )
        // A grade appears only for a positive score, shown clamped. It carries an icon when either
        // the pretty or the VIP status is valid, and the icon is cleared otherwise so recycled
        // rows do not keep it.
        tvGrade.visibility = if (bean.score > 0) View.VISIBLE else View.GONE
        if (bean.score > 0) {
            tvGrade.text = UiUtil.getFormattedString(
                R.string.grade_num_def,
                ScoreGradeUtils.clampedScore(bean.score)
            )
            if (SpUserHelper.isPrettyExpireValid(bean.prettyExpireTm)
                || SpUserHelper.isVipValid(bean.vipExpireTm)) {
                tvGrade.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_batspeed, 0, 0, 0)
            } else {
                tvGrade.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
        if (listMode == 0) {
            val tvLocation = holder.getView<TextView>(R.id.tvLocation)
            tvLocation.visibility = View.VISIBLE
            // A negative distance or any non-positive coordinate, whether the user's or the
            // post's, shows the unknown text.
            if (bean.distance < 0 || userLongitude <= 0 || userLatitude <= 0 || bean.lat <= 0 || bean.lon <= 0) {
                tvLocation.text = UiUtil.getString(R.string.unKnow)
            } else {
                // A distance of exactly 0 is shown as "0.1" rather than zero.
                if (bean.distance == 0f) {
                    tvLocation.text = UiUtil.getFormattedString(R.string.distans_default, "0.1")
                } else {
                    tvLocation.text = UiUtil.getFormattedString(
                        R.string.distans_default,
                        bean.distance.toString()
                    )
                }
            }
        } else if (listMode == 1) {
            // In listMode 1, the say-hi button and the location are hidden. The time line is
            // replaced by a status text, checked in order: status 3 shielded, then older than
            // 86,400,000 ms lost, then status 1 in review. Otherwise the countdown from bindHeader
            // stays.
            holder.getView<View>(R.id.tvSayHi).visibility = View.GONE
            holder.getView<View>(R.id.tvLocation).visibility = View.GONE
            if (bean.status == 3) {
                tvTime.text = UiUtil.getString(R.string.moment_shield)
            } else if (bean.currentTime - bean.createTime > 24 * 60 * 60 * 1000) {
                tvTime.text = UiUtil.getString(R.string.moment_losed)
            } else if (bean.status == 1) {
                tvTime.text = UiUtil.getString(R.string.moment_in_review)
            }
        }
    }

    private fun bindSingleImage(holder: BaseViewHolder, item: MomentBean) {
        val iv = holder.getView<ImageView>(R.id.iv)
        // The image is hidden for a null or empty picture list.
        iv.visibility = if (item.listPic == null || item.listPic.size == 0) View.GONE else View.VISIBLE
        if (item.listPic == null || item.listPic.size == 0) {
            return
        }
        // Only the first picture is shown, sized to its own width and height.
        val pic = item.listPic.get(0)
        iv.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                itemListener?.onImageClick(item)
            }
        })
        val size = resizeImage(pic.width, pic.height, iv)
        val path = pic.picPath
        loadImage(path, iv, size)
    }

    private fun bindVideo(holder: BaseViewHolder, item: MomentBean) {
        if (TextUtils.isEmpty(item.videoUrl)) {
            return
        }
        val ivImgThumb = holder.getView<ImageView>(R.id.ivImgThumb)
        ivImgThumb.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                itemListener?.onVideoClick(item)
            }
        })
        // The view is sized from the thumbnail's stored dimensions, converted to floats for
        // resizeImage.
        val size = resizeImage(item.thumbImageW.toFloat(), item.thumbImageH.toFloat(), ivImgThumb)
        loadImage(item.thumbImage, ivImgThumb, size)
    }

    /**
     * The list is read without a null check here, so it must be non-null for this type.
     */
    private fun bindMorePics(holder: BaseViewHolder, item: MomentBean) {
        if (item.listPic.size == 0) {
            return
        }

        val listPic = item.listPic
        val adapter = MomentMorePicAdapter(listPic)
        val rv = holder.getView<RecyclerView>(R.id.rvImageMore)
        // Exactly four pictures use two columns, giving a 2×2 grid; any other count uses three
        // columns.
        val spanCount = if (item.listPic.size == 4) 2 else 3
        rv.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        rv.adapter = adapter

        // A tap on a child view reports the picture's index within this grid, not the row
        // position.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                itemListener?.onPicClick(item, position)
            }
        })
    }

    // Sizes the view to the picture's aspect ratio within the configured bounds
    private fun resizeImage(picWidth: Float, picHeight: Float, iv: ImageView): IntArray {
        // A zero dimension gives a 0×0 size and leaves the layout params unchanged.
        if (picWidth == 0f || picHeight == 0f) {
            return intArrayOf(0, 0)
        }
        var width = 0
        var height = 0
        val ratio = picWidth / picHeight

        // A landscape picture takes maxWidth, and its height grows only if the ratio demands it.
        // For example, with maxWidth 600 and maxHeight 300, a 1000×1250 ratio never lands here;
        // but a 1200×1000 picture (ratio 1.2) gives 600/1.2 = 500, which is at least 300, so the
        // height becomes 500.
        if (ratio > 1f) {
            width = maxWidth
            height = maxHeight

            if (width / ratio >= maxHeight) {
                height = (width / ratio).toInt()
            }
        } else if (ratio < 1f) {
            height = minHeight
            width = minWidth
            if (height * ratio >= minWidth) {
                width = (height * ratio).toInt()
            }
        } else {
            // Square pictures use maxWidth on both sides unless they are narrower than minWidth,
            // in which case they use minWidth.
            if (picWidth > maxWidth) {
                width = maxWidth
                height = maxWidth
            } else if (picWidth >= minWidth && picWidth <= maxWidth) {
                width = maxWidth
                height = maxWidth
            } else if (picWidth < minWidth) {
                width = minWidth
                height = minWidth
            }
        }
        val lp = iv.layoutParams
        lp.width = width
        lp.height = height
        iv.layoutParams = lp
        return intArrayOf(width, height)
    }

    private fun loadImage(url: String?, iv: ImageView, size: IntArray) {
        // A null URL is passed as an empty string. Corners are rounded by 6 dp, and the computed
        // size is used as the target.
        SimpleUtils.loadImage(context, url ?: "", iv, roundDp = 6, width = size[0], height = size[1])
    }

    private fun bindAd(holder: BaseViewHolder, item: MomentBean) {
        // Any failure while attaching the ad is ignored so the list keeps binding. Without an ad
        // view the container is only cleared.
        try {
            if (item.adView == null) {
                holder.getView<FrameLayout>(R.id.itemAdPadding).removeAllViews()
                return
            }
            bindAdView(holder, item)
        } catch (e: Exception) {
        }
    }

    private fun bindAdView(holder: BaseViewHolder, item: MomentBean) {
        val padView = holder.getView<FrameLayout>(R.id.itemAdPadding)
        padView.removeAllViews()
        // A View can have only one parent. An ad view still attached to a previous row must be
        // detached, or addView would throw.
        if (item.adView.parent != null) {
            (item.adView.parent as ViewGroup).removeView(item.adView)
        }
        // The dimming decision is made again on each bind, from the current suppression and mode
        // values.
        val isShieldedAdPosts = AdProxy.isAdSuppressed()
        // Full opacity only when isAdSuppressed returns false and adMode is not 1. Otherwise the ad
        // is dimmed to 0.4.
        padView.setAlpha(if (!isShieldedAdPosts && SpHoldHelper.applyDarkMode != 1) 1.0f else 0.4f)
        padView.addView(item.adView)
    }
}
