/*
 * Merges the chosen messages into one forward record and delivers it to each selected target,
 * reporting the outcome through _forwardLiveData: -1 when nothing can be sent or the upload fails,
 * and 0 once the last target has been handled. Eligible messages are converted to MsgForworContent
 * entries under an origin header (id type, title, flags). If the serialized record is too large,
 * it is replaced by a file-server reference. Each target then receives a locally saved type-52
 * message, followed by the optional text, and a notice may finally go to the source conversation.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Mid
import com.calnevio.base.message.Mt
import com.calnevio.base.message.Qid
import com.calnevio.base.model.bean.serialize.UploadFileResponseBean
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.socket.client.surface.ApiDelegate
import com.google.protobuf.ByteString
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.delay

/**
 * `startMergeRewardSendMessage`. Bundles the selected forwarded messages
 * into a single merged forward payload (uploading it to the file server when
 * the payload is large), sends it to every selected target together with the
 * optional extra text, pausing 200 ms after each send, and finally sends a
 * notice to the original conversation when [needAddNoticeMsg] is set.
 */
suspend fun ForwardViewModel.startMergeRewardSendMessage(
    messages: List<MessageContent>,
    forwardList: List<SelectedUser>,
    extraMessage: String,
    needAddNoticeMsg: Boolean,
) {
    // The entries for the merged record. idType, title and flags come from the first eligible
    // message, while mid and isGroup end up holding the last one.
    val list = ArrayList<PbMsg.MsgForworContent>()
    var idType: PbTypes.IdTypes = PbTypes.IdTypes.IT_Uid
    var title = ""
    var mid: Mid? = null
    var isGroup = false
    var flags = 0
    for (messageContent in messages) {
        // Only decrypted messages whose sendStatus is -1 or 0 are merged; any others are skipped
        // without notice.
        if (messageContent.decryptResult && (messageContent.sendStatus == -1
                || messageContent.sendStatus == 0)
        ) {
            // Reassigned on every eligible message, so after the loop mid and isGroup describe the
            // last one. The upload usage and the final notice depend on them.
            mid = IdUtils.parseMid(messageContent.mid)
            isGroup = ConversationHelper.isGroupChat(mid.idType)

            // Because title is filled only once, the header fields are set from the first eligible
            // message.
            if (isNullOrBlank(title)) {
                if (isGroup) {
                    idType = PbTypes.IdTypes.IT_Group
                    title = UiUtil.getString2(R.string.group_chat_record)
                    val groupDao = Dao.instance.groupDao
                    if (groupDao != null) {
                        val group = groupDao.getGroupById(mid.tid)
                        if (group?.isGroupMemberHelp() == true) {
                            // Flag 4 marks a group-member-help group. Later, flags == 4 is passed
                            // to getGroupMemberName for the notice sender name.
                            flags = 4
                        }
                    }
                } else {
                    idType = PbTypes.IdTypes.IT_Uid
                    // The other party is tid when the current user sent the message, and fid
                    // otherwise.
                    val otherId = if ((mid!!.fid == SpUserHelper.getUid())) mid.tid else mid.fid
                    val otherUser = UserCache.get2(otherId)
                    val otherName = otherUser?.nickname ?: ""
                    title = UiUtil.getFormattedString(
                        R.string.user_chat_record_format,
                        otherName,
                        SpUserHelper.getNickname2()
                    )
                }
            }

            val msgTypeAndContent = ConversationHelper.getMessageTypeAndBytes(messageContent)
            val msgContent = msgTypeAndContent.second
            // Messages whose content bytes cannot be produced are left out of the merge.
            if (msgContent != null) {
                val builder = ConversationHelper.buildMessageContent(
                    0,
                    msgTypeAndContent.first,
                    msgContent,
                    0,
                    ConversationHelper.buildAnonymousInfo(messageContent.anonymousHash, messageContent.anonymousName),
                    null,
                    false
                )
                // The original mid is copied into each entry so the forwarded item keeps its own
                // identity.
                builder.setMid(ByteString.copyFrom(messageContent.mid))
                val forwordBuilder =
                    PbMsg.MsgForworContent.newBuilder()
                // The display name is the anonymous name when one is set, otherwise the user's
                // nickname, and an empty string if neither exists.
                val msgContentItem: PbMsg.MsgForworContent =
                    forwordBuilder.setName(if (isNullOrBlank(messageContent.anonymousName)) (messageContent.user?.nickname ?: "") else messageContent.anonymousName).setMsg(
                        builder
                    ).build()
                list.add(msgContentItem)
            }
        }
    }
    // If no message qualified, failure is reported and nothing is sent.
    if (list.isEmpty()) {
        _forwardLiveData.postValue(-1)
        return
    }


    val origin = PbMsg.MsgForwordOrigin.newBuilder()
        .setIdt(idType).setFlags(flags)
        .setTitle(title)
        .build()
    var mergeMessages = PbMsg.MsgMessageForword.newBuilder()
        .setOrg(origin)
        .setSrc("")
        .addAllMsgs(list)
        .build()
    val bytes = mergeMessages.toByteArray()
    // For example, a 150000-byte record exceeds 102400, so it is uploaded. It is then rebuilt with
    // the same origin and the returned path as src, but with no msgs.
    if (bytes.size > 102400) { // large payloads are uploaded and referenced by their path
        val fileResult = fileRepositoryOf(this).uploadFileBytes(
            bytes,
            "bytes",
            if (isGroup) PbHttp.FileUsages.FU_MsgGroup else PbHttp.FileUsages.FU_Msg
        )
        // src becomes empty when the result, its body or realPath is missing, and the check below
        // treats that as a failure.
        val src = ((if (null == fileResult) null else fileResult.getBody()) as UploadFileResponseBean?)?.realPath ?: ""

        // Any upload problem aborts before a single target is sent.
        if (null == fileResult || !fileResult.success() || isNullOrBlank(src)) {
            _forwardLiveData.postValue(-1)
            return
        }

        mergeMessages = PbMsg.MsgMessageForword.newBuilder()
            .setOrg(origin)
            .setSrc(src)
            .build()
    }
    for (selectedUser in forwardList) {
        var anonymousId: Long = 0
        var anonymousInfo: PbMeta.AnonymousInfo? = null
        // Anonymous identity is looked up only for group targets. For private targets, the id
        // stays 0 and the info stays null.
        if (ConversationHelper.isGroupChat(selectedUser.type)) {
            // check anonymousId
            val groupInfo = GroupCache.getFromMemoryOrDiskSync(selectedUser.id)
            // An id of 0 means the group has no anonymous setting. Otherwise, the group's
            // anonymous value is parsed as a Long.
            anonymousId = if (groupInfo?.anonymous == null) 0 else java.lang.Long.valueOf(groupInfo.anonymous)
            anonymousInfo = anonymousInfoOf(this, anonymousId, ApiDelegate.instance.getUserId())
        }
        // Each target gets a fresh message id, so every copy is a separate message.
        val messageId = IdUtils.newMid()
        val status: Int = ConversationHelper.getConversationStatus(selectedUser.type, selectedUser.id)
        val qid = Qid(selectedUser.type, selectedUser.id)
        // Type 52 is used here and again in buildMessageContent, so the stored key and the sent
        // content agree.
        val messageTypeKey = Mt(status, 52)

        // save to database
        val messageContent: ConversationDatabase = SimpleUtils.buildConversationDatabase(
            qid,
            messageId,
            messageTypeKey,
            ""
        )
        // The stored record holds the same bytes that are sent, so the local copy matches the
        // delivered one.
        messageContent.setDecryptResult(true)
        messageContent.setMessageContent(mergeMessages.toByteArray())
        if (ConversationHelper.isGroupChat(selectedUser.type)) {
            // Anonymous fields are stored only when both a non-zero id and resolved info exist.
            if (0L != anonymousId && anonymousInfo != null) {
                messageContent.setAnonymousHash(anonymousInfo.hash)
                messageContent.setAnonymousName(anonymousInfo.name)
            }
        }
        // The message is saved locally before it is sent.
        messageContent.saveToFtsSuspend()

        // The content is built from the bytes just stored, which are the merged or reference
        // record.
        val builder = ConversationHelper.buildMessageContent(
            status,
            52,
            messageContent.messageContent!!, 0, anonymousInfo, null, false
        )
        val content: PbMsg.MsgMessageContent = builder.build()
        val sendMessage: SendExtra = createSendExtra(this, qid, messageId, content, anonymousId)
        ConversationMessageProcessor.getInstance().sendMessage(sendMessage)

        // Pauses between consecutive sends, both after the merged message and after the text.
        delay(200L)

        if (extraMessage.isEmpty()) {
            // Success is posted only when the current target is the list's last element.
            if (forwardList.last() == selectedUser) {
                _forwardLiveData.postValue(0)
            }
            // With no extra text, processing moves straight on to the next target.
            continue
        }

        // Send the separate text
        val textIsendMessage: SendExtra = createTextExtra(
            this,
            extraMessage,
            Qid(selectedUser.type, selectedUser.id),
            anonymousId,
            anonymousInfo
        )
        ConversationMessageProcessor.getInstance().sendMessage(textIsendMessage)

        delay(200L)

        if (forwardList.last() == selectedUser) {
            _forwardLiveData.postValue(0)
        }
    }
    // The notice is sent only when requested, after every target has been processed.
    if (!needAddNoticeMsg) {
        return
    }

    if (null != mid) {
        // Skipped when the source message was sent by the current user to themselves, meaning tid,
        // fid and the user id are all equal.
        if (mid.tid != mid.fid || mid.fid != ApiDelegate.instance.getUserId()) {
            var senderName = SpUserHelper.getNickname2()
            var extra: PbMeta.AnonymousInfo? = null
            if (isGroup) { // 群聊
                val groupInfo = GroupCache.getFromMemoryOrDiskSync(mid.tid)
                val anonymousId: Long = if (groupInfo?.anonymous == null) 0 else java.lang.Long.valueOf(groupInfo.anonymous)
                extra = anonymousInfoOf(this, anonymousId, ApiDelegate.instance.getUserId())
                if (groupInfo != null) {
                    // In a group, the plain nickname is replaced with the member name, which
                    // accounts for the member-help flag.
                    senderName = ConversationHelper.getGroupMemberName(groupInfo.gid, ApiDelegate.instance.getUserId(), flags == 4)
                }
            }
            // Groups use tid. In a private chat the notice goes to whoever is not the current
            // user: for a message from A to me, tid is me, so the result is fid, which is A.
            val sendTo = if (mid.isGroupType() || mid.tid != ApiDelegate.instance.getUserId()) mid.tid else mid.fid
            val sendContactExtra = SendInfo(mid.idType, sendTo, 0, extra, null)
            // Delivers the notice to the source conversation, carrying the resolved sender name
            // and, in groups, the anonymous info.
            MessageSender.sendContact(sendContactExtra, senderName)
        }
    }
}
