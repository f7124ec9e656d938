/*
 * Backs a nearby chat room screen. It fetches a room's history over the network on an IO
 * coroutine, turns it into message payloads and publishes them through histories. Every outcome of
 * that fetch, including a thrown error, posts a list that ends with a locally built risk notice.
 * Text, image, audio, sticker and share messages go through NCRMessageSender, and each result is
 * passed to onSendResult. sendGroupRoleUpdate builds the administrator and member roles for a
 * role-change notice.
 */
package com.calnevio.conversation.nearbychat.model

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NCRRiskNotifyMeta
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.imp.ncr.NCRMessageParser
import com.calnevio.base.imp.ncr.NCRMessageProcessor
import com.calnevio.base.imp.ncr.NCRRequester
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.setValueSafely
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.conversation.viewmodel.ConversationRecordViewModel
import com.calnevio.conversation.nearbychat.impl.NCRMessageSender
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.conversation.R
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NearbyChatRoomVM : ConversationRecordViewModel() {
    /**
     * Written from background work with postValue, so observers get the list on the main thread;
     * each post replaces the whole list.
     */
    val histories: MutableLiveData<List<MessagePayload>> by lazy {
        MutableLiveData()
    }

    /**
     * 设置一个系统uid值,用于插入风控提示语
     */
    val systemUid: Long = -182L

    /**
     * Builds a local notification of type 50001 showing the ncr_no_more text under a fresh message
     * id. It uses conversation type 1003, with roomId as both the target and the content uid.
     */
    private fun buildNoMoreTip(roomId: Long): MessagePayload {
        val msgId = IdUtils.instance.newMid()
        val content = MessageContent(
            uid = roomId,
            mid = msgId.originalData,
            key = msgId.hash,
            type = 50001,
            notification = NotificationContainer(
                meta = null,
                content = UiUtil.instance.getString2(R.string.ncr_no_more),
                span = null
            )
        )
        return MessagePayload.create(1003, roomId, content)
    }

    /**
     * This view model neither loads nor refreshes stored records, and it ignores resend and delete
     * calls; history arrives through obtainHistoryMsg.
     */
    override fun deleteMessage(midHash: Long, mid: ByteArray) {
    }

    override fun refreshRecords() {

    }

    override fun resendMessageByAdapterPosition(payload: MessagePayload) {
    }

    override fun loadMoreRecords() {
    }


    override fun deleteRecords(vararg hash: Long) {
    }


    /**
     * 发送加群拉群成功的通知
     */
    fun sendGroupRoleUpdate(isAll: Boolean, uid: Long, name: String, removeMember: Boolean, isRooter: Boolean, roomId: Long, nbType: Int) {
        // With no network the update is skipped after a toast; nothing is queued.
        if (SimpleUtils.checkNetworkAvailable()){
            // 管理员通知
            val role = if (isRooter) PbTypes.GroupRoles.GR_Root else PbTypes.GroupRoles.GR_Admin
            // The acting side is always the current user, marked Root when isRooter is true and
            // Admin otherwise.
            val administrator = PbTypes.GroupRole.newBuilder().setRole(role).run {
                setId(SpUserHelper.uid2)
                setName(SpUserHelper.nickname2)
                build()
            }
            // 成员通知
            val member = PbTypes.GroupRole.newBuilder().setRole(PbTypes.GroupRoles.GR_Member).run {
                // A uid of 0 or below makes the current user the member as well; for example, uid
                // = 0 takes both id and name from SpUserHelper and ignores name.
                setId(if (uid > 0) uid else SpUserHelper.uid2)
                setName(if (uid > 0) name else SpUserHelper.nickname2)
                build()
            }
            // The Qid uses type 1003 and roomId, the same conversation type as the "no more" tip.
            NCRMessageProcessor.instance().bilateralRecall(Qid.create(1003, roomId), isAll, administrator, member, false, removeMember, nbType = nbType)
        }

    }

    /**
     * 模仿风控通知生成一条系统的风控通知语
     */
    fun buildRiskNotifyMessage(): MessagePayload {
        // The meta supplies the stored meta, plain text and spannable forms of one notice, so all
        // three describe the same content.
        val meta = NCRRiskNotifyMeta()
        val notify = NotificationContainer(
            meta = meta.convertMeta(),
            content = meta.toNotificationString(),
            span = meta.toNotificationSpannable()
        )
        val mid = IdUtils.instance.newMid()
        // Stamped with the server-synced time and a fresh id, so each call produces a distinct
        // notice.
        val content = MessageContent(
            uid = systemUid,
            user = null,
            mid = mid.originalData,
            key = mid.hash,
            type = 50001,
            notification = notify,
            time = ServerSync.currentServerTime()
        )
        // Unlike the "no more" tip, this uses the view model's own conversation type and id, while
        // the content is tagged with systemUid.
        return MessagePayload(chatType, targetId, message = content)
    }

    @MainThread
    fun indexOfHash(hash: Long): Int {
        // Scans from the end of records, so with duplicate keys the highest index wins; returns -1
        // when nothing matches. Reading records is why it is marked main-thread only.
        for (index in records.indices.reversed()) {
            val record = records[index]
            if (record.message.key == hash)
                return index
        }
        return -1
    }

    /**
     * 获取该群组的历史消息
     */
    fun obtainHistoryMsg(groupInfo: PbGroupNB.GroupNBInfo) {
        // The second lambda handles an exception: it posts only the risk notice and sets no error,
        // unlike the non-200 branch.
        launchOnIoTryCatch({
            val response = NCRRequester.instance.queryMessages(NCRHelper.copyGroupInfo(groupInfo))
            // Success needs both code 200 and non-null data; a 200 with null data falls into the
            // error branch.
            if (200L == response.code && response.data != null) {
                val eqMessage = response.data!!
                val results = arrayListOf<NCRMessageParser.ParseResult>()
                val payloads = arrayListOf<MessagePayload>()
                eqMessage.datasList.forEach {
                    // Empty byte entries are skipped before parsing, so they never reach
                    // parseFrom.
                    if (!it.isEmpty) {
                        val msgEvent = PbMsg.EqMsgMessageToEvent.parseFrom(it)
                        // Parsed messages of type 60000 are dropped; only kept results become
                        // payloads.
                        NCRMessageParser.parseMessageContent(msgEvent.msg, isOnlineMsg = false).takeUnless {
                            it.db.type == 60000
                        }?.let {
                            payloads.add(MessagePayload.create(chatType, targetId, it.db.toMessageContent(true)))
                            results.add(it)
                        }
                    }
                }
                // The tip goes first only when at least one message survived. For example, 3 kept
                // messages give tip, 3 messages, risk notice (5 items), while 0 kept gives just
                // the notice.
                if (payloads.isNotEmpty()) {
                    payloads.add(0, buildNoMoreTip(groupInfo.gid))
                }

                // 插入系统提醒风控语
                payloads.add(buildRiskNotifyMessage())
                histories.postValue(payloads)
            } else {
                //没有历史消息,手动添加一个风控语
                histories.postValue(mutableListOf(buildRiskNotifyMessage()))
                // A null msg is reported as an empty string, and the response code is narrowed to
                // Int.
                errorLiveData.setValueSafely(ViewError(response.code.toInt(), response.msg ?: ""))
            }
        }, {
            //没有历史消息,手动添加一个风控语
            histories.postValue(mutableListOf(buildRiskNotifyMessage()))
        })
    }


    @WorkerThread
    override suspend fun onSendResult(payload: MessagePayload?) {
        // A null payload means the send failed and only a toast is shown. Otherwise the
        // broadcaster, if set, is notified on the main thread.
        if (payload == null) {
            UiUtil.instance.showResourceToast(R.string.message_send_failure)
        } else {
            withContext(Dispatchers.Main) {
                messageSentBroadcast?.onMessagesSent(payload)
            }
        }
    }


    /**
     * Adds nothing to the inherited behaviour; the call goes straight to the parent.
     */
    override fun sendVideoMessage(videos: Collection<VideoExtra>, delaySend: Boolean, isForward: Boolean) {
        super.sendVideoMessage(videos, delaySend, isForward)
    }

    override fun sendScreenShotMessage() {
        super.sendScreenShotMessage()
    }


    override fun share(shareContent: ShareContent, isForward: Boolean) {
        launchOnIoTryCatchPrintTrack {
            // The send info comes from createSendInfo at send time, and the sender's result goes
            // through the null check in onSendResult.
            val message = NCRMessageSender.sendShareContent(shareContent, createSendInfo())
            onSendResult(message)
        }
    }

    override fun sendAudioMessage(path: String, duration: Int) {
        launchOnIoTryCatchPrintTrack {
            // The upload result goes through the inherited two-argument onSendResult with
            // delaySend set to false.
            val upload = NCRMessageSender.sendMediaFile(createSendInfo(), path, duration)
            onSendResult(false, upload)
        }
    }

    override fun sendEmotionMessage(sticker: PbMeta.MsgMetaContentStickers, isForward: Boolean) {
        launchOnIoTryCatchPrintTrack {
            val message = NCRMessageSender.sendStickers(createSendInfo(), sticker)
            onSendResult(message)
        }
    }

    override fun sendImageMessage(images: Collection<ImageExtra>, delaySend: Boolean, isForward: Boolean) {
        launchOnIoTryCatchPrintTrack {
            // The loading indicator is requested only for batches of more than one image.
            showLoadingLiveData.setValueSafely(images.size > 1)
            val uploads = NCRMessageSender.sendImages(createSendInfo(), images)
            // Every upload result is spread into the inherited onSendResult together with the
            // caller's delaySend flag.
            onSendResult(delaySend, *uploads)
        }
    }


    override fun sendTextMessage(textExtra: TextExtra, msgFlags: PbTypes.MsgToFlags?, isForward: Boolean) {
        launchOnIoTryCatchPrintTrack {
            // Unlike the other send methods, msgFlags is passed into createSendInfo and may be
            // null.
            val message = NCRMessageSender.sendText(createSendInfo(msgFlags), textExtra)
            onSendResult(message)
        }
    }
}
