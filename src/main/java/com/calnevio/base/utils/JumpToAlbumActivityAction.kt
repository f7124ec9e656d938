/*
 * Action that opens the single-image picker through MediaSelectorUtil.openSingleImage, passing
 * false and the isHead flag.
 */
package com.calnevio.base.utils

import android.app.Activity
import com.dorlarix.basic.utils.MediaSelectorUtil

internal class JumpToAlbumActivityAction(
    private val activity: Activity,
    private val isHead: Boolean
) : () -> Unit {
    override fun invoke() {
        MediaSelectorUtil.openSingleImage(activity, false, isHead)
    }
}
