/*
 * Callback that receives a ConnectSate value and an int connection id.
 */
package com.calnevio.socket.client.layer;

import org.jetbrains.annotations.NotNull;

public interface TcpConnectListener {

  void onConnectStateChanged(@NotNull ConnectSate sate, int connect_Id);
}
