/*
 * Asks for camera and storage, or storage alone, then opens the camera or gallery only after those
 * are granted. It does nothing if the activity is finishing or destroyed.
 */
package com.fennenex.lib_ganghood.utils

import android.app.Activity

object RouterUtils {

    fun jumpToAlbumCameraActivity(con: Activity,isCamera:Boolean = false, isHead: Boolean) {
        if (con.isFinishing || con.isDestroyed) return
        if (isCamera) {
            PermissionHelper.requestPermissionTakePhoto(con) {
                NMediaSelector.openCamera3(con, isHead)
            }
        } else {
            PermissionHelper.requestPermissionAlbum(con) {
                NMediaSelector.openGalleryWithCamera(
                    con,
                    isShowCamera = false,
                    isHead = isHead
                )
            }
        }
    }

}
