/*
 * Starts a WeChat app payment from server prepay data and turns the resulting broadcast into
 * either a server-side payment check or a listener error. payByWeChat keeps the extra data and
 * hands the order's fields to sendPayRequest. sendPayRequest registers the receiver once,
 * remembers the order id and sends a PayReq through the WeChat API. When the broadcast reports
 * success, checkPayResult verifies the order on an IO thread; any other result goes to
 * paymentListener on the main thread. attachActivity tears down the receiver, the dialog and the
 * held references.
 */
package com.calnevio.base.pay

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.pay.PayError
import com.dorlarix.basic.utils.share.WeChatUtils
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment

class PaymentWeChatV235(activity: Activity, listener: PaymentV235.PaymentListener?) :
    PaymentV235(activity, listener) {
    /**
     * The first sendPayRequest creates and registers this receiver, and later payments reuse it
     * until attachActivity clears it.
     */
    private var receiver: WXPayResultBroadcast? = null
    /**
     * sendPayRequest writes this and checkPayResult reads it later, so a success broadcast is
     * always checked against the most recent order sent.
     */
    private var orderId = ""
    private var payExtra: Any? = null

    /**
     * Releases everything this instance holds. The unregister exception is swallowed, so a call
     * with no registered receiver is tolerated. Afterwards activity and paymentListener are null,
     * so a late broadcast neither runs a check nor reports.
     */
    override fun attachActivity(activity: Activity?) {
        if (activity != null) {
            try {
                activity.unregisterReceiver(receiver)
            } catch (e: Exception) {

            }
        }
        loadingDialog?.dismiss()
        loadingDialog = null
        this.activity = null
        paymentListener = null
        this.receiver = null
        this.payExtra = null
    }

    override fun payByAli(orderId: String, payInfo: String, isH5: Boolean, payExtra: Any?) {

    }

    override fun payByWeChat(orderId: String, order: PbPayment.PayWxAppPrepayInfo, payExtra: Any?) {
        this.payExtra = payExtra
        val appid = order.appid
        val partnerid = order.partnerid
        val prepayid = order.prepayid
        val nonceStr = order.noncestr
        val timaStamp = order.timestamp
        val packageValue = order.`package`
        val sign = order.sign

        sendPayRequest(orderId, appid, partnerid, prepayid, nonceStr, timaStamp, packageValue, sign)
    }


    private fun sendPayRequest(
        orderId: String, appid: String, partnerid: String,
        prepayid: String, nonceStr: String, timaStamp: String,
        packageValue: String, sign: String
    ) {
        // Registers only when no receiver exists, so repeated payments share one registration
        // instead of stacking them. From Android 13 (TIRAMISU) the receiver is marked not
        // exported, so broadcasts from other apps cannot reach it.
        if (receiver == null) {
            receiver = WXPayResultBroadcast()
            val intentFilter = IntentFilter()
            intentFilter.addAction("wx_broadcast_action")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity?.registerReceiver(receiver, intentFilter)
            }
        }
        this.orderId = orderId

        BasicConstants.mainFlag = false
        val request = PayReq()
        request.appId = appid
        request.partnerId = partnerid
        request.prepayId = prepayid
        request.nonceStr = nonceStr
        request.timeStamp = timaStamp
        request.packageValue = packageValue
        request.sign = sign
        // If WeChatUtils or its API is unavailable, the request is silently not sent, and the
        // listener gets no error.
        WeChatUtils.getInstance()?.ensureApi()?.sendReq(request)
    }

    /**
     * Returns when the activity is gone, destroyed or finishing. Otherwise payResultCheck runs off
     * the main thread with the stored order id and extra, and any exception it throws goes to
     * postExceptionError.
     */
    private fun checkPayResult() {
        activity ?: return
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        CoroutineTaskHelper.runIoThreadTryCatch({
            payResultCheck(orderId, PbPay.PaymentTerms.PT_WX, null, payExtra)
        }, { ex ->
            postExceptionError(ex)
        })
    }

    inner class WXPayResultBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if ("wx_broadcast_action" == intent.action) {
                // A missing extra yields -100, which matches none of the named codes and so
                // becomes PayError.UNKOWN.
                val result = intent.getIntExtra("wx_broadcast_result", -100)
                val paymentError: PayError = when (result) {
                    BaseResp.ErrCode.ERR_OK -> PayError.NONE
                    BaseResp.ErrCode.ERR_USER_CANCEL -> PayError.CANCEL
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> PayError.DENIED
                    BaseResp.ErrCode.ERR_UNSUPPORT -> PayError.UNSUPPORT
                    else -> PayError.UNKOWN
                }
                // Success is not reported directly; it starts a check of the order. Every other
                // outcome reaches the listener on the main thread as a ViewError with code 98 and
                // the mapped PayError's exception.
                if (PayError.NONE === paymentError) {
                    checkPayResult()
                } else {
                    CoroutineTaskHelper.runMainThread {
                        paymentListener?.onError(ViewError(98, paymentError.exception))
                    }
                }
            }
        }
    }


}
