/*
 * Keeps a local table of chat bubble styles in step with a server catalogue and fetches each
 * style's send and receive nine-patch images. syncBubbleData takes a snapshot of the stored rows,
 * calls the repository, writes one row per catalogue item and queues image downloads through
 * BubbleFileFetcher. Because the object registers itself as the download listener, onDownloadEnd
 * later stores each downloaded file's absolute path on the row whose id matches the task key.
 * After one complete sync, the synced flag makes later calls return at once.
 */
package com.calnevio.base.bubble

import com.calnevio.base.bean.serialize.BubbleDetail
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

object BubbleQueryer : BubbleFileFetcher.BubbleDownloadEndListener {
    private const val TAG: String = "-->BubbleQueryer"
    private val repository: BubbleRepository = BubbleRepository()

    /**
     * Set only at the end of a sync that got through every item, so an early return or an
     * exception leaves it false and the next call tries again.
     */
    private var synced: Boolean = false

    /**
     * Queues a download for each stored bubble side whose local path is empty, and returns without
     * work when the dao or its list is null.
     */
    @Deprecated("优化，已根据当前的Path是否未空，或者不相等来判断是否进行下载")
    private suspend fun downloadMissingBubbleFiles() {
        BubbleFileFetcher.addDownloadEndListener(this)
        val dao = Dao.bubbleDao() ?: return
        val bubbles = dao.getAllBubbles() ?: return
        for (b in bubbles) {
            if (b.localSendNinePatchPath.isEmpty()) {
                val task = BubbleFileTask(
                    b.remoteSendNinePatchPath,
                    BubbleFileFetcher.buildBubbleFileName(b.id, true),
                    b.id,
                    true
                )
                BubbleFileFetcher.enqueue(task)
            }
            if (b.localReceiveNinePatchPath.isEmpty()) {
                val task = BubbleFileTask(
                    b.remoteReceiveNinePatchPath,
                    BubbleFileFetcher.buildBubbleFileName(b.id, false),
                    b.id,
                    false
                )
                BubbleFileFetcher.enqueue(task)
            }
        }
    }


    /**
     * The task key is the bubble id, which onDownloadEnd uses to find the row again, and the file
     * name is built from that id and the side.
     */
    private fun enqueueBubbleFile(
        isSend: Boolean,
        bubble: BubbleTable,
        remoteUrl: String
    ) {
        val fileName = BubbleFileFetcher.buildBubbleFileName(bubble.id, isSend)
        val task = BubbleFileTask(
            url = remoteUrl,
            name = fileName,
            key = bubble.id,
            isSend = isSend
        )
        BubbleFileFetcher.enqueue(task)
    }


    fun syncBubbleData() {
        if (synced) return
        // Registered before any task is queued, so completions from this sync reach onDownloadEnd.
        BubbleFileFetcher.addDownloadEndListener(this)
        CoroutineTaskHelper.runIoThreadTryCatch({
            val dao = Dao.bubbleDao()
            // This snapshot is read before the server call and is used to carry over local paths
            // and compare remote paths. If the dao is null, local is null: every item then gets
            // empty local paths, and both sides are queued because null never equals the new URL.
            val local = dao?.getAllBubbles()
            val response = repository.bubbleShop() ?: return@runIoThreadTryCatch
            LogUtils.d("$TAG -> bubble server sync")
            if (response.code != 200) {
                LogUtils.d("$TAG -> bubble response is fail ${response.code} :${response.error}")
                return@runIoThreadTryCatch
            }
            val body = response.body
            if (body == null) {
                LogUtils.d("$TAG -> bubble response body is null")
                return@runIoThreadTryCatch
            }
            for (b in body.dataList) {
                val pid = b.id
                val categoryName = b.name
                for (item in b.dataList) {
                    // A detail that parses to null is skipped; one that fails to parse throws and
                    // ends the whole sync in the error handler, and synced stays false.
                    val detailInfo = GsonUtils.fromJson(item.detail, BubbleDetail::class.java) ?: continue
                    // A row with the same id keeps its local send and receive paths, so earlier
                    // downloads are not lost. A new id gets empty paths, so both sides are queued.
                    val lBubbleTable = BubbleTable(
                        id = item.id,
                        name = item.name,
                        backColor = detailInfo.bgColor,
                        fontColor = detailInfo.fontColor,
                        useGrade = detailInfo.grade,
                        canUseCoupon = detailInfo.useCoupon,
                        tag = categoryName,
                        tagId = pid,
                        pid = detailInfo.pid,
                        remoteReceiveNinePatchPath = detailInfo.androidLeft,
                        localReceiveNinePatchPath = if(local?.any { it.id == item.id } == true) local.first { it.id == item.id }.localReceiveNinePatchPath else "",
                        remoteSendNinePatchPath = detailInfo.androidRight,
                        localSendNinePatchPath = if(local?.any { it.id == item.id } == true) local.first { it.id == item.id }.localSendNinePatchPath else "",
                        price = item.price
                    )
                    // The row is written before its downloads are queued, so onDownloadEnd can
                    // find it by id.
                    Dao.bubbleDao()?.insertBubble(lBubbleTable)
                    // A download is queued when the stored remote path changed or no local file is
                    // recorded.
                    if (local?.find { it.id == item.id }?.remoteReceiveNinePatchPath != detailInfo.androidLeft || lBubbleTable.localReceiveNinePatchPath.isEmpty()) {
                        enqueueBubbleFile(false, lBubbleTable, detailInfo.androidLeft)
                    }
                    if (local?.find { it.id == item.id }?.remoteSendNinePatchPath != detailInfo.androidRight || lBubbleTable.localSendNinePatchPath.isEmpty()) {
                        enqueueBubbleFile(true, lBubbleTable, detailInfo.androidRight)
                    }
                }
            }
            synced = true
        }, { e ->
            LogUtils.d("$TAG -> bubble response is exception $e")
        })
    }

    override fun onDownloadEnd(
        success: Boolean,
        task: BubbleFileTask,
        file: java.io.File?
    ) {
        // A failed download or a missing file is only logged. The row keeps its old local path,
        // and if that path is empty the next sync queues the file again.
        if (success && file != null) {
            CoroutineTaskHelper.runIoThreadTryCatch({
                    // The row is read again here, so only the one path field changes on the stored
                    // data.
                    val bubble = Dao.bubbleDao()?.findBubbleById(task.key)?: return@runIoThreadTryCatch
                    val localPath = file.absolutePath
                    // isSend picks which side's path gets the file, matching the side the task was
                    // queued for.
                    if (task.isSend) {
                        bubble.localSendNinePatchPath = localPath
                    } else {
                        bubble.localReceiveNinePatchPath = localPath
                    }
                    Dao.bubbleDao()?.updateSuspend(bubble)
                    LogUtils.d("$TAG -> bubble download is success ${task.key}")
            }, {e->
                //数据修改失败，不影响图片保存
                LogUtils.d("$TAG -> bubble download is exception $e")
            })
        } else {
            LogUtils.d("$TAG -> bubble download is fail ${task.key}")
        }
    }
}
