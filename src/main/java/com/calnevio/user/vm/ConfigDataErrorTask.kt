/*
 * Runnable that reports a ViewError with code -99 and the data_error string resource to an
 * optional Consumer; a null consumer makes it do nothing.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError

class ConfigDataErrorTask(
    private val consumer: Consumer<ViewError?>?
) : Runnable {

    override fun run() {
        consumer?.run {
            accept(ViewError(-99, UiUtil.getString(R.string.data_error)))
        }
    }

}
