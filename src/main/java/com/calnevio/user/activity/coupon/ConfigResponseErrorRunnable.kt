/*
 * When run, passes the failed response's code and error text to the optional consumer. A null
 * error becomes the text "null" through string templating.
 */
package com.calnevio.user.activity.coupon

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError

class ConfigResponseErrorRunnable(private val consumer: Consumer<ViewError>?, private val response: ApiResponse<*>): Runnable {
    override fun run() {
        consumer?.accept(ViewError(response.code, "${response.error}"))
    }
}
