/*
 * Requests an SMS verification code on an IO coroutine and reports the outcome to a callback on
 * the main thread. Each send shows loading, calls the repository, hides loading, then maps the
 * response. A 200 outer code routes by the body's own code to the success, resend, captcha or
 * error callback, and any other outer code goes to onError. A thrown failure hides loading and
 * reports code -10000 with a generic request-error string. After a captcha reply, the caller is
 * expected to send again with a signature.
 */
package com.calnevio.base.imgcode

import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.R
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

class SmsEngine(private val callback: SmsEngineCallback) {
    /**
     * The repository is built on first use, so none is created until a send runs.
     */
    private val repositoryLazy = lazy { SmsRepository() }

    private val repository: SmsRepository
        get() = repositoryLazy.value

    /**
     * Sends without a signature; a 310 reply asks for the swipe verification first.
     */
    fun checkOrSend(phone: String, zone: Int) = sendAmazonSms(phone, zone, null)

    /**
     * The sign is attached to the request only when it is non-null, and the usage type defaults to
     * SUT_None.
     */
    fun sendAmazonSms(
        phone: String,
        zone: Int,
        sign: PbSign.Sign?,
        smsUseType: PbTypes.SmsUsageType = PbTypes.SmsUsageType.SUT_None
    ) = CoroutineTaskHelper.instance.runIoThread {
        try {
            CoroutineTaskHelper.instance.runMainThread {
                callback.showLoading()
            }
            val response = repository.requestSmsCode(phone, zone, sign, smsUseType)
            CoroutineTaskHelper.instance.runMainThread {
                callback.hideLoading()
                response.run {
                    // The outer code is the response's own status, and the body carries a second
                    // code that picks the callback.
                    if (code == 200) {
                        // 200: sent, 201: sent (not first), 310: limit reached, captcha needed
                        body?.run {
                            when (code) {
                                200 -> {
                                    callback.onSendSuccess(sendMob)
                                }
                                201 -> {
                                    // isOut is always passed as false from this path.
                                    callback.onSendResult(sendMob, false)
                                }
                                310 -> {
                                    callback.onCaptchaRequired()
                                }
                                else -> {
                                    // Unrecognised body codes forward the body's own code and
                                    // message.
                                    callback.onError(this.code, this.msg)
                                }
                            }
                        }
                    } else {
                        // Non-200 responses report the response's error text rather than any body
                        // message.
                        callback.onError(code, error)
                    }
                }
            }
        } catch (e: Throwable) {
            onSendAmazonSmsError()
        }
    }

    private fun onSendAmazonSmsError() {
        CoroutineTaskHelper.instance.runMainThread {
            callback.hideLoading()
            callback.onError(-10000, UiUtil.instance.getString2(R.string.error_request))
        }
    }


    interface SmsEngineCallback {
        fun showLoading() {}
        fun hideLoading() {}

        /** A first code was sent (200). */
        fun onSendSuccess(needMob: Boolean)

        /** A code was sent again (201). */
        fun onSendResult(needMob: Boolean, isOut: Boolean)

        /** The send limit is reached (310): a swipe verification must sign the next send. */
        fun onCaptchaRequired()
        fun onError(errorCode: Int, errorMsg: String)
    }
}
