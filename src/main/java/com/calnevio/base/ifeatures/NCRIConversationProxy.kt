/*
 * Extends IConversationProxy for NCRConversationUiListener and gives almost every member a default
 * body, so an implementer overrides only the room, group, message, receipt and VoIP hooks it uses.
 * Room callbacks receive a PbGroupNB.GroupNBInfo, while onRoomClosed receives only the room id.
 * Group event listeners are keyed by gid through the add, remove and get methods, and one VoIP
 * listener goes through the set and get methods.
 */
package com.calnevio.base.ifeatures

import com.calnevio.base.bean.SendExtra
import com.calnevio.base.database.entity.ConversationSingleTable
import com.dorlarix.basic.utils.Mid
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes

interface NCRIConversationProxy : IConversationProxy<NCRConversationUiListener> {
    fun resetRoom() {}
    fun onDistanceExceeded(distanceExceedNcrInfo: PbGroupNB.GroupNBInfo) {}
    fun onRoomEntered(roomInfo: PbGroupNB.GroupNBInfo) {}
    /**
     * The only member here without a default body, so each implementer must supply one.
     */
    fun onBilateralRecallQuery(event: PbGroupNB.GroupNBMsgBilateralRecallQueryEvent)
    fun onRoomInfoUpdated(roomInfo: PbGroupNB.GroupNBInfo) {}
    fun onRoomStateChanged(roomInfo: PbGroupNB.GroupNBInfo, isLeave: Boolean) {}
    fun onRoomClosed(roomId: Long) {}
    /**
     * Returns 0 for any roomId unless an implementer tracks sequence numbers.
     */
    fun getRoomLastSeq(roomId: Long): Long = 0

    /**
     * This is the only member here that returns true. Code that branches on isNearbyRoom takes
     * the nearby-room path for every implementer.
     */
    fun isNearbyRoom(): Boolean = true
    fun sendMessage(type: Int, id: Long, content: PbMsg.MsgMessageContent, flag: Int, bundle: SendExtra?) {}
    override fun updateConversation(conversationId: Long, db: ConversationSingleTable) {}
    /**
     * The default returns null, not an empty list, so callers must handle null.
     */
    fun getGroupConversationEventListeners(gid: Long): List<GroupConversationEventListener>? = null
    fun isSecretChat(): Boolean = false
    fun deleteMessage(mid: Mid) {}
    fun getVoIpServiceEventListener(): VoIpServiceEventListener? = null
    /**
     * The default body never invokes callback, so a caller waiting on it gets no result unless an
     * implementer overrides this.
     */
    fun kickGroupMember(
        gid: Long,
        roles: PbTypes.GroupRoles,
        memberUid: Long,
        memberName: String,
        isMiniGroup: Boolean,
        callback: (Boolean) -> Unit
    ) {}
    fun isLargeGroup(): Boolean = false
    fun release() {}
    fun setVoIpServiceEventListener(eventListener: VoIpServiceEventListener) {}
    fun addGroupConversationEventListener(gid: Long, listener: GroupConversationEventListener) {}
    fun isMiniGroup(): Boolean = false
    /**
     * The default getter always returns null and the setter discards its value, so an assigned
     * listener is not kept unless both accessors are overridden.
     */
    override var categoryChangedListener: OnCategoryChangedListener?
        get() = null
        set(value) {}
    fun sendReceipt(
        type: Int,
        toId: Long,
        status: PbMsg.MsgReceiptStatus,
        mid: ByteArray,
        offline: Boolean,
        largeGroup: Boolean,
        isBurn: Boolean
    ) {}
    fun removeGroupConversationEventListener(gid: Long, listener: GroupConversationEventListener) {}
}
