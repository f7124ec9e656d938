/*
 * Runnable that passes one captured, possibly null PrettyNumConfigBean to its Consumer; the loader
 * uses it for the ads.2.2.5.json result.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean

class AcceptAdConfigListTask(private val consumer: Consumer<PrettyNumConfigBean?>, private val value: PrettyNumConfigBean?) : Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
