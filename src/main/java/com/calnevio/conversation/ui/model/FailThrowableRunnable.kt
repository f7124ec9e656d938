/*
 * Wraps a Throwable's message in a ViewError of code -99 and gives it to the consumer when run.
 */
package com.calnevio.conversation.ui.model

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ViewError

internal class FailThrowableRunnable(val mConsumer: Consumer<ViewError>?, val mE: Throwable) :
    Runnable {
    override fun run() {
        mConsumer?.accept(ViewError(-99, "" + mE.message))
    }
}
