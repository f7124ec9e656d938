/*
 * Handles the server's reply to a bilateral recall query. On success it writes a local recall
 * notice row, clears search index entries and the unread count, then tells UI listeners; on
 * failure it reports the error or a failed recall. The RecallExtra passed as the request's extra
 * carries the conversation id, whether everything was recalled and who executed it, and both
 * callbacks do nothing useful without it. Database and index work runs in the first
 * SimpleAsyncTask block, which returns a pair: the notice content and an optional extra switch
 * tip. The second block hands that pair to the listeners held by the ConversationMessageProcessor
 * given to the constructor.
 */
package com.calnevio.base.message

import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.RecallExtra
import com.calnevio.base.bean.serialize.BilateralRecallSwitchMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.RecallAllMessageMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbMsg

class BilateralRecallCallback(private val messageProcessor: ConversationMessageProcessor) :
    OnRequestCallback<PbMsg.MsgBilateralRecallQueryResponse> {
    override fun onError(code: Long, msg: String, extra: Any?, payload: ByteArray?) {
        LogUtil.logError("==> code:$code\n msg:$msg\n extra:$extra")
        // Without a RecallExtra there is no conversation to attribute the error to, so the error
        // is only logged.
        val data = extra as? RecallExtra
        if (data == null) {
            return
        }
        // Only the code and the conversation type and id are forwarded; msg and payload serve the
        // log alone.
        ConversationSentErrorConverter.handleSendError(code, data.qid.type, data.qid.id)
    }

    override fun onResponse(
        code: Long,
        response: PbMsg.MsgBilateralRecallQueryResponse?,
        isLast: Boolean,
        extra: Any?
    ) {
        val data = extra as? RecallExtra
        if (data == null) {
            return
        }
        // Any non-200 code or a null response falls to the else branch at the end, which reports a
        // failed recall to listeners.
        if (code == 200L && response != null) {
            // An empty mid ends handling without any listener call, so the UI gets neither a
            // success nor a failure for this reply.
            if (response.mid.isEmpty()) {
                return
            }
            SimpleAsyncTask.execute({
                val midBytes = response.mid.toByteArray()
                val midData = Mid.parse(response.mid.toByteArray())
                // The leading long of the mid bytes is used both as the notice row's key and as
                // the cut-off passed to the search index deletes.
                val time = IdUtils.readLong(midBytes)
                val role = data.executed
                // The executor's display name is looked up synchronously among the members of the
                // conversation id, which needs the background block.
                val operator = if (role != null) {
                    NotificationUser(
                        role.id, ConversationHelper.getGroupMemberNameSync(data.qid.id, role.id)
                    )
                } else {
                    null
                }
                val mid = Mid.parse(response.mid.toByteArray())
                val content: MessageContent
                var moreContent: MessageContent? = null
                val helper = ConversationHelper
                if (helper.isGroupChat(data.qid.type)) {
                    val user =
                        NotificationUser(
                            SpUserHelper.uid, SpUserHelper.nickname, SpUserHelper.nickname
                        )
                    // Level is 2 when the whole conversation was recalled and 3 otherwise; group
                    // notices always carry negotiation status 0.
                    val meta = RecallAllMessageMeta(
                        gid = data.qid.id,
                        isGroup = true,
                        user = user,
                        executedUser = operator,
                        level = if (data.all) 2 else 3,
                        negotiationStatus = 0
                    )
                    // Mids the helper classes as coming from the service only advance the large
                    // group's offline last time; other mids go through the processor's handleMid.
                    if (helper.isGroupFromService(mid)) {
                        LargeGroupOfflineCountTable.ioUpdateLastTime(data.qid.id, mid.time)
                    } else {
                        ConversationMessageProcessor.getInstance().handleMid(mid)
                    }
                    // 撤回全部时按会话清除，否则按成员清除
                    if (data.all) {
                        FtsHelper.deleteIndex(data.qid, time)
                    } else {
                        // When another member executed the recall, that member's entries are
                        // cleared; with no executor, or when the executor is the current user, the
                        // current user's entries are cleared. For example, an executor uid that
                        // differs from SpUserHelper.uid is passed to deleteSenderIndex.
                        val executed = data.executed
                        if (executed != null && user.uid != executed.id) {
                            FtsHelper.deleteSenderIndex(data.qid.id, executed.id, time)
                        } else {
                            FtsHelper.deleteSenderIndex(data.qid.id, user.uid, time)
                        }
                    }
                    // The notice row is stored as type 50003 from the current user with sendStatus
                    // -1, keyed by the time read from the mid bytes.
                    val entity = ConversationGroupTable(
                        gid = data.qid.id,
                        key = time,
                        mid = midBytes,
                        fromUid = user.uid,
                        mt = 50003,
                        type = 50003,
                        sendStatus = -1,
                        msgContent = meta.convertMeta().serialize().toByteArray(),
                        timestamp = mid.time
                    )
                    FtsHelper.saveGroupMessage(entity)
                    content = entity.toMessageContentWorkerThread()
                } else {
                    // A missing negotiation status counts as 0.
                    val nego = response.nego?.statusValue ?: 0
                    // A status of 1 or 2 attributes the notice to the fid parsed from the mid,
                    // with empty names. Any other status, including 0, attributes it to the
                    // current user.
                    val sender = if (nego != 1 && nego != 2) {
                        NotificationUser(SpUserHelper.uid, SpUserHelper.nickname, SpUserHelper.nickname)
                    } else {
                        NotificationUser(midData.fid, "", "")
                    }
                    val meta = RecallAllMessageMeta(
                        gid = data.qid.id,
                        isGroup = helper.isGroupChat(data.qid.type),
                        user = sender,
                        executedUser = operator,
                        negotiationStatus = nego
                    )

                    // Unlike the group row, this row takes its mid from the negotiation message
                    // rather than response.mid, and it records the status in
                    // bilateralRecallStatus.
                    var entity = ConversationSingleTable(
                        key = time,
                        mid = response.nego.mid.toByteArray(),
                        owner = data.qid.id,
                        fromUid = sender.uid,
                        toUid = data.qid.id,
                        mt = 50003,
                        type = 50003,
                        sendStatus = -1,
                        msgContent = meta.convertMeta().serialize().toByteArray(),
                        timestamp = midData.time,
                        bilateralRecallStatus = nego
                    )
                    // Only statuses 0 and 2 clear the conversation's index and set the friend
                    // flag; status 1 saves the notice alone. Status 0 always makes the current
                    // user the sender, so the switch tip can be inserted only for status 2. For
                    // example, nego 2 makes fid the sender, which differs from the current uid.
                    val switchTip = if (nego == 0 || nego == 2) {
                        ConversationMessageProcessor.getInstance().handleMid(mid)
                        FtsHelper.deleteIndex(data.qid, time)

                        //修改好友本地状态
                        helper.updateFriendFlag(data.qid.id, true)
                        // 发起方不是自己时，额外插入一条双向撤回开关提示
                        if (sender.uid != SpUserHelper.uid) {
                            // The tip's mid is encoded one time unit after the response mid's
                            // time, from the current user to the peer. Its key is that new mid's
                            // hash, not a long read from the bytes.
                            val m = midData.time + 1
                            val tmid = IdUtils.encodeMid(m, SpUserHelper.uid, data.qid.id, 1)
                            val tmidData = Mid.parse(tmid)
                            val switchMeta =
                                BilateralRecallSwitchMeta(data.qid.id, true, true, true)
                            val rtn = ConversationSingleTable(
                                key = tmidData.hash,
                                mid = tmid,
                                owner = data.qid.id,
                                fromUid = SpUserHelper.uid,
                                toUid = data.qid.id,
                                mt = 50001,
                                type = 50001,
                                sendStatus = -1,
                                msgContent = switchMeta.convertMeta().serialize().toByteArray(),
                                timestamp = midData.time
                            )
                            // The converted tip becomes the pair's second element and is later
                            // announced through onMessagesAdded.
                            moreContent = rtn.toMessageContentWorkerThread(true)
                            rtn
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // The notice is saved before the tip, so the two inserts always happen in that
                    // order.
                    FtsHelper.saveSingleMessage(entity)
                    if (switchTip != null) {
                        FtsHelper.saveSingleMessage(switchTip)
                    }
                    content = entity.toMessageContentWorkerThread()
                }
                // The unread count is reset by checksum after either branch; a null DAO skips the
                // reset.
                Dao.getConversationListDao()?.resetUnreadCountBlocking(data.qid.checksum)
                Pair(content, moreContent)
            }, { pair ->
                val list = messageProcessor.getUiListeners(data.qid.checksum)
                // With no registered listener, record observers are notified instead, and neither
                // payload is used.
                if (list.isNullOrEmpty()) {
                    FriendsHelper.notifyRecordObservers(data.qid, true)
                } else {
                    val payload = MessagePayload.create(data.qid, pair.first)
                    // Listeners are fetched again before each dispatch instead of reusing list.
                    val list2 = messageProcessor.getUiListeners(data.qid.checksum)
                    list2?.forEach {
                        it.onMessageRecalled(true, data, payload)
                    }
                    // The switch tip is sent only after the recall callback, so listeners receive
                    // the notice first.
                    if (pair.second != null) {
                        val payload = MessagePayload.create(data.qid, pair.second!!)
                        val list3 = messageProcessor.getUiListeners(data.qid.checksum)
                        list3?.forEach {
                            it.onMessagesAdded(
                                payload
                            )
                        }
                    }
                }
            })
        } else {
            // A failed reply is reported as an unsuccessful recall with no payload.
            messageProcessor.getUiListeners(data.qid.checksum)?.forEach {
                it.onMessageRecalled(false, data, null)
            }
        }
    }
}
