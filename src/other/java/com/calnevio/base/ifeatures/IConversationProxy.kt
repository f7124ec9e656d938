/*
 * Declares a conversation-manager contract that is generic over its UI listener type C. It covers
 * lifecycle control and queries such as start, pause, resume and reset, and listener registration
 * keyed by conversation type and id, or by group id. It also covers message sending, receipts,
 * status updates, conversation removal, bilateral recall and group member role changes.
 */
package com.calnevio.base.ifeatures

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.message.Mid
import com.calnevio.base.message.Qid
import com.calnevio.base.notification.INotification
import com.calnevio.base.secret.ISecreterManager
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes

interface IConversationProxy<C : ConversationUiListener> {
    val currentId: Long
    val isRunning: Boolean
    fun isActive(type: Int, id: Long): Boolean
    fun markMidRead(mid: Mid)
    fun bindConversationTable(conversationId: Long, db: ConversationSingleTable)
    fun setNotificationHandler(notificationHandler: INotification)
    /**
     * Read-only in this interface, so setNotificationHandler, which takes a non-null handler, is
     * the declared way to supply a handler.
     */
    val notification: INotification?
    fun registerConversationListener(type: Int, id: Long, conversationUiListener: C)
    fun unregisterConversationListener(type: Int, id: Long, conversationUiListener: C)
    fun reset()
    fun sendMessagePayload(type: Int, id: Long, payload: MessagePayload)
    fun isLocalMessage(localHash: Long): Boolean
    fun registerGroupListener(gid: Long, listener: GroupConversationEventListener)
    fun unregisterGroupListener(gid: Long, listener: GroupConversationEventListener)

    var secreterManager: ISecreterManager
    /**
     * offline, largeGroup and isBurn default to false, so callers need to pass only the type,
     * target, status and mid.
     */
    fun receiptMsgStatus(
        type: Int,
        toId: Long,
        status: PbMsg.MsgReceiptStatus,
        mid: ByteArray,
        offline: Boolean = false,
        largeGroup: Boolean = false,
        isBurn: Boolean = false
    )

    fun removeConversation(type: Int, id: Long)
    fun hasLocalMid(localMid: ByteArray): Boolean
    fun updateMessageStatus(type: Int, id: Long, hashKey: Long, status: Int)
    /**
     * bundle is optional and defaults to null.
     */
    fun sendOnlineOnlyMessageIgnoreFeedback(
        type: Int,
        id: Long,
        content: PbMsg.MsgMessageContent,
        flag: Int,
        bundle: SendExtra? = null
    )

    /**
     * Looked up by qid alone, while registration and unregistration also take a conversation type.
     */
    fun getUiListeners(qid: Long): List<C>?
    fun sendMessage(bundle: SendExtra, timeout: Int = 40, serverMid: ByteArray? = null)
    /**
     * Only qid and isAll are required. The roles and byte arrays default to null, isMiniGroup and
     * isRemoveMember to false, negoStatus to MBRBS_None and nbType to 1.
     */
    fun bilateralRecall(
        qid: Qid,
        isAll: Boolean,
        executor: PbTypes.GroupRole? = null,
        executed: PbTypes.GroupRole? = null,
        isMiniGroup: Boolean = false,
        isRemoveMember: Boolean = false,
        mid: ByteArray? = null,
        bilateralRecallKey: ByteArray? = null,
        negoStatus: PbMsg.MsgBilateralRecallNegotiationStatus = PbMsg.MsgBilateralRecallNegotiationStatus.MBRBS_None,
        nbType: Int = 1,
    )

    fun registerVoIpListener(eventListener: VoIpServiceEventListener)
    /**
     * Returns at most one listener and can return null.
     */
    fun getVoIpEventListeners(): VoIpServiceEventListener?
    fun onUserRemoved(uid: Long)
    fun getGroupEventListeners(gid: Long): List<GroupConversationEventListener>?
    fun isConnected(): Boolean
    fun isInitialized(): Boolean
    val recordObservable: RecordObservable
    var categoryChangedListener: OnCategoryChangedListener?
    fun start()
    fun pause()
    fun resume()
    fun isPaused(): Boolean
    fun isGroupChat(): Boolean
    /**
     * The outcome is passed to callback as a Boolean instead of being returned, so it can arrive
     * after the call returns.
     */
    fun changeMemberRole(
        gid: Long,
        roles: PbTypes.GroupRoles,
        memberUid: Long,
        memberName: String,
        isMiniGroup: Boolean,
        callback: (Boolean) -> Unit
    )

}
