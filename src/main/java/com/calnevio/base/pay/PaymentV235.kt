/*
 * Runs a three-step payment flow against the server: it generates an order, requests prepay data
 * for an order id, and checks the payment result. Each request runs on an IO coroutine through
 * PayRepository, and the outcome is handed to a PaymentListener on the main thread. Subclasses
 * supply the WeChat and Ali payment calls and the way an activity is attached. A shared loading
 * dialog is shown before a request starts and dismissed before the listener hears back. Exceptions
 * are routed to postExceptionError.
 */
package com.calnevio.base.pay

import android.app.Activity
import com.calnevio.base.repository.PayRepository
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment
import kotlinx.coroutines.delay

abstract class PaymentV235(
    var activity: Activity?,
    var paymentListener: PaymentListener?
) {
    /**
     * Built on first use and reused afterwards, so it stays bound to whichever activity was set
     * when it was created.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * The repository is created only when the first request needs it.
     */
    val payRepository: PayRepository by lazy { PayRepository() }
    abstract fun payByWeChat(oid: String, info: PbPayment.PayWxAppPrepayInfo, customData: Any? = null)
    abstract fun payByAli(oid: String, aliInfo: String, showLoading: Boolean = true, customData: Any? = null)
    abstract fun attachActivity(activity: Activity?)
    /**
     * Returns without effect when the activity is null, finishing or destroyed, so no dialog is
     * built on a dead window; otherwise the show or dismiss is posted to the main thread.
     */
    protected fun dialogShowOrDismiss(isShow: Boolean) {
        activity ?: return
        if (activity?.isFinishing != true && activity?.isDestroyed != true) {
            CoroutineTaskHelper.instance.runMainThread {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(activity!!)
                }
                if (isShow) {
                    loadingDialog?.show()
                } else {
                    loadingDialog?.dismiss()
                }
            }
        }
    }

    /**
     * 生成prepay订单接口
     * @param pid 产品ID
     * @param coupons 优惠券
     * @param payWay 支付方式
     * @param count 数量
     */
    fun payGenerateOid(
        pid: String,
        coupons: List<PbPayment.CouponUserCoupon>,
        payWay: PbPay.PaymentTerms,
        count: Int,
        orderOrigin: PbPayment.OrderOrigin = PbPayment.OrderOrigin.OO_None,
        customData: Any? = null
    ) {
        dialogShowOrDismiss(true)
        // The first lambda performs the request off the main thread; a Throwable raised there is
        // passed to the second lambda.
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val response = payRepository.generateOrder(
                pid = pid,
                couponUserCouponList = coupons,
                payCount = count,
                originType = orderOrigin
            )
            dialogShowOrDismiss(false)
            CoroutineTaskHelper.instance.runMainThread {
                dialogShowOrDismiss(false)
                // A failed response goes to onError with the server's code and error text, and its
                // body is not read in that case.
                if (!response.successExt()) {
                    paymentListener?.onError(ViewError(response.code, "${response.error}"))
                    return@runMainThread
                }
                // The body is read with a non-null assertion only after the success check; payWay
                // and customData are passed back so the listener knows which channel the order was
                // for.
                paymentListener?.onPayResult(
                    response.body!!,
                    payWay,
                    customData
                )
            }
        }, {
            postExceptionError(it)
        })
    }

    /**
     * 根据oid调起orderPrePay
     */
    fun payPrepay(oid: String, payWay: PbPay.PaymentTerms, customData: Any? = null) {
        dialogShowOrDismiss(true)
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val response = payRepository.payPrePay(oid, payWay)
            CoroutineTaskHelper.instance.runMainThread {
                dialogShowOrDismiss(false)
                if (!response.successExt()) {
                    paymentListener?.onError(ViewError(response.code, "${response.error}"))
                    return@runMainThread
                }
                paymentListener?.onPrepayResult(
                    response.body!!,
                    payWay,
                    customData
                )
            }
        }, {
            postExceptionError(it)
        })
    }

    /**
     * 支付成功检查
     * @param aliInfo ali付加信息
     */
    fun payResultCheck(oid: String, payWay: PbPay.PaymentTerms, aliInfo: String?, customData: Any?) {
        dialogShowOrDismiss(true)
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            // The check request is sent only after a fixed 2000 ms pause.
            delay(2000L)
            val response = payRepository.payCheck(oid, payWay, aliInfo)
            CoroutineTaskHelper.instance.runMainThread {
                dialogShowOrDismiss(false)
                if (!response.successExt()) {
                    paymentListener?.onError(ViewError(response.code, "${response.error}"))
                    return@runMainThread
                }
                paymentListener?.onCheckResult(
                    response.body!!,
                    payWay,
                    customData
                )
            }
        }, {
            postExceptionError(it)
        })
    }


    /**
     * When the activity is finishing or destroyed, nothing is reported and the listener is never
     * told. A null activity still reaches the listener. The error carries code -10000 and the
     * message text, which becomes the string "null" when the exception has no message.
     */
    protected fun postExceptionError(e: Throwable) {
        if (activity != null && activity!!.isFinishing) {
            return
        }
        if (activity != null && activity!!.isDestroyed) {
            return
        }
        dialogShowOrDismiss(false)
        CoroutineTaskHelper.instance.runMainThread {
            paymentListener?.onError(ViewError(-10000, "${e.message}"))
        }
    }


    /**
     * Each callback is posted on the main thread, and only one of them fires per request: the
     * result callback for that step, or onError.
     */
    interface PaymentListener {
        fun onPayResult(response: PbPay.UnifiedpayQueryResponse, payWay: PbPay.PaymentTerms, customData: Any?)
        fun onError(error: ViewError)
        fun onPrepayResult(
            response: PbPay.UnifiedOrderPrepayQueryResponse,
            payWay: PbPay.PaymentTerms,
            customData: Any?
        )
        fun onCheckResult(response: PbPay.UnifiedOrderCheckQueryResponse?, payWay: PbPay.PaymentTerms, customData: Any?)
    }
    

    companion object {
        /**
         * Maps a UI channel to the server payment term. For example, PayChannel.WeChat becomes
         * PT_WX, while Balance and any unlisted channel both become PT_None.
         */
        fun toPaymentTerms(payChannel: PayChannel): PbPay.PaymentTerms {
            return when (payChannel) {
                PayChannel.Balance -> PbPay.PaymentTerms.PT_None
                PayChannel.WeChat -> PbPay.PaymentTerms.PT_WX
                PayChannel.ALi -> PbPay.PaymentTerms.PT_Ali
                else -> PbPay.PaymentTerms.PT_None
            }
        }
    }


}
