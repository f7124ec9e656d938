/*
 * Holds a consumer and a value and passes the value on when run, so the parsed score-active bean
 * can be delivered on the main thread.
 */
package com.calnevio.user.activity.coupon

import androidx.core.util.Consumer

class ScoreActiveSuccessRunnable(private val consumer: Consumer<Any?>, private val value: Any?): Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
