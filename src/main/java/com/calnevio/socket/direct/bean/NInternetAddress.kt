/*
 * Holds a host, port, type and outer flag that are fixed after construction, plus a failCount any
 * caller may change; equality, hashing and the string form use all five values.
 */
package com.calnevio.socket.direct.bean

class NInternetAddress(host: String, port: Int, type: Int, outer: Boolean) {

    var host = host
        private set
    var port = port
        private set
    var type = type
        private set
    var outer = outer
        private set
    /**
     * Publicly writable and part of equals and hashCode, so an address's hash changes with it and
     * two addresses differing only here are unequal.
     */
    var failCount = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NInternetAddress) return false
        if (host != other.host) return false
        if (port != other.port) return false
        if (type != other.type) return false
        if (outer != other.outer) return false
        if (failCount != other.failCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + port
        result = 31 * result + type
        result = 31 * result + (if (outer) 1 else 0)
        result = 31 * result + failCount
        return result
    }

    override fun toString(): String {
        return (
            "NInternetAddress(host=$host, port=$port, type=$type" +
                ", outer=$outer, failCount=$failCount)"
            )
    }

    companion object
}
