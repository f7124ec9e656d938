/*
 * Ends the server query step: hides the dialog, then passes the body on success, or the code and
 * error text as a failure.
 */
package com.calnevio.base.pay

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbPayment

fun PaymentAli.payByAliQueryResult(queryResult: ApiResponse<PbPayment.PayAliOrderCheckQueryResponse>) {
    loadingDialog?.dismiss()
    if (queryResult.success()) listener?.paySuccess(queryResult.body)
    else listener?.payFailed(ViewError(queryResult.code, "${queryResult.error}"))
}
