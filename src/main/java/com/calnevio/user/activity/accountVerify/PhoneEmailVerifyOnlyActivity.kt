/*
 * Lets the user confirm a phone number or email with a one-time code and returns the outcome to
 * the calling screen. initData reads the channel data from the launch intent, closes the screen if
 * the needed phone or email is missing, and adds a code-input fragment. initObservers has that
 * fragment send the code. When a code is entered, the view model verifies it and the resulting
 * sign comes back through LiveData, or the raw code is returned directly. The fragment is created
 * only in initData, so the later `?.` calls do nothing if initData finished early.
 */
package com.calnevio.user.activity.accountVerify

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPhoneVerifyBinding
import com.calnevio.user.fragment.PhoneEmailCodeAuthBaseFragment
import com.calnevio.user.vm.PhoneEmailViewModule
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbTypes

/**
 * 仅仅做手机短信/邮箱验证的功能
 */
@Route(path = "/user/PhoneVerifyActivity")
class PhoneEmailVerifyOnlyActivity :
    BaseMvvmActivity<ActivityPhoneVerifyBinding>() {
    //登錄類型
    private var enterType = 103
    /**
     * Falls back to the stored user id when the intent carries no "tempUid"; it is passed to both
     * verify calls.
     */
    private var tempUid: Long = 0
    private var smsUsageType: PbTypes.SmsUsageType = PbTypes.SmsUsageType.SUT_None

    //是否需要進行驗證
    private var needVerify: Boolean = true
    @InjectVm
    private lateinit var vm: PhoneEmailViewModule
    private var codeAuthFragment: PhoneEmailCodeAuthBaseFragment? = null

    override fun createBinding() = ActivityPhoneVerifyBinding.inflate(layoutInflater)

    override fun initData() {
        // The fallback of 103 matches the field's initial value.
        enterType = intent.getIntExtra("enterType", 103)
        tempUid = intent.getLongExtra("tempUid", SpUserHelper.getUid())
        var titleStr = intent.getStringExtra("titleStr") ?: ""
        // With no title given, isProvisionalCode picks the phone title; any other type gets the
        // email title.
        if (titleStr.isEmptyText()) {
            titleStr = if (Constants.isProvisionalCode(enterType)) {
                UiUtil.getString2(R.string.auth_phone)
            } else {
                UiUtil.getString2(R.string.auth_email)
            }
        }
        val phone = intent.getStringExtra("phone") ?: ""
        // A missing zone reads as -1, which the check below rejects because it requires zone > 0.
        val zone = intent.getIntExtra("zone", -1)
        val email = intent.getStringExtra("email") ?: ""

        //是否需要驗證
        needVerify = intent.getBooleanExtra("isNeedVerify",true)

        //短信用途
        smsUsageType = PbTypes.SmsUsageType.forNumber(intent.getIntExtra(
            "smsUseType", 0))

        //手机登录时,手机号不存在
        if (Constants.isProvisionalCode(enterType) && (phone.isEmptyText() || zone <= 0)) {
            // Returning here skips the fragment setup, so codeAuthFragment stays null for the rest
            // of the screen.
            toast(R.string.not_bind_phone)
            finish()
            return
        }
        //邮箱登录时,邮箱不存在
        if (Constants.isRedirectCode(enterType) && email.isEmptyText()) {
            toast(R.string.not_bind_email)
            finish()
            return
        }
        binding.titleBar.setTitleText(titleStr)

        codeAuthFragment = PhoneEmailCodeAuthBaseFragment().apply {
            putArguments(
                enterType,
                phone,
                zone,
                email,
                smsUsageType,
            )
        }

        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached when this
        // method returns.
        supportFragmentManager.beginTransaction()
            .add(R.id.fLayoutVerify, codeAuthFragment!!, codeAuthFragment!!::class.java.simpleName)
            .show(codeAuthFragment!!).commitNowAllowingStateLoss()
    }

    override fun initObservers() {
        super.initObservers()
        //发送手机验证码
        if (Constants.isProvisionalCode(enterType)) {
            // Any type that fails isProvisionalCode takes the email branch, here and in the input
            // listener.
            codeAuthFragment?.postSmsCodeSend()
        } else {
            codeAuthFragment?.postEmailCodeSend()
        }
    }

    override fun observeLiveData() {
        vm.errorLiveData.observeInFront {
            // Errors only hide the dialog and toast; the screen stays open so another code can be
            // entered.
            dismissLoadingDialog()
            toastError(it)
        }
        //验证手机
        vm.ldVerifyPhoneGetSign.observeInFront {
            dismissLoadingDialog()
            // The sign is returned as bytes under "verify_sign"; the email branch below uses the
            // same key.
            setResult(RESULT_OK, Intent().putExtra("verify_sign",it.toByteArray()))
            finish()
        }

        //验证Email
        vm.ldVerifyEmailGetSign.observeInFront {
            dismissLoadingDialog()
            setResult(RESULT_OK, Intent().putExtra("verify_sign",it.toByteArray()))
            finish()
        }
    }

    override fun initEvent() {
        setupTitleBarListeners(binding.titleBar, {
            // Backing out also reports RESULT_OK but with no extras, so callers must check for the
            // sign extra rather than the result code.
            setResult(RESULT_OK)
            finish()
        })
        codeAuthFragment?.setInputListener {
            // With needVerify false no server check happens; the entered code itself is returned
            // under "verify_sign_co".
            if (needVerify) {
                loadingDialog?.show()
                //验证手机
                if (Constants.isProvisionalCode(enterType)) {
                    // When the fragment is gone, its fields fall back to an empty phone, zone 0
                    // and sendId 2.
                    vm.verifyPhoneGetSign(
                        codeAuthFragment?.phone ?: "",
                        codeAuthFragment?.zone ?: 0,
                        it,
                        tempUid,
                        codeAuthFragment?.sendId ?: 2,
                        smsUsageType,
                        false
                    )
                } else {
                    //验证邮箱
                    vm.verifyEmailGetSign(
                        codeAuthFragment?.email ?: "",
                        it,
                        tempUid
                    )
                }
            }else{
                setResult(RESULT_OK, Intent().putExtra("verify_sign_co",it))
                finish()
            }
        }
    }
}
