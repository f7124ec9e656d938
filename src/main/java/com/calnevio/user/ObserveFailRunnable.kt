/*
 * Reports a config parse failure to the optional fail consumer as a ViewError with code -99 and
 * the data_error string resource.
 */
package com.calnevio.user

import androidx.core.util.Consumer
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.bean.ViewError

class ObserveFailRunnable(private val fail: Consumer<ViewError>?) : Runnable {
    override fun run() {
        fail?.accept(ViewError(-99, UiUtil.instance.getString2(com.dorlarix.basic.R.string.data_error)))
    }
}
