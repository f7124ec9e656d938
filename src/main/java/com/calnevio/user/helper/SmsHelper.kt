/*
 * Sends a phone verification code behind a swipe verification step and runs a 60-second resend
 * countdown. sendSmsCode stores the phone, country code and usage type, then opens the swipe
 * check. On success the code is requested through the repository, unless Constants.addressReady is
 * false, in which case it is reported as sent without a request. The sending flag, the countdown
 * and the callback list live in the companion object, so all SmsHelper instances share them, and a
 * new send is refused while the flag is set.
 */
package com.calnevio.user.helper

import android.content.Context
import android.os.CountDownTimer
import androidx.annotation.UiThread
import com.calnevio.base.constants.Constants
import com.calnevio.base.imgcode.SwipeVerificationCodeEngine
import com.calnevio.base.imgcode.SwipeVerificationCodeHelper
import com.calnevio.user.R
import com.calnevio.user.repository.PhoneEmailRepository
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import java.util.Vector

class SmsHelper(private val context: Context, private val callback: SmsHelperCallback) {
    private val repository by lazy { PhoneEmailRepository() }
    private val loadingDialog by lazy { LoadingDialog(context) }
    private var phone = ""
    private var countryCode = 86
    private var usageType = PbTypes.SmsUsageType.SUT_None
    private var voiceCode = false

    companion object {
        /**
         * Shared busy flag. A send and each countdown tick set it. The countdown finishing, a
         * cancelled or failed verification, or a failed request clears it.
         */
        private var isSending = false

        /**
         * Every callback in this list receives ticks and the finish event, including callbacks
         * registered by other SmsHelper instances. addCallback keeps entries unique.
         */
        private val callbacks = Vector<SmsHelperCallback>()

        // Resend countdown shared by every registered callback
        private val timer = lazy {
            object : CountDownTimer((60 * 1000).toLong(), 1000) {
                override fun onFinish() {
                    isSending = false
                    for (callback in callbacks) {
                        callback.onTimerFinish()
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    isSending = true
                    for (callback in callbacks) {
                        // Rounds the remaining time up. For example, 59,990 ms gives 59 + 1 = 60,
                        // so the shown count runs from 60 down to 1 rather than from 59 to 0.
                        callback.onTimerTick((millisUntilFinished / 1000).toInt() + 1)
                    }
                }
            }
        }

        private val timerValue: CountDownTimer
            get() = timer.value

        private fun startTimer() {
            // Cancelling first means a send during a running countdown restarts it from the full
            // 60 seconds instead of leaving the old one going.
            CoroutineTaskHelper.instance.runMainThread { timerValue.cancel(); timerValue.start() }
        }
    }

    interface SmsHelperCallback {

        @UiThread
        fun onCodeSent(smsErrorCode: Int, isAliSms: Boolean)

        @UiThread
        fun onError(message: String)

        @UiThread
        fun onTimerFinish()

        @UiThread
        fun onTimerTick(seconds: Int)

        @UiThread
        fun onVerifyCancelled()

        @UiThread
        fun onSignVerified(pbSign: PbSign.Sign) {
        }
    }

    private data class SmsMobError(private val status: Int, private val detail: String)

    private val imageCodeHelper by lazy {
        SwipeVerificationCodeHelper(context, object : SwipeVerificationCodeHelper.SwipeVerificationCodeEventCallback {
            override fun onShow() {
                super.onShow()
            }

            override fun onDismiss() {
                super.onDismiss()
            }

            // Clearing the flag on a verification error, as on cancel, lets the user try again at
            // once without waiting for a countdown.
            override fun onError(error: SwipeVerificationCodeEngine.SwipeVerificationError) {
                super.onError(error)
                callback.onVerifyCancelled()
                isSending = false
            }

            override fun onSuccess(sign: PbSign.Sign) {
                callback.onSignVerified(sign)
                // When the address is not ready, no request is made. The countdown still starts
                // and code 2 is reported, the same as a successful request.
                if (Constants.addressReady) {
                    sendSmsByAli()
                } else {
                    startTimer()
                    callback.onCodeSent(2, false)
                }
            }

            override fun onCancel() {
                callback.onVerifyCancelled()
                isSending = false
            }
        })
    }

    private val errorStringIds:HashMap<Int,Int> = hashMapOf(
        Pair(206,R.string.mob_error_code_206),
        Pair(400,R.string.mob_error_code_400),
        Pair(407,R.string.mob_error_code_407),
        Pair(455,R.string.mob_error_code_455),
        Pair(456,R.string.mob_error_code_456),
        Pair(457,R.string.mob_error_code_457),
        Pair(458,R.string.mob_error_code_458),
        Pair(460,R.string.mob_error_code_460),
        Pair(461,R.string.mob_error_code_461),
        Pair(462,R.string.mob_error_code_462),
        Pair(463,R.string.mob_error_code_463),
        Pair(464,R.string.mob_error_code_464),
        Pair(465,R.string.mob_error_code_465),
        Pair(466,R.string.mob_error_code_466),
        Pair(467,R.string.mob_error_code_467),
        Pair(468,R.string.mob_error_code_468),
        Pair(471,R.string.mob_error_code_471),
        Pair(472,R.string.mob_error_code_472),
        Pair(476,R.string.mob_error_code_476),
        Pair(477,R.string.mob_error_code_477),
        Pair(478,R.string.mob_error_code_478),
        Pair(484,R.string.mob_error_code_484),
        Pair(603,R.string.mob_error_code_603))

    private val unknownErrorStringId: Int = R.string.mob_error_code_unKnow_error

    /**
     * Only clears the flag and forwards the message. No countdown starts, so the user can resend
     * immediately.
     */
    private fun onSmsError(smsErrorCode: Int, error: String) {
        isSending = false
        callback.onError(error)
    }

    private fun addCallback() {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    /**
     * The request runs on the IO side, and its result is handled after switching to the main
     * thread. The loading dialog is dismissed on both the response path and the exception path. A
     * thrown exception is reported with code -1 and its message.
     */
    private fun sendSmsByAli() {
        isSending = true
        loadingDialog.show()
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val response = repository.getPhoneCodeByAli(phone, countryCode, usageType)
            CoroutineTaskHelper.instance.switchMain {
                loadingDialog.dismiss()
                if (response.successExt()) {
                    startTimer()
                    callback.onCodeSent(2, voiceCode)
                } else {
                    onSmsError(response.code, response.error)
                }
            }
        }, { ex: Throwable ->
            CoroutineTaskHelper.instance.switchMain {
                loadingDialog.dismiss()
                onSmsError(-1, "" + ex.message)
            }
        })
    }

    private fun removeCallback(callback: SmsHelperCallback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
    }

    fun sendSmsCode(phone: String, countryCode: Int, smsUseType: PbTypes.SmsUsageType) {
        // Registration happens before the busy check, so a caller whose send is refused still gets
        // the ticks of the countdown already running.
        addCallback()
        if (isSending) {
            callback.onError(UiUtil.instance.getString2(R.string.send_too_more_wait_repeat))
            return
        }
        // The flag is set before the swipe dialog opens, so repeated taps during verification are
        // refused.
        isSending = true
        this.phone = phone
        this.countryCode = countryCode
        this.usageType = smsUseType
        imageCodeHelper.startPhoneVerification(this.phone, this.countryCode)
    }

    /**
     * The shared list keeps this callback and keeps notifying it until this is called.
     */
    fun unregisterCallback() {
        removeCallback(callback)
    }

}
