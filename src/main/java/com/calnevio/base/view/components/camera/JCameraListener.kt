package com.calnevio.base.view.components.camera

import android.graphics.Bitmap

/**
 * Told when a picture is taken, or when a video is recorded (its file url, first frame and
 * duration in ms).
 */
interface JCameraListener {
    fun captureSuccess(bitmap: Bitmap)
    fun recordSuccess(url: String, firstFrame: Bitmap, duration: Long)
}
