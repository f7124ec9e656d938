/*
 * Reports a thrown exception to the optional fail consumer as a ViewError with code -99.
 */
package com.calnevio.user

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ViewError

class ObserveErrorRunnable(
    private val fail: Consumer<ViewError>?,
    private val e: Throwable
) : Runnable {
    override fun run() {
        // Concatenating with an empty string turns a null message into the text "null".
        fail?.accept(ViewError(-99, "" + e.message))
    }
}
