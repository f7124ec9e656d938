/*
 * Sends and verifies email verification codes through a repository and reports every outcome to
 * all registered callbacks. All instances share one companion list of callbacks and one 60-second
 * countdown. A successful send from any instance therefore blocks further sends until the
 * countdown ends, and every listener receives its ticks. Network work runs on the IO helper, and
 * results are delivered on the main thread.
 */
package com.calnevio.user.helper

import android.os.CountDownTimer
import com.calnevio.base.constants.Constants
import com.calnevio.user.repository.PhoneEmailRepository
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbSign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Vector

class EmailHelper(callBack: EmailCodeCallback) {
    private var email: String = ""
    private val callback: EmailCodeCallback = callBack
    private val rep by lazy { PhoneEmailRepository() }

    /**
     * The list is shared, so a callback object passed to several instances is registered only
     * once.
     */
    init {
        //避免重复添加
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack)
        }
    }

    interface EmailCodeCallback {
        fun onTimerTick(timerPassed: Int)
        fun onTimerFinish()
        fun onSendCodeSuccess()
        fun onSendCodeError(error: ViewError?)
        /**
         * These have empty default bodies, so send-only screens need not implement verification
         * handlers.
         */
        fun onVerifyCodeError(error: ViewError?) {}
        fun onVerifySuccess(sign: PbSign.Sign) {}
    }

    companion object {
        //正在发送
        var isSending: Boolean = false
            private set
        private val callbacks: Vector<EmailCodeCallback> = Vector()
        /**
         * Runs for 60000 ms and ticks every 1000 ms. Because it is one shared object, restarting
         * it affects every instance.
         */
        private val timer = object : CountDownTimer(60 * 1000.toLong(), 1000) {
            override fun onFinish() {
                isSending = false
                for (c in callbacks) {
                    c?.onTimerFinish()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                isSending = true
                for (c in callbacks) {
                    // Integer division rounds down, and the +1 keeps the final second from showing
                    // as 0. For example, 59500 ms left gives 59 + 1 = 60.
                    c?.onTimerTick((millisUntilFinished / 1000).toInt() + 1)
                }
            }
        }

        private fun restartTimer() {
            timer.cancel()
            timer.start()
        }
    }

    fun sendEmailCode(email: String) {
        // When this flag is false, the method shows a toast and returns without notifying any
        // callback.
        if (!Constants.addressReady) {
            UiUtil.instance.showToast("当前不发邮箱验证码")
            return
        }
        this.email = email
        // While the countdown is running, a repeat request is silently ignored.
        if (isSending) {
            return
        }

        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val resp = rep.obtainEmailCode(email)

            withContext(Dispatchers.Main) {
                // A non-200 transport status is reported with the response's own code and error.
                if (resp.code != 200) {
                    callbacks.forEach {
                        it?.onSendCodeError(ViewError(resp.code, resp.error))
                    }
                    return@withContext
                }
                // A missing body counts as code 0, so it is an error and is reported with code -99
                // and an empty message.
                if ((resp.body?.code ?: 0) != 200) {
                    callbacks.forEach {
                        it?.onSendCodeError(ViewError(resp.body?.code ?: -99, resp.body?.msg ?: ""))
                    }
                    return@withContext
                } else {
                    isSending = true
                }
                // The timer is restarted only after both the transport code and the body code are
                // 200.
                restartTimer()
                callbacks.forEach {
                    it?.onSendCodeSuccess()
                }
            }
        }, {
            // On an exception, the error is reported with code 0 and an empty message, and
            // isSending is left unchanged.
            callbacks.forEach {
                it?.onSendCodeError(ViewError(0, ""))
            }
        })
    }

    fun removeCallback(callBack: EmailCodeCallback) {
        try {
            if (callbacks.contains(callBack)) {
                callbacks.remove(callBack)
            }
        } catch (ignore: Exception) {
        }
    }

    fun verifyEmailCode(email: String, code: String, uid: Long) {
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val resp = rep.verifyEmailCodeGetSign(email, code, uid)
            withContext(Dispatchers.Main) {
                // Success requires both codes to be 200. The body is assumed to be non-null once
                // the transport code is 200.
                if (resp.code == 200 && resp.body!!.code == 200) {
                    callbacks.forEach {
                        it?.onVerifySuccess(resp.body!!.signatureSign)
                    }
                } else {
                    // The error code and message come from the body when present, otherwise from
                    // the transport response.
                    callbacks.forEach {
                        it?.onVerifyCodeError(
                            ViewError(
                                resp.body?.code ?: resp.code,
                                resp.body?.msg ?: resp.error
                            )
                        )
                    }
                }
            }
        }, { e ->
            callbacks.forEach {
                it?.onVerifyCodeError(ViewError(0, "${e.message}"))
            }
        })
    }

}
