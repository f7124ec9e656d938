package com.calnevio.socket.client.kit

import com.calnevio.socket.client.address.ProxyHelper
import java.net.URI

/**
 * Points request URLs at the address the proxy reply maps their host to.
 */
object DNSHelper {

    /**
     * [hookedUrl] is the rewritten URL; it is the given one when not [isHooked].
     */
    class HookedUrl(val isHooked: Boolean, val hookedUrl: String)

    /**
     * A DNS server: its protocol (http or https), host name and port.
     */
    data class DNSAddress(val protocol: String, val host: String, val port: Int)

    /**
     * The address ProxyHelper maps hostname to, as hookStringUrl uses it; hostname itself when
     * none.
     */
    fun resolveHost(hostname: String): String = ProxyHelper.resolveHost(hostname)

    /**
     * Replaces the host of [url] with the address ProxyHelper resolves it to. The URL stays as it
     * is when no proxy entry maps its host.
     */
    fun hookStringUrl(url: String): HookedUrl {
        val uri = URI(url)
        val host = uri.host ?: return HookedUrl(false, url)
        val address = ProxyHelper.resolveHost(host)
        if (address == host) {
            return HookedUrl(false, url)
        }
        val hostPart = URI(uri.scheme, null, address, uri.port, null, null, null).rawAuthority
        val rebuilt = (uri.scheme?.let { "$it:" } ?: "") + "//" +
            (uri.rawUserInfo?.let { "$it@" } ?: "") + hostPart + (uri.rawPath ?: "") +
            (uri.rawQuery?.let { "?$it" } ?: "") + (uri.rawFragment?.let { "#$it" } ?: "")
        return HookedUrl(true, rebuilt)
    }
}
