/*
 * States GameWebSocketManager records; Canceled is set whenever the socket reports a failure.
 */
package com.fennenex.lib_ganghood.net.game;

//连接状态
public enum ConnectStatus {
    Connecting,
    Open,
    Closing,
    Closed,
    Canceled
}
