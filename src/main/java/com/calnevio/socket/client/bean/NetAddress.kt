package com.calnevio.socket.client.bean

data class NetAddress(val host: String, val port: Int) {
    /**
     * host is used as given, so a scheme prefix is kept here.
     */
    fun toUrl(): String {
        return "$host:$port"
    }

    override fun toString(): String {
        return "NetAddress($host:$port)"
    }

    companion object {
        private const val HTTP = "http://"
        private const val HTTPS = "https://"
    }

    val hostName: String
        get() {
            if (host.startsWith(HTTP, true)) {
                return host.substring(HTTP.length, host.length)
            }
            if (host.startsWith(HTTPS, true)) {
                return host.substring(HTTPS.length, host.length)
            }
            return host
        }

}
