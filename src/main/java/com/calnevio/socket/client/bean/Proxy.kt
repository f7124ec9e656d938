/*
 * Pairs a proxy on/off flag with a list of named address groups.
 */
package com.calnevio.socket.client.bean

data class Proxy(
    val proxy: Boolean,
    val address: List<ProxyAddress>
) {
}
