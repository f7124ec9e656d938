/*
 * Serializable online flag and IP; the private flag is read and written through explicit methods.
 */
package com.calnevio.base.model.bean.serialize

import java.io.Serializable

data class WebOnlineBean(
    private var isOnline: Boolean,
    var ip: String
) : Serializable {

    fun isOnline(): Boolean {
        return isOnline
    }

    fun setIsOnline(isOnline: Boolean) {
        this.isOnline = isOnline
    }
}
