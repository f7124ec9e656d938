/*
 * Handles a denied permission list by waiting 300 ms through UiUtil.postDelayed. It then opens the
 * manufacturer's permission settings for the stored activity and shows a not-enough-permission
 * toast. The list of denied permissions is never read.
 */
package com.calnevio.base.utils

import android.app.Activity
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.PermissionHelper

/**
 * 权限被拒绝后打开权限设置页面并提示用户。
 * 延迟 300ms 后执行，并显示"权限不足，无法视频通话"提示。
 */
internal class PermissionDeniedSettingsHandler(
    private val activity: Activity,
) : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {
        UiUtil.postDelayed(300) {
            denyPermissionAndToast(activity)
        }
    }

    private fun denyPermissionAndToast(activity: Activity) {
        PermissionHelper.openManufacturerPermissionSettings(activity)
        UiUtil.showToast(R.string.permission_not_enough_can_not_video_call)
    }
}
