/*
 * Generic Runnable that delivers one captured, possibly null value of type T to a Consumer.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer

class AcceptValueTask<T>(private val consumer: Consumer<T?>, private val value: T?) : Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
