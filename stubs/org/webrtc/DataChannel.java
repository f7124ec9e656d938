// Stand-in for WebRTC's DataChannel (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class DataChannel {
}
