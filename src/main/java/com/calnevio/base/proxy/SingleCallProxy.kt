/*
 * Records one-to-one call events as rows in the single-chat table and keeps the open conversation
 * and the conversation list in step with them. The singleton holds a current call id and peer id
 * that handleCallInit sets and reset clears, so later calls for a call rely on its init having
 * run. handleCallInit stores the opening row and then either starts the listener or posts a record
 * payload. closeCall and callAgreeOrRefuse look a row up by call id, insert a new one if none
 * exists or update the found row, then refresh the conversation and its list entry. callBusy
 * answers an incoming call with a busy reply after a delay.
 */
package com.calnevio.base.proxy

import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dorlarix.basic.bean.CallInitDataBean
import com.dorlarix.basic.constans.RTCConstants
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.interfaces.CallStartListener
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.delay

object SingleCallProxy {

    /**
     * An empty string means no call is set; handleCallInit assigns it and reset empties it.
     */
    var currentCallId: String = ""
    private var currentPeerId: Long = 0L

    var callStartListener: CallStartListener? = null


    /**
     * For example, call id "abc" gives "abc_msgVoip", which stripVoipSuffix turns back into "abc".
     */
    val callMsgKey: String
        get() = "${currentCallId}_msgVoip"

    fun getCurrentPeerId(): Long = currentPeerId

    private fun buildCallTable(
        callId: String, fromUid: Long, toUid: Long,
        status: Int, mediatype: Int, event: PbMsg.MsgMsgVoipEvent?
    ): ConversationSingleTable {
        // The row key is packed from this mid, so it depends on the server time and both user ids.
        val mid = IdUtils.encodeMid(ServerSync.getServerTime(), fromUid, toUid, 1)
        val packKey = IdUtils.packKey(mid)
        // The owner is the other party: toUid when the local user placed the call, otherwise
        // fromUid.
        val peerUid = if (fromUid == ApiDelegate.getUid()) toUid else fromUid
        val table = ConversationSingleTable(
            key = packKey,
            mid = mid,
            owner = peerUid,
            fromUid = fromUid,
            toUid = toUid,
            mt = ConversationHelper.buildSinglePackedMt(toUid, 9),
            type = 9,
            timestamp = ServerSync.getServerTime(),
            receiptStatus = 0,
            voipStatus = status,
            voipType = mediatype,
            voipCallId = callId,
        ).apply {
            // A non-empty call id inside the event replaces the callId argument.
            if (event != null && isEmptyString(event.query.info.callid).not()) {
                voipCallId = event.query.info.callid
            }
        }
        return table
    }

    /**
     * reset(false) keeps the listener for a later call, while reset(true) also drops it.
     */
    fun reset(all: Boolean) {
        if (all) callStartListener = null
        currentCallId = ""
        currentPeerId = 0
    }

    fun closeCall(
        callId: String, fromUid: Long, toUid: Long, mediatype: Int,
        voipCancelStatus: PbMeta.VoipCalledStatus, isSelfDispose: Boolean
    ) {
        // The listener's call type takes precedence, and the mediatype argument is used only when
        // no listener is set.
        val realVoipType = callStartListener?.getCallType() ?: mediatype
        var voipStatus = 0
        // Only types 1 and 2 are recorded. While p2pStatus is CALLING the status is 104 whatever
        // the cancel status says; otherwise VCS_Cancel gives 105, VCS_Timeout gives 101, and any
        // other value returns without a write.
        if (realVoipType == 2 || realVoipType == 1) {
            if (RTCConstants.p2pStatus == RTCConstants.P2pStatus.CALLING) {
                voipStatus = 104
            } else {
                voipStatus = when (voipCancelStatus) {
                    PbMeta.VoipCalledStatus.VCS_Cancel -> 105
                    PbMeta.VoipCalledStatus.VCS_Timeout -> 101
                    else -> return
                }
            }
        } else {
            return
        }
        CoroutineTaskHelper.launchTask(
            task = {
                val currentVoip = Dao.singleDao?.getByVoipCallId(callId)
                val db = if (currentVoip == null) {
                    // No row exists for this call id yet, so a fresh one carrying the computed
                    // status is built and inserted.
                    buildCallTable(callId, fromUid, toUid, voipStatus, realVoipType, null).also { g ->
                        Dao.singleDao?.insertSuspend(g)
                    }
                } else {
                    currentVoip.apply {
                        this.voipStatus = voipStatus
                        // The duration is whole seconds from the row's timestamp to now, and only
                        // for status 104. For example, a row stamped 65,400 ms earlier gets 65;
                        // every other status stores 0.
                        this.voipDuration = if (voipStatus == 104) {
                            ((ServerSync.getServerTime() - timestamp) / 1000).toInt()
                        } else {
                            0
                        }
                        Dao.singleDao?.updateSuspend(this)
                    }
                }
                CoroutineTaskHelper.launchUi {
                    LogUtil.instance.logError("====this====   关闭call  db.key=${db.key}")
                    val processor = ConversationMessageProcessor.getInstance()

                    // The peer is chosen by the same rule that buildCallTable uses for the owner.
                    val conversationId = if (fromUid == ApiDelegate.getUid()) toUid else fromUid
                    processor.updateConversation(conversationId, db)

                    // When canRecall is true, only updateConversation above has run and the list
                    // entry is left untouched.
                    if (processor.canRecall(1, conversationId)) return@launchUi
                    val ofIdCid = Qid.ofId(conversationId)
                    val key = ofIdCid.checksum
                    // An unread mark is added only for status 105 when this device did not close
                    // the call itself.
                    val hasUnReadCount =  !isSelfDispose && voipStatus == 105

                    val item = Dao.conversationListDao?.getConversation(key)
                    // A new list entry starts with a count of 1 or 0. An existing entry gains one
                    // only when the unread rule holds; otherwise its stored count stays as it is.
                    if (item == null) {
                        val bean = ConversationListTable(
                            id = ofIdCid.id, qid = key, type = ofIdCid.type,
                            lastTimestamp = ServerSync.getServerTime(),
                            lastFromId = conversationId,
                            count = if (hasUnReadCount) 1 else 0
                        )
                        Dao.conversationListDao?.insertSuspend(bean)
                        processor.recordObservable.onRecordStateChanged(ofIdCid, true)
                    } else {
                        if (hasUnReadCount) {
                            item.count = item.count + 1
                            Dao.conversationListDao?.updateSuspend(item)
                        }
                        ConversationMessageProcessor.getInstance().recordObservable.onRecordStateChanged(ofIdCid, true)
                    }
                }
            }
        )
    }

    fun handleCallInit(bean: CallInitDataBean) {
        // The call id is set before any branch, so it stays set even when the callee returns early
        // below.
        currentCallId = bean.callId
        if (bean.isCaller) {
            val table = buildCallTable(bean.callId, ApiDelegate.getUid(), bean.toUid, 100, bean.callType, null)
            refreshVoipToUi(bean.toUid, table)
        } else {
            // A callee init without a mid stops here, before the peer id is stored or the listener
            // starts.
            if (bean.mid == null) return
            // The row is written only when the peer changes, so a repeated init for the same peer
            // inserts no second row.
            if (currentPeerId != bean.toUid) {
                currentPeerId = bean.toUid
                // contentMc is parsed as a protobuf event. A mediatypes of 0 falls back to 2, and
                // the event's uid is recorded as the caller.
                val event = PbMsg.MsgMsgVoipEvent.parseFrom(bean.contentMc)
                val mediatypes = event.query?.info?.mediatypes?.takeIf { it != 0 } ?: 2
                val makeCall = buildCallTable(bean.callId, event.uid, ApiDelegate.getUid(), 100, mediatypes, event)
                refreshVoipToUi(event.uid, makeCall)
            }
        }

        // For a caller this is the first assignment of currentPeerId; for a callee it repeats the
        // value already set.
        currentPeerId = bean.toUid
        // The callee stops here when the peer is muted and AppUtils.isAppForeground() is false, so the listener
        // is never started.
        if (!bean.isCaller && !AppUtils.isAppForeground() && MuteConfigGetter.isMutedById(currentPeerId)) return

        val proxy = ConversationMessageProcessor.getInstance()
        // hasRecord is true when an observer is registered under 2.
        val hasRecord = proxy.recordObservable.getObserver(2) != null
        // A callee whose peer is a secret friend, with no observer 2 present, gets a type 1 record
        // payload instead of a listener start; every other case calls start.
        if (!bean.isCaller && SecretFriends.isSecretFriend(currentPeerId) && hasRecord.not()) {
            proxy.recordObservable.onRecordPayload(
                RecordPayload(
                    type = 1,
                    id = currentPeerId,
                    message = null,
                    lastFromId = currentPeerId,
                )
            )
        } else {
            callStartListener?.start(bean)
        }
    }

    /**
     * Both steps share one catching task, so a failed insert is logged and updateConversation is
     * skipped.
     */
    private fun refreshVoipToUi(conversationId: Long, db: ConversationSingleTable) {
        CoroutineTaskHelper.launchCatching(task = {
            Dao.singleDao?.insertSuspend(db)
            //局部刷新 单个chatable
            ConversationMessageProcessor.getInstance().updateConversation(conversationId, db)
        }, onError = { _, e ->
            LogUtil.instance.logError("===插入数据库 error===${e.message}")
        })
    }

    /**
     * Every occurrence of the suffix is removed, not only a trailing one.
     */
    fun stripVoipSuffix(callId: String): String {
        return callId.replace("_msgVoip", "")
    }

    fun callAgreeOrRefuse(
        callId: String, fromUid: Long, voipType: Int,
        voipStatus: PbMsg.MsgVoipApproveTypes, isSelfRefuse: Boolean = false
    ) {
        CoroutineTaskHelper.launchTask(task = {
            val callStatus = when (voipStatus) {
                PbMsg.MsgVoipApproveTypes.MVAT_ok -> 104
                PbMsg.MsgVoipApproveTypes.MVAT_busy -> 103
                else -> 102
            }
            val currentVoip = Dao.singleDao?.getByVoipCallId(callId)
            val nowTable = when {
                currentVoip == null -> buildCallTable(callId, fromUid, ApiDelegate.getUid(), callStatus, voipType, null).also { Dao.singleDao?.insertSuspend(it) }
                else -> currentVoip.apply {
                    this.voipStatus = callStatus
                    timestamp = ServerSync.getServerTime()
                    Dao.singleDao?.updateSuspend(this)
                }
            }
            val proxy = ConversationMessageProcessor.getInstance()
            if (proxy.canRecall(1, fromUid)) {
                proxy.updateConversation(fromUid, nowTable)
            } else if (callStatus == 102 && isSelfRefuse) {
                val qid = Qid.ofId(fromUid)
                val key = qid.checksum
                val item = Dao.conversationListDao?.getConversation(key)
                // An existing entry is left unchanged, and only the record-state notice is sent on
                // the UI.
                if (item == null) {
                    val bean = ConversationListTable(
                        id = fromUid, qid = key, type = 1,
                        lastTimestamp = ServerSync.getServerTime(),
                        lastFromId = fromUid
                    )
                    Dao.conversationListDao?.insertSuspend(bean)
                }
                CoroutineTaskHelper.launchUi {
                    ConversationMessageProcessor.getInstance().recordObservable.onRecordStateChanged(qid, true)
                }
            }
        })
    }

    fun callBusy(voipEvent: PbMsg.MsgMsgVoipEvent) {
        // After 1500 ms a busy reply is sent. A missing callid becomes an empty string, a missing
        // mediatypes becomes 2, and the request key uses the same suffix as callMsgKey.
        CoroutineTaskHelper.launchCatching(task = {
            delay(1500)
            val callId = voipEvent.query?.info?.callid ?: ""
            val mediatypes = voipEvent.query?.info?.mediatypes ?: 2
            val voipInfo = PbMsg.MsgVoipInfo.newBuilder()
                .setMediatypes(mediatypes)
                .setDevice(DeviceUtils.getUniqueDeviceId())
                .setCallid(callId)
                .build()
            MsgApi.getInstance().acceptVoipCall(
                PbMsg.MsgVoipApproveTypes.MVAT_busy, voipEvent.uid, voipInfo, null,
                callId + "_msgVoip",
                object : OnRequestCallback<PbMsg.MsgVoipAcceptQueryResponse> {
                    // Both callbacks are empty, and the task's onError is empty too, so neither
                    // the reply's outcome nor a failure is acted on.
                    override fun onResponse(requestId: Long, response: PbMsg.MsgVoipAcceptQueryResponse?, hasResp: Boolean, extra: Any?) {
// 忽略回调结果
                    }

                    override fun onError(requestId: Long, msg: String, errorCode: Any?, bytes: ByteArray?) {
// 忽略回调结果
                    }
                }

            )
        }, onError = { _, _ -> })

    }
}
