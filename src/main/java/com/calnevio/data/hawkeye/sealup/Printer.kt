package com.calnevio.data.hawkeye.sealup

import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.logger.LogUtil

/**
 * All output is dropped unless config.isLogEnabled, checked on every call.
 */
internal object Printer {
    fun verbose(log: String, vararg args: Any) {
        if (!HawkEye.config.isLogEnabled) return
        LogUtil.instance.logVerbose(log, *args)
    }
    fun info(log: String, vararg args: Any) {
        if (!HawkEye.config.isLogEnabled) return
        LogUtil.instance.logInfo(log, *args)
    }
}
