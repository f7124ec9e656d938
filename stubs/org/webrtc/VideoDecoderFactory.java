// Stand-in for WebRTC's VideoDecoderFactory (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public interface VideoDecoderFactory {
}
