/*
 * Turns an incoming socket message into a popup notice dialog. The package body is parsed as an
 * event wrapper, and that wrapper's inner payload is parsed again as the notice. Notices with an
 * empty body are dropped. If the notice names a contact with a positive id, the dialog appears
 * only when the conversation processor says that contact can be recalled; otherwise the notice is
 * stored in a shared companion field. Showing any dialog clears that field.
 */
package com.calnevio.base.message

import com.calnevio.socket.client.layer.Message
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbMsg
import java.lang.ref.SoftReference

class DispatcherSystemSimpleNotice {
    fun onMessageReceived(pack: Message.MessagePackage) {
        try {
            CoroutineTaskHelper.runMainThread {
                val data: PbMsg.EqMsgMessageToEvent = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body)
                val protoSimpleNotice: PbMsg.MsgPopupNoticeEvent =
                    PbMsg.MsgPopupNoticeEvent.parseFrom(data.msg.mc)
                if (isEmptyStr(protoSimpleNotice.body)) {
                    return@runMainThread
                }

                // A missing contact, or an id of 0 or below, skips the recall check and shows the
                // notice directly.
                if (protoSimpleNotice.hasContact() && protoSimpleNotice.contact.id > 0) {
                    val qid =
                        Qid(protoSimpleNotice.contact.idtValue, protoSimpleNotice.contact.id)
                    if (ConversationMessageProcessor.getInstance()
                            .canRecall(qid.type, qid.id)
                    ) {
                        showSystemNoticeDialog(protoSimpleNotice)
                        return@runMainThread
                    } else {
                        // Kept so the notice can be shown later
                        pendingNotice = protoSimpleNotice
                        return@runMainThread
                    }
                }
                showSystemNoticeDialog(protoSimpleNotice)
            }
        } catch (_: Exception) {

        }
    }

    companion object {
        /**
         * This field is shared by all instances and holds one notice at most, so a later deferred
         * notice replaces an earlier one.
         */
        var pendingNotice: PbMsg.MsgPopupNoticeEvent? = null

        fun showSystemNoticeDialog(proto: PbMsg.MsgPopupNoticeEvent) {
            val activitySoftReference = SoftReference(AppManager.getTopActivity())
            // With no top activity this returns before pendingNotice is cleared, so a stored
            // notice stays stored.
            val activity = activitySoftReference.get() ?: return

            val dialog = TipsDialog.create(activity)
                .title(proto.title)
                .message(proto.body)
                .rightButtonRes(R.string.sure) { }
                .build()
            val dialogSoftReference = SoftReference(dialog)
            dialogSoftReference.get()?.show()
            pendingNotice = null
        }
    }
}
