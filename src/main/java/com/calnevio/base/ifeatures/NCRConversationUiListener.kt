/*
 * Extends ConversationUiListener with callbacks for rooms, GroupNBInfo updates, file uploads,
 * recall and sent payloads, and implementers have to supply all of these. onRefresh,
 * onScrollToBottom, onMessageEdited and onReceiptStatusChanged are overridden with empty bodies,
 * and the new onCleared also has an empty body, so implementers can leave these out.
 */
package com.calnevio.base.ifeatures

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.RecallExtra
import com.dorlarix.im.PbGroupNB

interface NCRConversationUiListener : ConversationUiListener {
    fun allocateRoomId(roomId: Long): Long
    fun leaveRoom(roomId: Long)
    fun onNcInfoUpdated(ncInfo: PbGroupNB.GroupNBInfo)
    fun onDistanceExceeded(distanceExceedNcrInfo: PbGroupNB.GroupNBInfo)
    fun onNCRCloseByRooterLeave(ncInfo: PbGroupNB.GroupNBInfo)
    fun onFileUploaded(success: Boolean, midHash: Long, filePath: String?)
    fun onBRSentStatus(result: Boolean, extra: RecallExtra, payload: MessagePayload?)
    /**
     * Declared as vararg, so a single call can carry any number of payloads, including none.
     */
    fun onPayloadsSent(vararg data: MessagePayload)
    fun onMessageRecalled(hash: Long)
    override fun onRefresh() {}
    fun onCleared() {}
    override fun onScrollToBottom() {}
    override fun onMessageEdited(payload: MessagePayload) {}
    override fun onReceiptStatusChanged(isSelf: Boolean, mid: ByteArray, status: Int) {}
}
