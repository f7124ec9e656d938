/*
 * Delivers a failed API response to an optional consumer as a ViewError carrying the response code
 * and error text.
 */
package com.calnevio.user

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError

class ApiErrorRunnable(
    private val consumer: Consumer<ViewError>?,
    private val response: ApiResponse<*>
) :
    Runnable {

    override fun run() {
        consumer?.accept(ViewError(response.code, "" + response.error))
    }
}
