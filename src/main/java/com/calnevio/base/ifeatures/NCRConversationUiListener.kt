package com.calnevio.base.ifeatures

import com.calnevio.base.bean.MessagePayload
import com.dorlarix.im.PbGroupNB

interface NCRConversationUiListener : ConversationUiListener {
    fun allocateRoomId(roomId: Long): Long
    fun leaveRoom(roomId: Long)
    fun onNcInfoUpdated(ncInfo: PbGroupNB.GroupNBInfo)
    fun onDistanceExceeded(distanceExceedNcrInfo: PbGroupNB.GroupNBInfo)
    /**
     * These overrides turn the listed base callbacks into no-ops, so implementers need not handle
     * refresh, clear, scroll, edit or receipt events.
     */
    override fun onRefresh() {}
    override fun onCleared() {}
    override fun onScrollToBottom() {}
    override fun onMessageEdited(payload: MessagePayload) {}
    override fun onReceiptStatusChanged(isSelf: Boolean, mid: ByteArray, status: Int) {}
}
