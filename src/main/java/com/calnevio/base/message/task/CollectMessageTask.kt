/*
 * Runnable that sends one message to the server's collection and reports the outcome with toasts.
 * run first rewrites media and thumbnail URLs on the message, then serialises the message with
 * ConversationHelper and wraps the bytes in a MessageCollectQuery. The constructor flags pick the
 * source type and nickname. The reply picks a success toast, with a refresh event for memo saves,
 * or one of several failure toasts.
 */
package com.calnevio.base.message.task

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.proxy.collect.CollectOperateObservable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.google.protobuf.ByteString
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.im.PbCollect

class CollectMessageTask(
    private val message: MessageContent,
    private val group: Boolean = false,
    private val groupNick: String? = null,
    private val groupId: Long? = null,
    private val memo: Boolean = false
) :
    Runnable {
    private val reportRepository by lazy { ReportRepository() }

    override fun run() {
        try {
            message.mediaMeta?.media?.let { media ->
                if (media.media.startsWith(FileApiUtil.fileUrl + "/guest/stores/")) {
                    media.media = media.media.replace(FileApiUtil.fileUrl + "/guest/stores/", "oss://")
                }
                if (media.thumb.startsWith(FileApiUtil.fileUrl + "/guest/stores/")) {
                    media.thumb = media.thumb.replace(FileApiUtil.fileUrl + "/guest/stores/", "oss://")
                }
            }

            val conversationBytes = ConversationHelper.getMessageBytes(message)
            val request = PbCollect.MessageCollectQuery.newBuilder()
                .setMete(ByteString.copyFrom(conversationBytes))
                .setMid(ByteString.copyFrom(message.mid))
                .setMtValue(if (message.type == 50004) 1 else message.type)
                .setUid(message.uid).apply {
                    // Group collects carry the group id (0 when null) and group nick; otherwise
                    // the source is memo or friend and the nick is the sender's nickname or empty.
                    if (group) {
                        this.setSt(PbCollect.MsgSrcTypes.MST_Group)
                        this.setGid(groupId ?: 0)
                        this.setNick(groupNick ?: "")
                    } else {
                        this.setSt(if (memo) PbCollect.MsgSrcTypes.MST_Memo else PbCollect.MsgSrcTypes.MST_Friend)
                        this.setNick(message.user?.nickname ?: "")
                    }
                }
                .build()

            val response = reportRepository.queryMessageCollect(request)

            if (response.success()) {
                UiUtil.showToast(R.string.collect_success)
                if (memo) CollectOperateObservable.postRefresh()
            } else {

                val error = response.error

                // Code 499 gets the over-size message; any other failure shows the server's error
                // text, or the generic failure string when that text is empty.
                if (response.code == 499) {
                    UiUtil.showToast(R.string.collect_fail_over_size)
                } else {
                    UiUtil.showToast(error.isEmpty().let { if (it) UiUtil.getString2(R.string.collect_fail) else error })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UiUtil.showToast(R.string.collect_fail)
        }
    }
}
