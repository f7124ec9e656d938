// Stand-in for WebRTC's SurfaceTextureHelper (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public abstract class SurfaceTextureHelper {
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        throw new IllegalStateException(PeerConnectionFactory.NO_ENGINE);
    }

    public abstract void dispose();
}
