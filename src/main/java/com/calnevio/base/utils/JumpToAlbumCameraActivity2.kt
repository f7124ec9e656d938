/*
 * Returns a deferred action opening the image picker without camera, cropping on, with circular
 * crop only when isHead is true.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.utils.MediaSelectorUtil
import android.app.Activity

private inline fun jumpToAlbumCameraActivity2(con: Activity, isHead: Boolean): () -> Unit {
    return { MediaSelectorUtil.openImageWithCrop(con, openCamera = false, isCrop = true, isCircl = isHead) }
}
