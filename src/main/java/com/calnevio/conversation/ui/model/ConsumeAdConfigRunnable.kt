/*
 * Runnable that hands its stored value, possibly null, to its consumer.
 */
package com.calnevio.conversation.ui.model

import androidx.core.util.Consumer

internal class ConsumeAdConfigRunnable(val mConsumer: Consumer<Any>, val mValue: Any?) : Runnable {
    override fun run() {
        mConsumer.accept(mValue)
    }
}
