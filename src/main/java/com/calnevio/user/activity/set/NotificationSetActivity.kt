/*
 * A settings screen for notification behaviour with switches and rows for notices, vibration, ring
 * tones, keep-alive and group mute. initData fills the switches from local preferences, and
 * onResume refreshes the ring-tone names. The notice switch and the group switch send changes
 * through UserInfoSettingVM, and the observers set up in initViews handle the results. The
 * vibration and bell switches write straight to SpHoldHelper. Both dialog fields are kept so that
 * onDestroy can dismiss them.
 */
package com.calnevio.user.activity.set

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.calnevio.base.constants.Constants
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityNotifycationBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.lorrinex.isis.intent.LiveIntentUtil
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog

@Route(path = "/user/NotificationSetActivity")
class NotificationSetActivity : BaseMvvmActivity<ActivityNotifycationBinding>() {

    @InjectVm
    private lateinit var vm: UserInfoSettingVM
    private var keepAliveDialog: TipsDialog? = null
    private var whitelistDialog: TipsDialog? = null

    override fun createBinding() = ActivityNotifycationBinding.inflate(layoutInflater)

    private fun showKeepAliveDialog() {
        // Showing a dialog on a finishing or destroyed activity can fail with a window token
        // error, so the method returns early.
        if (isFinishing || isDestroyed) return
        val appName = getString(R.string.app_name)
        // appName is passed twice because the format string takes two arguments.
        val message = UiUtil.getFormattedString(R.string.set_app_whitelist, appName, appName)
        val intentDialogs = LiveIntentUtil.createDialogs(getString(R.string.background_receive_data))
        // The dialog is built only when createDialogs returns entries, so otherwise the click does
        // nothing visible.
        if (intentDialogs.isNotEmpty()) {
            whitelistDialog = TipsDialog.BUILD.create(this)
                .setCancelable3(false)
                .message(message)
                .rightButtonRes(R.string.go_to_settings, UiUtil.getColor(R.color.color_007EFA)) {
                    // The keep-alive flag is stored before the system intent dialogs open, so it
                    // is set even if the user leaves them.
                    SpHoldHelper.isKeepAlive = true
                    DialogUtils.showLiveIntentDialogs(this, intentDialogs)
                }
                .build()
            whitelistDialog?.show()
        }
    }

    override fun initViews() {
        super.initViews()
        // This also closes the loading dialog that the notice switch listener opened.
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        // The payload is a Boolean success flag for the global notice change.
        vm.globeNoticeLiveData.observe(this) {
            dismissLoadingDialog()
            // Revert the switch when the server rejected the change
            if (!it) {
                binding.itemShakeUnActive.setSwitch(!binding.itemShakeUnActive.isChecked)
            }
        }
        vm.groupNotificationLiveData.observe(this) {
            // first means success. On failure the switch is set to the negated second value,
            // matching how initData maps "muted" to "on", and a toast is shown.
            if (!it.first) {
                binding.itemGroupNotification.isChecked = !it.second
                showToast(R.string.setting_failed)
            }
        }

    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        // Every toggle shows the loading dialog and waits for the globeNoticeLiveData result
        // before it is dismissed.
        binding.itemShakeUnActive.setCheckedChangeListener { _, isChecked ->
            loadingDialog?.show()
            vm.setGlobeNotice(isChecked)
        }
        binding.itemShakeActive.setCheckedChangeListener { _, isChecked ->
            SpHoldHelper.isAllowShake = isChecked
        }
        binding.itemNoticeActive.setCheckedChangeListener { _, isChecked ->
            SpHoldHelper.setOpenBells(isChecked)
        }

        // An 800 ms singleClick interval suppresses repeat taps. Type 1 marks the inactive-state
        // tone row and type 2 the active one, and each is sent with its current tone name.
        binding.itemBellsUnActive.singleClick(interval = 800){
            openBellsSelect(1, binding.itemBellsUnActive.getContent())
        }
        binding.itemBellsActive.singleClick(interval = 800) {
            openBellsSelect(2, binding.itemBellsActive.getContent())
        }
        binding.itemKeepAlive.singleClick(interval = 800){
            showKeepAliveDialog()
        }
        binding.itemAuto.singleClick(interval = 800){
            AppUtils.launchAppDetailsSettings()
        }
        binding.itemInvisibleLiveNotification.singleClick(interval = 800){
            val personText = UiUtil.getString2(R.string.background_data)
            val content = UiUtil.getFormattedString(R.string.invisible_keep_alive_notification_hint, personText)
            // Occurrences of personText in the hint are coloured blue for the span message.
            val matchingKeywordsColor = UiUtil.matchingKeywordsColor(
                keywords = personText,
                content = content,
                color = UiUtil.getColor(R.color.color_007EFA)
            )
            keepAliveDialog = TipsDialog.BUILD.create(this@NotificationSetActivity)
                .titleRes(R.string.invisible_keep_alive_notification)
                .spanMessage(matchingKeywordsColor)
                .setCancelable3(true)
                .rightButtonRes(R.string.go_to_settings) {
                    UiUtil.openNotificationSettings(this@NotificationSetActivity)
                }
                .build()
            keepAliveDialog?.show()
        }

        // The switch shows "notifications on", the setting stores "muted"
        binding.itemGroupNotification.setCheckedChangeListener { _, isChecked ->
            vm.toggleGroupSystemNotification(!isChecked)
        }
    }

    override fun initData() {
        binding.itemShakeUnActive.isChecked = SpHoldHelper.isAllowNotice()
        binding.itemShakeActive.isChecked = SpHoldHelper.isAllowShake()
        // These two rows are hidden, so their listeners are not reachable from the visible UI.
        binding.itemNoticeActive.isVisible = false
        binding.itemBellsActive.isVisible = false
        // The switch shows the inverse of the stored self-mute flag: muted gives an unchecked
        // switch.
        binding.itemGroupNotification.isChecked = !MuteConfigGetter.isSelfMuted()
    }

    private fun openBellsSelect(type: Int, name: String) {
        // 进入铃声选择
        ARouter.getInstance().build("/user/BellsSelectActivity")
            .withInt("type", type)
            .withString("name", name)
            .navigation()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a tone picked in BellsSelectActivity shows up on return.
        // The active row uses findBellByTag with its default argument.
        binding.itemBellsUnActive.setContent(Constants.findBellByTag(SpHoldHelper.unactiveBells).bellsName)
        binding.itemBellsActive.setContent(Constants.findBellByTag().bellsName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialogs are dismissed and their references cleared so they do not outlive the
        // activity window.
        keepAliveDialog?.dismiss()
        keepAliveDialog = null
        whitelistDialog?.dismiss()
        whitelistDialog = null
    }
}
