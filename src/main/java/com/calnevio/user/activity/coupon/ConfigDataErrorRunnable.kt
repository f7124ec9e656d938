/*
 * When run, gives the optional consumer a ViewError with code -99 and the data_error string
 * resource. A null consumer makes it do nothing.
 */
package com.calnevio.user.activity.coupon

import androidx.core.util.Consumer
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError

class ConfigDataErrorRunnable(private val consumer: Consumer<ViewError>?): Runnable {
    override fun run() {
        consumer?.accept(ViewError(-99, UiUtil.getString(R.string.data_error)))
    }
}
