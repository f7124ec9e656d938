/*
 * Builds hex MD5 tokens from a user id, the device's unique id from DeviceUtils, and request
 * fields, all hashed through MD5Helper.
 */
package com.calnevio.base.imp

import com.calnevio.socket.client.kit.MD5Helper
import com.blankj.utilcode.util.DeviceUtils

object TokenManager {

    /**
     * The arguments must line up with the pattern: Long for each %d and strings for each %s, or
     * String.format throws.
     */
    private fun md5Format(vararg args: Any?): String {
        return MD5Helper.md5(String.format("%d-%s-%d-%s-%s-%d", *args), true)
    }

    fun buildDeviceToken(uid: Long): String {
        return MD5Helper.md5(uid.toString() + DeviceUtils.getUniqueDeviceId(), true)
    }

    fun buildQueryToken(uid: Long, queryId: String, timestamp: Long, version: String): String {
        val args = arrayOfNulls<Any>(6)
        args[0] = timestamp
        args[1] = queryId
        args[2] = uid
        args[3] = DeviceUtils.getUniqueDeviceId()
        args[4] = version
        // For example, uid 4,000,000 gives 4,000,000 / 2000 = 2000, and 2000 % 6767 = 2000.
        args[5] = (uid / 2000) % 6767
        return md5Format(*args)
    }

    fun buildImToken(uid: Long, token: String): String {
        return MD5Helper.md5(uid.toString() + "TokenIM" + token, true)
    }

}
