// Stand-in for WebRTC's CameraVideoCapturer (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
    }
}
