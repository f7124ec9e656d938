/*
 * Coordinates an SMS code request between SmsEngine and SwipeVerificationCodeHelper and reports
 * results to the caller's callback. sendCode stores the phone, zone and flags first, because later
 * engine and swipe callbacks read them back. The engine can ask for a captcha, which opens swipe
 * verification; a verified sign then triggers sendAmazonSms.
 */
package com.calnevio.base.imgcode

import android.content.Context
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.dialog.LoadingDialog
import com.dorlarix.basic.bean.ViewError
import com.calnevio.logger.LogUtil
import com.dorlarix.im.PbSign

class SmsImageCodeHelper(
    private val context: Context,
    private val callback: SmsImageCodeHelperCallback
) : SmsEngine.SmsEngineCallback {

    private var isMust: Boolean = false
    /**
     * Kept only so the engine's result callbacks can echo it back to the caller.
     */
    private var isNewPhone: Boolean = false

    private val smsEngine by lazy {
        SmsEngine(this)
    }

    private val loadingDialog by lazy {
        LoadingDialog(context)
    }

    /**
     * The success handler reads phone and zone when it fires, so it uses the values from the most
     * recent sendCode.
     */
    private val imageCodeHelper: SwipeVerificationCodeHelper by lazy {
        SwipeVerificationCodeHelper(
            context,
            object : SwipeVerificationCodeHelper.SwipeVerificationCodeEventCallback {
                override fun onSuccess(sign: PbSign.Sign) {
                    callback.onSignVerified(sign)
                    smsEngine.sendAmazonSms(phone, zone, sign)
                }
            })
    }

    override fun hideLoading() {
        super.hideLoading()
        loadingDialog.dismiss()
    }

    override fun showLoading() {
        super.showLoading()
        loadingDialog.show()
    }

    /**
     * The isNewPhone argument comes first here but second in onSmsRequested.
     */
    override fun onSendResult(needMob: Boolean, isOut: Boolean) {
        callback.onSmsDispatched(isNewPhone, needMob, isOut)
    }

    override fun onSendSuccess(needMob: Boolean) {
        callback.onSmsRequested(needMob, isNewPhone)
    }

    /**
     * Depends on sendCode having run; otherwise verification starts with an empty phone and zone
     * 86.
     */
    override fun onCaptchaRequired() {
        imageCodeHelper.startPhoneVerification(phone, zone)
    }

    private var phone: String = ""
    private var zone: Int = 86

    /**
     * Requests an SMS code; when [isMust] is set the swipe verification is shown first.
     */
    fun sendCode(
        phone: String,
        zone: Int,
        isNewPhone: Boolean = false,
        isMust: Boolean = false
    ) {
        this.phone = phone
        this.zone = zone
        this.isNewPhone = isNewPhone
        this.isMust = isMust
        // With isMust set, checkOrSend is skipped and the SMS goes out only after a successful
        // swipe.
        if (isMust) {
            imageCodeHelper.startPhoneVerification(phone, zone)
            return
        }
        smsEngine.checkOrSend(phone, zone)
    }

    /**
     * The error reaches the caller and is also shown to the user.
     */
    override fun onError(code: Int, msg: String) {
        callback.onError(code, msg)
        SimpleUtils.showViewError(ViewError(code, msg))
    }

    interface SmsImageCodeHelperCallback {
        fun onSmsRequested(needMob: Boolean, isNewPhone: Boolean)

        fun onSmsDispatched(isNewPhone: Boolean, needMob: Boolean, isOut:Boolean)

        /**
         * Default is a no-op, so implementers need not override it.
         */
        fun onSignVerified(pbSign: PbSign.Sign){

        }

        fun onError(code: Int, msg: String) {
            LogUtil.logDebug("sms Error $code - $msg")
        }
    }
}
