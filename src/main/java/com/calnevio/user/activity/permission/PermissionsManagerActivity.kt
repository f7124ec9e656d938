/*
 * Fills each permission row with either the activated text or the not-set text. All statuses are
 * read once, in initData, and nothing in this class updates them later. Most rows go through
 * getPermissionStatus with a permission group name. Storage, overlay and all-files access each use
 * their own dedicated check.
 */
package com.calnevio.user.activity.permission

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityPermissionsManagerBinding
import com.blankj.utilcode.util.PermissionUtils
import com.dorlarix.basic.utils.PermissionHelper

@Route(path = "/user/PermissionsManagerActivity")
class PermissionsManagerActivity : BaseMvvmActivity<ActivityPermissionsManagerBinding>() {

    override fun createBinding() = ActivityPermissionsManagerBinding.inflate(layoutInflater)

    override fun initData() {
        setupTitleBar(binding.titleBar)

        // 位置权限
        binding.itemLocation.setRightContentText(
            getPermissionStatus("LOCATION")
        )

        // Storage status comes from PermissionHelper rather than from a group name passed to
        // PermissionUtils.
        binding.itemSave.setRightContentText(
            if (PermissionHelper.isStorageGranted()){
                getString(R.string.permissions_activated)
            }else{
                getString(R.string.not_set)
            }
        )

        // 麦克风权限
        binding.itemMicrophone.setRightContentText(
            getPermissionStatus("MICROPHONE")
        )

        // 相机权限
        binding.itemCamera.setRightContentText(
            getPermissionStatus("CAMERA")
        )

        // 电话权限
        binding.itemPhone.setRightContentText(
            getPermissionStatus("PHONE")
        )
        // Drawing over other apps is a special access, so it is checked with its own call instead
        // of the runtime check.
        binding.itemFloatWindow.setRightContentText(
            if (PermissionUtils.isGrantedDrawOverlays()) {
                getString(R.string.permissions_activated)
            } else {
                getString(R.string.not_set)
            }
        )
        binding.itemAllFile.setRightContentText(
            if (PermissionHelper.hasAllFilesAccess()) {
                getString(R.string.permissions_activated)
            } else {
                getString(R.string.not_set)
            }
        )
    }

    /**
     * Returns the activated text only when PermissionUtils reports every name passed in as
     * granted; with a single name, such as "CAMERA", that one name decides the result.
     */
    private fun getPermissionStatus(vararg permissions: String) =
        getString(
            if (PermissionUtils.isGranted(*permissions)) {
                R.string.permissions_activated
            } else {
                R.string.not_set
            }
        )
}
