/*
 * Shows the settings hub. Each row and button passes a fixed route path to navigateTo, except
 * logout, which opens UserHelper's logout dialog. The screen loads no data.
 */
package com.calnevio.user.activity.set

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySetBinding
import com.dorlarix.basic.ext.setOnSingleClick

/**
 * 设置界面
 */
@Route(path = "/user/SetActivity")
class SetActivity : BaseMvvmActivity<ActivitySetBinding>(), View.OnClickListener {

    /**
     * All seven views share this activity as their click listener, and onClick routes them by view
     * id.
     */
    override fun initListeners() {
        setupTitleBar(binding.titleBar)
        binding.itemAccount.setOnSingleClick(this)
        binding.itemPrivacySecurity.setOnSingleClick(this)
        binding.itemNotice.setOnSingleClick(this)
        binding.itemCommon.setOnSingleClick(this)
        binding.btnChangeAccount.setOnSingleClick(this)
        binding.btnLogout.setOnSingleClick(this)
        binding.itemPrivacy.setOnSingleClick(this)
    }

    /**
     * An id with no matching branch does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.itemAccount -> navigateTo("/user/SetAccountActivity")
            R.id.itemPrivacySecurity -> navigateTo("/user/SecurityActivity")
            R.id.itemNotice -> navigateTo("/user/NotificationSetActivity")
            R.id.itemCommon -> navigateTo("/user/SetCommonActivity")
            R.id.btnChangeAccount -> navigateTo("/user/AccountManageActivity")
            R.id.btnLogout -> UserHelper.showLogoutDialog(this)
            R.id.itemPrivacy -> navigateTo("/user/PrivacyActivity")
        }
    }

    /**
     * Left empty because the hub only routes and has nothing to load.
     */
    override fun initData() {}

    override fun createBinding() = ActivitySetBinding.inflate(layoutInflater)
}
