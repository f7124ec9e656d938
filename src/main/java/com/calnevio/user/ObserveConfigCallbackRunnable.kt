/*
 * Delivers a config value, which may be null, to its consumer when the runnable is posted to the
 * main thread.
 */
package com.calnevio.user

import androidx.core.util.Consumer

class ObserveConfigCallbackRunnable(
    private val configSuccessConsumer: Consumer<Any?>,
    private val tmp: Any?
) : Runnable {
    override fun run() {
        configSuccessConsumer.accept(tmp)
    }
}
