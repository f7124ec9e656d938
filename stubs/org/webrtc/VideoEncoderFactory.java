// Stand-in for WebRTC's VideoEncoderFactory (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public interface VideoEncoderFactory {
}
