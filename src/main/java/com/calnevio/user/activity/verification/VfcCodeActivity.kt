/*
 * Screen that sends an SMS verification code to the stored phone number and turns the countdown
 * text into a resend button. initView registers the MobHelper, sends the first code and sets up
 * the title bar and hint. Tapping the countdown text asks for another code. MobHelper callbacks
 * then drive that view: ticks disable it, finishing or failing re-enables it, and a sent code
 * hides the loading dialog. onDestroy unregisters this activity as the callback.
 */
package com.calnevio.user.activity.verification

import com.alibaba.android.arouter.facade.annotation.Route
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.calnevio.base.constants.Constants
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.singleClick
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.helper.MobHelper
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.im.PbUserEx

@Route(path = "/user/VfcCodeActivity")
class VfcCodeActivity : BaseMvvmActivity<ViewBinding>(),MobHelper.MobSmsSendCallback{
    // The views of the layout (formerly kotlinx synthetics).
    private val tvCountDown: TextView get() = findViewById(R.id.tvCountDown)
    private val vfcCodeTitleBar: GeneralTitleBar get() = findViewById(R.id.vfcCodeTitleBar)
    private val tvTopHint: TextView get() = findViewById(R.id.tvTopHint)

    private val mobHelperLazy = lazy { MobHelper(this) }

    private val mobHelper by mobHelperLazy

    private fun sendSmsCode(){
        // When the location check fails, it returns before the loading dialog shows or a request
        // goes out, so no callback arrives and the countdown view keeps its current state.
        if(!Constants.instance.isLocationEnabled()) return
        loadingDialog?.show()
        mobHelper.sendSms("10085142", "86", SpUserHelper.instance.getPhone2(),
            PbUserEx.PhoneCheckOperations.PCO_AuthPhone)
    }

    override fun initData() {
        tvCountDown.forbidAccessibility()
        tvCountDown.singleClick {
            sendSmsCode()
        }
    }

    override fun initView() {
        // This runs before sendSmsCode, so the helper is registered when the first request goes
        // out.
        mobHelper.register()
        sendSmsCode()
        setupTitleBar(vfcCodeTitleBar)
        val hint = UiUtil.instance.highlightKeyword(getString(R.string.new_equiment),
                getString(R.string.login_vfc_code_hint), UiUtil.instance.getColor(R.color.color_007EFA))
        tvTopHint.text = hint
    }


    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_vfc_code, null) }

    override fun onCountdownTick(tick: Int) {
        // Disabling it on every tick blocks resend taps until onCountdownFinished enables it
        // again.
        tvCountDown.isEnabled = false
        tvCountDown.text = getString(R.string.verify_code_countdown_def,tick)
    }

    override fun onCountdownFinished() {
        tvCountDown.isEnabled = true
        tvCountDown.text = getString(R.string.vfc_code_again)
    }

    override fun onCodeSent2() {
        tvCountDown.isVisible = true
        dismissLoadingDialog()
    }

    override fun onSendError(error: MobHelper.SmsMobError?) {
        // A failed send shows the resend view so another code can be requested.
        tvCountDown.isVisible = true
        // Reuses the finish handler to enable the view and show the resend text.
        onCountdownFinished()
        dismissLoadingDialog()
        // A null error falls back to the generic send-failure string.
        if (error != null) {
            UiUtil.instance.showToast(MobHelper.getErrorMsg(error))
        } else {
            UiUtil.instance.showToastRes(R.string.send_verify_code_fail)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mobHelper.unregisterCallback(this)
    }
}
