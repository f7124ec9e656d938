// Stand-in for WebRTC's PeerConnectionFactory (org.webrtc, native code that cannot run on the JVM).
// There is no media engine, so no peer connection can be created (createPeerConnection returns
// null, as the real factory does on failure) and media sources and tracks cannot be made.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    static final String NO_ENGINE = "WebRTC media engine is not available on this platform";

    private PeerConnectionFactory() {
    }

    public static void initialize(InitializationOptions options) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration config, PeerConnection.Observer observer) {
        return null;
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public MediaStream createLocalMediaStream(String label) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public void dispose() {
    }

    public static class InitializationOptions {
        public static Builder builder(Context context) {
            return new Builder();
        }

        public static class Builder {
            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }
    }

    public static class Builder {
        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) {
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }
}
