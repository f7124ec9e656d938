// Stand-in for WebRTC's MediaStreamTrack (org.webrtc, native code that cannot run on the JVM). Only
// the media engine makes one.
package org.webrtc;

public abstract class MediaStreamTrack {
    public abstract boolean setEnabled(boolean enable);

    public abstract void dispose();
}
