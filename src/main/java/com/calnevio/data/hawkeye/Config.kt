/*
 * Holds setup values for HawkEye reporting: the app key, channel names, an optional report server
 * address and a logging flag. validate throws IllegalArgumentException when appKey or channelKey
 * is empty.
 */
package com.calnevio.data.hawkeye

import android.webkit.URLUtil

data class Config(
    val appKey: String,
    val channelKey: String = "BAT_CHANNEL",
    val secondChannel: String = "",
    val reportHostPort: String = "",
    val printLog: Boolean = true
) {
    fun validate() {
        if (appKey.isEmpty()) throw IllegalArgumentException("请传入正确的[appKey]")
        if (channelKey.isEmpty()) throw IllegalArgumentException("请传入正确的[channelKey]")
        if (reportHostPort.isNotEmpty()) {
            if (!URLUtil.isNetworkUrl(reportHostPort)) {
                throw IllegalArgumentException("服务器地址不正确")
            }
        }
    }

    companion object
}
