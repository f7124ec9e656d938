/*
 * Shows a swipeable full-screen pager of images and videos. The list arrives through the intent or
 * a static hand-off list in the companion, and the starting page comes from the intent. The page
 * callback keeps only the selected video page playing. Long-press builds a list of option codes on
 * a worker thread, and the chosen code is dispatched in applyMediaOption. Downloads go through
 * FileFetcher. The end callback records the local path, and keys queued in copyQueue are saved to
 * the album once their file arrives. Burn expiry removes pages, and screenshots of burn media are
 * passed on to the conversation's UI listener.
 */
package com.calnevio.conversation.conversation.act

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.annotation.WorkerThread
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.BatApplication
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MediaBundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.serialize.MediaMeta
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.isCollectionIndexInRange
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.singleClick
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.fetcher.FileFetcher
import com.calnevio.base.fetcher.FileTask
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Mid
import com.calnevio.base.message.Qid
import com.calnevio.base.screenshot.OnScreenshotListener
import com.calnevio.base.screenshot.ScreenshotManager
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.QrCodeUtil
import com.calnevio.base.utils.ScanUtils
import com.calnevio.base.view.act.BaseActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.MediaPreviewAdapter
import com.calnevio.conversation.conversation.dialog.MediaOptionDialog
import com.calnevio.conversation.conversation.impl.ConversationImageLoadedBus
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.period.BurnExpireListener
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.UriUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.caltedor.libEdImage.k
import java.io.File
import kotlinx.coroutines.launch
import qiu.niorgai.StatusBarCompat

/**
 * 媒体预览（图片 / 视频）
 */
@Route(path = "/conversation/MediaPreviewActivity")
class MediaPreviewActivity : BaseActivity(), BurnExpireListener, OnScreenshotListener,
    MediaPreviewAdapter.OnDownloadClickListener, FileFetcher.FileDownloadEndListener {

    // The views of the layout (formerly kotlinx synthetics).
    private val pager: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.pager)
    private val ivBack: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.ivBack)

    /**
     * Created in onPostInit, after the media list is known. Any callback that reaches it before
     * then would throw, because the property is lateinit.
     */
    private lateinit var adapter: MediaPreviewAdapter
    /**
     * Backing list shared by reference with the adapter. Removing an entry here must be followed
     * by a notifyItemRemoved call so the pager stays in step.
     */
    private val mediaList: MutableList<MediaBundle> by lazy { arrayListOf() }
    /**
     * Message hash keys whose download should be saved to the album as soon as onFileDownloadEnded
     * reports the file. A key is removed after that save is started.
     */
    private val copyQueue: MutableList<Long> by lazy { arrayListOf() }
    /**
     * Cache of decoded QR text per bundle. An empty string marks a bundle that was already
     * checked, so the file is not decoded again on the next long-press.
     */
    private val qrContents: HashMap<MediaBundle, String> by lazy { HashMap() }

    private var optionDialog: MediaOptionDialog? = null
    private var screenshotManager: ScreenshotManager? = null
    /**
     * Read from the intent and passed to the adapter. While it is true, videos get the unmute
     * option; applying that option sets it back to false.
     */
    private var videoMuted: Boolean = false
    /**
     * When false, long-press shows no option dialog at all.
     */
    private var isConversation: Boolean = true
    private var optionsDisabled: Boolean = false

    private val pageChangedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        // Runs on every page change. It stops a video left on another page and marks the new page
        // for playback if it holds a video.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            adapter.setCurrentPosition(position)
            if (mediaList.isEmpty()) {
                finish()
                return
            }
            // Only acts when the shared player's tag is this adapter's class name, so playback
            // started by other screens is left alone. Example: swiping from a playing video on
            // page 2 to page 3 releases the player and rebinds item 2; in full-screen mode nothing
            // is released.
            val previousPosition = GSYVideoManager.instance().playPosition
            val isPlaying = GSYVideoManager.instance().playTag
            if (previousPosition >= 0
                && isPlaying == MediaPreviewAdapter::class.java.simpleName
                && previousPosition != position && !GSYVideoManager.isFullState(this@MediaPreviewActivity)
            ) {
                GSYVideoManager.releaseAllVideos()
                GSYVideoManager.instance().stop()
                adapter.notifyItemChanged(previousPosition)
            }
            try {
                // Setting playPosition before notifyItemChanged lets the rebind of that item see
                // that it should play. Image pages reset it to -1.
                if (adapter.isVideoAt(position)) {
                    adapter.playPosition = position
                    adapter.notifyItemChanged(position)
                } else {
                    adapter.playPosition = -1
                }
            } catch (e: Exception) {
                LogUtil.logException(e)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_media_preview_layout

    override fun initView() {
    }

    override fun onPreInit() {
    }

    /**
     * Looks for the list in three places, in this order: the intent extra, the extras bundle, then
     * the static companion list. It always clears the static list afterwards, so a hand-off is
     * used at most once.
     */
    override fun onPostInit() {
        super.onPostInit()
        var mediaList = intent.getParcelableArrayListExtra<MediaBundle>("media_bundle")
        if (mediaList == null) {
            val extras = intent.extras
            mediaList = extras?.getParcelableArrayList("media_bundle")
        }
        // The static list is copied into a new ArrayList because clearMediaBundles empties that
        // same object.
        if (mediaList == null && !getMediaBundles().isNullOrEmpty()) {
            mediaList = ArrayList()
            mediaList.addAll(checkNotNull(getMediaBundles()))
        }
        clearMediaBundles()
        if (mediaList.isNullOrEmpty()) {
            finish()
            return
        }
        videoMuted = intent.getBooleanExtra("extra_video_mute", false)
        isConversation = intent.getBooleanExtra("is_conversation", true)
        setTheme(R.style.TranslateActivityTheme)
        // The position is read the same two ways. An out-of-range value falls back to 0; for
        // example, 5 items with position 7 or -1 start on page 0.
        var mediaPosition = intent.getIntExtra("media_position", -1)
        if (mediaPosition == -1) {
            val extras = intent.extras
            mediaPosition = extras?.getInt("media_position", -1) ?: -1
        }
        this.mediaList.clear()
        this.mediaList.addAll(mediaList)
        adapter = MediaPreviewAdapter(this, this.mediaList, this)
        adapter.setVideoMuted(videoMuted)
        pager.adapter = adapter
        if (this.mediaList.isEmpty()) {
            finish()
            return
        }
        if (mediaPosition !in 0..(this.mediaList.size - 1)) {
            mediaPosition = 0
        }
        // Jumps to the page without animation. A page opened this way is not reported as a scroll,
        // so a video on it is marked for playback directly below.
        pager.setCurrentItem(mediaPosition, false)
        if (adapter.isVideoAt(mediaPosition)) {
            adapter.playPosition = mediaPosition
            adapter.notifyItemChanged(mediaPosition)
        }
    }

    /**
     * Registers the expiry, download-end and page listeners that onDestroy removes again.
     * Screenshot watching is only set up when storage permission is already granted.
     */
    override fun onInitData() {
        super.onInitData()
        ExpiringMessageManager.addExpireListener(this)
        FileFetcher.addEndListener(this)
        pager.registerOnPageChangeCallback(pageChangedListener)
        if (PermissionHelper.hasAllPermissions("STORAGE")) {
            screenshotManager = ScreenshotManager(this).also {
                it.setOnScreenshotListener(this)
            }
        }
        ivBack.let {
            it.forbidAccessibility()
            it.singleClick {
                finish()
            }
        }
    }

    override fun onScaleChanged(isZoomed: Boolean) {
    }

    /**
     * Removes at most one page whose hash matches the expired message. The loop breaks right after
     * removeAt, so the changed indices are never reached. The screen closes when the last page
     * goes.
     */
    override fun onBurnExpire(conversationType: Int, conversationId: Long, midHash: Long) {
        for (i in this.mediaList.indices) {
            if (mediaList[i].midHashKey != midHash) continue
            mediaList.removeAt(i)
            if (this.mediaList.isEmpty()) {
                finish()
                return
            }
            adapter.notifyItemRemoved(i)
            break
        }
    }

    /**
     * Only reacts while the current page holds burn media (burn > 0). The screenshot path goes to
     * the first UI listener registered under the conversation's key; if there is none, nothing
     * happens.
     */
    override fun onScreenshotTaken(absolutePath: String?) {
        if (absolutePath.isNullOrEmpty()) return
        val index = pager.currentItem
        if (index !in 0..(mediaList.size - 1)) return
        val bundle = mediaList[index]
        if (bundle.burn <= 0) return
        val qid = Qid.keyOf(bundle.conversationType, bundle.conversationId)
        val listener = ConversationMessageProcessor.getInstance().getUiListeners(qid)?.firstOrNull()
        listener?.onFilePicked(absolutePath)
    }

    override fun onItemClick(position: Int) {
        finish()
    }

    /**
     * Saving needs a local file. If the original is already local, it is saved at once. Otherwise
     * the key is queued, and the save runs when the download ends, whether a download was already
     * running or is started here.
     */
    override fun onDownloadClick(position: Int) {
        if (position !in 0..(mediaList.size - 1)) return
        val bundle = mediaList[position]
        if (!bundle.originalLocalPath.isNullOrBlank()) {
            checkStorePermissionAndSave(bundle)
            return
        }
        if (FileFetcher.containsTask(bundle.midHashKey)) {
            if (!copyQueue.contains(bundle.midHashKey)) {
                copyQueue.add(bundle.midHashKey)
            }
            showToast(R.string.downloading_please_wait)
        } else {
            // The key is removed and added again, so it appears once in copyQueue even if it was
            // queued before.
            copyQueue.remove(bundle.midHashKey)
            onOriginalClick(position)
            copyQueue.add(bundle.midHashKey)
        }
    }

    /**
     * Picks the URL to fetch. An original bundle prefers originalRemotePath and falls back to
     * mediaRemotePath. Other bundles use mediaRemotePath only. With no URL, nothing is fetched.
     */
    override fun onOriginalClick(position: Int) {
        if (position !in 0..(mediaList.size - 1)) return
        val bundle = mediaList[position]
        var remotePath = ""
        if (bundle.isOriginal) {
            if (bundle.originalRemotePath.isNotEmpty()) {
                remotePath = FileApiUtil.resolvePath(bundle.originalRemotePath)
            }
            if (remotePath.isEmpty() && bundle.mediaRemotePath.isNotEmpty()) {
                remotePath = FileApiUtil.resolvePath(bundle.mediaRemotePath)
            }
        } else if (bundle.mediaRemotePath.isNotEmpty()) {
            remotePath = FileApiUtil.resolvePath(bundle.mediaRemotePath)
        }
        if (remotePath.isEmpty()) return
        // The task's key is the message hash. onFileDownloadEnded uses that key to find the page
        // again.
        val task = FileTask(
            bundle.conversationType,
            bundle.conversationId,
            remotePath,
            FileApiUtil.getFullFileName(remotePath),
            bundle.midHashKey,
        )
        if (FileFetcher.submitTask(task)) {
            adapter.notifyItemChanged(position)
        } else {
            showToast(R.string.download_failure)
        }
    }

    override fun onItemLongClick(position: Int) {
        showOptionDialog(position)
    }

    /**
     * Dims the page behind the media while it is dragged to close.
     */
    fun setPreviewBackground(color: Int) {
        pager.setBackgroundColor(color)
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
        screenshotManager?.startListening()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
        screenshotManager?.stopListening()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)
        StatusBarCompat.setStatusBarColor(this@MediaPreviewActivity, Color.BLACK)
    }

    override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this@MediaPreviewActivity)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        clearMediaBundles()
        super.onDestroy()
        ExpiringMessageManager.removeExpireListener(this)
        FileFetcher.removeEndListener(this)
        pager?.unregisterOnPageChangeCallback(pageChangedListener)
        GSYVideoManager.releaseAllVideos()
        screenshotManager?.stopListening()
        screenshotManager = null
        optionDialog?.dismiss()
        optionDialog = null
    }

    /**
     * Ignores failed downloads. The finished file is stored as originalLocalPath when the task URL
     * equals the resolved original URL, and as mediaLocalPath otherwise. A queued key then
     * triggers the save, passing the task URL so saveMediaToFile picks the matching local path.
     */
    override fun onFileDownloadEnded(ok: Boolean, task: FileTask, file: File?) {
        if (!ok || file == null) return
        synchronized(mediaList) {
            val index = indexOfMediaKey(task.key)
            // The page may have been removed by burn expiry while it was downloading; then nothing
            // is updated.
            if (index !in 0..(mediaList.size - 1)) return
            val bundle = mediaList[index]
            val original = FileApiUtil.resolvePath(bundle.originalRemotePath)
            if (original == task.url) {
                bundle.originalLocalPath = file.absolutePath
            } else {
                bundle.mediaLocalPath = file.absolutePath
            }
            adapter.notifyItemChanged(index)
            if (copyQueue.contains(task.key)) {
                checkStorePermissionAndSave(bundle, task.url)
                copyQueue.remove(task.key)
            }
        }
    }

    /**
     * Returns -1 when no bundle has the key. The callers treat that as out of range.
     */
    private fun indexOfMediaKey(key: Long): Int {
        synchronized(mediaList) {
            return mediaList.indexOfFirst { it.midHashKey == key }
        }
    }

    /**
     * The save only starts after permission is granted. A denial shows the same rationale string
     * as a toast.
     */
    private fun checkStorePermissionAndSave(bundle: MediaBundle, fileUrl: String? = null) {
        val rationale = getString(R.string.save_file_need_permission)
        PermissionHelper.requestStoragePermission(
            rationale,
            { saveMediaAsync(bundle, fileUrl) },
            { showToast(R.string.save_file_need_permission) },
            { showToast(R.string.save_file_need_permission) },
        )
    }

    private fun saveMediaAsync(bundle: MediaBundle, fileUrl: String? = null) {
        AsyncTaskExecutors.getBoundedExecutor().execute {
            saveMediaToFile(bundle, fileUrl, this)
        }
    }

    /**
     * Chooses which local file to save. The original is used when remoteUrl equals the resolved
     * original URL. Otherwise mediaLocalPath is preferred, with originalLocalPath as fallback. So
     * a call with a null URL saves the media copy whenever one exists. An empty choice is reported
     * as a failure.
     */
    private fun saveMediaToFile(
        bundle: MediaBundle,
        remoteUrl: String?,
        activity: MediaPreviewActivity,
    ) {
        var filePath = ""
        filePath = if (FileApiUtil.resolvePath(bundle.originalRemotePath) == remoteUrl) {
            bundle.originalLocalPath
        } else {
            if (bundle.mediaLocalPath.isNullOrBlank()) {
                bundle.originalLocalPath
            } else {
                bundle.mediaLocalPath
            }
        }
        if (filePath.isEmpty()) {
            activity.showSaveResult("")
            return
        }
        // An empty or null result from saveToAlbum becomes an empty string, which showSaveResult
        // reports as a failed save.
        val saveUrl = FileApiUtil.saveToAlbum(activity, bundle.isPicture, filePath)
        activity.showSaveResult(saveUrl.orEmpty())
    }

    /**
     * A blank value means failure. Any other value is shown inside the success message.
     */
    private fun showSaveResult(fileUrl: String) {
        if (fileUrl.isNullOrBlank()) {
            showToast(R.string.save_failed)
        } else {
            showFormattedToast(R.string.save_success_url, fileUrl, duration = 1)
        }
    }

    /**
     * Moves the database update off the calling thread, because the helper does blocking DAO reads
     * and writes.
     */
    override fun onFileReady(bundle: MediaBundle, file: File) {
        AsyncTaskExecutors.getBoundedExecutor().execute {
            saveFileMeta(bundle, file)
        }
    }

    override fun onBitmapReady(bundle: MediaBundle, bitmap: Bitmap) {
        AsyncTaskExecutors.getBoundedExecutor().execute {
            saveBitmapMeta(bundle, bitmap)
        }
    }

    /**
     * Only pictures are handled. The bitmap is written to the picture directory, and that path is
     * stored in the message's media meta JSON, in the group or single table chosen by conversation
     * type. If the file write, the row lookup or the JSON parse fails, it returns early, and
     * neither the bundle nor the bus is updated.
     */
    @WorkerThread
    private fun saveBitmapMeta(bundle: MediaBundle, bitmap: Bitmap) {
        if (!bundle.isPicture) return
        val path = FileApiUtil.saveBitmapToPictureDir(BatApplication.getInstance(), bitmap) ?: return
        if (ConversationHelper.isGroupChat(bundle.conversationType)) {
            val table = Dao.getGroupConversationDao()?.getByHash(bundle.midHashKey) ?: return
            val meta = GsonUtils.fromJson(table.msgMeta, MediaMeta::class.java) ?: return
            meta.media?.mediaLocal = path
            table.msgMeta = meta.toJson()
            Dao.getGroupConversationDao()?.updateBlocking(table)
        } else {
            val table = Dao.getSingleConversationDao()?.getByHash(bundle.midHashKey) ?: return
            val meta = GsonUtils.fromJson(table.msgMeta, MediaMeta::class.java) ?: return
            meta.media?.mediaLocal = path
            table.msgMeta = meta.toJson()
            Dao.getSingleConversationDao()?.updateBlocking(table)
        }
        // Set only after the row update, so the bundle and the stored meta agree. The published
        // record tells listeners on the bus about the new local image path.
        bundle.mediaLocalPath = path
        val record = ConversationImageLoadedBus.ImageRecord(
            bundle.conversationType,
            bundle.conversationId,
            bundle.midHashKey,
            path,
            false,
        )
        ConversationImageLoadedBus.publish(record)
    }

    @WorkerThread
    private fun saveFileMeta(bundle: MediaBundle, file: File) {
        if (!bundle.isPicture) return
        val path = file.absolutePath
        if (ConversationHelper.isGroupChat(bundle.conversationType)) {
            val table = Dao.getGroupConversationDao()?.getByHash(bundle.midHashKey) ?: return
            val meta = GsonUtils.fromJson(table.msgMeta, MediaMeta::class.java) ?: return
            meta.media?.mediaLocal = path
            table.msgMeta = meta.toJson()
            Dao.getGroupConversationDao()?.updateBlocking(table)
        } else {
            val table = Dao.getSingleConversationDao()?.getByHash(bundle.midHashKey) ?: return
            val meta = GsonUtils.fromJson(table.msgMeta, MediaMeta::class.java) ?: return
            meta.media?.mediaLocal = path
            table.msgMeta = meta.toJson()
            Dao.getSingleConversationDao()?.updateBlocking(table)
        }
        bundle.mediaLocalPath = path
        val record = ConversationImageLoadedBus.ImageRecord(
            bundle.conversationType,
            bundle.conversationId,
            bundle.midHashKey,
            path,
            false,
        )
        ConversationImageLoadedBus.publish(record)
    }

    /**
     * Options are computed on a worker thread bound to this activity, and the result is handled in
     * the second lambda. One dialog instance is created on first use and reused. An empty option
     * array shows nothing.
     */
    private fun showOptionDialog(position: Int) {
        if (!isConversation || optionsDisabled) return
        if (!mediaList.isCollectionIndexInRange(position)) return
        val bundle = mediaList[position]
        SimpleAsyncTask.runFunctionWithOwner(this, {
            computeOptions(bundle)
        }, { options ->
            if (options.isNotEmpty()) {
                if (optionDialog == null) {
                    optionDialog = MediaOptionDialog(this)
                }
                optionDialog?.showOptions(options, bundle) { option, targetBundle ->
                    applyMediaOption(option, targetBundle)
                }
            }
        })
    }

    @WorkerThread
    private fun computeOptions(bundle: MediaBundle): IntArray {
        val options = ArrayList<Int>()
        if (bundle.burn <= 0) {
            if (bundle.mid.isNotEmpty() && bundle.midHashKey > 0) {
                options.add(1)
            }
            options.add(2)
            if (bundle.mid.isNotEmpty() && bundle.midHashKey > 0) {
                options.add(5)
                options.add(7)
            }
        }
        if (bundle.isPicture) {
            val qrContent: String?
            if (qrContents.containsKey(bundle)) {
                // A cached value can be an empty string, which is treated below the same as no QR
                // code.
                qrContent = qrContents[bundle]
            } else {
                val path = resolveMediaPath(bundle)
                // Network paths are not decoded; an empty result is cached for them
                val decoded = if (!FileApiUtil.isNetworkUrl(path)) {
                    QrCodeUtil.decodeQrFromFile(path)
                } else {
                    ""
                }
                qrContents[bundle] = decoded.orEmpty()
                // The decoder may return null. TextUtils.isEmpty below treats that the same as an
                // empty result.
                qrContent = decoded
            }
            if (!TextUtils.isEmpty(qrContent)) {
                options.add(6)
            }
        } else if (videoMuted) {
            options.add(4)
        }
        // Code 3 needs an existing, valid local media file. applyMediaOption checks that file
        // again, because it may change before the option is picked.
        if (bundle.isPicture && bundle.mediaLocalPath.isNotEmpty()) {
            val file = File(bundle.mediaLocalPath)
            if (FileApiUtil.isValidFile(file)) {
                options.add(3)
            }
        }
        return options.toIntArray()
    }

    /**
     * Used for QR decoding. Local paths come before remote ones, and the original before the media
     * copy. It returns an empty string when nothing is set.
     */
    private fun resolveMediaPath(bundle: MediaBundle): String {
        return when {
            !bundle.originalLocalPath.isNullOrBlank() -> bundle.originalLocalPath
            !bundle.mediaLocalPath.isNullOrBlank() -> bundle.mediaLocalPath
            !bundle.mediaRemotePath.isNullOrBlank() -> FileApiUtil.resolvePath(bundle.mediaRemotePath)
            !bundle.originalRemotePath.isNullOrBlank() -> FileApiUtil.resolvePath(bundle.originalRemotePath)
            else -> ""
        }
    }

    /**
     * Runs the code picked in the dialog. Unknown codes are ignored.
     */
    private fun applyMediaOption(option: Int, bundle: MediaBundle) {
        when (option) {
            1 -> {
                // The forward target is the group or the single conversation, depending on the
                // message id's type; the other id is passed as 0.
                val content = bundle.toMessageContent(bundle)
                val mid = IdUtils.parseMid(content.mid)
                val groupId = if (mid.isGroupType()) bundle.conversationId else 0L
                val singleId = if (mid.isGroupType()) 0L else bundle.conversationId
                ArouterUtils.openMessageForward(arrayListOf(content), groupId, singleId)
            }
            2 -> {
                // Saving goes through onDownloadClick, so it follows the same download-then-save
                // path.
                for (i in mediaList.indices) {
                    if (mediaList[i].midHashKey == bundle.midHashKey) {
                        onDownloadClick(i)
                        break
                    }
                }
            }
            3 -> {
                // An invalid local file shows the edit-failed toast. The next step only runs once
                // storage permission is granted.
                val file = File(bundle.mediaLocalPath)
                if (!FileApiUtil.isValidFile(file)) {
                    showToast(R.string.image_edit_failed)
                    return
                }
                PermissionHelper.requestStoragePermission(granted = {
                    this@MediaPreviewActivity.k(file.absoluteFile, 800) {
                        showToast(R.string.image_edit_failed)
                    }
                })
            }
            4 -> {
                // Clears both the activity flag and the player's mute state. Clearing the flag
                // also stops computeOptions from offering this code again.
                videoMuted = false
                GSYVideoManager.instance().setNeedMute(false)
            }
            5 -> {
                // Opens the single or group conversation screen for this bundle. appointRecord
                // carries the message hash.
                val conversation = Conversation(
                    bundle.conversationType,
                    bundle.conversationId,
                    appointRecord = bundle.midHashKey,
                )
                if (!ConversationHelper.isGroupChat(bundle.conversationType)) {
                    ARouter.getInstance().build("/conversation/SingleConversationActivity")
                        .withParcelable("conversation", conversation)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/conversation/GroupConversationActivity")
                        .withParcelable("conversation", conversation)
                        .navigation()
                }
            }
            6 -> {
                // Uses the QR text cached by computeOptions. If it is missing or empty, nothing is
                // done.
                val content = qrContents[bundle] ?: return
                if (content.isEmpty()) return
                ScanUtils.disposeScanResult(content)
            }
            7 -> {
                // Reloads the message row by hash; single chats use the unburned lookup. The row
                // is converted to message content and collected. A message id that is neither
                // group nor single type shows the collect-failed toast.
                CoroutineTaskHelper.launch {
                    val mid = Mid.parse(bundle.mid)
                    var msgContent: MessageContent? = null
                    if (mid.isGroupType()) {
                        val table =
                            Dao.getGroupConversationDao()?.getByHash(bundle.midHashKey) ?: return@launch
                        msgContent = table.toMessageContentMainThread(true)
                    } else if (mid.isSingleType()) {
                        val table =
                            Dao.getSingleConversationDao()?.getUnburnedByHash(bundle.midHashKey)
                                ?: return@launch
                        msgContent = table.toMessageContentMainThread(true)
                    } else {
                        showToast(R.string.collect_fail)
                        return@launch
                    }
                    if (msgContent == null) return@launch
                    MessageSender.collectMessage(msgContent, mid.isGroupType(), mid.fid)
                }
            }
        }
    }

    /**
     * Reacts only to request code 800 with RESULT_OK. The "data" extra must parse as a URI that
     * maps to a valid file. Every failing step shows the edit-failed toast, and success shows the
     * file path through showSaveResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && 800 == requestCode) {
            val resultUri: String? = data?.getStringExtra("data")
            if (resultUri.isNullOrEmpty()) {
                showToast(R.string.image_edit_failed)
                return
            }
            val uri = tryOrNullLogged { Uri.parse(resultUri) }
            if (uri == null) {
                showToast(R.string.image_edit_failed)
                return
            }
            val resultFile = UriUtils.uri2File(uri)
            if (!FileApiUtil.isValidFile(resultFile)) {
                showToast(R.string.image_edit_failed)
                return
            }
            showSaveResult(resultFile.absolutePath)
        }
    }

    companion object {
        /**
         * Holds the list set by a caller, by reference, until onPostInit or onDestroy clears it.
         */
        private var sharedMediaBundles: ArrayList<MediaBundle>? = null

        /**
         * Empties the list object itself before dropping the reference. Any caller still holding
         * that list sees it become empty.
         */
        fun clearMediaBundles() {
            sharedMediaBundles?.clear()
            sharedMediaBundles = null
        }

        fun getMediaBundles(): ArrayList<MediaBundle>? = sharedMediaBundles

        fun setMediaBundles(bundles: ArrayList<MediaBundle>) {
            sharedMediaBundles = bundles
        }
    }
}
