// Stand-in for WebRTC's RtpSender (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class RtpSender {
}
