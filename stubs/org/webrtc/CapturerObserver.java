// Stand-in for WebRTC's CapturerObserver (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public interface CapturerObserver {
}
