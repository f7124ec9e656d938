/*
 * Facade that owns one RtcAudioManager, created and started in the constructor, and at most one
 * PeerConnectionHelper, which createPeerConnection and startConnection close and replace. The
 * other methods forward to the helper when it exists and do nothing when it does not, while audio
 * routing goes to the audio manager. releaseAudio ends audio handling for good, since
 * RtcAudioManager.stop clears its audio manager.
 */
package com.dalsanor.webrtclib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalsanor.webrtclib.bean.MyIceServer;
import com.dalsanor.webrtclib.ws.PeerConnectionEvents;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.webrtc.EglBase;

public class WebRTCManager {
    private RtcAudioManager rtcAudioManager;

    private PeerConnectionHelper peerConnectionHelper;
    private Handler handler = new Handler(Looper.getMainLooper());

    //音频输出参数
    public WebRTCManager(@NotNull Application application, @NotNull RtcAudioManager.AudioSpeakerChangeCallback callback){
        rtcAudioManager = new RtcAudioManager(application, callback);
    }

    /**
     * The previous helper is closed before it is replaced, so the old one is not left open.
     */
    public void createPeerConnection(int connectId,List<MyIceServer> iceServerList, PeerConnectionEvents events){
        if (null!=peerConnectionHelper){
            peerConnectionHelper.close();
        }
        peerConnectionHelper = new PeerConnectionHelper(iceServerList,events);
    }

    /**
     * The helper is closed but kept, so isReady and the other forwarding methods still reach the
     * closed helper until a new one is created.
     */
    public void close(){
        if (null!=peerConnectionHelper) {
            peerConnectionHelper.close();
        }
    }

    public boolean isReady(){
        return null!=peerConnectionHelper?peerConnectionHelper.isReady():false;
    }

    public void setViewCallback(IViewCallback callback) {
        if (null!=peerConnectionHelper) {
            peerConnectionHelper.setViewCallback(callback);
        }
    }

    public void setAudioEnabled(boolean enable) {
        if (null!=peerConnectionHelper) {
            peerConnectionHelper.setAudioEnabled(enable);
        }
    }

    /**
     * Passes true for checkOtherAudio, so a connected Bluetooth headset takes priority and turning
     * the speaker off routes to SCO rather than the earpiece.
     */
    public void setSpeakerphone(boolean onOff) {
        if (null!=rtcAudioManager) {
            rtcAudioManager.updateSpeakerphone(onOff,true);
        }
    }

    public PeerConnectionHelper getPeerConnectionHelper() {
        return peerConnectionHelper;
    }

    /**
     * Builds a helper without ICE servers or events, then sets the video context and the view
     * callback, in that order, before starting the connection.
     */
    public void startConnection(String connectId, Context context,EglBase eglBase,IViewCallback callback){
        if (null!=peerConnectionHelper){
            peerConnectionHelper.close();
        }
        peerConnectionHelper = new PeerConnectionHelper(null,null);
        peerConnectionHelper.initVideoContext(context,eglBase);
        setViewCallback(callback);
        peerConnectionHelper.startConnection(connectId);
    }

    public void initVideoContext(Context context,EglBase eglBase){
        if (null!=peerConnectionHelper) {
            peerConnectionHelper.initVideoContext(context,eglBase);
        }
    }

    public void stopPreview(){
        if (null!=peerConnectionHelper) {
            peerConnectionHelper.stopPreview();
        }
    }

    /**
     * No null check is made because the constructor always creates rtcAudioManager.
     */
    public void releaseAudio(){
        rtcAudioManager.stop();
    }
}
