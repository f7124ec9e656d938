/*
 * Adapts Alipay SDK results to the Payment interface. addListener binds an activity and a
 * listener, and aliPaySdkResult maps the SDK status to a listener callback and says whether a
 * server query should follow. release clears that state. The package's extension functions read
 * activity, listener and loadingDialog directly, which is why those fields are internal.
 */
package com.calnevio.base.pay

import android.app.Activity
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.pay.PayError
import com.dorlarix.basic.pay.PayResult
import com.dorlarix.basic.pay.Payment
import com.dorlarix.basic.view.dialog.LoadingDialog

class PaymentAli : Payment {

    internal var activity: Activity? = null
    internal var listener: PayResultListener? = null
    internal var loadingDialog: LoadingDialog? = null

    /**
     * Returns this so calls can be chained, and replaces any activity and listener bound earlier.
     */
    override fun addListener(activity: Activity, resultListener: PayResultListener?) =
        this.apply {
            this@PaymentAli.activity = activity
            listener = resultListener
        }

    /**
     * True means the caller should query the server. Only the statuses reported as success, PAYING
     * or UNKOWN can return true, and only when isNeedQuery is set; in that case nothing is
     * reported here. For example, "8000" with isNeedQuery false posts a PAYING failure and returns
     * false.
     */
    internal fun aliPaySdkResult(result: PayResult, isNeedQuery: Boolean): Boolean {
        return when (result.resultStatus) {
            "9000" -> {
                if (!isNeedQuery) listener?.paySuccess()
                isNeedQuery
            }
            "8000" -> {
                if (!isNeedQuery) CoroutineTaskHelper.instance.runMainThread {
                    listener?.payFailed(ViewError(98, PayError.PAYING.exception))
                }
                isNeedQuery
            }
            "4000" -> {
                CoroutineTaskHelper.instance.runMainThread {
                    listener?.payFailed(ViewError(98, PayError.FAILED.exception))
                }
                false
            }
            "5000" -> {
                CoroutineTaskHelper.instance.runMainThread {
                    listener?.payFailed(ViewError(98, PayError.REPEAT.exception))
                }
                false
            }
            "6001" -> {
                CoroutineTaskHelper.instance.runMainThread {
                    listener?.payFailed(ViewError(98, PayError.CANCEL.exception))
                }
                false
            }
            "6002" -> {
                CoroutineTaskHelper.instance.runMainThread {
                    listener?.payFailed(
                        ViewError(
                            98,
                            PayError.INTERNAL.exception
                        )
                    )
                }
                false
            }
            "6004" -> {
                if (!isNeedQuery) CoroutineTaskHelper.instance.runMainThread {
                    listener?.payFailed(ViewError(98, PayError.UNKOWN.exception))
                }
                isNeedQuery
            }
            else -> {
                CoroutineTaskHelper.instance.runMainThread {
                    listener?.payFailed(ViewError(98, PayError.UNKOWN.exception))
                }
                false
            }
        }
    }

    /**
     * Drops the activity and listener so later callbacks reach nothing, and dismisses the dialog
     * before letting it go.
     */
    fun release(activity: Activity?) {
        this.activity = null
        this.listener = null
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
