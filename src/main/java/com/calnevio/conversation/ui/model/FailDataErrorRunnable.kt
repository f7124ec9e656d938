/*
 * When run, gives the consumer a ViewError of code -99 with the data_error string, and does
 * nothing if the consumer is null.
 */
package com.calnevio.conversation.ui.model

import androidx.core.util.Consumer
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError

internal class FailDataErrorRunnable(val mConsumer: Consumer<ViewError>?) : Runnable {
    override fun run() {
        mConsumer?.accept(ViewError(-99, UiUtil.getString(R.string.data_error)))
    }
}
