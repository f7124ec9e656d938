/*
 * Sends a WeChat app payment request and relays the result broadcast to a PayResultListener.
 * addListener registers the receiver on an activity and must run before startPay or
 * startPayWithOrder, which store the listener and send the PayReq. The receiver maps the result
 * code to a PayError and calls paySuccess or payFailed. unregister removes the receiver and drops
 * both references.
 */
package com.calnevio.base.pay

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.pay.PayError
import com.dorlarix.basic.pay.Payment
import com.dorlarix.basic.pay.Payment.PayResultListener
import com.dorlarix.basic.utils.share.WeChatUtils
import com.dorlarix.im.PbPayment

class WeChatPayment : Payment {

    private var receiver: WXPayResultBroadcast? = null
    private var listener: PayResultListener? = null

    /**
     * The listener argument is not stored here; only the listener passed to startPay receives
     * results. Each call creates and registers a fresh receiver, and the field keeps only the
     * latest one.
     */
    override fun addListener(activity: Activity, listener: PayResultListener?): WeChatPayment {
        receiver = WXPayResultBroadcast()
        val filter = IntentFilter()
        filter.addAction("wx_broadcast_action")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(receiver, filter)
        }
        return this
    }

    /**
     * Unregister failures are swallowed, for example when addListener was never called and
     * receiver is null.
     */
    fun unregister(activity: Activity) {
        try {
            activity.unregisterReceiver(receiver)
        } catch (e: Exception) {

        }
        listener = null
        receiver = null
    }

    fun startPay(
        appid: String,
        partnerid: String,
        prepayid: String,
        noncestr: String,
        timestamp: String,
        packageValue: String,
        sign: String,
        listener: PayResultListener
    ) {
        BasicConstants.mainFlag = false
        // The listener is stored before the request is sent, so the result broadcast finds it
        // already set. A later startPay replaces it.
        this.listener = listener
        val request = PayReq()
        request.appId = appid
        request.partnerId = partnerid
        request.prepayId = prepayid
        request.nonceStr = noncestr
        request.timeStamp = timestamp
        request.packageValue = packageValue
        request.sign = sign
        WeChatUtils.getInstance()?.ensureApi()?.sendReq(request)
    }

    /**
     * Unpacks the server prepay info field by field; `package` is escaped because it is a Kotlin
     * keyword.
     */
    fun startPayWithOrder(order: PbPayment.PayWxAppPrepayInfo, listener: PayResultListener) {
        val appid = order.appid
        val partnerid = order.partnerid
        val prepayid = order.prepayid
        val nonceStr = order.noncestr
        val timaStamp = order.timestamp
        val packageValue = order.`package`
        val sign = order.sign
        startPay(appid, partnerid, prepayid, nonceStr, timaStamp, packageValue, sign, listener)
    }

    inner class WXPayResultBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if ("wx_broadcast_action" == intent.action) {
                // A missing extra gives -100, which falls through to else and becomes
                // PayError.UNKOWN.
                val result = intent.getIntExtra("wx_broadcast_result", -100)
                val paymentError: PayError = when (result) {
                    BaseResp.ErrCode.ERR_OK -> PayError.NONE
                    BaseResp.ErrCode.ERR_USER_CANCEL -> PayError.CANCEL
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> PayError.DENIED
                    BaseResp.ErrCode.ERR_UNSUPPORT -> PayError.UNSUPPORT
                    else -> PayError.UNKOWN
                }
                // Unlike PaymentWeChatV235, success calls paySuccess(null) at once with no server
                // check. Failures call payFailed with code 98 and the mapped exception. Both calls
                // are made straight from onReceive, with no thread switch.
                if (PayError.NONE === paymentError) {
                    listener?.paySuccess(null)
                } else {
                    listener?.payFailed(ViewError(98, paymentError.exception))
                }
            }
        }
    }
}
