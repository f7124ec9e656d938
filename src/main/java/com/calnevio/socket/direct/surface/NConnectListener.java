/*
 * Callback that reports a new NConnectSate value together with an integer code.
 */
package com.calnevio.socket.direct.surface;

public interface NConnectListener {

    void onConnectStateChanged(NConnectSate connectSate, int code);

}
