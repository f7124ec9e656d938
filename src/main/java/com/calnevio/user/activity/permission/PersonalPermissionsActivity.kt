/*
 * Shows a menu of three rows, and each row opens another screen by its route path. initListeners
 * sets up the title bar and attaches a singleClick handler to every row; no data is loaded.
 */
package com.calnevio.user.activity.permission

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.databinding.ActivityPersonalPermissionsBinding
import com.dorlarix.basic.ext.singleClick

@Route(path = "/user/PersonalPermissionsActivity")
class PersonalPermissionsActivity : BaseMvvmActivity<ActivityPersonalPermissionsBinding>() {

    override fun createBinding() = ActivityPersonalPermissionsBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initListeners() {
        initTitleBar(binding.titleBar)
        // Each handler only navigates, so this screen keeps no state of its own and needs nothing
        // back from the screens it opens.
        binding.itemCheckOut.singleClick {
            navigateTo("/user/PersonalDataPreviewActivity")
        }

        binding.itemPermissionsManager.singleClick {
            navigateTo("/user/PermissionsManagerActivity")
        }

        binding.itemAdManager.singleClick {
            navigateTo("/user/IndiviAdManagerActivity")
        }
    }

}
