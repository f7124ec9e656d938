package com.calnevio.base.ifeatures

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.RecallExtra
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.bean.serialize.NotificationContainer
import com.dorlarix.basic.utils.Mid

/**
 * Callbacks from the conversation layer to its screen; onMessageReceived and the members below
 * onReceiptStatusChanged have default bodies, every other member must be implemented.
 */
interface ConversationUiListener {

    fun isInForeground(): Boolean
    fun onSessionStart()
    fun onRefresh()

    fun onReconnected()
    fun onBytesReceived(bytes: ByteArray)
    fun onMessagesAdded(vararg messages: MessagePayload)

    fun canSendMessage(): Boolean

    fun onMessageSending(message: MessagePayload)
    /**
     * fileMessage and nonEncryptMessage default to null, so callers reporting a plain send status
     * can pass just the two ids.
     */
    fun onMessageSentStatus(
        messageId: Long,
        serverId: Long,
        fileMessage: Mid? = null,
        nonEncryptMessage: MessagePayload? = null
    )

    fun onMessageUpdated(messageId: Long, isSuccess: Boolean, payload: MessagePayload)
    fun onMessageDeleted(messageId: Long)
    /** Passed on to the vararg form unless overridden. */
    fun onMessageReceived(payload: MessagePayload) {
        onMessageReceived(*arrayOf(payload))
    }
    fun onMessageReceived(vararg payloads: MessagePayload) {}
    fun onMessageRead(messageId: Long)
    fun onMessageRecalled(isSend: Boolean, extra: RecallExtra, payload: MessagePayload?)

    fun onForwardSelected(item: List<MessageContent>, users: List<SelectedUser>, txt: String)

    fun onProgressUpdate(mid: Long, progress: Int)

    //群公告通知
    fun onGroupNoticeChanged(isForwarded: Boolean, groupId: Long, notice: String?)
    fun onNotificationReceived(
        isGroup: Boolean,
        data: ByteArray,
        notificationContainer: NotificationContainer
    )


    fun onVoiceDataReceived(decrypt: Boolean, data: ByteArray, imageId: Int)
    fun onTextReceived(text: String)

    fun onScrollToBottom()
    fun onMessageEdited(payload: MessagePayload)
    fun onReceiptStatusChanged(isSelf: Boolean, mid: ByteArray, status: Int)

    /** A message was recalled by [executor] (for everyone when [isAll]). */
    fun onRecallNotified(executor: Long, isAll: Boolean, recalledMessage: MessagePayload) {}
    /** Whether the screen may recall now. */
    fun canRecall(): Boolean = false
    fun onMessageStatusChanged(hashKey: Long, status: Int) {}
    fun onVoiceDownloadStart(midHash: Long) {}
    fun onVoiceDownloadEnd(success: Boolean, midHash: Long, filePath: String?) {}
    /** A screenshot of the conversation's media was saved at path; default no-op. */
    fun onFilePicked(path: String) {}

}
