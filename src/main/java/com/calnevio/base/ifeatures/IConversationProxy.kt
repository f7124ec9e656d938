/*
 * Declares a conversation-manager contract that is generic over its UI listener type C. It
 * combines lifecycle queries and controls, listener registration, message saving, sending, read
 * marking, receipts and bilateral recall. UI listeners are added and removed with a conversation
 * type and an id, but getUiListeners looks them up by id alone. Group listeners are keyed by a
 * group id. The secret manager, notification handler and category listener are mutable properties,
 * so they can be assigned on an existing instance.
 */
package com.calnevio.base.ifeatures

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.database.entity.ConversationSingleTable
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.calnevio.base.notification.INotification
import com.calnevio.base.secret.ISecreterManager
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes

interface IConversationProxy<C : ConversationUiListener> {
    fun isInitialized(): Boolean
    fun stop()
    fun reset()
    fun addGroupListener(id: Long, listener: GroupConversationEventListener)
    fun removeGroupListener(id: Long, listener: GroupConversationEventListener)
    /**
     * Nullable, so there may be no category listener until one is assigned.
     */
    var categoryChangedListener: OnCategoryChangedListener?
    fun isAttached(): Boolean
    fun isRunning(): Boolean
    fun isReady(): Boolean
    /**
     * Because the result is nullable, callers have to handle a null list as well as an empty one.
     */
    fun getUiListeners(id: Long): List<C>?
    fun addUiListener(convType: Int, id: Long, listener: C)
    fun removeUiListener(convType: Int, id: Long, listener: C)
    fun getGroupListeners(groupId: Long): List<GroupConversationEventListener>?
    val currentConversationId: Long
    fun saveMessage(convType: Int, id: Long, msg: MessagePayload)
    fun markRead(type: Int, id: Long)
    fun removeConversation(id: Long)
    fun updateConversation(id: Long, conversation: ConversationSingleTable)
    /**
     * Non-null, unlike notification, so a secret manager is expected to be present whenever the
     * property is read.
     */
    var secretManager: ISecreterManager
    val recordObservable: RecordObservable
    fun handleMid(mid: Mid)
    fun onResume()
    fun isMuted(gid: Long): Boolean
    fun addVoIpListener(l: VoIpServiceEventListener)
    /**
     * Nullable, so callers have to allow for no notification handler being set.
     */
    var notification: INotification?

    /**
     * Roles and keys default to null, report and forceDel to false, negotiationStatus to
     * MBRBS_None, and version to 1.
     */
    fun bilateralRecall(
        localQid: Qid,
        remoteFeedback: Boolean,
        localRole: PbTypes.GroupRole? = null,
        remoteRole: PbTypes.GroupRole? = null,
        report: Boolean = false,
        forceDel: Boolean = false,
        sk1: ByteArray? = null,
        sk2: ByteArray? = null,
        negotiationStatus: PbMsg.MsgBilateralRecallNegotiationStatus = PbMsg.MsgBilateralRecallNegotiationStatus.MBRBS_None,
        version: Int = 1
    )

    fun clearCache()
    fun canRecall(convType: Int, qid: Long): Boolean
    /**
     * Keyed by a local message id rather than by a conversation id.
     */
    fun isSending(localId: Long): Boolean
    /**
     * The outcome is passed to callback as a Boolean instead of being returned, so it can arrive
     * after the call returns.
     */
    fun updateGroupRoles(id: Long, roles: PbTypes.GroupRoles, operateTime: Long, uuid: String, offline: Boolean, callback: (Boolean) -> Unit)

    /**
     * read, recv and cleared default to false and msg to an empty string.
     */
    fun receiptMsgStatus(
        convType: Int,
        id: Long,
        status: PbMsg.MsgReceiptStatus,
        iv: ByteArray,
        read: Boolean = false,
        recv: Boolean = false,
        cleared: Boolean = false,
        msg: String = ""
    )

    fun updateMessageState(convType: Int, sendId: Long, sendTime: Long, success: Int)
    /**
     * If the caller passes only send, retryTimes is 40 and targetUid is null.
     */
    fun sendMessage(send: SendExtra, retryTimes: Int = 40, targetUid: ByteArray? = null)
    /**
     * send is optional and defaults to null.
     */
    fun sendOnlineOnlyMessageIgnoreFeedback(convType: Int, destId: Long, content: PbMsg.MsgMessageContent, msgType: Int, send: SendExtra? = null)
}
