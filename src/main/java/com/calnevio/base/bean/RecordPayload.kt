/*
 * Holds one conversation list entry with its type and id, display flags, draft, cached
 * last-message fields and optional user, group, member, news and notification records. The display
 * getters read the attached MessageContent when there is one and fall back to the stored fields
 * when message is null. The classification getters pass type or id to the ConversationHelper
 * singleton. Entries sort newest first by display time, and companion factories build an entry
 * from a message.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.NewsInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbHitNotify

data class RecordPayload(
    val type: Int,
    val id: Long,
    var qid: Qid? = null,
    var isTop: Boolean = false,
    var isMute: Boolean = false,
    var atHash: Long = 0L,
    var onlyRemindMe: Boolean = false,
    var draft: String = "",
    var lastReadKey: Long = 0L,
    var lastTime: Long = 0L,
    var lastFromId: Long,
    var count: Int = 0,
    var isChecked: Boolean = false,
    var sentStatus: Int = -1,
    var lastDisplay: String = "",
    var decryptResult: Boolean = false,
    var message: MessageContent?,
    var user: UserTable? = null,
    var group: GroupInfoTable? = null,
    var groupMember: GroupMemberBundle? = null,
    var newsInfoTable: NewsInfoTable? = null,
    var hit: PbHitNotify.HitNotify? = null
) : Comparable<RecordPayload> {

    val isGroupConversation: Boolean
        get() = ConversationHelper.instance.isGroupChat(type)

    val isPrivateConversation: Boolean
        get() = ConversationHelper.instance.isAudioChatType(type)

    val isServiceConversation: Boolean
        get() = ConversationHelper.instance.isGroupSystemType(type)

    val isBroadcastConversation: Boolean
        get() = ConversationHelper.instance.isCustomType(type)

    val isFriendConversation: Boolean
        get() = ConversationHelper.instance.isCardType(type)

    /**
     * For group types this is true only when the attached group reports official, and false when
     * no group is set. Other types match on the helper's id and type checks.
     */
    val isSpecialConversation: Boolean
        get() {
            val helper = ConversationHelper.instance
            return if (helper.isGroupChat(type)) {
                group?.isOfficial() ?: false
            } else {
                helper.isSelf(id)
                    || helper.isSpecialRecipient(type, id)
                    || helper.isMapType(type)
                    || helper.isCardType(type)
                    || helper.isSelf(id)
                    || helper.isAudioChatType(type)
            }
        }

    val isLabelConversation: Boolean
        get() = ConversationHelper.instance.isPrivateChat(type)

    /**
     * Reads lazily: the first read builds a Qid from type and id and stores it in qid, so later
     * reads return that same value. A qid set beforehand takes precedence.
     */
    val realQid: Qid
        get() = qid ?: Qid.CREATOR.create(type, id).also { qid = it }

    /**
     * Returns the message's receiptStatus, or 0 when no message is attached.
     */
    val unreadCount: Int
        get() = message?.receiptStatus ?: 0

    /**
     * Uses the message's sendStatus when present, otherwise the stored sentStatus, which defaults
     * to -1.
     */
    val displaySentStatus: Int
        get() = message?.sendStatus ?: sentStatus

    val isNoticeConversation: Boolean
        get() = ConversationHelper.instance.isMapType(type)

    val isHelperConversation: Boolean
        get() = ConversationHelper.instance.isSpecialRecipient(type, id)

    val isSpecialGroup: Boolean
        get() = ConversationHelper.instance.isPrivateChat(type) && ConversationHelper.instance.isSelf(id)

    /**
     * This and the next three getters prefer the message's value. For example, displayLastTime is
     * message.time, or lastTime when message is null.
     */
    val isDecrypted: Boolean
        get() = message?.decryptResult ?: decryptResult

    val displayText: String
        get() = message?.displayContent ?: lastDisplay

    val displayLastTime: Long
        get() = message?.time ?: lastTime

    val displayLastFromId: Long
        get() = message?.uid ?: lastFromId

    /**
     * Returns 0 when no message is attached.
     */
    val messageId: Long
        get() = message?.key ?: 0L

    /**
     * Compares in reverse on displayLastTime, so a sort puts the most recent first: times 100 and
     * 200 sort as 200, 100, and equal times compare as 0.
     */
    override fun compareTo(other: RecordPayload): Int = other.displayLastTime.compareTo(displayLastTime)

    companion object {
        // Only lastFromId, taken from message.uid, and message are set. Every other field keeps
        // its default, and qid stays null until realQid is read.
        fun create(type: Int, id: Long, message: MessageContent): RecordPayload =
            RecordPayload(
                type = type,
                id = id,
                lastFromId = message.uid,
                message = message
            )

        // Passes only the Qid's type and id, so the given qid is not stored and realQid creates
        // its own.
        fun createFromQid(qid: Qid, message: MessageContent): RecordPayload =
            create(qid.type, qid.id, message)
    }
}
