/*
 * Shares a circle post into a conversation by packing the post into a protobuf share payload, then
 * building and saving a local conversation message row, then sending the same content through the
 * message processor. The target qid decides whether group anonymity applies. The outcome reaches
 * observers only through shareSuccessLiveData: true after the send call returns, and false on any
 * thrown error.
 */
package com.calnevio.base.viewmodel

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.basic.utils.AnonymousUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbShare

abstract class BaseShareViewModel : BaseViewModel() {
    val shareSuccessLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Carries the target qid together with the sender's anonymity setting; the defaults describe a
     * plain, non-anonymous share.
     */
    data class ShareObject(val qid: Qid,
                           val anonymous: Long = 0,
                           val anonymousInfo: PbMeta.AnonymousInfo? = null)

    /**
     * Returns null both when anonymity is off (zero) and when no anonymous name is found for this
     * user. Otherwise the pair's first value becomes the name and its second the hash.
     */
    @WorkerThread
    private fun buildAnonymousInfo(anonymous: Long, uid: Long): PbMeta.AnonymousInfo? {
        if (0L == anonymous) {
            return null
        }
        AnonymousUtils.getAnonymousName(uid, anonymous)?.let {
            return PbMeta.AnonymousInfo.newBuilder().setHash(it.second.toLong()).setName(it.first).build()
        }

        return null
    }


    private fun createSendExtra(qid: Qid, mid: Mid, content: PbMsg.MsgMessageContent, anonymous: Long): SendExtra {
        return SendExtra(qid, mid, content, anonymous = anonymous, timeout = true, priority = 1)
    }

    fun shareCircle(bean: CircleDynamicBean, qid: Qid) {
        launchOnIoTryCatch({
                val contentData = ShareContent().apply {
                    id = 5
                }

                val meta = PbShare.SECircleShare.newBuilder()
                        .setCid(bean.id)
                        .setUid(bean.userId)
                        .setCtm(bean.createTime)
                        .setLabel(bean.tag)
                        .setGid(bean.gid)
                        .setContent(bean.commentList)
                        .build()
                        .toByteArray()
                contentData.meta = meta
                // Only type-three targets look up the group's anonymity setting. A group missing
                // from the cache counts as zero, which yields no anonymous info.
                val shareObject = if (qid.isTypeThree) {
                    val table = GroupCache.getFromMemoryOrDisk(bean.gid)
                    val anonymous = table?.anonymous ?: 0L
                    val anonymousInfo = buildAnonymousInfo(anonymous, ApiDelegate.getUid().toLong())
                    ShareObject(qid, anonymous, anonymousInfo)
                } else {
                    ShareObject(qid)
                }
                val mid = IdUtils.nextMid()
                val messageType = Mt(0, 53)
                val conversationMessageDb = SimpleUtils.buildConversationMessage(shareObject.qid, mid, messageType, "", 0, null, contentData)
                conversationMessageDb.setDecryptResult(true)
                // The row gets the anonymous hash and name only when all three checks hold, so a
                // qid that is not a group chat never carries them.
                if (ConversationHelper.isGroupChat(shareObject.qid.type) && 0L != shareObject.anonymous && null != shareObject.anonymousInfo) {
                    conversationMessageDb.anonymousHash = shareObject.anonymousInfo.hash
                    conversationMessageDb.anonymousName = shareObject.anonymousInfo.name
                }

                // Saving happens before sending, so if a later step throws, the saved row stays
                // while false is posted.
                conversationMessageDb.save()
                val pbMeta = ConversationHelper.buildMessageContent(0, contentData, shareObject.anonymousInfo).build()
                val sendExtra = createSendExtra(shareObject.qid, mid, pbMeta, shareObject.anonymous)
                val conversationMessageProcessor = ConversationMessageProcessor.getInstance()
                conversationMessageProcessor.sendMessage(sendExtra)
                shareSuccessLiveData.postLiveDataValue(true)
            },{
                shareSuccessLiveData.postLiveDataValue(false)
            })
    }
}
