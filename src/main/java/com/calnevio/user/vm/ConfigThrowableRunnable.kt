/*
 * When run, turns the throwable's message into a ViewError with code -99; a null message becomes
 * the text "null" through the string template.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ViewError

class ConfigThrowableRunnable(
    private val consumer: Consumer<ViewError>?,
    private val error: Throwable,
) : Runnable {
    override fun run() {
        consumer?.accept(ViewError(-99, "${error.message}"))
    }
}
