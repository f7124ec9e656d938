/*
 * Lets the user choose how to change their bound phone: spend an unbinding coupon, or upgrade to
 * SVIP. On start it shows a loading state and requests the coupon status. The reply stores the
 * coupon and reveals the content. The two checkboxes exclude each other, and the coupon option
 * will not stay checked when no coupon came back. Choosing SVIP first asks the view model whether
 * a purchase is needed, then either proceeds or opens a purchase dialog whose success also
 * proceeds. Proceeding forwards the old phone, zone and style code to the apply screen and closes
 * this page.
 */
package com.calnevio.user.activity.accountVerify

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityChangePhoneStyleBinding
import com.calnevio.user.vm.AccountVerifyVM
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbPayment

@Route(path = "/user/ChangePhoneStyleActivity")
class ChangePhoneStyleActivity : BaseMvvmActivity<ActivityChangePhoneStyleBinding>() {

    @InjectVm
    private lateinit var vm: AccountVerifyVM

    /**
     * The defaults -1 and "" stay if the launching intent lacks the extras, and they are then
     * forwarded unchanged by launchNextStep.
     */
    private var oldZone = -1
    private var oldPhone = ""

    override fun initEvent() {
        setupTitleBar(binding.titleBar)
        binding.tvGetModifyBind.singleClick {
            ArouterUtils.openCouponRules(10)
        }

        binding.btnNext.singleClick {
            // 257：使用改绑卡换号，258：升级 SVIP 换号
            val useStyle = if (binding.btnUseChangeCard.isChecked) {
                257
            } else {
                258
            }
            // Only the SVIP path needs a server check. Its answer arrives through
            // needBuySvipToChangePhone or errorLiveData, and both dismiss the loading dialog shown
            // here.
            if (useStyle == 258) {
                loadingDialog?.show()
                vm.checkBuySvipCanBindPhone()
            } else {
                launchNextStep(useStyle)
            }
        }
        binding.btnUseChangeCard.setOnCheckedChangeListener { _, isChecked -> onOldPhoneSwitchChanged(this, isChecked) }
        binding.cbUpgradeSvip.setOnCheckedChangeListener { _, isChecked -> onSvipSwitchChanged(this, isChecked) }
    }

    override fun initData() {
        oldZone = intent.getIntExtra("modify_old_zone", -1)
        oldPhone = intent.getStringExtra("modify_old_phone") ?: ""

        val useChangePhoneString = SpanUtils().append(getString(R.string.use_modify_bind_card)).append("\n")
            .append(getString(R.string.use_bind_card_change_phone))
            .setFontSize(12, true)
            .setForegroundColor(UiUtil.getColor(R.color.color_7F7F7F)).create()
        binding.btnUseChangeCard.text = useChangePhoneString
        val upgradeString = SpanUtils().append(getString(R.string.upgrade_svip_membership))
            .append("\n").append(getString(R.string.only_this_page)).setFontSize(12, true)
            .setForegroundColor(getColor(R.color.color_FF0000))
            .append(getString(R.string.use_svip_change_phone))
            .setFontSize(12, true)
            .setForegroundColor(UiUtil.getColor(R.color.color_7F7F7F)).create()
        binding.cbUpgradeSvip.text = upgradeString
        // The content stays behind the loading state until ldApplyExchangePhoneStatus delivers the
        // coupon status.
        binding.stateView.showLoading()
    }

    /**
     * Holds the second element of the status pair. Null means no coupon, which makes
     * onOldPhoneSwitchChanged refuse the coupon option.
     */
    private var coupon: PbPayment.CouponUserCoupon? = null

    override fun observeLiveData() {
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        // 为 true 时直接进入下一步，否则弹出购买服务弹窗
        vm.needBuySvipToChangePhone.observeInFront {
            dismissLoadingDialog()
            if (it) {
                launchNextStep(258)
            } else {
                showBuySvipDialog()
            }
        }
        // The first element of the pair is ignored, and a null coupon still reveals the content.
        vm.ldApplyExchangePhoneStatus.observe(this) {
            coupon = it.second
            binding.stateView.showContent()
        }
    }

    override fun initObservers() {
        // Requests the status for the unbinding-card coupon genre. The reply is handled by the
        // ldApplyExchangePhoneStatus observer.
        vm.applyExchangePhoneStatus(PbPayment.CouponGenre.CG_UnBinding_Card)
    }

    private var buyServiceDialog: BuyServiceListDialog? = null
    private fun showBuySvipDialog() {
        // Guess: originTag 1 → service type 1 (VIP), originData 3 → the item index paid directly
        // under OO_UnBind.
        buyServiceDialog = BuyServiceListDialog.newBuilder(this)
            .setServiceType(1)
            .setSelectedIndex(3)
            .setOrderOrigin(PbPayment.OrderOrigin.OO_UnBind)
            .setBuyListener {
                // A false result leaves the user on this page to choose again.
                if (it) launchNextStep(258)
            }.build()
        buyServiceDialog?.show()
    }

    override fun onDestroy() {
        // Drops the dialog reference before the activity is torn down, so a later destroy does not
        // reset it twice.
        buyServiceDialog?.resetState()
        buyServiceDialog = null
        super.onDestroy()
    }

    private fun launchNextStep(style: Int) {
        ArouterUtils.openApplyExchangePhone(oldPhone, oldZone, style)
        // Finishing removes this page, so going back from the next screen skips it.
        finish()
    }

    private fun onOldPhoneSwitchChanged(activity: ChangePhoneStyleActivity, isChecked: Boolean) {
        // Resetting the box here re-enters this method with false. That call takes the else
        // branch, which checks the SVIP box and refreshes the Next button.
        if (isChecked && coupon == null) {
            activity.showToast(R.string.account_havent_modify_bind)
            binding.btnUseChangeCard.isChecked = false
        } else {
            // Checking either option unchecks the other. Unchecking this one selects SVIP instead.
            binding.cbUpgradeSvip.isChecked = !isChecked
            updateSubmitEnabled()
        }
    }

    private fun onSvipSwitchChanged(activity: ChangePhoneStyleActivity, isChecked: Boolean) {
        // Unchecking the coupon box re-enters onOldPhoneSwitchChanged, which sets SVIP true. SVIP
        // is already true, so no further callback fires.
        if (isChecked) binding.btnUseChangeCard.isChecked = false
        updateSubmitEnabled()
    }

    private fun updateSubmitEnabled() {
        // Next is enabled whenever at least one of the two options is checked.
        binding.btnNext.isEnabled = binding.cbUpgradeSvip.isChecked || binding.btnUseChangeCard.isChecked
    }

    override fun createBinding(): ActivityChangePhoneStyleBinding = ActivityChangePhoneStyleBinding.inflate(layoutInflater)
}
