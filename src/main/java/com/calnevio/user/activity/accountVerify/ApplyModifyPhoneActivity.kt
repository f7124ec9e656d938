/*
 * Lets the user replace their bound phone number with a new one under a fixed zone code. Sending a
 * code first checks the new number with `vmPhone.phoneCheck`; its LiveData then triggers
 * `SmsHelper`, whose callbacks drive the send button's enabled state and countdown text.
 * Committing verifies the SMS code to obtain a sign, and the sign observer then submits the
 * exchange through `vm` with the old zone and phone from the intent. For change style 257,
 * `initData` first loads the appeal status and coupon, and commit is blocked until a coupon has
 * arrived.
 */
package com.calnevio.user.activity.accountVerify

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityApplyExchangePhoneBinding
import com.calnevio.user.helper.SmsHelper
import com.calnevio.user.vm.AccountVerifyVM
import com.calnevio.user.vm.PhoneEmailViewModule
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbTypes

@Route(path = "/user/ApplyExchangePhoneActivity")
class ApplyModifyPhoneActivity : BaseMvvmActivity<ActivityApplyExchangePhoneBinding>(),
    SmsHelper.SmsHelperCallback {

    private val zoneCode = 86
    /**
     * Set only by the `ldApplyExchangePhoneStatus` observer; its id goes into the exchange
     * request, or 0L while still null.
     */
    private var coupon: PbPayment.CouponUserCoupon? = null
    private var appealStatus: PbAppeal.AppealPhoneStatusQueryResponse? = null
    // 257 requires an unbinding coupon before the change can be committed
    private var changeStyle = 256
    private var oldZone = -1
    private var oldPhone = ""
    /**
     * Replaced by the value `onCodeSent` reports and passed to `verifyPhoneGetSign`, so the
     * default 2 is sent only if no code was sent in this screen.
     */
    private var smsCodeId = 2
    private val usageType = PbTypes.SmsUsageType.SUT_ModifyPhone

    @InjectVm private lateinit var vmPhone: PhoneEmailViewModule
    @InjectVm private lateinit var vm: AccountVerifyVM

    private val smsHelper by lazy { SmsHelper(this, this) }

    /** 统一校验手机号，返回是否合法 */
    private fun isValidPhone(phone: String): Boolean {
        // Compares the raw input with the stored phone and ignores the zone, so an identical
        // number is rejected before any format check.
        if (phone == SpUserHelper.phone) {
            showToast(R.string.new_phone_can_not_same_as_old)
            return false
        }
        if (!SimpleUtils.isValidPhone(phone, zoneCode)) {
            showToast(R.string.not_support_phone)
            return false
        }
        if (SimpleUtils.hasKnownPhonePrefix(phone)) {
            showToast(R.string.not_support_phone)
            return false
        }
        return true
    }

    /**
     * When location is not enabled, nothing is sent and no message is shown.
     */
    private fun requestVerifyCode() {
        if (Constants.isLocationEnabled()) {
            smsHelper.sendSmsCode(binding.etNewPhone.text.toString(), zoneCode, usageType)
        }
    }

    /**
     * The button stays disabled here; only `onTimerFinish` or `onError` re-enable it.
     */
    override fun onCodeSent(rate: Int, clickable: Boolean) {
        smsCodeId = rate
        binding.tvSendAuth.isEnabled = false
        showToast(R.string.send_verify_code_success)
    }
    /**
     * Re-enables the send button so the user can retry right away.
     */
    override fun onError(text: String) {
        binding.tvSendAuth.isEnabled = true
        showToastMessage(text)
    }
    override fun onTimerFinish() {
        binding.tvSendAuth.isEnabled = true
        binding.tvSendAuth.text =
            getString(R.string.resend_auth)
    }
    override fun onTimerTick(step: Int) {
        binding.tvSendAuth.isEnabled = false
        binding.tvSendAuth.text =
            getString(R.string.verify_code_countdown_def, step)
    }

    override fun onVerifyCancelled() {
        dismissLoadingDialog()
    }

    override fun initListeners() {
        initTitleBar(binding.titleBar)

        // The SMS is not sent here; `ldPhoneCheck` calls `requestVerifyCode` once the check
        // succeeds.
        binding.tvSendAuth.singleClick {
            val phone = binding.etNewPhone.text.toString()
            if (isValidPhone(phone)) {
                loadingDialog?.show()
                vmPhone.phoneCheck(phone, zoneCode)
            }
        }

        binding.btnCommit.singleClick {
            val phone = binding.etNewPhone.text.toString()
            if (!isValidPhone(phone)) return@singleClick
            val authCode = binding.etAuthCode.text.toString()
            // The code must be exactly six characters, so "12345" and "1234567" are both rejected
            // with the same message.
            if (authCode.isEmptyText() || authCode.length != 6) {
                showToastMessage(getString(R.string.please_input_auth_code_def, 6))
                return@singleClick
            }
            if (changeStyle == 257 && coupon == null) {
                showToast(R.string.account_havent_modify_bind)
                return@singleClick
            }
            // This dialog stays open through both the sign verification and the exchange request,
            // and is dismissed by `ldApplyExchangePhone` or either error observer.
            loadingDialog?.show()
            vmPhone.verifyPhoneGetSign(
                phone, zoneCode, authCode,
                SpUserHelper.uid,
                smsCodeId, usageType, true
            )
        }

    }

    override fun initData() {
        // Missing extras leave zone -1, an empty phone and style 256, which skips the coupon
        // lookup.
        oldZone = intent.getIntExtra("modify_old_zone", -1)
        oldPhone = intent.getStringExtra("modify_old_phone") ?: ""
        changeStyle = intent.getIntExtra("modify_change_style", 256)

        if (changeStyle == 257) {
            loadingDialog?.show()
            vm.applyExchangePhoneStatus(PbPayment.CouponGenre.CG_UnBinding_Card)
        }
    }

    override fun initViews() {
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }

        vmPhone.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }

        vmPhone.ldPhoneCheck.observeInFront {
            dismissLoadingDialog()
            requestVerifyCode()
        }

        // Passes `it` (the sign) straight into the exchange request, reading the phone again from
        // the field at this moment.
        vmPhone.ldVerifyPhoneGetSign.observeInFront {
            val phone = binding.etNewPhone.text.toString()
            vm.applyExchangePhone(oldPhone, oldZone, phone, zoneCode, it, coupon?.id ?: 0L)
        }

        vm.ldApplyExchangePhone.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.modify_success)
            // After success every activity except the root and exempt ones is finished, closing
            // this screen as well.
            AppManager.finishAllExceptRootAndExempt()
        }

        vm.ldApplyExchangePhoneStatus.observe(this) {
            dismissLoadingDialog()
            // Pair delivered by the status request: the first item is the appeal status, the
            // second the coupon.
            appealStatus = it.first
            coupon = it.second
        }

    }

    override fun onDestroy() {
        // Detaches this activity from the helper before teardown so later timer or send callbacks
        // do not touch a destroyed view.
        smsHelper.unregisterCallback()
        super.onDestroy()
    }

    override fun createBinding(): ActivityApplyExchangePhoneBinding {
        return ActivityApplyExchangePhoneBinding.inflate(layoutInflater)
    }
}
