package com.fennenex.lib_ganghood.tools

import com.calnevio.logger.LogUtil

/** Logs msg at info level under tag. */
fun printInfo(msg: Any?, tag: String = "jh") {
    LogUtil.logInfo("$tag: $msg")
}

/** Logs msg at debug level under tag. */
fun printDebug(msg: Any?, tag: String = "jh") {
    LogUtil.logDebug("$tag: $msg")
}
