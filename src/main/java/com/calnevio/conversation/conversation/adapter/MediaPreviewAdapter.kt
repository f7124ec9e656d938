/*
 * Shows a conversation's pictures and videos as full-screen pages, one MediaBundle per page.
 * onCreateViewHolder inflates a page, and onBindViewHolder gives it its bundle and records the
 * holder by position in holderMap, which closeAt and isZoomedAt later read to answer the hosting
 * activity. Each holder takes a picture path (two PhotoViews inside a DragScrollView for
 * drag-to-dismiss) or a video path (a GSY player built from a reused option builder). Clicks, zoom
 * changes and finished image loads go back out through OnDownloadClickListener. fullScreenActive
 * is read at bind and in player callbacks, while playPosition is read only at bind.
 */
package com.calnevio.conversation.conversation.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MediaBundle
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.act.MediaPreviewActivity
import com.calnevio.file.filehandler.BatDownload
import com.calnevio.file.filehandler.OnImageReadyListener
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.exoplayer2.SeekParameters
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.dorlarix.basic.bean.DownloadMessage
import com.dorlarix.basic.bean.DownloadStatus
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.LifecycleViewHolder
import com.dorlarix.basic.view.components.DragScrollView
import com.dorlarix.basic.view.wight.SampleCoverVideo
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import java.net.URLDecoder
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * context must be the hosting Activity, because pages finish it on dismiss and use it for image
 * loading and fullscreen video. listData is indexed directly by adapter position, and its size is
 * the item count.
 */
class MediaPreviewAdapter(
    private val context:Activity,
    private val listData:List<MediaBundle>,
    private val mClickListener:OnDownloadClickListener
) : RecyclerView.Adapter<MediaPreviewAdapter.MediaPreviewHolder>() {
    /**
     * Despite its name this is the mute flag: every setNeedMute call in this file passes it, at
     * bind, on prepare outside fullscreen, and on entering or leaving fullscreen.
     */
    var fullScreenActive = false

    /** Sets whether the videos play muted ([fullScreenActive] is that flag). */
    fun setVideoMuted(muted: Boolean) {
        fullScreenActive = muted
    }
    // 需要自动播放的位置
    var playPosition = -1

    /** The page the pager shows, set on each page change. */
    private var currentPosition = 0

    /** Records [position] as the page the pager shows. */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }
    // 各尺寸
    private val thumbSize = UiUtil.instance.dpToPx(100F)
    /**
     * Equal to thumbSize, so calcScaledSize gets the same 100 dp value as both its thumb bound and
     * its preview bound.
     */
    private val previewSize = thumbSize
    private val screenWidth: Int = UiUtil.instance.getScreenWidth(context)
    private val screenHeight: Int = UiUtil.instance.getScreenHeight(context)
    /**
     * Maps an adapter position to the holder most recently bound there. Entries are overwritten on
     * rebind but never removed here.
     */
    private val holderMap = HashMap<Int,MediaPreviewHolder>()

    /**
     * With no holder recorded for position, the activity is finished at once with no transition
     * animation. For a long image the activity is also finished, because its DragScrollView is
     * hidden and touch-locked. Otherwise resetLayout is called on the drag view and the activity
     * stays open.
     */
    fun closeAt(position:Int) {
        val holder = holderMap[position] ?: let {
            context.finish()
            context.overridePendingTransition(0, 0)
            return
        }
        if ((holder as MediaPreviewHolder).longPhotoView.visibility == View.VISIBLE) {
            context.finish()
            context.overridePendingTransition(0, 0)
        } else {
            holder.dragScrollView.resetLayout()
        }
    }

    /**
     * False for an out-of-range position or one that was never bound. Otherwise it asks the
     * holder, which counts only the normal or GIF photoView.
     */
    fun isZoomedAt(position:Int): Boolean {
        if(position<0 || position>=listData.size)
            return false
        val holder = holderMap[position] ?: return false
        return (holder as MediaPreviewHolder).isZoomed()
    }

    /**
     * An empty list gives false. Otherwise a page is a video exactly when its bundle is not a
     * picture.
     */
    fun isVideoAt(position:Int): Boolean {
        if(listData.isEmpty())
            return false
        return !listData[position].isPicture
    }

    /**
     * The holder is stored after bind, so holderMap[position] always refers to the holder that
     * last bound that position.
     */
    override fun onBindViewHolder(holder: MediaPreviewAdapter.MediaPreviewHolder, position: Int) {
        holder.bind(context, position, listData[position])
        holderMap[position] = holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaPreviewAdapter.MediaPreviewHolder {
        return MediaPreviewHolder(
            LayoutInflater.from(context).inflate(R.layout.fragment_media_preview_layout, parent, false)
        )
    }

    /**
     * Passes window attach and detach on to the holder's LifecycleViewHolder hooks. The holder is
     * also the LifecycleOwner of the download observer set in bindPicture.
     */
    override fun onViewAttachedToWindow(holder: MediaPreviewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }
    override fun onViewDetachedFromWindow(holder: MediaPreviewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * One page. Its views are looked up once at creation and reused across binds. Because a
     * recycled holder can switch between picture and video, bind resets visibility and touch lock
     * every time.
     */
    inner class MediaPreviewHolder(itemView: View) : LifecycleViewHolder(itemView) {
        // 拖动滚动外层视图
        val dragScrollView: DragScrollView = itemView.findViewById(R.id.dragScrollView)
        // 长图
        val longPhotoView: PhotoView = itemView.findViewById(R.id.photoViewLong)
        // 视频
        val videoView: SampleCoverVideo = itemView.findViewById(R.id.videoView)
        // 内容容器
        private val rootLayout: ConstraintLayout = itemView.findViewById(R.id.clRoot)
        // 图片容器
        private val imageLayout: ConstraintLayout = itemView.findViewById(R.id.imageLayout)
        // 大图
        private val photoView: PhotoView = itemView.findViewById(R.id.photoView)
        // 下载按钮
        private val downloadButton: AppCompatImageView = itemView.findViewById(R.id.tvDownload)
        // 查看原图按钮
        private val originalButton: AppCompatTextView = itemView.findViewById(R.id.tvOriginal)
        // 图片类型
        private var isGif = false
        private var isLongImage = false
        // 视频缩略图
        private val videoThumb by lazy { AppCompatImageView(activityContext) }
        // 视频选项配置
        private val videoOptionBuilder by lazy { GSYVideoOptionBuilder() }
        private val screenMetric = ScreenUtils.getScreenHeight()

        // 下载状态
        private var downloadLiveData: MutableLiveData<DownloadMessage>? = null

        // 用于下载、预览等操作时Context的引用
        private lateinit var activityContext: Activity

        // 视为未缩放的比例范围
        private val zoomRange = 0.91..1.03

        /**
         * Lifecycle marks: markCreated runs once per holder, and bind calls markStarted on each
         * bind.
         */
        init {
            markCreated()
        }

        /**
         * Only the normal or GIF photoView counts. Long images and videos always report false.
         * Example: a scale of 1.0 gives false, and scales of 1.5 or 0.8 give true.
         */
        fun isZoomed(): Boolean {
            return if(photoView.visibility == View.VISIBLE) isScaledOut() else false
        }

        /**
         * The order is: lifecycle start, drag view wiring, activityContext, touch-lock reset, the
         * picture or video branch, and then the listeners. Both branches use activityContext.
         */
        fun bind(context: Activity,position:Int,bundle:MediaBundle) {
            markStarted()

            // Reattached on every bind with the current window and rootLayout, because the holder
            // may have shown another page before.
            dragScrollView.attach(context.window, rootLayout)
            dragScrollView.setOnStateListener(object : DragScrollView.OnStateListener {
                override fun onDismissStart() {
                    LogUtils.d("视频播放-->onExitStart")
                }

                // A completed drag-to-dismiss finishes the activity with no exit animation.
                override fun onDismissed() {
                    LogUtils.d("视频播放-->onExitFinish")
                    context.finish()
                    context.overridePendingTransition(0, 0)
                }

                // The drag background colour is forwarded only when the host is a
                // MediaPreviewActivity. Other activities ignore it.
                override fun onBackgroundColorChanged(color: Int) {
                    if (context is MediaPreviewActivity) {
                        context.setPreviewBackground(color)
                    }
                }
            })

            // This must be set before bindPicture or bindVideo, because they read this lateinit
            // field and would throw if it were still unset.
            activityContext = context
            // Cleared on every bind because a long image bound earlier to this holder locks touch,
            // and the lock would otherwise stay on for the next page.
            dragScrollView.setTouchLock(false)

            if (bundle.isPicture) {
                bindPicture(bundle)
            }else{
                bindVideo(bundle, position)
            }

            // The position is read when the click happens, not at bind, so callbacks get the
            // holder's current position.
            photoView.setOnClickListener {
                mClickListener.onItemClick(absoluteAdapterPosition)
            }
            photoView.setOnLongClickListener {
                mClickListener.onItemLongClick(absoluteAdapterPosition)
                true
            }
            videoView.setOnVideoLongClickedListener {
                mClickListener.onItemLongClick(absoluteAdapterPosition)
            }

            // Reports true while the scale is outside zoomRange. Example: a pinch to 2.0 sends
            // true, and returning to 1.0 sends false.
            photoView.setOnScaleChangeListener { _, _, _ ->
                mClickListener.onScaleChanged(!zoomRange.contains(photoView.scale.toDouble()))
            }
        }

        private fun isScaledOut(): Boolean {
            return !zoomRange.contains(photoView.scale.toDouble())
        }

        /**
         * Clamps to 0..100 before formatting. Example: -5 gives "0%", 42 gives "42%" and 150 gives
         * "100%".
         */
        private fun percentText(p:Int): String {
            var progress = p
            if (progress <= 0) {
                progress = 0
            }
            if (progress > 100) {
                progress = 100
            }
            return "$progress%"
        }
        
        /**
         * Chooses the image source, sets up the download and view-original buttons, picks GIF,
         * normal or long display, and rebinds the original-download observer for this bundle.
         */
        private fun bindPicture(bundle: MediaBundle) {
            imageLayout.visibility = View.VISIBLE
            videoView.visibility = View.GONE
            // 图片
            val showImageSource = if (!bundle.mediaLocalPath.isEmptyText()) {
                bundle.mediaLocalPath
            } else bundle.mediaRemotePath

            isGif = FileApiUtil.isGifUrl(showImageSource)
            isLongImage = FileApiUtil.isLongImage(bundle.width,bundle.height)

            // 发送中不显示下载按钮
            downloadButton.visibility = if (!bundle.isSender && bundle.downloadState <= 0) View.VISIBLE else View.GONE
            // Hidden by default. Only the original-image branch below or the download observer can
            // show it.
            originalButton.visibility = View.GONE
            // 是否显示原图
            val finalImageSource =
                if (bundle.isOriginal) {
                    if (!bundle.originalLocalPath.isEmptyText()) {
                        bundle.originalLocalPath
                    } else {
                        if (!bundle.isSender) {
                            // 原图未在本地、显示查看原图按钮
                            originalButton.visibility = View.VISIBLE
                            val sizeString = FileApiUtil.formatFileSize(bundle.size)
                            // The earlier VISIBLE is overridden here, so a size of 0 leaves the
                            // button hidden even though its text is still set.
                            if (bundle.size > 0) {
                                originalButton.visibility = View.VISIBLE
                            } else {
                                originalButton.visibility = View.GONE
                            }
                            // 设置显示大小
                            originalButton.text =UiUtil.instance.getFormattedString(R.string.preview_original_pic, sizeString)
                        }
                        // 原图未收到时先显示普通图
                        if (!bundle.mediaLocalPath.isEmptyText()) bundle.mediaLocalPath else bundle.mediaRemotePath
                    }
                } else {
                    // Local media wins over remote. Example: with both set, the local file is
                    // loaded.
                    if (!bundle.mediaLocalPath.isEmptyText()) bundle.mediaLocalPath else bundle.mediaRemotePath
                }

            // 显示大图
            if (isGif) {
                // gif类型
                showGif(finalImageSource)
            } else if (!isLongImage) {
                // 正常分辨率
                showNormalImage(finalImageSource, bundle)
            } else {
                // 长图
                dragScrollView.setTouchLock(true)
                // For long images the drag view is touch-locked and then hidden by showLongImage,
                // so drag-to-dismiss does not apply. closeAt finishes the activity directly when
                // this view is visible.
                showLongImage(finalImageSource, bundle)
            }
            // 下载图片
            downloadButton.forbidAccessibility()
            downloadButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val currentTime = System.currentTimeMillis()
                    // Accepts a click only if more than 800 ms have passed since the last accepted
                    // one. Example: after an accepted click at 1000 ms, a click at 1500 ms is
                    // dropped and one at 1900 ms goes through.
                    if (currentTime - downloadButton.lastClickTime > 800L || downloadButton is Checkable) {
                        downloadButton.lastClickTime = currentTime
                        mClickListener.onDownloadClick(absoluteAdapterPosition)
                    }
                }
            })
            // 查看原图
            originalButton.forbidAccessibility()
            originalButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val currentTime = System.currentTimeMillis()
                    // The same 800 ms guard as the download button, with its own lastClickTime.
                    if (currentTime - originalButton.lastClickTime > 800L || originalButton is Checkable) {
                        originalButton.lastClickTime = currentTime
                        mClickListener.onOriginalClick(absoluteAdapterPosition)
                    }
                }
            })

            // 原图下载状态监听
            downloadLiveData?.removeObservers(this)
            // The old observer is removed first so a recycled holder does not update its button
            // for a previous message. The lookup uses this bundle's midHashKey, so each bind
            // follows only its own download.
            run {
                // Registered again on every bind, so the observer uses the message hash key and the
                // bundle of the current bind.
                downloadLiveData = FileFetcher.findLiveData(bundle.midHashKey)
                // Every message first makes the button unclickable. Only ERROR makes it clickable
                // again, so progress text cannot start a second download.
                downloadLiveData?.observe(this) { downloadMessage ->
                    originalButton.isClickable = false
                    when (downloadMessage.status) {
                        DownloadStatus.START -> {
                            originalButton.visibility = View.VISIBLE
                            originalButton.text = percentText(0)
                        }

                        DownloadStatus.PROGRESS -> {
                            originalButton.visibility = View.VISIBLE
                            originalButton.text = percentText(downloadMessage.progress)
                        }

                        DownloadStatus.END -> {
                            originalButton.visibility = View.GONE
                        }

                        // On failure the size button comes back only for original images, and a
                        // toast is shown in both cases.
                        DownloadStatus.ERROR -> {
                            // 下载出错、显示原按钮
                            if (bundle.isOriginal) {
                                originalButton.visibility = View.VISIBLE
                                originalButton.isClickable = true
                                originalButton.text = UiUtil.instance.getFormattedString(R.string.preview_original_pic, FileApiUtil.formatFileSize(bundle.size))
                            } else {
                                originalButton.visibility = View.GONE
                            }
                            UiUtil.instance.showToast(R.string.download_failure)
                        }

                        else -> {}
                    }
                }
            }
        }

        /**
         * GIFs use the zoomable photoView inside the drag view. The long-image view is hidden so
         * only one PhotoView shows.
         */
        private fun showGif(finalImageSource:String) {
            // gif类型
            longPhotoView.visibility = View.GONE
            dragScrollView.visibility = View.VISIBLE
            photoView.visibility = View.VISIBLE
            SimpleUtils.loadImage(activityContext, finalImageSource, photoView, true)
        }

        private fun showLongImage(finalImageSource:String, bundle: MediaBundle) {
            longPhotoView.visibility = View.VISIBLE
            dragScrollView.visibility = View.GONE
            longPhotoView.scaleType = ImageView.ScaleType.CENTER_CROP
            val carouselSize = UiUtil.instance.calcScaledSize(bundle.width, bundle.height, thumbSize, screenWidth,
                    previewSize, screenHeight)
            var width = carouselSize[0]
            var height = carouselSize[1]
            // 网络图片、OSS图片通过监听加载
            if (FileApiUtil.isNetworkUrl(finalImageSource) || finalImageSource.startsWith("oss://")) {
                SimpleUtils.loadImage(
                    activityContext,finalImageSource,longPhotoView,width = bundle.width,height = bundle.height,
                    listener = object : OnImageReadyListener { override fun onImageReady(batDownload: BatDownload?, isSuccess: Boolean) {
                    // The view is made visible again on any result, successful or not, before the
                    // result is checked.
                    longPhotoView.visibility = View.VISIBLE
                    logLoadingState()
                    // A null batDownload reports nothing. A file and a bitmap are forwarded
                    // separately, each only on success.
                    if (batDownload == null) return
                    if (batDownload.file != null) {
                        val sourceFile = checkNotNull(batDownload.file)
                        if (isSuccess) {
                            mClickListener.onFileReady(bundle, sourceFile)
                        }
                    }
                    if (batDownload.bitmap != null) {
                        val bitmap = checkNotNull(batDownload.bitmap)
                        if (isSuccess) {
                            mClickListener.onBitmapReady(bundle, bitmap)
                        }
                    }
                } })
            } else {
                // 本地图片
                SimpleUtils.loadImage(activityContext, finalImageSource, longPhotoView, isGif, true, width = width, height = height)
            }
        }

        /**
         * Normal images fit-center in the zoomable photoView, at the size from calcScaledSize
         * bounded by the 100 dp thumb and the screen size. Every load, local or remote, reports
         * through the listener.
         */
        private fun showNormalImage(finalImageSource:String, bundle: MediaBundle) {
            longPhotoView.visibility = View.GONE
            dragScrollView.visibility = View.VISIBLE
            photoView.visibility = View.VISIBLE
            photoView.scaleType = ImageView.ScaleType.FIT_CENTER
            val carouselSize = UiUtil.instance.calcScaledSize(bundle.width, bundle.height, thumbSize, screenWidth,
                previewSize, screenHeight)
            var width = carouselSize[0]
            var height = carouselSize[1]
            SimpleUtils.loadImage(activityContext, finalImageSource, photoView, width = width, height = height,
                listener = object : OnImageReadyListener { override fun onImageReady(batDownload: BatDownload?, isSuccess: Boolean) {
                // A null batDownload is ignored. File and bitmap are each passed on only when
                // present and isSuccess is true, so one result can raise both callbacks.
                if (batDownload == null) return
                if (batDownload.file != null) {
                    val sourceFile = checkNotNull(batDownload.file)
                    if (isSuccess) {
                        mClickListener.onFileReady(bundle, sourceFile)
                    }
                }
                if (batDownload.bitmap != null) {
                    val bitmap = checkNotNull(batDownload.bitmap)
                    if (isSuccess) {
                        mClickListener.onBitmapReady(bundle, bitmap)
                    }
                }
            } })
        }

        private fun logLoadingState() {
            LogUtils.d("加载关")
        }

        /**
         * Loads the thumbnail, releases any playing video, sets up caching for remote sources,
         * configures and builds the player, applies mute, and starts playback only on
         * playPosition.
         */
        private fun bindVideo(bundle: MediaBundle,position: Int) {
            imageLayout.visibility = View.GONE
            videoView.visibility = View.VISIBLE

            SimpleUtils.loadImage(activityContext,pickVideoSource(bundle),videoThumb)
            videoThumb.adjustViewBounds = true
            // A View can have only one parent, so the shared thumbnail is detached from the player
            // it joined on an earlier bind before it is handed to the builder again.
            if (videoThumb.parent != null) {
                val vp = videoThumb.parent as ViewGroup
                vp.removeView(videoThumb)
            }
            // Releases every GSY video before this one is configured, so a page from an earlier
            // bind does not keep playing.
            GSYVideoManager.releaseAllVideos()
            val videoName = pickImageSource(bundle)
            LogUtil.instance.logVerbose("==> video:$videoName")
            // 缓存逻辑
            var url = videoName
            // 远程视频
            if (FileApiUtil.isNetworkUrl(videoName)) {
                // The decoded URL is used only to derive the cache path. setUrl still gets the
                // original url.
                val decodedUrl = URLDecoder.decode(url, Charsets.UTF_8.name())
                val videoCacheFile = FileApiUtil.getVideoCachePath(activityContext, decodedUrl)
                val cache = File(videoCacheFile)
                // A non-directory at the cache path is deleted and a directory is created. If
                // mkdirs fails, the path is null. An existing directory is reused as is.
                val mFullPath = when {
                    !cache.isDirectory -> {
                        cache.delete()
                        if (cache.mkdirs()) cache else null
                    }
                    else -> cache
                }

                videoOptionBuilder
                    .setCacheWithPlay(true)
                    .setCachePath(mFullPath)
            } else {
                videoOptionBuilder
                    .setCacheWithPlay(false)
                    .setCachePath(null)
            }

            // The builder is lazy and kept per holder, so every setting is written again on each
            // bind rather than left over from an earlier page.
            videoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(videoThumb)
                .setUrl(url)
                .setVideoTitle("")
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(MediaPreviewAdapter::class.java.simpleName)
                .setMapHeadData(FeatureUtil.buildRedirectHeaders(ServerSync.instance.getServerTime(), SpUserHelper.uid))
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setReleaseWhenLossAudio(true)
                .setBottomProgressBarDrawable(ContextCompat.getDrawable(activityContext, R.drawable.video_play_progress))
                .setBottomShowProgressBarDrawable(ContextCompat.getDrawable(activityContext, R.drawable.video_play_progress),
                    ContextCompat.getDrawable(activityContext, R.drawable.video_player_progress_thumb))
                .setPlayPosition(position)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Leaving fullscreen applies the mute flag again, so the inline player follows
                    // the current setting.
                    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        GSYVideoManager.instance().setNeedMute(fullScreenActive)
                    }

                    // 播放准备完成
                    override fun onPrepared(url: String, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        tryLogOnly {
                            // With ExoPlayer, seeks land on the next sync frame after the target.
                            // Other player kernels keep their default seeking.
                            if (videoView.gsyVideoManager.player != null && videoView.gsyVideoManager.player is Exo2PlayerManager) {
                                (videoView.gsyVideoManager.player as Exo2PlayerManager)
                                    .setSeekParameter(SeekParameters.NEXT_SYNC)
                            }
                            // Mute is applied here only inline. In fullscreen it is handled by
                            // onEnterFullscreen and onQuitFullscreen.
                            if (!(videoView.isIfCurrentIsFullscreen)) {
                                GSYVideoManager.instance().setNeedMute(fullScreenActive)
                            }
                        }
                    }

                    override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                        super.onEnterFullscreen(url, *objects)
                        GSYVideoManager.instance().setNeedMute(fullScreenActive)
                        // The fullscreen title is taken from the first callback argument, cast to
                        // String.
                        videoView.currentPlayer.titleTextView.text = objects[0] as String
                    }

                    override fun onClickStopFullscreen(s: String?, vararg objects: Any?) {
                        super.onClickStopFullscreen(s, *objects)
                    }
                })
                .build(videoView)

            // 隐藏标题和返回按钮，统一使用全屏按钮
            videoView.titleTextView.visibility = View.GONE
            videoView.backButton.visibility = View.GONE

            // Applied straight after build so the flag covers the page even before any callback
            // runs.
            GSYVideoManager.instance().setNeedMute(fullScreenActive)

            // The fullscreen button is replaced so it always opens window fullscreen with these
            // fixed flags on activityContext.
            videoView.fullscreenButton.setOnClickListener {
                videoView.startWindowFullscreen(activityContext, false, false)
            }

            // Only the page whose position equals playPosition starts on its own. With the default
            // of -1, no page autoplays.
            if (position == playPosition) {
                videoView.startPlayLogic()
            }
        }

        // 筛选缩略图源
        private fun pickVideoSource(bundle: MediaBundle): String {
            // The local thumbnail comes first, then the resolved remote one, and an empty string
            // when neither exists.
            return when {
                !bundle.thumbLocalPath.isEmptyText() -> bundle.thumbLocalPath
                !bundle.thumbRemotePath.isEmptyText() -> FileApiUtil.resolvePathUrl(bundle.thumbRemotePath)
                else -> ""
            }
        }

        // 筛选主媒体源
        private fun pickImageSource(bundle: MediaBundle): String {
            // The order is local media, remote media, local original and remote original. Remote
            // paths pass through resolvePathUrl first. If all are empty the result is an empty
            // string.
            return when {
                !bundle.mediaLocalPath.isEmptyText() -> bundle.mediaLocalPath
                !bundle.mediaRemotePath.isEmptyText() -> FileApiUtil.resolvePathUrl(bundle.mediaRemotePath)
                !bundle.originalLocalPath.isEmptyText() -> bundle.originalLocalPath
                !bundle.originalRemotePath.isEmptyText() -> FileApiUtil.resolvePathUrl(bundle.originalRemotePath)
                else -> ""
            }
        }
    }

    /**
     * Callbacks to the host. Position arguments are the holder's absoluteAdapterPosition at event
     * time. onScaleChanged gets true while the photo scale is outside 0.91..1.03.
     */
    interface OnDownloadClickListener {
        fun onDownloadClick(position: Int)
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
        fun onScaleChanged(isZoomed:Boolean)
        fun onOriginalClick(position: Int)
        fun onFileReady(bundle:MediaBundle,file:File)
        fun onBitmapReady(bundle:MediaBundle,bitmap:Bitmap)
    }
}
