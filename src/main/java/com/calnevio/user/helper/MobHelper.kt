/*
 * Sends a phone verification code through a check request, then runs a sixty-second countdown that
 * is broadcast to every registered callback. The countingDown flag, the listener Vector and one
 * lazy CountDownTimer live in the companion, so all instances share a single countdown. sendSms
 * does nothing while the flag is true. On a 200 response it calls onCodeSent2 and starts the timer
 * on the main thread. Otherwise it clears the flag, reports onSendError, and for a disabled
 * account first fetches a ban reason and shows a ban dialog over the top activity.
 */
package com.calnevio.user.helper

import android.os.CountDownTimer
import com.calnevio.base.repository.PhoneEmailCheckRepository
import com.calnevio.base.utils.DialogUtils
import com.calnevio.user.R
import com.calnevio.user.repository.RegisterLoginRepository
import com.calnevio.user.vm.RegisterLoginVM
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbUserEx
import java.util.Vector

/**
 * 发送短信验证码
 */
class MobHelper(val callback: MobSmsSendCallback) {
    // 短信发送状态的回调
    interface MobSmsSendCallback {
        fun onSendError(error: SmsMobError?)
        fun onCountdownFinished()
        fun onCountdownTick(secondsLeft: Int)
        fun onCodeSent2()
        fun onVerifyError(error: SmsMobError?) {}
        fun onVerifySuccess() {}
    }

    /** Adds this helper's callback to the shared countdown listeners. */
    fun register() {
        // The contains check keeps duplicates out, so a callback registered twice still gets one
        // tick per second.
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun unregisterCallback(cb: MobSmsSendCallback) {
        callbacks.remove(cb)
    }

    /** Starts the sixty-second countdown again from the beginning. */
    fun restartCountdown() {
        // Cancelling first makes the shared timer begin again at sixty seconds, and setting the
        // flag keeps sendSms blocked during the new run.
        timer.cancel()
        countingDown = true
        timer.start()
    }

    private val repositoryLazy: Lazy<RegisterLoginRepository> = lazy {
        RegisterLoginRepository()
    }

    private val repository get() = repositoryLazy.value

    // 发送短信验证码
    fun sendSms(country: String, phoneNumber: String, model: String, opt: PbUserEx.PhoneCheckOperations) {
        // A call made while the flag is true returns silently, with no callback.
        if (!countingDown) {
            countingDown = true
            CoroutineTaskHelper.launchIo({
                // The country code loses its plus sign, so "+86" becomes 86. Any other non-digit
                // text makes toInt throw NumberFormatException inside the IO block.
                val postResponse = PhoneEmailCheckRepository().phoneCheck(phoneNumber, country.replace("+", "").toInt(), opt)
                if (postResponse.code == 200) {
                    startCountdown(model, country, phoneNumber)
                } else {
                    // The flag is cleared so that the user can request a code again at once.
                    countingDown = false
                    // 封禁期，封禁后才有bid
                    if (postResponse.body?.error == PbUserEx.PhoneCheckResults.PCR_Disabled) {
                        postResponse.body?.let {
                            // The response's disable and uid fields go in as the ban time and the
                            // bid.
                            fetchBanReason(it.disable, it.uid) { disableTm, banReason ->
                                val topAct = AppManager.getTopActivity()
                                // The dialog is shown only if some activity is on top and it is
                                // not finishing.
                                if (topAct != null && !topAct.isFinishing) {
                                    CoroutineTaskHelper.launchMain {
                                        DialogUtils.createAccountBanDialog(topAct, disableTm, banReason).show()
                                    }
                                }
                            }
                        }
                    }
                    CoroutineTaskHelper.launchMain {
                        // This runs for every non-200 response, including the disabled case. There
                        // it runs only after the suspend fetchBanReason has returned.
                        callback?.onSendError(SmsMobError(postResponse.code, "${postResponse.error}"))
                    }
                }
            }) { e ->
                countingDown = false
                CoroutineTaskHelper.launchMain {
                    // Status -10000 has no entry in errorMessages, so getErrorMsg shows the
                    // unknown-error text.
                    callback?.onSendError(SmsMobError(-10000, "${e.message}"))
                }
            }
        }
    }

    private suspend fun fetchBanReason(disableTm: Long, bid: Long, callback: (banTM: Long, banReason: String) -> Unit) {
        val tm = with(SpUserHelper) { disableTm.maskLow48Bits() }
        // The bid is recorded in RegisterLoginVM before the reason is requested.
        RegisterLoginVM.updateBanUid(bid)
        // 封禁原因
        val bidResponse = repository.obtainBanReason(bid, PbMoment.MomentUserReportType.U_TYPE)
        val body = bidResponse.body
        // A missing body or reason gives an empty string, and the callback still runs.
        val reason = body?.reason ?: ""
        callback(tm, reason)
    }

    // 短信发送成功，标记进入倒计时
    private fun startCountdown(model: String, country: String, phoneNumber: String) {
        countingDown = true
        CoroutineTaskHelper.launchMain {
            callback.onCodeSent2()
            // Starting here means the lazy timer is first built on the main thread, whose looper
            // CountDownTimer's handler then uses.
            timer.start()
        }
    }

    /**
     * status holds the response code, or -10000 for an exception.
     */
    data class SmsMobError(val status: Int, val detail: String)

    companion object {
        /**
         * 短信发送失败页面的提示字符串
         */
        private val errorMessages = hashMapOf(
                206 to R.string.mob_error_code_206,
                400 to R.string.mob_error_code_400,
                407 to R.string.mob_error_code_407,
                455 to R.string.mob_error_code_455,
                456 to R.string.mob_error_code_456,
                457 to R.string.mob_error_code_457,
                458 to R.string.mob_error_code_458,
                460 to R.string.mob_error_code_460,
                461 to R.string.mob_error_code_461,
                462 to R.string.mob_error_code_462,
                463 to R.string.mob_error_code_463,
                464 to R.string.mob_error_code_464,
                465 to R.string.mob_error_code_465,
                466 to R.string.mob_error_code_466,
                467 to R.string.mob_error_code_467,
                468 to R.string.mob_error_code_468,
                471 to R.string.mob_error_code_471,
                472 to R.string.mob_error_code_472,
                476 to R.string.mob_error_code_476,
                477 to R.string.mob_error_code_477,
                478 to R.string.mob_error_code_478,
                484 to R.string.mob_error_code_484,
                603 to R.string.mob_error_code_603
        )

        /**
         * This is the fallback for any status without an entry in errorMessages.
         */
        private val unknownErrorMessage = R.string.mob_error_code_unKnow_error

        private var callbacks = Vector<MobSmsSendCallback>()

        /** The text for [error]'s status, or the unknown-error text. */
        fun getErrorMsg(error: SmsMobError): String =
            UiUtil.getString2(errorMessages[error.status] ?: unknownErrorMessage)
        /**
         * This flag is written from both IO and main-thread code.
         */
        private var countingDown = false

        private val timer by lazy {
            object : CountDownTimer(60000, 1000) {
                override fun onTick(tick: Long) {
                    // Integer division truncates, so 59999 ms shows 60 and 400 ms shows 1. Ticks
                    // count down from 60 to 1 and never show 0.
                    val millisUntilFinished = (tick / 1000).toInt() + 1
                    countingDown = true
                    callbacks.forEach { it.onCountdownTick(millisUntilFinished) }
                }

                override fun onFinish() {
                    // Listeners run while the flag is still true, so a sendSms call made inside
                    // onCountdownFinished is ignored.
                    callbacks.forEach { it.onCountdownFinished() }
                    countingDown = false
                }
            }
        }
    }
}
