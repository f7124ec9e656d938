/*
 * Gates the user behind a fingerprint check and falls back to the password unlock screen whenever
 * the check cannot run or fails. initData builds a FingerprintIdentify with prompt texts and an
 * exception toast, then calls startFingerVerify. startFingerVerify runs hardware, enrolment and
 * availability checks before starting identification. Its listener then finishes the page, updates
 * the retry text, or hands off through navigateToPasswordUnlock. The lifecycle methods cancel
 * identification on pause, resume it on later resumes, and release and clear the identifier on
 * destroy.
 */
package com.calnevio.user.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.fingerprint.FingerprintIdentify
import com.calnevio.fingerprint.base.BaseFingerprint
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityFingerVerifyBinding
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.basic.utils.UiUtil

/**
 * 指纹校验页
 */
@Route(path = "/user/FingerVerifyActivity")
class FingerVerifyActivity : BaseActivity<ActivityFingerVerifyBinding>() {
    /**
     * Null before initData and after onDestroy; startFingerVerify treats null as a reason to go
     * straight to password unlock.
     */
    private var fingerprintIdentify: FingerprintIdentify? = null
    /**
     * Passed to startIdentify as the attempt limit; onNotMatch reports how many of these attempts
     * remain.
     */
    private val maxAttempts = 3
    override fun createBinding(): ActivityFingerVerifyBinding {
        return ActivityFingerVerifyBinding.inflate(layoutInflater)
    }

    override fun initObservers() {

    }

    override fun initData() {
        val context = applicationContext
        fingerprintIdentify = FingerprintIdentify(context).apply {
            setExceptionListener(object : BaseFingerprint.ExceptionListener {
                override fun onException(throwable: Throwable?) {
                    showToast(R.string.finger_exception_unlock_by_pwd)
                }
            })
            setPromptTexts(
                getString(R.string.finger_unlock),
                getString(R.string.unlock_bat_by_finger),
                getString(R.string.unlock_by_pwd),
            )
        }
        // On Android 9 or later the first start is posted 500 ms later inside tryLogOnly, so an
        // exception there is logged rather than thrown; on older versions it starts at once.
        if (SdkVersionUtil.isAndroid9OrLater()) {
            // Start the verification after a short delay
            UiUtil.postDelayed(500L) {
                tryLogOnly {
                    startFingerVerify()
                }
            }
        } else {
            startFingerVerify()
        }
    }


    override fun initEvent() {
        super.initEvent()
        binding.tvFinger.apply {
            forbidAccessibility(this)
            singleClick {
                // Restores the prompt label before a retry, because onNotMatch and onCanceled
                // replace it with their own text.
                binding.tvFinger.text = getString(R.string.unlock_bat_by_finger)
                startFingerVerify()
            }
        }
        binding.tvUnlockByPwd.apply {
            forbidAccessibility(this)
            singleClick {
                navigateToPasswordUnlock()
            }
        }
    }

    private fun startFingerVerify() {
        // The finger button stays disabled while identifying; only onNotMatch and onCanceled
        // enable it again, since every other outcome leaves the page.
        binding.tvFinger.isEnabled = false
        val identify = fingerprintIdentify
        if (identify == null) {
            navigateToPasswordUnlock()
            return
        }

        // Checks run in order: hardware, then enrolled fingerprints, then usability. The first one
        // that fails shows its own toast and switches to password unlock.
        if (!identify.isHardwareEnable()) {
            showToast(R.string.device_not_support_fingerprint)
            navigateToPasswordUnlock()
            return
        }

        if (!identify.isRegisteredFingerprint()) {
            showToast(R.string.not_have_valid_fingerprint)
            navigateToPasswordUnlock()
            return
        }

        if (!identify.isFingerprintEnable()) {
            showToast(R.string.fingerprint_can_not_use)
            navigateToPasswordUnlock()
            return
        }

        tryLogOnly {
            identify.startIdentify(maxAttempts, object : BaseFingerprint.IdentifyListener {
                override fun onFailed(isLocked: Boolean) {
                    showToast(R.string.verify_fail_unlock_by_pwd)
                    navigateToPasswordUnlock()
                }

                override fun onSucceed() {
                    // Sets Constants.userId2 before closing; success opens nothing new, so the
                    // page beneath is shown.
                    Constants.userId2 = Long.MAX_VALUE
                    finish()
                }

                override fun onNotMatch(remainingAttempts: Int) {
                    binding.tvFinger.isEnabled = true
                    binding.tvFinger.text = getString(R.string.finger_veirify_fail_count_def, remainingAttempts)
                }

                override fun onCanceled() {
                    binding.tvFinger.isEnabled = true
                    binding.tvFinger.text = getString(R.string.click_to_start_finger_verify)
                    showToast(R.string.verify_canceled)
                }

                override fun onStartFailed() {
                    navigateToPasswordUnlock()
                }
            })
        }
    }

    /**
     * Opens the password unlock screen and then finishes this page, so every fallback path removes
     * the fingerprint page from the back stack.
     */
    private fun navigateToPasswordUnlock() {
        ArouterUtils.openUnlockDestroyInput(this@FingerVerifyActivity)
        finish()
    }

    /**
     * Back is swallowed, so the page can only be left through a verification result or the
     * password option.
     */
    override fun onBackPressed() {
        // 屏蔽返回按鈕
    }

    override fun finish() {
        super.finish()
    }

    override fun onPause() {
        super.onPause()

        // Pausing marks the page as having left the foreground and cancels any running
        // identification.
        isInForeground = false
        fingerprintIdentify?.cancelIdentify()
    }

    override fun onResume() {
        super.onResume()
        // The flag starts true and is never set back to true in this class, so the first resume
        // does nothing and every resume after a pause calls resumeIdentify.
        if (!isInForeground) {
            fingerprintIdentify?.resumeIdentify()
        }
    }

    override fun onDestroy() {
        // Cancel, then release, then clear the reference so later lifecycle calls skip the
        // identifier.
        fingerprintIdentify?.cancelIdentify()
        fingerprintIdentify?.release()
        fingerprintIdentify = null
        super.onDestroy()

    }

    private var isInForeground = true
}
