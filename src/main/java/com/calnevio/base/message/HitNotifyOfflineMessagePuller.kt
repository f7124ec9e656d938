/*
 * Pulls Hit notifications from the server, stores them and creates or updates their conversation
 * rows, then reports to an OnOfflineMessagePullListener on the main thread. startPull runs the
 * request on an IO coroutine, drops typeValue 1 entries on the Oppo channel, and passes the rest
 * to saveNotifies. saveNotifies checks each notification's ctm against the conversation row, or
 * against the HitGameTable row when no conversation exists, to decide whether to write. The
 * volatile pulling flag is set while a pull is in flight, and hasPendingMessages reports it.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.HitGameTable
import com.calnevio.base.http.repository.HitNotifyRepository
import com.calnevio.base.ifeatures.IOfflineMessagePuller
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.VersionUpdateUtil
import com.dorlarix.im.PbHitNotify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

/**
 * 拉取 Hit 离线通知并同步到会话列表
 */
class HitNotifyOfflineMessagePuller(
    private val pullListener: OnOfflineMessagePullListener
) : IOfflineMessagePuller {

    private val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HitNotifyRepository() }

    /**
     * Set on entry to startPull and cleared on both the success and the failure path, so later
     * calls are accepted again.
     */
    @Volatile
    private var pulling = false

    @WorkerThread
    private fun saveNotifies(list: List<PbHitNotify.HitNotify>): MutableList<Long> {
        // Collects only the conversation ids whose rows were written, so the list can be empty
        // even when notifications arrived.
        val qids = mutableListOf<Long>()
        list.forEach { notify ->
            try {
                val qid = IdUtils.type1002Id(notify.id)
                // An existing conversation row decides the branch. Without one, the HitGameTable
                // record decides whether the conversation is recreated.
                val conversationListTable = Dao.conversationListDao?.getConversationBlocking(qid)

                if(conversationListTable != null){
                    LogUtils.d("Hit:数据库有并没有被用户手动删除")

                    // Records the latest ctm for this id whether or not the conversation changes,
                    // so the else branch can compare against it later.
                    Dao.hitGameDao?.insert2(HitGameTable(notify.id, notify.ctm))

                    if(conversationListTable.isTimestampChanged(notify.ctm)){
                        qids.add(qid)
                        LogUtils.d("Hit:数据库有ctm跟新")
                        conversationListTable.lastTimestamp = notify.ctm
                        conversationListTable.lastMsgDisplay = notify.content
                        conversationListTable.decryptResult = true
                        conversationListTable.count = 1
                        conversationListTable.hitByte = notify.toByteArray()
                        Dao.conversationListDao?.update(conversationListTable)
                    }
                }else{
                    // Read before insert2 below, so the comparison uses the ctm stored by an
                    // earlier pull rather than the one about to be written.
                    val hitGameTable = Dao.hitGameDao?.queryById(notify.id)

                    LogUtils.d("Hit:数据库有并没有被用户手动删除${hitGameTable}")
                    Dao.hitGameDao?.insert2(HitGameTable(notify.id, notify.ctm))

                    // With no prior record the row is always created. With a stored lastTime equal
                    // to ctm (say both 500) nothing is inserted, so an unchanged notification does
                    // not bring back a removed conversation.
                    if(hitGameTable.isGameTimestampChanged(notify.ctm)){
                        LogUtils.d("Hit:数据库有ctm跟新")
                        val conversationListTable1 = ConversationListTable(notify.id, qid, 1002, lastTimestamp = notify.ctm, decryptResult = true, lastMsgDisplay = notify.content, count = 1, hitByte = notify.toByteArray())
                        Dao.conversationListDao?.insert2(conversationListTable1)

                        qids.add(qid)
                    }
                }
            } catch (e: Exception) {
                // A failure on one notification is logged and the loop continues with the next.
                LogUtil.e(e)
            }
        }
        return qids
    }

    override fun startPull() {
        if (pulling) {
            return
        }
        pulling = true

        CoroutineTaskHelper.instance
            .runIoThreadTryCatch({
                var qids: MutableList<Long>? = null
                var hasMsg = false
                val resp = repository.pullHotGameList()
                // Any code other than 200, or a null body, leaves hasMsg false and qids null.
                if (resp.code == 200) {
                    resp.body?.let {
                        var dataList: List<PbHitNotify.HitNotify> = it.dataList
                        if (VersionUpdateUtil.isOppoChannel()) {
                            dataList = dataList.filter { notify ->
                                notify.typeValue != 1
                            }
                        }
                        if (dataList.isNotEmpty()) {
                            // Set from the filtered list, so it is true even if saveNotifies
                            // writes nothing.
                            hasMsg = true
                            qids = saveNotifies(dataList)
                        }
                    }
                }
                // Cleared before switching to Main, so a new pull may start while the listener is
                // still running.
                pulling = false
                withContext(Dispatchers.Main) {
                    pullListener.onPullCompleted(hasMsg, qids)
                }
            }, {
                pulling = false
                withContext(Dispatchers.Main) {
                    // Error path: reports no messages and a null id list.
                    pullListener.onPullCompleted(false, null)
                }
            })
    }

    private fun ConversationListTable.isTimestampChanged(ctm: Long): Boolean {
        return lastTimestamp != ctm
    }

    private fun HitGameTable?.isGameTimestampChanged(ctm: Long): Boolean {
        // A missing game record counts as changed.
        if(this == null){
            return true
        }

        return lastTime != ctm
    }

    override fun hasPendingMessages(): Boolean {
        return pulling
    }

}
