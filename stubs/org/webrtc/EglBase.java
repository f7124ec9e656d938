// Stand-in for WebRTC's EglBase (org.webrtc, native code that cannot run on the JVM). It holds no
// EGL context; renderers given it draw nothing.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {
            };

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
