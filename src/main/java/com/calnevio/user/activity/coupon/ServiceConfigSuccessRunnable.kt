/*
 * Holds a consumer and a value and passes the value on when run, for delivering a config result
 * later, such as on the main thread.
 */
package com.calnevio.user.activity.coupon

import androidx.core.util.Consumer

class ServiceConfigSuccessRunnable(val consumer: Consumer<Any?>, val value: Any?): Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
