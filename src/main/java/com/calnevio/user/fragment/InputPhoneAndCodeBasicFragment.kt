/*
 * Runs a two-step screen for entering a new phone number and then an SMS code. On the obtain-code
 * click, the number is checked against the stored phone and its format. If it passes, the input
 * panel gives way to the code panel and SmsImageCodeHelper is asked to send a code. That helper's
 * callbacks choose between a MobHelper SMS request and restarting MobHelper's countdown, and
 * MobHelper's callbacks drive the loading dialog, hint and countdown views. The phone and zone
 * captured on that click are reused for every resend, and entered codes leave only through
 * inputListener.
 */
package com.calnevio.user.fragment

import android.view.View
import android.widget.Button
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.constants.Constants
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.imgcode.SmsImageCodeHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.VerificationCodeEditText
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.components.InputWithCheckView
import com.calnevio.base.view.frag.BaseFragment
import com.calnevio.user.R
import com.calnevio.user.helper.MobHelper
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUserEx

@Deprecated("这个不用了,后续有时间把这个替换掉")
class InputPhoneAndCodeBasicFragment : BaseFragment(),
    MobHelper.MobSmsSendCallback,
    SmsImageCodeHelper.SmsImageCodeHelperCallback {
    /**
     * Stays 86 until the obtain-code click reads the country number from the input view; only this
     * class writes zone and phone.
     */
    var zone: Int = 86
        private set
    var phone: String = ""
        private set

    /**
     * Written by onSmsRequested and onSmsDispatched, and readable outside through isNeedMob.
     */
    private var needMob = true

    val isNeedMob get() = needMob

    /**
     * Passed to MobHelper.sendSms on each request, so a host must set it before the first code is
     * requested.
     */
    var checkOperation = PbUserEx.PhoneCheckOperations.PCO_ModifyPhonePassword

    private val mobHelper by lazy { MobHelper(this) }

    /**
     * Built on first sendCode; context!! throws if the fragment is detached at that moment.
     */
    private val smsImageCodeHelper by lazy {
        SmsImageCodeHelper(context!!, this)
    }

    override fun initObserver() {
        super.initObserver()

        requireView().findViewById<GeneralTitleBar>(R.id.titleBar)
            .setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
                override fun onTitleBarClick(orientation: Int) {
                    // Back from the code panel clears any typed code and returns to the input
                    // panel; back from the input panel closes the activity.
                    val flag = this@InputPhoneAndCodeBasicFragment.requireView().findViewById<View>(R.id.cLayoutAuth).visibility == View.VISIBLE
                    if (flag) {
                        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<VerificationCodeEditText>(R.id.inputCode).clearInput()
                        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<View>(R.id.cLayoutAuth).visibility = View.GONE
                        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<View>(R.id.cLayoutInput).visibility = View.VISIBLE
                    } else {
                        activity?.finish()
                    }
                }
            })

        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<View>(R.id.btnObtainSmsCode)
            .apply {
                forbidAccessibility()
                setOnClickListener {
                    // Ignore repeated clicks within 800 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    // The click time is kept on the view. Example: a click at 1000 ms followed by
                    // one at 1500 ms gives 500, which is not above 800, so the second click is
                    // dropped unless the view is Checkable.
                    val flag = currentTimeMillis - getLastClickTime() > 800 || this is Checkable
                    if (flag) {
                        setLastClickTime(currentTimeMillis)
                        val me = this as Button
                        phone = this@InputPhoneAndCodeBasicFragment.requireView().findViewById<InputWithCheckView>(R.id.inputView).getInputContent()
                        zone = this@InputPhoneAndCodeBasicFragment.requireView().findViewById<InputWithCheckView>(R.id.inputView).countryNum
                        // A number equal to the user's stored phone only shows a toast and never
                        // reaches the format check.
                        val flag2 = SpUserHelper.getPhone2() == phone
                        if (flag2) {
                            showToast(R.string.please_input_new_phone)
                        } else {
                            // A number that fails checkPhoneFormat leaves the input panel showing,
                            // with no message from this code.
                            val validRet = SimpleUtils.checkPhoneFormat(phone, zone)
                            if (validRet) {
                                this@InputPhoneAndCodeBasicFragment.requireView().findViewById<View>(R.id.cLayoutInput).visibility = View.GONE
                                this@InputPhoneAndCodeBasicFragment.requireView().findViewById<View>(R.id.cLayoutAuth).visibility = View.VISIBLE
                                setupCodePage(phone,zone)
                            }
                        }
                    }
                }
            }

        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<VerificationCodeEditText>(R.id.inputCode)
            .setOnInputTextListener {
                val code = it.toString()
                // Blank input is never forwarded, and with no inputListener set the code is
                // dropped.
                if (!code.isNullOrBlank()) {
                    inputListener?.invoke(code)
                }
            }

        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<View>(R.id.tvCountdown)
            .apply {
                forbidAccessibility()
                setOnClickListener {
                    // Ignore repeated clicks within 800 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    val flag = currentTimeMillis - getLastClickTime() > 800 || this is Checkable
                    if (flag) {
                        setLastClickTime(currentTimeMillis)
                        val me = this as AppCompatTextView
                        // Resend uses the phone and zone saved on the last obtain-code click, not
                        // whatever the input field holds now.
                        smsImageCodeHelper.sendCode(
                            phone = phone,
                            zone = zone
                        )
                    }
                }
            }
    }

    override fun initListener() {
        // Registers MobHelper callbacks as soon as the view is ready, so countdown and send events
        // can arrive before any click.
        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<InputWithCheckView>(R.id.inputView).editView.requestFocus()
        mobHelper.register()
    }

    override fun onDestroy() {
        // Unregistered here and in onDestroyView, because each callback calls requireView, which
        // throws once the view is gone.
        mobHelper.unregisterCallback(this@InputPhoneAndCodeBasicFragment)
        super.onDestroy()
    }

    override fun onDestroyView() {
        mobHelper.unregisterCallback(this@InputPhoneAndCodeBasicFragment)
        super.onDestroyView()
    }

    private fun setupCodePage(phone: String, zone: Int) {
        // The hint, the code field length and the countdown all assume a 4-digit code; the phone
        // line reads as +zone followed by the number.
        val text = UiUtil.getFormattedString(R.string.verify_code_count_hint, 4)
        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.countHint).text = text

        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<AppCompatTextView>(R.id.tvPhone).text = "+$zone $phone"
        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<VerificationCodeEditText>(R.id.inputCode).setCodeLength(4)
        mobHelper.register()
        // Starts the chain: SmsImageCodeHelper reports back through onSmsRequested or
        // onSmsDispatched.
        smsImageCodeHelper.sendCode(phone, zone)
    }

    private fun requestSmsCode(phone: String, zone: Int) {
        // Only with location enabled is a loading dialog shown and MobHelper asked to send;
        // otherwise the code panel is just kept visible.
        if (Constants.isLocationEnabled()) {
            getLoadingDialog()?.show()
            mobHelper.sendSms("10085142", zone.toString(), phone, checkOperation)
        } else {
            this@InputPhoneAndCodeBasicFragment.requireView().findViewById<View>(R.id.cLayoutInput).visibility = View.GONE
            this@InputPhoneAndCodeBasicFragment.requireView().findViewById<View>(R.id.cLayoutAuth).visibility = View.VISIBLE
        }
    }

    var inputListener: ((String) -> Unit)? = null

    override fun onTitleBarReady() {
    }

    /**
     * isLeave is not read. With needMob false, no SMS is requested here and only MobHelper's
     * countdown restarts.
     */
    override fun onSmsRequested(needMob: Boolean, isLeave: Boolean) {
        this.needMob = needMob
        if (needMob) {
            requestSmsCode(phone, zone)
        } else {
            mobHelper.restartCountdown()
        }
    }

    /**
     * Example: skip = true, pending = false gives needMob false and a countdown restart; pending =
     * true always sends through requestSmsCode.
     */
    override fun onSmsDispatched(isNew: Boolean, pending: Boolean, skip: Boolean) {
        this.needMob = !skip
        if (pending) {
            requestSmsCode(phone, zone)
        } else {
            mobHelper.restartCountdown()
        }
    }

    override fun onError(code: Int, msg: String) {
        super.onError(code, msg)
    }

    override fun onSignVerified(sign: PbSign.Sign) {
        super.onSignVerified(sign)
    }

    override fun onVerifyError(error: MobHelper.SmsMobError?) {
        super<MobHelper.MobSmsSendCallback>.onVerifyError(error)
    }

    override fun onVerifySuccess() {
        super<MobHelper.MobSmsSendCallback>.onVerifySuccess()
    }

    override fun onCodeSent2() {
        // Closes the dialog opened in requestSmsCode before showing the sent-to-phone hint.
        dismissLoadingDialog()
        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<AppCompatTextView>(R.id.tvHint).text = UiUtil.getString2(R.string.verification_code_sent_to_your_phone)
    }

    override fun onSendError(error: MobHelper.SmsMobError?) {
        dismissLoadingDialog()
        // MobHelper's message is shown when an error object exists; a null error falls back to the
        // generic send-failure string.
        if (error != null) {
            UiUtil.showToast(MobHelper.getErrorMsg(error))
        } else {
            UiUtil.showToast(R.string.send_verify_code_fail)
        }
    }

    override fun onCountdownFinished() {
        // Re-enables the resend view, which each tick keeps disabled, so resend can only be
        // clicked after the countdown ends.
        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<AppCompatTextView>(R.id.tvCountdown).isEnabled = true
        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<AppCompatTextView>(R.id.tvCountdown).text = UiUtil.getString2(R.string.obtain_auth_code)
    }

    override fun onCountdownTick(tick: Int) {
        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<AppCompatTextView>(R.id.tvCountdown).isEnabled = false
        // tick is formatted into the countdown string as the number the user sees each second.
        this@InputPhoneAndCodeBasicFragment.requireView().findViewById<AppCompatTextView>(R.id.tvCountdown).text = UiUtil.getFormattedString(R.string.verify_code_countdown_def, tick)
    }

    /**
     * This layout must hold every view id looked up above; a missing one makes findViewById return
     * null into a non-null call.
     */
    override fun getLayoutId(): Int = R.layout.fragment_verify_phone
}
