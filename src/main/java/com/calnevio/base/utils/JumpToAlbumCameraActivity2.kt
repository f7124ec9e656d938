package com.calnevio.base.utils

import android.app.Activity

private inline fun jumpToAlbumCameraActivity2(con: Activity, isHead: Boolean): () -> Unit {
    // Gallery with camera option; deferred until the returned lambda runs.
    return { MediaSelectorUtil.openGalleryWithCamera(con, false, isHead) }
}
