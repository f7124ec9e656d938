/*
 * Syncs the bubble catalogue from the repository into the local database and keeps each bubble's
 * downloaded nine-patch images in step with it. syncBubbleData snapshots the existing rows and
 * fetches the remote list. For each remote bubble it writes a fresh row that keeps the old local
 * file paths. It then queues a send or receive download whenever that side's remote path changed
 * or its local file path is empty. The object registers itself as a BubbleFileFetcher listener
 * before queuing, so onDownloadEnd can write each finished file's absolute path back into the
 * matching row.
 */
package com.calnevio.base.utils.bubble

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.utils.bubble.BubbleFileFetcher.BubbleDownloadEndListener
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.serialize.BubbleDetail
import com.dorlarix.im.PbBubble
import java.io.File

/**
 * 气泡数据同步每次应用启动，应该只进行一次，加强防御性代码
 * 气泡查询动作设计为，每次App启功的时候只执行一次，下载需要下载的内容，多次查询应该走本地数据库
 */
object BubbleQueryer : BubbleDownloadEndListener{
        /**
         * Source of the remote bubble list that syncBubbleData reads through bubbleShop().
         */
        private val repository = BubbleRepository()

        /**
         * Checked on the calling thread before the IO work starts, but set only inside that work
         * after a code-200 response is fully processed. It therefore blocks only calls made after
         * a sync has finished, and a failed or empty response leaves it false so the next call
         * retries.
         */
        private var dataSynced = false

        /**
         * 优化，已根据当前的Path是否未空，或者不相等来判断是否进行下载
         */
        @Deprecated("优化，已根据当前的Path是否未空，或者不相等来判断是否进行下载")
        private suspend fun downloadMissingFiles() {
                // Queues a download for each side whose local path is empty, without comparing
                // remote paths. A bubble with both paths empty gets two tasks.
                BubbleFileFetcher.addListener(this)
                val remoteBubbles = Dao.bubbleDao?.getAllBubbles() ?: return
                for (bubble in remoteBubbles) {
                        if (bubble.localSendNinePatchPath.isEmpty()) {
                                BubbleFileFetcher.startTask(
                                        BubbleFileTask(
                                        bubble.remoteSendNinePatchPath,
                                        BubbleFileFetcher.buildBubbleFileName(bubble.id,true),
                                                bubble.id,
                                        true)
                                )
                        }
                            if (bubble.localReceiveNinePatchPath.isEmpty()) {
                            BubbleFileFetcher.startTask(
                                    BubbleFileTask(
                                            bubble.remoteReceiveNinePatchPath,
                                                BubbleFileFetcher.buildBubbleFileName(bubble.id,false),
                                                bubble.id,
                                    false)
                            )
                        }
                    }
        }

        /**
         * Builds the file name from the bubble id and side, and uses the id as the task key, so
         * onDownloadEnd can look the row up again with getBubbleById(task.key).
         */
        private fun enqueueDownload(
            isSend: Boolean,
            bubbleLocal: BubbleTable,
            remote: String
        ) {
                BubbleFileFetcher.startTask(
                        BubbleFileTask(
                        remote,
                                BubbleFileFetcher.buildBubbleFileName(bubbleLocal.id,isSend),
                                bubbleLocal.id,
                        isSend
                        )
                )
        }

        /**
         * Re-reads the row on the IO thread instead of reusing the object that was queued, so it
         * updates whatever row is stored by then. isSend picks which local path receives the
         * absolute file path. On failure it only logs, and the empty local path makes the next
         * sync queue that side again.
         */
        override fun onDownloadEnd(success: Boolean, task: BubbleFileTask, file: File?) {
                if (success && file != null) {
                        CoroutineTaskHelper
                                .runIoThreadTryCatch({
                                        val item = Dao.bubbleDao?.getBubbleById(task.key)
                                        item?.let { item ->
                                            if(task.isSend){
                                                    item.localSendNinePatchPath = file.absolutePath
                                            }else{
                                                    item.localReceiveNinePatchPath = file.absolutePath
                                            }
                                            Dao.bubbleDao?.updateSuspend(item)
                                        }
                                }, { _, e ->
                                        LogUtils.i("-->BubbleQueryer -> bubble download is exception $e")
                                })
                        } else {
                        LogUtils.i("-->BubbleQueryer -> bubble download is fail ${task.key}")
                }

        }

        fun syncBubbleData() {
                if(dataSynced) return
                BubbleFileFetcher.addListener(this)
                CoroutineTaskHelper
                        .runIoThreadTryCatch({
                                // This snapshot is taken before any insert, so the comparisons
                                // below see the previous remote and local paths, not the values
                                // just written.
                                val remoteBubbleQueries = Dao.bubbleDao?.getAllBubbles()
                                val remoteBubbles = repository.bubbleShop()
                                if (remoteBubbles.code == 200) {
                                        // A null body returns early, before dataSynced is set.
                                        val data = remoteBubbles.body as PbBubble.MomentBubbleListQueryResponse? ?: return@runIoThreadTryCatch
                                        for (bubbleTagEntry in data.dataList) {
                                                val typeId = bubbleTagEntry.id
                                                val tagName = bubbleTagEntry.name
                                                for (bubble in bubbleTagEntry.dataList) {
                                                        // 主表数据
                                                        val id = bubble.id
                                                        val bubbleName = bubble.name
                                                        val price = bubble.price
                                                        // 扩展数据
                                                        val detailData = bubble.detail
                                                        // If the detail JSON does not parse to a
                                                        // BubbleDetail, this bubble is skipped entirely: no
                                                        // row is written and no download is queued.
                                                        val detail = GsonUtils.fromJson(detailData, BubbleDetail::class.java) ?: continue
                                                        // 查询本地数据，保存原有的path
                                                        val sendPath = remoteBubbleQueries?.find { it.id == id }?.localSendNinePatchPath ?: ""
                                                        val receivePath = remoteBubbleQueries?.find { it.id == id }?.localReceiveNinePatchPath ?: ""
                                                        // Arguments are positional: androidLeft sits beside
                                                        // receivePath and androidRight beside sendPath. So
                                                        // left is the receive image and right is the send
                                                        // image, which is the pairing the download checks
                                                        // rely on.
                                                        val bubbleLocal = BubbleTable(
                                                                id,
                                                                bubbleName,
                                                                detail.bgColor,
                                                                detail.fontColor,
                                                                detail.grade,
                                                                detail.useCoupon,
                                                                tagName,
                                                                typeId,
                                                                detail.pid,
                                                                detail.androidLeft,
                                                                receivePath,
                                                                detail.androidRight,
                                                                sendPath,
                                                                price
                                                        )
                                                        // 主表数据
                                                        Dao.bubbleDao?.insertBubble(bubbleLocal)
                                                        // 如果远程路径与本地路径不一致，则需要下载
                                                        if(remoteBubbleQueries?.find { it.id == id }?.remoteReceiveNinePatchPath != detail.androidLeft
                                                                || bubbleLocal.localReceiveNinePatchPath.isEmpty()
                                                        ) {
                                                                // For example, if the stored remote receive path is
                                                                // a.png and detail.androidLeft is b.png, the receive
                                                                // image is queued. If both are a.png and the local
                                                                // path is non-empty, it is skipped. For a new bubble
                                                                // the lookup yields null, which differs from any
                                                                // path, so it is queued.
                                                                enqueueDownload(false, bubbleLocal, detail.androidLeft)
                                                        }
                                                        if(remoteBubbleQueries?.find { it.id == id }?.remoteSendNinePatchPath != detail.androidRight
                                                                || bubbleLocal.localSendNinePatchPath.isEmpty()
                                                        ) {
                                                                enqueueDownload(true, bubbleLocal, detail.androidRight)
                                                        }
                                                }
                                        }
                                        // Reached only after every tag and bubble in the response
                                        // has been processed without an exception.
                                        dataSynced = true
                                }
                        }, { _, e ->
                                LogUtils.i("-->BubbleQueryer -> bubble sync is exception $e")
                        })
        }
}
