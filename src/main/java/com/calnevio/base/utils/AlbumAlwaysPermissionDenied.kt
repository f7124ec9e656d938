/*
 * Handles an album permission that stays denied: it opens the device's permission settings screen
 * for the activity, then shows the always_read_sd_permission toast.
 */
package com.calnevio.base.utils

import android.app.Activity
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.PermissionHelper

internal class AlbumAlwaysPermissionDenied(private val activity: Activity) :
    (MutableList<String>) -> Unit {
    override fun invoke(it: MutableList<String>) {
        PermissionHelper.openManufacturerPermissionSettings(activity)
        UiUtil.instance.showToast(R.string.always_read_sd_permission)
    }
}
