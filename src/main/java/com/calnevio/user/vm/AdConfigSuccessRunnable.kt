/*
 * Wraps a consumer and a value so the consumer receives the value when run.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer

class AdConfigSuccessRunnable(private val consumer: Consumer<Any>, private val value: Any) : Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
