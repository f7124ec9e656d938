package com.calnevio.data.hawkeye.sealup

import java.util.concurrent.Executor

/**
 * Runs [block] on [executor]; an exception it throws is logged instead of ending the thread.
 */
internal fun executeSafely(executor: Executor, block: () -> Unit) {
    executor.execute {
        try {
            block()
        } catch (e: Exception) {
            Printer.verbose("==> HawkEye task failed: $e")
        }
    }
}
