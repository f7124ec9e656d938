/*
 * Runnable that passes one captured, possibly null PrettyNumConfigBean to its Consumer; the loader
 * uses it for every other config file.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean

class AcceptConfigTask(private val consumer: Consumer<PrettyNumConfigBean?>, private val value : PrettyNumConfigBean?): Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
