package com.dalsanor.webrtclib;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Passes the frames of a track on to a target renderer that can be swapped or cleared at any time,
 * so the big and small views can trade feeds; with no target the frames are dropped.
 */
public class ProxyVideoSink implements VideoSink {
    private VideoSink target;

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (null != target) {
            target.onFrame(frame);
        }
    }

    public synchronized void setTarget(VideoSink target) {
        this.target = target;
    }
}
