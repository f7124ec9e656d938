// Stand-in for WebRTC's AudioTrack (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class AudioTrack extends MediaStreamTrack {
}
