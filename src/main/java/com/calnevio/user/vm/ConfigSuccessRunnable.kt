/*
 * Runnable that hands its stored value to the consumer when run.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer

class ConfigSuccessRunnable(private val consumer: Consumer<Any>, private val value: Any) : Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
