// Stand-in for WebRTC's VideoSink (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
