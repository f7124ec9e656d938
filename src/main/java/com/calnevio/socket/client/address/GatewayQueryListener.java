/*
 * Callback that receives one flag saying whether a query succeeded.
 */
package com.calnevio.socket.client.address;

public interface GatewayQueryListener {

    void onQueryResult(boolean isSuccess);
}
