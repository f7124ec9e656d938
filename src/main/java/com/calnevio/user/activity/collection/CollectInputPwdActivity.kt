/*
 * A password-entry screen that runs one of three flows picked by the "type" extra: 0 checks an
 * existing password, 1 sets a new one typed twice, and 2 changes it by taking the old password,
 * the new one and a repeat. A text watcher on pwdView acts once six characters are present and
 * routes by collectType and step. refreshTitle moves the screen between steps and updates the
 * title. CollectPwdVM reports each outcome through live data, which closes the loading dialog and
 * then either finishes the screen or resets it. The forget-password link opens phone verification;
 * the verify_sign it returns moves the screen into the set flow, and that sign stands in for the
 * old password in modifyPwd.
 */
package com.calnevio.user.activity.collection

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityCollectInputPwdBinding
import com.calnevio.user.vm.CollectPwdVM
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbTypes

@Route(path = "/user/CollectInputPwdActivity")
class CollectInputPwdActivity: BaseMvvmActivity<ActivityCollectInputPwdBinding>() {

    /**
     * Flow selector: 0 verify, 1 set, 2 modify; initData reads it from the intent and refreshTitle
     * rewrites it.
     */
    private var collectType = 0
    /**
     * Stays null until request 103 returns a sign; once present, the set flow calls modifyPwd
     * instead of setPwd, and a successful change reports backClick true.
     */
    private var verifySign: ByteArray?  = null
    @InjectVm
    private lateinit var vm: CollectPwdVM
    /**
     * In the set flow this holds the first entry; in the modify flow it holds the old password.
     */
    private var firstPwd = ""
    private var newPwd = ""
    /**
     * One-based position inside the current flow.
     */
    private var step = 1

    override fun initEvent() {
        super.initEvent()
        // The title-bar back action always reports backClick true.
        initTitleBar(binding.titleBar, {
                        finishWithResult(true)
                    }, {})

        binding.pwdView.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val pwdStr = binding.pwdView.text.toString()
                // Clearing with setText("") fires this watcher again with an empty string, which
                // falls below the six-character check and so does nothing.
                if (pwdStr.length >= 6) {
                    when(collectType) {
                        0 -> {
                            loadingDialog?.show()
                            vm.verifyPwd(pwdStr)
                        }
                        1 -> {
                            when(step) {
                                1 -> {
                                    firstPwd = pwdStr
                                    //第一次输入延迟删除
                                    UiUtil.postDelayed(300L) {
                                        binding.pwdView.setText("")
                                        refreshTitle(collectType, 2)
                                    }
                                }

                                else -> {
                                    // A mismatch sends the user back to step 1, so both entries
                                    // must be typed again.
                                    if (pwdStr != firstPwd) {
                                        toast(R.string.pwd_not_same)
                                        UiUtil.postDelayed(300L) {
                                            binding.pwdView.setText("")
                                            refreshTitle(collectType, 1)
                                        }
                                    } else {
                                        loadingDialog?.show()
                                        // Without a sign this is a first-time set; with a sign
                                        // from phone verification, the change goes through with an
                                        // empty old password.
                                        if (verifySign.isNullOrEmpty()) {
                                            vm.setPwd(pwdStr)
                                        } else {
                                            vm.modifyPwd("" , pwdStr, verifySign)
                                        }
                                    }
                                }
                            }
                        }
                        2 -> {
                            // Example: "123456" at step 1 becomes firstPwd and moves to step 2;
                            // "654321" becomes newPwd and moves to step 3; a matching "654321"
                            // then calls modifyPwd("123456", "654321", verifySign).
                            UiUtil.postDelayed(300L) {
                                when(step) {
                                    1 -> {
                                        firstPwd = pwdStr
                                        binding.pwdView.setText("")
                                        refreshTitle(collectType, 2)
                                    }
                                    2 -> {
                                        newPwd = pwdStr
                                        binding.pwdView.setText("")
                                        refreshTitle(collectType, 3)
                                    }
                                    3 -> {
                                        // On a mismatch the screen only shows a toast; the text is
                                        // not cleared and step stays at 3.
                                        if (pwdStr != newPwd) {
                                            toast(R.string.not_same_with_old)
                                        } else {
                                            loadingDialog?.show()
                                            vm.modifyPwd(firstPwd, pwdStr, verifySign)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        binding.tvForgetPwd.forbidAccessibility()
        binding.tvForgetPwd.singleClick {
            ArouterUtils.openPhoneVerify(this, 103,
                                                    enterType = 103, smsUseType = PbTypes.SmsUsageType.SUT_ModifyCollectPwd)
        }
    }

    /**
     * Writes both collectType and step, so every step change passes through here; a pair with no
     * match gets an empty title.
     */
    private fun refreshTitle(pwdType: Int, step: Int) {
        this.collectType = pwdType
        this.step = step
        val title = when(pwdType) {
            0 -> UiUtil.getString(R.string.input_collect_pwd)
            1 -> {
                when(step) {
                    1 -> UiUtil.getString(R.string.set_collect_pwd)
                    2 -> UiUtil.getString(R.string.input_pwd_retry)
                    else -> ""
                }
            }
            2 -> {
                when(step) {
                    1 -> UiUtil.getString(R.string.input_old_pwd)
                    2 -> UiUtil.getString(R.string.input_collect_pwd)
                    3 -> UiUtil.getString(R.string.input_pwd_retry)
                    else -> ""
                }
            }
            else -> ""
        }

        binding.titleBar.setTitleText(title)
        //只有验证需要忘记密码
        binding.tvForgetPwd.visibility = if (collectType == 0) View.VISIBLE
                                    else View.GONE
    }

    /**
     * Always returns RESULT_OK; the caller tells a back-arrow exit from a completed action by the
     * backClick extra.
     */
    private fun finishWithResult(click: Boolean) {
        val it = Intent()
        it.putExtra("backClick", click)
        setResult(Activity.RESULT_OK, it)
        finish()
    }

    override fun initData() {
        // A missing extra falls back to 0, the verify flow.
        collectType = intent.getIntExtra("type", 0)
        refreshTitle(collectType, step)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Any failure sends the current flow back to step 1 without clearing the typed text or
        // firstPwd.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            toastError(it)
            refreshTitle(collectType, 1)
        }

        // A first-time set finishes without putting a result intent.
        vm.ldPwdSet.observeInFront {
            dismissLoadingDialog()
            toast(R.string.setting_success)
            finish()
        }

        vm.ldPwdModify.observeInFront {
            dismissLoadingDialog()
            toast(R.string.modify_success)
            // backClick is true only when the change was authorised by phone verification.
            finishWithResult(verifySign != null)
        }

        vm.ldPwdVerify.observeInFront {
            dismissLoadingDialog()
            // A correct password finishes with backClick false; a wrong one clears the field so
            // the user can type it again.
            if (it) {
                finishWithResult(false)
            } else {
                binding.pwdView.setText("")
                toast(R.string.pwd_error)
            }
        }
    }

    /**
     * The empty override swallows the system back key, so the title-bar back is the only way out.
     */
    override fun onBackPressed() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data intent is ignored.
        data ?:return
        when(requestCode) {
            103 -> {
                // Whatever flow the screen started in, a returned sign switches it to the set flow
                // at step 1.
                this.verifySign = data.getByteArrayExtra("verify_sign")
                firstPwd = ""
                binding.pwdView.setText("")
                refreshTitle(1, 1)
            }
        }

    }

    override fun createBinding() = ActivityCollectInputPwdBinding.inflate(layoutInflater)
}
