// Stand-in for WebRTC's DefaultVideoDecoderFactory (org.webrtc, native code that cannot run on the JVM).
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
