/*
 * Balance payment variant whose Alipay and WeChat entry points do nothing; its only behaviour is
 * detaching.
 */
package com.calnevio.base.pay

import android.app.Activity
import com.dorlarix.im.PbPayment

class PaymentBalanceV235(activity: Activity, listener: PaymentV235.PaymentListener) : PaymentV235(activity, listener) {
    override fun payByAli(orderId: String, payInfo: String, isNeedQueryResult: Boolean, customData: Any?) {

    }

    override fun payByWeChat(orderId: String, order: PbPayment.PayWxAppPrepayInfo, customData: Any?) {
    }

    /**
     * Ignores its argument and clears the base class's activity and listener references.
     */
    override fun attachActivity(activity: Activity?) {
        super.activity = null
        super.paymentListener = null
    }

}
