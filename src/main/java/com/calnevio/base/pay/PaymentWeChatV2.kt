/*
 * Turns a pay result code that arrives by local broadcast into a PayError, and for a zero code
 * confirms the order with the server before notifying the listener. addListener must run first: it
 * stores the activity and listener, registers the receiver, and adds a lifecycle callback that
 * tears down the registration when that activity is destroyed. On a zero code, onReceive calls
 * queryOrderStatus, which shows a loading dialog, waits, queries the repository on an IO coroutine
 * and reports paySuccess or payFailed on the main thread.
 */
package com.calnevio.base.pay

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.calnevio.base.repository.PayRepository
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.pay.PayError
import com.dorlarix.basic.pay.Payment
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.im.PbPayment
import kotlinx.coroutines.delay

class PaymentWeChatV2 : Payment {


    private var activity: Activity? = null
    private var payResultListener: Payment.PayResultListener? = null
    private var wxPayResultReceiver: WXPayResultBroadcast? = null
    private var loadingDialog: LoadingDialog? = null
    private val payRepository: PayRepository by lazy {
        PayRepository()
    }
    private var orderId: String = ""

    /**
     * Only destruction matters here, and the identity check means destroying any other activity
     * leaves the registration in place.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {
            if (a === activity) releaseReceiver()
        }
    }

    /**
     * Returns early when nothing is registered, so repeated calls do nothing; both unregistrations
     * go through the stored activity, which must be the one used in addListener.
     */
    private fun releaseReceiver() {
        val receiver = wxPayResultReceiver ?: return
        activity?.let {
            it.unregisterReceiver(receiver)
            it.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        wxPayResultReceiver = null
    }

    override fun addListener(
        activity: Activity,
        listener: Payment.PayResultListener?
    ): PaymentWeChatV2 {
        // Releasing first keeps a repeated addListener from leaving an old receiver registered or
        // adding the lifecycle callback twice.
        releaseReceiver()
        this.activity = activity
        this.payResultListener = listener
        wxPayResultReceiver = WXPayResultBroadcast()
        val filter = IntentFilter()
        filter.addAction("wx_broadcast_action")
        activity.registerReceiver(wxPayResultReceiver, filter)
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        return this
    }

    private fun obtainPayRepository(): PayRepository {
        return payRepository
    }

    inner class WXPayResultBroadcast : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            if ("wx_broadcast_action" == intent.action) {
                // A missing extra defaults to -1, which falls to the else branch and becomes
                // UNKOWN.
                val payResult = intent.getIntExtra("wx_broadcast_result", -1)
                // For example, -2 becomes CANCEL and is reported through payFailed with code 98,
                // while 0 becomes NONE and leads to the server query.
                val payError = when (payResult) {
                    -5 -> {
                        PayError.UNSUPPORT
                    }
                    -4 -> {
                        PayError.DENIED
                    }
                    -2 -> {
                        PayError.CANCEL
                    }
                    0 -> {
                        PayError.NONE
                    }
                    else -> {
                        PayError.UNKOWN
                    }
                }
                // A zero code does not report success by itself; success is only reported after
                // the order status query below.
                if (PayError.NONE == payError) {
                    queryOrderStatus()
                } else {
                    payResultListener?.payFailed(
                        ViewError(
                            98,
                            payError.exception
                        )
                    )
                }
            }
        }

        private fun queryOrderStatus() {
            // Stops before creating the dialog when there is no live activity to attach it to.
            if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
                return
            }
            // The dialog is created once and reused on later queries.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity!!)
            }
            loadingDialog?.show()
            CoroutineTaskHelper.instance.runIoThreadTryCatch({
                // Checked again on the IO side because the activity may finish between scheduling
                // and running, and the dialog is then dismissed on the main thread.
                if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
                    CoroutineTaskHelper.instance.switchMain {
                        loadingDialog?.dismiss()
                    }
                    return@runIoThreadTryCatch
                }
                delay(2000)
                val response = obtainPayRepository().queryWXSerPayResult(orderId)
                CoroutineTaskHelper.instance.runMainThread {
                    loadingDialog?.dismiss()
                    // Success needs both a successful response and status POS_PayOK. A successful
                    // response with any other status fails with the numeric status appended, and a
                    // failed response reports its own code and error text.
                    if (response.success() && response.body!!.data.status == PbPayment.PayOrderStatus.POS_PayOK) {
                        payResultListener?.paySuccess(response.body)
                    } else if (response.success() && response.body!!.data.status != PbPayment.PayOrderStatus.POS_PayOK) {
                        payResultListener?.payFailed(
                            ViewError(
                                response.code,
                                response.error + "\nstatus:" + response.body!!.data.status.number
                            )
                        )
                    } else {
                        payResultListener?.payFailed(ViewError(response.code, "" + response.error))
                    }
                }
            }, {
                // Skips all UI work once the activity is finishing or destroyed; otherwise any
                // thrown error is reported as UNKOWN with code 98.
                if (activity?.isFinishing == true || activity?.isDestroyed == true) return@runIoThreadTryCatch
                CoroutineTaskHelper.instance.runMainThread {
                    loadingDialog?.dismiss()
                    payResultListener?.payFailed(ViewError(98, PayError.UNKOWN.exception))
                }
            })
        }


    }

}
