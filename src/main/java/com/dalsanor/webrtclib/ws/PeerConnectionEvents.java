package com.dalsanor.webrtclib.ws;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

/**
 * Peer connection events for the signalling side: what it must send to the peer, and how the
 * connection fares. fid names the connection; PeerConnectionHelper serves one and reports 0.
 */
public interface PeerConnectionEvents {

    /**
     * The local offer or answer is ready to be sent to the peer.
     */
    void onLocalDescription(SessionDescription sdp, long fid);

    /**
     * A local ICE candidate is ready to be sent to the peer.
     */
    void onIceCandidate(IceCandidate candidate, long fid);

    void onIceCandidatesRemoved(IceCandidate[] candidates, long fid);

    void onIceConnected(long fid);

    void onIceDisconnected(long fid);

    void onPeerConnectionStatsReady(StatsReport[] reports, int fid);

    /**
     * The connection could not be made or kept; the call cannot go on.
     */
    void onPeerConnectionError(String description, long fid);
}
