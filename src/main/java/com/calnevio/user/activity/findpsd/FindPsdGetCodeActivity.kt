/*
 * Password-recovery entry screen that reads enterType from the launching intent and uses
 * Constants.isProvisionalCode(enterType) to choose the phone or email icon, a masked phone number
 * or email line, and what the get-code button does. In the isProvisionalCode case the button opens
 * the code-entry screen and closes this one. Otherwise it starts a verify screen for a result.
 * onActivityResult then forwards the returned verify_sign_co value to the password-setting screen
 * when Constants.isRedirectCode(enterType) holds.
 */
package com.calnevio.user.activity.findpsd

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityFindPsdGetCodeBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

/**
 * 找回密码-获取验证码页面
 */
@Route(path = "/user/FindPsdGetCodeActivity")
class FindPsdGetCodeActivity : BaseMvvmActivity<ActivityFindPsdGetCodeBinding>() {

    /**
     * Stays at 103 when the intent has no enterType extra; initData overwrites it, and the click
     * handler and onActivityResult both branch on it.
     */
    private var enterType = 103

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)
        binding.btnGetCode.run {
            forbidAccessibility(this)
            singleClick {
                // The check runs again on every click, so it always uses the enterType that
                // initData stored.
                if (Constants.isProvisionalCode(enterType)) {
                    ArouterUtils.openFindPsdEtCode()
                    // Finishing removes this screen from the back stack, so backing out of code
                    // entry does not return here.
                    finish()
                } else {
                    // The verify screen's answer comes back through onActivityResult below,
                    // matched only by enterType, not by request code 303.
                    ArouterUtils.openVerify(
                        this@FindPsdGetCodeActivity,
                        enterType,
                        requestCode = 303,
                        isLogin = false
                    )
                }
            }
        }
    }

    override fun initData() {
        enterType = intent.getIntExtra("enterType", 103)
        binding.imgView.setImageResource(
            if (Constants.isProvisionalCode(enterType)) {
                UiUtil.getAttrDrawableRes(this, R.attr.icon_phone_binded)
            } else{
                UiUtil.getAttrDrawableRes(this, R.attr.icon_email_binded)
            }
        )
        binding.tvPhone.text = if (Constants.isProvisionalCode(enterType)) {
            getString(R.string.your_phone_def, SimpleUtils.maskPhone(SpUserHelper.phone))
        } else {
            getString(R.string.your_email_def, SimpleUtils.maskEmail(SpUserHelper.email))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no data Intent there is nothing to read; resultCode is not inspected, only the
        // extra.
        if (null == data) return

        if (Constants.isRedirectCode(enterType)) {
            // A missing extra becomes "", so the blank check below rejects both an absent and a
            // blank sign.
            val signCo = data.getStringExtra("verify_sign_co") ?: ""
            if (signCo.isBlankString()) {
                showToast(R.string.data_error)
                return
            }
            // The incoming requestCode is forwarded as received, along with the sign and
            // enterType.
            ArouterUtils.openFindPsdSettingWithSign(this@FindPsdGetCodeActivity, signCo, requestCode, enterType)
            finish()
        }
    }

    override fun createBinding() = ActivityFindPsdGetCodeBinding.inflate(layoutInflater)
}
