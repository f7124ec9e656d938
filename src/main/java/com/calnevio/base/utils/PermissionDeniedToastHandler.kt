/*
 * A shared singleton handler that shows the not-enough-permission toast 300 ms after a denial,
 * without opening any settings page. The denied list is ignored.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.R

/**
 * 呼叫中权限被拒绝后的 Toast 提示。
 * 延迟 300ms 后显示"权限不足，无法视频通话"提示。
 */
internal object PermissionDeniedToastHandler : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {
        UiUtil.postDelayed(300) {
            showPermissionDeniedToast()
        }
    }

    private fun showPermissionDeniedToast() {
        UiUtil.showToast(R.string.permission_not_enough_can_not_video_call)
    }
}
