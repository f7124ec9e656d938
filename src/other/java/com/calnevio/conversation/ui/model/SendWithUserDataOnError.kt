/*
 * Extension that passes the room-state builder unchanged to the module's sendWithUserDataFor.
 */
package com.calnevio.conversation.ui.model

import com.dorlarix.im.PbMsg

private fun SingleCallModule.sendWithUserDataOnError(roomState: PbMsg.MsgVoipInfo.Builder) {
    this.sendWithUserDataFor(roomState)
}
