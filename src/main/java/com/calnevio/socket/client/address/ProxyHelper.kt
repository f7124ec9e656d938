/*
 * Finds the TCP addresses the socket client connects to, first through an optional HTTP proxy
 * lookup and then through a direct address request as fallback. queryAddress allows one run at a
 * time through the querying flag. It posts the login package and hands a 200 reply to
 * parseProxyResponse, which fills proxyAddressList and takes tcpAddressList from the "gw.im"
 * entry. Every failure leads to startQueryTcpAddress, which posts the auto-login package and
 * parses the reply into tcpAddressList. Once a run is accepted, each path resets querying and
 * invokes result exactly once. resolveHost later uses the stored proxy entries to swap hostnames
 * for proxy hosts.
 */
package com.calnevio.socket.client.address

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.bean.InternetAddress
import com.calnevio.socket.client.bean.Proxy
import com.calnevio.socket.client.bean.ProxyAddress
import com.calnevio.socket.client.kit.HttpRequestHelper
import com.calnevio.socket.client.kit.TcpConfig
import com.calnevio.socket.client.surface.SocketApi
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.expand.tryOrNull
import com.google.protobuf.MessageLite

import java.util.Collections
import java.util.regex.Pattern

import kotlin.random.Random

object ProxyHelper {
    //proxy请求成功后解析到的代理地址
    private val proxyAddressList: MutableList<ProxyAddress> = Collections.synchronizedList(mutableListOf())

    //最终使用的tcp地址
    val tcpAddressList: MutableList<InternetAddress> = mutableListOf()

    //proxy查询状态
    private var querying: Boolean = false

    /**
     * Set whenever a proxy reply parses, even one with proxy false. Once it is non-null,
     * shouldQueryProxy stops further proxy lookups.
     */
    private var currentProxy: Proxy? = null

    /**
     * Counts finished proxy requests, whatever their outcome; shouldQueryProxy caps it at 3.
     */
    private var retryCount: Int = 0

    /**
     * When false, resolveHost returns every hostname unchanged.
     */
    private var autoChangeNetwork: Boolean = false

    fun setAutoChangeNetwork(autoChangeNetwork: Boolean) {
        this.autoChangeNetwork = autoChangeNetwork
    }

    /**
     * Returns true if a run started and false if one was already in progress. result then reports
     * whether tcpAddressList has usable addresses.
     */
    fun queryAddress(result: (Boolean) -> Unit): Boolean {
        if (!querying) {
            querying = true
        } else {
            return false
        }
        // When no proxy lookup is due, addresses already cached are reused; otherwise the direct
        // request is sent.
        val proxyEnabled = shouldQueryProxy()
        if (!proxyEnabled) {
            if (tcpAddressList.isNotEmpty()) {
                querying = false
                result.invoke(true)
            } else {
                startQueryTcpAddress(result)
            }
            return true
        }

        val providePackage = SocketApi.requireConfig().clientPackageProvider.getLoginProvider()
        val url = providePackage.url
        val pack = providePackage.message
        if (url.isEmpty() || pack == null) {
            startQueryTcpAddress(result)
            return true
        }

        SimpleAsyncTask.run(
            backgroundTask = GetProxyNetworkAddress1(url, pack)
        ) {
            // The count goes up before the response is checked, so null and non-200 replies also
            // use up one of the three allowed lookups.
            retryCount++
            if (it == null) {
                startQueryTcpAddress(result)
                return@run
            }

            LogUtil.instance.logInfo("==> Proxy address response. code:${it.code}, msg:${it.message}, error:${it.error}")

            val body = it.response
            // Only HTTP 200 with a body is parsed; anything else falls back to the direct request.
            if (200L == it.code && body != null) {
                parseProxyResponse(body, result)
                return@run
            }
            startQueryTcpAddress(result)
        }
        return true
    }


    /**
     * The saved server address is reset first, even when cached addresses are then reused without
     * a request.
     */
    private fun startQueryTcpAddress(result: (Boolean) -> Unit) {
        SocketApi.requireConfig().clientPackageProvider.saveServerAddress(null, false)

        val provide = SocketApi.requireConfig().clientPackageProvider.getAutoLoginProvider() ?: run {
            querying = false
            result.invoke(false)
            return
        }
        val url = provide.url
        val pack = provide.message
        if (url.isEmpty() || pack == null) {
            querying = false
            result.invoke(false)
            return
        }
        //有可用的tcp开始连接
        if (tcpAddressList.isNotEmpty()) {
            querying = false
            result.invoke(true)
            return
        }

        SimpleAsyncTask.run(
            backgroundTask = GetTcpNetworkAddress1(url, pack)
        ) {
            // querying is cleared before result runs, so the callback can start a new query
            // straight away.
            querying = false
            if (it == null) {
                result.invoke(false)
                return@run
            }
            LogUtil.instance.logInfo("==> Tcp address response. code:${it.code}, msg:${it.message}, error:${it.error}")

            val body = it.response
            if (200L == it.code && body != null) {
                val addressArray =
                    SocketApi.requireConfig().clientPackageProvider.splitResponse(body)
                if (addressArray.isEmpty()) {
                    result.invoke(false)
                    return@run
                }
                val addresses = TcpAddressProvider.parseTcpAddress(addressArray)
                if (addresses.isEmpty()) {
                    result.invoke(false)
                    return@run
                }
                // The list swap and the reset of TcpConfig.address happen under the same lock.
                synchronized(tcpAddressList) {
                    tcpAddressList.clear()
                    tcpAddressList.addAll(addresses)
                    TcpConfig.address = null
                }
                result.invoke(true)
            } else {
                result.invoke(false)
            }
        }
    }

    private fun parseProxyResponse(body: ByteArray, result: (Boolean) -> Unit) {
        //解析
        val proxy = SocketApi.requireConfig().clientPackageProvider.parseProxy(body)
        if (proxy == null) {
            startQueryTcpAddress(result)
            return
        }
        // Stored before the proxy flag is checked. A reply with proxy false still ends later proxy
        // lookups and makes resolveHost return hostnames unchanged.
        currentProxy = proxy
        if (proxy.proxy && proxy.address.isNotEmpty()) {
            proxyAddressList.clear()
            proxyAddressList.addAll(proxy.address)

            // Drops entries whose addressList is empty. The gw.im entry's addresses become
            // tcpAddressList and that entry is removed, so resolveHost never maps it. If there are
            // several gw.im entries, the last one wins.
            val iterator = proxyAddressList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.addressList.isEmpty()) {
                    iterator.remove()
                    continue
                }
                if ("gw.im" == next.name) {
                    synchronized(tcpAddressList) {
                        tcpAddressList.clear()
                        tcpAddressList.addAll(next.addressList)
                        TcpConfig.address = null
                    }
                    iterator.remove()
                }
            }
        } else {
            //使用直连
            startQueryTcpAddress(result)
            return
        }
        // A reply with no usable gw.im entry falls back to the direct request.
        if(tcpAddressList.isEmpty()) {
            //使用直连
            startQueryTcpAddress(result)
            return
        }
        querying = false
        result.invoke(true)
        return
    }


    /**
     * For example, with autoChangeNetwork on and a proxy active, "api.host" matching an entry with
     * hosts [a, b] returns a or b at random. IPv4 literals, empty names and unmatched names come
     * back as they are.
     */
    fun resolveHost(hostname: String): String {
        if(!autoChangeNetwork) {
            //不需要自动切换网络
            return hostname
        }
        if (hostname.isEmpty()) {
            return hostname
        }
        if (hostname.isIP()) {
            return hostname
        }
        //使用直连
        if (currentProxy != null && !currentProxy!!.proxy) {
            return hostname
        }
        if (proxyAddressList.isEmpty()) {
            return hostname
        }
        //多个相同的proxy的address时
        val addressSingle = mutableListOf<ProxyAddress>()
        proxyAddressList.forEach {
            if (it.name == hostname) {
                addressSingle.add(it)
            }
        }

        return if (addressSingle.isNotEmpty()) {
            val addresses = addressSingle.first().addressList
            if (addresses.size == 1) {
                addresses.first().host
            } else {
                // The upper bound is exclusive, so three addresses give an index of 0, 1 or 2.
                addresses[Random.nextInt(0, addresses.size)].host
            }
        } else {
            hostname
        }
    }

    /**
     * Returns false once a proxy reply has parsed. Otherwise it returns true while retryCount is
     * 0, 1 or 2, and false from 3 on.
     */
    fun shouldQueryProxy(): Boolean {
        if (currentProxy != null) {
            return false
        }
        if (retryCount == 0) {
            return true
        }
        return retryCount < 3
    }

    fun isQuerying(): Boolean {
        return querying
    }

    fun isProxyEnabled(): Boolean {
        // The null-safe comparison returns false while no proxy reply has parsed.
        return currentProxy?.proxy == true
    }

    /*tool*/

    // Matches a dotted IPv4 address
    private fun CharSequence.isIP(): Boolean {
        return if (this.length > 0 && Pattern.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)", this)) {
            true
        } else false
    }

    /*回调*/
    private class GetProxyNetworkAddress1(private val url: String, private val pack: MessageLite) : () -> HttpRequestHelper.HttpResponse? {
        /**
         * tryOrNull turns a failed post into null, which the callback treats as failure and
         * handles with the direct request.
         */
        override fun invoke(): HttpRequestHelper.HttpResponse? {
            return tryOrNull {
                HttpRequestHelper.post(url, pack.toByteArray(), true)
            }
        }
    }

    private class GetTcpNetworkAddress1(private val url: String, private val pack: MessageLite) : () -> HttpRequestHelper.HttpResponse? {
        /**
         * Its null result makes startQueryTcpAddress's callback report false.
         */
        override fun invoke(): HttpRequestHelper.HttpResponse? {
            return tryOrNull {
                HttpRequestHelper.post(url, pack.toByteArray(), true)
            }
        }
    }

    /*for test*/
    private object SetResponseForTest : (Boolean) -> Unit {
        /**
         * Ignores the outcome.
         */
        override fun invoke(success: Boolean) {
        }
    }
}
