/*
 * Callbacks that carry peer events to the view: remote streams added or removed, RTP receivers and
 * disconnects, each keyed by a peer id.
 */
package com.dalsanor.webrtclib;

import org.webrtc.MediaStream;
import org.webrtc.RtpReceiver;

public interface IViewCallback {
    void onAddRemoteStream(MediaStream remoteStream, String socketId);

    void onRemoveRemoteStream(MediaStream remoteStream, String socketId);

    void onPeerDisconnected(String peerSocketId);

    void onAddRtpReceiver(RtpReceiver rtpReceiver, String id);
}
