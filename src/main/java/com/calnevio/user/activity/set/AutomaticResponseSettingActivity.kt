/*
 * Loads an automatic-reply configuration, lets the user edit it, and saves it back. initView shows
 * a loading state and fills the fixed-duration grid, and initObservers asks the view model for the
 * current configuration. When that arrives, bindConfig stores it in config and sets up both
 * switches, the status row, the text and the time labels. Later edits (status choice, custom
 * range, fixed duration) change that shared config. saveConfig then builds a new AutoConfig for
 * the view model, and a successful save posts a bus event and closes the page.
 */
package com.calnevio.user.activity.set

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.autores.AutoConfig
import com.calnevio.base.autores.createExtraInfo
import com.calnevio.base.bean.UserStatusBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.user.R
import com.calnevio.user.adapter.FixTimeAdapter
import com.calnevio.user.databinding.ActivityAutomaticResponseSettingBinding
import com.calnevio.user.vm.AutomaticResponseSettingViewModel
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setGridLayoutManager
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.dialog.AutomaticResponseTimeDialog

@Route(path = "/user/AutomaticResponseActivity")
class AutomaticResponseSettingActivity : BaseMvvmActivity<ActivityAutomaticResponseSettingBinding>() {
    @InjectVm
    private lateinit var viewModel: AutomaticResponseSettingViewModel
    private val fixAdapter by lazy { FixTimeAdapter() }
    private var timeDialog: AutomaticResponseTimeDialog? = null
    /**
     * Read from the intent's "extra_data" string. When it is non-empty, the status switch starts
     * on and the status icon is shown at full opacity, whatever the loaded config says.
     */
    private var extraData: String? = null
    /**
     * Assigned only in bindConfig. The status row click, a status result and saving all read it,
     * so they need a configuration to have been loaded first.
     */
    private lateinit var config: AutoConfig

    override fun createBinding(): ActivityAutomaticResponseSettingBinding {
        return ActivityAutomaticResponseSettingBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        setupTitleBar(binding.titleBar)
        // Either switch can make the duration grid and time labels editable, so both listeners
        // re-check the pair through updateEnabledState.
        binding.autoSwitch.setCheckedChangeListener { _, isChecked ->
            updateTextAlpha(isChecked)
            updateEnabledState()
        }
        binding.itemStates.setCheckedChangeListener { _, isChecked ->
            updateLeftAlpha(isChecked)
            updateEnabledState()
        }
        // The start and end labels open the same dialog, which returns both ends of the range at
        // once.
        binding.customStart.singleClick {
            showDateDialog()
        }
        binding.customEnd.singleClick {
            showDateDialog()
        }
        binding.btnCommit.singleClick {
            saveConfig()
        }
        binding.itemStatesContent.singleClick {
            ArouterUtils.openStatusChooser(
                this,
                config.getStatus().name,
            )
        }
    }

    override fun initView() {
        extraData = intent.getStringExtra("extra_data")
        binding.stateView.showLoading()
        binding.fixedRv.setGridLayoutManager(6).adapter = fixAdapter
        // A tapped duration goes through showRemoveTimeDialog instead of being selected at once,
        // because it may need to discard a custom range.
        fixAdapter.setListener { duration ->
            showRemoveTimeDialog(duration)
        }
        fixAdapter.reloadOptions()
    }

    override fun observeLiveData() {
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        viewModel.autoInfoLiveData.observe(this) {
            // A null result shows the empty state and skips bindConfig, so config stays
            // unassigned.
            if (it == null) {
                binding.stateView.showEmpty()
                return@observe
            }
            binding.stateView.showContent()
            bindConfig(it)
        }
        // After a successful save, the result is posted as "refresh_auto_reply" before the page
        // finishes.
        viewModel.infoSettingLiveData.observeInFront {
            dismissLoadingDialog()
            BusProxy.post("refresh_auto_reply", it)
            showToast(R.string.setting_success)
            finish()
        }
    }

    override fun initObservers() {
        viewModel.getAutomaticResponse()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 4523 with an OK result and a UserStatusBean under "choo_sta_res" is
        // applied.
        if (requestCode == 4523 && resultCode == RESULT_OK && data != null) {
            val text = data.getParcelableExtra<UserStatusBean>("choo_sta_res")
            if (text != null) {
                if (binding.autoSwitch.isChecked) return  //自动回复开关开启将不能切换状态
                updateStatus(text)
            }
        }
    }


    private fun bindConfig(autoConfig: AutoConfig) {
        autoConfig.setState(extraData) //保存状态
        config = autoConfig
        val isOpenAndValid = autoConfig.isOpenAndValid()
        val isEnabledNow = autoConfig.isEnabledNow()

        //状态
        binding.itemStates.setSwitch(isOpenAndValid || !extraData.isNullOrEmpty())
        // setText is false here, so the loaded state and text stay as they are and only the
        // display is refreshed.
        updateStatus(autoConfig.getStatus(), false)

        //自动回复开关状态
        binding.autoSwitch.setSwitch(isEnabledNow)

        //时间范围
        if ((isEnabledNow || isOpenAndValid) && autoConfig.hasTimeRange()) {
            updateTimeRange(autoConfig.start, autoConfig.expire)
        } else {
            autoConfig.setTimeRange(0, 0)
        }

        updateTextAlpha(isEnabledNow)
        updateLeftAlpha(!extraData.isNullOrEmpty() || isOpenAndValid)
        updateEnabledState()
    }


    private fun showRemoveTimeDialog(second: Float) {
        if (!config.hasTimeRange()) { //无时间范围
            fixAdapter.selectValue(second)
            return
        }
        //有时间范围
        showTipsDialog(R.string.are_you_del_current_states_time) {
            resetTimeLabels()
            fixAdapter.selectValue(second)
        }
    }

    private fun resetTimeLabels() {
        // Once the range is cleared, saveConfig measures the period from the synced current time
        // using the adapter's duration.
        config.clearTime()
        binding.customStart.setTextColor(getColor(R.color.color_7F7F7F))
        binding.customEnd.setTextColor(getColor(R.color.color_7F7F7F))
        binding.customStart.text = getString(R.string.starting_time)
        binding.customEnd.text = getString(R.string.endting_time)
    }

    private fun setEditable(enable: Boolean) {
        // Disabled controls are dimmed to 0.4 opacity and stop taking taps.
        val alpha = if (enable) 1f else 0.4f
        binding.fixedRv.alpha = alpha
        fixAdapter.isEnabled = enable
        binding.customStart.alpha = alpha
        binding.customStart.isEnabled = enable
        binding.customEnd.alpha = alpha
        binding.customEnd.isEnabled = enable
    }

    private fun updateStatus(text: UserStatusBean, setText: Boolean = true) {
        if (setText) {
            config.setState(text.name)
            // A newly chosen status drops any custom text, so the input shows that status's
            // default display text.
            config.txt = ""
        }
        binding.inputView.setEtText(config.getDisplayText(), false)
        binding.itemStatesContent.setContent(text.name)
        binding.itemStatesContent.setLeftImage(text.imgRes)
    }

    private fun updateTimeRange(
        startTime: Long,
        endTime: Long
    ) {
        config.setTimeRange(startTime, endTime)
        binding.customStart.text = TimeUtils.millis2String(startTime, "MM/dd HH:mm") + getString(R.string.start_str)
        binding.customEnd.text = TimeUtils.millis2String(endTime, "MM/dd HH:mm") + getString(R.string.str_end)
        binding.customStart.setTextColor(getColor(R.color.color_007EFA))
        binding.customEnd.setTextColor(getColor(R.color.color_007EFA))
        // A custom range clears the grid's flags, so no fixed duration appears selected next to
        // it.
        fixAdapter.setAllFlags(false, false)
    }

    private fun saveConfig() {
        val statusOn = binding.itemStates.isChecked
        val autoOn = binding.autoSwitch.isChecked
        var text = SimpleUtils.removeWhitespace(binding.inputView.getEtStrNoFilter())
        // With auto-reply on, blank text falls back to the status's hint string. With it off,
        // empty text is sent.
        if (autoOn) {
            if (text.isEmpty()) text = getString(config.getStatus().hint)
        } else {
            text = ""
        }
        // A custom range takes priority. Without one, the period starts at the synced current time
        // and lasts the adapter's selectedDuration.
        val startTime = if (config.hasTimeRange()) config.start else ServerSync.currentSyncTime
        val expireTime = if (config.hasTimeRange()) config.expire else startTime + fixAdapter.selectedDuration
        // Example: a custom range ending at 10:00 while the synced time is 10:05 shows the expired
        // toast and sends nothing, but only if either switch is on.
        if ((statusOn || autoOn) && expireTime < ServerSync.currentSyncTime) {
            showToast(R.string.the_selected_time_range_has_expired_procedure)
            return
        }
        loadingDialog?.show()
        // The extra info records the status switch and status name with the same start and expiry
        // as the reply.
        val info = createExtraInfo(statusOn, config.getStatus().name, startTime, expireTime)
        viewModel.setAutoStatusInfo(AutoConfig(autoOn, text, startTime, expireTime, info))
    }


    private fun showDateDialog() {
        // Each tap creates a new dialog and replaces the stored reference, which the save-state
        // and destroy handlers dismiss.
        timeDialog = AutomaticResponseTimeDialog { startTime, endTime ->
            updateTimeRange(startTime, endTime)
        }
        timeDialog?.show(supportFragmentManager, "1")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The time dialog can't be made again from saved state (it holds the confirm callback), so it
        // closes before the state is saved; the page is stopped by then, where a plain dismiss throws.
        timeDialog?.dismissAllowingStateLoss()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Dismiss the dialog so it does not outlive the activity (a stopped page has saved its state).
        timeDialog?.dismissAllowingStateLoss()
        // Dropping the reference keeps the finished activity from holding on to the dialog.
        timeDialog = null
        super.onDestroy()
    }


    /**
     * 根据开关启用状态切换输入框的透明度
     */
    private fun updateTextAlpha(enabled: Boolean) {
        val alpha: Float = if (enabled) 1f else 0.4f
        binding.inputView.setEtAlpha(alpha)
    }

    /**
     * 根据开关启用状态切换状态项左侧图标的透明度
     */
    private fun updateLeftAlpha(enabled: Boolean) {
        val alpha: Float = if (enabled) 1f else 0.4f
        binding.itemStatesContent.setLeftAlpha(alpha)
    }

    private fun updateEnabledState() {
        // Editing stays allowed while either switch is on, and is disabled only when both are off.
        val enable = binding.autoSwitch.isChecked || binding.itemStates.isChecked
        setEditable(enable)
    }

}
