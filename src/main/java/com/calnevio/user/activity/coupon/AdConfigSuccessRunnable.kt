/*
 * Holds a consumer and a value and passes the value on when run, so the loader can post ad config
 * results to the main thread.
 */
package com.calnevio.user.activity.coupon

import androidx.core.util.Consumer

class AdConfigSuccessRunnable(private val consumer: Consumer<Any?>, private val value: Any?): Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
