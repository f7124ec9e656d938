// Stand-in for WebRTC's MediaSource (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class MediaSource {
    public abstract void dispose();
}
