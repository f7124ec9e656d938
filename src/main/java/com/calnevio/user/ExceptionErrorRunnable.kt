/*
 * Passes a thrown error's message to an optional consumer as a ViewError with code -99.
 */
package com.calnevio.user

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ViewError

class ExceptionErrorRunnable(
    private val consumer: Consumer<ViewError>?,
    private val e: Throwable
) : Runnable {
    override fun run() {
        consumer?.accept(ViewError(-99, "" + e.message))
    }
}
