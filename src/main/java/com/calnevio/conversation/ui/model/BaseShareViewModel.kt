/*
 * Shares a circle post into a conversation as a message. On a background coroutine it packs the
 * post into a protobuf share payload and resolves the target, including any group anonymous
 * identity. It then saves a local message record and sends the same content through the message
 * processor. The outcome goes to shareSuccessLiveData: true once sending returns, false from the
 * second callback if the block throws.
 */
package com.calnevio.conversation.ui.model

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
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

    /**
     * Created on first access; each shareCircle call posts exactly one true or false to it.
     */
    val shareSuccessLiveData by lazy { MutableLiveData<Boolean>() }

    fun shareCircle(qid: Qid, dynamicBean: CircleDynamicBean) {

        launchOnIoTryCatch({

            val gid = dynamicBean.gid
            val shareContent = ShareContent()
            // TODO 这个是客户端定义的分享圈子的类型
            shareContent.id = 5
            val shareCircleMeta = PbShare.SECircleShare.newBuilder()
                .setCid(dynamicBean.id)
                .setUid(dynamicBean.uid)
                .setCtm(dynamicBean.createTm)
                .setLabel(dynamicBean.tag)
                .setGid(gid)
                .setContent(dynamicBean.originContentJson)
                .build()
            // The circle fields travel as serialized SECircleShare bytes inside the ShareContent
            // rather than as separate message fields.
            shareContent.meta = shareCircleMeta.toByteArray()

            // Only type-three qids look up group anonymity; every other target keeps the defaults
            // of 0 and null.
            val shareObject = when {
                !qid.isTypeThree -> ShareObject(qid)
                else -> {
                    val group = GroupCache.getFromMemoryOrDisk(gid)
                    // A missing group or missing anonymous value gives 0, which makes
                    // queryAnonymousInfo return null without a lookup.
                    val anonymousHash = group?.anonymous ?: 0L
                    val anonymousInfo = queryAnonymousInfo(anonymousHash, ApiDelegate.getUid())
                    ShareObject(qid, anonymousHash, anonymousInfo)
                }
            }
            // The same mid is used for the saved record and for the SendExtra, tying the stored
            // message to the one sent.
            val mid = IdUtils.nextMid
            // These type values match the 0 and 53 passed to buildMessageContent below, so the
            // saved record and the sent content agree.
            val mt = Mt(0, 53)
            val database = SimpleUtils.buildConversationMessage(
                shareObject.qid,
                mid,
                mt,
                "",
                0,
                null,
                shareContent
            )
            database.decryptResult = true
            // Anonymous fields are stored only when all three checks pass; for example, a group
            // with anonymous hash 0 saves the message under the normal identity.
            if (ConversationHelper.isGroupChat(shareObject.qid.type) && 0L != shareObject.anonymous && null != shareObject.anonymousInfo) {

                database.anonymousHash = shareObject.anonymousInfo.hash
                database.anonymousName = shareObject.anonymousInfo.name
            }
            // Saving happens before sending, so the local record remains even if sending then
            // throws and false is posted.
            database.save()

            val messageContent = ConversationHelper.buildMessageContent(
                0,
                53,
                shareContent.shareContentToMc(),
                0,
                shareObject.anonymousInfo
            ).build()
            val sendExtra = createSendExtra(shareObject.qid, mid, messageContent, shareObject.anonymous)
            ConversationMessageProcessor.getInstance().sendMessage(sendExtra)
            postLiveDataValue(shareSuccessLiveData, true)
        }, {
            postLiveDataValue(shareSuccessLiveData, false)
        })

    }

    /**
     * 创建一个SendExtra
     *
     * @param qid          qid
     * @param mid          mid
     * @param messageContent 消息内容
     * @param groupAnonymous 群匿名hash，如果不是在匿名电台群发送就填0
     * @return 组装好的SendExtra
     */
    private fun createSendExtra(
        qid: Qid,
        mid: Mid,
        messageContent: PbMsg.MsgMessageContent,
        groupAnonymous: Long
    ): SendExtra {
        // The caller supplies only groupAnonymous; the other trailing arguments are fixed.
        return SendExtra(
            qid,
            mid,
            messageContent,
            0,
            null,
            groupAnonymous,
            true,
            1
        )
    }

    // 根据 GroupHash 获取匿名用户 Info 信息
    @WorkerThread
    private fun queryAnonymousInfo(
        gAnonymous: Long,
        uid: Long
    ): PbMeta.AnonymousInfo? {
        // A zero hash means the group has no anonymous mode, so no name is looked up.
        if (0L == gAnonymous) {
            return null
        }
        val memberName = AnonymousUtils.getAnonymousName(uid, gAnonymous)
        // In the returned pair, first is used as the display name and second as the hash.
        return if (null == memberName) {
            null
        } else PbMeta.AnonymousInfo.newBuilder()
            .setHash(memberName.second)
            .setName(memberName.first)
            .build()
    }

    data class ShareObject(
        val qid: Qid,
        val anonymous: Long = 0,
        val anonymousInfo: PbMeta.AnonymousInfo? = null
    ) {
        override fun toString(): String {
            return "ShareObject(qid=$qid, anonymous=$anonymous, anonymousInfo=$anonymousInfo)"
        }
    }


}
