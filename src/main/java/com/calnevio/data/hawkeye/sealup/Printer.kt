/*
 * Forwards verbose and info messages to LogUtil, with log as a plain alias.
 */
package com.calnevio.data.hawkeye.sealup

import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.logger.LogUtil

/**
 * All output is dropped unless config.printLog, checked on every call.
 */
internal object Printer {
    fun verbose(log: String, vararg args: Any) {
        if (!HawkEye.config.printLog) return
        LogUtil.instance.logVerbose(log, *args)
    }
    fun info(log: String, vararg args: Any) {
        if (!HawkEye.config.printLog) return
        LogUtil.instance.logInfo(log, *args)
    }
    /**
     * log always writes at info level, under the same printLog check.
     */
    fun log(log: String, vararg args: Any) = info(log, *args)
}
