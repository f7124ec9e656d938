/*
 * When run, gives the optional consumer a ViewError with code -99 and the throwable's message. A
 * missing message reads "null".
 */
package com.calnevio.user.activity.coupon

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ViewError

class ServiceConfigErrorRunnable(private val consumer: Consumer<ViewError>?, private val error: Throwable): Runnable {
    override fun run() {
        consumer?.accept(ViewError(-99, "${error.message}"))
    }
}
