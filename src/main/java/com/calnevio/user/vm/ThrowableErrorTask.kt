/*
 * Runnable that gives an optional Consumer a ViewError with code -99 carrying the throwable's
 * message; the template turns a null message into "null".
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ViewError

class ThrowableErrorTask(
    private val consumer: Consumer<ViewError?>?,
    private val error: Throwable
) : Runnable {

    override fun run() {
        consumer?.run {
            accept(
                ViewError(-99, "${error.message}")
            )
        }
    }

}
