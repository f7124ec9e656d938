// Stand-in for WebRTC's PeerConnection (org.webrtc, native code that cannot run on the JVM). The
// stand-in factory never makes one; the nested types carry the configuration and the callbacks.
package org.webrtc;

import java.util.List;

public abstract class PeerConnection {
    public enum IceTransportsType {
        NONE, RELAY, NOHOST, ALL
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum SdpSemantics {
        PLAN_B, UNIFIED_PLAN
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        private IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            private Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public abstract RtpSender addTrack(MediaStreamTrack track, List<String> streamIds);

    public abstract boolean addIceCandidate(IceCandidate candidate);

    public abstract void createOffer(SdpObserver observer, MediaConstraints constraints);

    public abstract void createAnswer(SdpObserver observer, MediaConstraints constraints);

    public abstract void setLocalDescription(SdpObserver observer, SessionDescription sdp);

    public abstract void setRemoteDescription(SdpObserver observer, SessionDescription sdp);

    public abstract SessionDescription getRemoteDescription();

    public abstract void close();

    public abstract void dispose();
}
