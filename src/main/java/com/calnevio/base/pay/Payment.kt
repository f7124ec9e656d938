/*
 * Common contract for payment channels: register a result listener with an activity, then start a
 * pay call; both pay methods default to doing nothing.
 */
package com.calnevio.base.pay

import android.app.Activity

import com.calnevio.base.viewmodel.ViewError
import com.dorlarix.im.PbPayment

/**
 * 支付统一的接口方法
 */
interface Payment {
    /**
     * Returns a Payment so a pay call can follow directly; the listener defaults to null.
     */
    fun addListener(activity: Activity, listener: PayResultListener? = null): Payment

    fun payByWxApp(
        orderId: String,
        order: PbPayment.PayWxAppPrepayInfo
    ) {

    }

    fun payByAli(
        orderId: String,
        payInfo: String,
        isNeedQueryResult: Boolean = true
    ) {

    }

    fun attachActivity(activity: Activity)

    interface PayResultListener {

        fun paySuccess(data: Any? = null)

        fun onPayFailed(error: ViewError)
    }
}
