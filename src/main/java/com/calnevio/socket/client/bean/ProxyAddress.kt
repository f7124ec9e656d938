/*
 * Names one group of InternetAddress lines to try.
 */
package com.calnevio.socket.client.bean

data class ProxyAddress(val name: String, val addressList: List<InternetAddress>) {

}
