// Stand-in for WebRTC's VideoFrame (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class VideoFrame {
}
