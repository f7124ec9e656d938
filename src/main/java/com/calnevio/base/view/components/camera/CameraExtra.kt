package com.calnevio.base.view.components.camera

import java.io.Serializable

/**
 * The camera screen's result: type 101 is a picture, 102 a video, 103 a missing permission. The
 * duration is in seconds, the sizes in pixels.
 */
data class CameraExtra(
    val type: Int,
    val path: String?,
    val url: String?,
    val duration: Int,
    val width: Int,
    val height: Int,
) : Serializable
