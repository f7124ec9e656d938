// Stand-in for WebRTC's Camera2Enumerator (org.webrtc, native code that cannot run on the JVM). The
// stand-in has no camera to capture from, so it lists none.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator implements CameraEnumerator {
    public Camera2Enumerator(Context context) {
    }

    @Override
    public String[] getDeviceNames() {
        return new String[0];
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return false;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        throw new IllegalArgumentException("No camera " + deviceName);
    }
}
