package com.calnevio.base.ifeatures

import com.calnevio.base.bean.SendExtra
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.message.Mid
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes

/**
 * Every member except onBilateralRecallQuery has a default body, so an implementer must provide
 * only that one. The rest return no-op, null, false or 0 unless overridden.
 */
interface NCRIConversationProxy : IConversationProxy<NCRConversationUiListener> {
    fun resetRoom() {}
    fun onDistanceExceeded(distanceExceedNcrInfo: PbGroupNB.GroupNBInfo) {}
    fun onRoomEntered(roomInfo: PbGroupNB.GroupNBInfo) {}
    fun onBilateralRecallQuery(event: PbGroupNB.GroupNBMsgBilateralRecallQueryEvent)
    fun onRoomInfoUpdated(roomInfo: PbGroupNB.GroupNBInfo) {}
    fun onRoomStateChanged(roomInfo: PbGroupNB.GroupNBInfo, isLeave: Boolean) {}
    fun onRoomClosed(roomId: Long) {}
    /**
     * Returns 0 unless overridden, whatever the roomId.
     */
    fun getRoomLastSeq(roomId: Long): Long = 0

    /**
     * This is the only override here that returns true. Code that branches on isNearbyRoom takes
     * the nearby-room path for every implementer.
     */
    override fun isNearbyRoom(): Boolean = true
    override fun sendMessage(type: Int, id: Long, content: PbMsg.MsgMessageContent, flag: Int, bundle: SendExtra?) {}
    override fun updateConversation(conversationId: Long, db: ConversationSingleTable) {}
    /**
     * Null here means there are no listeners for gid, not an empty registration.
     */
    override fun getGroupConversationEventListeners(gid: Long): List<GroupConversationEventListener>? = null
    override fun isSecretChat(): Boolean = false
    override fun getCategoryChangedListener(): OnCategoryChangedListener? = null
    override fun deleteMessage(mid: Mid) {}
    override fun getVoIpServiceEventListener(): VoIpServiceEventListener? = null
    override fun kickGroupMember(
        gid: Long,
        roles: PbTypes.GroupRoles,
        memberUid: Long,
        memberName: String,
        isMiniGroup: Boolean,
        callback: (Boolean) -> Unit
    ) {}
    override fun isLargeGroup(): Boolean = false
    override fun release() {}
    override fun setVoIpServiceEventListener(eventListener: VoIpServiceEventListener) {}
    override fun addGroupConversationEventListener(gid: Long, listener: GroupConversationEventListener) {}
    override fun isMiniGroup(): Boolean = false
    override fun setCategoryChangedListener(categoryChangedListener: OnCategoryChangedListener?) {}
    override fun sendReceipt(
        type: Int,
        toId: Long,
        status: PbMsg.MsgReceiptStatus,
        mid: ByteArray,
        offline: Boolean,
        largeGroup: Boolean,
        isBurn: Boolean
    ) {}
    override fun removeGroupConversationEventListener(gid: Long, listener: GroupConversationEventListener) {}
}
