/*
 * Sets a new login password for a user who has passed the security question check. initData reads
 * the signature bytes and uid from the intent and stores the uid in the view model; it closes the
 * screen if either is missing. A tap on Next checks the two password entries and sends them with
 * the sign. The view model's result either closes the screen or shows the failure.
 */
package com.calnevio.user.activity.forgetPwd

import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityForgetPwdSetNewBinding
import com.calnevio.user.vm.SecurityQuestionVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser

@Route(path = "/user/ForgetPwdSetNewActivity")
class ForgetPwdSetNewActivity : BaseMvvmActivity<ActivityForgetPwdSetNewBinding>() {
    /**
     * Parsed in initData. The screen finishes when this is null, and the !! on submit relies on
     * that.
     */
    private var questionSign: PbSign.Sign?=null
    @InjectVm
    private lateinit var vm: SecurityQuestionVM

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        vm.ldSetPwd.observeInFront {
            dismissLoadingDialog()
            if (it.first) {
                toast(R.string.setting_success)
                finish()
            } else {
                // The failure toast appends "n=" followed by the second value of the result pair.
                toast(UiUtil.getString(R.string.setting_failed) + "n=" + it.second)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)
        val v = binding.btnNext
        v.forbidAccessibility()
        v.setOnClickListener {
            // ignore repeated taps within 800 ms
            val currentTime = System.currentTimeMillis()
            if (currentTime - v.getLastClickTime() > 800 || v is Checkable) {
                v.setLastClickTime(currentTime)
                val newPass1 = binding.inputPwd.getInputContent()
                val newPass2 = binding.inputPwdRepeat.getInputContent()
                // When checkPasswordPair returns false, no request is sent and no loading dialog
                // is shown.
                if (SimpleUtils.checkPasswordPair(newPass1, newPass2)) {
                    getLoadingDialog()?.show()
                    vm.modifyLoginPwdByQuestion(newPass1, questionSign!!, PbUser.UserPasswordSwitches.UPS_Login)
                }
            }
        }
    }

    override fun initData() {
        val signBytes = intent.getByteArrayExtra("questionSign")
        // protobuf parseFrom throws on malformed bytes instead of returning null.
        questionSign = signBytes?.let { PbSign.Sign.parseFrom(it) }
        // A missing uid extra defaults to 0, which the check below treats as an error.
        vm.setUserUid(intent.getLongExtra("uid",0L))
        if (signBytes == null || questionSign == null || vm.getUserUid() == 0L){
            toast(R.string.data_error)
            finish()
        }
    }

    override fun createBinding() = ActivityForgetPwdSetNewBinding.inflate(layoutInflater)
}
