/*
 * Forwards messages to each selected conversation, or passes shareContent to startShare when it is
 * set. For group chats it first reads the group's anonymous hash and looks up the current user's
 * anonymous identity. Each message becomes a local database record, which is saved for search and
 * then built into a send payload. An optional trailing text follows each conversation's messages.
 * A projected total decides whether payloads are sent at once or queued for MessageSender, and
 * forwardLiveData reports which path ran.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.bean.serialize.StickerMeta
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Mt
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.ForwardBackgroundTaskContent
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.im.PbMeta
import kotlinx.coroutines.delay

/**
 * 逐个会话转发消息：数量不超过上限时直接发送，否则交给后台任务发送。
 */
private suspend fun ForwardViewModel.startOnByOneRewardSendMessage(sendInfos: MutableList<SelectedUser>, extraMessageAfter: String, messages: List<MessageContent>) {
    // Counts the trailing text as one more message per conversation. For example, 3 recipients, 2
    // messages and a trailing text give 3 × 3 = 9. The count includes messages skipped later, so
    // the send-or-queue choice uses this upper estimate.
    val startExtraSendNum = if (extraMessageAfter.isEmpty()) messages.size else messages.size + 1
    val totalNum = sendInfos.size * startExtraSendNum
    // Filled only on the queued path, and stays empty when totalNum is within retryLimit.
    val tasks = mutableListOf<ForwardBackgroundTaskContent>()

    // 分享内容：为每个会话构建分享对象后统一分享
    if (shareContent != null) {
        // This path returns early, so messages and extraMessageAfter are ignored whenever
        // shareContent is non-null.
        val sendList: MutableList<ForwardViewModel.ShareObject> = ArrayList()
        for (si in sendInfos) {
            // Non-group conversations keep a zero hash and a null identity.
            var anonymousHash = 0L
            var anonymousInfo: PbMeta.AnonymousInfo? = null
            if (ConversationHelper.isGroupChat(si.type)) {
                val group = GroupCache.getFromMemoryOrDiskSync(si.id)
                // A group missing from the cache gives hash 0.
                anonymousHash = group?.anonymous ?: 0L
                anonymousInfo = lookupAnonymous(anonymousHash, ApiDelegate.instance.userId)
            }
            sendList.add(
                ForwardViewModel.ShareObject(
                    Qid(si.type, si.id),
                    anonymousHash,
                    anonymousInfo,
                ),
            )
        }
        // checkNotNull reads the property again and throws if it became null after the check
        // above.
        startShare(checkNotNull(shareContent), sendList)
        return
    }

    sendInfos.forEach { si ->
        val type = si.type
        val id = si.id
        var anonymousHash = 0L
        var anonymousInfo: PbMeta.AnonymousInfo? = null
        if (ConversationHelper.isGroupChat(type)) {
            val group = GroupCache.getFromMemoryOrDiskSync(id)
            anonymousHash = group?.anonymous ?: 0L
            anonymousInfo = lookupAnonymous(anonymousHash, ApiDelegate.instance.userId)
        }

        for (item in messages) {
            // Messages that failed decryption or are not previewable (cards counted as
            // previewable) are skipped for every recipient.
            if (!item.decryptResult) continue
            if (!ConversationHelper.isPreviewable(item.type, includeCard = true)) continue

            // These rewrites change the shared MessageContent in place. After the first recipient
            // the item already has type 1, so later recipients take the plain-text path and the
            // 50004 prefix is added once.
            if (item.type == 4097) {
                item.type = 1
                item.textMsgContent = String(item.shareContent?.meta ?: ByteArray(0))
            }
            if (item.type == 50004) {
                item.type = 1
                item.textMsgContent =
                    "[${UiUtil.getString2(R.string.automatic_response)}]${item.textMsgContent}"
            }

            // Each recipient gets its own local id, which the saved record and the send payload
            // share.
            val localMid = IdUtils.newMid()

            val conversationStatus = ConversationHelper.getConversationStatus(type, id)
            val mediaMeta =
                if (ConversationHelper.isMediaType(item.type)) item.mediaMeta else null
            val conversationId = Qid(type, id)
            val messageTypeKey = Mt(conversationStatus, item.type)

            val record: ConversationDatabase = SimpleUtils.buildConversationDatabase(
                conversationId,
                localMid,
                messageTypeKey,
                item.textMsgContent,
                item.burnSeconds,
                item.mediaMeta,
            )
            record.decryptResult = true
            record.metaFlags = 1
            // Stickers store their protocol bytes and type 10 stores the original content. Other
            // types keep what the builder set.
            if (ConversationHelper.isEmotionMsgType(item.type) && item.sticker != null)
                record.messageContent =
                    StickerMeta.CREATOR.asProtocol(checkNotNull(item.sticker)).toByteArray()
            else if (item.type == 10)
                record.messageContent = item.originalContent
            if (mediaMeta != null) {
                record.messageMeta = mediaMeta.toJson()
            }
            // The anonymous name and hash are copied only when the group has a non-zero hash and
            // an identity was found.
            if (ConversationHelper.isGroupChat(type) && anonymousHash != 0L && anonymousInfo != null) {
                record.anonymousHash = anonymousInfo.hash
                record.anonymousName = anonymousInfo.name
            }
            // The record is saved before sending, even when the content bytes below are null and
            // nothing is sent.
            record.saveToFtsSuspend()

            val contentBytes = ConversationHelper.getContentBytes(item)
            if (contentBytes == null) continue
            val content =
                ConversationHelper.buildMessageContent(
                    conversationStatus,
                    item.type,
                    contentBytes,
                    0,
                    anonymousInfo,
                ).build()
            val sendData = createSendExtra(conversationId, localMid, content, anonymousHash)

            // Direct sends are spaced 100 ms apart.
            if (totalNum <= retryLimit) {
                ConversationMessageProcessor.instance.sendMessage(sendData)
                delay(100)
            } else {
                tasks.add(ForwardBackgroundTaskContent(type, id, content, sendData))
            }
        }

        // 补一个补充消息
        if (extraMessageAfter.isNotEmpty()) {
            // A 20 ms pause comes before the trailing text, which uses the same anonymous identity
            // as the conversation's other messages.
            delay(20)
            val sendData =
                createTextExtra(
                    extraMessageAfter,
                    Qid(type, id),
                    anonymousHash,
                    anonymousInfo,
                )
            if (totalNum <= retryLimit) {
                ConversationMessageProcessor.instance.sendMessage(sendData)
                delay(100)
            } else {
                tasks.add(
                    ForwardBackgroundTaskContent(type, id, sendData.content, sendData),
                )
            }
        }
    }

    // Posts 1 when work went to the background sender, and 0 when everything was sent directly or
    // nothing qualified.
    if (tasks.isNotEmpty()) {
        MessageSender.forwardMessages(tasks)
        forwardLiveData.postValue(1)
    } else {
        forwardLiveData.postValue(0)
    }
}
