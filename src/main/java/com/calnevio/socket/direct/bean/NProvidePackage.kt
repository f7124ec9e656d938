/*
 * Mutable carrier of an outer flag, a url and an optional message of any type, compared and hashed
 * by all three.
 */
package com.calnevio.socket.direct.bean

class NProvidePackage<T> {

    var outer = false
    var url = ""
    var message: T? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NProvidePackage<*>) return false
        if (outer != other.outer) return false
        if (url != other.url) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = if (outer) 1 else 0
        result = 31 * result + url.hashCode()
        // A null message hashes as 0, and equals compares messages with their own equals, so two
        // null messages match.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NProvidePackage(outer=$outer, url=$url, message=$message)"
    }
}
