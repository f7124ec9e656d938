package com.calnevio.user.vm

import androidx.core.util.Consumer

/**
 * Posted to the main thread to pass the parsed weight-ads config on.
 */
class WeightAdsSuccessRunnable(private val consumer: Consumer<Any>, private val value: Any) : Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
