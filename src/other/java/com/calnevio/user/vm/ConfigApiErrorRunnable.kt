/*
 * When run, gives the optional consumer a ViewError built from the response's code and error; the
 * string template turns any error value, null included, into text.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError

class ConfigApiErrorRunnable(
    private val consumer: Consumer<ViewError>?,
    private val response: ApiResponse,
) : Runnable {
    override fun run() {
        consumer?.accept(
            ViewError(
                response.code,
                "${response.error}"
            )
        )
    }
}
