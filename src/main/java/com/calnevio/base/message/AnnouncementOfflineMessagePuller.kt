/*
 * Pulls offline announcements in a background coroutine and stores each decoded notice in the
 * announcement table. It then points the announcement conversation row at the newest notice and
 * raises its unread count by the number of notices stored. The pulling flag blocks a second
 * startPull while one is running and is what hasPendingMessages reports. Each outcome, success or
 * failure, clears the flag before the listener is called on the main thread.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.AnnouncementTable
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.http.repository.AnnouncementRepository
import com.calnevio.base.ifeatures.IOfflineMessagePuller
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

class AnnouncementOfflineMessagePuller(pullListener: OnOfflineMessagePullListener) :
    IOfflineMessagePuller {

    private val listener = pullListener

    private val repository: AnnouncementRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
        AnnouncementRepository()
    }

    /**
     * Written inside the coroutine and read by callers on other threads, so it is volatile.
     */
    @Volatile
    private var pulling = false

    override fun startPull() {
        if (pulling){
            return
        }
        pulling = true
        // 拉取离线消息
        CoroutineTaskHelper.execute({
            var hasMsg = false
            // 拉取全局消息
            val apiResponse = repository.pullOfflineAnnouncement()
            // hasMsg becomes true only for code 200 with a non-empty msgList. Any other response
            // reports false without storing anything.
            if (apiResponse?.code == 200){
                // 1.保存数据到ConversationDao
                val body = apiResponse?.body
                if (body != null && !body.msgList.isEmpty()) {
                    hasMsg = true
                    // 保存消息
                    saveAnnouncements(body.msgList)
                }
            }
            // The flag is cleared before the callback, so the listener may start a new pull from
            // inside onPullStateChanged.
            pulling = false
            // ===> 5.回调拉取结果
            // ===> 4.主线程回调
            withContext(Dispatchers.Main){
                listener.onPullStateChanged(hasMsg)
            }
        }, {
            // 获取失败
            pulling = false
            // 主线程回调
            withContext(Dispatchers.Main){
                // This is the failure lambda. It always reports false after clearing the flag.
                listener.onPullStateChanged(false)
            }
        })
    }
    /**
     * Reports only whether a pull is in progress, not whether stored messages remain unread.
     */
    override fun hasPendingMessages(): Boolean {
        return pulling
    }

    @WorkerThread
    private fun saveAnnouncements(momentList: List<PbMsg.MsgMessageContent>){
        // Despite its name, maxId holds the table row of the notice with the largest createdAt.
        var maxId:AnnouncementTable? = null
        var timestamp : Long = 0
        var insertCount:Int = 0
        // 循环插入，并记录最新的公告
        for (item in momentList){
            try {
                // Each item's mc bytes are parsed as a MomentBroadCast, and items without a notice
                // are skipped. An exception from parsing or inserting is logged, and the loop
                // moves on to the next item.
                val content = PbMoment.MomentBroadCast.parseFrom(item.mc)
                val notice = content?.notice ?: continue
                val mid = item.mid.toByteArray()
                // 转换成Table
                val table = AnnouncementTable.fromProtocol(mid, notice)
                // 插入
                Dao.getAnnouncementDao()?.insert2(table)
                ++insertCount
                // 记录最新的创建时间
                if (timestamp == 0L || timestamp < notice.createdAt){
                    timestamp = notice.createdAt
                    maxId = table
                }
            } catch (e: Exception) {
                LogUtil.e(e)
            }
        }
        // 未找到最新公告
        if (maxId == null){
            // When no notice was parsed, announcementTime and the conversation row stay untouched.
            return
        }
        // 设置最后一条系统公告消息的时间
        SpHoldHelper.announcementTime = timestamp
        // 1.更新ConversationListTable
        val convId = IdUtils.typeFiveId()
        LogUtil.logVerbose("==> Announcement count:$insertCount")
        val convTable = Dao.getConversationListDao()?.getConversationBlocking(convId)
        if (convTable != null){
            // 更新时间、摘要、乱码、未读数
            convTable.lastTimestamp = maxId.time
            convTable.lastMsgDisplay = maxId.title
            convTable.decryptResult = true
            // The unread count is added to, not replaced. An existing count of 3 with 2 new
            // notices becomes 5.
            convTable.count = convTable.count + insertCount
            Dao.getConversationListDao()?.update(convTable)
        } else {
            // 插入新的会话
            val table = ConversationListTable(
                id = 15, // 直接设置为15
                qid = convId,
                type = 5, // 公告会话类型为5
                lastTimestamp = maxId.time,
                decryptResult = true,
                count = insertCount,
                lastMsgDisplay = maxId.title
            )
            // When no conversation row exists, a new one is created with fixed id 15, type 5 and
            // an unread count equal to insertCount.
            Dao.getConversationListDao()?.insert2(table)
        }
    }
}
