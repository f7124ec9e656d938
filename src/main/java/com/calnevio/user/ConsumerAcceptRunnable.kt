/*
 * Defers handing a captured value to a consumer until the runnable runs.
 */
package com.calnevio.user

import androidx.core.util.Consumer

class ConsumerAcceptRunnable(
    private val consumer: Consumer<Any?>,
    private val value: Any?
) :
    Runnable {

    override fun run() {
        consumer.accept(value)
    }
}
