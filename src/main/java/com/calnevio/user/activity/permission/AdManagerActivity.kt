/*
 * Shows one switch that mirrors the stored ad-management preference. Each toggle writes the new
 * state back to that preference and passes it to AdProxy.setAdEnabled, so the stored value and the
 * ad layer get the same flag.
 */
package com.calnevio.user.activity.permission

import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.databinding.ActivityIndiviAdManagerBinding
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ad.AdProxy

@Route(path = "/user/IndiviAdManagerActivity")
class AdManagerActivity : BaseMvvmActivity<ActivityIndiviAdManagerBinding>() {

    override fun createBinding(): ActivityIndiviAdManagerBinding = ActivityIndiviAdManagerBinding.inflate(layoutInflater)

    override fun initData() {
        // The switch starts from the persisted value, so reopening the screen shows the last saved
        // choice.
        binding.itemAdManager.isChecked = SpHoldHelper.isAdManageOpen
    }

    override fun initEvent() {
        setupTitleBar(binding.titleBar)
        binding.itemAdManager.setCheckedChangeListener { buttonView, isChecked ->
            applyAdSetting(buttonView, isChecked)
        }
    }

    private fun applyAdSetting(buttonView: CompoundButton, isChecked: Boolean) {
        // The value is persisted before ads are toggled, so the preference holds the new state
        // even if the AdProxy call throws.
        SpHoldHelper.isAdManageOpen = isChecked
        AdProxy.setAdEnabled(isChecked)
    }
}
