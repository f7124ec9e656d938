/*
 * Returns a deferred action that opens the camera through MediaSelectorUtil, passing isHead
 * through unchanged.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.utils.MediaSelectorUtil
import android.app.Activity

private inline fun jumpToAlbumCameraActivity1(con: Activity, isHead: Boolean): () -> Unit {
    return { MediaSelectorUtil.openCamera2(con, isHead) }
}
