/*
 * Runnable that hands a possibly null config value to the consumer when run.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer

class ScoreConfigSuccessRunnable(private val consumer: Consumer<Any>, private val value: Any?) : Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
