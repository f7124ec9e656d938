/*
 * Reports an unsuccessful ApiResponse to the optional fail consumer, keeping its code and turning
 * its error into text.
 */
package com.calnevio.user

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError

class ObserveErrorResponseRunnable(
    private val fail: Consumer<ViewError>?,
    private val response: ApiResponse
) : Runnable {
    override fun run() {
        fail?.accept(ViewError(response.code, "" + response.error))
    }
}
