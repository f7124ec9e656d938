package com.calnevio.base.bean

import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.constans.MsgStatus
import com.dorlarix.basic.utils.Qid

/**
 * equals and hashCode are written out over the constructor properties only. The cached qid is left
 * out, and copy() starts with it unset.
 */
data class MessagePayload(
    var conversationType: Int,
    var conversationId: Long,
    var isPlaying: Boolean = false,
    var isDownloading: Boolean = false,
    var isChecked: Boolean = false,
    var progress: Int = 0,
    var isSearch: Boolean = false,
    var groupBundle: GroupMemberBundle? = null,
    var isDbDelete: Boolean = false,
    var message: MessageContent
) {

    // Messages of others always pass; own messages only once their send status says sent
    /** The chat partner's or group's id: [conversationId] under the name other callers use. */
    val recipientId: Long get() = conversationId

    val isSendable get() = when {
        !ConversationHelper.isSelf(message.uid) -> true
        else -> MsgStatus.SentStatus.isSentCode(message.sendStatus)
    }

    private var cachedQid: Qid? = null

    /**
     * Built on the first read and cached afterwards. Changing conversationType or conversationId
     * later does not rebuild it, so the returned Qid keeps the earlier values.
     */
    val qid: Qid
        get() {
            if (cachedQid == null) {
                cachedQid = Qid.create(conversationType, conversationId)
            }
            return cachedQid!!
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePayload) return false

        if (conversationType != other.conversationType) return false
        if (conversationId != other.conversationId) return false
        if (isPlaying != other.isPlaying) return false
        if (isDownloading != other.isDownloading) return false
        if (isChecked != other.isChecked) return false
        if (progress != other.progress) return false
        if (isSearch != other.isSearch) return false
        if (groupBundle != other.groupBundle) return false
        if (isDbDelete != other.isDbDelete) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationType
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + (if (isPlaying) 1 else 0)
        result = 31 * result + (if (isDownloading) 1 else 0)
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + progress
        result = 31 * result + (if (isSearch) 1 else 0)
        result = 31 * result + (groupBundle?.hashCode() ?: 0)
        result = 31 * result + (if (isDbDelete) 1 else 0)
        result = 31 * result + message.hashCode()
        return result
    }

    companion object {
        /**
         * All UI flags take their defaults. The Qid overload only splits the Qid into type and id.
         */
        fun create(conversationType: Int, conversationId: Long, message: MessageContent) = MessagePayload(conversationType, conversationId, message = message)
        fun create(qid: Qid, message: MessageContent): MessagePayload = create(qid.type, qid.id, message)
        /** [create] under the names other callers use. */
        fun createFromQid(qid: Qid, message: MessageContent) = create(qid, message)
        fun createByQid(qid: Qid, message: MessageContent) = create(qid, message)
    }

}
