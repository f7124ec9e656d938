// Stand-in for WebRTC's RtpReceiver (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class RtpReceiver {
    public abstract MediaStreamTrack track();
}
