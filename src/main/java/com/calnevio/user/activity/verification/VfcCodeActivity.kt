package com.calnevio.user.activity.verification

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.gone
import com.calnevio.base.ext.show
import com.calnevio.base.ext.singleClick
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.helper.MobHelper
import com.dorlarix.im.PbUserEx
import kotlinx.android.synthetic.main.activity_vfc_code.*

@Route(path = "/user/VfcCodeActivity")
class VfcCodeActivity : BaseMvvmActivity(),MobHelper.MobSmsSendCallback{

    // The Lazy is kept as its own field next to the delegate that reads it.
    private val mobHelperLazy = lazy { MobHelper(this) }

    private val mobHelper by mobHelperLazy

    private fun sendSmsCode(){
        // With location disabled nothing is sent and no loading dialog appears.
        if(!Constants.instance.isLocationEnabled()) return
        // The dialog is dismissed by either onCodeSent2 or onSendError.
        loadingDialog?.show()
        mobHelper.sendSms("10085142", "86", SpUserHelper.instance.getPhone2(),
            PbUserEx.PhoneCheckOperations.PCO_AuthPhone)
    }

    override fun onInitData() {
        super.onInitData()
        tvCountDown.forbidAccessibility()
        tvCountDown.singleClick {
            sendSmsCode()
        }
    }

    override fun initView() {
        // Registered before the first send so callbacks from the initial request arrive here.
        mobHelper.register()
        sendSmsCode()
        initGeneralTitleBar(vfcCodeTitleBar)
        val hint = UiUtil.instance.highlightKeywords(getString(R.string.new_equiment),
                getString(R.string.login_vfc_code_hint), UiUtil.instance.getColor(R.color.color_007EFA))
        tvTopHint.text = hint
    }


    override fun getLayoutResId(): Int = R.layout.activity_vfc_code

    override fun onCountdownTick(tick: Int) {
        // Disabled while ticking so the user cannot request another code mid-countdown.
        tvCountDown.isEnabled = false
        tvCountDown.text = getString(R.string.verify_code_countdown_def,tick)
    }

    override fun onCountdownFinished() {
        tvCountDown.isEnabled = true
        tvCountDown.text = getString(R.string.vfc_code_again)
    }

    override fun onCodeSent2() {
        tvCountDown.show()
        dismissLoadingDialog()
    }

    override fun onSendError(error: MobHelper.SmsMobError?) {
        // A failed send hides the resend view. Only onCodeSent2 shows it again.
        tvCountDown.gone()
        dismissLoadingDialog()
        if (error != null) {
            UiUtil.instance.showToast(MobHelper.getErrorMsg(error))
        } else {
            UiUtil.instance.showToastRes(R.string.send_verify_code_fail)
        }
    }

    override fun onPreInit() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity so callbacks stop updating views after destroy.
        mobHelper.unregisterCallback(this)
    }
}
