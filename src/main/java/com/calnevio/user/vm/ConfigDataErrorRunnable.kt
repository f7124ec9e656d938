/*
 * When run, gives the optional consumer a ViewError with code -99 and the localized data_error
 * text; a null consumer makes the run do nothing.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError

class ConfigDataErrorRunnable(private val consumer: Consumer<ViewError>?) : Runnable {
    override fun run() {
        consumer?.accept(
            ViewError(-99, UiUtil.instance.getString(R.string.data_error))
        )
    }
}
