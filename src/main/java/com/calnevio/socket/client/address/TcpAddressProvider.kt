/*
 * Parses server address strings into InternetAddress values and swaps them into
 * ProxyHelper.tcpAddressList. Writers lock on that list, as ProxyHelper does. updateProxyAddresses
 * applies a given array directly. GetTcpNetworkAddress1 posts a package and yields the HTTP
 * response or null. GetTcpNetworkAddress2 checks such a response, splits and parses it, stores the
 * addresses, and reports success or failure through feedback.
 */
package com.calnevio.socket.client.address

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.bean.InternetAddress
import com.calnevio.socket.client.kit.HttpRequestHelper
import com.calnevio.socket.client.kit.TcpConfig
import com.calnevio.socket.client.surface.SocketApi
import com.calnevio.utils.expand.tryOr
import com.calnevio.utils.expand.tryOrNull
import com.google.protobuf.MessageLite

import java.net.URI

object TcpAddressProvider {

    fun parseTcpAddress(addressArray: Array<String>): List<InternetAddress> {
        val addresses = mutableListOf<InternetAddress>()
        addressArray.forEach {
            LogUtil.instance.logInfo("==> Tcp address:${it}")
            if (it.startsWith("tcp://")) {
                val tcpUri = URI(it)
                val ip = tcpUri.host
                val port = tcpUri.port
                addresses.add(InternetAddress(ip, port, 1))
            } else {
                val address = it.split(":")
                if (address.size != 2) {
                    return@forEach
                }

                val port = tryOr(80) {
                    address[1].toInt()
                }
                val ip = address[0]

                addresses.add(InternetAddress(ip, port, 2))
            }
        }
        return addresses
    }

    /**
     * If nothing parses, the current list is left as it is. Unlike the other writers, this one
     * leaves TcpConfig.address unchanged.
     */
    fun updateProxyAddresses(addressArray: Array<String>) {
        val addresses = parseTcpAddress(addressArray)
        if (addresses.isEmpty()) {
            return
        }
        // 清空后，添加
        synchronized(ProxyHelper.tcpAddressList) {
            ProxyHelper.tcpAddressList.clear()
            ProxyHelper.tcpAddressList.addAll(addresses)
        }
    }

    /** [updateProxyAddresses] for a single "ip:port" address. */
    fun updateProxyAddresses(address: String) = updateProxyAddresses(arrayOf(address))

    /*回调*/
    private class GetTcpNetworkAddress1(private val url: String, private val pack: MessageLite) : () -> HttpRequestHelper.HttpResponse? {
        // tryOrNull turns any failure of the post into a null response.
        override fun invoke(): HttpRequestHelper.HttpResponse? {
            return tryOrNull {
                HttpRequestHelper.post(url, pack.toByteArray(), true)
            }
        }
    }

    private class GetTcpNetworkAddress2(val feedback: (Boolean) -> Unit) : (HttpRequestHelper.HttpResponse?) -> Unit {
        /**
         * Runs the same checks as ProxyHelper's direct-request callback but leaves ProxyHelper's
         * querying flag alone. A null response, a non-200 code, an empty body split or no parsed
         * address each leads to feedback(false).
         */
        override fun invoke(response: HttpRequestHelper.HttpResponse?) {
            if (response == null) {
                feedback.invoke(false)
                return
            }
            LogUtil.instance.logInfo("==> Tcp address response. code:${response.code}, msg:${response.message}, error:${response.error}")

            val body = response.response
            if (200L == response.code && body != null) {
                val addressArray = SocketApi.requireConfig().clientPackageProvider.splitResponse(body)
                if (addressArray.isEmpty()) {
                    feedback.invoke(false)
                    return
                }
                val addresses = parseTcpAddress(addressArray)
                if (addresses.isEmpty()) {
                    feedback.invoke(false)
                    return
                }
                // 清空后，添加
                synchronized(ProxyHelper.tcpAddressList) {
                    ProxyHelper.tcpAddressList.clear()
                    ProxyHelper.tcpAddressList.addAll(addresses)
                    TcpConfig.address = null
                }
                feedback.invoke(true)
            } else {
                feedback.invoke(false)
            }
        }
    }

}
