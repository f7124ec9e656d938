/*
 * Shows one chat file attachment, with its name, type icon, send time and size, and lets the user
 * download it, open it, forward it or collect it. On start, initData reads the FileRecord from the
 * intent, and initObservers looks up the matching group or single-chat row. It copies that row's
 * stored paths into the record, and initFile then shows either an open button or a download
 * button. Downloads go through a Fetcher that this activity observes, so onChanged drives the
 * progress bar and the button state. The `request` field links enqueueDownload, the stop button
 * and onChanged: while it is non-null, a tap resumes or pauses that download instead of queueing a
 * new one.
 */
package com.calnevio.conversation.search.media

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.serialize.CollectSerializable
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.databinding.ActivityFileDetailLayoutBinding
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.Fetcher
import com.calnevio.fetcher.FetcherConfiguration
import com.calnevio.fetcher.Request
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.core.FetcherObserver
import com.calnevio.fetcher.core.Reason
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.okhttp.OkHttpDownloader
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.bean.FileRecord
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.FileFormatUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Screen reached by the router path below; it observes Fetcher downloads itself, and its
 * coroutines run in a main-thread scope that is cancelled in onDestroy.
 */
@Route(path = "/conversation/FileDetailActivity")
class FileDetailActivity : BaseMvvmActivity<ActivityFileDetailLayoutBinding>(), CoroutineScope,
    FetcherObserver<Download> {

    // 文件记录对象
    private var fileRecord: FileRecord? = null
    // 网络文件下载请求参数 request
    private var request: Request? = null
    // 网络文件下载 fetcher
    private var fetcher: Fetcher? = null

    /**
     * Cached group-chat row from checkFileFromDatabase, reused by getMsgContentAndNext so a second
     * lookup is skipped.
     */
    private var conversationGroupTable: ConversationGroupTable? = null

    /**
     * Cached single-chat row, filled and reused the same way as the group row.
     */
    private var conversationSingleTable: ConversationSingleTable? = null

    /**
     * Set only when the intent carries a CollectSerializable; then forward and collect build their
     * message from it, and the collect item is left out of the menu.
     */
    private var collectSerializable: CollectSerializable? = null

    /**
     * MainScope dispatches on the main thread, so the database lookups below can update views
     * directly after they return.
     */
    private val coroutineScope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun createBinding(): ActivityFileDetailLayoutBinding {
        return ActivityFileDetailLayoutBinding.inflate(layoutInflater)
    }

    /**
     * 更多操作按钮
     */
    private fun showMoreDisposeDialog() {
        if (fileRecord == null) return
        val bottomPushDialogBeans: ArrayList<BottomPushDialogBean> = arrayListOf()
        bottomPushDialogBeans.add(BottomPushDialogBean(getString(R.string.forward), "forward"))
        if (collectSerializable == null) {
            bottomPushDialogBeans.add(BottomPushDialogBean(getString(R.string.collection), "collect"))
        }
        // Download is offered only while the button is visible and not already showing "open".
        // While the progress bar is shown, the button is hidden, so the item is left out.
        val isDownload = binding.btnDownload.isVisible && binding.btnDownload.text != getString(R.string.open)
        if (isDownload) {
            bottomPushDialogBeans.add(BottomPushDialogBean(getString(R.string.download), "down"))
        }
        bottomPushDialogBeans.add(BottomPushDialogBean(getString(R.string.open), "open"))
        BottomPushDialog(this, bottomPushDialogBeans, object : BottomPushDialog.OnDialogItemClickListener {
            override fun onItemClick(itemView: View, parentIndex: Int, dialog: BottomPushDialog) {
                dialog.dismiss()
                // parentIndex indexes the same list the dialog was built from, so the tag matches
                // the tapped item.
                val tag = bottomPushDialogBeans[parentIndex].tag
                if (tag == "forward") {
                    val collect = collectSerializable
                    if (collect != null) {
                        // 转发收藏消息
                        val msg = ConversationHelper.parseCollectMessage(collect) ?: return
                        ArouterUtils.openForwardMessages(arrayListOf(msg))
                    } else {
                        getMsgContentAndNext { message ->
                            ArouterUtils.openForwardMessages(arrayListOf(message))
                        }
                    }
                } else if (tag == "collect") {
                    val collect = collectSerializable
                    if (collect != null) {
                        // 收藏已收藏消息
                        val msg = ConversationHelper.parseCollectMessage(collect) ?: return
                        MessageSender.collectMessage(msg, ConversationHelper.isGroupChat(fileRecord!!.type), msg.uid)
                    } else {
                        getMsgContentAndNext { message ->
                            MessageSender.collectMessage(message, ConversationHelper.isGroupChat(fileRecord!!.type), message.uid)
                        }
                    }
                } else if (tag == "down") {
                    // 启动下载
                    startDownFile()
                } else if (tag == "open") {
                    // 检测权限后打开文件
                    checkPermission { openLocalFile() }
                }
            }
        }).show()
    }

    /**
     * 启动下载
     */
    private fun startDownFile() {
        // The views switch to progress mode only inside the permission callback. If permission is
        // refused, the download button stays as it was.
        checkPermission {
            // 隐藏下载按钮，显示进度条
            binding.btnDownload.isVisible = false
            // The progress view is shown only after the permission check passes.
            binding.progressGroup.isVisible = true
            enqueueDownload()
        }
    }

    /**
     * 加入下载队列
     */
    private fun enqueueDownload() {
        // A request that still exists was paused by the stop button, so it is resumed by id rather
        // than queued again.
        if (fetcher != null && request != null) {
            fetcher?.resume(checkNotNull(request).id)
            return
        }
        if (fetcher == null) {
            initFetcher()
        }
        // Before a fresh request is queued, deleteAll runs on an instance built from the same
        // configuration and namespace, and that instance is then closed.
        Fetcher.getInstance(createFetcherConfiguration()).deleteAll().close()
        val httpRequest = createRequest(downloadUrl)
        request = httpRequest
        // The observer is attached under the stored request's id, and the success callback
        // replaces `request` with what the fetcher hands back.
        fetcher?.attachObserver(httpRequest.id, this)?.enqueue(
            createRequest(downloadUrl),
            { request = it },
            { onEnqueueError(it) })
    }

    /**
     * 下载错误异常回调
     */
    private fun onEnqueueError(error: Errors) {
        LogUtil.logError("==> File. enqueue error. error:$error")
        // Clearing `request` makes the next tap go through the full enqueue path instead of
        // resume.
        request = null
        showToast(R.string.download_failure)
        binding.progressGroup.isVisible = false
        binding.btnDownload.isVisible = true
        // Restores the button text and click handler; the text depends on whether any progress was
        // already made.
        initAction()
    }

    /**
     * 检测下载或打开权限，权限通过后回调
     */
    private fun checkPermission(function: () -> Unit) {
        if (PermissionHelper.isStorageGranted()) {
            function()
        } else {
            val rationMsg = getString(R.string.download_open_permission)
            PermissionHelper.requestStoragePermission(rationMsg, function, { showToast(R.string.download_open_permission) }, { showToast(R.string.app_need_sdcard_permission_but_always_denied) }, false)
        }
    }

    /**
     * 创建 fetcher 参数配置
     */
    private fun createFetcherConfiguration(): FetcherConfiguration {
        // Namespace keeps this screen's downloads in their own group; downloads run sequentially
        // through the shared OkHttp client.
        return FetcherConfiguration.Builder(this)
            .setConcurrentLimit(4)
            .setProgressInterval(500)
            .setDownloader(OkHttpDownloader(FeatureUtil.createOkHttpClient(), Downloader.DownloadType.SEQUENTIAL))
            .setNamespace("FileDetailActivity")
            .build()
    }

    private fun getSavePath(): String {
        // The file lands in the app files directory under the base name of the file, not under any
        // folder part of that name.
        return FileApiUtil.getFilesDirPath(UiUtil.getAppContext()) + localFileName(fileName)
    }

    private fun localFileName(name: String?): String {
        // Keeps only the last path part, e.g. "docs/report.pdf" gives "report.pdf". A null name
        // becomes the text "null".
        return File(name.toString()).name
    }

    private fun initAction() {
        // Progress above zero means an earlier attempt got partway, so the button reads "continue
        // download", e.g. 40 gives continue and 0 gives download.
        if (binding.downloadProgress.progress > 0) {
            binding.btnDownload.setText(R.string.continue_download)
        } else {
            binding.btnDownload.setText(R.string.download)
        }
        binding.btnDownload.singleClick {
            startDownFile()
        }
    }

    /**
     * 初始化文件下载状态
     */
    private fun initFile() {
        val file = fileRecord ?: return
        val localPath = file.localPath
        // With no stored path or a missing file, the screen falls back to the download button.
        if (localPath.isEmptyText()) {
            initAction()
            return
        }
        if (!File(file.localPath).exists()) {
            initAction()
            return
        }

        binding.progressGroup.isVisible = false
        binding.btnDownload.isVisible = true
        binding.btnDownload.setText(R.string.open)
        binding.btnDownload.singleClick {
            checkPermission { openLocalFile() }
        }
    }

    /**
     * 系统程序打开文件
     */
    private fun openLocalFile() {
        // Works only when the button already reads "open", so the menu's open item does nothing
        // before a download has finished.
        if (binding.btnDownload.text != getString(R.string.open)) return
        val f = fileRecord ?: return
        FileApiUtil.openInnerFile(this, f.localPath)
    }

    /**
     * Filled only by initFetcher from the record's file url, which enqueueDownload calls before
     * createRequest uses this value.
     */
    private var downloadUrl: String = ""

    private var fileName: String = ""

    private fun initFetcher() {
        // If the record or its url is missing, fetcher stays null.
        val f = fileRecord ?: return
        val url = f.fileInfo?.url ?: ""
        if (url.isEmpty()) return
        downloadUrl = url
        fetcher = Fetcher.getInstance(createFetcherConfiguration())
    }

    /**
     * 更新并保存本地路径位置
     */
    private fun updateLocalPath() {
        val f = fileRecord ?: return
        // Builds the same directory-plus-base-name path that getSavePath gave the download.
        val localPath = FileApiUtil.getFilesDirPath(this) + localFileName(f.fileInfo?.name)
        // The in-memory path is set at once so openLocalFile can use it before the database write
        // finishes.
        f.localPath = localPath
        // 写入数据库
        AsyncTaskExecutors.boundedExecutor.execute {
            updateDbLocalPath(localPath)
        }
    }

    /**
     * 数据库更新本地路径
     */
    private fun updateDbLocalPath(localPath: String) {
        val f = fileRecord ?: return
        if (ConversationHelper.isGroupChat(f.type)) {
            Dao.conversationGroupDao?.updateFilePath(f.hash, localPath)
        } else if (ConversationHelper.isPrivateChat(f.type) || f.type == 2) {
            Dao.conversationSingleDao?.updateFilePath(f.hash, localPath)
        }
    }

    override fun initObservers() {
        super.initObservers()
        checkFileFromDatabase()
    }

    override fun initEvent() {
        super.initEvent()
        binding.stopDownload.singleClick {
            if (fetcher == null) return@singleClick
            // With a live request the download is only paused, which keeps it resumable. Otherwise
            // the fetcher is closed and cleared, so the next start builds a new one.
            if (request != null) {
                fetcher?.pause(checkNotNull(request).id)
            } else {
                fetcher?.close()
                fetcher = null
            }
            binding.progressGroup.isVisible = false
            binding.btnDownload.isVisible = true
            binding.btnDownload.setText(R.string.download)
        }
        setupTitleBar(binding.titleBar) { showMoreDisposeDialog() }
    }

    override fun initData() {
        val meta = intent.getParcelableExtra<FileRecord>("conversation_meta")
        // Without file info or a non-empty mid, the screen cannot show anything, so it closes.
        if (meta?.fileInfo == null || meta.mid.isEmpty()) {
            finish()
            return
        }
        val colle = intent.getSerializableExtra("conver_file_colle")
        if (colle is CollectSerializable) {
            collectSerializable = colle
        }
        fileRecord = meta
        binding.titleBar.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE)
        binding.titleBar.setTitleText(meta.fileInfo!!.name)
        val format = FileApiUtil.getFileExtension(meta.fileInfo!!.name)
        binding.typeIcon.setImageResource(FileFormatUtils.matchFormat(format).getIcon())
        fileName = meta.fileInfo!!.name
        binding.fileName.text = fileName
        // The send time is decoded from the mid bytes and shown as "yyyy-MM-dd HH:mm" plus the
        // formatted size, joined by one space.
        val time = Mid.fromBytes(meta.mid).time
        val timeStr = FileApiUtil.formatFileSize(meta.fileInfo!!.size, true)
        binding.timeSize.text = String.format("%s %s", SimpleDateFormat("yyyy-MM-dd HH:mm",
            Locale.getDefault()).format(Date(time)), timeStr)
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        // On restore, the record is read from the launch intent again, with the same validity
        // check as initData.
        if (savedInstanceState != null) {
            val meta = intent.getParcelableExtra<FileRecord>("conversation_meta")
            if (meta?.fileInfo == null || meta.mid.isEmpty()) {
                finish()
                return
            }
            this.fileRecord = meta
        }
        super.initArguments(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops pending lookups from touching views after destroy; closing
        // the fetcher ends its downloads and callbacks.
        coroutineScope.cancel()
        fetcher?.close()
        fetcher = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the record in the saved state; the restore in initArguments reads it from the
        // intent.
        fileRecord?.let {
            outState.putParcelable("conversation_meta", it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onChanged(data: Download, reason: Reason) {
        LogUtil.logError("==> onChanged. reason:$reason, data:$data")
        // Events for other downloads, or events arriving after `request` was cleared, are ignored.
        val f = request ?: return
        if (f.id != data.id) return
        if (reason == Reason.DOWNLOAD_QUEUED) {
            binding.tvProgress.text = UiUtil.getString2(R.string.downloading)
            // A negative progress value is shown as 0, e.g. -1 shows an empty bar.
            binding.downloadProgress.progress = if (data.progress >= 0) data.progress else 0
            return
        }
        if (reason == Reason.DOWNLOAD_COMPLETED) {
            binding.progressGroup.isVisible = false
            binding.btnDownload.isVisible = true
            binding.btnDownload.setText(R.string.open)
            // Persists the downloaded path to memory and the database before the open handler is
            // attached.
            updateLocalPath()
            binding.btnDownload.singleClick {
                openLocalFile()
            }
            return
        }
        // Any other reason only updates the bar, unless the download carries an error.
        binding.downloadProgress.progress = data.progress
        if (data.error != Errors.NONE) {
            showToast(R.string.download_failure)
            binding.progressGroup.isVisible = false
            binding.btnDownload.isVisible = true
            request?.let {
                // A failed download is deleted and `request` cleared, so a retry starts a new
                // request instead of resuming the broken one.
                fetcher?.delete(it.id)
            }
            request = null
            initAction()
        }
    }

    /**
     * 检测并更新数据库本地文件状态
     */
    private fun checkFileFromDatabase() {
        // Each branch ends in initFile, so the button state is set even when no row is found or
        // the type matches neither table.
        launch {
            val f = fileRecord ?: return@launch
            if (ConversationHelper.isGroupChat(f.type)) {
                // 检查群消息中的文件
                conversationGroupTable = Dao.conversationGroupDao?.getByHashAsync(f.hash)
                if (conversationGroupTable == null) {
                    initFile()
                    return@launch
                }
                // Null columns become empty strings, which initFile treats as "not downloaded".
                f.localPath = conversationGroupTable!!.fileLocal ?: ""
                f.sdCardPath = conversationGroupTable!!.picLocal ?: ""
                initFile()
                return@launch
            }
            if (ConversationHelper.isPrivateChat(f.type) || f.type == 2) {
                // 检查单聊消息中的文件
                conversationSingleTable = Dao.conversationSingleDao?.getUnburnedByHash(f.hash)
                if (conversationSingleTable == null) {
                    initFile()
                    return@launch
                }
                f.localPath = conversationSingleTable!!.fileLocal ?: ""
                f.sdCardPath = conversationSingleTable!!.picLocal ?: ""
                initFile()
                return@launch
            }
            initFile()
        }
    }

    private fun createRequest(url: String): Request {
        // The current user's uid is passed as the seed when building the request.
        val seed = SpUserHelper.uid
        return FeatureUtil.createFetcherRequest(FileApiUtil.resolvePathUrl(url), getSavePath(), seed)
    }

    /**
     * 获取消息内容，成功后执行下一步
     */
    private fun getMsgContentAndNext(nextStep: (MessageContent) -> Unit) {
        // The cached row is tried first; on a miss the database is queried and the result cached.
        // If no row exists, a toast is shown and nextStep is not called, and for other types
        // nothing happens.
        launch {
            val f = fileRecord!!
            if (ConversationHelper.isGroupChat(f.type)) {
                var content = conversationGroupTable?.toMessageContentMainThread(true)
                if (content != null) {
                    nextStep(content)
                    return@launch
                }
                // 查询数据库
                conversationGroupTable = Dao.conversationGroupDao?.getByHashAsync(f.hash)
                if (conversationGroupTable == null) {
                    showToast(R.string.data_error)
                    return@launch
                }
                content = conversationGroupTable!!.toMessageContentMainThread(true)
                nextStep(content)
                return@launch
            }
            if (ConversationHelper.isPrivateChat(f.type) || f.type == 2) {
                var content = conversationSingleTable?.toMessageContentMainThread(true)
                if (content != null) {
                    nextStep(content)
                    return@launch
                }
                // 查询数据库
                conversationSingleTable = Dao.conversationSingleDao?.getUnburnedByHash(f.hash)
                if (conversationSingleTable == null) {
                    showToast(R.string.data_error)
                    return@launch
                }
                content = conversationSingleTable!!.toMessageContentMainThread(true)
                nextStep(content)
                return@launch
            }
        }
    }
}
