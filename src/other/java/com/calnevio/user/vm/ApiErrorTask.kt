/*
 * Runnable that turns an ApiResponse's code and error into a ViewError for an optional Consumer;
 * the template turns a null error into "null", and a null consumer skips it.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError

class ApiErrorTask(private val consumer: Consumer<ViewError?>?, private val response : ApiResponse<out Any?>) : Runnable {
    override fun run() {
        consumer?.run {
            accept(
                ViewError(response.code, "${response.error}")
            )
        }
    }
}
