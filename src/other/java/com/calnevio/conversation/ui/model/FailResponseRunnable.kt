/*
 * When run, passes the ApiResponse's code and error text to the consumer as a ViewError, and skips
 * a null consumer.
 */
package com.calnevio.conversation.ui.model

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError

internal class FailResponseRunnable(
    val mConsumer: Consumer<ViewError>?,
    val mResponse: ApiResponse
) : Runnable {
    override fun run() {
        mConsumer?.accept(ViewError(mResponse.code, "" + mResponse.error))
    }
}
