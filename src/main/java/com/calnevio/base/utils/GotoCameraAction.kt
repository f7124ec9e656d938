/*
 * Zero-argument action that opens the camera through MediaSelectorUtil.openCamera2 for the
 * activity, passing the isHead flag unchanged.
 */
package com.calnevio.base.utils

import android.app.Activity
import com.dorlarix.basic.utils.MediaSelectorUtil

internal class GotoCameraAction(
    private val activity: Activity,
    private val isHead: Boolean
) : () -> Unit {
    override fun invoke() {
        MediaSelectorUtil.openCamera2(activity, isHead)
    }
}
