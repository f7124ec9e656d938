/*
 * Handles admin kick-out and ban messages. onMessage parses the body as an EqIiAdminKickoutQuery.
 * disable equal to -1 with a non-empty msg ends the session and shows the kick-out dialog. Any
 * other disable value shows the ban dialog, but only when SpUserHelper accepts it as a valid
 * timestamp.
 */
package com.calnevio.base.message

import com.calnevio.base.utils.UserHelper
import com.calnevio.base.utils.dialog.BanDialog
import com.calnevio.socket.client.dispatch.IDispatcher
import com.calnevio.socket.client.dispatch.MessageObservable
import com.calnevio.socket.client.dispatch.MsgObservable
import com.calnevio.socket.client.dispatch.MsgObserver
import com.calnevio.socket.client.layer.Message
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbInternal
import java.util.Vector

class KickOutDispatcher : IDispatcher, MsgObserver {

    private val observable: MsgObservable get() = MessageObservable.observable

    override fun onMessage(
        writeIdx: Int,
        pack: Message.MessagePackage
    ) {
        // Parse or dialog failures are caught by tryLogOrNull, so a bad packet shows nothing.
        tryLogOrNull {
            val kickoutQuery =
                PbInternal.EqIiAdminKickoutQuery.parseFrom(pack.body)
                    ?: return@tryLogOrNull
            if (kickoutQuery.disable == -1L && kickoutQuery.msg?.isNotEmpty() == true) {
                UserHelper.resetSession(false)
                BanDialog.instance.showKickoutDialog(kickoutQuery.msg ?: "")
            } else {
                // Covers -1 with an empty msg too. That case shows a dialog only if -1 passes
                // isTimestampValid.
                if (SpUserHelper.instance.isTimestampValid(kickoutQuery.disable)) {
                    BanDialog.instance.showDialog(kickoutQuery.disable, kickoutQuery.msg ?: "")
                }
            }
        }
    }

    override fun dispatch(pack: Message.MessagePackage, list: Vector<MsgObserver>?) {
        // Forwards with the fixed value 16 and the shared MessageObservable.
        super.dispatch(16, pack, observable, list)
    }
}
