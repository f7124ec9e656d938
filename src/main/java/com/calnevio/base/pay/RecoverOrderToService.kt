/*
 * Reports a failed server order query to the listener, using the response's own code and error
 * text.
 */
package com.calnevio.base.pay

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbPay

suspend fun GooglePayment.reportRecoverServiceError(result: ApiResponse<PbPay.GooglePayQueryResponse>) {
    listenerOf()?.onViewError(ViewError(result.code, result.error))
}
