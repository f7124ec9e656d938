/*
 * Holds a place's latitude, longitude, name and address, compared by value; each field defaults to
 * zero or empty.
 */
package com.calnevio.conversation.conversation.impl

class LocationExtra(
    /**
     * 纬度
     */
    val latitude: Double = 0.0,
    /**
     * 经度
     */
    val longitude: Double = 0.0,
    /**
     * 地名
     */
    val name: String = "",
    /**
     * 地址
     */
    val address: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationExtra) return false

        // Double.compareTo instead of == makes NaN equal to NaN and tells 0.0 from -0.0, which
        // agrees with the Double.hashCode used below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (name != other.name) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationExtra(latitude=$latitude, longitude=$longitude, name=$name, address=$address)"
    }

}
