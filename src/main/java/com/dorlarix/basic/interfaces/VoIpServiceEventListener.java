/*
 * Receives VoIP signaling events as protobuf messages, with one method per kind: acknowledgement,
 * acceptance, cancellation, SDP update, sets-query update and a general VoIP message.
 */
package com.dorlarix.basic.interfaces;

import com.dorlarix.im.PbMsg;

import org.jetbrains.annotations.NotNull;

public interface VoIpServiceEventListener {
    void onCallAcknowledged(@NotNull PbMsg.MsgVoipAckEvent msgVoipAckEvent);


    void onCallAccepted(@NotNull PbMsg.MsgVoipAcceptEvent event);

    void onCallCancelled(@NotNull PbMsg.MsgVoipCancelCallEvent cancelEvent);


    void onUpdateSdp(@NotNull PbMsg.MsgVoipUpdateSdpEvent receivedEvent);

    void onUpdateSetsQuery(@NotNull PbMsg.MsgVoipUpdateSetsQueryEvent msgVoipUpdateSetsQueryEvent);

    void onVoipMessage(@NotNull PbMsg.MsgMsgVoipEvent event);
}
