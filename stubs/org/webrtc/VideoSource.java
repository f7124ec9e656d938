// Stand-in for WebRTC's VideoSource (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class VideoSource extends MediaSource {
    public abstract CapturerObserver getCapturerObserver();
}
