/*
 * Runs an Alipay app payment: it shows the loading dialog, calls the SDK's blocking payV2 on an IO
 * thread, then takes one of three paths. If the activity is gone it drops its references;
 * otherwise it reports the SDK status to the listener on the main thread, or hands the result to
 * payResultCheck to verify the order. Exceptions thrown in the IO block go to postExceptionError.
 * WeChat payment does nothing here.
 */
package com.calnevio.base.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.pay.PayError
import com.dorlarix.basic.pay.PayResult
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment

class PaymentAliV235(activity: Activity, listener: PaymentV235.PaymentListener?) : PaymentV235(activity, listener) {


    override fun payByAli(orderId: String, payInfo: String, isNeedQueryResult: Boolean, customData: Any?) {
        dialogShowOrDismiss(true)
        BasicConstants.mainFlag = false
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread, and every
        // listener callback is posted back through runMainThread.
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            dialogShowOrDismiss(false)
            val alipay = PayTask(activity)
            val result = PayResult(alipay.payV2(payInfo, true))
            // When the activity is null, finishing or destroyed, references are released through
            // attachActivity and no result is delivered.
            if (activity==null || activity?.isFinishing ?: true || activity?.isDestroyed ?: true) {//界面已销毁时
                attachActivity(activity)
                return@runIoThreadTryCatch
            }
            if (!handleResultStatus(result, isNeedQueryResult)) {
                dialogShowOrDismiss(false)
                return@runIoThreadTryCatch
            }
            payResultCheck(orderId, PbPay.PaymentTerms.PT_Ali, result.resultData(), customData)
        }, { _, throwable -> postExceptionError(throwable) })
    }

    // Reports the SDK status to the listener; returns true when the order should still be checked
    private fun handleResultStatus(result: PayResult, isNeedQueryResult: Boolean): Boolean {
        // Only statuses 9000, 8000 and 6004 can lead to an order check, and only when
        // isNeedQueryResult is true. For example, 8000 with true returns true without calling the
        // listener; 8000 with false reports PAYING and returns false.
        val queryResult = when (result.resultStatus()) {
            "9000" -> isNeedQueryResult
            "8000" -> isNeedQueryResult
            "6004" -> isNeedQueryResult
            else -> false
        }
        // Statuses 9000, 8000 and 6004 notify the listener only when no query follows, so it is
        // not called here while a check is pending; every other status always reports its mapped
        // error.
        when (result.resultStatus()) {
            "9000" -> {
                if (!isNeedQueryResult)
                    CoroutineTaskHelper.instance.runMainThread { paymentListener?.onCheckResult(null, PbPay.PaymentTerms.PT_Ali, null) }
            }
            "8000" -> {
                if (!isNeedQueryResult)
                    CoroutineTaskHelper.instance.runMainThread { paymentListener?.onError(ViewError(98, PayError.PAYING.exception)) }
            }
            "6004" -> {
                if (!isNeedQueryResult)
                    CoroutineTaskHelper.instance.runMainThread { paymentListener?.onError(ViewError(98, PayError.UNKOWN.exception)) }
            }
            "4000" -> CoroutineTaskHelper.instance.runMainThread { paymentListener?.onError(ViewError(98, PayError.FAILED.exception)) }
            "5000" -> CoroutineTaskHelper.instance.runMainThread { paymentListener?.onError(ViewError(98, PayError.REPEAT.exception)) }
            "6001" -> CoroutineTaskHelper.instance.runMainThread { paymentListener?.onError(ViewError(98, PayError.CANCEL.exception)) }
            "6002" -> CoroutineTaskHelper.instance.runMainThread { paymentListener?.onError(ViewError(98, PayError.INTERNAL.exception)) }
            else -> CoroutineTaskHelper.instance.runMainThread { paymentListener?.onError(ViewError(98, PayError.UNKOWN.exception)) }
        }
        return queryResult
    }

    override fun payByWeChat(orderId: String, order: PbPayment.PayWxAppPrepayInfo, customData: Any?) {
    }

    /**
     * Ignores its argument and clears the listener, activity and loading dialog, so no later
     * callback reaches the screen.
     */
    override fun attachActivity(activity: Activity?) {
        this.paymentListener = null
        this.activity = null
        loadingDialog?.dismiss()
        this.loadingDialog = null
    }

}
