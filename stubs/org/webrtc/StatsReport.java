// Stand-in for WebRTC's legacy StatsReport (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public class StatsReport {
}
