/*
 * Runnable that hands one captured, possibly null PrettyNumConfigBean to its Consumer; the loader
 * queues it for the weight_ads_a.json result.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean

class AcceptAdsConfigTask(private val consumer: Consumer<PrettyNumConfigBean?>, private val value: PrettyNumConfigBean?) : Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
