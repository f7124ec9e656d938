/*
 * Second video-call denial handler; it ignores the denied list and shows the same toast.
 */
package com.calnevio.base.utils

import com.calnevio.base.R

internal object VideoCallPermissionDeniedSecond : (List<String>) -> Unit {

    override fun invoke(it: List<String>) {
        UiUtil.showToast(R.string.permission_not_enough_can_not_video_call)
    }
}
