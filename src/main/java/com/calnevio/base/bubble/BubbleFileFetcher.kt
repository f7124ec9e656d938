/*
 * Downloads bubble image files through one lazily created Fetcher and tracks each running
 * BubbleFileTask in a set, matched to Fetcher callbacks by the request id stored in downloadId at
 * enqueue. The Fetcher callbacks look up the task, post a DownloadMessage to the LiveData kept for
 * the task's key, tell the end listeners, and drop the task when it completes or fails. On
 * completion, a background runnable writes the local file path into the bubble's database row, in
 * the send or the receive column. unfreeze closes the Fetcher and clears it, so the next enqueue
 * builds a new one and registers the listener again.
 */
package com.calnevio.base.bubble

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.BatApplication
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.fetcher.DownloadMessage
import com.calnevio.base.fetcher.DownloadStatus
import com.calnevio.base.utils.FeatureUtil
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.setValueSafely
import com.calnevio.fetcher.AbstractFetcherListener
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.Fetcher
import com.calnevio.fetcher.FetcherConfiguration
import com.calnevio.fetcher.FetcherListener
import com.calnevio.fetcher.Request
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.okhttp.OkHttpDownloader
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import java.io.File
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object BubbleFileFetcher {

    /** The object itself, for callers that write BubbleFileFetcher.instance. */
    @JvmField
    val instance: BubbleFileFetcher = this

  private const val logTag = "BubbleFileFetcher"

  /**
   * Null until the first enqueue, and null again after unfreeze.
   */
  private var fetcher: Fetcher? = null

  private val taskList by lazy {
    CopyOnWriteArraySet<BubbleFileTask>()
  }

  /**
   * 下载结束的监听
   * */
  private val downloadListeners by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    CopyOnWriteArraySet<BubbleDownloadEndListener>()
  }

  /**
   * 下载状态变更
   * */
  private val downloadStatusListeners by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Keyed by task.key, so the send and receive tasks of one bubble share one LiveData. The
    // SoftReference lets the GC reclaim it, after which getStatusLiveData returns null for that
    // key.
    ConcurrentHashMap<Long, SoftReference<MutableLiveData<DownloadMessage>>>()
  }

  /**
   * 下载监听的回调
   * */
  private val fetcherListener: FetcherListener = object : AbstractFetcherListener() {
    override fun onError(
      download: Download,
      error: Errors,
      throwable: Throwable?,
    ) {

      val task = findTaskById(download.id) ?: return
      if (task.downloadId != download.id) return

      val listenerMap = downloadStatusListeners.entries
      listenerMap.forEach {
        if (it.key != task.key) return@forEach

        val listener = it.value.get() ?: return@forEach
        listener.setValueSafely(
            DownloadMessage(task.key, task.url, DownloadStatus.ERROR, -1, "")
        )
      }

      copyDownloadEndListeners().forEach {
        UiUtil.runOnUiThread {
          it.onDownloadEnd(false, task, null)
        }
      }

      // Unlike onTaskError, this leaves the key's LiveData entry in place, so observers can still
      // read the ERROR message.
      taskList.remove(task)
      LogUtil.logWarning("==> Bubble Task onError. error:${error}, throwable:${throwable}, info:${download}")
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {

      val task = findTaskById(download.id) ?: return
      if (task.downloadId != download.id) return

      val listenerMap = downloadStatusListeners
      listenerMap[task.key]?.let {
        val listener = it.get()
        listener?.setValueSafely(
            DownloadMessage(task.key, task.url, DownloadStatus.PROGRESS, download.progress)
        )
      }

      LogUtil.logDebug("==> Bubble Task onProgress. progress:${download.progress}, info:${download}")
    }

    override fun onCompleted(download: Download) {

      val task = findTaskById(download.id) ?: return
      if (task.downloadId != download.id) return

      val file = File(download.file)
      // The DAO calls in UpdateBubbleTask are blocking, so they run on a background executor and
      // not on the callback thread.
      AsyncTaskExecutors.getUnboundedExecutor().execute(UpdateBubbleTask(file, task))

      val listenerMap = downloadStatusListeners
      listenerMap.entries.forEach {
        if (it.key != task.key) return@forEach

        val listener = it.value.get() ?: return@forEach
        listener.setValueSafely(
            DownloadMessage(task.key, task.url, DownloadStatus.END, -1, file.absolutePath ?: "")
        )
      }
      // Unlike onError, the end listeners here are called directly on the callback thread rather
      // than posted to the UI thread.
      copyDownloadEndListeners().forEach {
        it.onDownloadEnd(true, task, file)
      }

      taskList.remove(task)
      LogUtil.logDebug("==> Bubble Task onCompleted. info:${download}")
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {

      val task = findTaskById(download.id) ?: return
      if (task.downloadId != download.id) return

      val listenerMap = downloadStatusListeners
      listenerMap[task.key]?.let {
        val listener = it.get()
        listener?.setValueSafely(
            DownloadMessage(task.key, task.url, DownloadStatus.START)
        )
      }

      LogUtil.logDebug("==> Bubble Task onQueued. info:${download}")
    }
  }

  /**
   * 下载完成后更新数据库中气泡的本地路径
   * */
  private class UpdateBubbleTask(
    private val file: File,
    private val task: BubbleFileTask,
  ) : Runnable {

    override fun run() {
      tryLogged {
        val dao = Dao.getBubbleDao()
        // If there is no DAO or no row for this key, nothing is written.
        val table = dao?.getBubbleByIdBlocking(task.key) ?: return@tryLogged

        // Send and receive images go to separate columns, so the two downloads of one bubble don't
        // overwrite each other's path.
        if (task.isSend) {
          table.localSendNinePatchPath = file.absolutePath
        } else {
          table.localReceiveNinePatchPath = file.absolutePath
        }

        Dao.getBubbleDao()?.updateBlocking(table)
        LogUtil.logDebug("==> Bubble Task UpdateBubbleDatabase ${table}")
      }
    }
  }

  /**
   * 复制的下载监听
   * */
  private fun copyDownloadEndListeners(): List<BubbleDownloadEndListener> = arrayListOf<BubbleDownloadEndListener>().apply {
    // The listeners iterate over a snapshot, so a listener can add or remove listeners from inside
    // onDownloadEnd.
    addAll(downloadListeners)
  }

  /**
   * 创建配置
   * */
  private fun createConfiguration(): FetcherConfiguration {
    return FetcherConfiguration.Builder(BatApplication.getInstance())
        .setDownloadConcurrentLimit(4)
        .setProgressReportingInterval(500)
        .setHttpDownloader(
            OkHttpDownloader(
                FeatureUtil.createOkHttpClient(),
                Downloader.DownloadType.SEQUENTIAL
            )
        )
        .setNamespace("BubbleFileFetcher")
        .build()
  }

  /**
   * 创建 Request
   * @param task 下载的气泡文件
   * */
  private fun buildRequest(task: BubbleFileTask): Request {
    return FeatureUtil.newFetcherRequest(
        FileApiUtil.resolvePath(task.url),
        getTaskFilePath(task)
    )
  }

  /**
   * 获取或创建 Fetcher
   * */
  private fun getOrCreateFetcher(): Fetcher {
    // The listener is attached only when the Fetcher is created, so it is never registered twice
    // on the same instance.
    if (fetcher == null) {
      fetcher = Fetcher.getInstance(createConfiguration()).also {
        it?.addListener(fetcherListener)
      }
    }
    // Throws IllegalStateException if Fetcher.getInstance returned null.
    return checkNotNull(fetcher)
  }

  /**
   * 根据下载 id 查找任务
   * */
  private fun findTaskById(id: Int): BubbleFileTask? {
    var result: BubbleFileTask? = null

    // The labelled run lets the forEach stop at the first task with this id. If no task matches,
    // the result stays null.
    run {
      taskList.forEach {
        if (it.downloadId == id) {
          result = it
          return@run
        }
      }
    }

    return result
  }

  /**
   * 获取下载路径
   * @param task 下载的气泡文件
   * */
  private fun getTaskFilePath(task: BubbleFileTask): String {
    // task.name is appended with no separator added here.
    return "${FileApiUtil.getBubbleDir(BatApplication.getInstance())}${task.name}"
  }

  /**
   * 增加下载 End 监听
   * */
  fun addDownloadEndListener(listener: BubbleDownloadEndListener) {
    synchronized(downloadListeners) {
      // The lock makes the check-and-add step atomic with respect to removeDownloadEndListener.
      if (!downloadListeners.contains(listener)) downloadListeners.add(listener)
    }
  }

  /**
   * 入队下载任务
   * @param task 下载任务
   * @return 任务 id，任务已存在时返回 -1
   * */
  fun enqueue(task: BubbleFileTask): Int {

    // A duplicate means the same key and the same isSend. For example, if key 7 send is queued,
    // then key 7 receive is accepted, but key 7 send again returns -1.
    if (hasTask(task.key, task.isSend)) return -1

    // An existing LiveData that is still reachable is reused, so current observers keep getting
    // updates. A new one is created if none exists or if the old one was reclaimed.
    if (downloadStatusListeners[task.key]?.get() == null) {
      downloadStatusListeners[task.key] = SoftReference(MutableLiveData())
    }

    val request = buildRequest(task)
    // The id is stored and the task added before the request is enqueued, so the earliest callback
    // can already find the task through findTaskById.
    task.downloadId = request.id
    taskList.add(task)

    getOrCreateFetcher().enqueue(
        request,
        null,
        {
          // Errors reported to this enqueue callback go to onTaskError rather than to
          // fetcherListener.onError.
          onTaskError(task, it)
        }
    )
    return task.downloadId
  }

  /**
   * 构建气泡下载保存名称
   * @param id 气泡id
   * @param isSend 是否是发送气泡
   * */
  fun buildBubbleFileName(id: Long, isSend: Boolean): String {
    // For example, id 42 with isSend true gives bubble_42_send.png.
    return if (isSend) "bubble_${id}_send.png" else "bubble_${id}_receive.png"
  }

  /**
   * 获取对应气泡的下载状态
   * @param key 通常传递 Bubble 表中的 id 字段
   * @return LiveData 如果气泡不存在或者没有下载过，则返回 null
   * */
  fun getStatusLiveData(key: Long): MutableLiveData<DownloadMessage>? {
    return downloadStatusListeners[key]?.get()
  }

  /**
   * 判断是否存在该气泡的下载任务
   * @param tag 气泡在 Bubble 表中的 id 字段
   * @param isSend 是否是发送气泡
   * */
  fun hasTask(tag: Long, isSend: Boolean): Boolean {

    if (taskList.isEmpty()) return false

    taskList.forEach {
      if (it.key == tag && it.isSend == isSend) return true
    }

    return false
  }

  /**
   * 下载失败
   * */
  private fun onTaskError(task: BubbleFileTask, error: Errors) {
    // The end listeners run on whichever thread the Fetcher uses for this callback.
    copyDownloadEndListeners().forEach {
      it.onDownloadEnd(false, task, null)
    }

    val message = DownloadMessage(task.key, task.url, DownloadStatus.ERROR, -1, "")

    downloadStatusListeners[task.key]?.get()?.setValueSafely(message)
    // The key's entry is removed after ERROR is posted, so getStatusLiveData returns null
    // afterwards, even if the other-side task for the same key is still running.
    downloadStatusListeners.remove(task.key)
    taskList.remove(task)
  }

  /**
   * 移除下载监听
   * */
  fun removeDownloadEndListener(listener: BubbleDownloadEndListener) {
    synchronized(downloadListeners) {
      downloadListeners.remove(listener)
    }
  }

  /**
   * 销毁 Fetcher
   * */
  fun unfreeze() {
    tryLogged {
      // After this, tasks still in taskList stay there, and the next enqueue creates a new
      // Fetcher.
      fetcher?.removeListener(fetcherListener)
      fetcher?.close()
      fetcher = null
    }
  }

  /**
   * 气泡下载结束的监听
   * */
  interface BubbleDownloadEndListener {

    /**
     * @param ok 是否下载成功
     * @param task 下载的气泡文件
     * @param file 下载到本地的文件
     * */
    fun onDownloadEnd(ok: Boolean, task: BubbleFileTask, file: File?)
  }

}
