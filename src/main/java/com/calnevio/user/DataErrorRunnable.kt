/*
 * Reports a local data failure to an optional consumer as a ViewError with code -99 and the shared
 * data-error string.
 */
package com.calnevio.user

import androidx.core.util.Consumer
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.bean.ViewError

class DataErrorRunnable(
    private val consumer: Consumer<ViewError>?
) :
    Runnable {

    override fun run() {
        consumer?.accept(
            ViewError(
                -99,
                UiUtil.getString(com.dorlarix.basic.R.string.data_error)
            )
        )
    }
}
