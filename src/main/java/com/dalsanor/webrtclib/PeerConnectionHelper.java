package com.dalsanor.webrtclib;

import android.content.Context;

import com.dalsanor.webrtclib.bean.MyIceServer;
import com.dalsanor.webrtclib.ws.PeerConnectionEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * One 1:1 peer connection: local microphone (and camera for video calls), offer/answer and ICE
 * exchange. What must go to the peer is reported to PeerConnectionEvents, streams to the
 * IViewCallback.
 */
public class PeerConnectionHelper {
    private final List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    private final PeerConnectionEvents events;
    /**
     * Remote candidates that arrive before the remote description; added once it is set.
     */
    private final List<IceCandidate> queuedCandidates = new ArrayList<>();

    private Context context;
    private EglBase eglBase;
    private IViewCallback viewCallback;
    private String connectId = "";
    private boolean receiveVideo;

    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private AudioSource audioSource;
    private AudioTrack localAudioTrack;
    private VideoCapturer videoCapturer;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoSource videoSource;
    private VideoTrack localVideoTrack;

    /**
     * Both may be null: the connection then uses no ICE servers and reports no events.
     */
    public PeerConnectionHelper(List<MyIceServer> iceServerList, PeerConnectionEvents events) {
        this.events = events;
        if (null != iceServerList) {
            for (MyIceServer server : iceServerList) {
                iceServers.add(PeerConnection.IceServer.builder(server.uri)
                        .setUsername(server.username).setPassword(server.password).createIceServer());
            }
        }
    }

    public void initVideoContext(Context context, EglBase eglBase) {
        this.context = context;
        this.eglBase = eglBase;
    }

    public void setViewCallback(IViewCallback callback) {
        viewCallback = callback;
    }

    public boolean isReady() {
        return null != peerConnection;
    }

    public void setAudioEnabled(boolean enable) {
        if (null != localAudioTrack) {
            localAudioTrack.setEnabled(enable);
        }
    }

    /**
     * Opens a video connection for connectId and offers it.
     */
    public void startConnection(String connectId) {
        createConnection(connectId, connectId, true, 1, true, PeerConnection.IceTransportsType.ALL);
    }

    /**
     * Opens the connection; initVideoContext must have run. The local stream (id userId) goes to
     * the view callback's onAddRemoteStream, the call service's own feed.
     *
     * @param isVideo         whether the camera is sent
     * @param mediaType       1 asks the peer for video, 0 for audio only
     * @param needCreateOffer true on the calling side, which makes the offer; the other side answers
     */
    public void createConnection(String connectId, String userId, boolean isVideo, int mediaType,
                                 boolean needCreateOffer, PeerConnection.IceTransportsType iceTransportsType) {
        this.connectId = connectId;
        receiveVideo = mediaType == 1;
        if (null == factory) {
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions());
            factory = PeerConnectionFactory.builder()
                    .setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true))
                    .setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext()))
                    .createPeerConnectionFactory();
        }
        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);
        config.iceTransportsType = iceTransportsType;
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        peerConnection = factory.createPeerConnection(config, observer);
        if (null == peerConnection) {
            reportError("create peer connection failed");
            return;
        }
        List<String> streamIds = Collections.singletonList(userId);
        MediaStream localStream = factory.createLocalMediaStream(userId);
        audioSource = factory.createAudioSource(new MediaConstraints());
        localAudioTrack = factory.createAudioTrack(userId + "a0", audioSource);
        peerConnection.addTrack(localAudioTrack, streamIds);
        localStream.addTrack(localAudioTrack);
        if (isVideo) {
            videoCapturer = createCameraCapturer();
            if (null != videoCapturer) {
                surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());
                videoSource = factory.createVideoSource(false);
                videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
                videoCapturer.startCapture(1280, 720, 30);
                localVideoTrack = factory.createVideoTrack(userId + "v0", videoSource);
                peerConnection.addTrack(localVideoTrack, streamIds);
                localStream.addTrack(localVideoTrack);
            }
        }
        if (null != viewCallback) {
            viewCallback.onAddRemoteStream(localStream, connectId);
        }
        if (needCreateOffer) {
            peerConnection.createOffer(sdpObserver, mediaConstraints());
        }
    }

    /**
     * The peer's offer: it becomes the remote description and an answer is made.
     */
    public void onReceiveOffer(String connectId, String sdp) {
        if (null == peerConnection) {
            return;
        }
        peerConnection.setRemoteDescription(sdpObserver, new SessionDescription(SessionDescription.Type.OFFER, sdp));
        peerConnection.createAnswer(sdpObserver, mediaConstraints());
    }

    /**
     * The peer's answer to our offer.
     */
    public void onReceiveAnswer(String connectId, String sdp) {
        if (null == peerConnection) {
            return;
        }
        peerConnection.setRemoteDescription(sdpObserver, new SessionDescription(SessionDescription.Type.ANSWER, sdp));
    }

    /**
     * A candidate of the peer; it waits until the remote description is set.
     */
    public synchronized void addRemoteIceCandidate(String connectId, IceCandidate candidate) {
        if (null == peerConnection) {
            return;
        }
        if (null == peerConnection.getRemoteDescription()) {
            queuedCandidates.add(candidate);
        } else {
            peerConnection.addIceCandidate(candidate);
        }
    }

    /**
     * Drops the video of a video call, which goes on as audio only.
     */
    public void disposeVideo() {
        stopPreview();
        if (null != localVideoTrack) {
            localVideoTrack.setEnabled(false);
        }
        receiveVideo = false;
    }

    /**
     * Stops the camera capture.
     */
    public void stopPreview() {
        if (null != videoCapturer) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Releases the connection and all media, and tells the view callback the peer is gone.
     */
    public void close() {
        stopPreview();
        if (null != peerConnection) {
            peerConnection.dispose();
            peerConnection = null;
            if (null != viewCallback) {
                viewCallback.onPeerDisconnected(connectId);
            }
        }
        if (null != videoCapturer) {
            videoCapturer.dispose();
            videoCapturer = null;
        }
        if (null != surfaceTextureHelper) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        if (null != videoSource) {
            videoSource.dispose();
            videoSource = null;
        }
        if (null != audioSource) {
            audioSource.dispose();
            audioSource = null;
        }
        localAudioTrack = null;
        localVideoTrack = null;
        if (null != factory) {
            factory.dispose();
            factory = null;
        }
        synchronized (this) {
            queuedCandidates.clear();
        }
    }

    private VideoCapturer createCameraCapturer() {
        CameraEnumerator enumerator = new Camera2Enumerator(context);
        String[] names = enumerator.getDeviceNames();
        for (String name : names) {
            if (enumerator.isFrontFacing(name)) {
                return enumerator.createCapturer(name, null);
            }
        }
        return names.length > 0 ? enumerator.createCapturer(names[0], null) : null;
    }

    private MediaConstraints mediaConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", String.valueOf(receiveVideo)));
        return constraints;
    }

    private void reportError(String description) {
        if (null != events) {
            events.onPeerConnectionError(description, 0);
        }
    }

    private synchronized void drainCandidates() {
        if (null != peerConnection) {
            for (IceCandidate candidate : queuedCandidates) {
                peerConnection.addIceCandidate(candidate);
            }
        }
        queuedCandidates.clear();
    }

    /**
     * A made offer or answer becomes the local description and goes to the events; a set remote
     * description releases the queued candidates.
     */
    private final SdpObserver sdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            if (null == peerConnection) {
                return;
            }
            peerConnection.setLocalDescription(this, sdp);
            if (null != events) {
                events.onLocalDescription(sdp, 0);
            }
        }

        @Override
        public void onSetSuccess() {
            if (null != peerConnection && null != peerConnection.getRemoteDescription()) {
                drainCandidates();
            }
        }

        @Override
        public void onCreateFailure(String error) {
            reportError("create sdp failed: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError("set sdp failed: " + error);
        }
    };

    private final PeerConnection.Observer observer = new PeerConnection.Observer() {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            if (null == events) {
                return;
            }
            if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                events.onIceConnected(0);
            } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                events.onIceDisconnected(0);
            } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                events.onPeerConnectionError("ice connection failed", 0);
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            if (null != events) {
                events.onIceCandidate(candidate, 0);
            }
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            if (null != events) {
                events.onIceCandidatesRemoved(candidates, 0);
            }
        }

        @Override
        public void onAddStream(MediaStream stream) {
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
        }

        @Override
        public void onRenegotiationNeeded() {
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
            if (null != viewCallback) {
                viewCallback.onAddRtpReceiver(receiver, connectId);
            }
        }
    };
}
