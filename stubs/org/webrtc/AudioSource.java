// Stand-in for WebRTC's AudioSource (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class AudioSource extends MediaSource {
}
