// Stand-in for WebRTC's VideoTrack (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class VideoTrack extends MediaStreamTrack {
    public abstract void addSink(VideoSink sink);

    public abstract void removeSink(VideoSink sink);
}
