/*
 * Callback contract for VoIP signaling, with one method per PbMsg event type;
 * NCRIConversationProxy stores one such listener through its setter and getter.
 */
package com.calnevio.base.ifeatures

import com.dorlarix.im.PbMsg

interface VoIpServiceEventListener {

  fun onAccept(event: PbMsg.MsgVoipAcceptEvent)

  fun onAck(event: PbMsg.MsgVoipAckEvent)

  fun onCancelCall(event: PbMsg.MsgVoipCancelCallEvent)

  fun onVoipEvent(event: PbMsg.MsgMsgVoipEvent)

  fun onUpdateSdp(event: PbMsg.MsgVoipUpdateSdpEvent)

  fun onUpdateSetsQuery(event: PbMsg.MsgVoipUpdateSetsQueryEvent)
}
