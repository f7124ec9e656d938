package com.dorlarix.basic.utils

import com.calnevio.logger.LogUtil

/**
 * Logs through LogUtil with [tag] in front of each message; the companion logs without a tag.
 */
class Logg(private val tag: String = "") {

    fun d(message: String) = LogUtil.logDebug("%s", "[$tag] $message")

    fun i(message: String) = LogUtil.logInfo("%s", "[$tag] $message")

    fun e(message: String) = LogUtil.logError("%s", "[$tag] $message")

    fun log(message: String) = LogUtil.logInfo("%s", message)

    companion object {
        @JvmField
        val instance = Logg()

        fun error(message: String) = LogUtil.logError("%s", message)
    }
}
